package unnamed;

/**
 * "Đóng" on the password of a locked table: drops the prompt, the table stays selected.
 */
final class PasswordCancelAction implements Action {
    PasswordCancelAction(TableSelectScene scene) {
    }

    public final void run() {
        Main.game.closeDialog();
    }
}

package unnamed;

/**
 * "Đóng" on the password asked for after "Đến bàn số..": drops the prompt.
 */
final class PasswordDismissAction implements Action {
    PasswordDismissAction(TableSelectScene scene) {
    }

    public final void run() {
        Main.game.closeDialog();
    }
}

package unnamed;

/**
 * "OK" on the password asked for after "Đến bàn số..": joins the table number typed before, in
 * the scene's room, with the password typed.
 */
final class PasswordEntryAction implements Action {
    private TableSelectScene scene;

    PasswordEntryAction(TableSelectScene scene) {
        this.scene = scene;
    }

    public final void run() {
        BoardRequests.getInstance().sendJoinBoard(this.scene.gameId, (byte) this.scene.tableId,
                Main.game.inputDialog.textField.getText());
        Main.game.showLoading("Vào bàn...");
    }
}

package unnamed;

/**
 * "OK" on the password of a locked table: joins the selected table with the password typed.
 */
final class PasswordJoinAction implements Action {
    private TableSelectScene scene;

    PasswordJoinAction(TableSelectScene scene) {
        this.scene = scene;
    }

    public final void run() {
        TableEntry cell = (TableEntry) this.scene.tables.elementAt(this.scene.selected);
        BoardRequests.getInstance().sendJoinBoard(this.scene.gameId, cell.number,
                Main.game.inputDialog.textField.getText());
        Main.game.showLoading("Vào bàn...");
    }
}

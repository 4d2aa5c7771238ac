package unnamed;

/**
 * "OK" after the owner of a Phỏm table kicked this player: back to the room's table list.
 */
final class KickAckAction implements Action {
    KickAckAction(RoomManager manager) {
    }

    public final void run() {
        Main.game.closeDialog();
        Main.game.showLoading("Lấy danh sách bàn..");
        BoardRequests.getInstance().requestTables(PhomTable.getInstance().roomId);
    }
}

/*
 * Closes the open dialog, shows a wait message and requests the table list of the current room;
 * the controller passed in is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ChessTableListAction implements Action {
    static {
        CalraRel.classLoaded("os");
    }

    ChessTableListAction(MatchController controller) {
        super();
    }

    public final void run() {
        Main.game.closeDialog();
        Main.game.showLoading("Lấy danh sách bàn..");
        // The room id is read when the action runs, not when it is built.
        BoardRequests.getInstance().requestTables(RoomScene
                .getInstance().roomId);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("os");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

final class RefuseCaroDrawAction implements Action {
    static {
        CalraRel.classLoaded("rm");
    }

    RefuseCaroDrawAction(TableController controller) {
    }

    public final void run() {
        // Same request as AcceptCaroDrawAction, but the flag is false and it is sent before the menu
        // closes.
        PacketSender.getInstance().sendDrawAnswer(
                GomokuBoard.getInstance().roomId,
                GomokuBoard.getInstance().tableId, false);
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

final class AcceptCaroDrawAction implements Action {
    static {
        CalraRel.classLoaded("ro");
    }

    AcceptCaroDrawAction(TableController controller) {
    }

    public final void run() {
        Main.game.closeDialog();
        // Flag true separates this from RefuseCaroDrawAction; here the menu closes before the request
        // is sent.
        PacketSender.getInstance().sendDrawAnswer(
                GomokuBoard.getInstance().roomId,
                GomokuBoard.getInstance().tableId, true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ro");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

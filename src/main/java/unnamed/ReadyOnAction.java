package unnamed;

import calrarel.CalraRel;

/**
 * Sends the ready flag as true for the current room and table.
 */
final class ReadyOnAction implements Action {
    static {
        CalraRel.classLoaded("oq");
    }

    ReadyOnAction(MatchController controller) {
        super();
    }

    public final void run() {
        // The dialog is closed before the request is sent.
        Main.game.closeDialog();
        PacketSender.getInstance()
                .sendTwoBytesWithFlag(BattleScreen.getInstance().gameId, BattleScreen.getInstance()
                        .gameIndex, true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

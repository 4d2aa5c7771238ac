package unnamed;

import calrarel.CalraRel;

/**
 * "OK" to the opponent's draw offer at the Cờ tướng table: sends the flag true (agreed).
 */
final class AcceptChessDrawAction implements Action {
    static {
        CalraRel.classLoaded("oq");
    }

    AcceptChessDrawAction(MatchController controller) {
        super();
    }

    public final void run() {
        // The dialog is closed before the request is sent.
        Main.game.closeDialog();
        PacketSender.getInstance()
                .sendDrawAnswer(BattleScreen.getInstance().roomId, BattleScreen.getInstance()
                        .tableId, true);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

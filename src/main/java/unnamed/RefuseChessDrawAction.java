package unnamed;

import calrarel.CalraRel;

/**
 * "Không" to the opponent's draw offer at the Cờ tướng table: sends the flag false (refused).
 */
final class RefuseChessDrawAction implements Action {
    static {
        CalraRel.classLoaded("or");
    }

    RefuseChessDrawAction(MatchController controller) {
        super();
    }

    public final void run() {
        // The request is sent before the dialog is closed.
        PacketSender.getInstance().sendDrawAnswer(BattleScreen.getInstance().roomId,
                BattleScreen.getInstance().tableId, false);
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("or");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

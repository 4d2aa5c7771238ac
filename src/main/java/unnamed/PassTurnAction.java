/*
 * Passes the local turn: clears the table's time limit and in-progress flag, sends a pass for its
 * room and table, then closes the open dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class PassTurnAction implements Action {

    private TienLenTable target;

    static {
        CalraRel.classLoaded("uc");
    }

    PassTurnAction(final TienLenTable target) {
        this.target = target;
    }

    public final void run() {
        target.timeLimit = -1;
        target.gameInProgress = false;
        TienLenSender.getInstance().sendPass(target.roomId, target.tableId);
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * When run, clears the table's current turn by setting turnPlayerId to -1.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetCommand implements Action {

    private TienLenTable target;

    static {
        CalraRel.classLoaded("ua");
    }

    ResetCommand(final TienLenTable target) {
        this.target = target;
    }

    public final void run() {
        target.turnPlayerId = -1;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ua");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that passes its stored PhomTable to PhomTable.backToWaiting when chosen.
 */
final class ReturnAction implements Action {
    private PhomTable lobby;

    static {
        CalraRel.classLoaded("oh");
    }

    ReturnAction(PhomTable lobby) {
        this.lobby = lobby;
    }

    public final void run() {
        PhomTable.backToWaiting(this.lobby);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oh");
    }

    public static void staticSuperCleaningRoutine() {}
}

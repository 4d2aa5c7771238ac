package unnamed;

import calrarel.CalraRel;

/**
 * Calls the static leaveFarm. The stored owner is not used by run.
 */
final class RefreshAction2 implements Action {

    private FarmScreen owner;

    RefreshAction2(FarmScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        FarmScreen.leaveFarm();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qv");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qv");
    }
}

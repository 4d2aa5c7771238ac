package unnamed;

import calrarel.CalraRel;

/**
 * Calls the static leaveFarm. The stored owner is not used by run.
 */
final class LeaveFarmAction implements Action {

    private FarmScreen owner;

    LeaveFarmAction(FarmScreen owner) {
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

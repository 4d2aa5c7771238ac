package unnamed;

import calrarel.CalraRel;

/**
 * Shows the settings list. The ParkScreen held in park is never read here.
 */
final class MenuOpenAction implements Action {
    private ParkScreen park;

    static {
        CalraRel.classLoaded("ma");
    }

    MenuOpenAction(ParkScreen park) {
        this.park = park;
    }

    @Override // unnamed.Action
    public final void run() {
        Dialog2.getInstance().show();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ma");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

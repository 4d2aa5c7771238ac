package unnamed;

import calrarel.CalraRel;

/**
 * Shows the settings list. The ParkScreen held in park is never read here.
 */
final class OpenSettingsAction implements Action {
    private ParkScreen park;

    static {
        CalraRel.classLoaded("ma");
    }

    OpenSettingsAction(ParkScreen park) {
        this.park = park;
    }

    @Override // unnamed.Action
    public final void run() {
        Settings.getInstance().show();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ma");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

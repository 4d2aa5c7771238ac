/*
 * An Action for the park: running it passes action code 3 to the static ParkScreen.notifyAction.
 * The static hooks repeat the class-load report or do nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class SitOnFloorAction implements Action {
    private ParkScreen owner;

    static {
        CalraRel.classLoaded("mg");
    }

    SitOnFloorAction(ParkScreen owner) {
        this.owner = owner;
    }

    @Override // unnamed.Action
    public final void run() {
        ParkScreen.notifyAction(3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * An Action for the park: running it passes action code 5 to the static ParkScreen.notifyAction.
 * The static hooks repeat the class-load report or do nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class KneelAction implements Action {
    private ParkScreen owner;

    static {
        CalraRel.classLoaded("mh");
    }

    KneelAction(ParkScreen owner) {
        this.owner = owner;
    }

    @Override // unnamed.Action
    public final void run() {
        ParkScreen.notifyAction(5);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

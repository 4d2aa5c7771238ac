/*
 * An Action for the park: running it passes action code 10 to the static ParkScreen.notifyAction.
 * The static hooks repeat the class-load report or do nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class DanceAction implements Action {
    private ParkScreen owner;

    static {
        CalraRel.classLoaded("mf");
    }

    DanceAction(ParkScreen owner) {
        this.owner = owner;
    }

    @Override // unnamed.Action
    public final void run() {
        ParkScreen.notifyAction(10);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * An Action for the park: running it passes action code 4 to the static ParkScreen.notifyAction.
 * The static hooks repeat the class-load report or do nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class LieDownAction implements Action {
    private ParkScreen owner;

    static {
        CalraRel.classLoaded("me");
    }

    LieDownAction(ParkScreen owner) {
        this.owner = owner;
    }

    @Override // unnamed.Action
    public final void run() {
        ParkScreen.notifyAction(4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("me");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

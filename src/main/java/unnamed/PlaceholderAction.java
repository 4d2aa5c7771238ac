/*
 * Empty action: run does nothing and the constructor drops its screen argument, so an instance
 * behaves like NoOpAction.
 */
package unnamed;

import calrarel.CalraRel;

// PlaceholderAction — action that does nothing.
final class PlaceholderAction implements Action {

    static {
        CalraRel.classLoaded("ng");
    }

    PlaceholderAction(ParkScreen owner_) {

    }

    public final void run() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ng");
    }

    public static void staticSuperCleaningRoutine() {}
}

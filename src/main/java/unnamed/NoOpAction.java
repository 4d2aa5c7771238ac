/*
 * Action whose run does nothing; the constructor drops its screen argument, so it can fill any
 * Action slot without effect.
 */
package unnamed;

import calrarel.CalraRel;

// NoOpAction — action that does nothing.
final class NoOpAction implements Action {

    static {
        CalraRel.classLoaded("nd");
    }

    NoOpAction(ParkScreen owner_) {

    }

    public final void run() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nd");
    }

    public static void staticSuperCleaningRoutine() {}
}

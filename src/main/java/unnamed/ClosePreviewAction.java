/*
 * Runs as a menu Action that calls reset() on the SalonScreen given to its constructor; the static
 * hooks repeat the class-load report or do nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class ClosePreviewAction implements Action {
    private SalonScreen salon;

    static {
        CalraRel.classLoaded("mk");
    }

    ClosePreviewAction(SalonScreen salon) {
        this.salon = salon;
    }

    @Override // unnamed.Action
    public final void run() {
        salon.reset();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

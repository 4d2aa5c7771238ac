package unnamed;

import calrarel.CalraRel;

/**
 * Resets the SalonScreen it was built with. Nothing else runs, not even a repaint.
 */
final class ReloadAction implements Action {
    private SalonScreen session;

    static {
        CalraRel.classLoaded("mk");
    }

    ReloadAction(SalonScreen session) {
        this.session = session;
    }

    @Override // unnamed.Action
    public final void run() {
        session.reset();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

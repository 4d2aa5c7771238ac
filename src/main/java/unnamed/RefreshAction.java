package unnamed;

import calrarel.CalraRel;

/**
 * Only repaints. The SalonScreen passed to the constructor is not kept.
 */
final class RefreshAction implements Action {
    static {
        CalraRel.classLoaded("lw");
    }

    RefreshAction(SalonScreen shop) {
    }

    @Override // unnamed.Action
    public final void run() {
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

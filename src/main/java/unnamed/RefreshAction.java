package unnamed;

import calrarel.CalraRel;

/**
 * Closes the dialog (the salon item menu's "Không"); the SalonScreen passed in is not kept.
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

package unnamed;

import calrarel.CalraRel;

/**
 * Closes the dialog (the salon item menu's "Không"); the SalonScreen passed in is not kept.
 */
final class DeclineItemAction implements Action {
    static {
        CalraRel.classLoaded("lw");
    }

    DeclineItemAction(SalonScreen shop) {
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

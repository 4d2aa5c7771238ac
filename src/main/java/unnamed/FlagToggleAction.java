package unnamed;

import calrarel.CalraRel;

/**
 * A set skipNext swallows exactly one run and is then cleared. Otherwise the current screen's
 * onShow is called.
 */
final class FlagToggleAction implements Action {
    private Dialogs dialogs;

    static {
        CalraRel.classLoaded("md");
    }

    FlagToggleAction(Dialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override // unnamed.Action
    public final void run() {
        if (dialogs.skipNext) {
            dialogs.skipNext = false;
            return;
        }
        dialogs.currentScreen.onShow();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("md");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

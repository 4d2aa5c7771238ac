package unnamed;

import calrarel.CalraRel;

/**
 * A set skipNext swallows exactly one run and is then cleared. Otherwise the current screen's
 * onShow is called.
 */
final class FlagToggleAction implements Action {
    private Dialogs game;

    static {
        CalraRel.classLoaded("md");
    }

    FlagToggleAction(Dialogs game) {
        this.game = game;
    }

    @Override // unnamed.Action
    public final void run() {
        if (game.skipNext) {
            game.skipNext = false;
            return;
        }
        game.currentScreen.onShow();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("md");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

// CloseScreenAction — closes the current overlay screen and returns to the previous one.
final class CloseScreenAction implements Action {

    static {
        CalraRel.classLoaded("my");
    }

    /**
     * The owner is not kept; run closes whichever screen Main.game has current.
     */
    CloseScreenAction(ResultScreen owner) {

    }

    public final void run() {

        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("my");
    }

    public static void staticSuperCleaningRoutine() {}
}

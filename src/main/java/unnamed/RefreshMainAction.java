package unnamed;

import calrarel.CalraRel;

final class RefreshMainAction implements Action {
    static {
        CalraRel.classLoaded("re");
    }

    RefreshMainAction(GameServer server) {
    }

    /**
     * The server given to the constructor is not kept; this only closes the menu.
     */
    public final void run() {
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("re");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

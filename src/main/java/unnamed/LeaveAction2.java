package unnamed;

import calrarel.CalraRel;

final class LeaveAction2 implements Action {

    LeaveAction2() {
    }

    /**
     * Hides the menu and drops the handler from GameContext before logging out.
     */
    public final void run() {
        Main.game.closeDialog();
        GameContext.getInstance().handler = null;
        Main.game.loginScreen.logout();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qy");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qy");
    }
}

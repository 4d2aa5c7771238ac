package unnamed;

import calrarel.CalraRel;

final class LeaveAction2 implements Action {

    LeaveAction2() {
    }

    /**
     * Hides the menu and drops the board from GameContext before logging out.
     */
    public final void execute() {
        Main.g.hideMenu();
        GameContext.getInstance().board = null;
        Main.g.account.logout();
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

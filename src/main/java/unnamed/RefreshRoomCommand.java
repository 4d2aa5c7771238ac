package unnamed;

import calrarel.CalraRel;

final class RefreshRoomCommand implements Action {

    static {
        CalraRel.classLoaded("qj");
    }


    /**
     * Constructor
     */
    RefreshRoomCommand(MainMenuCommand menu) {
    }


    /**
     * Execute action
     */
    public final void run() {
        Main.game.showLoading();
        BoardRequests.getInstance().findTable();
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qj");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

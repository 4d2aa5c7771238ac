package unnamed;

import calrarel.CalraRel;

final class RoomListCommand implements Action {

    static {
        CalraRel.classLoaded("qi");
    }


    /**
     * Constructor
     */
    RoomListCommand(MainMenuCommand menu) {
    }


    /**
     * Execute action
     */
    public final void run() {
        Main.game.showLoading("L\u1ea5y danh s\u00e1ch ph\u00f2ng..");
        BoardRequests.getInstance().requestLobby();
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qi");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

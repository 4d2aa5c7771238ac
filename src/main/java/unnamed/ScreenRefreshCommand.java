package unnamed;

import calrarel.CalraRel;

final class ScreenRefreshCommand implements Action {

    /**
     * The room list screen.
     */
    private RoomSelectScreen owner;

    static {
        CalraRel.classLoaded("qf");
    }


    /**
     * Constructor
     */
    ScreenRefreshCommand(RoomSelectScreen screen) {
        owner = screen;
    }


    /**
     * Execute action
     */
    public final void run() {
        owner.showFriends();
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qf");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * Action fixed to one RoomSelectScreen; each run calls that screen's showFriends and holds no
 * other state. Loading the class reports its code to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowFriendsAction implements Action {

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
    ShowFriendsAction(RoomSelectScreen screen) {
        owner = screen;
    }


    /**
     * Execute action
     */
    public final void run() {
        owner.showFriends();
    }


    /**
     * Reports the same code as the static block.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qf");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

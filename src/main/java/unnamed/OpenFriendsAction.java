/*
 * Opens the shared FriendList instance when run; the screen passed to the constructor is not kept,
 * so the action holds no state.
 */
package unnamed;

import calrarel.CalraRel;

// OpenFriendsAction — opens the friend list.
final class OpenFriendsAction implements Action {

    static {
        CalraRel.classLoaded("mq");
    }

    OpenFriendsAction(ParkScreen owner) {

    }

    public final void run() {

        FriendList.getInstance().open();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mq");
    }

    public static void staticSuperCleaningRoutine() {}
}

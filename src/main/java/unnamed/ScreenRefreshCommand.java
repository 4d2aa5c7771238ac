package unnamed;

import calrarel.CalraRel;

final class ScreenRefreshCommand implements Action {

    /**
     * currentField
     */
    private RoomSelectScreen owner;

    static {
        CalraRel.classLoaded("qf");
    }


    /**
     * Constructor
     */
    ScreenRefreshCommand(RoomSelectScreen theField) {
        owner = theField;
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

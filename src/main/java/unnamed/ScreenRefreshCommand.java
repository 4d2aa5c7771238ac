package unnamed;

import calrarel.CalraRel;

final class ScreenRefreshCommand implements Action {

    /**
     * currentField
     */
    private RoomService owner;

    static {
        CalraRel.classLoaded("qf");
    }


    /**
     * Constructor
     */
    ScreenRefreshCommand(RoomService theField) {
        owner = theField;
    }


    /**
     * Execute action
     */
    public final void execute() {
        owner.leaveScreen();
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qf");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * Shows the wait box, then sends the BoardRequests findTable request; the menu given to the
 * constructor is not kept, and loading records the class key.
 */
package unnamed;

import calrarel.CalraRel;

final class AutoFindTableAction implements Action {

    static {
        CalraRel.classLoaded("qj");
    }


    /**
     * Constructor
     */
    AutoFindTableAction(MainMenuCommand menu) {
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

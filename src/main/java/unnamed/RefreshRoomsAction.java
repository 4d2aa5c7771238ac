/*
 * Shows a busy notice, then asks BoardRequests for the lobby; the menu given to the constructor is
 * not kept, so every instance does the same thing.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshRoomsAction implements Action {

    static {
        CalraRel.classLoaded("qi");
    }


    /**
     * Constructor
     */
    RefreshRoomsAction(MainMenuCommand menu) {
    }


    /**
     * Execute action
     */
    public final void run() {
        Main.game.showLoading("L\u1ea5y danh s\u00e1ch ph\u00f2ng..");
        BoardRequests.getInstance().requestLobby();
    }


    /**
     * Reports the same class code as the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qi");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

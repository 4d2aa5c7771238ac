/*
 * Opens its FarmScreen's main menu by calling showMainMenu. No other state is kept.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowFarmMenuAction implements Action {
    private FarmScreen owner;

    ShowFarmMenuAction(FarmScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.showMainMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qs");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qs");
    }
}

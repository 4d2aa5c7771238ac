package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

// NumberedMenuAction — opens a ring menu with items "0"–"8", each bound to a ModeChangeAction.
final class NumberedMenuAction implements Action {

    private ParkScreen owner;

    static {
        CalraRel.classLoaded("mn");
    }

    NumberedMenuAction(ParkScreen owner_) {

        this.owner = owner_;
    }

    public final void run() {

        final ParkScreen parkScreen = this.owner;
        Vector menuItems = new Vector();

        // Create one numbered menu item for each index 0-8.
        for (int i = 0; i < 9; i++) {

            // The label text and the ModeChangeAction get the same index, so the number shown
            // always matches the mode chosen.
            DrawableMenuItem numberItem = new DrawableMenuItem(parkScreen, i + "",
                    new ModeChangeAction(parkScreen, i), i);
            menuItems.addElement(numberItem);
        }

        // Set before showRing; six ring slots for nine items.
        Main.game.menu.slotCount = 6;
        Main.game.menu.showRing(menuItems, 0, 1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mn");
    }

    public static void staticSuperCleaningRoutine() {}
}

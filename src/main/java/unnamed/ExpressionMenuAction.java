package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

// The "Cảm xúc" ring: expressions "0"–"8", each entry sending its own number.
final class ExpressionMenuAction implements Action {

    private ParkScreen owner;

    static {
        CalraRel.classLoaded("mn");
    }

    ExpressionMenuAction(ParkScreen owner) {

        this.owner = owner;
    }

    public final void run() {

        Vector menuItems = new Vector();

        // Create one numbered menu item for each index 0-8.
        for (int i = 0; i < 9; i++) {

            // The label text and the action get the same index, so the number shown
            // always matches the expression chosen.
            ExpressionMenuItem numberItem = new ExpressionMenuItem(owner, i + "",
                    new ExpressionAction(owner, i), i);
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

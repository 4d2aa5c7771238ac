package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class StorageMenuItem extends MenuItem {
    private FarmScreen owner;

    static {
        CalraRel.classLoaded("rd");
    }

    StorageMenuItem(FarmScreen owner, String label, Action action) {
        super(label, action);
        this.owner = owner;
    }

    /**
     * Ignores the label and always draws frame 3 of the owner's menuIcons at x, y.
     */
    public final void paint(Graphics g, int x, int y) {
        owner.menuIcons.drawFrame(3, x, y, 0, g);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

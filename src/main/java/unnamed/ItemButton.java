/*
 * Menu entry that draws an item's tree sprite instead of text. The owner passed to the constructor
 * is not kept.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ItemButton extends MenuItem {
    private final ItemInfo item;

    ItemButton(FarmScreen owner, String label, Action action, ItemInfo item) {
        super(label, action);
        this.item = item;
    }

    public final void paint(Graphics g, int x, int y) {
        // Draws frame 7 of the tree indexed by itemId at an offset of 7 and 8 pixels, with anchor
        // 3.
        Main.game.farmData.trees[this.item.itemId].drawFrame(g, 7, x + 7, y + 8, 3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qz");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qz");
    }
}

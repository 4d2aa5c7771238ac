/*
 * Menu slot for one inventory entry of the farm screen, drawn as frame 7 of the matching tree
 * sprite. When selected, it shows the item's name and its level as a fruit count.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ProduceSlot extends MenuItem {
    private ItemInfo item;
    private final int index;

    static {
        CalraRel.classLoaded("wc");
    }

    ProduceSlot(final FarmScreen farm, final String label, final Action action, final int index) {
        super(label, action);
        this.index = index;
        // The item is looked up in inventory once, at construction; itemId must index trees.
        this.item = (ItemInfo)farm.inventory.elementAt(index);
    }

    @Override
    public final void paint(final Graphics graphics, final int x, final int y) {
        // Anchor 3 centres the frame on x+12, y+12.
        Main.game.farmData.trees[this.item.itemId].drawFrame(graphics, 7, x + 12, y + 12, 3);
    }

    @Override
    public final void onSelect() {
        // Produce slots take the item panel's first inventory.size() positions, so the selection
        // index is compared unshifted.
        if (this.index == ItemPanel.getInstance().selectedIndex) {
            final Vector<String> text;
            (text = new Vector<String>()).addElement(this.item.name);
            text.addElement("Số lượng: " + this.item.level + " Quả");
            ItemPanel.getInstance().showInfo(text);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wc");
    }

    public static void staticSuperCleaningRoutine() {}
}

/*
 * Menu slot for one entry of the farm screen's specialItems, drawn as a 16-pixel icon. When the
 * item panel's selection lands on it, the panel shows the item's name and its level as the
 * quantity.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class BackpackSlot extends MenuItem {
    private FarmScreen panel;
    private ItemInfo item;
    private final int index;

    static {
        CalraRel.classLoaded("wa");
    }

    BackpackSlot(final FarmScreen panel, final String label, final Action action, final int index) {
        super(label, action);
        this.panel = panel;
        this.index = index;
        // The item is looked up in specialItems once, at construction.
        this.item = (ItemInfo)panel.specialItems.elementAt(index);
    }

    @Override
    public final void paint(final Graphics graphics, final int x, final int y) {
        // Subtraction binds tighter than the shift, so the icon row is (itemId - 101) << 4.
        // Example: itemId 103 reads the 16×16 cell at y 32. Anchor 3 centres it on x+12, y+12.
        graphics.drawRegion(this.panel.specialItemIcons, 0, this.item.itemId - 100 - 1 << 4, 16, 16, 0, x + 12, y + 12, 3);
    }

    @Override
    public final void onSelect() {
        // The panel's selection counts inventory entries first, so this slot's position is
        // selectedIndex minus inventory.size().
        if (this.index == ItemPanel.getInstance().selectedIndex - this.panel.inventory.size()) {
            final Vector<String> text = new Vector<String>();
            text.addElement(this.item.name);
            text.addElement("Số lượng: " + this.item.level);
            ItemPanel.getInstance().showInfo(text);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wa");
    }

    public static void staticSuperCleaningRoutine() {}
}

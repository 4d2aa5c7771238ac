/*
 * Menu entry for one item. It paints the item's sprite instead of the text label. When selected,
 * it fills `ItemPanel` with the item's name, price and the player's current money, but only if its
 * stored index is the panel's selected index.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ItemMenuItem extends MenuItem {
    private final ItemInfo info;
    private final int index;

    static {
        CalraRel.classLoaded("op");
    }

    ItemMenuItem(ParkScreen screen, String label, Action action, ItemInfo info, int index) {
        super(label, action);
        this.info = info;
        this.index = index;
    }

    public final void paint(Graphics g, int x, int y) {
        // The sprite is drawn 5 pixels in from (x, y). spriteIndex must be a valid slot in
        // `spriteSlots`.
        Main.game.avatarStore.spriteSlots[this.info.spriteIndex].draw(g, x + 5, y + 5, 0);
    }

    public final void onSelect() {
        // Details appear only when the index given at construction equals the dialog's
        // selectedIndex.
        if(this.index == ItemPanel.getInstance()
                .selectedIndex) {
            Vector lines = new Vector();
            lines.addElement(this.info.name);
            // The price goes through `Avatar.formatMoney`, while the held amount appends the raw
            // money field.
            lines.addElement(new StringBuffer("Giá: ").append(Avatar
                    .formatMoney(this.info.price)).toString());
            lines.addElement(new StringBuffer("Hiện có: ").append(Main.session.player
                    .money).toString());
            ItemPanel.getInstance().showInfo(lines);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("op");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

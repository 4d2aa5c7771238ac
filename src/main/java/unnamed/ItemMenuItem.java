package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Menu entry drawn as the item's sprite instead of its label text.
 */
final class ItemMenuItem extends MenuItem {
    private final ItemInfo info;
    private final int price;

    static {
        CalraRel.classLoaded("op");
    }

    ItemMenuItem(ParkScreen screen0, String s, Action action0, ItemInfo itemInfo0, int price0) {
        super(s, action0);
        this.info = itemInfo0;
        this.price = price0;
    }

    public final void paint(Graphics graphics0, int x, int y) {
        // The 5-pixel offset insets the sprite inside the entry cell.
        Main.game.avatarStore.slotItems[this.info.spriteIndex].draw(graphics0, x + 5, y + 5, 0);
    }

    public final void onSelect() {
        // Details appear only when the price value given at construction equals the dialog's
        // selectedIndex.
        if(this.price == Dialogs.getInstance()
                .selectedIndex) {
            Vector v0 = new Vector();
            v0.addElement(this.info.name);
            v0.addElement(new StringBuffer("Giá: ").append(Player2
                    .formatMoney(this.info.price)).toString());
            v0.addElement(new StringBuffer("Hiện có: ").append(Main.session.player
                    .money).toString());
            Dialogs.getInstance().showInfo(v0);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("op");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

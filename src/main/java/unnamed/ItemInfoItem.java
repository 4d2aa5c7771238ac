package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// ItemInfoItem — menu item showing an item icon; on select it shows the item's name and level.
final class ItemInfoItem extends MenuItem {

    private final Item item;
    private final int index;
    private final WornPart slot;

    static {
        CalraRel.classLoaded("nf");
    }

    ItemInfoItem(ParkScreen owner, String label, Action action, Item item, int index, WornPart slot) {

        super(label, action);

        this.item = item;
        this.index = index;
        this.slot = slot;
    }

    public final void paint(Graphics g, int x, int y) {

        // Draw a small preview icon of the item at the given slot position.
        this.item.draw(g, 5 + x, 5 + y, 0);
    }

    public final void onSelect() {

        // Reacts only when this entry is the dialog's selected one (its index given at
        // construction); otherwise selection does nothing.
        if (this.index == ItemPanel.getInstance().selectedIndex) {

            // Build the detail info lines from the selected item's stats and show it.
            Item itemDetail = Main.game.avatarStore.partInfos[this.slot.partId];

            // Details come from avatarStore by slot.partId, not from the item drawn in paint;
            // slot.partId must be a valid partInfos index.
            Vector infoLines = new Vector();
            infoLines.addElement("Tên: " + itemDetail.name);
            infoLines.addElement("Cấp độ: " + itemDetail.level);

            ItemPanel.getInstance().showInfo(infoLines);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nf");
    }

    public static void staticSuperCleaningRoutine() {}
}

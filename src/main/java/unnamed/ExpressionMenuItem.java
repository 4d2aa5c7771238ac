/*
 * A menu item that draws a small avatar instead of text: the base body part, partInfos[0], goes
 * first, then the part for this item's expression over it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ExpressionMenuItem extends MenuItem {
    private final int index;

    static {
        CalraRel.classLoaded("mj");
    }

    ExpressionMenuItem(ParkScreen park, String label, Action action, int index) {
        super(label, action);
        this.index = index;
    }

    @Override // unnamed.MenuItem
    public final void paint(Graphics g, int x, int y) {
        Item base = Main.game.avatarStore.partInfos[0];
        base.draw(g, x + 2 + base.frameDx[0], y + 21 + base.frameDy[0], 0);
        // Expression parts begin at partInfos index 4, so item index 0 draws part 4 and index 3
        // draws part 7.
        Item head = Main.game.avatarStore.partInfos[index + 4];
        if (Main.game.avatarStore != null && Main.game.avatarStore.sheetImages != null) {
            head.draw(g, x + 2 + head.frameDx[0], y + 21 + head.frameDy[0], 0);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

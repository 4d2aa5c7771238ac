/*
 * Menu entry that paints the profile's level and five more stats as labelled progress bars. It
 * reads the stored ProfileStats fields on every paint, so changes to that object show on the next
 * redraw.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// StatsItem — menu item that draws six labelled stat bars.
final class StatsItem extends MenuItem {

    private final ProfileStats stats;

    static {
        CalraRel.classLoaded("nc");
    }

    StatsItem(ParkScreen owner, String label, Action action, ProfileStats stats) {

        super(label, action);

        this.stats = stats;
    }

    public final void paint(Graphics g, int x, int y) {

        // Draw six labelled progress bars for each stat value.
        WidgetPainter.drawProgressBar(g, "C.Độ: " + this.stats.level, 2, 10, this.stats.levelPercent);
        // The bars sit in one column at x 2, spaced 17 pixels apart from y 10 to y 95; the x and y
        // passed to paint are ignored.
        WidgetPainter.drawProgressBar(g, "T.Thiện", 2, 27, this.stats.friendliness);
        WidgetPainter.drawProgressBar(g, "G.Rối", 2, 44, this.stats.trouble);
        WidgetPainter.drawProgressBar(g, "S.Điệu", 2, 61, this.stats.style);
        WidgetPainter.drawProgressBar(g, "V.Vẻ", 2, 78, this.stats.cheer);
        WidgetPainter.drawProgressBar(g, "S.Khỏe", 2, 95, this.stats.health);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nc");
    }

    public static void staticSuperCleaningRoutine() {}
}

/*
 * Static drawing helpers that share one colour palette and a rounded-corner sprite strip.
 * drawPanel is the base primitive: it draws four 8x8 corner frames plus body fills, and drawBox
 * and both tab-list painters build on it. The tab painters lay tabs 10 px apart and draw the
 * selected tab last so it overlaps its neighbours, then attach it to an inner panel.
 * staticClinitSuperClone reloads the images and colours, and staticSuperCleaningRoutine nulls and
 * zeroes them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class WidgetPainter {
    private static SpriteStrip roundSprite;
    public static SpriteStrip arrowUpSprite;
    private static SpriteStrip arrowSideSprite;
    private static Image barImage;
    /**
     * Public because ChoiceMenu.paintCommands reads it too. Colours are 0xRRGGBB ints, as passed
     * to Graphics.setColor.
     */
    public static int borderColor;
    public static int panelColor;
    private static int frameColor;
    private static int highlightColor;
    private static int selectedColor;
    private static int selectedEdgeColor;

    static {
        CalraRel.classLoaded("rr");
        roundSprite = new SpriteStrip(GameUtils.loadImage("/map/round.png"), 8, 8);
        arrowUpSprite = new SpriteStrip(GameUtils.loadImage("/map/arrowup.png"), 9, 6);
        arrowSideSprite = new SpriteStrip(GameUtils.loadImage("/map/ar2.png"), 4, 6);
        barImage = GameUtils.loadImage("/map/bar.png");
        borderColor = 6201499;
        panelColor = 2378578;
        frameColor = 8705740;
        highlightColor = 2716523;
        selectedColor = 16701696;
        selectedEdgeColor = 7042560;
    }

    /**
     * Fills the square with borderColor, then draws three outlines, each inset by one more pixel.
     */
    public static void drawFrame(Graphics g, int x, int y, int size) {
        g.setColor(borderColor);
        g.fillRect(x, y, size, size);
        g.setColor(frameColor);
        g.drawRect(x, y, size, size);
        g.setColor(12450472);
        g.drawRect(x + 1, y + 1, size - 2, size - 2);
        g.setColor(5738823);
        g.drawRect(x + 2, y + 2, size - 4, size - 4);
    }

    /**
     * Tabs start at x + 3 + slot * 10. Tabs left of highlight are drawn left to right, and tabs
     * from count - 1 down to highlight are drawn right to left, so the highlighted tab is painted
     * last, on top. For example, highlight 2 and count 5 draw slots 0, 1, then 4, 3, 2.
     */
    public static void drawListPanel(Graphics g, String text, int highlight, int count, int x, int y, int width, int height, int slotWidth, int lastSpace) {
        drawPanel(g, x, y, width, height, borderColor, panelColor, 0);

        for (int slot = 0; slot < highlight; ++slot) {
            roundSprite.drawFrame(4, x + 3 + slot * 10, y + 3, 0, g);
            roundSprite.drawFrame(5, x + 3 + slotWidth - 8 + slot * 10, y + 3, 0, g);
            g.setColor(frameColor);
            g.fillRect(x + 11 + slot * 10, y + 3, slotWidth - 16, 8);
            g.fillRect(x + 3 + slot * 10, y + 11, slotWidth - 1, slotWidth + 10);
            g.setColor(highlightColor);
            g.fillRect(x + 11 + slot * 10, y + 3, slotWidth - 16, 1);
            g.fillRect(x + 3 + slot * 10, y + 11, 1, y + 11);
            g.fillRect(x + 2 + slotWidth + slot * 10, y + 11, 1, y + 11);
        }

        for (int slot = count - 1; slot >= highlight; --slot) {
            roundSprite.drawFrame(4, x + 3 + slot * 10, y + 3, 0, g);
            roundSprite.drawFrame(5, x + 3 + slotWidth - 8 + slot * 10, y + 3, 0, g);
            g.setColor(frameColor);
            g.fillRect(x + 11 + slot * 10, y + 3, slotWidth - 16, 8);
            g.fillRect(x + 3 + slot * 10, y + 11, slotWidth - 1, slotWidth + 10);
            g.setColor(highlightColor);
            g.fillRect(x + 11 + slot * 10, y + 3, slotWidth - 16, 1);
            g.fillRect(x + 3 + slot * 10, y + 11, 1, y + 11);
            g.fillRect(x + 2 + slotWidth + slot * 10, y + 11, 1, y + 11);
        }

        // cornerType 1 selects the second group of corner frames (4 to 7) for the inner panel.
        drawPanel(g, x + 3, y + 18, width - 6, height - 21, frameColor, highlightColor, 1);
        g.setColor(frameColor);
        // This strip joins the highlighted tab to the inner panel below it.
        g.fillRect(x + 4 + highlight * 10, y + 14, slotWidth - 2, 10);
        TextRenderer.small.draw(g, text, x + 3 + slotWidth / 2 + highlight * 10, y + 3 + 10 - 7, 2);
    }

    /**
     * Like drawListPanel, but scrolls in 10 px steps so the highlighted tab fits. highlighted must
     * have at least count entries. For example, with width 100, slotWidth 40 and highlight 7: 70 +
     * 40 = 110 > 90, so offset = 11 - 9 = 2. The tabs move 20 px left, and arrowShift adds 5 px
     * for the left arrow.
     */
    public static void drawScrollableList(Graphics g, String text, int highlight, int count, int x, int y, int width, int height, int slotWidth, int lastSpace, boolean[] highlighted) {
        drawPanel(g, x, y, width, height, borderColor, panelColor, 0);
        int offset = 0;

        if (highlight * 10 + slotWidth > width - 10) {
            offset = (highlight * 10 + slotWidth) / 10 - (width - 10) / 10;
        }

        int arrowShift = 0;

        if (offset != 0) {
            arrowShift = 5;
        }

        int leftHighlighted = 0;
        int rightHighlighted = 0;

        // leftHighlighted becomes 1 if any slot from 0 to offset is flagged; it picks the left
        // arrow's frame.
        for (int slot = 0; slot <= offset; ++slot) {
            if (highlighted[slot]) {
                leftHighlighted = 1;
                break;
            }
        }

        for (int slot = offset; slot < highlight; ++slot) {
            int frame;
            int fill;
            int edge;

            if (highlighted[slot]) {
                frame = 8;
                fill = selectedColor;
                edge = selectedEdgeColor;
            } else {
                frame = 4;
                fill = frameColor;
                edge = highlightColor;
            }

            // Left tabs use position 0, which draws only the left corner. Flagged tabs use frame 8
            // and the selected colours, and the rest use frame 4.
            drawSlot(g, 0, frame, x + 3 + slot * 10 - offset * 10 + arrowShift, y + 3, slotWidth, fill, edge);
        }

        // When tabs overflow, endIndex caps the visible count. For example, with width 100 and
        // slotWidth 40 it is 5, so with offset 2 the right-hand loop starts at slot 7.
        int endIndex = count - 1;

        if ((count * 10 + slotWidth) / 10 > width / 10) {
            endIndex = (width - slotWidth) / 10 - 1;
        }

        for (int slot = endIndex + offset; slot < count; ++slot) {
            if (highlighted[slot]) {
                rightHighlighted = 1;
                break;
            }
        }

        for (int slot = endIndex + offset; slot >= highlight; --slot) {
            int frame;
            int fill;
            int edge;

            if (highlighted[slot]) {
                frame = 8;
                fill = selectedColor;
                edge = selectedEdgeColor;
            } else {
                frame = 4;
                fill = frameColor;
                edge = highlightColor;
            }

            // The highlighted tab gets both corners (type 2); tabs to its right get only the right
            // corner (type 1).
            int slotType = slot == highlight ? 2 : 1;

            drawSlot(g, slotType, frame, x + 3 + slot * 10 - offset * 10 + arrowShift, y + 3, slotWidth, fill, edge);
        }

        drawPanel(g, x + 3, y + 18, width - 6, height - 21, frameColor, highlightColor, 1);
        g.setColor(frameColor);
        g.fillRect(x + 4 + highlight * 10 - offset * 10 + arrowShift, y + 14, slotWidth - 2, 10);
        TextRenderer.small.draw(g, text, x + 3 + slotWidth / 2 + highlight * 10 - offset * 10 + arrowShift, y + 3 + 10 - 7, 2);

        // The right arrow appears only when tabs overflow and the last tab isn't highlighted.
        if ((count * 10 + slotWidth) / 10 > width / 10 && highlight != count - 1) {
            arrowSideSprite.drawFrame(rightHighlighted, x + width - 8, y + 8, 3, g);
        }

        if (offset != 0) {
            arrowSideSprite.drawFrame(leftHighlighted, x + 3, y + 8, 0, g);
        }
    }

    public static void drawBox(Graphics g, int x, int y, int width, int height) {
        drawPanel(g, x, y, width, height, borderColor, panelColor, 0);
        drawPanel(g, x + 3, y + 3, width - 6, height - 6, frameColor, highlightColor, 1);
    }

    /**
     * cornerType << 2 picks a group of four corner frames: 0 gives frames 0 to 3, and 1 gives
     * frames 4 to 7. The body is filled with borderColor, and fillColor draws the one-pixel rims
     * between the corners.
     */
    public static void drawPanel(Graphics g, int x, int y, int width, int height, int borderColor, int fillColor, int cornerType) {
        roundSprite.drawFrame(0 + (cornerType << 2), x, y, 0, g);
        roundSprite.drawFrame(1 + (cornerType << 2), x + width - 8, y, 0, g);
        roundSprite.drawFrame(2 + (cornerType << 2), x, y + height - 8, 0, g);
        roundSprite.drawFrame(3 + (cornerType << 2), x + width - 8, y + height - 8, 0, g);
        g.setColor(borderColor);
        g.fillRect(x + 8, y, width - 16, 8);
        g.fillRect(x + 8, y + height - 8, width - 16, 7);
        g.fillRect(x, y + 8, width, height - 16);
        g.setColor(fillColor);
        g.fillRect(x + 8, y, width - 16, 1);
        g.fillRect(x + 8, y + height - 1, width - 16, 1);
        g.fillRect(x, y + 8, 1, height - 16);
        g.fillRect(x + width - 1, y + 8, 1, height - 16);
    }

    /**
     * Position 0 draws only the left corner, position 1 only the right corner (frame + 1), and any
     * other value draws both.
     */
    private static void drawSlot(Graphics g, int position, int frame, int x, int y, int width, int fillColor, int borderColor) {
        if (position != 1) {
            roundSprite.drawFrame(frame, x, y, 0, g);
        }

        if (position != 0) {
            roundSprite.drawFrame(frame + 1, x + width - 8, y, 0, g);
        }

        g.setColor(fillColor);
        g.fillRect(x + 8, y, width - 16, 8);
        g.fillRect(x, y + 8, width - 1, width + 10);
        g.setColor(borderColor);
        g.fillRect(x + 8, y, width - 16, 1);
        g.fillRect(x, y + 8, 1, y + 8);
        g.fillRect(x + width - 1, y + 8, 1, y + 8);
    }

    public static void fillBackground(Graphics g, int x, int y, int width, int height) {
        g.setColor(14279153);
        g.fillRect(x, y, width, height);
    }

    public static void drawVerticalBar(Graphics g, int x, int width, int length, int offset) {
        g.setColor(borderColor);
        // The strip is a fixed 4 px wide and starts 44 px below offset.
        g.fillRect(x, offset + 44, 4, length);
    }

    public static void drawProgressBar(Graphics g, String label, int x, int y, int progress) {
        g.drawImage(barImage, 40, y + 2, 0);
        int maxWidth = barImage.getWidth() - 4;
        int fillWidth;
        // progress is a percentage clamped to 0..maxWidth, with truncating division. For a 104 px
        // image, maxWidth is 100, so 150 clamps to 100 and -5 clamps to 0. With maxWidth 50, 33
        // gives 16.
        if ((fillWidth = progress * maxWidth / 100) > maxWidth) {
            fillWidth = maxWidth;
        }
        if (fillWidth < 0) {
            fillWidth = 0;
        }

        TextRenderer.small.draw(g, label, 2, y, 0);
        g.setColor(47084);
        // The fill starts 2 px inside the bar image drawn at x 40.
        g.fillRect(42, y + 4, fillWidth, 4);
        g.setColor(8575990);
        g.fillRect(42, y + 5, fillWidth, 1);
        g.setColor(13379);
        // A one-pixel dark marker is drawn at the right end of the fill.
        g.fillRect(fillWidth + 42, y + 4, 1, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rr");
        roundSprite = new SpriteStrip(GameUtils.loadImage("/map/round.png"), 8, 8);
        arrowUpSprite = new SpriteStrip(GameUtils.loadImage("/map/arrowup.png"), 9, 6);
        arrowSideSprite = new SpriteStrip(GameUtils.loadImage("/map/ar2.png"), 4, 6);
        barImage = GameUtils.loadImage("/map/bar.png");
        borderColor = 6201499;
        panelColor = 2378578;
        frameColor = 8705740;
        highlightColor = 2716523;
        selectedColor = 16701696;
        selectedEdgeColor = 7042560;
    }

    public static void staticSuperCleaningRoutine() {
        roundSprite = null;
        arrowUpSprite = null;
        arrowSideSprite = null;
        barImage = null;
        // Colours reset to 0 (black) until staticClinitSuperClone restores them.
        borderColor = 0;
        panelColor = 0;
        frameColor = 0;
        highlightColor = 0;
        selectedColor = 0;
        selectedEdgeColor = 0;
    }

}

package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

// SpriteStrip — image sheet split into rows of equal height; draws one row as a frame.
public final class SpriteStrip {

    private Image image;
    private int cellWidth;
    private int cellHeight;
    private int[] rowOffsets; // y offsets for each animation row
    private int imageHeight;
    private int rowCount;

    static {
        CalraRel.classLoaded("mr");
    }

    public SpriteStrip(Image sheetImage, int cellW, int cellH) {

        this.image = sheetImage;
        this.cellWidth = cellW;
        this.cellHeight = cellH;

        this.imageHeight = sheetImage.getHeight();

        // Integer division drops a partial bottom row: a 50 px sheet with cellH 16 gives 3 rows at
        // 0, 16 and 32. cellH 0 throws ArithmeticException.
        this.rowCount = imageHeight / cellH;
        this.rowOffsets = new int[rowCount];

        for (int i = 0; i < rowCount; i++) {

            rowOffsets[i] = i * cellH;
        }
    }

    // Draws the given row at (x, y) with the given transform; out-of-range rows are skipped.
    public final void drawFrame(int frameIndex, int x, int y, int transform, Graphics g) {

        if (frameIndex < 0 || frameIndex >= rowCount) {

            return;
        }

        // Always reads from x 0 at cell width; the flip value is passed as the transform and
        // anchor 0 is top-left.
        g.drawRegion(this.image, 0, rowOffsets[frameIndex], this.cellWidth, this.cellHeight, transform, x, y, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mr");
    }

    public static void staticSuperCleaningRoutine() {}
}

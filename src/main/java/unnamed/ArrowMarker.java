package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import calrarel.CalraRel;

// ArrowMarker — map marker with a floating arrow indicator and label text; hidden during menus/dialogs.
public final class ArrowMarker extends MapMarker {

    private static Image arrowImage;

    private String label;

    static {
        CalraRel.classLoaded("mm");
        arrowImage = GameUtils.loadImage("/arrowup.png");
    }

    public ArrowMarker(String label, int x, int y) {

        this.posX = x;
        this.posY = y;
        this.label = label;
        this.anchor = 0;
    }

    public final void paint(Graphics g) {

        // Hide markers while an overlay, the menu or a dialog is active.
        if (Settings.getInstance().flags[1] == 1 || Main.game.menu.open || Main.game.activeDialog != null) {

            return;
        }

        // Only render if the marker is within the visible map area.
        if (this.posX < Camera.offsetX || this.posX > Camera.offsetX + Main.game.screenWidth
                || this.posY < Camera.offsetY
                || this.posY > Camera.offsetY + Main.game.screenHeight + 10) {

            return;
        }

        g.drawImage(Main.game.park.shadowImage, this.posX, this.posY, Graphics.VCENTER | Graphics.HCENTER);

        // anchor cycles from 0 to 7, so anchor / 2 moves the arrow and label down 0 to 3 px; the
        // bob repeats every 8 drawn frames.
        if (this.anchor >= 8) {

            this.anchor = 0;
        }

        // Draw the bobbing arrow and the floating label text.
        g.drawRegion(arrowImage, 0, 0, 13, 11, Sprite.TRANS_MIRROR_ROT180,
                this.posX, this.posY - 10 + this.anchor / 2,
                Graphics.BOTTOM | Graphics.HCENTER);

        TextRenderer.medium.draw(g, this.label,
                this.posX, this.posY + -32 + this.anchor / 2,
                2);

        // Advances only on frames that are actually drawn, so the bob pauses while the marker is
        // hidden or off-screen.
        this.anchor++;
    }

    /**
     * Repeats the static initializer so the arrow image is loaded again after
     * staticSuperCleaningRoutine has cleared it.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mm");
        arrowImage = GameUtils.loadImage("/arrowup.png");
    }

    public static void staticSuperCleaningRoutine() {
        arrowImage = null;
    }
}

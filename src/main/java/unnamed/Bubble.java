/*
 * Shows a timed text bubble over the game screen, with a pointer arrow. setText wraps the text,
 * keeps at most three lines and sizes the box, so it must run before show or showAt, which place
 * the box from the line count and width and then call enqueue. enqueue either merges the text into
 * a bubble already in Main.game.overlays with the same mode or adds this one. update counts ttl
 * down and removes the bubble, and paint draws the box, arrow and lines using the static
 * arrowImages.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Bubble extends Overlay
{
	/**
	 * Indexed by arrowDir and filled at class load; a slot whose image failed to load stays null.
	 */
	public static Image[] arrowImages = null;

	private String text;
	private String[] lines;
	private int width;
	private int ttl;

	/**
	 * Position code: -1 after show, the pos argument after showAt; enqueue merges only bubbles
	 * whose codes are equal.
	 */
	private int mode;
	private int posX;
	private int posY = 20;
	private int arrowDir;

	public final void show(final int ttl, int pos) {
		mode = -1;
		posY = Main.game.screenHeight - 60;
        if (posY < 10) posY = 10;
		posX = Main.game.centerX - (width >> 1);
        arrowDir = -1;
		enqueue(ttl);
	}
    public final void showAt(final int ttl, final int pos) {
        mode = pos;
        arrowDir = pos;
        switch (pos) {
        // above the bottom panel
		case 0:
			// Example: screen height 320 and 2 lines give 320 - 100 - 36 = 184.
			posY = Main.game.screenHeight - 100 - (lines.length*18);
			posX = Main.game.centerX - (width >> 1);
			break;
        // right
		case 1:
			// 18/2 is integer 9, half the 18-pixel line height, so the box's middle sits 50 pixels
			// above the bottom.
			posY = Main.game.screenHeight - 50 - (lines.length * (18/2));
			posX = Main.game.screenWidth - 30 - width;
			if (posX < 10) posX = Main.game.centerX - (width >> 1);
			break;
		// top of the screen
		case 2:
			posY = 20;
			posX = Main.game.centerX - (width >> 1);
			break;
        // left
		case 3:
			posY = Main.game.screenHeight - 50 - (lines.length * (18/2));
			posX = 30;
			if (posX + width > Main.game.screenWidth) posX = Main.game.centerX - (width >> 1);
			break;
		default:
			posY = Main.game.screenHeight - 60;
			if (posY < 10) posY = 10;
			posX = Main.game.centerX - (width >> 1);
			break;
		}
		enqueue(ttl);
	}
	private void enqueue(final int ttl) {
		this.ttl = ttl;
		// a bubble already shown at the same position takes this text instead
		for (int i = 0; i < Main.game.overlays.size(); ++i) {
			Overlay overlay;
            Bubble bubble;
            // On a match, the older bubble gets both texts joined by a newline and re-wrapped,
            // plus the new ttl; this bubble is not added.
            if ((overlay = (Overlay) Main.game.overlays.elementAt(i)) instanceof Bubble && (bubble = (Bubble)overlay).mode == mode) {
				bubble.setText(bubble.text + "\n" + text);
				bubble.ttl = ttl;
				return;
			}
		}
		Main.game.overlays.addElement(this);
	}
	public final void setText(final String text) {
		this.text = text;
		lines = TextRenderer.small.wrap(text, Main.game.screenWidth - 40);
		// Five wrapped lines L0 to L4 become "...L2", L3, L4: k walks down from the last line, and
		// the first kept line gets the ellipsis.
		if (lines.length > 3) {
            final String[] lastLines = new String[3];
            int k = lines.length - 1;
            for (int i = 2; i >= 0; --i) {
                lastLines[i] = lines[k--];
                if (i == 0) {
                    lastLines[0] = "..." + lastLines[0];
                }
            }
			lines = lastLines;
		}
		for (int i = 0; i < lines.length; ++i) {
			lines[i] = lines[i].trim();
		}
		width = 0;
		for (int i = 0; i < lines.length; ++i) {
			// Adds 20 pixels of padding, so a widest line of 100 pixels gives a width of 120.
			final int w = TextRenderer.small.stringWidth(lines[i]) + 20;
			if (width < w) {
				width = w;
			}
		}
	}
	public final void update() {
		// A ttl of zero or below never counts down, so update never removes that bubble.
		if (ttl > 0 && --ttl == 0) {
			Main.game.overlays.removeElement(this);
		}
	}
	public final void paint(final Graphics g) {
		BaseScreen.paintBox(g, posY, posX, width, lines.length * 18);

        // Anchor 17 is HCENTER|TOP, hanging the arrow centred below the box; 33 is HCENTER|BOTTOM,
        // standing arrow 2 on the top edge.
        if (arrowDir == 0)
            g.drawImage(arrowImages[0], posX + (width/2), posY + (lines.length * 18), 17);

        if (arrowDir == 1)
            g.drawImage(arrowImages[1], posX + (width/2), posY + (lines.length * 18), 17);

        if (arrowDir == 2)
            g.drawImage(arrowImages[2], posX + (width/2), posY, 33);

        if (arrowDir == 3)
            g.drawImage(arrowImages[3], posX + (width/2), posY + (lines.length * 18), 17);

		for (int i = 0; i < lines.length; ++i) {
			TextRenderer.small.draw(g, lines[i], posX + 5, posY + 2 + (i * 18), 0);
		}
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("un");
        Bubble.arrowImages = new Image[4];
        for (int i = 0; i < Bubble.arrowImages.length; i++) {
            try {
                Bubble.arrowImages[i] = CalraRel.createImage("/arrow" + i + ".png", "un");
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
    public static void staticSuperCleaningRoutine() {
        Bubble.arrowImages = null;
    }
    static {
        staticClinitSuperClone();
    }
}

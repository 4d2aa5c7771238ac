/*
 * Base for the game's screens. onShow clears keys, makes the instance the current screen on a
 * full-screen canvas and allocates a screen-sized buffer. paint draws the soft-key labels and a
 * traffic counter, and handleKeys runs the left, right and fire actions for three key slots.
 * Subclasses supply updateLogic and call super.paint after their own drawing, as BattleScreen
 * does. The offsets, line height and images are static, so all screens share them, and the
 * cleaning routine resets the offsets and drops the images.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public abstract class BaseScreen {
	
	/**
	 * Row spacing for small text: the small font height plus 6 pixels, set at class load and again
	 * by staticClinitSuperClone.
	 */
	protected static int lineHeight;
	static{
		CalraRel.classLoaded("ln");
		lineHeight=TextRenderer.small.height()+6;
	}
	
	/**
	 * These are shared by every screen, and paint and paintSoftKeys set them again from the screen
	 * height on each call.
	 */
	private static int offsetX,offsetY;
	public MenuItem leftItem,rightItem;
	protected MenuItem fireItem;
	public static Image logoImage;
	public static Image buffer;
	public static Image background;
	
	public void onShow() {
		// Keys are cleared first so that presses made before the switch are not handled by this
		// screen.
		Main.game.clearKeys();
		Main.game.currentScreen = this;
		((Canvas) Main.game.canvas).setFullScreenMode(true);
		// Each onShow replaces the one static buffer that all screens share.
		buffer = Image.createImage(Main.game.screenWidth, Main.game.screenHeight);
	}
	
	public void paint(Graphics g) {
		// Screens taller than 200 pixels get offsets 0 and 5; shorter ones get 10 and 10.
		if (Main.game.screenHeight > 200) {
			offsetX = 0;
			offsetY = 5;
		}
		else {
			offsetX = 10;
			offsetY = 10;
		}
		// This removes any translation left by subclass drawing, so the labels and the counter
		// land in screen coordinates.
		g.translate(-g.getTranslateX(),-g.getTranslateY());
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		// While the input screen is active, its soft keys replace this screen's. Otherwise none
		// are drawn while the menu or a dialog is open.
		if (InputScreen.getInstance().active) paintSoftKeys(g,InputScreen.getInstance().leftItem, InputScreen.getInstance().rightItem, InputScreen.getInstance().fireItem);
		else if (!Main.game.menu.open && Main.game.activeDialog == null) {
			paintSoftKeys(g, leftItem, rightItem, fireItem);
		}
		// Bytes received and sent are summed and shown at screenWidth - 2 near the top.
		int n = NetworkClient.getInstance().bytesReceived + NetworkClient.getInstance().bytesSent;
		// Example: 2560 bytes gives 2560/1024 = 2 and 512*10/1024 = 5, so "2.5Kb".
		TextRenderer.medium.draw(g, String.valueOf(n / 1024) + "." + n % 1024 * 10 / 1024 + "Kb",Main.game.screenWidth - 2, 2, 1);
	}
	
	private void paintSoftKeys(Graphics g, MenuItem itemLeft, MenuItem itemRight, MenuItem itemFire) {
		if (Main.game.screenHeight > 200) {
			offsetX = 0;
			offsetY = 5;
		} else {
			offsetX = 10;
			offsetY = 10;
		}
		// Labels draw only for the current screen. Their y is screenHeight - small height -
		// offsetY + offsetX: with height 220 and a 12-pixel font, 220-12-5+0 = 203.
		if (Main.game.currentScreen == this) {
			if (itemLeft != null) TextRenderer.medium.draw(g, itemLeft.label, 5, Main.game.screenHeight - TextRenderer.small.height() - offsetY + offsetX, 0);
			if (itemRight != null) TextRenderer.medium.draw(g, itemRight.label, Main.game.centerX, Main.game.screenHeight - TextRenderer.small.height() - offsetY + offsetX, 2);
			if (itemFire != null) TextRenderer.medium.draw(g, itemFire.label, Main.game.screenWidth - 5, Main.game.screenHeight - TextRenderer.small.height() - offsetY + offsetX, 1);
		}
	}
	
	public abstract void updateLogic();
	
	public void handleKeys() {
		if (offsetX > 0) offsetX = offsetX -2;
		// Each slot is cleared before its action runs, so one press fires once. While the input
		// screen is active its items take over, and their actions run without null checks.
		if (Main.game.keys[5]) {
			Main.game.keys[5] = false;
			if (InputScreen.getInstance().active) InputScreen.getInstance().rightItem.action.run();
			else if (rightItem != null && rightItem.action != null) rightItem.action.run();
		}
		if (Main.game.keys[12]) {
			Main.game.keys[12] = false;
			if (InputScreen.getInstance().active) InputScreen.getInstance().leftItem.action.run();
			else if (leftItem != null && leftItem.action != null) leftItem.action.run();
		}
		if (Main.game.keys[13]) {
			Main.game.keys[13] = false;
			if (InputScreen.getInstance().active) InputScreen.getInstance().fireItem.action.run();
			else if (fireItem != null && fireItem.action != null) fireItem.action.run();
		}
	}
	
	public void onItemSelected(int status) {}
	
	public static void paintBackground(Graphics g) {
		// The background is tiled in 64x24 cells, and the +1 covers a partial last row or column.
		// With width 176 that gives 176/64+1 = 3 columns, at x = 0, 64 and 128.
		for(int i=0;i<Main.game.screenHeight/24+1;i++)
			for(int j=0;j<Main.game.screenWidth/64+1;j++) {
				g.drawImage(background,j<<6,i*24,0);
			}
	}
	
	public static void paintRings(Graphics g) {
		int n;
		// n is one tenth of the longer side and serves as both ring count and spacing. Ring i is a
		// square of side 2*i*n around the centre, drawn twice in two colours one pixel apart. With
		// 240x320, n = 32, so there are 32 rings.
		if (Main.game.screenWidth < Main.game.screenHeight) n = Main.game.screenHeight / 10;
		else n = Main.game.screenWidth / 10;
		for (int i = 0; i < n; i++) {
			g.setColor(6629892);
			g.drawRect(Main.game.centerX - i * n - 1, Main.game.centerY - i * n, i * n << 1, i * n << 1);
			g.setColor(13399567);
			g.drawRect(Main.game.centerX - i * n, Main.game.centerY - i * n + 1, i * n << 1, i * n << 1);
		}
	}
	
	/**
	 * y comes before x here. The box gets a white fill and a black one-pixel border just outside
	 * it.
	 */
	public static void paintBox(Graphics g, int y, int x, int width, int height) {
		g.setColor(16777215);
		g.fillRect(x, y, width, height);
		g.setColor(0);
		g.drawRect(x - 1, y - 1, width + 1, height + 1);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ln");
		lineHeight=TextRenderer.small.height()+6;
	}
	
	public static void staticSuperCleaningRoutine() {
		offsetX = 0;
		offsetY = 0;
		logoImage = null;
		buffer = null;
		background = null;
	}
	
}

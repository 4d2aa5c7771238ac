package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class UnreadBadge extends Overlay{
	
	private static Image icon;
	public int unreadCount;
	
	@Override
	public final void paint(final Graphics g) {
		// Drops any translation the caller left, so the badge is placed in absolute screen
		// coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		g.setColor(0xD9E1F1);
		g.fillRoundRect(Main.game.screenWidth - 60, 5, 34, 20, 6, 6);
		g.setColor(0x4772D5);
		g.fillRect(Main.game.screenWidth - 60 + 2, 7, 30, 16);
		g.drawImage(icon, Main.game.screenWidth - 60 + 4, 9, 0);
		TextRenderer.small.draw(g, String.valueOf(unreadCount), Main.game.screenWidth - 60 + 28, 9, 2);
		// Once the count is zero, the badge still draws this frame and then removes itself from
		// the overlays.
		if(unreadCount == 0) {
			Main.game.overlays.removeElement(this);
		}
	}
	
	static {
		// Fills the shared icon when the class is first loaded.
		CalraRel.classLoaded("oz");
		icon = GameUtils.loadImage("/msg0.png");
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("oz");
		icon = GameUtils.loadImage("/msg0.png");
	}
	
	public static void staticSuperCleaningRoutine() {
		icon = null;
	}
}

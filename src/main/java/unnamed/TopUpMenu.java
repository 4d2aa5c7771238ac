package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Singleton screen listing top-up options as 20-pixel rows with a coin icon; both soft keys send
 * the selected option.
 */
public final class TopUpMenu extends BaseScreen{

	
	private static TopUpMenu instance;
	
	private Vector items;
	private int selectedIndex;
	private int scrollTarget;
	private int scrollOffset;
	private int scrollVelocity;
	private int scrollForce;
	private int maxScroll;
	private int xOffset;
	private static Image coinImage;
	private int marqueeOffset = 0;
	private int marqueeStep = -1;
	
	
	public static TopUpMenu getInstance() {
		if(instance == null) {
			instance = new TopUpMenu();
		}
		return instance;
	}
	
	public TopUpMenu() {
		// Left and right soft keys share the same top-up action
		DepositAction deposit = new DepositAction(this);
		leftItem = new MenuItem("Nạp tiền", deposit);
		rightItem = new MenuItem("", deposit);
		fireItem = new MenuItem("Đóng", new TopUpCloseAction(this));
	}
	
	protected final void sendTopUp() {
		ContactInfo item = (ContactInfo) items.elementAt(selectedIndex);
		Main.game.showLoading("Đang gửi tin nạp tiền..");
		Main.session.sendSms(item.address + Main.session.player.name, "sms://" + item.note, new SmsSentCallback(this, item), new SmsFailedCallback(this));
	}
	
	
	
	@Override
	public final void paint(final Graphics g) {
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		Main.game.world.paint(g);
		Main.game.world.paintObjects(g);
		Main.game.world.paintFront(g);
		WidgetPainter.drawListPanel(g, "Nạp tiền", 0, 1, Main.game.centerX - 70, Main.game.centerY - 60, 140, 120, 60, 20);
		// The slide-in offset and the title height are applied before the clip, so the clip moves
		// with them.
		g.translate(xOffset, 0);
		g.translate(0, 13 + BaseScreen.lineHeight);
		g.setClip(Main.game.centerX - 65, Main.game.centerY - 69, 130, 90);
		// Rows are laid out from y = 0 and shifted up by scrollOffset. The text clip below adds
		// scrollOffset back so it stays fixed on screen.
		g.translate(0, -scrollOffset);
		int y = 0;
		for(int i = 0; i < items.size(); i++) {
			g.drawImage(coinImage, Main.game.centerX - 60, Main.game.centerY - 68 + y, 0);
			y += 20;
		}
		y = 0;
		for(int i = 0; i < items.size(); i++) {
			ContactInfo item = (ContactInfo) items.elementAt(i);
			g.setClip(Main.game.centerX - 65 + 20, Main.game.centerY - 69 + scrollOffset, 108, 90);
			if(i == selectedIndex) {
				WidgetPainter.fillBackground(g, Main.game.centerX - 65, Main.game.centerY - 71 + y, 132, 20);
				// Only the selected row takes the marquee offset from updateLogic.
				TextRenderer.small.draw(g, item.label, Main.game.centerX - 40 + marqueeOffset, Main.game.centerY - 68 + y, 0);
			} else {
				TextRenderer.small.draw(g, item.label, Main.game.centerX - 40, Main.game.centerY - 68 + y, 0);
			}
			y += 20;
		}
		super.paint(g);
	}
	
	@Override
	public final void handleKeys() {
		super.handleKeys();
		boolean moved = false;
		if(Main.game.keys[8]) {
			Main.game.keys[8] = false;
			selectedIndex++;
			if(selectedIndex == items.size()) {
				selectedIndex = 0;
			}
			moved = true;
		} else if(Main.game.keys[2]) {
			Main.game.keys[2] = false;
			selectedIndex--;
			if(selectedIndex < 0) {
				selectedIndex = items.size() - 1;
			}
			moved = true;
		}
		if(moved) {
			// Keeps the selected row in view. Example: index 5 with centerY 160 gives 100 - 60 =
			// 40, then it is clamped to 0..maxScroll.
			scrollTarget = selectedIndex * 20 - (Main.game.centerY - 100);
			if(scrollTarget < 0) {
				scrollTarget = 0;
			}
			if(scrollTarget > maxScroll) {
				scrollTarget = maxScroll;
			}
			// Landing on row 0, for example by wrapping down from the last row, jumps straight to
			// the target instead of easing.
			if(selectedIndex > items.size() - 1 || selectedIndex == 0) {
				scrollOffset = scrollTarget;
			}
		}
	}
	
	@Override
	public final void updateLogic() {
		if(xOffset != 0) {
			// Halves the offset toward zero each frame (8, 4, 2, 1, 0). A negative value stops at
			// -1 because -(-1) >> 1 is 0, so the next check forces it to 0.
			xOffset += -xOffset >> 1;
		}
		if(xOffset == -1) {
			xOffset = 0;
		}
		if(scrollOffset != scrollTarget) {
			// Closes about a quarter of the gap per frame. A gap of 40 gives force 160, so the
			// offset moves 10. Only the low 4 bits of velocity carry over as a sub-pixel
			// remainder.
			scrollForce = (scrollTarget - scrollOffset) << 2;
			scrollVelocity += scrollForce;
			scrollOffset += scrollVelocity >> 4;
			scrollVelocity &= 15;
		}
		ContactInfo item = (ContactInfo) items.elementAt(selectedIndex);
		int labelWidth = TextRenderer.small.stringWidth(item.label);
		// Labels wider than 128 pixels slide left one pixel per frame until their tail shows, then
		// slide back to 0.
		if(labelWidth > 128) {
			marqueeOffset += marqueeStep;
			if(marqueeOffset <= -(labelWidth - 128)) {
				marqueeStep = 1;
			}
			if(marqueeOffset > 0) {
				marqueeStep = -1;
			}
		} else {
			marqueeOffset = 0;
		}
	}
	
	public final void setItems(final Vector items) {
		this.items = items;
		selectedIndex = 0;
		scrollTarget = 0;
		scrollOffset = 0;
		// Example: 10 rows with centerY 160 give 200 - 100 = 100. A short list clamps to 0, so it
		// never scrolls.
		maxScroll = items.size() * 20 - (Main.game.centerY - 60);
		if(maxScroll < 0) {
			maxScroll = 0;
		}
		marqueeOffset = 0;
	}
	
	static {
		// If loading throws IOException, coinImage stays null.
		CalraRel.classLoaded("oy");
		try {
			coinImage = CalraRel.createImage("/coin.png", "oy");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("oy");
		try {
			coinImage = CalraRel.createImage("/coin.png", "oy");
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
	}
	
	public static void staticSuperCleaningRoutine() {
		instance = null;
		coinImage = null;
	}
	
}

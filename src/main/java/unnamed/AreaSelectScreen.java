/*
 * Modal grid for choosing a numbered area of the current park, drawn over another screen that
 * keeps updating and painting underneath. setRooms supplies one state per area; the state picks
 * each cell's icon and, at 0, marks the area as full. showOver then puts the cursor on area 1 and
 * the scroll at the top. Key handling moves the cursor and sets a target scroll, and updateLogic
 * eases the visible scroll toward it. Choosing an area that is not full closes the grid and passes
 * the park id and area index to ActionSender.joinArea.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class AreaSelectScreen extends BaseScreen
{
	private static AreaSelectScreen instance;

	/**
	 * One entry per area, indexed by area number, and the value is the icon frame drawn for it;
	 * setRooms must run before keys or painting are handled.
	 */
	private int[] roomStates;
	/**
	 * Screen behind this one, updated and painted first on every tick.
	 */
	BaseScreen owner;

	private int selected;
	private int scroll;
	private int targetScroll;
	private int maxScroll;
	private int scrollStep;
	/**
	 * Keeps leftover sixteenths between ticks and is not reset when scroll reaches its target.
	 */
	private int scrollRemainder;

	private int columns;
	private int cellSize;

	private static SpriteStrip statusIcons;

	public static AreaSelectScreen getInstance()
	{
		return instance == null ? (instance = new AreaSelectScreen()) : instance;
	}

	public final void showOver(BaseScreen owner)
	{
		super.onShow();
		this.owner = owner;
		this.targetScroll = 0;
		this.scroll = 0;
		// The cursor starts on area 1, not 0.
		this.selected = 1;
	}

	public AreaSelectScreen()
	{
		this.columns = 5;
		this.cellSize = 12;

		super.fireItem = new MenuItem("Đóng", new AreaCloseAction(this));
		super.rightItem = new MenuItem("Chọn", new AreaSelectAction(this));
	}

	protected final void onSelect()
	{
		// State 0 shows the full-room message and sends no request.
		if (this.roomStates[this.selected] == 0)
		{
			Main.game.showMessage("Phòng đã đầy.");
			return;
		}
		// The close action runs before the loading screen is shown.
		super.fireItem.action.run();
		Main.game.showLoading();

		ActionSender.getInstance().joinArea(Main.game.park.parkId, this.selected);
	}

	public final void setRooms(int[] roomStates)
	{
		this.roomStates = roomStates;
		// Integer division counts whole rows only: 30 rooms give 6*12 - 25 - 36 = 11, while 10
		// rooms give -37, which the clamps in handleKeys turn into 0.
		this.maxScroll = (this.roomStates.length / this.columns * this.cellSize - 25 - 3 * this.cellSize);
	}

	public final void handleKeys()
	{
		super.handleKeys();
		boolean moved = false;
		// Only one direction is handled per call, and each flag is cleared so one press moves
		// once; passing either end wraps to the other end of the list, not to the same column.
		if (Main.game.keys[8])
		{
			Main.game.keys[8] = false;
			this.selected += this.columns;
			if (this.selected >= this.roomStates.length)
				this.selected = 0;
			moved = true;
		}
		else if (Main.game.keys[2])
		{
			Main.game.keys[2] = false;
			this.selected -= this.columns;
			if (this.selected < 0)
				this.selected = (this.roomStates.length - 1);
			moved = true;
		}
		else if (Main.game.keys[4])
		{
			Main.game.keys[4] = false;
			this.selected -= 1;
			if (this.selected < 0)
				this.selected = (this.roomStates.length - 1);
			moved = true;
		}
		else if (Main.game.keys[6])
		{
			Main.game.keys[6] = false;
			this.selected += 1;
			if (this.selected >= this.roomStates.length)
				this.selected = 0;
			moved = true;
		}
		if (moved)
		{
			// Puts the cursor's row 25 pixels below the top: area 17 is row 3, so 36 - 25 = 11.
			// The upper clamp runs first, so a negative maxScroll still ends at 0.
			this.targetScroll = (this.selected / this.columns * this.cellSize - 25);
			if (this.targetScroll > this.maxScroll)
				this.targetScroll = this.maxScroll;
			if (this.targetScroll < 0)
				this.targetScroll = 0;
			// After a wrap to the first or last area the scroll jumps at once instead of easing
			// across the whole grid.
			if ((this.selected == this.roomStates.length - 1) || (this.selected == 0))
				this.scroll = this.targetScroll;
		}
	}

	public final void updateLogic()
	{
		this.owner.updateLogic();
		// Each tick moves about a quarter of the gap. A gap of 20 moves 5 at once, while a gap of
		// 1 moves once every four ticks.
		// ease the scroll offset towards the target in 1/16 steps
		if (this.scroll != this.targetScroll)
		{
			this.scrollStep = (this.targetScroll - this.scroll << 2);
			this.scrollRemainder += this.scrollStep;
			// The shift rounds down, so an upward gap of 1 moves at once (remainder -4 gives -1)
			// and leaves a remainder of 12.
			this.scroll += (this.scrollRemainder >> 4);
			this.scrollRemainder &= 0xF;
		}
	}

	public final void paint(Graphics g)
	{
		g.translate(0, 0);
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);

		this.owner.paint(g);

		WidgetPainter.drawBox(g, Main.game.centerX - 35, Main.game.centerY - 42, 71, 94);
		TextRenderer.small.draw(g, new StringBuffer("Khu vực ").append(this.selected).toString(), Main.game.centerX, Main.game.centerY + 28, 2);

		paintGrid(g);

		super.paint(g);
	}

	private void paintGrid(Graphics g)
	{
		// Translations add up: the grid origin lands 31 left and 38 above centre, then shifts up
		// by scroll, and the clip shows about five rows.
		g.translate(Main.game.centerX - 31, Main.game.centerY - 38);
		g.setClip(0, 3, 60, 61);
		g.translate(0, -this.scroll);

		// The highlight is inset 3 pixels in the cursor's cell: area 7 is column 2, row 1, so it
		// sits at 27, 15 and is 9 pixels square.
		WidgetPainter.fillBackground(g, this.selected % this.columns * this.cellSize + 3, this.selected / this.columns * this.cellSize + 3, this.cellSize - 3, this.cellSize - 3);
		for (int i = 0; i < this.roomStates.length; i++)
			statusIcons.drawFrame(this.roomStates[i], i % this.columns * this.cellSize, i / this.columns * this.cellSize, 0, g);
	}

	static
	{
		CalraRel.classLoaded("sh");
		// Cells are 12 pixels apart while the strip's frames are 16 pixels square.
		statusIcons = new SpriteStrip(GameUtils.loadImage("/stat.png"), 16, 16);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("sh");
		statusIcons = new SpriteStrip(GameUtils.loadImage("/stat.png"), 16, 16);
	}

	public static void staticSuperCleaningRoutine()
	{
		instance = null;
		statusIcons = null;
	}
}

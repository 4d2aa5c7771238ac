package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Home screen: the player chooses an area, "Khu giải trí", "Công viên" or "Nông trại", with the
 * arrow keys; "Chọn" enters it (EnterAreaCommand). The screen plays the intro music.
 */
public final class HomeScreen extends BaseScreen
{
	private static HomeScreen instance;
	/** The chosen area: 0 khu giải trí, 1 công viên, 2 nông trại. */
	public int area;
	private String[] areaNames = new String[] { "Khu giải trí", "Công viên", "Nông trại" };
	private int arrowFrame;

	public static HomeScreen getInstance()
	{
		if (instance == null)
			instance = new HomeScreen();
		return instance;
	}

	public HomeScreen()
	{
		this.area = 1;
		this.leftItem = new MenuItem("Tắt nhạc", new StopSoundAction(this));
		this.rightItem = new MenuItem("Chọn", new EnterAreaCommand(this));
		this.fireItem = new MenuItem("Thoát", new ExitCommand(this));
	}

	/**
	 * Enters home. An account without worn items makes its character first; CharCreateScreen's
	 * "Xong" brings it back here once the server has accepted it.
	 */
	public final void start()
	{
		Main.game.closeDialog();
		if (Main.session.player.items.size() == 0)
		{
			CharCreateScreen.getInstance().onShow();
			return;
		}
		leaveWorld();
		MusicPlayer.playMusic(MusicPlayer.trackPath);
		onShow();
	}

	/**
	 * Stops what is running, the music and the world left behind, and shows home. The server's
	 * switch back to the home service (-1 [8]) from the park ends here.
	 */
	public final void stopAll()
	{
		MusicPlayer.stopMusic();
		leaveWorld();
		Main.game.closeDialog();
		if (Main.game.currentScreen != this)
			onShow();
	}

	/**
	 * Home has no map: its actors and objects go and no scene is loaded (world.id -1), so the
	 * next area is entered through the server's service switch (EnterAreaCommand), and the park
	 * is then reached by bus (ParkScreen.joinPark).
	 */
	private void leaveWorld()
	{
		WorldMap.reset();
		Main.game.world.load(-1);
	}

	/**
	 * The avatar data download is over (every record saved): the login goes on to home.
	 */
	public final void onSaveComplete()
	{
		start();
	}

	public final void handleKeys()
	{
		// Up/left and down/right step through the three areas, wrapping at both ends.
		if (Main.game.keys[2] || Main.game.keys[4])
		{
			Main.game.keys[2] = false;
			Main.game.keys[4] = false;
			this.area--;
			if (this.area < 0)
				this.area = this.areaNames.length - 1;
		}
		else if (Main.game.keys[8] || Main.game.keys[6])
		{
			Main.game.keys[8] = false;
			Main.game.keys[6] = false;
			this.area++;
			if (this.area >= this.areaNames.length)
				this.area = 0;
		}
		super.handleKeys();
	}

	public final void updateLogic()
	{
		this.arrowFrame++;
		if (this.arrowFrame >= 8)
			this.arrowFrame = 0;
	}

	public final void paint(Graphics g)
	{
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		g.setColor(WidgetPainter.panelColor);
		g.fillRect(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		BaseScreen.paintRings(g);

		int rowHeight = BaseScreen.lineHeight + 4;
		int width = 130;
		int height = 30 + this.areaNames.length * rowHeight;
		int x = Main.game.centerX - width / 2;
		int y = Main.game.centerY - height / 2;
		TextRenderer.medium.draw(g, Main.session.player.name, Main.game.centerX, y - 2 * TextRenderer.medium.height() - 8, 2);
		TextRenderer.medium.draw(g, "Tiền: " + Avatar.formatMoney(Main.session.player.getMoney()) + "$", Main.game.centerX, y - TextRenderer.medium.height() - 6, 2);
		WidgetPainter.drawListPanel(g, "Chọn khu vực", 0, 1, x, y, width, height, 90, 20);
		for (int i = 0; i < this.areaNames.length; i++)
		{
			int rowY = y + 24 + i * rowHeight;
			if (i == this.area)
			{
				WidgetPainter.fillBackground(g, x + 8, rowY, width - 16, rowHeight - 2);
				// The arrow before the chosen area (the up arrow turned to the right) moves 0 or 1 px.
				WidgetPainter.arrowUpSprite.drawFrame(0, x + 12 + this.arrowFrame / 4, rowY + (rowHeight - 11) / 2, 5, g);
			}
			TextRenderer.small.draw(g, this.areaNames[i], Main.game.centerX, rowY + (rowHeight - 2 - TextRenderer.small.height()) / 2, 2);
		}
		super.paint(g);
	}
}

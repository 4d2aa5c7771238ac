/*
 * Draws FriendList's rows as a dialog over the current screen and steps through them with keys 2
 * and 8. The chosen row lives in the owner's selectedIndex, so FriendList and this panel share it.
 * show and close only switch activeDialog. Each handleInput then keeps scroll so that the chosen
 * row stays in the rows that fit.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The panel FriendList draws its rows in: a dialog over the current screen (Main.game.activeDialog)
 * with a titled list, keys 2/8 to choose a row, "Chọn" for the row's menu and "Đóng".
 */
final class FriendListPanel extends MenuBar
{
	private FriendList owner;
	private String title;
	private Vector rows;
	/** 0 friends, 1 top players (numbered), 2 richest (numbered, with their money). */
	private int listType;
	private int scroll;
	/** Shown, or only stepped aside for the list's menu. */
	boolean open;

	FriendListPanel(FriendList owner)
	{
		this.owner = owner;
		this.centerCommand = new MenuItem("Chọn", new OptionsAction(owner));
		this.rightCommand = new MenuItem("Đóng", new CloseFriendListAction(owner));
	}

	/**
	 * selectedIndex is put back to 0 when the new rows are fewer than it. For example, index 7
	 * with 5 rows becomes 0. An empty list also gives 0.
	 */
	final void show(String title, Vector rows, int listType)
	{
		this.title = title;
		this.rows = rows;
		this.listType = listType;
		if (this.owner.selectedIndex >= rows.size())
			this.owner.selectedIndex = 0;
		this.open = true;
		Main.game.activeDialog = this;
	}

	/**
	 * The dialog is closed only while this panel is still the active one, so a menu or dialog
	 * shown over it stays open.
	 */
	final void close()
	{
		this.open = false;
		if (Main.game.activeDialog == this)
			Main.game.closeDialog();
	}

	/**
	 * This is the space left inside the 20 px margins once the title band is taken off. For
	 * example, a 320 px screen with 20 px lines gives (320 - 73) / 20 = 12 rows.
	 */
	private int visibleRows()
	{
		return (Main.game.screenHeight - 40 - 33) / BaseScreen.lineHeight;
	}

	/**
	 * Both keys wrap at the ends: with 5 rows, up from 0 gives 4 and down from 4 gives 0.
	 * Scrolling then follows, so with 12 visible rows, choosing row 12 sets scroll to 1.
	 */
	public final void handleInput()
	{
		int size = this.rows.size();
		if (Main.game.keys[2])
		{
			Main.game.keys[2] = false;
			if (size > 0)
				this.owner.selectedIndex = this.owner.selectedIndex > 0 ? this.owner.selectedIndex - 1 : size - 1;
		}
		else if (Main.game.keys[8])
		{
			Main.game.keys[8] = false;
			if (size > 0)
				this.owner.selectedIndex = this.owner.selectedIndex < size - 1 ? this.owner.selectedIndex + 1 : 0;
		}
		// The chosen row stays in view.
		if (this.owner.selectedIndex < this.scroll)
			this.scroll = this.owner.selectedIndex;
		if (this.owner.selectedIndex >= this.scroll + visibleRows())
			this.scroll = this.owner.selectedIndex - visibleRows() + 1;
		super.handleInput();
	}

	public final void paintCommands(Graphics g)
	{
		// The translation is undone so the panel draws in screen coordinates, whatever offset the
		// screen under it left.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		WidgetPainter.drawListPanel(g, this.title, 0, 1, 20, 20, Main.game.screenWidth - 40, Main.game.screenHeight - 40, 90, 20);
		int top = 25 + BaseScreen.lineHeight;
		if (this.rows.size() == 0)
		{
			TextRenderer.small.draw(g, "Danh sách trống.", Main.game.centerX, top + 2, 2);
		}
		else
		{
			// Rows are clipped to the list area, so a partly visible last row does not spill onto
			// the soft keys.
			g.setClip(25, top, Main.game.screenWidth - 50, visibleRows() * BaseScreen.lineHeight);
			for (int i = this.scroll; i < this.rows.size() && i < this.scroll + visibleRows(); i++)
			{
				int y = top + (i - this.scroll) * BaseScreen.lineHeight;
				if (i == this.owner.selectedIndex)
					WidgetPainter.fillBackground(g, 25, y, Main.game.screenWidth - 50, BaseScreen.lineHeight);
				Avatar player = (Avatar) this.rows.elementAt(i);
				// Top lists are numbered from 1, best first.
				String text = this.listType == 0 ? player.name : (i + 1) + ". " + player.name;
				TextRenderer.small.draw(g, text, 30, y + 3, 0);
				if (this.listType == 2)
					TextRenderer.small.draw(g, Avatar.formatMoney(player.getMoney()) + "$", Main.game.screenWidth - 30, y + 3, 1);
				if (this.listType == 1)
					TextRenderer.small.draw(g, player.levelInfo.score + " thắng", Main.game.screenWidth - 30, y + 3, 1);
				if (this.listType == 0)
				{
					// online (status 1) green, else grey
					g.setColor(player.status == 1 ? 0x33CC33 : 0x999999);
					g.fillArc(Main.game.screenWidth - 40, y + 5, 8, 8, 0, 360);
				}
			}
			g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		}
		super.paintCommands(g);
	}
}

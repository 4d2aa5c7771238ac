package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One tab of ChatScreen: a conversation (threadId is the other player's id), the inbox (-1) or a
 * friend request (-2). It keeps the wrapped lines, the soft keys and the unsent draft of the tab.
 * The view scrolls in fixed steps (ChatScreen.handleKeys); a scroll bar shows where it stands.
 */
public final class ConfirmDialog
{
	public String title;
	public int threadId;
	public MenuItem rightItem;
	public MenuItem fireItem;
	public String draft = "";
	public boolean showInput;
	public boolean blinking;
	/** Set while the view is being scrolled, which lights the thumb. */
	public boolean dirty;
	/** A question to answer rather than a conversation: its text is centred. */
	public boolean modal;
	public int blinkFrame;
	/** Scroll position: from one step (top) to the bottom end. */
	public int current;
	/** Pixels per scroll step. */
	public int step;
	/** Bottom end of the scroll position; 0 while the lines fit. */
	public int max;
	/** The scroll position in percent of the bottom end. */
	public int percent;
	/** Height of the view, and so of the scroll track. */
	public int base;
	/** Thumb length in percent of the track. */
	public int rate;
	/** Thumb offset in the track. */
	public int amount;
	private Vector lines = new Vector();

	public ConfirmDialog(String title, int threadId, MenuItem rightItem, MenuItem fireItem, boolean showInput)
	{
		this.title = title;
		this.threadId = threadId;
		this.rightItem = rightItem;
		this.fireItem = fireItem;
		this.showInput = showInput;
		this.step = 3;
		this.current = this.step;
		this.rate = 100;
		this.base = Main.game.screenHeight - (ChatScreen.marginY << 1) - 49;
	}

	private static int lineHeight()
	{
		return TextRenderer.small.height() + 2;
	}

	private static int viewWidth()
	{
		return Main.game.screenWidth - (ChatScreen.marginX << 1);
	}

	/**
	 * Adds a message. A view that was at the bottom follows it; one scrolled up stays where it
	 * is. Only the last 60 lines are kept.
	 */
	public final void append(String text)
	{
		boolean atBottom = this.max == 0 || this.current >= this.max;
		String[] wrapped = TextRenderer.small.wrap(text, viewWidth() - 16);
		for (int i = 0; i < wrapped.length; i++)
			this.lines.addElement(wrapped[i]);
		while (this.lines.size() > 60)
			this.lines.removeElementAt(0);
		int contentHeight = this.lines.size() * lineHeight() + 4;
		int overflow = contentHeight - this.base;
		if (overflow > 0)
		{
			// Rounded up to whole steps, so that scrolling ends exactly at both ends.
			overflow = (overflow + this.step - 1) / this.step * this.step;
			this.max = overflow + this.step;
			this.rate = this.base * 100 / contentHeight;
			if (atBottom || this.current > this.max)
				this.current = this.max;
		}
		else
		{
			this.max = 0;
			this.rate = 100;
			this.current = this.step;
		}
		this.percent = this.max > 0 ? this.current * 100 / this.max : 0;
		int remaining = this.base - this.base * this.rate / 100;
		this.amount = this.percent * remaining / 100;
	}

	/** The lines, drawn inside the clip ChatScreen sets (origin at the top of the view). */
	public final void paint(Graphics g)
	{
		int offset = this.max > 0 ? this.current - this.step : 0;
		int y = 2 - offset;
		int width = viewWidth();
		for (int i = 0; i < this.lines.size(); i++)
		{
			if (y + lineHeight() > 0 && y < this.base)
			{
				if (this.modal)
					TextRenderer.small.draw(g, (String) this.lines.elementAt(i), (width - 8) / 2, y, 2);
				else
					TextRenderer.small.draw(g, (String) this.lines.elementAt(i), 5, y, 0);
			}
			y += lineHeight();
		}
	}

	/** The scroll bar at the right edge, when the lines do not fit. */
	public final void paintContent(Graphics g)
	{
		if (this.max == 0)
			return;
		int x = viewWidth() - 7;
		int thumb = this.base * this.rate / 100;
		if (thumb < 6)
			thumb = 6;
		if (this.amount + thumb > this.base)
			thumb = this.base - this.amount;
		g.setColor(WidgetPainter.borderColor);
		g.fillRect(x, 0, 3, this.base);
		g.setColor(this.dirty ? 0xFFFFFF : WidgetPainter.panelColor);
		g.fillRect(x, this.amount, 3, thumb);
	}
}

package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One tab of ChatScreen: a conversation (threadId is the other player's id), the inbox (-1) or a
 * friend request (-2). It keeps the wrapped lines, the soft keys and the unsent draft of the tab.
 * The view scrolls in fixed steps (ChatScreen.handleKeys); a scroll bar shows where it stands.
 */
public final class ChatThread
{
	public String title;
	public int threadId;
	public MenuItem rightItem;
	public MenuItem fireItem;
	public String draft = "";
	public boolean showInput;
	public boolean blinking;
	/** Set while the view is being scrolled, which lights the thumb. */
	public boolean scrolling;
	/** A question to answer rather than a conversation: its text is centred. */
	public boolean modal;
	public int blinkFrame;
	/** Scroll position: from one step (top) to the bottom end. */
	public int scrollPos;
	/** Pixels per scroll step. */
	public int scrollStep;
	/** Bottom end of the scroll position; 0 while the lines fit. */
	public int scrollMax;
	/** The scroll position in percent of the bottom end. */
	public int scrollPercent;
	/** Height of the view, and so of the scroll track. */
	public int viewHeight;
	/** Thumb length in percent of the track. */
	public int thumbPercent;
	/** Thumb offset in the track. */
	public int thumbOffset;
	private Vector lines = new Vector();

	public ChatThread(String title, int threadId, MenuItem rightItem, MenuItem fireItem, boolean showInput)
	{
		this.title = title;
		this.threadId = threadId;
		this.rightItem = rightItem;
		this.fireItem = fireItem;
		this.showInput = showInput;
		this.scrollStep = 3;
		this.scrollPos = this.scrollStep;
		this.thumbPercent = 100;
		this.viewHeight = Main.game.screenHeight - (ChatScreen.marginY << 1) - 49;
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
		boolean atBottom = this.scrollMax == 0 || this.scrollPos >= this.scrollMax;
		String[] wrapped = TextRenderer.small.wrap(text, viewWidth() - 16);
		for (int i = 0; i < wrapped.length; i++)
			this.lines.addElement(wrapped[i]);
		while (this.lines.size() > 60)
			this.lines.removeElementAt(0);
		int contentHeight = this.lines.size() * lineHeight() + 4;
		int overflow = contentHeight - this.viewHeight;
		if (overflow > 0)
		{
			// Rounded up to whole steps, so that scrolling ends exactly at both ends.
			overflow = (overflow + this.scrollStep - 1) / this.scrollStep * this.scrollStep;
			this.scrollMax = overflow + this.scrollStep;
			this.thumbPercent = this.viewHeight * 100 / contentHeight;
			if (atBottom || this.scrollPos > this.scrollMax)
				this.scrollPos = this.scrollMax;
		}
		else
		{
			this.scrollMax = 0;
			this.thumbPercent = 100;
			this.scrollPos = this.scrollStep;
		}
		this.scrollPercent = this.scrollMax > 0 ? this.scrollPos * 100 / this.scrollMax : 0;
		int remaining = this.viewHeight - this.viewHeight * this.thumbPercent / 100;
		this.thumbOffset = this.scrollPercent * remaining / 100;
	}

	/** The lines, drawn inside the clip ChatScreen sets (origin at the top of the view). */
	public final void paint(Graphics g)
	{
		int offset = this.scrollMax > 0 ? this.scrollPos - this.scrollStep : 0;
		int y = 2 - offset;
		int width = viewWidth();
		for (int i = 0; i < this.lines.size(); i++)
		{
			if (y + lineHeight() > 0 && y < this.viewHeight)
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
	public final void paintScrollBar(Graphics g)
	{
		if (this.scrollMax == 0)
			return;
		int x = viewWidth() - 7;
		int thumb = this.viewHeight * this.thumbPercent / 100;
		if (thumb < 6)
			thumb = 6;
		if (this.thumbOffset + thumb > this.viewHeight)
			thumb = this.viewHeight - this.thumbOffset;
		g.setColor(WidgetPainter.borderColor);
		g.fillRect(x, 0, 3, this.viewHeight);
		g.setColor(this.scrolling ? 0xFFFFFF : WidgetPainter.panelColor);
		g.fillRect(x, this.thumbOffset, 3, thumb);
	}
}

package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Chat line overlay: the server's chat lines (-8) run one after another across a strip near the
 * top of the screen. It takes itself out of Main.game.overlays once every line has gone by.
 */
public final class RunningLine extends Overlay
{
	private static RunningLine instance;
	private Vector messages = new Vector();
	/** Left edge of the running line. */
	private int textX;

	public static RunningLine getInstance()
	{
		if (instance == null)
			instance = new RunningLine();
		return instance;
	}

	public final void addMessage(String text)
	{
		// At most ten lines wait; the oldest waiting one gives way (the running one is kept).
		if (this.messages.size() >= 10)
			this.messages.removeElementAt(1);
		this.messages.addElement(text);
		if (this.messages.size() == 1)
			this.textX = Main.game.screenWidth;
	}

	public final void update()
	{
		if (this.messages.size() == 0)
		{
			Main.game.overlays.removeElement(this);
			return;
		}
		this.textX -= 3;
		// A line that has left the screen on the left makes room for the next one.
		if (this.textX + TextRenderer.medium.stringWidth((String) this.messages.elementAt(0)) < 0)
		{
			this.messages.removeElementAt(0);
			this.textX = Main.game.screenWidth;
		}
	}

	public final void paint(Graphics g)
	{
		if (this.messages.size() == 0)
			return;
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
		int top = TextRenderer.medium.height() + 6;
		int height = TextRenderer.medium.height() + 4;
		g.setColor(WidgetPainter.panelColor);
		g.fillRect(0, top, Main.game.screenWidth, height);
		g.setColor(WidgetPainter.borderColor);
		g.fillRect(0, top + height, Main.game.screenWidth, 1);
		TextRenderer.medium.draw(g, (String) this.messages.elementAt(0), this.textX, top + 2, 0);
	}
}

package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws text with a phone system font in one colour, optionally with a one-pixel outline. A run
 * written "#...$" is drawn in the highlight colour; the markers are not drawn. Anchors: 0 left,
 * 1 right, 2 centre; y is the top of the text.
 */
public final class TextRenderer {

	/** Plain black text, for panels, lists and boxes. */
	public static final TextRenderer small = new TextRenderer(Font.STYLE_PLAIN, 0x000000, -1, 0xC00000);
	/** Bold black text, for the message lines of a prompt. */
	public static final TextRenderer bold = new TextRenderer(Font.STYLE_BOLD, 0x000000, -1, 0xC00000);
	/** Bold white text with a dark outline, readable over the scene: soft keys, titles, labels. */
	public static final TextRenderer medium = new TextRenderer(Font.STYLE_BOLD, 0xFFFFFF, 0x202020, 0xFFE020);

	private final Font font;
	private final int color;
	private final int outline;
	private final int highlight;

	private TextRenderer(int style, int color, int outline, int highlight) {
		this.font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
		this.color = color;
		this.outline = outline;
		this.highlight = highlight;
	}

	public int height() {
		return font.getHeight();
	}

	/** Width of the text as drawn, markers left out. */
	public int stringWidth(String text) {
		if (text == null) return 0;
		return font.stringWidth(visible(text));
	}

	public void draw(Graphics g, String text, int x, int y, int anchor) {
		if (text == null || text.length() == 0) return;
		if (anchor == 1) x -= stringWidth(text);
		else if (anchor == 2) x -= stringWidth(text) / 2;
		g.setFont(font);
		int start = 0;
		boolean lit = false;
		int n = text.length();
		for (int i = 0; i < n; i++) {
			char c = text.charAt(i);
			if ((c == '#' && !lit && text.indexOf('$', i + 1) >= 0) || (c == '$' && lit)) {
				x = drawRun(g, text.substring(start, i), x, y, lit);
				lit = c == '#';
				start = i + 1;
			}
		}
		drawRun(g, text.substring(start), x, y, lit);
	}

	private int drawRun(Graphics g, String run, int x, int y, boolean lit) {
		if (run.length() == 0) return x;
		int anchor = Graphics.TOP | Graphics.LEFT;
		if (outline >= 0) {
			g.setColor(outline);
			g.drawString(run, x - 1, y, anchor);
			g.drawString(run, x + 1, y, anchor);
			g.drawString(run, x, y - 1, anchor);
			g.drawString(run, x, y + 1, anchor);
		}
		g.setColor(lit ? highlight : color);
		g.drawString(run, x, y, anchor);
		return x + font.stringWidth(run);
	}

	/** The text without its highlight markers, following the same rules as draw. */
	private static String visible(String text) {
		if (text.indexOf('#') < 0) return text;
		StringBuffer sb = new StringBuffer();
		boolean lit = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c == '#' && !lit && text.indexOf('$', i + 1) >= 0) || (c == '$' && lit)) {
				lit = c == '#';
				continue;
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Breaks the text into lines no wider than width, at spaces and at '\n'; a word wider than a
	 * line is cut between characters.
	 */
	public String[] wrap(String text, int width) {
		Vector lines = new Vector();
		if (text == null) text = "";
		int start = 0;
		while (true) {
			int nl = text.indexOf('\n', start);
			wrapParagraph(nl < 0 ? text.substring(start) : text.substring(start, nl), width, lines);
			if (nl < 0) break;
			start = nl + 1;
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	private void wrapParagraph(String text, int width, Vector lines) {
		String line = "";
		int i = 0;
		int n = text.length();
		while (i < n) {
			int end = text.indexOf(' ', i);
			if (end < 0) end = n;
			String word = text.substring(i, end);
			String tried = line.length() == 0 ? word : line + " " + word;
			if (stringWidth(tried) <= width) {
				line = tried;
			} else {
				if (line.length() > 0) lines.addElement(line);
				line = "";
				// A word longer than the line is cut into pieces that fit.
				while (stringWidth(word) > width && word.length() > 1) {
					int k = word.length() - 1;
					while (k > 1 && stringWidth(word.substring(0, k)) > width) k--;
					lines.addElement(word.substring(0, k));
					word = word.substring(k);
				}
				line = word;
			}
			i = end + 1;
		}
		lines.addElement(line);
	}
}

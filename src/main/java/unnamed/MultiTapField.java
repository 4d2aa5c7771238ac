package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * One-line text field typed on the phone keypad by multi-tap: repeated presses of a key within a
 * second step through its letters, another key or the timeout keeps the letter. Input modes: 0
 * any text, 1 digits only, 2 password (shown as '*'), 3 account (lower-case letters and digits).
 * actionItem is the field's soft key: "Xóa" deletes the last character; on an empty field it is
 * "Nhập" and opens the phone's own editor.
 */
public class MultiTapField implements CommandListener {

	private static final String[] LETTERS = { " 0", ".,?!-'\"1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9" };
	private static final String[] ACCOUNT_LETTERS = { "0", "1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9" };
	private static final long TAP_TIMEOUT = 1000L;
	private static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public int x, y, width, height;
	public boolean focused;
	/** Shown greyed in the empty field. */
	public String label = "";
	public MenuItem actionItem;

	private StringBuffer text = new StringBuffer();
	private int inputMode;
	private int maxLength = 40;
	private String title = "";
	/** The key of the letter still being chosen, or -1. */
	private int tapKey = -1;
	private int tapIndex;
	private long tapTime;
	private int blink;
	private final Action eraseAction;
	private final Action editAction;
	private TextBox editor;
	private Command okCommand, cancelCommand;

	public MultiTapField() {
		eraseAction = new DeleteCharAction(this);
		editAction = new OpenEditorAction(this);
		actionItem = new MenuItem("Nhập", editAction);
	}

	public String getText() {
		return text.toString();
	}

	public void setText(String s) {
		tapKey = -1;
		text.setLength(0);
		if (s != null) text.append(s.length() > maxLength ? s.substring(0, maxLength) : s);
		updateItem();
	}

	/** Sets the kind of entry; the field starts empty again. */
	public void setInputMode(int mode) {
		inputMode = mode;
		setText("");
	}

	public void setMaxLength(int n) {
		maxLength = n;
		if (text.length() > n) text.setLength(n);
	}

	public void setTitle(String s) {
		title = s == null ? "" : s;
	}

	/** Takes a key code of the canvas: '0'..'9', '*', '#' type, -8 (clear) deletes. */
	public void handleKey(int keyCode) {
		if (keyCode == -8) {
			deleteChar();
			return;
		}
		long now = System.currentTimeMillis();
		if (keyCode >= '0' && keyCode <= '9') {
			int digit = keyCode - '0';
			if (inputMode == 1) {
				tapKey = -1;
				insert((char) keyCode);
				return;
			}
			String letters = inputMode >= 2 ? ACCOUNT_LETTERS[digit] : LETTERS[digit];
			if (tapKey == keyCode && now - tapTime < TAP_TIMEOUT && letters.length() > 1) {
				// Next letter of the same key replaces the one being chosen.
				tapIndex = (tapIndex + 1) % letters.length();
				text.setCharAt(text.length() - 1, letters.charAt(tapIndex));
				tapTime = now;
			} else {
				tapKey = -1;
				if (insert(letters.charAt(0)) && letters.length() > 1) {
					tapKey = keyCode;
					tapIndex = 0;
					tapTime = now;
				}
			}
			blink = 0;
		} else if ((keyCode == '*' || keyCode == '#') && inputMode == 0) {
			tapKey = -1;
			insert((char) keyCode);
		}
	}

	private boolean insert(char c) {
		if (text.length() >= maxLength) return false;
		text.append(c);
		updateItem();
		return true;
	}

	/** Removes the last character. */
	void deleteChar() {
		tapKey = -1;
		if (text.length() > 0) text.setLength(text.length() - 1);
		updateItem();
	}

	private void updateItem() {
		if (text.length() > 0) {
			actionItem.label = "Xóa";
			actionItem.action = eraseAction;
		} else {
			actionItem.label = "Nhập";
			actionItem.action = editAction;
		}
	}

	/** Once a frame: keeps a letter when its key was not pressed again in time, blinks the caret. */
	public void update() {
		if (tapKey != -1 && System.currentTimeMillis() - tapTime >= TAP_TIMEOUT) tapKey = -1;
		blink++;
		if (blink >= 12) blink = 0;
		updateItem();
	}

	public void paint(Graphics g) {
		g.setColor(focused ? 0xFFFFFF : 0xE8E8E8);
		g.fillRect(x, y, width, height);
		g.setColor(focused ? 0x1060C0 : 0x808080);
		g.drawRect(x, y, width - 1, height - 1);
		String shown = text.toString();
		if (inputMode == 2) {
			// Masked, except the letter still being chosen.
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < shown.length(); i++) {
				sb.append(tapKey != -1 && i == shown.length() - 1 ? shown.charAt(i) : '*');
			}
			shown = sb.toString();
		}
		int ty = y + (height - FONT.getHeight()) / 2;
		// Only the end of a long text is shown, so the caret stays in the box.
		while (shown.length() > 0 && FONT.stringWidth(shown) > width - 6) shown = shown.substring(1);
		g.setClip(x + 1, y + 1, width - 2, height - 2);
		g.setFont(FONT);
		if (shown.length() == 0 && !focused && label != null) {
			g.setColor(0x909090);
			g.drawString(label, x + 3, ty, Graphics.TOP | Graphics.LEFT);
		}
		g.setColor(0);
		g.drawString(shown, x + 3, ty, Graphics.TOP | Graphics.LEFT);
		if (focused) {
			int cx = x + 3 + FONT.stringWidth(shown);
			if (tapKey != -1 && shown.length() > 0) {
				// Underlines the letter being chosen.
				int w = FONT.charWidth(shown.charAt(shown.length() - 1));
				g.setColor(0x1060C0);
				g.fillRect(cx - w, ty + FONT.getHeight() - 1, w, 1);
			} else if (blink < 6) {
				g.fillRect(cx, ty, 1, FONT.getHeight());
			}
		}
	}

	/** Opens the phone's own text editor on this field; OK writes its text back. */
	public void open() {
		int constraints = TextField.ANY;
		if (inputMode == 1) constraints = TextField.NUMERIC;
		else if (inputMode == 2) constraints = TextField.PASSWORD;
		String current = text.toString();
		if (inputMode == 1 && !isDigits(current)) current = "";
		editor = new TextBox(title.length() > 0 ? title : (label != null && label.length() > 0 ? label : "Nhập"), current, Math.max(maxLength, current.length()), constraints);
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Hủy", Command.BACK, 2);
		editor.addCommand(okCommand);
		editor.addCommand(cancelCommand);
		editor.setCommandListener(this);
		Display.getDisplay(Main.session.midlet).setCurrent(editor);
	}

	private static boolean isDigits(String s) {
		for (int i = 0; i < s.length(); i++) if (s.charAt(i) < '0' || s.charAt(i) > '9') return false;
		return true;
	}

	public void commandAction(Command c, Displayable d) {
		if (d != editor) return;
		if (c == okCommand) {
			String s = editor.getString();
			if (inputMode == 3) s = s.toLowerCase();
			setText(s);
		}
		editor = null;
		Main.game.clearKeys();
		Display.getDisplay(Main.session.midlet).setCurrent((Displayable) Main.game.canvas);
	}
}

package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The chat line of a screen: the first keypad key typed opens it over the screen (it adds itself
 * to the overlays), and while it is active its soft keys replace the screen's (see BaseScreen).
 * "Gửi" hands the text to the screen's TextListener, "Đóng" drops it.
 */
public final class InputScreen extends Overlay {
	private static InputScreen instance;

	public boolean active;
	public MenuItem leftItem, rightItem, fireItem;
	public MultiTapField textField;
	private TextListener target;

	public static InputScreen getInstance() {
		if (instance == null) instance = new InputScreen();
		return instance;
	}

	private InputScreen() {
		textField = new MultiTapField();
		textField.focused = true;
		textField.setMaxLength(60);
		textField.setTitle("Chat");
		leftItem = new MenuItem("Đóng", new ClearInputAction(this));
		rightItem = new MenuItem("Gửi", new SendInputAction(this));
		fireItem = textField.actionItem;
	}

	/** A key typed on the screen: a keypad key opens the line, and the line takes the key. */
	public void apply(int keyCode, TextListener target) {
		if (!active) {
			if (!(keyCode >= '0' && keyCode <= '9' || keyCode == '*' || keyCode == '#')) return;
			active = true;
			this.target = target;
			textField.setText("");
			if (!Main.game.overlays.contains(this)) Main.game.overlays.addElement(this);
		}
		textField.handleKey(keyCode);
	}

	/** Closes the line and gives its text to the listener. */
	void send() {
		String text = textField.getText();
		textField.setText("");
		active = false;
		if (target != null) target.onMessage(text);
	}

	public void update() {
		if (!active) {
			Main.game.overlays.removeElement(this);
			return;
		}
		textField.update();
	}

	public void paint(Graphics g) {
		if (!active) return;
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		textField.x = 4;
		textField.width = Main.game.screenWidth - 8;
		textField.height = BaseScreen.lineHeight + 2;
		textField.y = Main.game.screenHeight - TextRenderer.small.height() - textField.height - 14;
		textField.paint(g);
		g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
	}
}

package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// Word-wrapped prompt over a one-line text field, with "Đóng" and "OK" softkeys.
public final class MessageDialog extends MenuBar {

    private Action okAction;
    private Action closeAction;
    public MultiTapField textField;
    private String[] lines;

    static {
        CalraRel.classLoaded("ne");
    }

    public MessageDialog() {
        this.textField = new MultiTapField();

        // Geometry is read from the screen size once, at construction; the field does not follow
        // later size changes.
        this.textField.x = Main.game.centerX - 40;
        this.textField.y = Main.game.screenHeight - 48;
        this.textField.width = 80;
        this.textField.height = BaseScreen.lineHeight + 2;
        this.textField.focused = true;

        // The right softkey is the text field's own item ("Xóa" or "Nhập").
        this.rightCommand = this.textField.actionItem;
    }

    public final void showPrompt(String text, Action okAction, Action closeAction, int inputMode) {

        this.textField.setTitle("");
        this.textField.setInputMode(inputMode);
        // Text wraps 40 px narrower than the view width.
        this.lines = TextRenderer.small.wrap(text, Main.game.screenWidth - 40);
        this.okAction = okAction;
        this.closeAction = closeAction;

        // Commands are rebuilt on each call, so actions from an earlier message never carry over.
        this.leftCommand = new MenuItem("Đóng", this.closeAction);
        this.centerCommand = new MenuItem("OK", this.okAction);
    }

    public final void paintCommands(Graphics g) {
        WidgetPainter.drawBox(g, Main.game.centerX - 55, Main.game.screenHeight - 87, 110, 69);

        int midX = Main.game.centerX;
        // Raises the text by half the line count times line height: 4 lines at height 12 move it
        // up 24. lines is null until showMessage runs.
        int topY = (Main.game.screenHeight - 35) - 50 - (this.lines.length >> 1) * TextRenderer.small.height();

        for (int i = 0; i < this.lines.length; i++) {

            TextRenderer.small.draw(g, this.lines[i], midX, 15 + topY, 2);
            topY += TextRenderer.small.height();
        }

        this.textField.paint(g);
        super.paintCommands(g);
    }

    public final void handleKey(int keyCode) {
        // The text field sees the key before the superclass does.
        this.textField.handleKey(keyCode);
        super.handleKey(keyCode);
    }

    public final void handleInput() {
        // The text field updates (letter timeout, caret) before the superclass handles the input.
        this.textField.update();
        super.handleInput();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ne");
    }

    public static void staticSuperCleaningRoutine() {}
}

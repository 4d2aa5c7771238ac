package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Login screen
 */
public final class LoginScreen extends BaseScreen {

    /**
     * Ô nhập tài khoản
     */
    public MultiTapField accountField;


    /**
     * Ô nhập mật khẩu
     */
    public MultiTapField passwordField;


    /**
     * Ô xác nhận mật khẩu
     */
    public MultiTapField confirmField;


    /**
     * ô đang chọn: 0 tài khoản, 1 mật khẩu, 2 ghi nhớ (hoặc xác nhận khi đăng ký)
     */
    int selectedRow;


    /**
     * Tọa độ x của các ô nhập liệu
     */
    private int fieldX;


    /**
     * độ rộng của khu vực nhập liệu
     */
    private int fieldWidth;


    /**
     * tọa độ y của logo
     */
    private int logoY;


    /**
     * target y
     */
    private int logoTargetY;


    /**
     * checkbox ghi nhớ mật khẩu
     */
    private SpriteStrip checkBox = new SpriteStrip(GameUtils.loadImage("/map/check.png"), 12, 12);


    /**
     * ghi nhớ mật khẩu
     */
    MenuItem rememberCommand;


    /**
     * đăng nhập
     */
    MenuItem loginCommand;


    /**
     * mục "Đăng ký" của menu
     */
    MenuItem registerItem;


    /**
     * đóng
     */
    private MenuItem closeCommand;


    /**
     * đăng ký
     */
    private MenuItem registerCommand;


    /**
     * có ghi nhớ ?
     */
    boolean rememberPassword;


    /**
     * time action
     */
    private long lastActionTime = 0L;


    /**
     * menu chức năng
     */
    MenuItem menuCommand;


    /**
     * chế độ đăng ký
     */
    boolean registerMode = false;


    /**
     * up key press counter
     */
    private int upPressCount = 0;

    static {
        CalraRel.classLoaded("qh");
    }


    public final void onShow() {
        logoY = -50;
        slideOut();
        WorldMap.actors.removeAllElements();
        WorldMap.mapObjects.removeAllElements();
        super.onShow();
        Main.game.world.load(1);
        this.lastActionTime = System.currentTimeMillis();
    }


    /**
     * Constructor
     */
    public LoginScreen() {
        // init option menu
        menuCommand = new MenuItem("Menu", new RegisterMenuAction(this));

        // init logo
        try {
            BaseScreen.logoImage = CalraRel.createImage("/logo.png", "qh");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // calculate form center
        if (Main.game.screenHeight > 200) {
            this.logoTargetY = Main.game.centerY - 80;
        } else {
            this.logoTargetY = Main.game.centerY - 65;
        }
        this.logoY = -50;

        // widthField = current screen width - 30
        this.fieldWidth = Main.game.screenWidth - 30;

        // min with
        if (this.fieldWidth < 70) {
            this.fieldWidth = 70;
        }
        // max width
        if (this.fieldWidth > 99) {
            this.fieldWidth = 99;
        }

        // calculate field x
        this.fieldX = ((Main.game.screenWidth - this.fieldWidth) >> 1) + 29;
        if (Main.game.screenWidth <= 128) {
            this.fieldWidth = 80;
            fieldX = ((Main.game.screenWidth - this.fieldWidth) >> 1) + 20;
        }

        // create field username
        accountField = new MultiTapField();
        accountField.y = Main.game.centerY - lineHeight - 10;
        accountField.width = fieldWidth;
        accountField.height = lineHeight + 2;
        accountField.focused = true;
        accountField.label = "";
        accountField.setInputMode(3);
        // create field password
        passwordField = new MultiTapField();
        passwordField.y = Main.game.centerY + 4;
        passwordField.width = fieldWidth;
        passwordField.height = lineHeight + 2;
        passwordField.focused = false;
        passwordField.label = "";
        passwordField.setInputMode(2);
        // confirm password
        confirmField = new MultiTapField();
        confirmField.y = Main.game.centerY + 36;
        confirmField.x = Main.game.centerX;
        confirmField.width = fieldWidth;
        confirmField.height = lineHeight + 2;
        confirmField.focused = false;
        confirmField.label = "";
        confirmField.setInputMode(2);

        // load saved account
        accountField.setText(GameUtils.loadString("caroun"));
        passwordField.setText(GameUtils.loadString("caropass"));

        // load remember flag
        int checkValue = GameUtils.loadByte("check");
        if (checkValue == 0) {
            this.rememberPassword = true;
        } else {
            this.rememberPassword = false;
        }

        // move fields off screen
        slideOut();

        // get ready
        this.selectedRow = 0;

        // command
        loginCommand = new MenuItem(Main.game.screenWidth > 200 ? "\u0110\u0103ng nh\u1eadp" : "\u0110.Nh\u1eadp", new SubmitLoginAction(this));
        rememberCommand = new MenuItem("Nh\u1edb", new ToggleLabelAction(this));
        if (rememberPassword) rememberCommand.label = "B\u1ecf";
        closeCommand = new MenuItem("\u0110\u00f3ng", new ResetStateAction(this));
        registerCommand = new MenuItem("\u0110\u0103ng k\u00fd", new SubmitRegisterAction(this));

        leftItem = menuCommand;
        fireItem = accountField.actionItem;
    }


    /**
     * chế độ đăng ký
     */
    protected final void switchToRegister() {
        // cho giữ con trỏ trong confirm
        selectedRow = 2;
        accountField.focused = false;
        passwordField.focused = false;
        confirmField.focused = true;
        fireItem = confirmField.actionItem;

        registerMode = true;
        leftItem = closeCommand;
        rightItem = registerCommand;

        accountField.x = (fieldX * 3);
        passwordField.x = (fieldX * 3);
        confirmField.x = (fieldX * 3);
    }


    /**
     * Thực hiện tác vụ đăng ký
     * go register
     */
    protected final void submitRegister() {
        String userName = accountField.getText().toLowerCase().trim();
        String password = passwordField.getText();
        String confirm = confirmField.getText();

        if (userName.equals("")) {
            Main.game.showMessage("Vui l\u00f2ng nh\u1eadp Game ID mu\u1ed1n \u0111\u0103ng k\u00fd v\u00e0o \u00f4 tr\u00ean.");
        } else if (password.equals("")) {
            Vector commands = new Vector();
            commands.addElement(new MenuItem("OK", new FocusPasswordAction(this)));
            Main.game.showDialog("B\u1ea1n ph\u1ea3i nh\u1eadp password \u0111\u0103ng k\u00fd.", commands);
        } else if (confirm.equals("")) {
            // go confirm state
            Main.game.showMessage("H\u00e3y nh\u1eadp l\u1ea1i password. ");
            this.selectedRow = 2;
            accountField.focused = false;
            passwordField.focused = false;
            confirmField.focused = true;
            fireItem = confirmField.actionItem;
        } else if (!password.equals(confirm)) {
            Main.game.showMessage("Password kh\u00f4ng kh\u1edbp nhau. ");
            this.selectedRow = 2;
            accountField.focused = false;
            passwordField.focused = false;
            confirmField.focused = true;
            fireItem = confirmField.actionItem;
            // clean confirm field
            confirmField.setText("");
        } else {
            this.lastActionTime = System.currentTimeMillis();
            Vector commands = new Vector();

            // item
            commands.addElement(new MenuItem("\u0110\u1ed3ng \u00fd", new RegisterAction(this)));

            // item
            commands.addElement(new MenuItem("Xem \u0111i\u1ec1u kho\u1ea3n", new TermsLink(this)));

            // item
            commands.addElement(new MenuItem("Kh\u00f4ng \u0111\u1ed3ng \u00fd", new DeclineTermsAction(this)));

            // show menu
            Main.game.showDialog("B\u1ea1n ph\u1ea3i ch\u1ea5p nh\u1eadn \u0111i\u1ec1u kho\u1ea3n c\u1ee7a game tr\u01b0\u1edbc khi \u0111\u0103ng k\u00fd", commands);
        }
    }


    /**
     * Thực hiện tác vụ đăng nhập
     * go login
     */
    protected final void submitLogin() {
        String userName = accountField.getText().toLowerCase().trim();
        String password = passwordField.getText();

        // not enter username yet
        if (userName.equals("")) {
            return;
        }

        // no password yet: move to password field
        if (password.equals("")) {
            selectedRow = 1;
            accountField.focused = false;
            passwordField.focused = true;

            // active password field
            fireItem = passwordField.actionItem;
        } else {

            // print info
            Main.game.showLoading("\u0110ang \u0111\u0103ng nh\u1eadp...");

            this.lastActionTime = System.currentTimeMillis();

            Main.game.prepareLogin();

            // send account
            NetworkSender.getInstance().sendLogin(accountField.getText().toLowerCase(), passwordField.getText(), "1.2");
        }
    }


    public final void updateLogic() {
        // long check timeout ~ if >5minute will release
        if (((System.currentTimeMillis() - this.lastActionTime) / 1000L) > 300L) {
            this.lastActionTime = System.currentTimeMillis();
            Main.session.midlet.notifyDestroyed();
        }

        // transitions
        if (accountField.x != fieldX) {
            accountField.x += (fieldX - accountField.x) >> 1;
        }
        if (passwordField.x != fieldX) {
            passwordField.x += (fieldX - passwordField.x) >> 1;
        }
        if (confirmField.x != fieldX) {
            confirmField.x += (fieldX - confirmField.x) >> 1;
        }

        // run edit box
        accountField.update();
        passwordField.update();
        confirmField.update();

        // slide form
        if (this.logoTargetY != this.logoY) {
            this.logoY += (this.logoTargetY - this.logoY) >> 1;
        }

        // check state screen to show option menu
        if (!registerMode) {
            // remember password
            if (selectedRow == 2) {
                rightItem = rememberCommand;
            } else {
                rightItem = loginCommand;
            }
        }
    }


    /**
     * Handle index
     */
    public final void onItemSelected(int index) {
        // check username state
        if (selectedRow == 0) {
            accountField.handleKey(index);
        } else if (selectedRow == 1) {
            passwordField.handleKey(index);
        } else if (registerMode) {
            confirmField.handleKey(index);
        }
        super.onItemSelected(index);
    }


    /**
     * Paint form
     */
    public final void paint(Graphics graphics) {
        // draw background
        Main.game.world.paint(graphics);
        Main.game.world.paintObjects(graphics);
        Main.game.world.paintFront(graphics);

        // select position logo
        int logoRaise = 0;
        if (Main.game.screenWidth < 200) {
            logoRaise = 10;
        }

        // draw logo
        graphics.drawImage(BaseScreen.logoImage, Main.game.centerX, this.logoY - logoRaise, 3);

        // no dialog shown
        if (Main.game.activeDialog == null) {
            // draw form box
            WidgetPainter.drawBox(graphics, accountField.x - 70, accountField.y - 20, accountField.width + 86, Main.game.centerY + 94 - accountField.y);

            // render username field
            accountField.paint(graphics);

            // fix clip area
            graphics.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);

            // draw labels
            TextRenderer.small.draw(graphics, "T\u00e0i kho\u1ea3n:", accountField.x - 60, accountField.y + 4, 0);
            TextRenderer.small.draw(graphics, "M\u1eadt kh\u1ea9u:", passwordField.x - 57, passwordField.y + 4, 0);

            // not in register state
            if (!registerMode) {
                if (Main.game.screenWidth > 200) {
                    drawRememberOption(graphics, passwordField.x - 40, Main.game.centerY + 36);
                } else {
                    drawRememberOption(graphics, passwordField.x - 29, Main.game.centerY + 40);
                }
            } else {
                // render confirm field
                confirmField.paint(graphics);

                // fix clip area
                graphics.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);

                // confirm labels
                TextRenderer.small.draw(graphics, "Nh\u1eadp l\u1ea1i", confirmField.x - 56, confirmField.y - 2, 0);
                TextRenderer.small.draw(graphics, "m\u1eadt kh\u1ea9u:", confirmField.x - 56, confirmField.y + 10, 0);
            }

            // render password field
            passwordField.paint(graphics);
        }
        super.paint(graphics);
    }


    /**
     * draw remember option
     */
    private void drawRememberOption(Graphics graphics, int x, int y) {
        // draw uncheck
        int frame = 0;
        if (selectedRow == 2) {
            frame = 1;
        }
        checkBox.drawFrame(frame, x, y, 0, graphics);

        // draw check if needful
        if (rememberPassword) {
            checkBox.drawFrame(2, x, y, 0, graphics);
        }

        // label
        TextRenderer.small.draw(graphics, "Nh\u1edb m\u1eadt kh\u1ea9u", x + 15, y, 0);
    }


    /**
     * handle events of form login
     */
    public final void handleKeys() {
        // key 2
        if (Main.game.keys[2]) {
            // count up presses
            this.upPressCount++;
            if (this.upPressCount >= 52) {
                this.upPressCount = 0;
            }

            // on change tab state
            if (selectedRow > 0) {
                selectedRow--;
            } else {
                selectedRow = 2;
            }
        }

        // key 8
        if (Main.game.keys[8]) {
            // on change tab state
            if (selectedRow < 2) {
                selectedRow++;
            } else {
                selectedRow = 0;
            }
        }

        // change tab
        if (Main.game.keys[2] || Main.game.keys[8]) {
            Main.game.clearKeys();

            if (selectedRow == 0) {
                accountField.focused = true;
                passwordField.focused = false;
                confirmField.focused = false;
                fireItem = accountField.actionItem;
            } else if (selectedRow == 1) {
                accountField.focused = false;
                passwordField.focused = true;
                confirmField.focused = false;
                fireItem = passwordField.actionItem;
            } else {
                // on confirm state
                accountField.focused = false;
                passwordField.focused = false;
                fireItem = passwordField.actionItem;
                if (registerMode) {
                    // active
                    confirmField.focused = true;
                    fireItem = confirmField.actionItem;
                }
            }
        }

        super.handleKeys();
    }


    /**
     * Khu vực nhập liệu trượt về phía bên trái
     * màn hình
     */
    public final void slideOut() {
        accountField.x = (-fieldX);
        passwordField.x = (-fieldX);
        confirmField.x = (-fieldX);
    }


    /**
     * luu mat khau
     */
    public final void onLoggedIn() {
        if (rememberPassword) {
            // save username
            GameUtils.saveString("caroun", Main.game.loginScreen.accountField.getText());
            // save password
            GameUtils.saveString("caropass", Main.game.loginScreen.passwordField.getText());
            // save value
            GameUtils.saveByte("check", 0);
        } else {
            // save username
            GameUtils.saveString("caroun", "");
            // save password
            GameUtils.saveString("caropass", "");
            // save value
            GameUtils.saveByte("check", 1);
        }
    }


    /**
     * Logs out: drops the session's player and its data, then shows this screen.
     */
    public final void logout() {
        Main.session.staticClinitSuperClone(); // a new player and profile
        // and none of the last account's messages
        Main.game.messageScreen = new ChatScreen();
        Main.game.overlays.removeElement(Main.game.unreadBadge);
        Main.game.unreadBadge.unreadCount = 0;
        FriendList.friends = null;
        onShow();
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qh");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

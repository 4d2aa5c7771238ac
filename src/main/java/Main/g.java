package Main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import unnamed.Action;
import unnamed.AvatarStore;
import unnamed.BaseScreen;
import unnamed.ChatScreen;
import unnamed.ChoiceMenu;
import unnamed.FarmData;
import unnamed.FloatingText;
import unnamed.LoginScreen;
import unnamed.MenuBar;
import unnamed.MenuItem;
import unnamed.MessageDialog;
import unnamed.ParkScreen;
import unnamed.ResultScreen;
import unnamed.SelectionMenu;
import unnamed.SplashScreen;
import unnamed.UnreadBadge;
import unnamed.Widget2;
import unnamed.WorldMap;

/**
 * The game and UI state: screen size, keys, the current screen and dialog, the shared menus and
 * the dialog helpers.
 */
public class g {
    public static a canvas;
    // The screen size under the names its readers use; all are set together in setSize.
    public static int screenWidth, width, viewWidth, screenHeight, height, panelTop;
    public static int centerX, screenCenterX, halfWidth, rightX, margin, marginX;
    public static int centerY, screenCenterY, viewAnchorY, listHeight, marginY;
    // The pressed-key latches under the names their readers use: one array.
    public static boolean[] keys, keyPressed, keyStates;
    public static boolean[] keyHeld = new boolean[14];
    public static int frameCount, frame, tick;
    public static BaseScreen currentScreen;
    public static MenuBar activeDialog;
    public static MessageDialog inputDialog, dialog, input;
    public static ChoiceMenu dialogs;
    public static ResultScreen resultScreen;
    public static SelectionMenu menu, selectionMenu;
    public static Vector overlays, widgets, screenStack, floatingTexts, pendingItems;
    public static UnreadBadge unreadBadge, notifications, noticeIcon;
    public static ChatScreen messageScreen, dialogScreen;
    public static LoginScreen loginScreen;
    public static AvatarStore avatarStore;
    public static FarmData items, itemRegistry;
    public static WorldMap world, worldMap, scenery, background, scene, currentMap, hud, overlay;
    public static ParkScreen park;
    public static Action afterSplash;
    public static int forfeitCount, loginCount;

    static {
        CalraRel.classLoaded("Main.g");
    }

    /** Closes the current dialog; the OK and "Không" buttons of the dialog helpers run it. */
    private static final Action close = new Action() {
        public void run() {
            closeDialog();
        }
    };

    static void start() {
        keys = keyPressed = keyStates = new boolean[14];
        unnamed.GameUtils.initTables();
        canvas = new a();
        setSize(canvas.getWidth(), canvas.getHeight());
        menu = selectionMenu = new SelectionMenu();
        dialogs = new ChoiceMenu();
        inputDialog = dialog = input = new MessageDialog();
        resultScreen = new ResultScreen();
        overlays = widgets = screenStack = new Vector();
        floatingTexts = new Vector();
        pendingItems = new Vector();
        unreadBadge = notifications = noticeIcon = new UnreadBadge();
        world = worldMap = scenery = background = scene = currentMap = hud = overlay = new WorldMap();
        avatarStore = new AvatarStore();
        items = itemRegistry = new FarmData();
        messageScreen = dialogScreen = new ChatScreen();
        park = new ParkScreen();
        unnamed.NetworkClient.getInstance().setScreen(unnamed.GameContext.getInstance());
        afterSplash = new Action() {
            public void run() {
                if (loginScreen == null) loginScreen = new LoginScreen();
                loginScreen.onShow();
            }
        };
        // The intro music from the start, at the volume of the saved settings.
        unnamed.MusicPlayer.init();
        unnamed.Dialog2.getInstance().refresh();
        unnamed.MusicPlayer.playMusic(unnamed.MusicPlayer.trackPath);
        new SplashScreen().onShow();
        canvas.begin();
    }

    static void setSize(int w, int h) {
        screenWidth = width = viewWidth = w;
        screenHeight = height = panelTop = h;
        centerX = screenCenterX = halfWidth = rightX = margin = marginX = w / 2;
        centerY = screenCenterY = viewAnchorY = listHeight = marginY = h / 2;
    }

    /** One frame: keys go to the dialog, the menu or the screen, then everything moves on. */
    static void update(int w, int h) {
        frameCount = frame = tick = frameCount + 1;
        setSize(w, h);
        if (activeDialog != null) activeDialog.handleInput();
        else if (menu.open) menu.update();
        else currentScreen.handleKeys();
        // The open menu moves itself and runs the screen's logic.
        if (menu.open) menu.updateAnimation();
        else currentScreen.updateLogic();
        for (int i = overlays.size() - 1; i >= 0; i--) ((Widget2) overlays.elementAt(i)).update();
        for (int i = floatingTexts.size() - 1; i >= 0; i--) ((FloatingText) floatingTexts.elementAt(i)).update();
    }

    static void paint(Graphics graphics) {
        if (currentScreen == null) return;
        currentScreen.paint(graphics);
        // A copy: the frame loop and the overlays themselves may remove overlays meanwhile.
        Widget2[] shown = new Widget2[overlays.size()];
        overlays.copyInto(shown);
        for (int i = 0; i < shown.length; i++) shown[i].paint(graphics);
        for (int i = 0; i < floatingTexts.size(); i++) ((FloatingText) floatingTexts.elementAt(i)).draw(graphics);
        if (menu.open) menu.paint(graphics);
        if (activeDialog != null) activeDialog.paintCommands(graphics);
    }

    /** A key the phone typed goes to the open dialog, else to the current screen. */
    static void keyTyped(int keyCode) {
        if (activeDialog != null) activeDialog.handleKey(keyCode);
        else if (currentScreen != null) currentScreen.onItemSelected(keyCode);
    }

    public static void closeDialog() {
        activeDialog = null;
    }

    public static void clearKeys() {
        for (int i = 0; i < keys.length; i++) keys[i] = false;
    }

    /** A wait box: the text with the busy sign and no button. */
    public static void showLoading(String text) {
        dialogs.showBusy = true;
        dialogs.setMenu(text, null, null, null);
        showMenu();
    }

    public static void showLoading() {
        showLoading("Xin chờ..");
    }

    public static void showMessage(String text) {
        dialogs.showBusy = false;
        dialogs.setMenu(text, null, new MenuItem("OK", close), null);
        showMenu();
    }

    public static void showAlert(String text, boolean fromServer) {
        showMessage(text);
    }

    public static void showDialog(String text, Vector items) {
        dialogs.showBusy = false;
        dialogs.setItems(text, items);
    }

    public static void showConfirm(String text, Action yes) {
        Vector items = new Vector();
        items.addElement(new MenuItem("Có", yes));
        items.addElement(new MenuItem("Không", close));
        showDialog(text, items);
    }

    public static void showMenu() {
        dialogs.onShow();
    }

    public static void showFloatText(String text, int x, int y, int dir) {
        floatingTexts.addElement(new FloatingText(x, y, text, dir));
    }

    /** Connects to the game server (the saved address, else the server list) and says who calls. */
    public static void prepareLogin() {
        String address = unnamed.GameServer.getServerIp();
        // a server list reply with no "host:port" is saved too
        if (address == null || address.indexOf(':') < 0) {
            unnamed.GameServer.connectServer();
        } else {
            m.host = address.substring(0, address.indexOf(':'));
            m.port = Integer.parseInt(address.substring(address.indexOf(':') + 1));
            unnamed.NetworkClient.getInstance().connect(m.host, m.port);
        }
        unnamed.NetworkSender.getInstance().sendClientLogin();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Main.g");
        keyHeld = new boolean[14];
    }

    /** Ends the frame loop and the connection, and forgets the screens of the run. */
    public static void staticSuperCleaningRoutine() {
        if (canvas != null) canvas.stop();
        if (unnamed.NetworkClient.getInstance() != null) unnamed.NetworkClient.getInstance().disconnect();
        canvas = null;
        currentScreen = null;
        activeDialog = null;
        loginScreen = null;
        park = null;
        afterSplash = null;
        frameCount = frame = tick = forfeitCount = loginCount = 0;
    }
}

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
import unnamed.Overlay;
import unnamed.WorldMap;

/**
 * The game and UI state: screen size, keys, the current screen and dialog, the shared menus and
 * the dialog helpers.
 */
public class game {
    public static GameCanvas canvas;
    // The screen size and its centre; all are set together in setSize.
    public static int screenWidth, screenHeight, centerX, centerY;
    // The pressed-key latches.
    public static boolean[] keys;
    public static boolean[] keyHeld = new boolean[14];
    public static int frameCount;
    public static BaseScreen currentScreen;
    public static MenuBar activeDialog;
    public static MessageDialog inputDialog;
    public static ChoiceMenu dialogs;
    public static ResultScreen resultScreen;
    public static SelectionMenu menu;
    public static Vector overlays, floatingTexts, pendingItems;
    public static UnreadBadge unreadBadge;
    public static ChatScreen messageScreen;
    public static LoginScreen loginScreen;
    public static AvatarStore avatarStore;
    public static FarmData farmData;
    public static WorldMap world;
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
        keys = new boolean[14];
        unnamed.GameUtils.initTables();
        canvas = new GameCanvas();
        setSize(canvas.getWidth(), canvas.getHeight());
        menu = new SelectionMenu();
        dialogs = new ChoiceMenu();
        inputDialog = new MessageDialog();
        resultScreen = new ResultScreen();
        overlays = new Vector();
        floatingTexts = new Vector();
        pendingItems = new Vector();
        unreadBadge = new UnreadBadge();
        world = new WorldMap();
        avatarStore = new AvatarStore();
        farmData = new FarmData();
        messageScreen = new ChatScreen();
        park = new ParkScreen();
        unnamed.NetworkClient.getInstance().setContext(unnamed.GameContext.getInstance());
        afterSplash = new Action() {
            public void run() {
                if (loginScreen == null) loginScreen = new LoginScreen();
                loginScreen.onShow();
            }
        };
        // The intro music from the start, at the volume of the saved settings.
        unnamed.MusicPlayer.init();
        unnamed.Settings.getInstance().refresh();
        unnamed.MusicPlayer.playMusic(unnamed.MusicPlayer.trackPath);
        new SplashScreen().onShow();
        canvas.begin();
    }

    static void setSize(int w, int h) {
        screenWidth = w;
        screenHeight = h;
        centerX = w / 2;
        centerY = h / 2;
    }

    /** One frame: keys go to the dialog, the menu or the screen, then everything moves on. */
    static void update(int w, int h) {
        frameCount++;
        setSize(w, h);
        if (activeDialog != null) activeDialog.handleInput();
        else if (menu.open) menu.update();
        else currentScreen.handleKeys();
        // The open menu moves itself and runs the screen's logic.
        if (menu.open) menu.updateAnimation();
        else currentScreen.updateLogic();
        for (int i = overlays.size() - 1; i >= 0; i--) ((Overlay) overlays.elementAt(i)).update();
        for (int i = floatingTexts.size() - 1; i >= 0; i--) ((FloatingText) floatingTexts.elementAt(i)).update();
    }

    static void paint(Graphics graphics) {
        if (currentScreen == null) return;
        currentScreen.paint(graphics);
        // A copy: the frame loop and the overlays themselves may remove overlays meanwhile.
        Overlay[] shown = new Overlay[overlays.size()];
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
            session.host = address.substring(0, address.indexOf(':'));
            session.port = Integer.parseInt(address.substring(address.indexOf(':') + 1));
            unnamed.NetworkClient.getInstance().connect(session.host, session.port);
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
        frameCount = forfeitCount = loginCount = 0;
    }
}

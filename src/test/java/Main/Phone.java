package Main;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Test helper: the stand-in server on free ports and the real MIDlet headless in MicroEmulator,
 * which finds the server through its HTTP proxy setting, used through the phone's keys.
 * Each test class runs in its own JVM (pom.xml), so each starts one game.
 */
public final class Phone {
    public static StandInServer server;

    public static void start() throws Exception {
        server = new StandInServer(0, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main.GameMidlet"});
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.currentScreen == game.loginScreen && game.loginScreen != null;
            }
        });
    }

    /** The stand-in's part of that class. */
    public static <T> T handler(Class<T> type) throws Exception {
        java.lang.reflect.Field f = StandInServer.class.getDeclaredField("handlers");
        f.setAccessible(true);
        for (Object handler : (java.util.Vector<?>) f.get(server)) {
            if (type.isInstance(handler)) return type.cast(handler);
        }
        return null;
    }

    /** Starts the game with the accounts "an" (who has a character) and "binh", and logs "an" in at home. */
    public static void startAtHome() throws Exception {
        start();
        server.create("an", "123").items = new short[] {0};
        server.create("binh", "1");
        logIn("2 66", "1 2222 3333");
        waitForScreen(unnamed.HomeScreen.getInstance());
    }

    /** Waits until the screen is the current one with no dialog open. */
    public static void waitForScreen(final Object screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.currentScreen == screen && game.activeDialog == null;
            }
        });
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** Presses and releases a key, then lets the frame loop see it. */
    public static void press(int keyCode) throws Exception {
        GameCanvas canvas = game.canvas; // a key that exits the game clears g
        canvas.keyPressed(keyCode);
        Thread.sleep(150);
        canvas.keyReleased(keyCode);
        Thread.sleep(100);
    }

    /** Types on the keypad: each group is the presses of one letter; a pause ends the letter. */
    public static void type(String presses) throws Exception {
        for (String group : presses.split(" ")) {
            for (char c : group.toCharArray()) press(c);
            Thread.sleep(1300);
        }
    }

    /** The text of the message box or dialog the game shows, or null when none is open. */
    public static String shownText() throws Exception {
        if (game.activeDialog != game.dialogs) return null;
        java.lang.reflect.Field f = unnamed.ChoiceMenu.class.getDeclaredField("lines");
        f.setAccessible(true);
        String[] lines = (String[]) f.get(game.dialogs);
        StringBuilder text = new StringBuilder();
        for (String line : lines) text.append(text.length() > 0 ? " " : "").append(line.trim());
        return text.toString();
    }

    /** Waits until the game shows a message that starts with the text. */
    public static void waitForText(final String start) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                String shown = shownText();
                return shown != null && shown.startsWith(start);
            }
        });
    }

    /** Fills the login fields from the keypad presses and presses "Đăng nhập". */
    public static void logIn(String namePresses, String passwordPresses) throws Exception {
        waitForScreen(game.loginScreen);
        while (!game.loginScreen.accountField.focused) press(-1);
        while (game.loginScreen.accountField.getText().length() > 0) press(-7);
        type(namePresses);
        press(-2);
        while (game.loginScreen.passwordField.getText().length() > 0) press(-7);
        type(passwordPresses);
        press(-5);
    }

    /** Logs "an" in at home and counts the stand-in's "an logged in" lines meanwhile. */
    public static int logInAnCountingLogins() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            logIn("2 66", "1 2222 3333");
            waitForScreen(unnamed.HomeScreen.getInstance());
            Thread.sleep(1000);
        } finally {
            System.setOut(out);
        }
        return log.toString().split("an logged in").length - 1;
    }
}

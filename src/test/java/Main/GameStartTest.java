/*
 * Launches the MIDlet headless in MicroEmulator and waits for its login screen. The tests run in
 * name order on that one game: a checks the screen as it opens, b types with multi-tap keys and
 * moves the focus, and c opens the menu and exits, which ends the MIDlet for the rest of the run.
 */
package Main;

import static Main.Phone.press;
import static Main.Phone.type;
import static Main.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.LoginScreen;

/** Starts the real MIDlet headless in MicroEmulator and uses it through the phone's keys. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameStartTest {

    @BeforeClass
    public static void startGame() throws Exception {
        // Record stores are kept in memory, and the system class loader loads the MIDlet, so the
        // statics the test reads are those the game uses.
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main.GameMidlet"});
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.currentScreen instanceof LoginScreen;
            }
        });
    }

    @Test
    public void a_splashGivesWayToTheLoginScreen() {
        LoginScreen login = game.loginScreen;
        assertSame(login, game.currentScreen);
        assertTrue(login.accountField.focused);
        assertEquals("Menu", login.leftItem.label);
    }

    @Test
    public void b_keysTypeIntoTheFocusedFieldAndMoveBetweenFields() throws Exception {
        LoginScreen login = game.loginScreen;
        // Multi-tap: key 2 pressed once gives "a", key 6 twice gives "n"; a space ends a group so
        // the next one starts a new letter.
        type("2 66");
        assertEquals("an", login.accountField.getText());
        press(-2);
        assertTrue(login.passwordField.focused);
        assertFalse(login.accountField.focused);
        // In the password field a digit comes after its key's letters.
        type("1 2222 3333");
        assertEquals("123", login.passwordField.getText());
        assertEquals("an", login.accountField.getText());
        // The field under the password holds the remember choice, whose label flips from "Nhớ" to
        // "Bỏ" when chosen.
        press(-2);
        assertEquals("Nhớ", login.rightItem.label);
        press(-5);
        assertEquals("Bỏ", login.rightItem.label);
        // Two presses up pass the password field and reach the account field.
        press(-1);
        press(-1);
        assertTrue(login.accountField.focused);
    }

    @Test
    public void c_menuOpensItsListAndExitLeavesTheGame() throws Exception {
        press(-6);
        assertTrue(game.menu.open);
        // The second entry of the menu is the exit, which opens a confirmation dialog before
        // leaving.
        press(-2);
        press(-6);
        assertNotNull("exit asks first", game.activeDialog);
        final GameMidlet midlet = session.midlet;
        press(-5);
        // MicroEmulator drops the MIDlet's context once it has been destroyed.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return org.microemu.MIDletBridge.getMIDletContext(midlet) == null;
            }
        });
    }
}

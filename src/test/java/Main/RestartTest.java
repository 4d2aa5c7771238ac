package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.LoginScreen;
import unnamed.NetworkClient;
import unnamed.HomeScreen;

/** The exit and a new start of the game in the same VM (ClassManager's clean and reinit of every key). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RestartTest {

    @Test
    public void a_exitThenANewStartLogsInFromAFreshLoginScreen() throws Exception {
        Phone.start();
        Phone.server.create("an", "123").items = new short[] {0};
        Phone.waitForScreen(game.loginScreen);
        // the checkbox ticked: this login keeps the name and password
        Phone.press(-2);
        Phone.press(-2);
        Phone.press(-5);
        Phone.logIn("2 66", "1 2222 3333");
        Phone.waitForScreen(HomeScreen.getInstance());
        LoginScreen oldLogin = game.loginScreen;
        final GameMidlet oldMidlet = session.midlet;
        Phone.press(-7); // "Thoát" on the home screen
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.canvas == null && session.midlet == null && Phone.server.online().length == 0;
            }
        });
        assertNull(session.player);
        assertFalse(NetworkClient.getInstance() != null && NetworkClient.getInstance().isConnected());

        // What the emulator's launcher does when the game is chosen again.
        java.lang.reflect.Method start = org.microemu.app.Common.class.getDeclaredMethod("startMidlet", Class.class, org.microemu.MIDletAccess.class);
        start.setAccessible(true);
        start.invoke(org.microemu.MIDletBridge.getMicroEmulator(), GameMidlet.class, org.microemu.MIDletBridge.getMIDletAccess());
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.loginScreen != null && game.currentScreen == game.loginScreen;
            }
        });
        assertNotSame(oldLogin, game.loginScreen);
        assertNotSame(oldMidlet, session.midlet);
        assertEquals(0, session.player.id);
        // ticked as saved, its key offers to untick it
        Phone.press(-2);
        Phone.press(-2);
        assertEquals("Bỏ", game.loginScreen.rightItem.label);
        Phone.logIn("2 66", "1 2222 3333");
        Phone.waitForScreen(HomeScreen.getInstance());
        assertEquals(Phone.server.account("an").id, session.player.id);
    }
}

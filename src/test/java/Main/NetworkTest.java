/*
 * Drives the real game's login and registration screens by key presses against a local game
 * server. JUnit runs the tests in name order, so each one starts from the screen and session the
 * one before it left. The tests run from refused registrations and a wrong password to a login
 * that succeeds. They then stop the server to check that a lost connection clears the session, and
 * start a new server on the same ports to check that the failed login is not sent again.
 */
package Main;

import static Main.Phone.press;
import static Main.Phone.server;
import static Main.Phone.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.StandInServer;
import unnamed.CharCreateScreen;
import unnamed.GameContext;
import unnamed.GamePacketHandler;

/** Log-in and registration against the stand-in server, over the client's own network code. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetworkTest {

    /**
     * Both accounts must exist before any test, because the first test needs "binh" to be taken
     * and later tests log in as "an".
     */
    @BeforeClass
    public static void startGame() throws Exception {
        Phone.start();
        server.create("an", "123");
        server.create("binh", "1");
    }

    /** Fills the three registration fields and agrees to the terms. */
    private static void register(String idPresses) throws Exception {
        Phone.waitForScreen(game.loginScreen);
        // A "Menu" left soft key means the login form is showing, and two left-soft presses lead
        // to the registration fields; the loops below clear each field one character at a time
        // with -7.
        if (game.loginScreen.leftItem.label.equals("Menu")) {
            press(-6);
            press(-6);
        }
        while (!game.loginScreen.accountField.focused) press(-1);
        while (game.loginScreen.accountField.getText().length() > 0) press(-7);
        type(idPresses);
        press(-2);
        while (game.loginScreen.passwordField.getText().length() > 0) press(-7);
        type("1111");
        press(-2);
        while (game.loginScreen.confirmField.getText().length() > 0) press(-7);
        type("1111");
        // The first submit only shows the notice that the terms must be accepted, and the second
        // -5 accepts them.
        press(-5);
        Phone.waitForText("Bạn phải chấp nhận điều khoản");
        press(-5);
    }

    @Test
    public void a_aTakenGameIdIsRefusedFromAPhoneWithNoServerAddressYet() throws Exception {
        // On the multi-tap keypad these groups spell "binh", an account made in setup, so the ID
        // is refused as in use.
        register("22 444 66 44");
        Phone.waitForText("Game ID này đã bị người khác sử dụng.");
        press(-5);
    }

    @Test
    public void b_aFreeGameIdGoesToAnSmsThatIsNotPaidAndCannotLogIn() throws Exception {
        // These presses spell "cung", which has no account, so registration reaches the SMS step
        // and fails there.
        register("222 88 66 4");
        Phone.waitForText("Không thể gởi tin nhắn đăng ký.");
        press(-5);
        // "Đóng" leaves the registration form.
        press(-6);
        assertEquals("Menu", game.loginScreen.leftItem.label);
        Phone.logIn("222 88 66 4", "1111");
        Phone.waitForText("Tài khoản chưa được đăng ký.");
        assertNull("an unknown name makes no account", server.account("cung"));
        press(-5);
    }

    @Test
    public void c_wrongPasswordShowsTheServersMessage() throws Exception {
        Phone.logIn("2 66", "99999 99999 99999");
        Phone.waitForText("Sai mật khẩu");
        // A refused login leaves no packet handler installed, and once the message is dismissed no
        // dialog stays open.
        assertNull(GameContext.getInstance().handler);
        press(-5);
        assertNull(Phone.shownText());
    }

    @Test
    public void d_theRightPasswordLogsIn() throws Exception {
        Phone.logIn("2 66", "1 2222 3333");
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return GameContext.getInstance().handler == GamePacketHandler.instance;
            }
        });
        assertNotNull(server.account("an"));
        assertEquals(server.account("an").id, session.player.id);
        assertEquals("an", session.player.name);
        // the avatar data requests that follow have empty bodies, their lengths encoded too
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // With no items set in setup, "an" has no character yet, so login ends on
                // character creation.
                return game.currentScreen == CharCreateScreen.getInstance();
            }
        });
    }

    @Test
    public void e_aClosedConnectionShowsItAndOkLogsOut() throws Exception {
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.currentScreen != game.loginScreen;
            }
        });
        // binh's message and the friend list are loaded first, so the checks after the disconnect
        // prove that losing the connection clears them.
        new Peer("binh").send(-6, session.player.id, "chao");
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.unreadBadge.unreadCount == 1;
            }
        });
        unnamed.BoardRequests.getInstance().requestFriendList();
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return unnamed.FriendList.friends != null;
            }
        });
        server.stop();
        Phone.waitForText("Mất kết nối");
        press(-5);
        assertEquals(game.loginScreen, game.currentScreen);
        assertNull(GameContext.getInstance().handler);
        assertEquals(0, session.player.id);
        // Only the inbox thread should remain; binh's conversation is gone.
        assertEquals("the inbox alone", 1, game.messageScreen.threads.size());
        assertFalse(game.overlays.contains(game.unreadBadge));
        assertNull("nor its friends", unnamed.FriendList.friends);
    }

    @Test
    public void f_aFailedLoginIsNotSentAgainOnTheNextConnection() throws Exception {
        Phone.logIn("2 66", "1 2222 3333");
        // The server is still stopped from the previous test, so this attempt fails.
        Phone.waitForText("Kết nối thất bại.");
        press(-5);
        // The new server takes the same ports, so the phone's proxy settings from Phone.start
        // still reach it; "an" is made again with one item so that login lands at home.
        Phone.server = new StandInServer(server.gamePort(), server.httpPort());
        server.create("an", "123").items = new short[] {0};
        // Exactly one login line means the failed attempt was not replayed on the new connection.
        assertEquals(1, Phone.logInAnCountingLogins());
        assertEquals(1, session.player.items.size());
    }
}

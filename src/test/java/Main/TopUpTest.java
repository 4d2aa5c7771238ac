package Main;

import static Main.Phone.press;
import static Main.Phone.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import org.microemu.cldc.sms.Connection;

import unnamed.AreaSelectScreen;
import unnamed.HomeScreen;
import unnamed.TopUpMenu;
import unnamed.WorldMap;

/** Top-up by SMS and the promotion links, with the stand-in's Billing. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TopUpTest {

    @BeforeClass
    public static void logIn() throws Exception {
        Phone.startAtHome();
    }

    @Test
    public void a_theGamesHallsTopUpFailsUnpaidAndAPaidOneSendsTheChosenRowsSms() throws Exception {
        // "Khu giải trí", then its "Menu", "Nạp tiền"
        press(-1);
        press(-5);
        waitFor(() -> game.currentScreen == game.park && game.world.state == 10 && game.activeDialog == null);
        press(-6);
        press(-2);
        press(-5);
        waitFor(() -> game.currentScreen == TopUpMenu.getInstance());
        press(-2);
        press(-6);
        Phone.waitForText("Không thể gởi tin nhắn nạp tiền.");
        press(-5);
        Connection.paid = true;
        press(-6);
        Phone.waitForText("Đã gửi tin nhắn nạp tiền: 50.000$ - tin 3.000đ.");
        Connection.paid = false;
        assertEquals("sms://8300: AV NAP3 an", Connection.sent.lastElement());
        press(-5);
        // "Đóng" goes back to the hall
        press(-7);
        assertEquals(game.park, game.currentScreen);
    }

    @Test
    public void b_walkingUpToAnSmsLinkInTheParkSendsItsSms() throws Exception {
        // "Menu", "Thoát" home, then "Công viên" and its first area
        press(-6);
        press(-2);
        press(-2);
        press(-5);
        Phone.waitForScreen(HomeScreen.getInstance());
        press(-2);
        press(-5);
        Phone.waitForScreen(AreaSelectScreen.getInstance());
        press(-5);
        waitFor(() -> game.currentScreen == game.park && game.world.state == 9 && game.activeDialog == null && session.player.pendingAction == 0);
        // the SMS link's marker stands at column 17, row 7 of the park: from the tile left of it, a step
        session.player.x = 16 * WorldMap.tileSize + WorldMap.tileSize / 2;
        session.player.y = 7 * WorldMap.tileSize + WorldMap.tileSize / 2;
        session.player.syncPosition();
        press(-4);
        Phone.waitForText("Quà tặng qua SMS. Tổng đài 8200");
        Connection.paid = true;
        press(-5);
        Phone.waitForText("Đã gửi tin nhắn");
        Connection.paid = false;
        assertEquals("sms://8200: AV QUA an", Connection.sent.lastElement());
    }
}

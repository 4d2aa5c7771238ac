package Main;

import static Main.Phone.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import org.microemu.cldc.sms.Connection;

import unnamed.CharCreateScreen;
import unnamed.Network;
import unnamed.NetworkSender;
import unnamed.PromoList;
import unnamed.SoundManager;
import unnamed.TableInfo;
import unnamed.TopUpMenu;

/** Top-up by SMS and the promotion links (issue 15), with the stand-in's Billing. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TopUpTest {

    @BeforeClass
    public static void logIn() throws Exception {
        Phone.start();
        Phone.server.create("an", "123");
        Phone.logIn("2 66", "1 2222 3333");
        waitForScreen(CharCreateScreen.getInstance());
        press(-5);
        waitForScreen(SoundManager.getInstance());
    }

    private static void waitForScreen(final Object screen) throws Exception {
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return g.currentScreen == screen;
            }
        });
    }

    @Test
    public void a_anUnpaidTopUpFailsAndAPaidOneSendsTheChosenRowsSms() throws Exception {
        // what the park menu's "Nạp tiền" sends
        NetworkSender.getInstance().sendMoneyRequest();
        waitForScreen(TopUpMenu.getInstance());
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
        // "Đóng" goes back home, no park map being loaded
        press(-7);
        assertEquals(SoundManager.getInstance(), g.currentScreen);
    }

    @Test
    public void b_theParkBringsThePromotionLinksAndAnSmsLinkSendsItsSms() throws Exception {
        Network.getInstance().sendEnterScreen((byte) 9);
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return g.avatarStore.extraList != null;
            }
        });
        assertEquals(2, g.avatarStore.extraList.size());
        TableInfo web = (TableInfo) g.avatarStore.extraList.elementAt(0);
        TableInfo sms = (TableInfo) g.avatarStore.extraList.elementAt(1);
        // time for what entering the park shows and closes
        Thread.sleep(2000);
        assertTrue(web.status.endsWith("/khuyenmai"));
        assertEquals(2, web.players.size());
        assertEquals("", sms.status);
        Connection.paid = true;
        PromoList.getInstance().open(sms);
        Phone.waitForText("Quà tặng qua SMS. Tổng đài 8200");
        press(-5);
        Phone.waitForText("Đã gửi tin nhắn");
        Connection.paid = false;
        assertEquals("sms://8200: AV QUA an", Connection.sent.lastElement());
    }
}

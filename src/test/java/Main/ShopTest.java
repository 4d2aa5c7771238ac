package Main;

import static Main.Phone.press;
import static Main.Phone.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Account;
import unnamed.ItemPanel;
import unnamed.Avatar;
import unnamed.SalonScreen;
import unnamed.HomeScreen;

/**
 * The clothes shop and the beauty salon of the park, entered by walking into their
 * doors. Parts of the stand-in: 4 a shirt, 15 the vest (5000$), 18 blond hair (level 2),
 * 23 a fur coat (90000$), 24 brown hair (5000$).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShopTest {
    private static Account an;

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
        an = Phone.server.create("an", "123");
        an.gender = 1;
        an.items = new short[] {0, 4, 8, 10, 11};
        Phone.logIn("2 66", "1 2222 3333");
        waitFor(() -> game.currentScreen == HomeScreen.getInstance() && game.activeDialog == null);
        // "Công viên", the first area
        press(-5);
        Thread.sleep(500);
        press(-5);
        waitFor(() -> game.currentScreen == game.park && game.world.state == 9 && session.player.pendingAction == 0);
    }

    /** Puts "an" at x, y of the map and walks with the key held for a second. */
    private static void walk(int x, int y, int key) throws Exception {
        session.player.x = x;
        session.player.y = y;
        session.player.syncPosition();
        game.canvas.keyPressed(key);
        Thread.sleep(1000);
        game.canvas.keyReleased(key);
    }

    /** Moves right n times in the open list, then presses select. */
    private static void choose(int n) throws Exception {
        for (int i = 0; i < n; i++) press(-4);
        press(-5);
    }

    @Test
    public void a_theClothesShopSellsAVest() throws Exception {
        // the clothes shop's door: below its front at tiles 13 and 14 of row 4
        walk(13 * 24 + 12, 5 * 24 + 30, -1);
        waitFor(() -> game.currentScreen == SalonScreen.getInstance() && game.world.state == 13);
        walk(200, 100, -1);
        waitFor(() -> game.currentScreen == ItemPanel.getInstance());
        choose(1);
        choose(1);
        Phone.waitForText("Bạn có muốn mua không?");
        press(-5);
        waitFor(() -> session.player.getMoney() == 45000);
        assertNotNull(session.player.findItem(15));
        assertEquals(45000, an.money);
        assertArrayEquals(new short[] {0, 15, 8, 10, 11}, an.items);
    }

    @Test
    public void b_moneyAndLevelAreChecked() throws Exception {
        choose(1);
        choose(1);
        Phone.waitForText("Bạn không đủ tiền mua.");
        press(-5);
    }

    @Test
    public void c_theSalonSellsHairAndTheParkSeesBoth() throws Exception {
        press(-6);
        walk(120, 150, -2);
        Phone.waitForText("Bạn có muốn thoát không ?");
        press(-5);
        waitFor(() -> game.currentScreen == game.park && game.world.state == 9);
        walk(29 * 24 + 12, 5 * 24 + 30, -1);
        waitFor(() -> game.currentScreen == SalonScreen.getInstance() && game.world.state == 16);
        walk(200, 100, -1);
        // blond hair, then brown hair
        choose(1);
        press(-5);
        Phone.waitForText("Bạn chưa đủ cấp độ.");
        press(-5);
        press(-3);
        press(-5);
        press(-5);
        Phone.waitForText("Bạn có muốn mua không ?");
        press(-5);
        waitFor(() -> session.player.getMoney() == 40000);
        press(-7);
        walk(120, 150, -2);
        press(-5);
        waitFor(() -> game.currentScreen == game.park && game.world.state == 9);
        Avatar me = session.player;
        assertNotNull(me.findItem(15));
        assertNotNull(me.findItem(24));
    }
}

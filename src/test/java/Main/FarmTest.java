/*
 * Drives the farm of the running game through key presses while a Farm handler on the server
 * counts the requests it gets and runs the farm clock fast. Setup creates the accounts, logs "an"
 * in and passes character creation to the home screen. The tests run in name order and share the
 * player's money, storage and plots: a enters the farm twice, b buys a seed and plants, grows and
 * harvests it, c sells what b harvested, and d visits binh's farm after binh plants over a socket.
 * standOn places the player on a plot and harvest presses until the storage's produce count rises.
 */
package Main;

import static Main.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Farm;
import unnamed.CharCreateScreen;
import unnamed.ItemPanel;
import unnamed.FarmData;
import unnamed.FarmScreen;
import unnamed.ItemInfo;
import unnamed.PlayerStats;
import unnamed.HomeScreen;
import unnamed.WorldMap;

/** The farm: entering and its data, plant, grow and harvest, selling, a visit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FarmTest {
    private static Farm farm;
    private static FarmScreen screen;

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
        farm = Phone.handler(Farm.class);
        // a farm hour lasts three seconds
        farm.msPerMinute = 50;
        Phone.server.create("an", "123");
        Phone.server.create("binh", "1");
        Phone.logIn("2 66", "1 2222 3333");
        // A new account starts on character creation; "Chọn" accepts it and leads home.
        waitFor(() -> game.currentScreen == CharCreateScreen.getInstance());
        Phone.press(-5);
        waitFor(() -> game.currentScreen == HomeScreen.getInstance() && game.activeDialog == null);
        screen = FarmScreen.getInstance();
    }

    /** Home, "Nông trại", "Chọn": waits for the farm with its plots. */
    private static void enterFarm() throws Exception {
        while (HomeScreen.getInstance().area != 2) Phone.press(-2);
        Phone.press(-5);
        // The screen shows before its plots arrive, so it also waits for all 16 plots and no open
        // dialog.
        waitFor(() -> game.currentScreen == screen && screen.plots.size() == 16 && game.activeDialog == null);
    }

    private static PlayerStats plot(int i) {
        return (PlayerStats) screen.plots.elementAt(i);
    }

    private static int produce() {
        // The produce is item 0 in the storage, and its count is kept in the item's level; an
        // absent item counts as 0.
        ItemInfo item = ItemInfo.findById(screen.inventory, 0);
        return item == null ? 0 : item.level;
    }

    /** Puts the player on plot i (the plots stand every other column from the middle on). */
    private static void standOn(int i) throws Exception {
        // Plot i sits in column mapWidth/2 - 8 + (i % 8) * 2 and row 5 + i / 8, 12 pixels into the
        // tile; plot 1 is column mapWidth/2 - 6 of row 5. Setting the destination too keeps the
        // player from walking away.
        session.player.x = session.player.destX = (WorldMap.mapWidth / 2 - 8 + i % 8 * 2) * WorldMap.tileSize + 12;
        session.player.y = session.player.destY = (5 + i / 8) * WorldMap.tileSize + 12;
        Thread.sleep(300);
    }

    /** Presses "Chọn" on the plot until the harvest has come into the storage. */
    private static int harvest(int plot) throws Exception {
        final int before = produce();
        standOn(plot);
        // Slot 4 is the ripe stage; test b shows a fresh plant below it.
        waitFor(() -> plot(plot).slot == 4);
        // grass and worms come first, one press each
        for (int i = 0; i < 3 && produce() == before; i++) {
            waitFor(() -> screen.actionType == -1);
            Phone.press(-5);
            Thread.sleep(500);
        }
        // Returns the fruits gained, 0 if three presses brought none.
        return produce() - before;
    }

    @Test
    public void a_theFarmDataIsFetchedOnceThenReadFromTheRecords() throws Exception {
        enterFarm();
        assertEquals(session.player.id, screen.ownerId);
        // After the first entry the server has had request 54 four times and 55 and 56 once each.
        assertEquals(4, farm.asked(54));
        assertEquals(1, farm.asked(55));
        assertEquals(1, farm.asked(56));
        int open = 0;
        for (int i = 0; i < 16; i++) open += plot(i).active ? 1 : 0;
        assertEquals(6, open);

        Phone.press(-7);
        waitFor(() -> game.currentScreen == HomeScreen.getInstance());
        // a new start of the game: nothing in memory, the records are there
        game.farmData = game.farmData = new FarmData();
        enterFarm();
        assertEquals(4, farm.asked(54));
        assertEquals(1, farm.asked(55));
        assertEquals(1, farm.asked(56));
        assertEquals("Cà rốt", game.farmData.tree(0).name);
        assertNotNull(game.farmData.images[3]);
    }

    @Test
    public void b_aPlantGrowsAsTheServerReportsAndIsHarvested() throws Exception {
        int money = session.player.getMoney();
        Phone.press(-6);
        Phone.press(-5);
        Thread.sleep(500);
        Phone.press(-5);
        // The seed price shows first, then the purchase message.
        Phone.waitForText("Hạt giống Cà rốt: 100$");
        Phone.press(-5);
        Phone.waitForText("Đã mua 1 túi hạt Cà rốt.");
        Phone.press(-5);
        assertEquals(money - 100, session.player.getMoney());
        // The server's account agrees with the phone on the 100 spent.
        assertEquals(money - 100, Phone.server.account("an").money);

        standOn(1);
        Phone.press(-5);
        Thread.sleep(500);
        Phone.press(-5);
        // A plot's gold goes to 0 once it is planted and, as the end of this test shows, to -1
        // after the harvest.
        waitFor(() -> plot(1).gold == 0);
        assertTrue("not ripe at once", plot(1).slot < 4);
        int fruits = harvest(1);
        // A harvest gives from 1 to 10 fruits.
        assertTrue(fruits > 0 && fruits <= 10);
        assertEquals(-1, plot(1).gold);
    }

    @Test
    public void c_sellingAllProduceAddsItsPrice() throws Exception {
        int money = session.player.getMoney(), fruits = produce();
        assertTrue(fruits > 0);
        Phone.press(-6);
        Phone.press(-4);
        Phone.press(-5);
        waitFor(() -> game.currentScreen == ItemPanel.getInstance());
        // "Bán hết nông sản" is the last one
        ItemPanel storage = ItemPanel.getInstance();
        while (storage.selectedIndex < storage.lists[0].size() - 1) Phone.press(-4);
        Phone.press(-5);
        Phone.waitForText("Đã bán hết nông sản.");
        // Each fruit sells for 20, on the phone and on the server.
        assertEquals(money + fruits * 20, session.player.getMoney());
        assertEquals(money + fruits * 20, Phone.server.account("an").money);
        assertEquals(0, screen.inventory.size());
        Phone.press(-5);
        Phone.press(-6);
        waitFor(() -> game.currentScreen == screen);
    }

    @Test
    public void d_aVisitorSeesTheFriendsPlantAndPicksSomeOfIt() throws Exception {
        Peer binh = new Peer("binh", "1");
        int binhId = binh.id;
        // binh, over its own socket, sends requests -1 and 62 before request 64 plants on plot 2
        // of its farm.
        binh.send(-1, (byte) 10);
        binh.read(-1);
        binh.send(62, (byte) 0, (byte) 1);
        binh.read(62);
        binh.send(64, binhId, (byte) 2, (byte) 0);
        DataInputStream planted = binh.read(64);
        // The reply's byte after five skipped ones is 0 when the planting succeeded.
        planted.skipBytes(5);
        assertEquals("planted", 0, planted.readByte());

        Phone.press(-7);
        waitFor(() -> game.currentScreen == HomeScreen.getInstance());
        // the friends list's "Thăm nông trại"
        FarmScreen.visitFarm(binhId);
        waitFor(() -> game.currentScreen == screen && screen.ownerId == binhId && game.activeDialog == null);
        assertEquals(0, plot(2).gold);
        assertTrue(harvest(2) > 0);
        // binh receives request 67, whose first int is 0, when its plant is picked.
        assertEquals("the owner hears of it", 0, binh.read(67).readInt());
        binh.close();
    }
}

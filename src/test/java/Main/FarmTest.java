package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Farm;
import unnamed.CharCreateScreen;
import unnamed.Dialogs;
import unnamed.FarmData;
import unnamed.FarmScreen;
import unnamed.ItemInfo;
import unnamed.PlayerStats;
import unnamed.SoundManager;
import unnamed.WorldMap;

/** The farm (issue 14): entering and its data, plant, grow and harvest, selling, a visit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FarmTest {
    private static Farm farm;
    private static FarmScreen screen;

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
        java.lang.reflect.Field f = standin.StandInServer.class.getDeclaredField("handlers");
        f.setAccessible(true);
        for (Object handler : (Vector<?>) f.get(Phone.server)) {
            if (handler instanceof Farm) farm = (Farm) handler;
        }
        // a farm hour lasts three seconds
        farm.msPerMinute = 50;
        Phone.logIn("2 66", "1 2222 3333");
        waitFor(() -> g.currentScreen == CharCreateScreen.getInstance());
        Phone.press(-5);
        waitFor(() -> g.currentScreen == SoundManager.getInstance() && g.activeDialog == null);
        screen = FarmScreen.getInstance();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        Phone.waitFor(condition);
    }

    /** Home, "Nông trại", "Chọn": waits for the farm with its plots. */
    private static void enterFarm() throws Exception {
        while (SoundManager.getInstance().area != 2) Phone.press(-2);
        Phone.press(-5);
        waitFor(() -> g.currentScreen == screen && screen.plots.size() == 16 && g.activeDialog == null);
    }

    private static PlayerStats plot(int i) {
        return (PlayerStats) screen.plots.elementAt(i);
    }

    private static int produce() {
        ItemInfo item = ItemInfo.findById(screen.inventory, 0);
        return item == null ? 0 : item.level;
    }

    /** Puts the player on plot i (the plots stand every other column from the middle on). */
    private static void standOn(int i) throws Exception {
        m.player.x = m.player.homeX = (WorldMap.mapWidth / 2 - 8 + i % 8 * 2) * WorldMap.tileSize + 12;
        m.player.y = m.player.homeY = (5 + i / 8) * WorldMap.tileSize + 12;
        Thread.sleep(300);
    }

    /** Presses "Chọn" on the plot until the harvest has come into the storage. */
    private static int harvest(int plot) throws Exception {
        final int before = produce();
        standOn(plot);
        waitFor(() -> plot(plot).slot == 4);
        // grass and worms come first, one press each
        for (int i = 0; i < 3 && produce() == before; i++) {
            waitFor(() -> screen.actionType == -1);
            Phone.press(-5);
            Thread.sleep(500);
        }
        return produce() - before;
    }

    @Test
    public void a_theFarmDataIsFetchedOnceThenReadFromTheRecords() throws Exception {
        enterFarm();
        assertEquals(m.player.id, screen.ownerId);
        assertEquals(4, farm.asked(54));
        assertEquals(1, farm.asked(55));
        assertEquals(1, farm.asked(56));
        int open = 0;
        for (int i = 0; i < 16; i++) open += plot(i).active ? 1 : 0;
        assertEquals(6, open);

        Phone.press(-7);
        waitFor(() -> g.currentScreen == SoundManager.getInstance());
        // a new start of the game: nothing in memory, the records are there
        g.items = g.itemRegistry = new FarmData();
        enterFarm();
        assertEquals(4, farm.asked(54));
        assertEquals(1, farm.asked(55));
        assertEquals(1, farm.asked(56));
        assertEquals("Cà rốt", g.items.tree(0).name);
        assertNotNull(g.items.images[3]);
    }

    @Test
    public void b_aPlantGrowsAsTheServerReportsAndIsHarvested() throws Exception {
        int money = m.player.getMoney();
        Phone.press(-6);
        Phone.press(-5);
        Thread.sleep(500);
        Phone.press(-5);
        Phone.waitForText("Hạt giống Cà rốt: 100$");
        Phone.press(-5);
        Phone.waitForText("Đã mua 1 túi hạt Cà rốt.");
        Phone.press(-5);
        assertEquals(money - 100, m.player.getMoney());
        assertEquals(money - 100, Phone.server.account("an").money);

        standOn(1);
        Phone.press(-5);
        Thread.sleep(500);
        Phone.press(-5);
        waitFor(() -> plot(1).gold == 0);
        assertTrue("not ripe at once", plot(1).slot < 4);
        int fruits = harvest(1);
        assertTrue(fruits > 0 && fruits <= 10);
        assertEquals(-1, plot(1).gold);
    }

    @Test
    public void c_sellingAllProduceAddsItsPrice() throws Exception {
        int money = m.player.getMoney(), fruits = produce();
        assertTrue(fruits > 0);
        Phone.press(-6);
        Phone.press(-4);
        Phone.press(-5);
        waitFor(() -> g.currentScreen == Dialogs.getInstance());
        // "Bán hết nông sản" is the last one
        Dialogs storage = Dialogs.getInstance();
        while (storage.selectedIndex < storage.lists[0].size() - 1) Phone.press(-4);
        Phone.press(-5);
        Phone.waitForText("Đã bán hết nông sản.");
        assertEquals(money + fruits * 20, m.player.getMoney());
        assertEquals(money + fruits * 20, Phone.server.account("an").money);
        assertEquals(0, screen.inventory.size());
        Phone.press(-5);
        Phone.press(-6);
        waitFor(() -> g.currentScreen == screen);
    }

    @Test
    public void d_aVisitorSeesTheFriendsPlantAndPicksSomeOfIt() throws Exception {
        Client binh = new Client(Phone.server.gamePort());
        DataInputStream in = binh.request(-2, "binh", "1");
        int binhId = in.readInt();
        binh.request(-1, (byte) 10);
        binh.request(62, (byte) 0, (byte) 1);
        DataInputStream planted = binh.request(64, binhId, (byte) 2, (byte) 0);
        planted.skipBytes(5);
        assertEquals("planted", 0, planted.readByte());

        Phone.press(-7);
        waitFor(() -> g.currentScreen == SoundManager.getInstance());
        // the friends list's "Thăm nông trại"
        FarmScreen.visitFarm(binhId);
        waitFor(() -> g.currentScreen == screen && screen.ownerId == binhId && g.activeDialog == null);
        assertEquals(0, plot(2).gold);
        assertTrue(harvest(2) > 0);
        assertEquals("the owner hears of it", 0, binh.await(67).readInt());
        binh.close();
    }

    /** A second player, speaking the protocol over its own socket. */
    static final class Client {
        private final Socket socket;
        private final InputStream in;
        private final OutputStream out;
        private final byte[] key;
        private int inPos, outPos;

        Client(int port) throws Exception {
            socket = new Socket("127.0.0.1", port);
            socket.setSoTimeout(20000);
            in = socket.getInputStream();
            out = socket.getOutputStream();
            out.write(new byte[] {-27, 0, 0});
            read();
            read();
            read();
            int n = read();
            key = new byte[n];
            for (int i = 0; i < n; i++) key[i] = (byte) (read() ^ (i == 0 ? 0 : key[i - 1]));
        }

        /** Sends the packet (Strings as UTF, Integers as int, Bytes as byte) and waits for its type's answer. */
        DataInputStream request(int type, Object... fields) throws Exception {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(body);
            for (Object f : fields) {
                if (f instanceof String) data.writeUTF((String) f);
                else if (f instanceof Integer) data.writeInt((Integer) f);
                else data.writeByte((Byte) f);
            }
            byte[] b = body.toByteArray();
            byte[] frame = new byte[3 + b.length];
            frame[0] = (byte) type;
            frame[1] = (byte) (b.length >> 8);
            frame[2] = (byte) b.length;
            System.arraycopy(b, 0, frame, 3, b.length);
            for (int i = 0; i < frame.length; i++) frame[i] ^= key[outPos++ % key.length];
            out.write(frame);
            return await(type == -2 ? -4 : type);
        }

        /** The body of the next packet of that type; others are passed over. */
        DataInputStream await(int type) throws Exception {
            while (true) {
                byte t = (byte) decode();
                byte[] body = new byte[(decode() & 0xFF) << 8 | decode() & 0xFF];
                for (int i = 0; i < body.length; i++) body[i] = (byte) decode();
                if (t == (byte) type) return new DataInputStream(new ByteArrayInputStream(body));
            }
        }

        private int read() throws Exception {
            int b = in.read();
            if (b < 0) throw new java.io.EOFException();
            return b;
        }

        private int decode() throws Exception {
            return read() ^ key[inPos++ % key.length];
        }

        void close() throws Exception {
            socket.close();
        }
    }
}

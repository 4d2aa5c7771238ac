/*
 * Tests run in name order and drive avatar data through the phone and server helpers, with records
 * and the server account "an" kept from one test to the next. The first login of the new account
 * downloads every data kind, saves them as records and builds sheet images. Character creation
 * then dresses the player, and the confirmed choices reach the account. A later start with an
 * empty store reads the records and fetches only the kinds whose versions changed. Direct packets
 * then cover a large map item list and a version list with fewer sheets than were saved.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Account;
import standin.AvatarData;
import unnamed.AvatarStore;
import unnamed.CharCreateScreen;
import unnamed.GamePacketHandler;
import unnamed.GameUtils;
import unnamed.AvatarRequests;
import unnamed.Packet;
import unnamed.Avatar;
import unnamed.WornPart;
import unnamed.HomeScreen;

/**
 * The avatar data download and its cache and character creation, with
 * the stand-in's AvatarData serving the data.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AvatarDataTest {
    /** The data requests: versions, sheet, slots, parts, item list, map items, map types. */
    private static final int[] DATA = {-11, -12, -13, -14, -15, -16, -3};
    /**
     * Serves the DATA requests and counts how often each one was asked; it is set once in start
     * and shared by every test.
     */
    private static AvatarData data;

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
        data = Phone.handler(AvatarData.class);
        Phone.server.create("an", "123");
        assertNotNull(data);
    }

    /**
     * Gives the request counts in DATA order so a test can diff two snapshots; index 0 is the
     * versions request -11.
     */
    private static int[] asked() {
        int[] n = new int[DATA.length];
        for (int i = 0; i < n.length; i++) n[i] = data.asked(DATA[i]);
        return n;
    }

    /** Asks for the versions as a login does and waits until the store has nothing pending. */
    private static void checkVersions() throws Exception {
        // updateAvatarData starts with a new sheetImages array
        final Image[] images = game.avatarStore.sheetImages;
        AvatarRequests.getInstance().requestDataVersions();
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The wait needs both conditions, since pendingSaves is already 0 before the
                // version reply has been handled.
                return game.avatarStore.sheetImages != images && game.avatarStore.pendingSaves == 0;
            }
        });
        // time for a request that should not be there to reach the server
        Thread.sleep(1000);
        // Checked again after the pause, so a download that began during the wait fails the test.
        assertEquals(0, game.avatarStore.pendingSaves);
    }

    /** The local player drawn on a blank image, as pixels. */
    private static int[] drawn() {
        // Draws the player at (20, 55) on a 40x60 image and reads 2400 pixels row by row, so two
        // drawings can be compared with Arrays.equals.
        Image image = Image.createImage(40, 60);
        session.player.draw(image.getGraphics(), 20, 55);
        int[] pixels = new int[40 * 60];
        image.getRGB(pixels, 0, 40, 0, 0, 40, 60);
        return pixels;
    }

    @Test
    public void a_aNewAccountDownloadsTheDataThenCreatesItsCharacter() throws Exception {
        Phone.logIn("2 66", "1 2222 3333");
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.currentScreen == CharCreateScreen.getInstance();
            }
        });
        // The sheet request is asked once per sheet, so its count equals SHEETS while every other
        // kind is asked exactly once.
        assertEquals(AvatarData.SHEETS, data.asked(-12));
        for (int type : DATA) {
            if (type != -12) assertEquals("requests " + type, 1, data.asked(type));
        }
        AvatarStore store = game.avatarStore;
        assertEquals(0, store.pendingSaves);
        // Besides these records, each sheet is saved under its index as text: "0", "1" and so on.
        String[] records = {"dataAvata", "imgDataAvata", "avatarPart", "ItemInfo", "MapItemType", "MapType"};
        for (String record : records) assertNotNull(record, GameUtils.loadRecord(record));
        for (int i = 0; i < AvatarData.SHEETS; i++) {
            assertNotNull(GameUtils.loadRecord(String.valueOf(i)));
            assertNotNull(store.sheetImages[i]);
        }
        assertTrue(store.partInfos.length > 0 && store.spriteSlots.length > 0);
        assertFalse(store.itemInfoList.isEmpty() || store.mapItems.isEmpty() || store.mapTypes.isEmpty());

        // The screen dressed the new player: trousers, shirt, face, eyes and hair.
        Avatar me = session.player;
        assertEquals(5, me.items.size());
        assertEquals(1, me.gender);
        int[] man = drawn();
        Phone.press(-4);
        assertEquals("right on the first row: Nữ", 2, me.gender);
        int[] woman = drawn();
        assertFalse(Arrays.equals(man, woman));
        // The hair is read as the worn part of type 50, so it can be compared after the row
        // change.
        int hair = Avatar.findWornOfType(50, me.items).partId;
        Phone.press(-2);
        Phone.press(-4);
        assertTrue("right on the hair row: another hair", hair != Avatar.findWornOfType(50, me.items).partId);
        assertFalse("the avatar is drawn with it", Arrays.equals(woman, drawn()));

        Phone.press(-5);
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.currentScreen == HomeScreen.getInstance() && game.activeDialog == null;
            }
        });
        Account account = Phone.server.account("an");
        assertEquals(2, account.gender);
        assertEquals(5, account.items.length);
        // The account keeps the part ids in the same order as the player's items.
        for (int i = 0; i < 5; i++) assertEquals(((WornPart) me.items.elementAt(i)).partId, account.items[i]);
    }

    @Test
    public void b_currentDataIsReadFromTheRecordsAndOnlyStaleDataIsFetched() throws Exception {
        // A new start of the game: an empty store over the records of the first login.
        game.avatarStore = new AvatarStore();
        // Taken after the store is replaced, so only requests made while loading from the records
        // are counted.
        int[] before = asked();
        checkVersions();
        int[] after = asked();
        // Starts at 1 because checkVersions itself always asks for the versions, so the count at
        // index 0 always grows.
        for (int i = 1; i < DATA.length; i++) assertEquals("requests " + DATA[i], before[i], after[i]);
        AvatarStore store = game.avatarStore;
        assertTrue(store.partInfos.length > 0 && store.spriteSlots.length > 0);
        assertFalse(store.itemInfoList.isEmpty() || store.mapItems.isEmpty() || store.mapTypes.isEmpty());
        for (int i = 0; i < AvatarData.SHEETS; i++) assertNotNull(store.sheetImages[i]);

        // The server changes its parts and one sheet: those two, and only they, are fetched.
        data.partVersion++;
        // Only sheet 2 gets a new id; the other sheet ids still match the saved record.
        data.sheetIds[2]++;
        checkVersions();
        int[] stale = asked();
        for (int i = 1; i < DATA.length; i++) {
            // Only the sheet and part counts go up, by one each; with SHEETS sheets, the sheet
            // count goes from SHEETS to SHEETS + 1.
            int expected = DATA[i] == -12 || DATA[i] == -14 ? 1 : 0;
            assertEquals("requests " + DATA[i], after[i] + expected, stale[i]);
        }
        DataInputStream parts = new DataInputStream(new ByteArrayInputStream(GameUtils.loadRecord("avatarPart")));
        // The record starts with a short, and the int after it is the part version.
        parts.readShort();
        assertEquals(data.partVersion, parts.readInt());
        DataInputStream sheets = new DataInputStream(new ByteArrayInputStream(GameUtils.loadRecord("dataAvata")));
        // Skips the 13 bytes that come before the third sheet id in the saved record.
        sheets.skipBytes(1 + 4 + 4 + 2 * 2);
        assertEquals(data.sheetIds[2], sheets.readShort());
    }

    /**
     * The 60 second timeout makes the test fail if handling these packets never finishes.
     */
    @Test(timeout = 60000)
    public void c_manyMapItemsAndFewerSheetsThanCached() throws Exception {
        // -16 with 130 map item types, as one download among others
        game.avatarStore.pendingSaves = 2;
        // The body is a short count of 130, then for each item a short id, two UTF strings and 12
        // zero bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(130);
        for (int i = 1; i <= 130; i++) {
            out.writeShort(i);
            out.writeUTF("Cây");
            out.writeUTF("");
            // slot, extra, offsets, int, shop, no cells
            out.write(new byte[12]);
        }
        // Handed straight to the packet handler, with no request to the server.
        GamePacketHandler.instance.handlePacket(new Packet((byte) -16, bytes.toByteArray()));
        // then -11 from a server that has one sheet fewer than the records
        game.avatarStore = new AvatarStore();
        bytes.reset();
        // The version body is a count byte, one short id for each sheet, then five int versions,
        // all equal to the server's, so nothing is stale.
        out.writeByte(AvatarData.SHEETS - 1);
        for (int i = 0; i < AvatarData.SHEETS - 1; i++) out.writeShort(data.sheetIds[i]);
        for (int v : new int[] {data.slotVersion, data.partVersion, data.itemListVersion, data.mapItemVersion, data.mapTypeVersion}) {
            out.writeInt(v);
        }
        GamePacketHandler.instance.handlePacket(new Packet((byte) -11, bytes.toByteArray()));
        AvatarStore store = game.avatarStore;
        // Nothing was downloaded, so the 130 map items come from the record saved while the -16
        // packet was handled.
        assertEquals(0, store.pendingSaves);
        assertEquals("read from the record", 130, store.mapItems.size());
        // Looks up the last id to show that every one of the 130 entries was kept.
        assertEquals(130, store.findMapItem(130).id);
        // The sheet count follows the packet, not the larger number of sheet records.
        assertEquals(AvatarData.SHEETS - 1, store.sheetCount);
        for (int i = 0; i < AvatarData.SHEETS - 1; i++) assertNotNull(store.sheetImages[i]);
    }
}

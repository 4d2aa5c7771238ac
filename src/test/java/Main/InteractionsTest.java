/*
 * Plays park interactions between "an" on the phone and two socket peers. Setup creates the three
 * accounts with their gender and worn items, has both peers enter map 8 before "an" logs in, and
 * waits until the park shows all three. face moves the peers with request 54 so the wanted one
 * becomes the target, choose turns the ring menu by reading its private fields, and read skips
 * packets until one is about "an". The tests run in name order and share state: friendship from a
 * is checked in ab, the 9999 left by c is spent in f.
 */
package Main;

import static Main.Phone.press;
import static Main.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Account;
import unnamed.ItemPanel;
import unnamed.MenuItem;
import unnamed.Avatar;
import unnamed.WornPart;
import unnamed.SelectionMenu;
import unnamed.HomeScreen;
import unnamed.WorldMap;

/**
 * Park interactions: "an" (Nam) on the phone, "binh" (Nữ) and "cuong" (Nam) as socket
 * peers in the same area.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InteractionsTest {
    private static Account an, binh, cuong;
    private static Peer binhPeer, cuongPeer;

    /**
     * Each part number becomes one worn item, in the order given.
     */
    private static Account account(String name, String password, int gender, int... parts) {
        Account a = Phone.server.create(name, password);
        a.gender = (byte) gender;
        a.items = new short[parts.length];
        for (int i = 0; i < parts.length; i++) a.items[i] = (short) parts[i];
        return a;
    }

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
        an = account("an", "123", 1, 0, 4, 8, 10, 11);
        binh = account("binh", "1", 2, 2, 6, 8, 10, 13);
        cuong = account("cuong", "1", 1, 1, 5, 9, 10, 12);
        binhPeer = new Peer("binh");
        cuongPeer = new Peer("cuong");
        // Request 50 with 8 and 1 puts each peer in the area "an" enters later.
        binhPeer.send(50, (byte) 8, (byte) 1);
        cuongPeer.send(50, (byte) 8, (byte) 1);
        Phone.logIn("2 66", "1 2222 3333");
        waitFor(() -> game.currentScreen == HomeScreen.getInstance() && game.activeDialog == null);
        // Two "Chọn" presses lead from home into the park.
        press(-5);
        Thread.sleep(500);
        press(-5);
        // The park counts as settled when no action is pending and all three players are on the
        // map.
        waitFor(() -> game.currentScreen == game.park && game.activeDialog == null && session.player.pendingAction == 0
                && WorldMap.actors.size() == 3);
    }

    /** Brings that peer next to "an" and the other far away, and waits until it is the target. */
    private static void face(Peer near, Peer far) throws Exception {
        // The far peer goes 200 pixels to the right and the near one 12, and the wait holds until
        // the target is the near peer at its new x.
        far.send(54, (short) (session.player.x + 200), (short) session.player.y, (byte) 0);
        near.send(54, (short) (session.player.x + 12), (short) session.player.y, (byte) 1);
        waitFor(() -> game.park.targetPlayer != null && game.park.targetPlayer.id == near.id
                && game.park.targetPlayer.x == session.player.x + 12);
    }

    /** Turns the open ring to the entry with that label and chooses it. */
    private static void choose(String label) throws Exception {
        Field items = SelectionMenu.class.getDeclaredField("items");
        Field selected = SelectionMenu.class.getDeclaredField("selected");
        Field spin = SelectionMenu.class.getDeclaredField("spinDir");
        Field angles = SelectionMenu.class.getDeclaredField("angles");
        items.setAccessible(true);
        selected.setAccessible(true);
        spin.setAccessible(true);
        angles.setAccessible(true);
        waitFor(() -> game.menu.open);
        // At most 12 turns; each press of -4 turns the ring one slot.
        for (int i = 0; i < 12; i++) {
            // Reading mid-turn would give a half-turned ring, so each check waits until spinDir is
            // 0.
            waitFor(() -> spin.getInt(game.menu) == 0);
            // after each turn the slots are still evenly spaced round the ring
            int[] a = (int[]) angles.get(game.menu);
            // With 4 slots each gap must be 90; adding 360 before % 360 makes the gap from the
            // last slot to the first come out right, e.g. 350 to 80 gives 90.
            for (int k = 0; k < a.length; k++) assertEquals(360 / a.length, (a[(k + 1) % a.length] - a[k] + 360) % 360);
            if (label.equals(((MenuItem) ((Vector) items.get(game.menu)).elementAt(selected.getInt(game.menu))).label)) break;
            press(-4);
        }
        press(-5);
    }

    /** The ring's "Giao dịch" on the target, then that entry. */
    private static void onTarget(String label) throws Exception {
        press(-5);
        choose("Giao dịch");
        // The first choose opens the "Giao dịch" ring, whose entries the second one picks from.
        choose(label);
    }

    private static DataInputStream read(Peer peer, int type, int firstInt) throws Exception {
        while (true) {
            // Packets of that type with another first int are dropped; the loop blocks until a
            // matching one comes.
            DataInputStream body = peer.read(type);
            if (body.readInt() == firstInt) return body;
        }
    }

    @Test
    public void a_anInvitesBinhWhoAccepts() throws Exception {
        face(binhPeer, cuongPeer);
        onTarget("Kết bạn");
        // the first time the friends list is fetched ("Xin chờ..") and the request is made again
        waitFor(() -> unnamed.FriendList.friends != null && game.activeDialog == null);
        onTarget("Kết bạn");
        Phone.waitForText("Đã gửi lời mời kết bạn. Xin chờ binh");
        // binh receives the request with an's id and then its name.
        assertEquals("an", read(binhPeer, -21, an.id).readUTF());
        // binh accepts with request -19.
        binhPeer.send(-19, an.id, true);
        Phone.waitForText("binh đã chấp nhận lời mời kết bạn.");
        // The server records the friendship on both accounts.
        assertTrue(an.friends.contains(binh.id) && binh.friends.contains(an.id));
        press(-5);
        onTarget("Kết bạn");
        Phone.waitForText("Người này đã là bạn của bạn.");
        press(-5);
    }

    @Test
    public void ab_theNewFriendIsOnlineInBanBe() throws Exception {
        press(-5);
        choose("Bạn bè");
        // The panel's class is matched by its simple name.
        waitFor(() -> game.activeDialog != null && game.activeDialog.getClass().getSimpleName().equals("FriendListPanel"));
        Avatar friend = (Avatar) unnamed.FriendList.friends.elementAt(0);
        assertEquals(binh.id, friend.id);
        // Status 1 shows binh online.
        assertEquals(1, friend.status);
        press(-7);
        waitFor(() -> game.currentScreen == game.park && game.activeDialog == null);
    }

    @Test
    public void b_cuongInvitesAnWhoRefuses() throws Exception {
        // A chat from the social handler puts the running line on screen.
        Phone.handler(standin.Social.class).push("chat xin chao");
        waitFor(() -> game.overlays.contains(unnamed.RunningLine.getInstance()));
        // cuong's request adds a second message thread, titled "Kết bạn".
        cuongPeer.send(-21, an.id);
        waitFor(() -> game.messageScreen.threads.size() == 2);
        assertTrue("the badge over the running line", game.overlays.contains(game.unreadBadge));
        assertEquals("Kết bạn", game.messageScreen.getThread(1).title);
        // "Sự kiện" opens the requests; the request's "Từ chối"
        press(-5);
        choose("Sự kiện");
        press(-4);
        press(-7);
        // The refusal cuong receives carries an's id and name and false.
        DataInputStream answer = read(cuongPeer, -19, an.id);
        assertEquals("an", answer.readUTF());
        assertFalse(answer.readBoolean());
        // Neither account gains the other as a friend.
        assertFalse(an.friends.contains(cuong.id) || cuong.friends.contains(an.id));
        // "Menu", "Thoát" back to the park
        press(-6);
        press(-5);
        waitFor(() -> game.currentScreen == game.park && game.activeDialog == null);
    }

    /** "Tặng quà": the gift list ends with the falling flowers; "Mua", then "Có". */
    private static void giveFlowers() throws Exception {
        onTarget("Tặng quà");
        ItemPanel list = ItemPanel.getInstance();
        waitFor(() -> game.currentScreen == list);
        while (list.selectedIndex < list.lists[list.tabIndex].size() - 1) press(-4);
        press(-5);
        Phone.waitForText("Bạn muốn tặng hoa rơi không ?");
        press(-5);
    }

    @Test
    public void c_flowersWithAndWithoutEnoughMoney() throws Exception {
        face(binhPeer, cuongPeer);
        int before = session.player.getMoney();
        giveFlowers();
        // A flowers gift reaches binh as request 59 with an's id, binh's id and 0.
        DataInputStream rain = read(binhPeer, 59, an.id);
        assertEquals(binh.id, rain.readInt());
        assertEquals(0, rain.readShort());
        // The flowers cost 10000, taken on the server and then on the phone.
        assertEquals(before - 10000, an.money);
        waitFor(() -> session.player.getMoney() == before - 10000);

        // 9999 is one below the flowers' price.
        an.money = 9999;
        giveFlowers();
        Phone.waitForText("Bạn không đủ tiền.");
        assertEquals(9999, an.money);
        press(-5);
    }

    @Test
    public void e_anKissesBinhButNotCuong() throws Exception {
        face(cuongPeer, binhPeer);
        onTarget("Hôn");
        // cuong has the same gender as an, so the kiss is refused before anything is sent.
        Phone.waitForText("Bạn không được hôn người cùng giới tính.");
        press(-5);
        face(binhPeer, cuongPeer);
        onTarget("Hôn");
        DataInputStream kiss = read(binhPeer, 59, an.id);
        assertEquals(binh.id, kiss.readInt());
        // 101 marks the kiss where the flowers had 0.
        assertEquals(101, kiss.readShort());
        // The park's private messageQueue gets the kiss line.
        Field queue = game.park.getClass().getDeclaredField("messageQueue");
        queue.setAccessible(true);
        waitFor(() -> ((Vector) queue.get(game.park)).contains("an hôn binh."));
        // the area saw it, and no kiss to cuong came before it (the flowers of c did)
        while (true) {
            DataInputStream seen = read(cuongPeer, 59, an.id);
            int to = seen.readInt();
            // Request 59 with 0 is the flowers of test c, so it is skipped; the next one must be
            // the kiss to binh.
            if (seen.readShort() == 0) continue;
            assertEquals(binh.id, to);
            break;
        }
    }

    @Test
    public void f_theFoodStallSellsBread() throws Exception {
        // in front of the stall (map 8, tiles 25 and 26 of row 6)
        session.player.x = session.player.destX = 26 * WorldMap.tileSize;
        session.player.y = session.player.destY = 7 * WorldMap.tileSize + 4;
        ItemPanel list = ItemPanel.getInstance();
        waitFor(() -> game.currentScreen == list);
        press(-5);
        Phone.waitForText("Bạn có muốn mua Không ?");
        press(-5);
        Phone.waitForText("Bạn vừa ăn Bánh mì xong");
        // The 9999 left by test c less the bread's 500.
        assertEquals(9999 - 500, an.money);
        assertEquals(an.money, session.player.getMoney());
        // Eating the bread sets stat 6 of the account to 60.
        assertEquals(60, an.stats[6]);
    }

    @Test
    public void g_binhGivesAnShortsAndAnWearsThem() throws Exception {
        binh.money = 3000;
        // binh, with 3000 to spend, gives item 17 to an.
        binhPeer.send(58, an.id, (short) 17);
        // "đùi" in place of the jeans, the first worn part
        waitFor(() -> ((WornPart) session.player.items.elementAt(0)).partId == 17);
    }

    @Test
    public void h_theInfoOfAPlayerWhoHasLeftSaysSo() throws Exception {
        // "Xem thông tin" waits; the server answers -1 for a player no longer online
        game.showLoading("Xin chờ..");
        // Answers the wait as the server would, with -1 for the player.
        unnamed.GameServer.onPlayerInfo(-1, new unnamed.ProfileStats());
        assertEquals("Không thể xem thông tin của người này.", Phone.shownText());
        press(-5);
        waitFor(() -> game.activeDialog == null);
    }
}

/*
 * Exercises the park with "an" driven by keys on the phone, and "binh" and "cuong" as socket
 * clients whose packets show what the server relays. Setup fills one area of two places with both
 * Peers before "an" logs in. The tests then run in name order: a refused full area, cuong leaving
 * and an joining, moves, chat and poses, leaving, and wrap-around scrolling in the area grid.
 */
package Main;

import static Main.Phone.press;
import static Main.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.DataInputStream;
import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Account;
import unnamed.AreaSelectScreen;
import unnamed.ChatBubble;
import unnamed.Avatar;
import unnamed.HomeScreen;
import unnamed.WorldMap;

/**
 * Home, the park's "Khu vực" grid and the park world: "an" on the phone, the others
 * as plain socket clients (Peer).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ParkTest {
    /**
     * Both stay logged in across all tests, and their sockets observe what "an" does.
     */
    private static Peer binh, cuong;

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
        // the park (map 8) in three areas of two
        Phone.server.park.addMap(8, 3, 2);
        Account an = Phone.server.create("an", "123");
        an.gender = 1;
        // With items set, the account has a character, so login lands on the home screen.
        an.items = new short[] {0, 4, 8, 10, 11};
        Phone.server.create("binh", "1");
        Phone.server.create("cuong", "1");
        binh = new Peer("binh");
        cuong = new Peer("cuong");
        // Both Peers join map 8 with the same area value, which fills an area of two before "an"
        // arrives.
        binh.send(50, (byte) 8, (byte) 2);
        cuong.send(50, (byte) 8, (byte) 2);
        Phone.logIn("2 66", "1 2222 3333");
        waitFor(() -> game.currentScreen == HomeScreen.getInstance() && game.activeDialog == null);
    }

    /** Opens the grid from home ("Công viên") and joins the area right of the first one shown. */
    private static void chooseSecondArea() throws Exception {
        press(-5);
        waitFor(() -> game.currentScreen == AreaSelectScreen.getInstance() && game.activeDialog == null);
        press(-4);
        press(-5);
    }

    /** The next packet of that type from that player (the first int of the body). */
    private static DataInputStream from(Peer peer, int type, int id) throws Exception {
        // Packets of this type from other players are dropped; the loop ends only on a match or
        // when the socket's read timeout throws.
        while (true) {
            DataInputStream body = peer.read(type);
            if (body.readInt() == id) return body;
        }
    }

    @Test
    public void a_aFullAreaIsRefused() throws Exception {
        chooseSecondArea();
        Phone.waitForText("Phòng đã đầy.");
        press(-5);
    }

    @Test
    public void b_joiningAnAreaShowsThoseAlreadyThere() throws Exception {
        // Waiting until binh sees cuong's packet 53 makes sure the place is free before "an" tries
        // again.
        cuong.send(-1, (byte) 8);
        from(binh, 53, cuong.id);
        press(-7);
        waitFor(() -> game.currentScreen == HomeScreen.getInstance());
        chooseSecondArea();
        waitFor(() -> game.currentScreen == game.park && game.activeDialog == null);
        assertEquals(9, game.world.state);
        assertEquals("binh", Avatar.findById(WorldMap.actors, binh.id).name);
        assertEquals(null, Avatar.findById(WorldMap.actors, cuong.id));
        // binh learns of the arrival through packet 51, whose body carries the name after the id.
        assertEquals("an", from(binh, 51, session.player.id).readUTF());
    }

    @Test
    public void c_movesChatAndPosesReachTheOtherPlayer() throws Exception {
        // Once no action is pending, a right press moves "an", and the pause lets the move settle
        // before x is read.
        waitFor(() -> session.player.pendingAction == 0);
        press(-4);
        Thread.sleep(300);
        final int x = session.player.x;
        // Skips binh's earlier move reports for "an" until one carries that x.
        while (from(binh, 54, session.player.id).readShort() != x) {
        }
        // binh answers with a move 60 to the right at the same y, which the phone must apply to
        // binh's avatar.
        binh.send(54, (short) (x + 60), (short) session.player.y, (byte) 0);
        final Avatar other = Avatar.findById(WorldMap.actors, binh.id);
        waitFor(() -> other.x == x + 60);

        binh.send(55, "xin chao");
        waitFor(() -> game.park.chatBubble.visible);
        // The bubble's private anchor shows whose chat it is, and it must be binh's avatar.
        java.lang.reflect.Field anchor = ChatBubble.class.getDeclaredField("anchor");
        anchor.setAccessible(true);
        assertSame(other, anchor.get(game.park.chatBubble));
        // The presses spell "chao", which is checked below in binh's copy of the chat.
        Phone.type("222 44 2 666");
        press(-5);
        assertEquals("chao", from(binh, 55, session.player.id).readUTF());

        binh.send(57, (byte) 10);
        waitFor(() -> other.action == 10);
    }

    @Test
    public void d_leavingTheParkGoesHomeAndTheOthersSeeIt() throws Exception {
        // Opens the menu, moves down one entry and picks it; binh then receives packet 53 for
        // "an".
        press(-6);
        press(-2);
        press(-5);
        waitFor(() -> game.currentScreen == HomeScreen.getInstance());
        from(binh, 53, session.player.id);
    }

    @Test
    public void e_theGridScrollsToTheAreaChosenWithLeftAndRight() throws Exception {
        // eight rows of areas, more than the grid shows
        Phone.server.park.addMap(8, 40, 2);
        press(-5);
        waitFor(() -> game.currentScreen == AreaSelectScreen.getInstance() && game.activeDialog == null);
        Field scroll = AreaSelectScreen.class.getDeclaredField("scroll");
        Field maxScroll = AreaSelectScreen.class.getDeclaredField("maxScroll");
        scroll.setAccessible(true);
        maxScroll.setAccessible(true);
        // left from area 1 to 0, then round to the last, in the bottom row
        press(-3);
        press(-3);
        // Wrapping round to the last area must scroll the grid all the way down.
        assertEquals(maxScroll.get(AreaSelectScreen.getInstance()), scroll.get(AreaSelectScreen.getInstance()));
        // right, round to the first
        press(-4);
        assertEquals(0, scroll.get(AreaSelectScreen.getInstance()));
    }
}

package Main;

import static Main.Phone.press;
import static Main.Phone.server;
import static Main.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.CardRules;
import unnamed.TienLenTable;
import unnamed.Packet;
import unnamed.Avatar;
import unnamed.TienLenHandler;

/**
 * Tiến lên: "an" on the phone, "binh" on a socket owns table 1 of room 1, set to two
 * seats with a bet of 100, and moves first. One hand: a refused and a legal play, then an plays
 * out while binh passes.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TienLenTest {
    private static final Byte ROOM = 1, TABLE = 1;
    private static Peer binh;
    private static TienLenTable room;

    @BeforeClass
    public static void start() throws Exception {
        binh = Peer.ownerOfTable(3, 0, 100);
        binh.send(17, ROOM, TABLE, (byte) 2);
        room = TienLenTable.getInstance();
    }

    private static Object field(String name) throws Exception {
        java.lang.reflect.Field f = TienLenTable.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(room);
    }

    private static Vector cards(int... c) {
        Vector v = new Vector();
        for (int i : c) v.addElement(new Byte((byte) i));
        return v;
    }

    /** Waits until it is an's turn on the phone. */
    private static void anMoves() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return room.playing && room.turnPlayerId == session.player.id;
            }
        });
    }

    @Test
    public void a_aRefusedPlayIsNotSentALegalOneReachesTheOther() throws Exception {
        // the rules: 4♥ beats 4♠; a 2-3 is no set; a pair of 5s beats 4s; three pairs cut a 2 only
        assertTrue(CardRules.canPlay(cards(7), cards(4)));
        assertFalse(CardRules.canPlay(cards(48, 0), cards()));
        assertTrue(CardRules.canPlay(cards(8, 9), cards(4, 7)));
        assertTrue(CardRules.canPlay(cards(0, 1, 4, 5, 8, 9), cards(48)));
        assertFalse(CardRules.canPlay(cards(0, 1, 4, 5, 8, 9), cards(11)));
        assertFalse(CardRules.canPlay(cards(40, 44, 48), cards()));
        byte[] hand;
        // an says ready, binh starts; a hand that wins at once is dealt again
        while (true) {
            Phone.waitForScreen(room);
            press(-5);
            binh.read(16);
            binh.send(20, ROOM, TABLE);
            binh.read(20);
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return room.playing || room.ended;
                }
            });
            if (room.playing) break;
            press(-5);
        }
        DataInputStream deal = binh.read(51);
        deal.skipBytes(6);
        assertEquals(13, deal.readByte());
        byte lowest = deal.readByte();
        hand = (byte[]) field("hand");
        assertEquals(13, hand.length);

        // binh leads his lowest card; an sees it on the table, his turn
        binh.send(21, ROOM, TABLE, (byte) 1, lowest);
        anMoves();
        assertEquals(cards(lowest), field("tableCards"));
        assertEquals(binh.id, field("lastPlayerId"));
        // an picks his lowest and highest card: no set, refused on the phone
        press(-1);
        press(-3);
        press(-1);
        press(-5);
        Phone.waitForText("Không đánh được");
        press(-5);
        assertEquals(13, ((byte[]) field("hand")).length);
        // puts the lowest back and plays the highest
        press(-4);
        press(-2);
        press(-3);
        press(-5);
        DataInputStream play = binh.read(21);
        play.skipBytes(2);
        assertEquals(binh.id, play.readInt());
        play = binh.read(21);
        play.skipBytes(2);
        assertEquals(session.player.id, play.readInt());
        assertEquals(1, play.readByte());
        assertEquals(hand[12], play.readByte());
        assertEquals(12, play.readByte());
        assertEquals(binh.id, play.readInt());
    }

    @Test
    public void b_anPlaysOutWhileBinhPassesAndWinsTheBet() throws Exception {
        // cursor back to the lowest card
        press(-4);
        for (int left = 12; left > 0; left--) {
            binh.send(49, ROOM, TABLE);
            binh.read(21);
            anMoves();
            assertEquals(0, ((Vector) field("tableCards")).size());
            press(-1);
            press(-5);
            DataInputStream play = binh.read(21);
            play.skipBytes(8);
            assertEquals(left - 1, play.readByte());
        }
        DataInputStream money = binh.read(52);
        money.skipBytes(2);
        assertEquals(binh.id, money.readInt());
        assertEquals(-100, money.readInt());
        money = binh.read(52);
        money.skipBytes(2);
        assertEquals(session.player.id, money.readInt());
        assertEquals(100, money.readInt());
        assertEquals(50100, server.account("an").money);
        assertEquals(49900, server.account("binh").money);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return session.player.getMoney() == 50100;
            }
        });
        assertFalse(room.playing);
        assertEquals("Bạn thắng", field("result"));
        // "OK": the table waits again, "Sẵn sàng" offered
        press(-5);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !room.ended && room.rightItem != null && "Sẵn sàng".equals(room.rightItem.label);
            }
        });
    }

    @Test
    public void c_anInstantWinEndsTheHandAndTheTableWaitsForReadyAgain() throws Exception {
        press(-5); // "Sẵn sàng"
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((Avatar) room.players.elementAt(Avatar.indexOfPlayer(room.players, session.player.id))).ready;
            }
        });
        // binh's hand: the four 2s and more, "Tới trắng"
        Object[] fields = {ROOM, TABLE, binh.id, (byte) 13};
        fields = java.util.Arrays.copyOf(fields, 17);
        for (int i = 4; i < 17; i++) fields[i] = (byte) (52 - i);
        TienLenHandler.INSTANCE.handlePacket(new Packet((byte) 66, Peer.body(fields)));
        for (int i = 0; i < room.players.size(); i++) {
            Avatar player = (Avatar) room.players.elementAt(i);
            assertFalse(player != null && player.ready);
        }
    }
}

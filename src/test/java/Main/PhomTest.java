/*
 * Plays one round of Phỏm between "binh", a socket Peer in seat 0, and "an" on the phone in seat
 * 1. Each test checks both what binh's socket receives and the PhomTable fields the phone keeps.
 * The tests run in name order over shared state: the deal records binh's cards, then binhTurn and
 * anTurn alternate until the round ends and the bet is settled. Private table fields are read by
 * reflection and polled, because they change as packets arrive.
 */
package Main;

import static Main.Phone.press;
import static Main.Phone.server;
import static Main.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.PhomTable;

/**
 * Phỏm: "binh" on a socket owns table 1 of room 1 (seat 0, bet 100) and plays first;
 * "an" on the phone sits at seat 1, says ready, and plays a whole round with the keys.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PhomTest {
    /**
     * These are boxed as Byte so that Peer.body writes each one as a single byte; int values would
     * go out as four bytes.
     */
    private static final Byte ROOM = 1, TABLE = 1;
    private static Peer binh;
    private static PhomTable table;
    /** binh's hand from its deal. */
    private static final Set<Integer> binhCards = new HashSet<Integer>();

    @BeforeClass
    public static void start() throws Exception {
        binh = Peer.ownerOfTable(7, 1, 100);
        table = PhomTable.getInstance();
        Phone.waitForScreen(table);
        // The centre key says ready, and after binh sees packet 16 its packet 20 brings the deal
        // that the first test reads.
        press(-5);
        binh.read(16);
        binh.send(20, ROOM, TABLE);
    }

    /**
     * Primitive fields come back boxed, so callers cast them to Integer, Boolean or the array
     * type.
     */
    private static Object field(String name) throws Exception {
        java.lang.reflect.Field f = PhomTable.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(table);
    }

    private static void until(final String name, final int value) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ((Integer) field(name)).intValue() == value;
            }
        });
    }

    /** binh's turn: draws unless it is the first, ends laying on its last, discards the drawn card. */
    private static int binhTurn(int card) throws Exception {
        // The turn notice (64) holds six bytes, then a flag with an optional byte, then the phase.
        DataInputStream info = binh.read(64);
        info.skipBytes(6);
        if (info.readBoolean()) info.readByte();
        int phase = info.readByte();
        // Phase 0 means binh must draw, and the drawn card replaces the one passed in, so callers
        // passing -1 rely on it. On the first turn binh already holds ten cards and discards the
        // given card directly.
        if (phase == 0) {
            binh.send(21, ROOM, TABLE, (byte) 0, (byte) 0);
            DataInputStream drawn = binh.read(21);
            drawn.skipBytes(11);
            card = drawn.readByte();
            DataInputStream next = binh.read(68);
            next.skipBytes(2);
            phase = next.readByte();
        }
        // Phase 2 is the last turn, where action 3 ends laying before the discard.
        if (phase == 2) binh.send(21, ROOM, TABLE, (byte) 3, (byte) 0);
        binh.send(21, ROOM, TABLE, (byte) 2, (byte) 1, (byte) card);
        return card;
    }

    /** Presses the soft key (-5 centre, -7 right) once it shows the label. */
    private static void key(final int code, final String label) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Pressing only after the label shows keeps a key from landing before the table
                // has updated its soft keys.
                java.lang.reflect.Field f = unnamed.BaseScreen.class.getDeclaredField(code == -5 ? "rightItem" : "fireItem");
                f.setAccessible(true);
                unnamed.MenuItem item = (unnamed.MenuItem) f.get(table);
                return item != null && item.label.equals(label);
            }
        });
        press(code);
    }

    /** an's turn with the keys: "Bốc", "Xong" on the last turn, "Đánh" the card under the cursor. */
    private static int anTurn() throws Exception {
        until("turnSeat", 1);
        key(-5, "Bốc");
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ((Integer) field("phase")).intValue() > 0;
            }
        });
        // On the last turn "Xong" comes first, and the discard waits until the phase falls back to
        // 1.
        if (((Integer) field("phase")).intValue() == 2) key(-7, "Xong");
        if (((Integer) field("phase")).intValue() == 2) until("phase", 1);
        Vector hand = (Vector) field("hand");
        // The card is read before "Đánh" removes it from the hand.
        int card = ((Integer) hand.elementAt(((Integer) field("cursor")).intValue())).intValue();
        key(-5, "Đánh");
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ((Integer) field("turnSeat")).intValue() == 0 || !table.playing;
            }
        });
        return card;
    }

    @Test
    public void a_dealNineCardsEachTenToTheFirst() throws Exception {
        DataInputStream deal = binh.read(20);
        deal.skipBytes(2);
        assertEquals(0, deal.readByte());
        for (int i = 0; i < 9; i++) binhCards.add((int) deal.readByte());
        assertEquals(binh.id, deal.readInt());
        DataInputStream tenth = binh.read(21);
        tenth.skipBytes(6);
        // Nine cards each plus binh's tenth take 19 of the 52, which leaves 33 in the deck.
        assertEquals(33, tenth.readInt());
        assertEquals(0, tenth.readByte());
        binhCards.add((int) tenth.readByte());
        assertEquals(10, binhCards.size());
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ((Integer) field("deckLeft")).intValue() == 33 && game.currentScreen == table && table.playing;
            }
        });
        Vector hand = (Vector) field("hand");
        assertEquals(9, new HashSet<Object>(hand).size());
        for (Object card : hand) assertFalse(binhCards.contains(card));
        assertEquals(0, field("turnSeat"));
        assertEquals(binh.id, table.turnPlayerId);
    }

    @Test
    public void b_aDiscardReachesTheOtherAndOutOfTurnIsRefused() throws Exception {
        // Any card from binh's hand will do for the first turn, since that turn needs no draw.
        int card = binhCards.iterator().next();
        binhTurn(card);
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ((int[][]) field("discards"))[0][0] == card;
            }
        });
        until("turnSeat", 1);
        // A discard sent during an's turn must be refused with an error packet (-9).
        binh.send(21, ROOM, TABLE, (byte) 2, (byte) 1, (byte) card);
        assertEquals("Chưa đến lượt bạn", binh.read(-9).readUTF());
        int discarded = anTurn();
        // binh first receives an's draw and then, ten bytes into the next packet, action 2 with
        // the card an discarded.
        DataInputStream move = binh.read(21);
        move.skipBytes(2);
        assertEquals(session.player.id, move.readInt());
        move.readInt();
        assertEquals(-1, move.readByte());
        move = binh.read(21);
        move.skipBytes(10);
        assertEquals(2, move.readByte());
        assertEquals(discarded, move.readByte());
        assertEquals(9, ((Vector) field("hand")).size());
    }

    @Test
    public void ba_leavingDuringTheRoundAsksFirst() throws Exception {
        // "Menu", its last entry "Rời bàn", then "Không"
        press(-6);
        press(-2);
        press(-2);
        press(-5);
        Phone.waitForText("Nếu thoát bạn sẽ bị xử thua.");
        // Right selects "Không", so confirming keeps an at the table with the round still running.
        press(-4);
        press(-5);
        Phone.waitForScreen(table);
        assertTrue(table.playing);
    }

    @Test
    public void c_theRoundEndsWithScoresFromTheCardsLeftAndTheBetPaid() throws Exception {
        for (int turn = 2; turn <= 4; turn++) {
            binhTurn(-1);
            anTurn();
        }
        // Every text starts with "", so this waits for any result message.
        Phone.waitForText("");
        int points = 0;
        // A card scores card / 4 + 1 points: card 0 scores 1, card 13 scores 4 and card 51 scores
        // 13.
        for (Object card : (Vector) field("hand")) points += ((Integer) card).intValue() / 4 + 1;
        int[] scores = (int[]) field("scores");
        // neither laid a meld: both "móm", 1000 more
        assertEquals(1000 + points, scores[1]);
        // The lower score wins, and the bet of 100 moves from loser to winner: 50100 against
        // 49900, both on the server and in the phone's session.
        boolean anWins = scores[1] < scores[0];
        assertTrue(Phone.shownText(), Phone.shownText().startsWith(anWins ? "Bạn thắng" : "binh thắng"));
        assertEquals(anWins ? 50100 : 49900, server.account("an").money);
        assertEquals(anWins ? 49900 : 50100, server.account("binh").money);
        assertEquals(anWins ? 50100 : 49900, session.player.getMoney());
        press(-5);
        // The table is back to its idle state once its dealt flag clears and the result dialog is
        // gone.
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !((Boolean) field("dealt")).booleanValue() && game.activeDialog == null;
            }
        });
        assertFalse(table.playing);
    }
}

package Main;

import static Main.Phone.press;
import static Main.Phone.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.BattleScreen;
import unnamed.BattleState;
import unnamed.Packet;
import unnamed.PacketHandler;
import unnamed.RoomScene;
import unnamed.HomeScreen;

/**
 * Cờ tướng: "binh" on a socket owns table 1 of room 1 and plays red, "an" on the phone
 * plays black, its board turned round (the cursor starts on screen file 4, rank 7).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChessTest {
    private static Peer binh;

    @BeforeClass
    public static void start() throws Exception {
        binh = Peer.ownerOfTable(5, 2, 0);
        waitFor(RoomScene.class);
        press(-5);
        binh.read(16);
        binh.send(20, (byte) 1, (byte) 1);
        waitFor(BattleScreen.class);
    }

    /**
     * Waits for a screen the game makes (calling getInstance here would race the game's call),
     * then for its soft keys.
     */
    private static void waitFor(final Class<?> screen) throws Exception {
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isInstance(game.currentScreen) && game.activeDialog == null;
            }
        });
        Thread.sleep(300);
    }

    private static BattleState state() throws Exception {
        java.lang.reflect.Field f = BattleScreen.class.getDeclaredField("battleData");
        f.setAccessible(true);
        return (BattleState) f.get(null);
    }

    private static void keys(int code, int times) throws Exception {
        for (int i = 0; i < times; i++) press(code);
    }

    @Test
    public void a_rules() {
        byte[] b = new BattleState().board;
        assertTrue("Pháo takes over one piece", BattleState.legal(b, 64, 1, 1));
        assertFalse("Pháo takes over none", BattleState.legal(b, 64, 19, 1));
        assertFalse("Mã's leg blocked", BattleState.legal(b, 82, 75, 1));
        assertFalse("Tượng stays home", BattleState.legal(river(), 47, 29, 1));
        assertFalse("black's turn is not red's", BattleState.legal(b, 1, 20, 1));
    }

    /** A red Tượng on rank 5 by the river, both Tướng in their palaces. */
    private static byte[] river() {
        byte[] b = new byte[90];
        b[3] = -1;
        b[85] = 1;
        b[47] = 3;
        return b;
    }

    @Test
    public void b_movesReachTheOtherSideForbiddenOnesAreNotSent() throws Exception {
        // binh: Pháo to the centre file
        binh.send(21, (byte) 1, (byte) 1, (byte) 64, (byte) 67);
        binh.read(21);
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return state().board[67] == 6 && state().board[64] == 0;
            }
        });
        // an: its left Mã (square 1, on screen file 7 rank 9), then straight ahead: refused
        keys(-4, 3);
        keys(-2, 2);
        press(-5);
        press(-1);
        press(-5);
        // then to square 20: sent
        press(-3);
        press(-1);
        press(-5);
        DataInputStream move = binh.read(21);
        move.readShort();
        assertEquals(session.player.id, move.readInt());
        assertEquals("the first move binh sees", 1, move.readByte());
        assertEquals(20, move.readByte());
        assertEquals(binh.id, move.readInt());
    }

    @Test
    public void bb_theResultOfAnotherTableIsNotThisGames() throws Exception {
        // room 1, table 2: binh's Pháo from 67 to 76 wins there
        byte[] body = Peer.body((byte) 1, (byte) 2, binh.id, (byte) 67, (byte) 76);
        PacketHandler.INSTANCE.handlePacket(new Packet((byte) 22, body));
        Thread.sleep(300);
        assertEquals(null, Phone.shownText());
        assertTrue(BattleScreen.getInstance().playing);
        assertEquals(6, state().board[67]);
    }

    @Test
    public void c_theWinningMoveEndsTheGame() throws Exception {
        binh.send(21, (byte) 1, (byte) 1, (byte) 67, (byte) 76);
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return state().board[76] == 6;
            }
        });
        // a mate in one for black: Xe from 44 to 89, the other Xe holds rank 8
        byte[] b = state().board;
        for (int i = 0; i < 90; i++) b[i] = 0;
        b[85] = 1;
        b[3] = -1;
        b[72] = -5;
        b[44] = -5;
        // the cursor on square 20 (screen 6, 7) to 44 (0, 5), then 89 (0, 0)
        keys(-3, 6);
        keys(-1, 2);
        press(-5);
        keys(-1, 5);
        press(-5);
        DataInputStream won = binh.read(22);
        won.readShort();
        assertEquals(session.player.id, won.readInt());
        assertEquals(44, won.readByte());
        assertEquals(89, won.readByte());
        Phone.waitForText("an đã chiến thắng");
        DataInputStream results = binh.read(37);
        assertEquals("binh lost", -1, results.readByte());
        assertEquals(binh.id, results.readInt());
        // the message's OK, then the board's
        press(-5);
        press(-5);
        assertEquals("the results", game.resultScreen, game.activeDialog);
        assertEquals(RoomScene.getInstance(), game.currentScreen);
    }

    @Test
    public void d_binhLeavingDuringAGameLosesIt() throws Exception {
        final Object last = game.resultScreen.results;
        press(-5); // the results' OK
        waitFor(RoomScene.class);
        press(-5); // "Sẵn sàng"
        binh.read(16);
        binh.send(20, (byte) 1, (byte) 1);
        waitFor(BattleScreen.class);
        binh.send(15, (byte) 1, (byte) 1);
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.resultScreen.results != last;
            }
        });
        for (Object result : game.resultScreen.results) {
            unnamed.GameResult r = (unnamed.GameResult) result;
            assertEquals(r.playerId == session.player.id ? 1 : -1, r.outcome);
        }
    }
}

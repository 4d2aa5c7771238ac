package Main;

import static Main.Phone.press;
import static Main.Phone.server;
import static Main.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.Bubble;
import unnamed.GomokuBoard;
import unnamed.GameResult;
import unnamed.ReadyScreen;

/**
 * Caro: "an" on the phone, "binh" on a socket owns table 1 of room 1 with a bet of
 * 100 and moves first. Games in a row: the win rule, a draw, a surrender, a forfeit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CaroTest {
    private static final Byte ROOM = 1, TABLE = 1;
    private static Peer binh;
    private static GomokuBoard board;

    @BeforeClass
    public static void start() throws Exception {
        binh = Peer.ownerOfTable(1, 3, 100);
        board = GomokuBoard.getInstance();
    }

    /** an says ready, binh starts the game. */
    private static void startGame() throws Exception {
        Phone.waitForScreen(ReadyScreen.getInstance());
        press(-5);
        binh.read(16);
        binh.send(20, ROOM, TABLE);
        binh.read(20);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.currentScreen == board && board.playing;
            }
        });
    }

    private static int cursor(String name) throws Exception {
        java.lang.reflect.Field f = GomokuBoard.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(board);
    }

    /** binh plays (bc, br); an moves the cursor to (col, row) and presses "Đánh". */
    private static void round(int bc, int br, int col, int row) throws Exception {
        binh.send(21, ROOM, TABLE, (byte) bc, (byte) br);
        binh.read(21);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return board.turnPlayerId == session.player.id;
            }
        });
        for (int c = cursor("cursorCol"); c != col; c += c < col ? 1 : -1) press(c < col ? -4 : -3);
        for (int r = cursor("cursorRow"); r != row; r += r < row ? 1 : -1) press(r < row ? -2 : -1);
        press(-5);
    }

    /** an's moves at (cols[i], row); binh's first moves at (binhCols[i], row), the others two rows off. */
    private static void line(int row, int[] cols, int... binhCols) throws Exception {
        for (int i = 0; i < cols.length; i++) {
            int c = cols[i];
            if (i < binhCols.length) round(binhCols[i], row, c, row);
            else round(c, c % 2 == 0 ? row - 2 : row + 2, c, row);
            // binh hears an's move
            if (i < cols.length - 1) binh.read(21);
        }
    }

    /** The text of the bubbles shown now. */
    private static String bubbles() throws Exception {
        StringBuilder text = new StringBuilder();
        java.lang.reflect.Field f = Bubble.class.getDeclaredField("text");
        f.setAccessible(true);
        for (Object w : game.overlays.toArray()) if (w instanceof Bubble) text.append(f.get(w)).append('\n');
        return text.toString();
    }

    /** The move an's client sent as a plain move (not as a win), as binh hears it. */
    private static void assertPlainMove(int col, int row, String notice) throws Exception {
        DataInputStream move = binh.read(21);
        move.skipBytes(2);
        assertEquals(session.player.id, move.readInt());
        assertEquals(col, move.readByte());
        assertEquals(row, move.readByte());
        assertTrue(bubbles(), bubbles().contains(notice));
    }

    /** The end message, "OK", then the results screen and its "OK": the table waits again. */
    private static GameResult closeResults(String message) throws Exception {
        Phone.waitForText(message);
        assertFalse(board.playing);
        press(-5);
        press(-5);
        assertSame(game.resultScreen, game.activeDialog);
        GameResult mine = null;
        for (Object o : game.resultScreen.results) if (((GameResult) o).playerId == session.player.id) mine = (GameResult) o;
        press(-5);
        assertSame(ReadyScreen.getInstance(), game.currentScreen);
        assertNull(game.activeDialog);
        return mine;
    }

    @Test
    public void a_onlyAnOpenFiveWinsAndTheBetGoesToTheWinner() throws Exception {
        startGame();
        assertEquals("binh moves first", binh.id, board.turnPlayerId);
        // row 10, binh at both ends: five blocked at both ends does not win
        line(10, new int[] {5, 6, 7, 8, 9}, 4, 10);
        assertPlainMove(9, 10, "Chặn 2 đầu không thắng");
        // row 4: the stone at 9 joins 5..8 and 10 into six, which does not win
        line(4, new int[] {5, 6, 7, 8, 10, 9});
        assertPlainMove(9, 4, "6 quân không thắng");
        // row 16: an open five wins
        line(16, new int[] {5, 6, 7, 8, 9});
        DataInputStream win = binh.read(22);
        win.skipBytes(2);
        assertEquals(session.player.id, win.readInt());
        assertEquals(9, win.readByte());
        assertEquals(16, win.readByte());
        DataInputStream results = binh.read(37);
        assertEquals(1, results.readByte());
        assertEquals(session.player.id, results.readInt());
        assertEquals(10, results.readInt());
        assertEquals(100, results.readInt());
        assertEquals(-1, results.readByte());
        assertEquals(binh.id, results.readInt());
        assertEquals(0, results.readInt());
        assertEquals(-100, results.readInt());
        assertEquals(50100, server.account("an").money);
        assertEquals(49900, server.account("binh").money);

        GameResult mine = closeResults("an đã chiến thắng");
        assertEquals(1, mine.outcome);
        assertEquals(100, mine.money);
        assertEquals(50100, session.player.getMoney());
    }

    @Test
    public void b_aRefusedDrawOfferThenAnAcceptedOne() throws Exception {
        startGame();
        // "Menu", "Xin hòa"; binh says no
        press(-6);
        press(-5);
        binh.read(24);
        binh.send(24, ROOM, TABLE, false);
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return bubbles().contains("Đối thủ không đồng ý");
            }
        });
        // binh offers, an answers "Có"
        binh.send(24, ROOM, TABLE, true);
        Phone.waitForText("Đối thủ muốn xin hòa");
        press(-4);
        press(-5);
        binh.read(25);
        DataInputStream results = binh.read(37);
        assertEquals(0, results.readByte());
        results.readInt();
        assertEquals(5, results.readInt());
        assertEquals(0, results.readInt());
        GameResult mine = closeResults("Ván hòa.");
        assertEquals(0, mine.outcome);
        assertEquals(50100, server.account("an").money);
    }

    @Test
    public void c_surrenderLosesTheBet() throws Exception {
        startGame();
        // "Menu", "Xin thua"
        press(-6);
        press(-2);
        press(-5);
        DataInputStream lost = binh.read(27);
        lost.skipBytes(2);
        assertEquals(session.player.id, lost.readInt());
        GameResult mine = closeResults("Bạn thua");
        assertEquals(-1, mine.outcome);
        assertEquals(-100, mine.money);
        assertEquals(50000, server.account("an").money);
        assertEquals(50000, server.account("binh").money);
    }

    @Test
    public void d_leavingDuringAGameLosesIt() throws Exception {
        startGame();
        // "Menu", "Thoát ngang"
        press(-6);
        for (int i = 0; i < 4; i++) press(-2);
        press(-5);
        DataInputStream results = binh.read(37);
        assertEquals(1, results.readByte());
        assertEquals(binh.id, results.readInt());
        binh.read(15);
        assertEquals(49900, server.account("an").money);
        assertEquals(2, game.forfeitCount);
    }
}

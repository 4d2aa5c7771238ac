/*
 * Uses the Caro lobby with "an" on the phone at home and binh over a socket. Setup has binh enter
 * lobby 1, take table 1 of room 1, set its password "77" and its bet 100. The tests run in name
 * order and build on each other: a opens Caro's rooms and then room 1's tables, b is refused with
 * a wrong password and seated with the right one, c has binh start the game once an is ready, and
 * d leaves, joins binh at table 2 and is kicked there.
 */
package Main;

import static Main.Phone.press;
import static Main.Phone.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.ByteTriple;
import unnamed.TableEntry;
import unnamed.GomokuBoard;
import unnamed.AvatarRequests;
import unnamed.Avatar;
import unnamed.ReadyScreen;
import unnamed.RoomSelectScreen;
import unnamed.HomeScreen;
import unnamed.TableSelectScene;

/**
 * The game lobby with Caro: "an" on the phone, "binh" a second player on a socket;
 * binh owns table 1 of room 1, with bet 100 and password "77".
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LobbyTest {
    private static Peer binh;

    @BeforeClass
    public static void start() throws Exception {
        Phone.startAtHome();
        binh = new Peer("binh", "1");
        binh.enterLobby(1);
        // Request 8 takes the table, 18 sets its password and 19 its bet; the replies to 8 and 19
        // are read so the table is set before the tests look at it.
        binh.send(8, (byte) 1, (byte) 1, "");
        binh.read(8);
        binh.send(18, (byte) 1, (byte) 1, "77");
        binh.send(19, (byte) 1, (byte) 1, 100);
        binh.read(19);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only the fields of o's own class, not those it inherits.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void a_caroShowsItsRoomsThenATablesList() throws Exception {
        // what the games hall's "Caro" tab does
        game.park.selectedGame = 3;
        AvatarRequests.getInstance().sendEnterScreen((byte) 3);
        RoomSelectScreen rooms = RoomSelectScreen.getInstance();
        Phone.waitForScreen(rooms);
        assertEquals("Caro", rooms.title);
        Vector<?> rows = (Vector<?>) field(rooms, "rooms");
        // Headers have number -1; the first room, number 1, follows the first header.
        assertEquals("6 rooms under 3 tier headers", 9, rows.size());
        assertEquals(-1, ((ByteTriple) rows.elementAt(0)).number);
        assertEquals(1, ((ByteTriple) rows.elementAt(1)).number);

        // "Chọn" on the first room opens its tables.
        press(-5);
        TableSelectScene scene = TableSelectScene.getInstance();
        Phone.waitForScreen(scene);
        assertEquals(1, scene.gameId);
        assertEquals("two seats a table", 0, scene.mode);
        Vector<?> tables = (Vector<?>) field(scene, "tables");
        assertEquals(10, tables.size());
        TableEntry first = (TableEntry) tables.elementAt(0), second = (TableEntry) tables.elementAt(1);
        assertEquals(1, first.number);
        assertEquals("binh sits there", 1, first.seated);
        assertTrue("locked", first.locked);
        // binh's bet of 100 shows in the list.
        assertEquals(100, first.bet);
        assertEquals(0, second.seated);
        assertFalse(second.locked);
    }

    @Test
    public void b_aWrongPasswordIsRefusedTheRightOneSeats() throws Exception {
        // The locked first table asks for the password before seating.
        press(-5);
        assertSame(game.inputDialog, game.activeDialog);
        Phone.type("11111111 2222");
        // The typed keys come out as "12", which is not the table's password.
        assertEquals("12", game.inputDialog.textField.getText());
        press(-5);
        Phone.waitForText("Sai mật khẩu");
        press(-5);

        press(-5);
        // These keys give "77", the password binh set.
        Phone.type("77777 77777");
        press(-5);
        ReadyScreen room = ReadyScreen.getInstance();
        Phone.waitForScreen(room);
        assertEquals(binh.id, room.ownerId);
        assertEquals(100, room.bet);
        assertEquals(binh.id, ((Avatar) room.players.elementAt(0)).id);
        assertEquals(session.player.id, ((Avatar) room.players.elementAt(1)).id);
        DataInputStream entered = binh.read(10);
        // binh hears that an took seat 1, with an's id.
        assertEquals("seat", 1, entered.readByte());
        assertEquals(session.player.id, entered.readInt());
    }

    @Test
    public void c_theOwnerStartsOnceTheOtherIsReady() throws Exception {
        binh.send(20, (byte) 1, (byte) 1);
        // Starting before the other player is ready is refused with a -9 message.
        assertEquals("Đối thủ chưa sẵn sàng", binh.read(-9).readUTF());

        // The label's '#' and '$' markers are stripped before comparing.
        assertEquals("Sẵn sàng", ReadyScreen.getInstance().rightItem.label.replace("#", "").replace("$", ""));
        press(-5);
        DataInputStream ready = binh.read(16);
        assertEquals(session.player.id, ready.readInt());
        // binh receives an's id and true for ready.
        assertTrue(ready.readBoolean());
        binh.send(20, (byte) 1, (byte) 1);
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.currentScreen instanceof GomokuBoard;
            }
        });
        GomokuBoard board = GomokuBoard.getInstance();
        assertSame(board, game.currentScreen);
        assertTrue(board.playing);
        assertEquals("the owner plays first", binh.id, board.turnPlayerId);
    }

    @Test
    public void d_aKickedPlayerIsToldAndSeesTheTables() throws Exception {
        // an leaves the game ("Menu", "Thoát ngang")
        press(-6);
        // Four presses down reach "Thoát ngang" in the menu.
        for (int i = 0; i < 4; i++) press(-2);
        press(-5);
        Phone.waitForScreen(TableSelectScene.getInstance());
        // binh takes table 2, an joins it
        binh.send(8, (byte) 1, (byte) 2, "");
        binh.read(8);
        // One press of -4 moves the selection to table 2.
        press(-4);
        press(-5);
        Phone.waitForScreen(ReadyScreen.getInstance());
        assertEquals(2, ReadyScreen.getInstance().tableId);
        binh.read(10);

        // Request 11 kicks an's id from table 2.
        binh.send(11, (byte) 1, (byte) 2, session.player.id);
        Phone.waitForText("Bạn bị kick bởi chủ bàn");
        press(-5);
        Phone.waitForScreen(TableSelectScene.getInstance());
        Vector<?> tables = (Vector<?>) field(TableSelectScene.getInstance(), "tables");
        // After the kick only binh is counted at table 2, and no message is left on screen.
        assertEquals("only binh at table 2", 1, ((TableEntry) tables.elementAt(1)).seated);
        assertNull(Phone.shownText());
    }
}

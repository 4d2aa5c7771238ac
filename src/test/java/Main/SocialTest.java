package Main;

import static Main.Phone.press;
import static Main.Phone.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.Account;
import unnamed.ChatThread;
import unnamed.FriendList;
import unnamed.Avatar;
import unnamed.RoomSelectScreen;
import unnamed.HomeScreen;

/**
 * Private messages, the friends list and the top lists between the game, logged in as
 * "an", and "binh" as a plain socket client.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialTest {
    private static Account an, binh;
    private static Peer peer;

    /**
     * Five worn parts mean the account already has a character, as AvatarData refuses creation
     * when items is not empty; the money sets a known order for the top list.
     */
    private static Account account(String name, int money) {
        Account a = server.create(name, "123");
        a.items = new short[] {0, 1, 2, 3, 4};
        a.money = money;
        return a;
    }

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
        an = account("an", 50000);
        binh = account("binh", 90000);
        account("cuong", 70000);
        account("dung", 10000);
        // The friendship is stored on both accounts before login, so the friends list opened later
        // holds binh.
        an.friends.addElement(binh.id);
        binh.friends.addElement(an.id);
        Phone.logIn("2 66", "1 2222 3333");
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.currentScreen == HomeScreen.getInstance() && game.activeDialog == null;
            }
        });
        peer = new Peer("binh", "123");
    }

    @Test
    public void a_aMessageShowsTheBadgeAndItsThreadAndTheAnswerGoesBack() throws Exception {
        // a line running across the top is shown when the message comes
        Phone.handler(standin.Social.class).push("chat xin chao");
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.overlays.contains(unnamed.RunningLine.getInstance());
            }
        });
        // binh sends a -6 private message to an's id; the wait is for a second thread, and the one
        // from binh is expected at index 1.
        peer.send(-6, an.id, "chao ban");
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return game.messageScreen.threads.size() == 2;
            }
        });
        ChatThread thread = game.messageScreen.getThread(1);
        assertEquals("binh", thread.title);
        assertEquals(binh.id, thread.threadId);
        assertTrue(thread.blinking);
        assertEquals(1, game.unreadBadge.unreadCount);
        assertTrue(game.overlays.contains(game.unreadBadge));

        // As the park's "Sự kiện" does: the chat opens over the screen, and the badge goes.
        game.messageScreen.openPanel(game.currentScreen);
        assertEquals(0, game.unreadBadge.unreadCount);
        // This key moves the selection to index 1, binh's thread, so the typed reply goes to him;
        // on the multi-tap keypad the keys spell "chao".
        press(-4);
        assertEquals(1, game.messageScreen.selectedIndex);
        Phone.type("222 44 2 666");
        press(-5);
        // The reply binh reads is an int with the sender's id, then the sender's name and the
        // text, in that order.
        DataInputStream answer = peer.read(-6);
        assertEquals(an.id, answer.readInt());
        assertEquals("an", answer.readUTF());
        assertEquals("chao", answer.readUTF());
    }

    /** Chooses an entry of the lobby's "Chức năng khác" menu (RoomSelectScreen.showMenu). */
    private static void more(int entry) throws Exception {
        // The menu is opened by a direct call, then each press of -2 moves down one entry: 3 is
        // the friends list and 2 is the top list.
        RoomSelectScreen.getInstance().showMenu();
        for (int i = 0; i < entry; i++) press(-2);
        press(-5);
    }

    @Test
    public void b_theFriendsListShowsBinhOnline() throws Exception {
        more(3);
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return FriendList.friends != null && game.activeDialog != null
                        && game.activeDialog.getClass().getSimpleName().equals("FriendListPanel");
            }
        });
        assertEquals(1, FriendList.friends.size());
        Avatar friend = (Avatar) FriendList.friends.elementAt(0);
        assertEquals("binh", friend.name);
        assertEquals(binh.id, friend.id);
        assertEquals(1, friend.status);
        press(-7);
    }

    @Test
    public void c_topDaiGiaListsTheAccountsByMoney() throws Exception {
        // The old Vector is kept so the wait can compare by reference: it ends when the field
        // holds a new list object.
        final Vector<?> before = topList();
        more(2);
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return topList() != before;
            }
        });
        // The expected order is by money, highest first.
        String[] names = {"binh", "cuong", "an", "dung"};
        int[] money = {90000, 70000, 50000, 10000};
        assertEquals(names.length, topList().size());
        for (int i = 0; i < names.length; i++) {
            Avatar p = (Avatar) topList().elementAt(i);
            assertEquals(names[i], p.name);
            assertEquals(money[i], p.getMoney());
        }
    }

    private static Vector<?> topList() throws Exception {
        // The list is in a private field and is read again on each call, because the wait depends
        // on it being replaced.
        java.lang.reflect.Field f = FriendList.class.getDeclaredField("topList");
        f.setAccessible(true);
        return (Vector<?>) f.get(FriendList.getInstance());
    }
}

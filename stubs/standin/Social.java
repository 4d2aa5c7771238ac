// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Private messages, the friends list, the top lists, each player's record, and notices pushed
 * from the stand-in's console.
 *
 * Packets (C = from the client, S = to it; i int, s short, b byte, utf writeUTF):
 * - C -6 [i peerId, utf text]: S -6 [i senderId, utf senderName, utf text] to the peer, at once
 *   when the peer is online; else the peer's account keeps it until its next request that
 *   reaches this part (entering an area, a list, ...).
 * - C -18 []: S -18 [s n, n x (i id, utf name, b level, b k, k x s part, b online 1/0)], the
 *   account's friends (Account.friends, made by the friend requests of the park).
 * - C 30 [b gameType]: S 30 [b n, n x (i id, utf name, i wins)], the ten accounts with most wins
 *   (all games together; the type is not used).
 * - C 31 [b type]: S 31 [b n, n x (i id, utf name, i money)], the ten richest accounts.
 * - C 34 [i id]: S 34 [i id, utf name, i money, s 0, i exp, i wins, i losses, i draws, i quits],
 *   exp being the points that reach the account's level; S 34 [i -1] for an unknown id.
 * - Console lines (console): "notice TEXT" S -10 [utf], "alert TEXT" S -9 [utf], "chat TEXT"
 *   S -8 [utf], "url URL TEXT" S -7 [utf TEXT, utf URL], to every player online.
 */
public final class Social implements Handler {
    static final int TOP = 10;
    private final StandInServer server;

    public Social(StandInServer server) {
        this.server = server;
    }

    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        if (session.account == null) return false;
        deliver(session);
        switch (type) {
            case -6:
                message(session.account, in.readInt(), in.readUTF());
                return true;
            case -18:
                session.send(friends(session.account));
                return true;
            case 30:
            case 31:
                session.send(top(type));
                return true;
            case 34:
                session.send(record(server.account(in.readInt())));
                return true;
        }
        return false;
    }

    public void left(Session session) {
    }

    private void message(Account from, int peerId, String text) {
        Account to = server.account(peerId);
        if (to == null) return;
        synchronized (to.inbox) {
            to.inbox.addElement(new Object[] {from.id, from.name, text});
        }
        Session peer = server.online(peerId);
        if (peer != null) deliver(peer);
        StandInServer.log(from.name + " to " + to.name + ": " + text + (peer == null ? " (kept)" : ""));
    }

    /** Sends the messages the session's account has not had yet. */
    private void deliver(Session session) {
        synchronized (session.account.inbox) {
            while (!session.account.inbox.isEmpty()) {
                Object[] m = (Object[]) session.account.inbox.remove(0);
                Out out = new Out(-6);
                try {
                    out.writeInt((Integer) m[0]);
                    out.writeUTF((String) m[1]);
                    out.writeUTF((String) m[2]);
                } catch (IOException e) {
                }
                session.send(out);
            }
        }
    }

    private Out friends(Account account) throws IOException {
        Out out = new Out(-18);
        Object[] ids = account.friends.toArray();
        out.writeShort(ids.length);
        for (Object id : ids) {
            Account friend = server.account(((Integer) id).intValue());
            out.writeInt(friend.id);
            out.writeUTF(friend.name);
            out.writeByte(friend.stats[0]);
            out.writeByte(friend.items.length);
            for (short part : friend.items) out.writeShort(part);
            out.writeByte(server.online(friend.id) != null ? 1 : 0);
        }
        return out;
    }

    private Out top(final byte type) throws IOException {
        Account[] all = server.accounts();
        Arrays.sort(all, new Comparator<Account>() {
            public int compare(Account a, Account b) {
                return Integer.compare(value(type, b), value(type, a));
            }
        });
        int n = Math.min(TOP, all.length);
        Out out = new Out(type);
        out.writeByte(n);
        for (int i = 0; i < n; i++) {
            out.writeInt(all[i].id);
            out.writeUTF(all[i].name);
            out.writeInt(value(type, all[i]));
        }
        return out;
    }

    private static int value(byte type, Account a) {
        return type == 31 ? a.money : a.wins;
    }

    private static Out record(Account a) throws IOException {
        Out out = new Out(34);
        if (a == null) {
            out.writeInt(-1);
            return out;
        }
        int level = a.stats[0];
        out.writeInt(a.id);
        out.writeUTF(a.name);
        out.writeInt(a.money);
        out.writeShort(0);
        // Levels take 100, 200, 300... points (Avatar.setExperience).
        out.writeInt(50 * level * (level - 1));
        out.writeInt(a.wins);
        out.writeInt(a.losses);
        out.writeInt(a.draws);
        out.writeInt(a.quits);
        return out;
    }

    /** Sends a console line's notice to every player online; false if the line is not one. */
    public boolean push(String line) throws IOException {
        String[] w = line.trim().split(" ", 2);
        int type = w.length < 2 ? 0 : -7 - Arrays.asList("url", "chat", "alert", "notice").indexOf(w[0]);
        if (type > -7 || type == -7 && w[1].indexOf(' ') < 0) return false;
        Out out = new Out(type);
        if (type == -7) {
            out.writeUTF(w[1].substring(w[1].indexOf(' ') + 1));
            out.writeUTF(w[1].substring(0, w[1].indexOf(' ')));
        } else {
            out.writeUTF(w[1]);
        }
        Session[] online = server.online();
        for (int i = 0; i < online.length; i++) online[i].send(out);
        StandInServer.log(w[0] + " sent to " + online.length);
        return true;
    }

    /** Reads notice lines (push) from the stand-in's standard input until it ends. */
    static void console(StandInServer server, InputStream input) {
        Social social = new Social(server);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
            for (String line; (line = reader.readLine()) != null;) {
                if (!social.push(line)) StandInServer.log("console: notice TEXT | alert TEXT | chat TEXT | url URL TEXT");
            }
        } catch (IOException e) {
        }
    }
}

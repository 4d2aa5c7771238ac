// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * What the stand-in's timed tables (Caro, Phỏm, Tiến lên) share: the Lobby's lock, which the
 * Lobby holds when it calls in, the games by table, and a timer that takes the lock and calls
 * timeout for a game past its deadline.
 */
abstract class TimedGames<G extends TimedGames.Game> {
    static class Game {
        long deadline;
    }

    final Object lock;
    final Map<Lobby.Table, G> games = new HashMap<>();

    TimedGames(Object lock, String name) {
        this.lock = lock;
        new Timer("stand-in " + name + " timer", true).schedule(new TimerTask() {
            public void run() {
                synchronized (TimedGames.this.lock) {
                    for (Map.Entry<Lobby.Table, G> e : new ArrayList<>(games.entrySet())) {
                        if (System.currentTimeMillis() > e.getValue().deadline) timeout(e.getKey(), e.getValue());
                    }
                }
            }
        }, 500, 500);
    }

    abstract void timeout(Lobby.Table table, G game);

    /** The account wins (or, below 0, loses) the amount: S 52 [.., i id, i amount, utf text] to the table. */
    static void pay(Lobby.Table table, Account account, int amount, String text) {
        account.money += amount;
        try {
            Out out = header(52, table);
            out.writeInt(account.id);
            out.writeInt(amount);
            out.writeUTF(text);
            table.send(out, null);
        } catch (IOException e) {
            // an Out in memory does not fail
        }
    }

    /** A table packet: its type, then b room, b table. */
    static Out header(int type, Lobby.Table table) throws IOException {
        Out out = new Out(type);
        out.writeByte(table.room);
        out.writeByte(table.number);
        return out;
    }
}

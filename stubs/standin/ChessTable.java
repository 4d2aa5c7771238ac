// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The stand-in's Cờ tướng (game 5) table, for Lobby, which passes it the packets of a player
 * seated at a table of this game while that table plays (the layouts of
 * src/main/java/unnamed/PacketHandler.java and BattleState.java). The owner moves first (Lobby's
 * S 20); then the turns alternate. The rules are the client's: the stand-in keeps the turn order,
 * relays the moves and takes the win the client reports.
 * - C 21 [b room, b table, b from, b to] from the player to move: S 21 [b room, b table, i id,
 *   b from, b to, i nextId] to the table.
 * - C 22 [b room, b table, b from, b to, 4 x b] the mover's winning move: S 22 [b room, b table,
 *   i winnerId, b from, b to] to the table, then the results.
 * - No move within Lobby.SECONDS: S 23 [b room, b table, i idOfWhoDidNotMove], the results.
 * - C 24 [b room, b table, z yes]: yes after the other's offer: S 25 [b room, b table] (a draw),
 *   the results; yes otherwise: an offer, S 24 [b room, b table] to the other; no after the
 *   other's offer: S 26 [b room, b table] to the one who offered.
 * - C 27 [b room, b table] surrender: S 27 [b room, b table, i loserId] to the table, the results.
 * - A player who leaves the table during the game (Lobby) loses it: the results.
 * - Results: S 37 [per player: b 1 won / 0 draw / -1 lost, i id, i levelDelta, i moneyDelta] to
 *   the table; the winner takes the bet from the loser; the table waits for ready and start again.
 */
final class ChessTable {
    private static final int WIN_POINTS = 10, LOSS_POINTS = -5;

    private static final class Game {
        int turn;
        int moves;
        int offerBy = -1;
    }

    private final StandInServer server;
    private final Object lock;
    private final Map<Lobby.Table, Game> games = new HashMap<>();
    private final Timer timer = new Timer(true);

    ChessTable(StandInServer server, Object lock) {
        this.server = server;
        this.lock = lock;
    }

    /** Lobby sent S 20: the owner moves first. */
    void start(Lobby.Table table) {
        Game game = new Game();
        game.turn = table.seatOf(table.ownerId);
        games.put(table, game);
        clock(table, game);
    }

    /** The player leaves a Cờ tướng table during a game: a loss. */
    void quit(Lobby.Table table, Session session) {
        try {
            if (games.containsKey(table)) end(table, other(table, table.seatOf(session.account.id)));
        } catch (IOException e) {
            // an Out in memory does not fail
        }
    }

    void handle(Session session, Lobby.Table table, byte type, DataInputStream in) throws IOException {
        Game game = games.get(table);
        if (game == null || !table.playing) return;
        int seat = table.seatOf(session.account.id);
        switch (type) {
            case 21:
            case 22:
                if (seat != game.turn) return;
                byte from = in.readByte(), to = in.readByte();
                Out out = new Out(type);
                out.writeByte(table.room);
                out.writeByte(table.number);
                out.writeInt(session.account.id);
                out.writeByte(from);
                out.writeByte(to);
                if (type == 21) {
                    game.turn = other(table, seat);
                    game.moves++;
                    game.offerBy = -1;
                    out.writeInt(table.seats[game.turn].account.id);
                    table.send(out, null);
                    clock(table, game);
                } else {
                    table.send(out, null);
                    end(table, seat);
                }
                return;
            case 24:
                boolean yes = in.readBoolean();
                int offerBy = game.offerBy;
                if (offerBy >= 0 && offerBy != seat) {
                    game.offerBy = -1;
                    if (yes) {
                        table.send(ids(new Out(25), table), null);
                        end(table, -1);
                    } else {
                        table.seats[offerBy].send(ids(new Out(26), table));
                    }
                } else if (yes) {
                    game.offerBy = seat;
                    table.seats[other(table, seat)].send(ids(new Out(24), table));
                }
                return;
            case 27:
                Out lost = ids(new Out(27), table);
                lost.writeInt(session.account.id);
                table.send(lost, null);
                end(table, other(table, seat));
        }
    }

    private static Out ids(Out out, Lobby.Table table) throws IOException {
        out.writeByte(table.room);
        out.writeByte(table.number);
        return out;
    }

    private static int other(Lobby.Table table, int seat) {
        for (int i = 0; i < table.seats.length; i++) if (i != seat && table.seats[i] != null) return i;
        return seat;
    }

    /** Sends the results (winner's seat, -1 for a draw) and ends the game. */
    private void end(Lobby.Table table, int winner) throws IOException {
        games.remove(table);
        table.playing = false;
        for (int i = 0; i < table.ready.length; i++) table.ready[i] = false;
        int loser = winner < 0 ? -1 : other(table, winner);
        int stake = loser < 0 ? 0 : Math.min(table.bet, table.seats[loser].account.money);
        Out out = new Out(37);
        for (int i = 0; i < table.seats.length; i++) {
            Account account = table.seats[i] == null ? null : table.seats[i].account;
            if (account == null) continue;
            int result = i == winner ? 1 : i == loser ? -1 : 0;
            int money = result * stake;
            account.money += money;
            out.writeByte(result);
            out.writeInt(account.id);
            out.writeInt(result > 0 ? WIN_POINTS : result < 0 ? LOSS_POINTS : 0);
            out.writeInt(money);
        }
        table.send(out, null);
        server.log("game at room " + table.room + " table " + table.number + (winner < 0 ? " drawn" : " won by " + table.seats[winner].account.name));
    }

    /** The mover loses when the move does not come in time. */
    private void clock(final Lobby.Table table, final Game game) {
        final int moves = game.moves;
        timer.schedule(new TimerTask() {
            public void run() {
                synchronized (lock) {
                    if (games.get(table) != game || game.moves != moves || !table.playing) return;
                    try {
                        Out out = ids(new Out(23), table);
                        out.writeInt(table.seats[game.turn].account.id);
                        table.send(out, null);
                        end(table, other(table, game.turn));
                    } catch (IOException e) {
                        // an Out in memory does not fail
                    }
                }
            }
        }, (Lobby.SECONDS + 2) * 1000L);
    }
}

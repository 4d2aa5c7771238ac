// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's game lobby (service 3): for each of the four games, rooms in three tiers, each
 * with tables that have an owner, a bet, a password, a seat count, seats and ready flags; table
 * chat; the start when the owner asks and the others are ready; kick.
 *
 * Packets, all only in service 3 (C = from the client, S = to it; b byte, i int, z boolean; the
 * layouts of src/main/java/unnamed/LobbyPacketHandler.java):
 * - C 61 [b game] (3 Tiến lên, 7 Phỏm, 5 Cờ tướng, 1 Caro) and C 6 []: S 6 [b n, n x (b room,
 *   b status 0..2 by how full it is, b tier 0..2)].
 * - C 7 [b room]: S 7 [b room, b mode (0: two seats, 1: four), b n, n x (b table, b seated,
 *   z locked, i bet, utf bet text)].
 * - C 8 [b room, b table, utf password], C 28 [] (a table picked here): S 8 [b room, b table,
 *   i ownerId, i bet, b n, n x seat] to the player, S 10 [b seatIndex, seat] to the others;
 *   seat = i id (-1: empty, nothing follows), utf name, i money, z ready, b m, m x s part.
 *   Refused (full, playing, wrong password, too little money): S -9 [utf].
 * - C 16 [b room, b table, z ready]: S 16 [i id, z ready] to the table.
 * - C 19 [b room, b table, i bet] from the owner: S 19 [b room, b table, i bet] to the table;
 *   every ready flag is cleared. More than the owner has: S -9.
 * - C 18 [b room, b table, utf password] from the owner: kept, checked by 8 (a table without one takes any).
 * - C 17 [b room, b table, b n] from the owner of a Tiến lên table: its seat count (2 to 4).
 * - C 9 [b room, b table, utf text]: S 9 [b room, b table, utf text, i id] to the others.
 * - C 11 [b room, b table, i id] from the owner, outside a game: S 11 [b room, b table, i id] to
 *   the table, the kicked player included, who is then no longer seated.
 * - C 20 [b room, b table] from the owner when every other seated player
 *   is ready: S 20 [b room, b table, b secondsPerMove, i firstId] to the table (the game is on;
 *   a Phỏm table gets its own start from Phom); else S -9.
 * - C 21 to 27 at a Cờ tướng table: ChessTable.
 * - C 15 [b room, b table], a service other than 3, or a closed connection: the player leaves
 *   the table; S 15 [i leftId, i newOwnerId] to the others (a new owner when the owner left).
 * - A Caro table's game, 21 to 27 and 37: Caro. A Tiến lên table's, 21, 49 and 53: TienLen.
 * - A Phỏm table's game (its start S 20 included): Phom.
 */
public final class Lobby implements Handler {
    static final int[] GAMES = {3, 7, 5, 1};
    static final int ROOMS = 6, TABLES = 10, SECONDS = 30;

    /** A room's tier: rooms 1 to 3 beginners, 4 and 5 intermediate, 6 masters. */
    static int tier(int room) {
        return room <= 3 ? 0 : room <= 5 ? 1 : 2;
    }

    static final class Table {
        final int game, room, number;
        Session[] seats;
        final boolean[] ready;
        int ownerId = -1, bet;
        String password = "";
        boolean playing;

        Table(int game, int room, int number) {
            this.game = game;
            this.room = room;
            this.number = number;
            seats = new Session[boardGame() ? 2 : 4];
            ready = new boolean[4];
        }

        boolean boardGame() {
            return game == 1 || game == 5;
        }

        int seated() {
            int n = 0;
            for (Session s : seats) if (s != null) n++;
            return n;
        }

        int seatOf(int id) {
            for (int i = 0; i < seats.length; i++) if (seats[i] != null && seats[i].account.id == id) return i;
            return -1;
        }

        void send(Out packet, Session except) {
            for (Session s : seats) if (s != null && s != except) s.send(packet);
        }
    }

    private final StandInServer server;
    /** Tables by game, room and number (room and number from 1). */
    private final Map<Integer, Table[][]> games = new HashMap<>();
    /** The game each player chose with 61. */
    private final Map<Session, Integer> chosen = new HashMap<>();
    private final Map<Session, Table> at = new HashMap<>();
    private final Caro caro = new Caro(this);
    private final TienLen tienLen = new TienLen(this);
    private final Phom phom = new Phom(this);
    /** Cờ tướng's game packets 21 to 27. */
    private final ChessTable chess;

    public Lobby(StandInServer server) {
        this.server = server;
        chess = new ChessTable(server, this);
        for (int game : GAMES) {
            Table[][] rooms = new Table[ROOMS][TABLES];
            for (int r = 0; r < ROOMS; r++) for (int t = 0; t < TABLES; t++) rooms[r][t] = reset(new Table(game, r + 1, t + 1));
            games.put(game, rooms);
        }
    }

    /** An empty table: no owner, the tier's bet, no password. */
    private static Table reset(Table table) {
        table.ownerId = -1;
        table.bet = new int[] {0, 500, 2000}[tier(table.room)];
        table.password = "";
        table.playing = false;
        return table;
    }

    private Table table(Session session, int room, int number) {
        Table[][] rooms = games.get(chosen.get(session));
        if (rooms == null || room < 1 || room > ROOMS || number < 1 || number > TABLES) return null;
        return rooms[room - 1][number - 1];
    }

    /** The player's own table if the room and number name it, else null. */
    private Table mine(Session session, DataInputStream in) throws IOException {
        int room = in.readByte(), number = in.readByte();
        Table table = at.get(session);
        return table != null && table.room == room && table.number == number ? table : null;
    }

    public synchronized boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        if (type == -1 && session.service != 3) {
            leave(session);
            return false;
        }
        if (session.service != 3 || session.account == null) return false;
        Table table;
        if (caro.handle(session, type, in, at.get(session))) return true;
        if (tienLen.handle(session, type, in, at.get(session))) return true;
        if (phom.handle(session, type, in, at.get(session))) return true;
        if (type >= 21 && type <= 27 && at.get(session) != null && at.get(session).game == 5) {
            if ((table = mine(session, in)) != null) chess.handle(session, table, type, in);
            return true;
        }
        switch (type) {
            case 61:
                int game = in.readByte();
                if (!games.containsKey(game)) return false;
                chosen.put(session, game);
                rooms(session);
                return true;
            case 6:
                rooms(session);
                return true;
            case 7:
                tables(session, in.readByte());
                return true;
            case 8:
                join(session, table(session, in.readByte(), in.readByte()), in.readUTF());
                return true;
            case 28:
                join(session, pick(session), null);
                return true;
            case 16:
                if ((table = mine(session, in)) != null && !table.playing) {
                    boolean ready = in.readBoolean();
                    table.ready[table.seatOf(session.account.id)] = ready;
                    Out out = new Out(16);
                    out.writeInt(session.account.id);
                    out.writeBoolean(ready);
                    table.send(out, null);
                }
                return true;
            case 19:
                if ((table = mine(session, in)) != null && table.ownerId == session.account.id && !table.playing) {
                    int bet = in.readInt();
                    if (bet < 0 || bet > session.account.money) {
                        error(session, "Bạn chỉ có " + session.account.money + "$");
                        return true;
                    }
                    table.bet = bet;
                    for (int i = 0; i < table.ready.length; i++) table.ready[i] = false;
                    Out out = new Out(19);
                    out.writeByte(table.room);
                    out.writeByte(table.number);
                    out.writeInt(bet);
                    table.send(out, null);
                }
                return true;
            case 18:
                if ((table = mine(session, in)) != null && table.ownerId == session.account.id) table.password = in.readUTF();
                return true;
            case 17:
                if ((table = mine(session, in)) != null && table.ownerId == session.account.id && table.game == 3 && !table.playing) {
                    int n = in.readByte();
                    if (n >= 2 && n <= 4 && table.seated() <= n) {
                        Session[] seats = new Session[n];
                        for (int i = 0, k = 0; i < table.seats.length; i++) if (table.seats[i] != null) seats[k++] = table.seats[i];
                        table.seats = seats;
                    }
                }
                return true;
            case 9:
                if ((table = mine(session, in)) != null) {
                    Out out = new Out(9);
                    out.writeByte(table.room);
                    out.writeByte(table.number);
                    out.writeUTF(in.readUTF());
                    out.writeInt(session.account.id);
                    table.send(out, session);
                }
                return true;
            case 11:
                if ((table = mine(session, in)) != null && table.ownerId == session.account.id && !table.playing) {
                    int seat = table.seatOf(in.readInt());
                    if (seat < 0 || table.seats[seat] == session) return true;
                    Out out = new Out(11);
                    out.writeByte(table.room);
                    out.writeByte(table.number);
                    out.writeInt(table.seats[seat].account.id);
                    table.send(out, null);
                    server.log(session.account.name + " kicked " + table.seats[seat].account.name);
                    at.remove(table.seats[seat]);
                    table.seats[seat] = null;
                    table.ready[seat] = false;
                }
                return true;
            case 20:
                if ((table = mine(session, in)) != null && table.ownerId == session.account.id) start(session, table);
                return true;
            case 15:
                if (mine(session, in) != null) leave(session);
                return true;
        }
        return false;
    }

    public synchronized void left(Session session) {
        leave(session);
        chosen.remove(session);
    }

    private static void error(Session session, String text) throws IOException {
        Out out = new Out(-9);
        out.writeUTF(text);
        session.send(out);
    }

    private void rooms(Session session) throws IOException {
        Table[][] rooms = games.get(chosen.get(session));
        if (rooms == null) return;
        Out out = new Out(6);
        out.writeByte(ROOMS);
        for (int r = 0; r < ROOMS; r++) {
            int seated = 0, seats = 0;
            for (Table t : rooms[r]) {
                seated += t.seated();
                seats += t.seats.length;
            }
            out.writeByte(r + 1);
            out.writeByte(Math.min(2, seated * 3 / seats));
            out.writeByte(tier(r + 1));
        }
        session.send(out);
    }

    private void tables(Session session, int room) throws IOException {
        if (table(session, room, 1) == null) return;
        Table[] tables = games.get(chosen.get(session))[room - 1];
        Out out = new Out(7);
        out.writeByte(room);
        out.writeByte(tables[0].boardGame() ? 0 : 1);
        out.writeByte(tables.length);
        for (Table t : tables) {
            out.writeByte(t.number);
            out.writeByte(t.seated());
            out.writeBoolean(t.password.length() > 0);
            out.writeInt(t.bet);
            out.writeUTF(t.bet + "$");
        }
        session.send(out);
    }

    /** A table of the player's last room (else of any room) with a free seat, no password and a bet it can pay; players waiting first. */
    private Table pick(Session session) {
        Table[][] rooms = games.get(chosen.get(session));
        if (rooms == null) return null;
        Table best = null;
        for (Table[] room : rooms) {
            for (Table t : room) {
                if (t.playing || t.seated() == t.seats.length || t.password.length() > 0 || t.bet > session.account.money) continue;
                if (best == null || t.seated() > best.seated()) best = t;
            }
        }
        return best;
    }

    private void join(Session session, Table table, String password) throws IOException {
        Account me = session.account;
        if (table == null) {
            error(session, "Không tìm được bàn chơi.");
            return;
        }
        leave(session);
        String refusal = table.playing ? "Bàn đang chơi."
                : table.seated() == table.seats.length ? "Bàn đã đủ người."
                : password != null && table.password.length() > 0 && !password.equals(table.password) ? "Sai mật khẩu bàn chơi."
                : table.bet > me.money ? "Bạn không đủ tiền cược." : null;
        if (refusal != null) {
            server.log(me.name + " not seated at table " + table.number + ": " + refusal);
            error(session, refusal);
            return;
        }
        int seat = 0;
        while (table.seats[seat] != null) seat++;
        table.seats[seat] = session;
        table.ready[seat] = false;
        if (table.ownerId == -1) table.ownerId = me.id;
        at.put(session, table);
        server.log(me.name + " sits at room " + table.room + " table " + table.number + " seat " + seat);
        Out entered = new Out(8);
        entered.writeByte(table.room);
        entered.writeByte(table.number);
        entered.writeInt(table.ownerId);
        entered.writeInt(table.bet);
        entered.writeByte(table.seats.length);
        for (int i = 0; i < table.seats.length; i++) seat(entered, table, i);
        session.send(entered);
        Out sat = new Out(10);
        sat.writeByte(seat);
        seat(sat, table, seat);
        table.send(sat, session);
    }

    private static void seat(Out out, Table table, int i) throws IOException {
        Session s = table.seats[i];
        if (s == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(s.account.id);
        out.writeUTF(s.account.name);
        out.writeInt(s.account.money);
        out.writeBoolean(table.ready[i]);
        out.writeByte(s.account.items.length);
        for (short part : s.account.items) out.writeShort(part);
    }

    private void start(Session owner, Table table) throws IOException {
        if (table.playing) return;
        int others = 0;
        for (int i = 0; i < table.seats.length; i++) {
            if (table.seats[i] == null || table.seats[i] == owner) continue;
            if (!table.ready[i]) {
                error(owner, "Đối thủ chưa sẵn sàng");
                return;
            }
            others++;
        }
        if (others == 0) {
            error(owner, "Đối thủ chưa sẵn sàng");
            return;
        }
        table.playing = true;
        server.log("game starts at room " + table.room + " table " + table.number);
        if (table.game == 7) {
            phom.start(table);
            return;
        }
        Out out = new Out(20);
        out.writeByte(table.room);
        out.writeByte(table.number);
        out.writeByte(SECONDS);
        out.writeInt(table.ownerId);
        table.send(out, null);
        if (table.game == 1) caro.start(table);
        if (table.game == 5) chess.start(table);
        if (table.game == 3) tienLen.start(table);
    }

    /** Takes the player from its table, if any: the others hear of it, a new owner if needed. */
    private void leave(Session session) {
        Table table = at.remove(session);
        if (table == null) return;
        int seat = -1;
        for (int i = 0; i < table.seats.length; i++) if (table.seats[i] == session) seat = i;
        if (seat < 0) return;
        if (table.playing && table.game == 1) caro.quit(table, session);
        if (table.playing && table.game == 3) tienLen.quit(table, session);
        if (table.playing && table.game == 5) chess.quit(table, session);
        if (table.playing && table.game == 7) phom.quit(table, session);
        table.seats[seat] = null;
        for (int i = 0; i < table.ready.length; i++) table.ready[i] = false;
        table.playing = false;
        if (table.ownerId == session.account.id) {
            table.ownerId = -1;
            for (Session s : table.seats) if (s != null && table.ownerId == -1) table.ownerId = s.account.id;
        }
        if (table.ownerId == -1) {
            reset(table);
            return;
        }
        try {
            Out out = new Out(15);
            out.writeInt(session.account.id);
            out.writeInt(table.ownerId);
            table.send(out, null);
        } catch (IOException e) {
            // an Out in memory does not fail
        }
    }
}

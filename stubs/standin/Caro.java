// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The game part of a Caro table (Lobby game 1), from the start (S 20, sent by Lobby) to the
 * results. The owner moves first; each player then has Lobby.SECONDS (plus a little for the
 * network) for a move. The win is the one the client reports (its own five-in-a-row rule); the
 * stand-in only checks that the five named cells hold the mover's stones.
 *
 * Packets (C = from the client, S = to it; b byte, i int, z boolean; the layouts of
 * src/main/java/unnamed/BattleMessageHandler.java and PacketSender.java), all [b room, b table, ...]:
 * - C 21 [.., b col, b row] on the player's turn, on an empty cell: S 21 [.., i moverId, b col,
 *   b row, i nextId] to both.
 * - C 22 [.., b col, b row, b startCol, b startRow, b stepCol, b stepRow], a move that makes five:
 *   S 22 [.., i winnerId, b col, b row] to both, then the results. Five cells that are not all
 *   the mover's: taken as a plain move (21).
 * - no move in time: S 23 [.., i loserId] to both, then the results.
 * - C 24 [.., z yes]: with no offer from the other player, yes offers a draw: S 24 [..] to the
 *   other; as the answer to the other's offer, yes: S 25 [..] to both, then the results; no:
 *   S 26 [..] to the one who offered. A move drops an open offer.
 * - C 27 [..] surrender: S 27 [.., i loserId] to both, then the results.
 * - Leaving the table (C 15, another service, a closed connection) during a game loses it: the
 *   results go out before Lobby's S 15.
 * - Results S 37 [2 x (b kind 1 win / -1 loss / 0 draw, i id, i experience, i money)]: the bet
 *   goes from the loser (as far as the loser has it) to the winner; experience +10 for a win,
 *   +5 for a draw, 0 for a loss. The table is waiting again, every ready flag cleared.
 */
final class Caro extends TimedGames<Caro.Game> {
    static final int SIZE = 20, GRACE_MS = 3000;
    static final int WIN_EXP = 10, DRAW_EXP = 5;

    static final class Game extends TimedGames.Game {
        final int[][] board = new int[SIZE][SIZE];
        int turn;
        Session drawOffer;
    }

    Caro(Object lock) {
        super(lock, "caro");
    }

    /** Lobby has just sent S 20 for this Caro table. */
    void start(Lobby.Table table) {
        Game game = new Game();
        for (int[] col : game.board) java.util.Arrays.fill(col, -1);
        game.turn = table.ownerId;
        game.deadline = System.currentTimeMillis() + Lobby.SECONDS * 1000 + GRACE_MS;
        games.put(table, game);
    }

    /** A game packet from a player at a Caro table in play; false (nothing read) for any other. */
    boolean handle(Session session, byte type, DataInputStream in, Lobby.Table table) throws IOException {
        if (type != 21 && type != 22 && type != 24 && type != 27) return false;
        Game game = table == null ? null : games.get(table);
        if (game == null) return false;
        if (in.readByte() != table.room || in.readByte() != table.number) return true;
        int me = session.account.id;
        Session other = other(table, session);
        switch (type) {
            case 21:
            case 22: {
                int col = in.readByte(), row = in.readByte();
                if (game.turn != me || col < 0 || col >= SIZE || row < 0 || row >= SIZE || game.board[col][row] != -1) {
                    StandInServer.log(session.account.name + ": move " + col + "," + row + " refused");
                    return true;
                }
                game.board[col][row] = me;
                game.drawOffer = null;
                if (type == 22 && five(game, me, col, row, in.readByte(), in.readByte(), in.readByte(), in.readByte())) {
                    StandInServer.log(session.account.name + " wins with " + col + "," + row);
                    Out out = header(22, table);
                    out.writeInt(me);
                    out.writeByte(col);
                    out.writeByte(row);
                    table.send(out, null);
                    end(table, session, other, false);
                    return true;
                }
                game.turn = other == null ? -1 : other.account.id;
                game.deadline = System.currentTimeMillis() + Lobby.SECONDS * 1000 + GRACE_MS;
                Out out = header(21, table);
                out.writeInt(me);
                out.writeByte(col);
                out.writeByte(row);
                out.writeInt(game.turn);
                table.send(out, null);
                return true;
            }
            case 24: {
                boolean yes = in.readBoolean();
                if (other != null && game.drawOffer == other) {
                    game.drawOffer = null;
                    if (yes) {
                        table.send(header(25, table), null);
                        end(table, session, other, true);
                    } else {
                        other.send(header(26, table));
                    }
                } else if (yes && other != null) {
                    game.drawOffer = session;
                    other.send(header(24, table));
                }
                return true;
            }
            default: {
                Out out = header(27, table);
                out.writeInt(me);
                table.send(out, null);
                end(table, other, session, false);
                return true;
            }
        }
    }

    /** The player leaves a Caro table during a game: a loss. */
    void quit(Lobby.Table table, Session session) {
        if (games.containsKey(table)) end(table, other(table, session), session, false);
    }

    void timeout(Lobby.Table table, Game game) {
        Session mover = null;
        for (Session s : table.seats) if (s != null && s.account.id == game.turn) mover = s;
        try {
            Out out = header(23, table);
            out.writeInt(game.turn);
            table.send(out, null);
        } catch (IOException e) {
            // an Out in memory does not fail
        }
        end(table, other(table, mover), mover, false);
    }

    /** The five cells from start by step are the player's and one of them is the move. */
    private static boolean five(Game game, int id, int col, int row, int c, int r, int dc, int dr) {
        if (dc < -1 || dc > 1 || dr < -1 || dr > 1 || dc == 0 && dr == 0) return false;
        boolean hasMove = false;
        for (int k = 0; k < 5; k++, c += dc, r += dr) {
            if (c < 0 || c >= SIZE || r < 0 || r >= SIZE || game.board[c][r] != id) return false;
            hasMove |= c == col && r == row;
        }
        return hasMove;
    }

    private static Session other(Lobby.Table table, Session session) {
        for (Session s : table.seats) if (s != null && s != session) return s;
        return null;
    }

    /** Pays the bet, sends the results (S 37) and puts the table back to waiting. */
    private void end(Lobby.Table table, Session winner, Session loser, boolean draw) {
        games.remove(table);
        table.playing = false;
        java.util.Arrays.fill(table.ready, false);
        int paid = 0;
        if (!draw && winner != null && loser != null) {
            paid = Math.min(table.bet, loser.account.money);
            loser.account.money -= paid;
            winner.account.money += paid;
        }
        StandInServer.log("Caro at room " + table.room + " table " + table.number + ": "
                + (draw ? "draw" : (winner == null ? "-" : winner.account.name) + " wins " + paid + "$"));
        try {
            Out out = new Out(37);
            for (Session s : new Session[] {winner, loser}) {
                if (s == null) continue;
                out.writeByte(draw ? 0 : s == winner ? 1 : -1);
                out.writeInt(s.account.id);
                out.writeInt(draw ? DRAW_EXP : s == winner ? WIN_EXP : 0);
                out.writeInt(draw ? 0 : s == winner ? paid : -paid);
            }
            table.send(out, null);
        } catch (IOException e) {
            // an Out in memory does not fail
        }
    }
}

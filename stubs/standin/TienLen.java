// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The game part of a Tiến lên table (Lobby game 3, two to four seats set by C 17), from the start
 * (S 20, sent by Lobby; the owner moves first) to the money. A card is a byte rank * 4 + suit
 * (rank 0 the 3 .. 12 the 2, suit ♠ ♣ ♦ ♥), the rules of src/main/java/unnamed/CardRules.java:
 * a set beats the last one of the same kind and size with a higher top card, bombs cut 2s. A
 * player who passes sits out until the others pass too; then the last to play leads anew. The
 * first player out of cards wins the bet from each other player. A player who does not move in
 * Lobby.SECONDS (plus a little) passes, or plays the lowest card on a lead.
 *
 * Packets (C = from the client, S = to it; b byte, i int; the layouts of
 * src/main/java/unnamed/TienLenHandler.java), all [b room, b table, ...]:
 * - at the start S 51 [.., i playerId, b 13, 13 x card] to each player, its own hand; a hand
 *   that wins at once (four 2s, six pairs, 3 to ace): S 66 [.., i winnerId, b 13, cards] to the
 *   table instead, then the money.
 * - C 21 [.., b n, n x card] on the player's turn, cards it holds that beat the table: S 21
 *   [.., i playerId, b n, cards, b cardsLeft, i nextId] to the table; refused: S -9 [utf].
 * - C 49 [..] pass, on the player's turn with cards on the table: S 21 with n 0.
 * - C 53 [..] a bomb was played: if it cut 2s, once, the bet goes from the cut player to the
 *   cutter: S 52 for both.
 * - money S 52 [.., i playerId, i amount, utf text] to the table for each player; the table then
 *   waits again, every ready flag cleared. Leaving during a hand (Lobby) pays the bet to each
 *   other player.
 */
final class TienLen extends TimedGames<TienLen.Game> {
    static final int GRACE_MS = 3000;

    static final class Game extends TimedGames.Game {
        final List<Session> order = new ArrayList<>();
        final Map<Session, List<Integer>> hands = new HashMap<>();
        final Set<Session> passed = new HashSet<>();
        List<Integer> last = new ArrayList<>();
        Session lastPlayer, turn, cut, cutter;
    }

    TienLen(Object lock) {
        super(lock, "tien len");
    }

    /** The player on turn was idle: a pass, or their lowest card on a lead. */
    void timeout(Lobby.Table table, Game game) {
        try {
            if (game.last.isEmpty()) play(table, game, game.turn, new ArrayList<>(game.hands.get(game.turn).subList(0, 1)));
            else pass(table, game, game.turn);
        } catch (IOException ex) {
            // an Out in memory does not fail
        }
    }

    /** Lobby has just sent S 20 for this Tiến lên table: shuffle and deal thirteen each. */
    void start(Lobby.Table table) throws IOException {
        Game game = new Game();
        List<Integer> deck = new ArrayList<>();
        for (int c = 0; c < 52; c++) deck.add(c);
        Collections.shuffle(deck);
        for (Session s : table.seats) {
            if (s == null) continue;
            List<Integer> hand = new ArrayList<>(deck.subList(13 * game.order.size(), 13 * game.order.size() + 13));
            Collections.sort(hand);
            game.order.add(s);
            game.hands.put(s, hand);
            if (s.account.id == table.ownerId) game.turn = s;
        }
        for (Session s : game.order) {
            if (instant(game.hands.get(s))) {
                Out out = cards(id(header(66, table), s), game.hands.get(s));
                table.send(out, null);
                StandInServer.log(s.account.name + ": Tới trắng");
                end(table, game, s, "Tới trắng");
                return;
            }
        }
        for (Session s : game.order) s.send(cards(id(header(51, table), s), game.hands.get(s)));
        game.deadline = System.currentTimeMillis() + Lobby.SECONDS * 1000 + GRACE_MS;
        games.put(table, game);
    }

    /** A game packet from a player at a Tiến lên table in play; false (nothing read) for any other. */
    boolean handle(Session session, byte type, DataInputStream in, Lobby.Table table) throws IOException {
        if (type != 21 && type != 49 && type != 53) return false;
        Game game = table == null ? null : games.get(table);
        if (game == null) return false;
        if (in.readByte() != table.room || in.readByte() != table.number) return true;
        if (type == 21) {
            List<Integer> cards = new ArrayList<>();
            for (int n = in.readByte(); n > 0; n--) cards.add((int) in.readByte());
            play(table, game, session, cards);
        } else if (type == 49) {
            pass(table, game, session);
        } else if (game.cut != null) {
            int paid = Math.min(table.bet, game.cut.account.money);
            pay(table, game.cut.account, -paid, "Bị chặt heo");
            pay(table, game.cutter.account, paid, "Chặt heo");
            game.cut = null;
        }
        return true;
    }

    private void play(Lobby.Table table, Game game, Session session, List<Integer> cards) throws IOException {
        List<Integer> hand = game.hands.get(session);
        String refusal = game.turn != session ? "Chưa đến lượt bạn"
                : !hand.containsAll(cards) || new HashSet<>(cards).size() != cards.size() ? "Bạn không có những lá này"
                : !canPlay(cards, game.last) ? "Không đánh được bộ bài này" : null;
        if (refusal != null) {
            StandInServer.log(session.account.name + ": play " + cards + " refused: " + refusal);
            Out out = new Out(-9);
            out.writeUTF(refusal);
            session.send(out);
            return;
        }
        int k = kind(cards);
        boolean twos = !game.last.isEmpty() && Collections.max(game.last) / 4 == 12;
        game.cut = twos && (k == 4 || k == 6) ? game.lastPlayer : null;
        game.cutter = session;
        hand.removeAll(cards);
        game.last = new ArrayList<>(cards);
        game.lastPlayer = session;
        StandInServer.log(session.account.name + " plays " + cards + ", " + hand.size() + " left");
        turn(table, game, session, cards);
        if (hand.isEmpty()) end(table, game, session, "Thắng");
    }

    private void pass(Lobby.Table table, Game game, Session session) throws IOException {
        if (game.turn != session || game.last.isEmpty()) return;
        game.passed.add(session);
        StandInServer.log(session.account.name + " passes");
        turn(table, game, session, new ArrayList<Integer>());
    }

    /** S 21 for the move, and the next player not out of this round; the last to play leads anew. */
    private void turn(Lobby.Table table, Game game, Session mover, List<Integer> cards) throws IOException {
        int i = game.order.indexOf(mover);
        Session next = mover;
        for (int k = 1; k <= game.order.size(); k++) {
            next = game.order.get((i + k) % game.order.size());
            if (!game.passed.contains(next)) break;
        }
        if (next == game.lastPlayer) {
            game.passed.clear();
            game.last = new ArrayList<>();
        }
        game.turn = next;
        game.deadline = System.currentTimeMillis() + Lobby.SECONDS * 1000 + GRACE_MS;
        Out out = cards(id(header(21, table), mover), cards);
        out.writeByte(game.hands.get(mover).size());
        out.writeInt(next.account.id);
        table.send(out, null);
    }

    /** The player leaves a Tiến lên table during a hand: the bet to each other player. */
    void quit(Lobby.Table table, Session session) {
        Game game = games.remove(table);
        if (game == null) return;
        for (Session s : game.order) {
            if (s == session) continue;
            int paid = Math.min(table.bet, session.account.money);
            pay(table, session.account, -paid, "Thoát ngang");
            pay(table, s.account, paid, "Thắng");
        }
    }

    /** Each other player pays the winner the bet (as far as it has it); the table waits again. */
    private void end(Lobby.Table table, Game game, Session winner, String text) {
        games.remove(table);
        table.playing = false;
        java.util.Arrays.fill(table.ready, false);
        int won = 0;
        for (Session s : game.order) {
            if (s == winner) continue;
            int paid = Math.min(table.bet, s.account.money);
            won += paid;
            pay(table, s.account, -paid, "Thua");
        }
        pay(table, winner.account, won, text);
        StandInServer.log("Tiến lên at room " + table.room + " table " + table.number + ": " + winner.account.name + " wins " + won + "$");
    }

    /** Four 2s, six pairs, or one card of each rank from 3 to ace. */
    private static boolean instant(List<Integer> hand) {
        int[] ranks = new int[13];
        for (int c : hand) ranks[c / 4]++;
        int pairs = 0, run = 0;
        for (int r = 0; r < 13; r++) {
            pairs += ranks[r] / 2;
            if (r < 12 && ranks[r] > 0) run++;
        }
        return ranks[12] == 4 || pairs >= 6 || run == 12;
    }

    /** 1 to 4 cards of a rank, 5 a straight (no 2), 6 three or more consecutive pairs, else 0. */
    static int kind(List<Integer> cards) {
        List<Integer> c = new ArrayList<>(cards);
        Collections.sort(c);
        int n = c.size();
        if (n == 0) return 0;
        if (c.get(0) / 4 == c.get(n - 1) / 4 && n <= 4) return n;
        if (c.get(n - 1) / 4 == 12) return 0;
        boolean straight = n >= 3, pairs = n >= 6 && n % 2 == 0;
        for (int i = 1; i < n; i++) straight &= c.get(i) / 4 == c.get(i - 1) / 4 + 1;
        for (int i = 0; i + 1 < n && pairs; i += 2) pairs = c.get(i) / 4 == c.get(i + 1) / 4 && (i == 0 || c.get(i) / 4 == c.get(i - 2) / 4 + 1);
        return straight ? 5 : pairs ? 6 : 0;
    }

    static boolean canPlay(List<Integer> cards, List<Integer> last) {
        int k = kind(cards), t = kind(last);
        if (k == 0) return false;
        if (last.isEmpty()) return true;
        int top = Collections.max(cards), lastTop = Collections.max(last);
        if (k == t && cards.size() == last.size()) return top > lastTop;
        boolean twos = lastTop / 4 == 12 && (t == 1 || t == 2);
        if (k == 6 && cards.size() == 6) return twos && t == 1;
        if (k == 4) return twos || t == 6 && last.size() == 6;
        if (k == 6) return twos || t == 4 || t == 6 && last.size() == 6;
        return false;
    }

    private static Out cards(Out out, List<Integer> cards) throws IOException {
        out.writeByte(cards.size());
        for (int c : cards) out.writeByte(c);
        return out;
    }

    private static Out id(Out out, Session s) throws IOException {
        out.writeInt(s.account.id);
        return out;
    }
}

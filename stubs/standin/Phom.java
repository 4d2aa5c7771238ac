// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game part of a Phỏm table (Lobby game 7), from the owner's start to the scores. A card is a
 * byte 0..51: rank (card / 4 + 1, ace 1 to king 13, worth its rank in points) and suit (card % 4:
 * 0 bích, 1 tép, 2 rô, 3 cơ). Nine cards each, ten to the owner, who plays first by discarding.
 * A turn: draw from the deck or take the last discard (only when it makes a meld with two cards of
 * the hand), then discard; on the player's fourth turn, lay melds (3+ of a rank or 3+ in a row of
 * a suit) between the two. The round ends after every player's fourth discard; a player's score is
 * the points of the cards left in hand, a player who laid nothing ("móm") comes last. Place k
 * (0 the winner) pays k times the bet to the winner, as far as it has the money. Each turn lasts
 * Lobby.SECONDS (plus a little for the network); then the stand-in plays for the player.
 *
 * Packets (C = from the client, S = to it; b byte, i int, z boolean; the layouts of
 * src/main/java/unnamed/GameMessageHandler.java), all [b room, b table, ...]; seat = table seat:
 * - C 20 (Lobby, the owner's start): to each player S 20 [.., b firstSeat, 9 x b card, i firstId,
 *   i seconds]; the first player's tenth card as S 21 (draw); S 67 [.., z true, b firstSeat] to all.
 * - A turn: S 63 [.., b seat] to all; S 64 [.., i seconds, z canTake, (b lastDiscard if canTake),
 *   b phase] to the player (phase 0 draw or take, 1 discard, 2 lay melds); S 69 [.., i seconds,
 *   4 x i cards in hand] to all; S 62 (below).
 * - C 21 [.., b action, b n, n x b card] from the player on turn: 0 draw (n 0), 1 take the last
 *   discard (n 0), 2 discard (n 1), 3 lay one meld (n >= 3) or end laying (n 0). Each draw, take
 *   and discard: S 21 [.., i playerId, i deckLeft, b move (0 draw, 1 take, 2 discard), b card] to
 *   all, a draw's card only to the drawer (the others get move -1 and no card byte); then S 68
 *   [.., b phase] to the player and S 62 [.., b seatOnTurn, i deckLeft, i round 1..4,
 *   i lastDiscardSeat, 4 x (up to 3 b taken cards, -1 when fewer), the discards of seats 0..3
 *   split by -1] to all. A meld: S 65 [.., i playerId, z valid, z done, 4 x i cards in hand, the
 *   player's laid cards] to all (an invalid one only to the player, with its cards); end of
 *   laying: S 65 with done, then S 68 [.., 1]. Anything out of turn or against the rules: S -9.
 * - No move in time: S 70 [.., i playerId] to all, then the stand-in draws, ends laying and
 *   discards the last card of the hand for the player.
 * - The end: S 51 [.., 4 x i playerId (-1 empty seat), 4 x i score, the cards left of seats 0..3
 *   split by -1]; S 52 [.., i playerId, i money change, utf text] for each player; S 67 [..,
 *   z false]; S 49 [.., i winnerId, i winnerScore] (after 67, which closes the client's dialog).
 *   The table is waiting again, ready flags off.
 * - A player who leaves during a round (Lobby's 15) ends it: it scores last.
 */
final class Phom extends TimedGames<Phom.Game> {
    static final int GRACE_MS = 3000, DISCARDS = 4, MOM = 1000;

    static final class Game extends TimedGames.Game {
        final List<Integer> deck = new ArrayList<>();
        final List<List<Integer>> hands = new ArrayList<>(), taken = new ArrayList<>(),
                discards = new ArrayList<>(), laid = new ArrayList<>();
        int turn, phase, lastDiscardSeat = -1;

        Game() {
            for (int i = 0; i < 4; i++) {
                hands.add(new ArrayList<Integer>());
                taken.add(new ArrayList<Integer>());
                discards.add(new ArrayList<Integer>());
                laid.add(new ArrayList<Integer>());
            }
        }
    }

    Phom(Object lock) {
        super(lock, "phom");
    }

    static int rank(int card) {
        return card / 4 + 1;
    }

    /** Three or more cards of one rank, or three or more in a row of one suit. */
    static boolean meld(List<Integer> cards) {
        if (cards.size() < 3) return false;
        List<Integer> sorted = new ArrayList<>(cards);
        Collections.sort(sorted);
        boolean sameRank = true, run = true;
        for (int i = 1; i < sorted.size(); i++) {
            sameRank &= rank(sorted.get(i)) == rank(sorted.get(0));
            run &= sorted.get(i) % 4 == sorted.get(0) % 4 && rank(sorted.get(i)) == rank(sorted.get(i - 1)) + 1;
        }
        return sameRank || run;
    }

    /** The card makes a meld with two cards of the hand. */
    static boolean canTake(List<Integer> hand, int card) {
        for (int a = 0; a < hand.size(); a++) {
            for (int b = a + 1; b < hand.size(); b++) {
                if (meld(java.util.Arrays.asList(hand.get(a), hand.get(b), card))) return true;
            }
        }
        return false;
    }

    /** The points of the hand, MOM more for a player who laid nothing. */
    static int score(List<Integer> hand, List<Integer> laid) {
        int points = laid.isEmpty() ? MOM : 0;
        for (int card : hand) points += rank(card);
        return points;
    }

    /** Lobby has checked the start: deals and gives the first turn (the owner's) to discard. */
    void start(Lobby.Table table) throws IOException {
        Game game = new Game();
        for (int c = 0; c < 52; c++) game.deck.add(c);
        Collections.shuffle(game.deck);
        int first = table.seatOf(table.ownerId);
        games.put(table, game);
        for (int i = 0; i < table.seats.length; i++) {
            if (table.seats[i] == null) continue;
            List<Integer> hand = game.hands.get(i);
            for (int k = 0; k < 9; k++) hand.add(game.deck.remove(game.deck.size() - 1));
            Out out = header(20, table);
            out.writeByte(first);
            for (int card : hand) out.writeByte(card);
            out.writeInt(table.ownerId);
            out.writeInt(Lobby.SECONDS);
            table.seats[i].send(out);
        }
        StandInServer.log("Phỏm deal at room " + table.room + " table " + table.number);
        draw(table, game, first);
        Out started = header(67, table);
        started.writeBoolean(true);
        started.writeByte(first);
        table.send(started, null);
        turn(table, game, first, 1);
    }

    /** A game packet from a player at a Phỏm table in play; false (nothing read) for any other. */
    boolean handle(Session session, byte type, DataInputStream in, Lobby.Table table) throws IOException {
        Game game = table == null ? null : games.get(table);
        if (type != 21 || game == null) return false;
        if (in.readByte() != table.room || in.readByte() != table.number) return true;
        int seat = table.seatOf(session.account.id);
        int action = in.readByte(), n = in.readByte();
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < n; i++) cards.add((int) in.readByte());
        List<Integer> hand = game.hands.get(seat);
        String refusal = seat != game.turn ? "Chưa đến lượt bạn"
                : action == 0 && game.phase != 0 || action == 1 && game.phase != 0 ? "Bạn đã bốc bài"
                : action == 2 && game.phase != 1 ? (game.phase == 0 ? "Bạn phải bốc hoặc ăn trước" : "Bạn phải hạ phỏm trước")
                : action == 3 && game.phase != 2 ? "Chưa đến lúc hạ phỏm"
                : action == 2 && (n != 1 || !hand.contains(cards.get(0))) ? "Không có lá bài này"
                : action == 1 && (game.taken.get(seat).size() == 3 || !canTake(hand, lastDiscard(game))) ? "Không ăn được lá này"
                : action == 3 && !hand.containsAll(cards) ? "Không có lá bài này"
                : action < 0 || action > 3 ? "?" : null;
        if (refusal != null) {
            StandInServer.log(session.account.name + ": Phỏm action " + action + " " + cards + " refused: " + refusal);
            Out out = new Out(-9);
            out.writeUTF(refusal);
            session.send(out);
            return true;
        }
        act(table, game, seat, action, cards);
        return true;
    }

    private static int lastDiscard(Game game) {
        if (game.lastDiscardSeat < 0) return -1;
        List<Integer> row = game.discards.get(game.lastDiscardSeat);
        return row.isEmpty() ? -1 : row.get(row.size() - 1);
    }

    /** A checked action of the player on turn. */
    private void act(Lobby.Table table, Game game, int seat, int action, List<Integer> cards) throws IOException {
        Session player = table.seats[seat];
        List<Integer> hand = game.hands.get(seat);
        boolean lastTurn = game.discards.get(seat).size() == DISCARDS - 1;
        switch (action) {
            case 0:
                draw(table, game, seat);
                phase(table, game, lastTurn ? 2 : 1);
                break;
            case 1: {
                List<Integer> row = game.discards.get(game.lastDiscardSeat);
                int card = row.remove(row.size() - 1);
                hand.add(card);
                game.taken.get(seat).add(card);
                game.lastDiscardSeat = -1;
                table.send(move(table, player, game, 1, card), null);
                phase(table, game, lastTurn ? 2 : 1);
                break;
            }
            case 2: {
                int card = cards.get(0);
                hand.remove((Integer) card);
                game.discards.get(seat).add(card);
                game.lastDiscardSeat = seat;
                table.send(move(table, player, game, 2, card), null);
                state(table, game);
                int next = seat;
                do next = (next + 1) % table.seats.length; while (table.seats[next] == null);
                if (game.discards.get(next).size() == DISCARDS) end(table, game, null);
                else turn(table, game, next, 0);
                break;
            }
            default: {
                boolean done = cards.isEmpty(), valid = done || meld(cards);
                if (valid) {
                    hand.removeAll(cards);
                    game.laid.get(seat).addAll(cards);
                }
                Out out = header(65, table);
                out.writeInt(player.account.id);
                out.writeBoolean(valid);
                out.writeBoolean(done);
                for (List<Integer> h : game.hands) out.writeInt(h.size());
                for (int card : valid ? game.laid.get(seat) : cards) out.writeByte(card);
                if (valid) table.send(out, null);
                else player.send(out);
                if (done) phase(table, game, 1);
            }
        }
    }

    /** The player at seat draws: the card to it, a hidden draw to the others. */
    private void draw(Lobby.Table table, Game game, int seat) throws IOException {
        int card = game.deck.remove(game.deck.size() - 1);
        game.hands.get(seat).add(card);
        Session player = table.seats[seat];
        player.send(move(table, player, game, 0, card));
        table.send(move(table, player, game, -1, 0), player);
    }

    private static Out move(Lobby.Table table, Session player, Game game, int type, int card) throws IOException {
        Out out = header(21, table);
        out.writeInt(player.account.id);
        out.writeInt(game.deck.size());
        out.writeByte(type);
        if (type != -1) out.writeByte(card);
        return out;
    }

    /** The phase of the player on turn, to it, then the table's state to all. */
    private void phase(Lobby.Table table, Game game, int phase) throws IOException {
        game.phase = phase;
        Out out = header(68, table);
        out.writeByte(phase);
        table.seats[game.turn].send(out);
        state(table, game);
    }

    private void turn(Lobby.Table table, Game game, int seat, int phase) throws IOException {
        game.turn = seat;
        game.phase = phase;
        game.deadline = System.currentTimeMillis() + Lobby.SECONDS * 1000 + GRACE_MS;
        Out turn = header(63, table);
        turn.writeByte(seat);
        table.send(turn, null);
        Out info = header(64, table);
        info.writeInt(Lobby.SECONDS);
        int last = lastDiscard(game);
        boolean canTake = phase == 0 && last != -1 && game.taken.get(seat).size() < 3 && canTake(game.hands.get(seat), last);
        info.writeBoolean(canTake);
        if (canTake) info.writeByte(last);
        info.writeByte(phase);
        table.seats[seat].send(info);
        Out time = header(69, table);
        time.writeInt(Lobby.SECONDS);
        for (List<Integer> h : game.hands) time.writeInt(h.size());
        table.send(time, null);
        state(table, game);
    }

    /** S 62: the taken cards and discards of every seat. */
    private void state(Lobby.Table table, Game game) throws IOException {
        Out out = header(62, table);
        out.writeByte(game.turn);
        out.writeInt(game.deck.size());
        out.writeInt(Math.min(DISCARDS, game.discards.get(game.turn).size() + 1));
        out.writeInt(game.lastDiscardSeat);
        for (List<Integer> row : game.taken) {
            for (int card : row) out.writeByte(card);
            if (row.size() < 3) out.writeByte(-1);
        }
        rows(out, game.discards);
        table.send(out, null);
    }

    private static void rows(Out out, List<List<Integer>> rows) throws IOException {
        for (int i = 0; i < rows.size(); i++) {
            if (i > 0) out.writeByte(-1);
            for (int card : rows.get(i)) out.writeByte(card);
        }
    }

    void timeout(Lobby.Table table, Game game) {
        Session player = table.seats[game.turn];
        try {
            StandInServer.log("Phỏm: " + player.account.name + " out of time");
            Out out = header(70, table);
            out.writeInt(player.account.id);
            table.send(out, null);
            List<Integer> hand = game.hands.get(game.turn);
            int seat = game.turn;
            if (game.phase == 0) act(table, game, seat, 0, new ArrayList<Integer>());
            if (game.phase == 2) act(table, game, seat, 3, new ArrayList<Integer>());
            act(table, game, seat, 2, new ArrayList<>(hand.subList(hand.size() - 1, hand.size())));
        } catch (IOException e) {
            // an Out in memory does not fail
        }
    }

    /** A player leaves the table during a round: the round ends, that player last. */
    void quit(Lobby.Table table, Session session) {
        Game game = games.get(table);
        if (game == null) return;
        try {
            end(table, game, session);
        } catch (IOException e) {
            // an Out in memory does not fail
        }
    }

    /** Scores (the leaver, if any, last), money by the bet, S 51, 52, 67, 49; the table waits again. */
    private void end(Lobby.Table table, Game game, Session leaver) throws IOException {
        games.remove(table);
        int[] scores = new int[4];
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < table.seats.length; i++) {
            if (table.seats[i] == null) continue;
            scores[i] = score(game.hands.get(i), game.laid.get(i)) + (table.seats[i] == leaver ? 2 * MOM : 0);
            int at = order.size();
            while (at > 0 && scores[order.get(at - 1)] > scores[i]) at--;
            order.add(at, i);
        }
        Out out = header(51, table);
        for (int i = 0; i < 4; i++) out.writeInt(i < table.seats.length && table.seats[i] != null ? table.seats[i].account.id : -1);
        for (int i = 0; i < 4; i++) out.writeInt(scores[i]);
        rows(out, game.hands);
        table.send(out, null);
        Account winner = table.seats[order.get(0)].account;
        int won = 0;
        String[] places = {"Nhất", "Nhì", "Ba", "Bét"};
        for (int k = 1; k < order.size(); k++) {
            Account loser = table.seats[order.get(k)].account;
            int paid = Math.min(k * table.bet, loser.money);
            won += paid;
            pay(table, loser, -paid, scores[order.get(k)] >= MOM ? "Móm" : places[k]);
        }
        pay(table, winner, won, places[0]);
        StandInServer.log("Phỏm at room " + table.room + " table " + table.number + ": " + winner.name + " wins " + won + "$");
        Out over = header(67, table);
        over.writeBoolean(false);
        table.send(over, null);
        Out result = header(49, table);
        result.writeInt(winner.id);
        result.writeInt(scores[order.get(0)]);
        table.send(result, null);
        table.playing = false;
        java.util.Arrays.fill(table.ready, false);
    }
}

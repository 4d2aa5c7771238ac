package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The Phỏm table, kept as one shared instance: the waiting room (as TienLenTable), then the round.
 * A card is a byte: rank card / 4 + 1 (ace 1 to king 13), suit card % 4 (bích, tép, rô, cơ).
 * Seats are the table's seats, the indices of players. On the player's turn: "Bốc" draws, "Ăn"
 * takes the last discard, "Đánh" discards the card under the cursor (left/right), and on the last
 * turn "Hạ" lays the cards marked with the up key as a meld, "Xong" ends laying.
 * Sent: 21 [b room, b table, b action, b n, n x b card], action DRAW, TAKE, DISCARD or LAY (LAY
 * with no card ends laying).
 */
public final class PhomTable extends GameRoom {
    static final int DRAW = 0, TAKE = 1, DISCARD = 2, LAY = 3, LAID = 4;
    private static final String[] RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    private static final String[] SUITS = {"bích", "tép", "rô", "cơ"};
    private static PhomTable instance;

    private MenuItem drawCommand = new MenuItem("Bốc", new CardAction(this, DRAW));
    private MenuItem takeCommand = new MenuItem("Ăn", new CardAction(this, TAKE));
    private MenuItem discardCommand = new MenuItem("Đánh", new CardAction(this, DISCARD));
    private MenuItem layCommand = new MenuItem("Hạ", new CardAction(this, LAY));
    private MenuItem laidCommand = new MenuItem("Xong", new CardAction(this, LAID));

    /** Cards are on the table (from the deal to the OK after the result). */
    private boolean dealt;
    /** The local hand (Integer cards, sorted) and the ones marked for a meld. */
    private Vector hand = new Vector();
    private Vector marked = new Vector();
    private int cursor;
    /** The seat on turn and, on the local turn, its phase: 0 draw or take, 1 discard, 2 lay. */
    private int turnSeat = -1;
    private int phase = -1;
    private boolean canTake;
    private int deckLeft;
    private int round;
    private int[] handCount = new int[4];
    private int[][] discards = new int[4][4];
    private int[][] taken = new int[4][3];
    private int[][] laid = new int[4][12];
    private int[] scores;
    private int[][] cardsLeft;
    /** The last thing that happened, drawn mid-table. */
    private String status = "";

    public static PhomTable getInstance() {
        if (instance == null) {
            instance = new PhomTable();
        }
        return instance;
    }

    /** ReturnAction's "OK" after the round's result: the table waits again. */
    static void backToWaiting(PhomTable room) {
        room.backToWaiting();
    }

    private static String cardName(int card) {
        return RANKS[card / 4] + " " + SUITS[card % 4];
    }

    private static void fill(int[][] rows) {
        for (int i = 0; i < rows.length; i++) {
            for (int k = 0; k < rows[i].length; k++) {
                rows[i][k] = -1;
            }
        }
    }

    private static int count(int[] row) {
        int n = 0;
        for (int i = 0; i < row.length; i++) {
            if (row[i] != -1) {
                n++;
            }
        }
        return n;
    }

    private boolean mine(int seat) {
        return seat == this.localSeat;
    }

    private String nameOf(int seat) {
        return seat < 0 || seat >= this.players.size() ? "" : ((Avatar) this.players.elementAt(seat)).name;
    }

    /** Also closes the wait box of the table's joining, which RoomManager leaves open. */
    public final void onShow() {
        Main.game.closeDialog();
        super.onShow();
    }

    /** Drops the last round, before a new table is loaded. */
    public final void clearRoom() {
        resetGame();
        this.dealt = false;
        this.gameInProgress = false;
        this.hand.removeAllElements();
        this.marked.removeAllElements();
        this.scores = null;
    }

    private void backToWaiting() {
        Main.game.closeDialog();
        clearRoom();
        this.turnSeat = -1;
        this.turnPlayerId = -1;
        clearReady();
        setOwner(this.ownerId);
        resetPlayers();
    }

    /** The deal (S 20): the local nine or ten cards, the first seat, its player and the seconds a turn. */
    public final void deal(byte firstSeat, Vector cards, int firstId, int seconds) {
        Main.game.closeDialog();
        this.hand.removeAllElements();
        for (int i = 0; i < cards.size(); i++) {
            addCard(((DealtCard) cards.elementAt(i)).card);
        }
        this.marked.removeAllElements();
        this.cursor = 0;
        fill(this.discards);
        fill(this.taken);
        fill(this.laid);
        this.scores = null;
        this.cardsLeft = null;
        int seated = 0;
        for (int i = 0; i < 4; i++) {
            Avatar player = i < this.players.size() ? (Avatar) this.players.elementAt(i) : null;
            this.handCount[i] = player != null && player.id != -1 ? cards.size() : 0;
            if (player != null) {
                player.highlighted = player.id == this.ownerId;
                if (player.id != -1) {
                    seated++;
                }
            }
        }
        // bottom 2 for the local seat, then right 3, top 0 and left 1 going round the table
        for (int i = 0; i < 4; i++) {
            this.seatDirections[i] = new int[] {2, 3, 0, 1}[(i - this.localSeat + 4) % 4];
            if (seated == 2 && !mine(i)) {
                this.seatDirections[i] = 0;
            }
        }
        this.timeLimit = seconds;
        this.turnSeat = firstSeat;
        this.turnPlayerId = firstId;
        this.phase = -1;
        this.round = 1;
        this.status = "";
        this.dealt = true;
        this.playing = true;
        if (Main.game.currentScreen != this) {
            onShow();
        }
    }

    private void addCard(int card) {
        int at = 0;
        while (at < this.hand.size() && ((Integer) this.hand.elementAt(at)).intValue() < card) {
            at++;
        }
        this.hand.insertElementAt(new Integer(card), at);
        this.cursor = at;
    }

    /** S 67: the round is on (the first seat plays first), or over. */
    public final void applyStart(boolean started, byte seat) {
        // a round the local player was not dealt into (GameRoom.tryReady, confirmExit)
        this.gameInProgress = started && !this.dealt;
        if (started) {
            this.status = mine(seat) ? "Bạn đánh trước" : nameOf(seat) + " đánh trước";
        }
    }

    /** S 21: a draw (-1: hidden, 0: the local player's card), a taken discard (1), a discard (2). */
    public final void applyMove(int playerId, int deck, byte type, byte card) {
        int seat = Avatar.indexOfPlayer(this.players, playerId);
        if (seat < 0) {
            return;
        }
        this.deckLeft = deck;
        String name = mine(seat) ? "Bạn" : nameOf(seat);
        switch (type) {
            case -1:
            case 0:
                this.handCount[seat]++;
                this.status = name + " bốc bài";
                if (type == 0) {
                    addCard(card);
                    this.status = name + " bốc " + cardName(card);
                }
                break;
            case 1:
                this.handCount[seat]++;
                this.status = name + " ăn " + cardName(card);
                if (mine(seat)) {
                    addCard(card);
                }
                break;
            case 2:
                this.handCount[seat]--;
                this.status = name + " đánh " + cardName(card);
                if (mine(seat)) {
                    this.hand.removeElement(new Integer(card));
                    if (this.cursor >= this.hand.size()) {
                        this.cursor = this.hand.size() - 1;
                    }
                }
                break;
        }
    }

    /** S 62: the seat on turn, the deck, the round, the discards and taken cards of every seat. */
    public final void setTable(byte seatOnTurn, int deck, int round, int[][] discardRows, int[][] takenRows, int lastSeat) {
        this.deckLeft = deck;
        this.round = round;
        this.discards = discardRows;
        this.taken = takenRows;
    }

    /** S 63. */
    public final void setTurn(byte seat) {
        this.turnSeat = seat;
        this.phase = -1;
        this.canTake = false;
        if (seat >= 0 && seat < this.players.size()) {
            this.turnPlayerId = ((Avatar) this.players.elementAt(seat)).id;
        }
        if (mine(seat)) {
            ReadyScreen.showNotice("Đến lượt bạn");
        }
    }

    /** S 64, to the player on turn: whether the last discard can be taken, the seconds, the phase. */
    public final void applyTurnInfo(boolean take, byte card, int seconds, byte newPhase) {
        setTimeLeft(seconds);
        applyPhase(newPhase);
        this.canTake = take;
        if (take) {
            this.status = "Có thể ăn " + cardName(card);
        }
    }

    /** S 68: the local turn's phase. */
    public final void applyPhase(byte newPhase) {
        this.phase = newPhase;
        this.canTake = false;
        this.marked.removeAllElements();
        if (newPhase == 2) {
            ReadyScreen.showNotice("Hạ phỏm: phím lên chọn lá");
        }
    }

    /** S 65: the cards a player has laid; an invalid meld (only to its player), or the end of laying. */
    public final void applyMeld(boolean valid, int[] cards, boolean done, int playerId) {
        int seat = Avatar.indexOfPlayer(this.players, playerId);
        if (seat < 0) {
            return;
        }
        if (!valid) {
            ReadyScreen.showNotice("Không phải phỏm");
            return;
        }
        this.handCount[seat] -= count(cards) - count(this.laid[seat]);
        for (int i = 0; i < 12; i++) {
            this.laid[seat][i] = cards[i];
            if (mine(seat) && cards[i] != -1) {
                this.hand.removeElement(new Integer(cards[i]));
            }
        }
        this.marked.removeAllElements();
        this.cursor = 0;
        String name = mine(seat) ? "Bạn" : nameOf(seat);
        this.status = done ? name + (count(cards) == 0 ? " móm" : " hạ xong") : name + " hạ phỏm";
    }

    /** S 69: the seconds left of the turn. */
    public final void setTimeLeft(int seconds) {
        this.currentTime = System.currentTimeMillis();
        this.turnStartTime = this.currentTime + seconds * 1000L;
    }

    /** S 70: the player on turn ran out of time; the server plays for it. */
    public final void onTimeout() {
        this.marked.removeAllElements();
        this.status = (mine(this.turnSeat) ? "Bạn" : nameOf(this.turnSeat)) + " hết giờ";
        if (mine(this.turnSeat)) {
            ReadyScreen.showNotice("Hết giờ");
        }
    }

    /** S 51: the score and the cards left of every seat. */
    public final void setResults(int[] seatScores, int[][] cards) {
        this.scores = seatScores;
        this.cardsLeft = cards;
    }

    /** S 49: the winner and its score; "OK" goes back to waiting. */
    public final void setRoundResult(int winnerId, int score) {
        this.playing = false;
        this.turnPlayerId = -1;
        this.turnStartTime = 0L;
        int seat = Avatar.indexOfPlayer(this.players, winnerId);
        String text = winnerId == Main.session.player.id ? "Bạn thắng ván này" : nameOf(seat) + " thắng ván này";
        Vector items = new Vector();
        items.addElement(new MenuItem("OK", new ReturnAction(this)));
        // a score of 1000 or more is a "móm" (no meld laid) and the points above 1000
        String points = score >= 1000 ? "móm, " + (score - 1000) : String.valueOf(score);
        Main.game.showDialog(new StringBuffer(text).append(" (").append(points).append(" điểm)").toString(), items);
    }

    /** A soft key of the local turn. */
    final void act(int action) {
        Vector cards = new Vector();
        if (action == DISCARD && this.cursor >= 0 && this.cursor < this.hand.size()) {
            cards.addElement(this.hand.elementAt(this.cursor));
        }
        if (action == LAY) {
            if (this.marked.size() < 3) {
                ReadyScreen.showNotice("Chọn ít nhất 3 lá");
                return;
            }
            cards = this.marked;
        }
        send(action == LAID ? LAY : action, cards);
    }

    private void send(int action, Vector cards) {
        Packet packet = new Packet((byte) 21);
        try {
            packet.getWriter().writeByte(this.roomId);
            packet.getWriter().writeByte(this.tableId);
            packet.getWriter().writeByte(action);
            packet.getWriter().writeByte(cards.size());
            for (int i = 0; i < cards.size(); i++) {
                packet.getWriter().writeByte(((Integer) cards.elementAt(i)).intValue());
            }
        } catch (java.io.IOException e) {
        }
        NetworkClient.getInstance().send(packet);
        packet.close();
    }

    public final void handleKeys() {
        if (this.dealt && this.hand.size() > 0) {
            if (Main.game.keys[4]) {
                Main.game.keys[4] = false;
                this.cursor = (this.cursor + this.hand.size() - 1) % this.hand.size();
            } else if (Main.game.keys[6]) {
                Main.game.keys[6] = false;
                this.cursor = (this.cursor + 1) % this.hand.size();
            } else if (Main.game.keys[2]) {
                Main.game.keys[2] = false;
                Object card = this.hand.elementAt(this.cursor);
                if (this.phase == 2 && !this.marked.removeElement(card)) {
                    this.marked.addElement(card);
                }
            }
        }
        super.handleKeys();
    }

    public final void updateLogic() {
        super.updateLogic();
        this.currentTime = System.currentTimeMillis();
        this.fireItem = null;
        if (this.dealt) {
            this.rightItem = null;
            if (this.playing && mine(this.turnSeat)) {
                if (this.phase == 0) {
                    this.rightItem = this.drawCommand;
                    this.fireItem = this.canTake ? this.takeCommand : null;
                } else if (this.phase == 1) {
                    this.rightItem = this.discardCommand;
                } else if (this.phase == 2) {
                    this.rightItem = this.layCommand;
                    this.fireItem = this.laidCommand;
                }
            }
        } else {
            showWaitingKeys();
        }
    }

    /** While cards are dealt, bubbles sit by the seat's row. */
    public final void showChatBubble(int playerId, String text) {
        int seat = Avatar.indexOfPlayer(this.players, playerId);
        if (!this.dealt || seat < 0) {
            super.showChatBubble(playerId, text);
            return;
        }
        Avatar bubble = new Avatar();
        bubble.id = playerId;
        bubble.x = Main.game.centerX + Camera.offsetX;
        bubble.y = (mine(seat) ? Main.game.screenHeight - 110 : 30 + 40 * rowOf(seat)) + Camera.offsetY;
        Main.game.park.chatBubble.show(50, text, bubble);
    }

    /** The row of another seat from the top: the seats after the local one in turn order. */
    private int rowOf(int seat) {
        int row = 0;
        for (int i = 1; i < 4; i++) {
            int s = (this.localSeat + i) % 4;
            if (s == seat) {
                return row;
            }
            if (s < this.players.size() && ((Avatar) this.players.elementAt(s)).id != -1) {
                row++;
            }
        }
        return row;
    }

    public final void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        if (!this.dealt) {
            paintTable(g);
            paintPlayers(g);
        } else {
            paintCards(g);
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        super.paint(g);
    }

    private void paintCards(Graphics g) {
        BaseScreen.paintBackground(g);
        int width = Main.game.screenWidth;
        int height = Main.game.screenHeight;
        int lineHeight = TextRenderer.medium.height();
        for (int i = 1; i < 4; i++) {
            int seat = (this.localSeat + i) % 4;
            if (seat < this.players.size() && ((Avatar) this.players.elementAt(seat)).id != -1) {
                paintSeat(g, seat, 16 + 40 * rowOf(seat));
            }
        }
        int handY = height - lineHeight - 8 - 30;
        int middle = Math.min(16 + 40 * 3, handY - 80);
        TextRenderer.medium.draw(g, "Nọc: " + this.deckLeft + "   Vòng " + this.round + "/4", Main.game.centerX, middle, 2);
        TextRenderer.medium.draw(g, this.status, Main.game.centerX, middle + lineHeight + 2, 2);
        paintSeat(g, this.localSeat, handY - 42);
        int[] left = this.cardsLeft == null ? null : this.cardsLeft[Math.min(this.localSeat, 3)];
        int n = left == null ? this.hand.size() : count(left);
        int step = n < 2 ? 0 : Math.min(24, (width - 30) / (n - 1));
        int x = (width - step * (n - 1) - 22) / 2;
        for (int i = 0; i < n; i++) {
            int card = left == null ? ((Integer) this.hand.elementAt(i)).intValue() : left[i];
            boolean up = left == null && this.marked.contains(new Integer(card));
            int color = left == null && i == this.cursor && this.playing ? 0x2040FF : up ? 0xFF8000 : 0;
            paintCard(g, card, x + i * step, handY - (up ? 8 : 0) - (color == 0x2040FF ? 3 : 0), 22, 30, color);
        }
    }

    /** A seat's line (owner mark, name, money, cards or score, seconds on turn), then its taken, discarded and laid cards. */
    private void paintSeat(Graphics g, int seat, int y) {
        Avatar player = (Avatar) this.players.elementAt(seat);
        StringBuffer line = new StringBuffer(player.highlighted ? "*" : "").append(player.displayName).append(" ").append(player.balanceText);
        if (this.scores != null) {
            line.append("  ").append(this.scores[seat] >= 1000 ? "Móm " + (this.scores[seat] - 1000) : String.valueOf(this.scores[seat])).append(" điểm");
        } else {
            line.append("  ").append(this.handCount[seat]).append(" lá");
        }
        if (seat == this.turnSeat && this.playing) {
            long seconds = this.turnStartTime == 0L ? 0 : (this.turnStartTime - this.currentTime + 999) / 1000;
            line.insert(0, "> ").append("  ").append(Math.max(0, seconds)).append("s");
        }
        TextRenderer.medium.draw(g, line.toString(), 4, y, 0);
        int x = 4;
        y += TextRenderer.medium.height() + 1;
        for (int k = 0; k < 3; k++) {
            if (this.taken[seat][k] != -1) {
                paintCard(g, this.taken[seat][k], x, y, 14, 20, 0xFFC000);
                x += 15;
            }
        }
        // at the end the cards left take the place of the discards
        for (int k = 0; k < 4 && (this.cardsLeft == null || mine(seat)); k++) {
            if (this.discards[seat][k] != -1) {
                paintCard(g, this.discards[seat][k], x, y, 14, 20, 0);
                x += 15;
            }
        }
        x += 6;
        for (int k = 0; k < 12; k++) {
            if (this.laid[seat][k] != -1) {
                paintCard(g, this.laid[seat][k], x, y, 14, 20, 0x00A000);
                x += 12;
            }
        }
        if (this.cardsLeft != null && !mine(seat)) {
            x += 6;
            for (int k = 0; k < 11 && this.cardsLeft[seat][k] != -1; k++) {
                paintCard(g, this.cardsLeft[seat][k], x, y, 14, 20, 0x808080);
                x += 12;
            }
        }
    }

    private static void paintCard(Graphics g, int card, int x, int y, int w, int h, int border) {
        paintCardFace(g, RANKS[card / 4], card % 4, x, y, w, h, border);
    }
}

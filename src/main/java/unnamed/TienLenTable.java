package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The Tiến lên table, kept as one shared instance. Waiting: the table map with its seats and the
 * owner's and ready marks, "Bắt đầu" for the owner and "Sẵn sàng" for the others. In a hand: the
 * local hand at the bottom (left/right move the cursor, up picks a card, down puts it back),
 * "Đánh" plays the picked cards, "Bỏ lượt" passes; the last cards played in the middle and the
 * others' card counts at the top. Cards: see CardRules.
 */
public final class TienLenTable extends GameRoom {
    private static final String[] RANKS = {"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2"};
    private static TienLenTable instance;

    /** true outside a dealt hand (CardRules.needsReport); cardPlayed: a card was played this hand. */
    public boolean betweenHands, cardPlayed;
    private boolean interactive;
    private byte[] hand = new byte[0];
    private boolean[] picked = new boolean[0];
    private int cursor;
    /** The last cards played, by lastPlayerId (-1: a free lead). */
    private Vector tableCards = new Vector();
    private int lastPlayerId = -1;
    /** Cards left by seat; seconds per move; the winner's line once a hand is over. */
    private int[] cardsLeft = new int[4];
    private int seconds;
    private String result = "";
    private MenuItem passCommand = new MenuItem("Bỏ lượt", new PassTurnAction(this));
    private MenuItem doneCommand = new MenuItem("OK", new HandDoneAction(this));

    public static TienLenTable getInstance() {
        if (instance == null) {
            instance = new TienLenTable();
        }
        return instance;
    }

    protected final void resetGame() {
        super.resetGame();
        this.hand = new byte[0];
        this.picked = new boolean[0];
        this.tableCards = new Vector();
        this.lastPlayerId = -1;
        this.result = "";
    }

    /** A player left: a hand in play is over (the server pays it with 52). */
    public final void onPlayerLeft() {
        if (this.playing) {
            endHand("Có người rời bàn, ván kết thúc");
        }
    }

    public final void setInteractive(boolean on) {
        this.interactive = on;
    }

    /** S 20: the hand starts, firstId moves first; the cards follow (RoomController.dealHand). */
    public final void startHand(int seconds, int firstId) {
        Main.game.closeDialog();
        Main.game.pendingItems.removeAllElements();
        this.seconds = seconds;
        this.turnPlayerId = firstId;
        onShow();
    }

    /** The local player's new hand (while a hand is dealt), else cards shown face up: a
     * "Tới trắng" hand. */
    public final void showCards(int playerId, byte[] cards) {
        if (playerId == Main.session.player.id && !this.betweenHands) {
            this.hand = cards;
            this.picked = new boolean[cards.length];
            this.cursor = 0;
            for (int i = 0; i < this.cardsLeft.length; i++) this.cardsLeft[i] = cards.length;
            this.playing = true;
            this.ended = false;
            setInteractive(true);
            this.turnStartTime = System.currentTimeMillis() + this.seconds * 1000;
            return;
        }
        this.tableCards = new Vector();
        for (int i = 0; i < cards.length; i++) this.tableCards.addElement(new Byte(cards[i]));
        this.lastPlayerId = playerId;
        this.ended = true;
        this.turnPlayerId = -1;
    }

    /** A play (or a pass: no cards) of playerId, who has left cards left. */
    public final void onCardsPlayed(int playerId, byte left, Vector cards) {
        this.cardPlayed = true;
        int seat = Avatar.indexOfPlayer(this.players, playerId);
        if (seat >= 0 && seat < this.cardsLeft.length) this.cardsLeft[seat] = left;
        if (cards.size() == 0) {
            showChatBubble(playerId, "Bỏ lượt");
            return;
        }
        this.tableCards = cards;
        this.lastPlayerId = playerId;
        if (playerId == Main.session.player.id) {
            byte[] rest = new byte[this.hand.length - cards.size()];
            for (int i = 0, k = 0; i < this.hand.length && k < rest.length; i++) {
                if (!cards.contains(new Byte(this.hand[i]))) rest[k++] = this.hand[i];
            }
            this.hand = rest;
            this.picked = new boolean[rest.length];
            if (this.cursor >= rest.length) this.cursor = rest.length - 1;
            if (this.cursor < 0) this.cursor = 0;
        }
        if (left == 0) {
            Avatar winner = Avatar.findById(this.players, playerId);
            endHand(playerId == Main.session.player.id ? "Bạn thắng" : (winner != null ? winner.name : "") + " thắng");
        }
    }

    /** nextId moves now; back at the last player (all others passed), the table is cleared. */
    public final void setTurn(int nextId) {
        if (!this.playing) return;
        this.turnPlayerId = nextId;
        this.turnStartTime = System.currentTimeMillis() + this.seconds * 1000;
        if (nextId == this.lastPlayerId) {
            this.tableCards = new Vector();
            this.lastPlayerId = -1;
        }
    }

    private void endHand(String text) {
        this.playing = false;
        this.ended = true;
        this.betweenHands = true;
        this.turnPlayerId = -1;
        this.turnStartTime = 0L;
        this.result = text;
        setInteractive(false);
        clearReady();
    }

    public final void showScoreChange(int playerId, String text) {
        int y = playerId == Main.session.player.id ? Main.game.screenHeight - 90 : 40;
        Main.game.showFloatText(text, Main.game.centerX, y, -1);
    }

    /** "OK" after a hand (HandDoneAction): back to the waiting table. */
    public final void backToWaiting() {
        resetGame();
        this.turnPlayerId = -1;
        layoutSeats(17);
        onShow();
    }

    /** "Đánh": the picked cards, if the rules let them beat the table, go to the server (21). */
    public final void playMove() {
        Main.game.clearKeys();
        if (!this.playing || this.turnPlayerId != Main.session.player.id) return;
        Vector cards = new Vector();
        for (int i = 0; i < this.hand.length; i++) {
            if (this.picked[i]) cards.addElement(new Byte(this.hand[i]));
        }
        if (!CardRules.canPlay(cards, this.tableCards)) {
            Main.game.showMessage("Không đánh được bộ bài này");
            return;
        }
        byte[] bytes = new byte[cards.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = ((Byte) cards.elementAt(i)).byteValue();
        this.turnPlayerId = -1;
        TienLenSender.getInstance().sendCards(this.roomId, this.tableId, bytes);
    }

    public final void handleKeys() {
        if (this.playing && this.interactive && this.hand.length > 0) {
            if (Main.game.keys[4]) {
                Main.game.keys[4] = false;
                this.cursor = (this.cursor + this.hand.length - 1) % this.hand.length;
            } else if (Main.game.keys[6]) {
                Main.game.keys[6] = false;
                this.cursor = (this.cursor + 1) % this.hand.length;
            } else if (Main.game.keys[2]) {
                Main.game.keys[2] = false;
                this.picked[this.cursor] = true;
            } else if (Main.game.keys[8]) {
                Main.game.keys[8] = false;
                this.picked[this.cursor] = false;
            }
        }
        super.handleKeys();
    }

    public final void updateLogic() {
        super.updateLogic();
        this.fireItem = null;
        if (this.playing) {
            boolean mine = this.turnPlayerId == Main.session.player.id;
            this.rightItem = mine ? this.playCommand : null;
            this.fireItem = mine && this.tableCards.size() > 0 ? this.passCommand : null;
            this.currentTime = System.currentTimeMillis();
            return;
        }
        if (this.ended) {
            this.rightItem = this.doneCommand;
            return;
        }
        showWaitingKeys();
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        if (this.playing || this.ended) {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            BaseScreen.paintBackground(g);
            BaseScreen.paintRings(g);
            paintHand(g);
        } else {
            paintTable(g);
            paintPlayers(g);
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        super.paint(g);
    }

    private void paintHand(Graphics g) {
        int w = Main.game.screenWidth, h = Main.game.screenHeight, line = TextRenderer.medium.height();
        // the others at the top: name, cards left, the one to move lit
        int y = 4;
        for (int i = 0; i < this.players.size(); i++) {
            Avatar p = (Avatar) this.players.elementAt(i);
            if (p.id == -1 || p.id == Main.session.player.id) continue;
            String text = (p.id == this.turnPlayerId ? "#" + p.displayName + "$" : p.displayName) + " " + p.balanceText;
            TextRenderer.medium.draw(g, text + (this.playing ? " - " + this.cardsLeft[i] + " lá" : ""), 4, y, 0);
            y += line;
        }
        // the last cards played, in the middle
        Avatar last = Avatar.findById(this.players, this.lastPlayerId);
        int n = this.tableCards.size();
        for (int i = 0; i < n; i++) {
            paintCard(g, ((Byte) this.tableCards.elementAt(i)).byteValue(), Main.game.centerX - n * 9 + i * 18, Main.game.centerY - 30, false);
        }
        if (last != null && n > 0) TextRenderer.medium.draw(g, last.displayName, Main.game.centerX, Main.game.centerY + 4, 2);
        if (this.result.length() > 0) TextRenderer.medium.draw(g, "#" + this.result + "$", Main.game.centerX, Main.game.centerY + 8 + line, 2);
        // the local hand, picked cards raised, above the soft keys
        int top = h - 2 * line - 40;
        int step = this.hand.length > 1 ? Math.min(18, (w - 30) / (this.hand.length - 1)) : 0;
        int left = (w - (this.hand.length - 1) * step - 22) / 2;
        for (int i = 0; i < this.hand.length; i++) {
            paintCard(g, this.hand[i], left + i * step, top - (this.picked[i] ? 8 : 0), this.interactive && i == this.cursor);
        }
        String turn = "";
        if (this.playing && this.turnPlayerId == Main.session.player.id) {
            turn = "#Lượt bạn$";
        } else if (this.playing) {
            Avatar p = Avatar.findById(this.players, this.turnPlayerId);
            turn = p != null ? "Lượt " + p.displayName : "";
        }
        if (this.playing && this.turnStartTime != 0L) {
            long s = (this.turnStartTime - this.currentTime) / 1000L;
            turn += " " + (s > 0 ? s : 0);
        }
        TextRenderer.medium.draw(g, turn, Main.game.centerX, top - 12 - line, 2);
        Avatar me = Avatar.findById(this.players, Main.session.player.id);
        if (me != null) TextRenderer.medium.draw(g, me.displayName + " " + me.balanceText, Main.game.centerX, top + 34, 2);
    }

    /** A card's face, framed at the cursor. */
    private static void paintCard(Graphics g, byte card, int x, int y, boolean lit) {
        paintCardFace(g, RANKS[card / 4 % 13], card & 3, x, y, 22, 30, lit ? 0xFF8000 : 0);
    }
}

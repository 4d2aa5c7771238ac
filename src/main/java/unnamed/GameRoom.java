/*
 * Runs a card or board table screen that game-specific subclasses extend. Seated players live in
 * the players Vector, indexed by seat, and an Avatar with id -1 marks an empty seat. loadRoom
 * fills the table, owner and bet, and handlers such as setReady, setOwner, removePlayer, setBet
 * and endGame then change that shared state as events arrive. Each frame updateLogic ticks the
 * ready countdown, steps the avatars and restores the left soft key, and the paint helpers draw
 * the world or a plain background, the avatars with status icons, and the names with a turn timer.
 * The soft-key MenuItems built in the constructor pass control to Action objects that hold this
 * room and call back into it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Generic game room screen. Manages seating, turns, timers, and player-specific UI.
 * All game-specific room screens extend this.
 */
public abstract class GameRoom extends BaseScreen implements TextListener {
    public static Image arrowUpImage;
    public static Image bannerImage;
    /**
     * Slot 0 holds the ready icon and slot 1 the owner icon; paintPlayers draws one of them above
     * a seated avatar.
     */
    public static Image[] statusIcons;
    /**
     * True while a hand is being played; endGame and resetGame clear it. When it is set,
     * paintTable draws the background instead of the world, updateLogic stops the camera spring,
     * and placePlayer keeps a new avatar where the old one stood.
     */
    public boolean playing;
    /**
     * Cleared by resetGame; while it is set, confirmExit leaves without the loss warning.
     */
    public boolean ended;

    public int turn;
    /**
     * Sent together with tableId in every ready, start and chat request, and shown by paintInfo.
     */
    public byte roomId;
    public byte tableId;
    /**
     * Compared with the local player's id to pick the owner-only menu items and soft keys, and
     * with each seat's id to draw the owner icon.
     */
    public int ownerId;

    /**
     * Index into players of the local player, set by loadRoom; tryReady reads this seat's ready
     * flag to decide what to send.
     */
    public int localSeat;
    /**
     * paintNames shows the difference between currentTime and this value divided by 1000, negated,
     * next to the player on turn; a value of 0 hides the timer.
     */
    public long turnStartTime;
    public long currentTime;

    /**
     * Indexed like players; showScoreFloat and showChatBubble turn a seat into a screen side
     * through this value (0 to 3).
     */
    public int[] seatDirections;
    /**
     * The id of the player on turn; -1 means nobody. endGame puts it back to -1.
     */
    public int turnPlayerId;

    /**
     * Left soft key that updateLogic puts back on every frame.
     */
    private MenuItem defaultMenu;
    public MenuItem menuCommand;
    public MenuItem okCommand;
    private MenuItem messageCommand;
    private MenuItem addFriendCommand;
    public MenuItem startCommand;
    public MenuItem continueCommand;
    public MenuItem playCommand;
    public MenuItem readyCommand;
    /**
     * Avatars in seat order; loadRoom replaces the Vector with the one it is given rather than
     * copying its entries.
     */
    public Vector players;
    public int turnSeconds;

    public int timeLimit;
    /**
     * While set, tryReady refuses, paintTable draws the background and skips paintInfo, and
     * confirmExit leaves without asking.
     */
    public boolean gameInProgress;
    /**
     * Frames left after readying: tryReady sets 100, updateLogic subtracts one per frame down to
     * 0, and showWaitingKeys hides the un-ready key until it reaches 0.
     */
    public int countdown;
    /**
     * Stake per game: tryReady needs at least this much money and tryStartGame needs five times
     * this much.
     */
    public int bet;

    static {
        CalraRel.classLoaded("of");
        // Two slots, read by index in paintPlayers: 0 for ready, 1 for owner.
        statusIcons = new Image[2];
        statusIcons[0] = GameUtils.loadImage("/ready.png");
        statusIcons[1] = GameUtils.loadImage("/owner.png");
        arrowUpImage = GameUtils.loadImage("/arrowup.png");
        GameUtils.loadImage("/hand.png");
        bannerImage = GameUtils.loadImage("/toi.png");
    }

    /**
     * Clears the keys held and makes this room Main.game.currentScreen before the
     * base show runs.
     */
    public void onShow() {
        Main.game.clearKeys();
        Main.game.currentScreen = this;
        super.onShow();
    }

    /**
     * Builds the soft-key and shared menu items once per room; each action holds this room so that
     * choosing the item calls back into it.
     */
    public GameRoom() {
        // Four seat directions, all 0 until set elsewhere.
        this.seatDirections = new int[4];
        this.turnPlayerId = -1;
        this.defaultMenu = new MenuItem("Menu", new OwnerMenuAction(this));
        this.menuCommand = new MenuItem("Menu", new GameMenuAction(this));
        this.okCommand = new MenuItem("OK", new RoomOkAction(this));
        this.messageCommand = new MenuItem("Tin nhắn", new TableMessagesAction(this));
        this.addFriendCommand = new MenuItem("Kết bạn với..", new AddFriendAction(this));
        this.startCommand = new MenuItem("Bắt đầu", new StartGameAction(this));
        this.continueCommand = new MenuItem("Tiếp tục", new ContinueAction(this));
        this.playCommand = new MenuItem("Đánh", new PlayAction(this));
        this.readyCommand = new MenuItem("Sẵn sàng", new ReadyAction(this));
    }

    /**
     * Subclass hook; empty here.
     */
    protected void onReset() {}

    /**
     * Builds the in-game menu in this order: draw, surrender, add friend, messages and leave
     * mid-game. The draw, surrender and leave items are created anew on each call, while the
     * friend and message items are the shared fields.
     */
    protected final void showGameMenu() {
        MenuItem drawItem = new MenuItem("Xin hòa", new DrawOfferAction(this));
        MenuItem surrenderItem = new MenuItem("Xin thua", new SurrenderAction(this));
        MenuItem leaveItem = new MenuItem("Thoát ngang", new LeaveMidGameAction(this));
        Vector items = new Vector();
        items.addElement(drawItem);
        items.addElement(surrenderItem);
        items.addElement(this.addFriendCommand);
        items.addElement(this.messageCommand);
        items.addElement(leaveItem);
        Main.game.menu.showList(items, 0);
    }

    /**
     * Clears the left key, puts OK on the right, shows the text as an alert, and clears playing,
     * the turn holder and turnSeconds so that paintNames stops showing a timer. updateLogic
     * restores the left key on its next frame.
     */
    public final void endGame(String content) {
        this.leftItem = null;
        this.rightItem = this.okCommand;
        Main.game.showAlert(content, false);
        this.playing = false;
        this.turnPlayerId = -1;
        this.turnSeconds = 0;
    }

    /**
     * Does nothing if the local player is found with state 1. ready toggles readiness: true is sent
     * when the seat at localSeat (the local seat, set by loadRoom) is not ready yet, and false is
     * sent to un-ready.
     */
    protected void tryReady() {
        Avatar player = Avatar.findById(this.players, Main.session.player.id);
        // A missing local avatar also goes on to the checks, and then the seat at localSeat
        // decides the flag.
        if (player == null || player.state != 1) {
            if (this.gameInProgress) {
                Main.game.showMessage("Bạn không thể sẵn sàng do ván còn đang chơi");
                return;
            }
            boolean ready = !((Avatar) this.players.elementAt(this.localSeat)).ready;
            if (ready) {
                // Only readying checks money: with a bet of 500 and 400 in hand the request is
                // refused. Un-readying skips this check.
                if (Main.session.player.getMoney() < this.bet) {
                    Main.game.showMessage("Bạn không đủ tiền cược.");
                    return;
                }
                // Starts the 100-frame lock that showWaitingKeys uses to hide the un-ready key; it
                // is set before the request is sent.
                this.countdown = 100;
            }
            Main.game.showLoading("Đang sẵn sàng");
            NetworkSender.getInstance().sendReady(this.roomId, this.tableId, ready);
        }
    }

    /**
     * Subclass hook; empty here.
     */
    protected void playMove() {}

    /**
     * Snaps every seat, empty ones included, onto the world hotspot with the same index, with no
     * walk-in because the destination equals the position. WorldMap.hotspots must have at least as
     * many entries as players.
     */
    protected void applyRoomLayout() {
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            IntPoint3 hotspot = (IntPoint3) WorldMap.hotspots.elementAt(i);
            player.x = hotspot.column;
            player.y = hotspot.row;
            player.destX = hotspot.column;
            player.destY = hotspot.row;
        }
    }

    /**
     * Sends the start request only after these checks in order: not already playing, money of at
     * least five bets, every other occupied seat ready with at least one such seat, and money of
     * at least one bet.
     */
    protected void tryStartGame() {
        if (this.playing) {
            return;
        }
        int readyCount = 0;
        int unreadyCount = 0;
        // Example: a bet of 1000 needs 5000, so 4999 is refused here.
        if (Main.session.player.getMoney() < this.bet * 5) {
            Main.game.showMessage("Tiền của bạn phải gấp 5 lần tiền cược.");
            return;
        }
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            // The local seat and empty seats are not counted, so a table where only the local
            // player sits has readyCount 0 and is refused.
            if (player.id != Main.session.player.id && player.id != -1) {
                if (player.ready) {
                    readyCount++;
                } else {
                    unreadyCount++;
                }
            }
        }
        // Two opponents, one ready and one not, give readyCount 1 and unreadyCount 1, which is
        // refused.
        if (readyCount == 0 || unreadyCount > 0) {
            Main.game.showMessage("Đối thủ chưa sẵn sàng");
            return;
        }
        if (this.bet > Main.session.player.getMoney()) {
            Main.game.showMessage("Bạn không đủ tiền cược.");
            return;
        }
        Main.game.showLoading("Đang bắt đầu");
        NetworkSender.getInstance().sendStartGame(this.roomId, this.tableId);
    }

    /**
     * Settings and kick need the local player to be the owner while no hand is played. Kick and
     * add-friend need at least one other occupied seat, and messages and leave are listed in every
     * case.
     */
    public final void showOwnerMenu() {
        MenuItem settingsItem = new MenuItem("Cài đặt..", new SettingsMenuAction(this));
        MenuItem leaveItem = new MenuItem("Rời bàn", new ConfirmExitAction(this));
        MenuItem kickItem = new MenuItem("Kick..", new KickMenuAction(this));
        Vector items = new Vector();
        int playerCount = 0;
        // Counts occupied seats including the local one, which is why the tests below use > 1.
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            if (player.id != -1) {
                playerCount++;
            }
        }
        if (this.ownerId == Main.session.player.id && !this.playing) {
            items.addElement(settingsItem);
            if (playerCount > 1) {
                items.addElement(kickItem);
            }
        }
        if (playerCount > 1) {
            items.addElement(this.addFriendCommand);
        }
        items.addElement(this.messageCommand);
        items.addElement(leaveItem);
        Main.game.menu.showList(items, 0);
    }

    /**
     * Clears the play flags and both timer timestamps, so paintNames shows no timer, and empties
     * the game's pending items.
     */
    protected void resetGame() {
        this.playing = false;
        this.currentTime = 0L;
        this.turnStartTime = 0L;
        this.ended = false;
        Main.game.pendingItems.removeAllElements();
    }

    /**
     * Outside play, the arriving avatar starts at the seat's edge point and walks to the hotspot.
     * During play it takes the old occupant's spot and does not move. The Avatar object in the
     * seat is replaced, not updated.
     */
    public void placePlayer(int seatIndex, Avatar player) {
        IntPoint3 hotspot = (IntPoint3) WorldMap.hotspots.elementAt(seatIndex);
        IntPoint3 edgePoint = (IntPoint3) WorldMap.edgePoints.elementAt(seatIndex);
        // Read before setElementAt replaces it, because the in-play branch copies its position.
        Avatar existingPlayer = (Avatar) this.players.elementAt(seatIndex);
        if (!this.playing) {
            player.x = edgePoint.column;
            player.y = edgePoint.row;
            player.destX = hotspot.column;
            player.destY = hotspot.row;
        } else {
            player.x = existingPlayer.x;
            player.y = existingPlayer.y;
            player.destX = player.x;
            player.destY = player.y;
        }
        this.players.setElementAt(player, seatIndex);
    }

    /**
     * Puts every seat back on the ground with animation 0, undoing the raised pose that setReady
     * and layoutSeats give ready and owner seats.
     */
    public final void resetPlayers() {
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            player.yOffset = 0;
            player.setAnimation(0);
        }
    }

    /**
     * The scene loaded is mapId + 1, so map 17 is scene 18. The camera centres on the map: a map 20
     * tiles of 16 px wide (320) on a 240 px screen gives targetX 40. Copying the target into the
     * offset makes the camera jump instead of spring.
     */
    public final void layoutSeats(int mapId) {
        Main.game.world.load(mapId + 1);
        Camera.targetY = WorldMap.mapHeight * WorldMap.tileSize / 2 - Main.game.screenHeight / 2;
        Camera.targetX = WorldMap.mapWidth * WorldMap.tileSize / 2 - Main.game.screenWidth / 2;
        Camera.offsetX = Camera.targetX;
        Camera.offsetY = Camera.targetY;
        // Each seat index also indexes WorldMap.hotspots and edgePoints of the newly loaded map.
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            IntPoint3 hotspot = (IntPoint3) WorldMap.hotspots.elementAt(i);
            // Only the local player walks in from the edge point; other occupied seats appear
            // directly on their hotspot.
            if (player.id == Main.session.player.id) {
                IntPoint3 edgePoint = (IntPoint3) WorldMap.edgePoints.elementAt(i);
                player.x = edgePoint.column;
                player.y = edgePoint.row;
                player.destX = hotspot.column;
                player.destY = hotspot.row;
            } else if (player.id != -1) {
                player.x = hotspot.column;
                player.y = hotspot.row;
                player.destX = player.x;
                player.destY = player.y;
                // The owner and ready players are raised 8 px with animation 2. Even seats face 0
                // and odd seats face FACING_LEFT (left).
                if (player.id == this.ownerId || player.ready) {
                    player.yOffset = -8;
                    player.setAnimation(2);
                    if (i % 2 == 0) {
                        player.facing = 0;
                    } else {
                        player.facing = Avatar.FACING_LEFT;
                    }
                }
            }
        }
    }

    /** A card table's soft key while waiting: "Bắt đầu" for the owner, "Sẵn sàng" for the others. */
    final void showWaitingKeys() {
        if (this.ownerId == Main.session.player.id) {
            this.rightItem = this.startCommand;
        } else {
            this.rightItem = this.readyCommand;
            Avatar me = Avatar.findById(this.players, Main.session.player.id);
            // The label switches to the un-ready wording once the local avatar is marked ready.
            this.readyCommand.label = me != null && me.ready ? "Không s.sàng" : "Sẵn sàng";
            // Readiness cannot be withdrawn while the countdown set by tryReady runs.
            if (me != null && me.ready && this.countdown > 0) {
                this.rightItem = null;
            }
        }
    }

    /**
     * A card table's placeholder card face: the rank at the top left, the suit's shape below (0 to 3:
     * bích, tép, rô, cơ; red or black), a double frame in a border colour other than black.
     */
    static void paintCardFace(Graphics g, String rank, int suit, int x, int y, int w, int h, int border) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, w, h);
        g.setColor(border);
        g.drawRect(x, y, w, h);
        // With border 0 the frame is single.
        if (border != 0) {
            g.drawRect(x + 1, y + 1, w - 2, h - 2);
        }
        // Suits 2 and 3 are drawn red, and 0 and 1 black.
        g.setColor(suit >= 2 ? 0xD00000 : 0);
        g.drawString(rank, x + 2, y + 1, Graphics.TOP | Graphics.LEFT);
        // Half-size of the suit shape: 3 for cards narrower than 20 px, otherwise 4. For w 18 that
        // gives s 3 and a centre 6 px in from the right and bottom edges (s + 3).
        int s = w < 20 ? 3 : 4;
        int cx = x + w - s - 3;
        int cy = y + h - s - 3;
        switch (suit) {
            case 0:
                // Spade: an upward triangle from cy - s down to cy + s/2, on a one-pixel stem.
                g.fillTriangle(cx, cy - s, cx - s, cy + s / 2, cx + s, cy + s / 2);
                g.fillRect(cx, cy, 1, s + 1);
                break;
            case 1:
                // Club: three small circles, one above and two below, over the same stem.
                g.fillArc(cx - s / 2 - 1, cy - s, s + 1, s + 1, 0, 360);
                g.fillArc(cx - s, cy - 1, s + 1, s + 1, 0, 360);
                g.fillArc(cx, cy - 1, s + 1, s + 1, 0, 360);
                g.fillRect(cx, cy, 1, s + 1);
                break;
            case 2:
                // Diamond: two triangles that share the horizontal line through cy.
                g.fillTriangle(cx, cy - s, cx - s, cy, cx + s, cy);
                g.fillTriangle(cx, cy + s, cx - s, cy, cx + s, cy);
                break;
            // Suit 3, and any other value, draws a heart: two circles above a downward triangle.
            default:
                g.fillArc(cx - s, cy - s, s + 1, s + 1, 0, 360);
                g.fillArc(cx, cy - s, s + 1, s + 1, 0, 360);
                g.fillTriangle(cx - s, cy - s / 2 + 1, cx + s + 1, cy - s / 2 + 1, cx, cy + s);
                break;
        }
    }

    /**
     * Runs each frame: ticks countdown, restores the left key, lets the camera spring toward its
     * target outside play, advances every avatar, and keeps an owner in state 0 raised with
     * animation 2 while no hand is played.
     */
    public void updateLogic() {
        if (this.countdown > 0) {
            this.countdown--;
        }
        // Set on every frame, so a different left key set elsewhere lasts only until the next
        // update.
        this.leftItem = this.defaultMenu;
        if (!this.playing) {
            Camera.getInstance().applySpring();
        }
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            player.update();
            if (player.id == this.ownerId && player.state == 0 && !this.playing) {
                player.setAnimation(2);
                player.yOffset = -8;
            }
        }
    }

    /**
     * The input screen applies the chosen code to this room before the base handling runs.
     */
    public final void onItemSelected(int code) {
        InputScreen.getInstance().apply(code, this);
        super.onItemSelected(code);
    }

    public void paint(Graphics g) {
        super.paint(g);
    }

    /**
     * During play, or while gameInProgress is set, the plain background and rings replace the
     * world map. The room and bet caption appears only outside both and on screens wider than 150
     * px.
     */
    public final void paintTable(Graphics g) {
        if (this.playing || this.gameInProgress) {
            BaseScreen.paintBackground(g);
            BaseScreen.paintRings(g);
        } else {
            Main.game.world.paint(g);
        }
        if (Main.game.screenWidth > 150 && !this.playing && !this.gameInProgress) {
            paintInfo(g);
        }
    }

    public final void paintInfo(Graphics g) {
        TextRenderer.medium.draw(g, new StringBuffer("P: ").append(this.roomId).append(" - B: ").append(this.tableId).toString(),
                Camera.offsetX + Main.game.centerX, Camera.offsetY + Main.game.centerY - 5, 2);
        TextRenderer.medium.draw(g,
                new StringBuffer().append(this.bet).append("$").toString(),
                Camera.offsetX + Main.game.centerX, Camera.offsetY + Main.game.centerY + 8, 2);
    }

    /**
     * Both branches draw the same thing: an occupied seat's avatar and, 60 px above its position,
     * the owner icon or otherwise the ready icon. Empty seats draw nothing.
     */
    public final void paintPlayers(Graphics g) {
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            if (Main.session.player.id == player.id) {
                if (player.id != -1) {
                    player.paint(g);
                    if (player.id == this.ownerId) {
                        g.drawImage(statusIcons[1], player.x, player.y - 60, 3);
                    } else if (player.ready) {
                        g.drawImage(statusIcons[0], player.x, player.y - 60, 3);
                    }
                }
            } else if (player.id != -1) {
                player.paint(g);
                if (player.id == this.ownerId) {
                    g.drawImage(statusIcons[1], player.x, player.y - 60, 3);
                } else if (player.ready) {
                    g.drawImage(statusIcons[0], player.x, player.y - 60, 3);
                }
            }
        }
    }

    /**
     * The local player's name line is drawn near the bottom of the screen and each other occupied
     * seat's near the top. Only the player on turn gets a timer prefix.
     */
    public final void paintNames(Graphics g) {
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            String prefix = "";
            if (Main.session.player.id == player.id) {
                if (player.id != -1) {
                    if (player.id == this.turnPlayerId && this.turnStartTime != 0L) {
                        // Whole seconds: a difference of 12300 gives 12, shown as -12.
                        long elapsed = (this.currentTime - this.turnStartTime) / 1000L;
                        // prefix is empty here, so the text is just the negated seconds.
                        prefix = new StringBuffer(String.valueOf(prefix)).append(-elapsed).toString();
                    }
                    TextRenderer.medium.draw(g, prefix, Main.game.centerX - TextRenderer.medium.stringWidth(player.name) - 3, Main.game.screenHeight - 45 + 6, 1);
                    TextRenderer.medium.draw(g, player.displayName, Main.game.centerX, Main.game.screenHeight - 35, 2);
                    TextRenderer.medium.draw(g, player.balanceText, Main.game.centerX + TextRenderer.medium.stringWidth(player.name) + 3, Main.game.screenHeight - 31, 0);
                }
            } else if (player.id != -1) {
                if (player.id == this.turnPlayerId && this.turnStartTime != 0L) {
                    long elapsed = (this.currentTime - this.turnStartTime) / 1000L;
                    prefix = new StringBuffer(String.valueOf(prefix)).append(-elapsed).toString();
                }
                TextRenderer.medium.draw(g, prefix, Main.game.centerX - TextRenderer.medium.stringWidth(player.name) - 3, -2, 1);
                TextRenderer.medium.draw(g, player.displayName, Main.game.centerX, 2, 2);
                TextRenderer.medium.draw(g, player.balanceText, Main.game.centerX + TextRenderer.medium.stringWidth(player.name) + 3, 6, 0);
            }
        }
    }

    /**
     * Passes this room, a TextListener, to the message panel.
     */
    public final void openChat() {
        Main.game.messageScreen.openPanel(this);
    }

    /**
     * Asks first only while a hand is being played and neither gameInProgress nor ended is set, as
     * the prompt warns that leaving then counts as a loss. Otherwise it leaves at once through the
     * same LeaveTableAction.
     */
    protected final void confirmExit() {
        Action action = new LeaveTableAction(this);
        if (this.playing && !this.gameInProgress && !this.ended) {
            Main.game.showConfirm("Nếu thoát bạn sẽ bị xử thua. Bạn có muốn thoát không?", action);
        } else {
            action.run();
        }
    }

    /**
     * Opens the shared input dialog for the bet, with BetAction and CloseMenuAction as its
     * actions, and marks it as the active dialog.
     */
    protected final void showBetDialog() {
        Main.game.inputDialog.showPrompt("Số tiền cược", new BetAction(this), new CloseMenuAction(this), 1);
        Main.game.activeDialog = Main.game.inputDialog;
    }

    /**
     * Offers four, three or two seats, each handled by its own action.
     */
    protected final void showPlayerCountMenu() {
        Vector items = new Vector();
        items.addElement(new MenuItem("4 người", new FourPlayersAction(this)));
        items.addElement(new MenuItem("3 người", new ThreePlayersAction(this)));
        items.addElement(new MenuItem("Solo 2 người", new TwoPlayersAction(this)));
        Main.game.menu.showList(items, 0);
    }

    /**
     * Same pattern as showBetDialog, but PasswordSetAction receives the text.
     */
    public final void showPasswordDialog() {
        Main.game.inputDialog.showPrompt("Đặt mật khẩu", new PasswordSetAction(this), new CloseMenuAction(this), 3);
        Main.game.activeDialog = Main.game.inputDialog;
    }

    /**
     * Lists every other occupied seat by displayName; each entry's action holds the chosen Avatar.
     */
    protected final void showKickMenu() {
        Vector items = new Vector();
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            if (player.id != Main.session.player.id && player.id != -1) {
                items.addElement(new MenuItem(player.displayName, new KickPlayerAction(this, player)));
            }
        }
        Main.game.menu.showList(items, 0);
    }

    /**
     * Same filter as the kick menu, but each entry is labelled with name rather than displayName.
     */
    protected final void showFriendMenu() {
        Vector items = new Vector();
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            if (player.id != Main.session.player.id && player.id != -1) {
                items.addElement(new MenuItem(player.name, new TableFriendRequestAction(this, player)));
            }
        }
        Main.game.menu.showList(items, 0);
    }

    /**
     * Empties the seat in place: the Avatar stays in the Vector but gets id -1, no name, no money
     * and no ready flag, which every loop here treats as an empty seat. Unknown ids are ignored.
     */
    public void removePlayer(int playerId) {
        Avatar player = Avatar.findById(this.players, playerId);
        if (player != null) {
            player.id = -1;
            player.setName("");
            player.setMoney(0);
            player.ready = false;
        }
    }

    /**
     * The owner counts as ready, so layoutSeats raises it. If the owner is not seated, only
     * ownerId changes.
     */
    public final void setOwner(int playerId) {
        Avatar player;
        this.ownerId = playerId;
        if ((player = Avatar.findById(this.players, this.ownerId)) != null) {
            player.ready = true;
        }
    }

    /**
     * Replaces the table wholesale. The old Vector is emptied before the new one is stored, so
     * passing the same Vector back would lose its seats. setOwner runs after the swap so that it
     * searches the new seats.
     */
    public void loadRoom(byte gameId, byte gameIndex, int ownerId, int bet, Vector players) {
        this.roomId = gameId;
        this.tableId = gameIndex;
        this.bet = bet;
        if (this.players != null) {
            this.players.removeAllElements();
        }
        this.players = players;
        setOwner(ownerId);
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            player.facing = 0;
            player.setAnimation(2);
            player.applyState(player.state);
            // localSeat is unchanged if the local player is absent.
            if (player.id == Main.session.player.id) {
                this.localSeat = i;
            }
        }
    }

    /**
     * Clears the ready flag on every seat without changing poses; setReady also lowers the avatar.
     */
    public final void clearReady() {
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            player.ready = false;
        }
    }

    /**
     * Changing the bet clears every seat's ready flag, the owner's included, without changing
     * poses.
     */
    public void setBet(int bet) {
        this.bet = bet;
        for (int i = 0; i < this.players.size(); i++) {
            Avatar player = (Avatar) this.players.elementAt(i);
            player.ready = false;
        }
    }

    /**
     * Ready raises the avatar 8 px with animation 2, and not ready puts it back at 0 with
     * animation 0. Unknown ids are ignored.
     */
    public final void setReady(int playerId, boolean ready) {
        Avatar player = Avatar.findById(this.players, playerId);
        if (player != null) {
            player.ready = ready;
            if (ready) {
                player.yOffset = -8;
                player.setAnimation(2);
            } else {
                player.yOffset = 0;
                player.setAnimation(0);
            }
        }
    }

    /**
     * Blank or whitespace-only text is dropped. Any other text is sent to the table and shown at
     * once as the local player's bubble.
     */
    public void onMessage(String text) {
        if (text.trim().equals("")) {
            return;
        }
        NetworkSender.getInstance().sendTableChat(this.roomId, this.tableId, text);
        showChatBubble(Main.session.player.id, text);
    }

    /**
     * Each bubble is a fresh Avatar copy, so offsets applied here never move the real player.
     * Only the bubble for the matching playerId is added, with 50 as the first argument.
     */
    public void showChatBubble(int playerId, String text) {
        for (int i = 0; i < this.players.size(); i++) {
            Avatar bubble = new Avatar();
            Avatar player = (Avatar) this.players.elementAt(i);
            bubble.x = player.x;
            bubble.y = player.y;
            bubble.id = player.id;
            bubble.name = player.name;
            // During play the bubble is shifted by the camera offset and lowered by the speaker's
            // seat direction: 25 px for direction 1 on the TienLenTable screen, or 20 px for
            // direction 0 on any other screen.
            if (this.playing) {
                bubble.x += Camera.offsetX;
                bubble.y += Camera.offsetY;
                int index = Avatar.indexOfPlayer(this.players, playerId);
                if (index != -1) {
                    if (Main.game.currentScreen == TienLenTable.getInstance()) {
                        if (this.seatDirections[index] == 1) {
                            bubble.y += 25;
                        }
                    } else if (this.seatDirections[index] == 0) {
                        bubble.y += 20;
                    }
                } else {
                    // A speaker who is not at the table gets no bubble.
                    return;
                }
            }
            if (bubble.id == playerId) {
                Main.game.park.chatBubble.show(50, text, bubble);
                return;
            }
        }
    }

    /**
     * Floats a signed score change near the player's side of the screen, and a change of 0 shows
     * nothing. The seat direction picks the spot and the float direction, and frameCount adds
     * jitter: with frameCount 7, case 0 gives y 20 + 5 * 3 = 35.
     */
    public final void showScoreFloat(int playerId, int scoreChange) {
        if (scoreChange == 0) {
            return;
        }
        String prefix = "";
        if (scoreChange > 0) {
            // Positive values get a leading plus, so 50 becomes +50; negative values keep their
            // own minus.
            prefix = new StringBuffer(String.valueOf(prefix)).append("+").toString();
        }
        int dir = 0;
        int x = 0;
        int y = 0;
        String scoreText = new StringBuffer(String.valueOf(prefix)).append(scoreChange).toString();
        int index = Avatar.indexOfPlayer(this.players, playerId);
        switch (this.seatDirections[index]) {
            case 0:
                dir = 1;
                y = 20 + 5 * (Main.game.frameCount % 4);
                x = Main.game.centerX;
                break;
            case 1:
                dir = -1;
                y = (Main.game.centerY - 50) + 5 * (Main.game.frameCount % 4);
                x = 30;
                break;
            case 2:
                dir = -1;
                y = (Main.game.screenHeight - 100) + 5 * (Main.game.frameCount % 4);
                // Also shifts sideways in 10 px steps over six frames: frameCount 7 gives centerX
                // - 30 + 10.
                x = (Main.game.centerX - 30) + 10 * (Main.game.frameCount % 6);
                break;
            case 3:
                dir = -1;
                y = (Main.game.centerY - 50) + 5 * (Main.game.frameCount % 4);
                x = Main.game.screenWidth - 30;
                break;
            default:
                dir = 0;
                y = Main.game.centerY - 60;
                x = Main.game.centerX;
                break;
        }
        Main.game.showFloatText(scoreText, x, y, dir);
    }

    /**
     * Repeats the static initializer's steps, so calling it after staticSuperCleaningRoutine loads
     * the images again.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("of");
        statusIcons = new Image[2];
        statusIcons[0] = GameUtils.loadImage("/ready.png");
        statusIcons[1] = GameUtils.loadImage("/owner.png");
        arrowUpImage = GameUtils.loadImage("/arrowup.png");
        GameUtils.loadImage("/hand.png");
        bannerImage = GameUtils.loadImage("/toi.png");
    }

    /**
     * Drops the shared images; paintPlayers needs statusIcons loaded again before it can draw
     * icons.
     */
    public static void staticSuperCleaningRoutine() {
        arrowUpImage = null;
        bannerImage = null;
        statusIcons = null;
    }
}

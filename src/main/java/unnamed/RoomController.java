/*
 * Lazy singleton that applies room and table events to the shared TienLenTable screen: entering a
 * room, players joining, leaving, readying or being kicked, bet and chat updates, played cards,
 * dealt hands, score changes and instant wins. Handlers that carry room and table ids act only
 * when these match the table currently loaded, so events for other tables are dropped. The
 * betweenHands flag is set on room entry and player changes and cleared when a hand is dealt. It
 * is passed to CardRules.needsReport when cards are played.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Singleton that turns room events into changes on TienLenTable.
 */
public final class RoomController implements RoomListener {
    private static RoomController instance;

    static {
        CalraRel.classLoaded("vw");
    }

    /**
     * Created on the first call and then reused. staticSuperCleaningRoutine drops it so the next
     * call builds a new one.
     */
    public static RoomController getInstance() {
        if (RoomController.instance == null) {
            RoomController.instance = new RoomController();
        }
        return RoomController.instance;
    }

    /**
     * Closes any dialog and clears pending items before loading the room, then marks the table as
     * between hands with no card played.
     */
    public final void onRoomEntered(final byte roomId, final byte tableId, final int ownerId, final int stake, final Vector seats) {
        Main.game.closeDialog();
        Main.game.pendingItems.removeAllElements();
        TienLenTable.getInstance().loadRoom(roomId, tableId, ownerId, stake, seats);
        TienLenTable.getInstance().betweenHands = true;
        TienLenTable.getInstance().cardPlayed = false;
        // Highlights the owner's seat and copies the money listed for the local player's seat into
        // the session player, so both start with the same amount.
        for (int i = 0; i < seats.size(); ++i) {
            final Avatar player;
            if ((player = (Avatar)seats.elementAt(i)).id == ownerId) {
                player.highlighted = true;
            }
            if (player.id == Main.session.player.id) {
                Main.session.player.setMoney(player.getMoney());
            }
        }
        // The room is shown on map 17 with input disabled.
        TienLenTable.getInstance().layoutSeats(17);
        TienLenTable.getInstance().onShow();
        TienLenTable.getInstance().setInteractive(false);
    }

    @Override
    public final void onPlayerEnter(final int seat, final Avatar player) {
        TienLenTable.getInstance().betweenHands = true;
        player.highlighted = false;
        TienLenTable.getInstance().placePlayer(seat, player);
    }

    @Override
    public final void onPlayerLeft(final int playerId, final int ownerId) {
        TienLenTable.getInstance().betweenHands = true;
        // Removes the player, makes ownerId owner. Entries still listed with its id are then set to
        // state 3.
        TienLenTable.getInstance().removePlayer(playerId);
        TienLenTable.getInstance().setOwner(ownerId);
        TienLenTable.getInstance().onPlayerLeft();
        TienLenTable.getInstance().clearReady();
        for (int i = 0; i < TienLenTable.getInstance().players.size(); ++i) {
            final Avatar player;
            if ((player = (Avatar)TienLenTable.getInstance().players.elementAt(i)).id == playerId) {
                player.state = 3;
            }
        }
    }

    @Override
    public final void onPlayerReady(final int playerId, final boolean ready) {
        if (playerId == Main.session.player.id) {
            Main.game.closeDialog();
        }
        TienLenTable.getInstance().setReady(playerId, ready);
    }

    @Override
    public final void onBetChanged(final byte roomId, final byte tableId, final int bet) {
        if (TienLenTable.getInstance().roomId == roomId && TienLenTable.getInstance().tableId == tableId) {
            TienLenTable.getInstance().setBet(bet);
        }
    }

    @Override
    public final void onChatMessage(final byte roomId, final byte tableId, final String text, final int playerId) {
        if (TienLenTable.getInstance().roomId == roomId && TienLenTable.getInstance().tableId == tableId) {
            TienLenTable.getInstance().showChatBubble(playerId, text);
        }
    }

    @Override
    public final void onPlayerKicked(final byte roomId, final byte tableId, final int playerId) {
        if (TienLenTable.getInstance().roomId == roomId && TienLenTable.getInstance().tableId == tableId) {
            TienLenTable.getInstance().removePlayer(playerId);
            if (playerId == Main.session.player.id) {
                final Vector<MenuItem> commands;
                (commands = new Vector<MenuItem>()).addElement(new MenuItem("OK", new TableListAction2(this)));
                Main.game.showDialog("B\u1ea1n b\u1ecb kick b\u1edfi ch\u1ee7 b\u00e0n", commands);
            }
        }
    }

    /**
     * Applies one played set of cards: clears every highlight, hands the play to the table, then
     * asks CardRules whether it must be reported.
     */
    public static void applyPlay(final byte tableId, final byte roomId, final Vector cards, final int playerId, final byte cardsLeft) {
        Main.game.closeDialog();
        // Here the table id comes before the room id, the reverse of the listener
        // methods.
        if (TienLenTable.getInstance().tableId == tableId && TienLenTable.getInstance().roomId == roomId) {
            for (int i = 0; i < TienLenTable.getInstance().players.size(); ++i) {
                ((Avatar)TienLenTable.getInstance().players.elementAt(i)).highlighted = false;
            }
            TienLenTable.getInstance().onCardsPlayed(playerId, cardsLeft, cards);
            // A report is packet 53 carrying the room id, then the table id. A write exception is
            // ignored and the packet is still sent.
            if (CardRules.needsReport(cards, TienLenTable.getInstance().betweenHands)) {
                final Packet packet = new Packet((byte)53);
                try {
                    packet.getWriter().writeByte(roomId);
                    packet.getWriter().writeByte(tableId);
                }
                catch (Exception ex) {}
                TienLenSender.getInstance().connection.send(packet);
            }
        }
    }

    /**
     * Starts a new hand with no card played, not between hands, and the table reset. A playerId of
     * -1 resets without revealing any cards.
     */
    public static void dealHand(final int playerId, final byte[] cards) {
        TienLenTable.getInstance().cardPlayed = false;
        TienLenTable.getInstance().betweenHands = false;
        TienLenTable.getInstance().resetGame();
        if (playerId != -1) {
            TienLenTable.getInstance().showCards(playerId, cards);
        }
    }

    public static void addScore(final byte tableId, final byte roomId, final int playerId, final int amount, final String text) {
        // A zero amount changes nothing and returns at once.
        if (amount == 0) {
            return;
        }
        // Applied only for the loaded table, and then only while the table is on screen or the
        // change is the local player's. The local player's session money and the matching seat's
        // money are both updated.
        if (TienLenTable.getInstance().roomId == roomId && TienLenTable.getInstance().tableId == tableId && (Main.game.currentScreen == TienLenTable.getInstance() || playerId == Main.session.player.id)) {
            String name = "";
            if (Main.session.player.id == playerId) {
                Main.session.player.setMoney(Main.session.player.getMoney() + amount);
            }
            for (int i = 0; i < TienLenTable.getInstance().players.size(); ++i) {
                final Avatar player;
                if ((player = (Avatar)TienLenTable.getInstance().players.elementAt(i)).id == playerId) {
                    player.setMoney(player.getMoney() + amount);
                    name = player.name;
                }
            }
            // The bubble and score label appear only if a seated player with that id has a
            // non-empty name. Example: amount 50 shows "+50" and -30 shows "-30".
            if (!name.equals("")) {
                TienLenTable.getInstance().showChatBubble(playerId, text);
                final TienLenTable room = TienLenTable.getInstance();
                String change;
                if (amount > 0) {
                    change = "+" + amount;
                }
                else {
                    change = new StringBuffer().append(amount).toString();
                }
                room.showScoreChange(playerId, change);
            }
        }
    }

    /**
     * Ends the hand with an instant win for winInfo.winnerId. For another table it only closes the
     * dialog and returns.
     */
    public static void showInstantWin(final byte tableId, final byte roomId, final WinInfo winInfo) {
        Main.game.closeDialog();
        if (TienLenTable.getInstance().tableId == tableId && TienLenTable.getInstance().roomId == roomId) {
            TienLenTable.getInstance().resetGame();
            // A null card list skips the reveal, but the win bubble and the player states are
            // still set.
            if (winInfo.cards != null) {
                TienLenTable.getInstance().showCards(winInfo.winnerId, winInfo.cards);
            }
            TienLenTable.getInstance().showChatBubble(winInfo.winnerId, "T\u1edbi tr\u1eafng");
        }
        else {
            return;
        }
        // The winner gets 4 and everyone else 3.
        for (int i = 0; i < TienLenTable.getInstance().players.size(); ++i) {
            final Avatar player;
            if ((player = (Avatar)TienLenTable.getInstance().players.elementAt(i)).id == winInfo.winnerId) {
                player.state = 4;
            }
            else {
                player.state = 3;
            }
        }
        // The hand is over: the table waits for ready again.
        TienLenTable.getInstance().clearReady();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vw");
    }

    /**
     * Dropping the instance makes the next getInstance build a fresh controller.
     */
    public static void staticSuperCleaningRoutine() {
        RoomController.instance = null;
    }
}

package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Singleton that turns room events into changes on GameRoom2.
 */
public final class RoomController implements RoomListener {
    private static RoomController instance;

    static {
        CalraRel.classLoaded("vw");
    }

    public static RoomController getInstance() {
        if (RoomController.instance == null) {
            RoomController.instance = new RoomController();
        }
        return RoomController.instance;
    }

    public final void onRoomEntered(final byte roomId, final byte tableId, final int ownerId, final int stake, final Vector seats) {
        // Drops open dialogs and queued messages before the new table is set up.
        Main.game.closeDialog();
        Main.game.pendingItems.removeAllElements();
        GameRoom2.getInstance().loadRoom(roomId, tableId, ownerId, stake, seats);
        GameRoom2.getInstance().inRoom = true;
        GameRoom2.getInstance().started = false;
        for (int i = 0; i < seats.size(); ++i) {
            final Player2 player2;
            // The owner's seat is highlighted, and the local player's money is taken from their
            // seat entry.
            if ((player2 = (Player2)seats.elementAt(i)).id == ownerId) {
                player2.highlighted = true;
            }
            if (player2.id == Main.session.player.id) {
                Main.session.player.setMoney(player2.getMoney());
            }
        }
        // The room is shown in state 17 with input disabled.
        GameRoom2.getInstance().layoutSeats(17);
        GameRoom2.getInstance().onShow();
        GameRoom2.getInstance().setInteractive(false);
    }

    @Override
    public final void onPlayerEnter(final int n, final Player2 player2) {
        GameRoom2.getInstance().inRoom = true;
        player2.highlighted = false;
        GameRoom2.getInstance().placePlayer(n, player2);
    }

    @Override
    public final void onPlayerScored(final int n, final int n2) {
        GameRoom2.getInstance().inRoom = true;
        // Removes player n and makes n2 owner. Any entry still listed with id n is then set to
        // state 3.
        GameRoom2.getInstance().removePlayer(n);
        GameRoom2.getInstance().setOwner(n2);
        GameRoom2.getInstance().arrangeSeats();
        GameRoom2.getInstance().clearReady();
        for (int i = 0; i < GameRoom2.getInstance().players.size(); ++i) {
            final Player2 player2;
            if ((player2 = (Player2)GameRoom2.getInstance().players.elementAt(i)).id == n) {
                player2.state = 3;
            }
        }
    }

    @Override
    public final void onPlayerReady(final int n, final boolean b) {
        // Only the local player's own ready change closes the open dialog.
        if (n == Main.session.player.id) {
            Main.game.closeDialog();
        }
        GameRoom2.getInstance().setReady(n, b);
    }

    @Override
    public final void onPlayerChanged(final byte b, final byte b2, final int n) {
        // Events for any other room or table are ignored.
        if (GameRoom2.getInstance().gameId == b && GameRoom2.getInstance().gameIndex == b2) {
            GameRoom2.getInstance().setBet(n);
        }
    }

    @Override
    public final void onChatMessage(final byte b, final byte b2, final String s, final int n) {
        if (GameRoom2.getInstance().gameId == b && GameRoom2.getInstance().gameIndex == b2) {
            GameRoom2.getInstance().showChatBubble(n, s);
        }
    }

    @Override
    public final void onPlayerKicked(final byte b, final byte b2, final int n) {
        if (GameRoom2.getInstance().gameId == b && GameRoom2.getInstance().gameIndex == b2) {
            GameRoom2.getInstance().removePlayer(n);
            if (n == Main.session.player.id) {
                final Vector<MenuItem> commands;
                (commands = new Vector<MenuItem>()).addElement(new MenuItem("OK", new TableListAction2(this)));
                Main.game.showDialog("B\u1ea1n b\u1ecb kick b\u1edfi ch\u1ee7 b\u00e0n", commands);
            }
        }
    }

    public static void broadcastRoomState(final byte b, final byte b2, final Vector vector, final int n, final byte b3) {
        Main.game.closeDialog();
        // Here b is matched against tableId and b2 against roomId, the reverse of the listener
        // methods.
        if (GameRoom2.getInstance().gameIndex == b && GameRoom2.getInstance().gameId == b2) {
            for (int i = 0; i < GameRoom2.getInstance().players.size(); ++i) {
                ((Player2)GameRoom2.getInstance().players.elementAt(i)).highlighted = false;
            }
            GameRoom2.getInstance().onCardsPlayed(n, b3, vector);
            if (CardRules.needsReport(vector, GameRoom2.getInstance().inRoom)) {
                final NetworkSender2 instance = NetworkSender2.getInstance();
                final byte b4 = b;
                final byte b5 = b2;
                final NetworkSender2 networkSender2 = instance;
                // Packet 53 carries the room id and then the table id. It is still sent if writing
                // either byte throws.
                final Packet masterPacket = new Packet((byte)53);
                try {
                    masterPacket.getOutput().writeByte(b5);
                    masterPacket.getOutput().writeByte(b4);
                }
                catch (Exception ex) {}
                networkSender2.connection.send(masterPacket);
            }
        }
    }

    public static void reloadRoom(final int n, final byte[] array) {
        GameRoom2.getInstance().started = false;
        GameRoom2.getInstance().inRoom = false;
        GameRoom2.getInstance().resetGame();
        // -1 means there are no cards to show.
        if (n != -1) {
            GameRoom2.getInstance().showCards(n, array);
        }
    }

    public static void addScore(final byte b, final byte b2, final int n, final int n2, final String s) {
        // A zero amount changes nothing and shows nothing.
        if (n2 == 0) {
            return;
        }
        // Only applies to the current room, and only while that room is on screen or the change is
        // the local player's.
        if (GameRoom2.getInstance().gameId == b2 && GameRoom2.getInstance().gameIndex == b && (Main.game.currentScreen == GameRoom2.getInstance() || n == Main.session.player.id)) {
            String s2 = "";
            if (Main.session.player.id == n) {
                Main.session.player.setMoney(Main.session.player.getMoney() + n2);
            }
            for (int i = 0; i < GameRoom2.getInstance().players.size(); ++i) {
                final Player2 player2;
                if ((player2 = (Player2)GameRoom2.getInstance().players.elementAt(i)).id == n) {
                    player2.setMoney(player2.getMoney() + n2);
                    s2 = player2.name;
                }
            }
            // The bubble and score label appear only if a seated player with that id has a
            // non-empty name. Example: n2 50 shows "+50" and -30 shows "-30".
            if (!s2.equals("")) {
                GameRoom2.getInstance().showChatBubble(n, s);
                final GameRoom2 room = GameRoom2.getInstance();
                String s3;
                if (n2 > 0) {
                    s3 = "+" + n2;
                }
                else {
                    s3 = new StringBuffer().append(n2).toString();
                }
                room.showScoreChange(n, s3);
            }
        }
    }

    public static void moveToRoom(final byte b, final byte b2, final WinInfo winInfo) {
        Main.game.closeDialog();
        if (GameRoom2.getInstance().gameIndex == b && GameRoom2.getInstance().gameId == b2) {
            GameRoom2.getInstance().resetGame();
            if (winInfo.cards != null) {
                GameRoom2.getInstance().showCards(winInfo.winnerId, winInfo.cards);
            }
            GameRoom2.getInstance().showChatBubble(winInfo.winnerId, "T\u1edbi tr\u1eafng");
        }
        else {
            return;
        }
        // The winner gets 4 and everyone else 3.
        for (int i = 0; i < GameRoom2.getInstance().players.size(); ++i) {
            final Player2 player2;
            if ((player2 = (Player2)GameRoom2.getInstance().players.elementAt(i)).id == winInfo.winnerId) {
                player2.state = 4;
            }
            else {
                player2.state = 3;
            }
        }
        // The hand is over: the table waits for ready again.
        GameRoom2.getInstance().clearReady();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vw");
    }

    public static void staticSuperCleaningRoutine() {
        RoomController.instance = null;
    }
}

/*
 * Receives table events as a RoomListener and applies each to the PhomTable singleton.
 * onRoomEntered clears and reloads the table, prepares every player's avatar and shows the table;
 * the enter, leave, ready and kick events update single seats. onBetChanged, onChatMessage,
 * onPlayerKicked and the static deal act only when their room and table ids match the table's own.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Created lazily. Applies room events to the PhomTable singleton.
 */
public final class RoomManager implements RoomListener {
    /**
     * Made by the first getInstance call; staticSuperCleaningRoutine sets it back to null so the
     * next call builds a new one.
     */
    private static RoomManager instance;

    static {
        CalraRel.classLoaded("mc");
    }

    public static RoomManager getInstance() {
        if (instance == null) {
            instance = new RoomManager();
        }
        return instance;
    }

    @Override // unnamed.RoomListener
    public final void onRoomEntered(byte roomId, byte tableId, int ownerId, int bet, Vector players) {
        PhomTable.getInstance().clearRoom();
        PhomTable.getInstance().loadRoom(roomId, tableId, ownerId, bet, players);
        // The Vector is shared, not copied, so the loops below change the same Avatar objects the
        // table holds.
        PhomTable.getInstance().players = players;
        for (int i = 0; i < players.size(); i++) {
            Avatar p = (Avatar) players.elementAt(i);
            if (p.id == Main.session.player.id) {
                // The local player's seat takes the session player's own items Vector, so both
                // show the same worn parts.
                p.items = Main.session.player.items;
            }
            // Every seated avatar is set to facing 0 and animation 2, then its current state is
            // applied again.
            p.facing = 0;
            p.setAnimation(2);
            p.applyState(p.state);
        }
        for (int i = 0; i < players.size(); i++) {
            Avatar p = (Avatar) players.elementAt(i);
            if (p.id == ownerId) {
                p.highlighted = true;
            }
            // The session player's money is updated from the value the room reports for their
            // seat.
            if (p.id == Main.session.player.id) {
                Main.session.player.setMoney(p.getMoney());
            }
        }
        PhomTable.getInstance().layoutSeats(17);
        PhomTable.getInstance().onShow();
    }

    @Override // unnamed.RoomListener
    public final void onPlayerEnter(int seat, Avatar player) {
        PhomTable.getInstance().placePlayer(seat, player);
    }

    @Override // unnamed.RoomListener
    public final void onPlayerLeft(int playerId, int ownerId) {
        // On every leave the owner is set from the event and all ready flags are cleared, whoever
        // left.
        PhomTable.getInstance().removePlayer(playerId);
        PhomTable.getInstance().setOwner(ownerId);
        PhomTable.getInstance().clearReady();
    }

    @Override // unnamed.RoomListener
    public final void onPlayerReady(int playerId, boolean ready) {
        // The local player's dialog is closed before PhomTable records the ready flag.
        if (playerId == Main.session.player.id) {
            Main.game.closeDialog();
        }
        PhomTable.getInstance().setReady(playerId, ready);
    }

    @Override // unnamed.RoomListener
    public final void onBetChanged(byte roomId, byte tableId, int bet) {
        // Events for another room or table are ignored.
        if (PhomTable.getInstance().roomId == roomId && PhomTable.getInstance().tableId == tableId) {
            PhomTable.getInstance().setBet(bet);
        }
    }

    @Override // unnamed.RoomListener
    public final void onChatMessage(byte roomId, byte tableId, String text, int playerId) {
        if (PhomTable.getInstance().roomId == roomId && PhomTable.getInstance().tableId == tableId) {
            PhomTable.getInstance().showChatBubble(playerId, text);
        }
    }

    @Override // unnamed.RoomListener
    public final void onPlayerKicked(byte roomId, byte tableId, int playerId) {
        if (PhomTable.getInstance().roomId == roomId && PhomTable.getInstance().tableId == tableId) {
            PhomTable.getInstance().removePlayer(playerId);
            // Only the kicked local player gets a dialog; its OK runs a KickAckAction holding this
            // manager.
            if (playerId == Main.session.player.id) {
                Vector<MenuItem> opts = new Vector<>();
                opts.addElement(new MenuItem("OK", new KickAckAction(this)));
                Main.game.showDialog("Bạn bị kick bởi chủ bàn", opts);
            }
        }
    }

    /**
     * Starts a dealt hand. The ids arrive as table then room, the reverse of the listener methods.
     * PhomTable.deal receives the first seat, the card list, the first player's id and the seconds
     * value.
     */
    public static void deal(byte tableId, byte roomId, byte firstSeat, Vector cards, int firstId, int seconds) {
        // The dialog is closed even when the event belongs to another room.
        Main.game.closeDialog();
        if (PhomTable.getInstance().tableId == tableId && PhomTable.getInstance().roomId == roomId) {
            // Owner flags are cleared on the current players before deal applies the new
            // cards.
            for (int i = 0; i < PhomTable.getInstance().players.size(); i++) {
                Avatar p = (Avatar) PhomTable.getInstance().players.elementAt(i);
                p.highlighted = false;
            }
            PhomTable.getInstance().deal(firstSeat, cards, firstId, seconds);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mc");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}

package unnamed;

/**
 * A soft key of the Phỏm table on the player's turn: PhomTable.DRAW, TAKE, DISCARD, LAY or
 * LAID (end of laying).
 */
final class CardAction implements Action {
    private PhomTable room;
    private int action;

    CardAction(PhomTable room, int action) {
        this.room = room;
        this.action = action;
    }

    public final void run() {
        this.room.act(this.action);
    }
}

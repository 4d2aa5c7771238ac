package unnamed;

/**
 * "Đánh": plays the move the room has selected.
 */
final class PlayAction implements Action {
    private GameRoom room;

    PlayAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        this.room.playMove();
    }
}

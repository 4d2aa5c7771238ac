package unnamed;

/**
 * "OK" after the room's end-of-game message: the room goes back to its waiting state.
 */
final class RoomOkAction implements Action {
    private GameRoom room;

    RoomOkAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        this.room.onReset();
    }
}

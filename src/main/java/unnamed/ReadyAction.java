package unnamed;

/**
 * "Sẵn sàng": toggles this player's readiness.
 */
final class ReadyAction implements Action {
    private GameRoom room;

    ReadyAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        this.room.tryReady();
    }
}

package unnamed;

/**
 * "Tiếp tục": clears the finished game so the table waits for the next one.
 */
final class ContinueAction implements Action {
    private GameRoom room;

    ContinueAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        this.room.resetGame();
    }
}

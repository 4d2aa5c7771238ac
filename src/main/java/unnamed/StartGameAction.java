package unnamed;

/**
 * "Bắt đầu": the owner starts the game.
 */
final class StartGameAction implements Action {
    private GameRoom room;

    StartGameAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        this.room.tryStartGame();
    }
}

package unnamed;

/**
 * "Menu" during play: draw offer, surrender, add friend, messages, leave mid-game.
 */
final class GameMenuAction implements Action {
    private GameRoom room;

    GameMenuAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        this.room.showGameMenu();
    }
}

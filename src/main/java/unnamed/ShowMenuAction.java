package unnamed;

/**
 * "Menu" during play: draw offer, surrender, add friend, messages, leave mid-game.
 */
final class ShowMenuAction implements Action {
    private GameRoom room;

    ShowMenuAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        this.room.showGameMenu();
    }
}

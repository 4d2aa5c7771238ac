package unnamed;

/**
 * "Menu" outside play: the table menu (settings and kick for the owner, add friend, messages, leave).
 */
final class OwnerMenuAction implements Action {
    private GameRoom room;

    OwnerMenuAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        this.room.showOwnerMenu();
    }
}

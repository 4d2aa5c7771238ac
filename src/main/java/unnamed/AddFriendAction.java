package unnamed;

/**
 * "Kết bạn với..": lists the other seated players to send a friend request to.
 */
final class AddFriendAction implements Action {
    private GameRoom room;

    AddFriendAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        this.room.showFriendMenu();
    }
}

package unnamed;

import calrarel.CalraRel;

/**
 * "Tin nhắn": opens the messages panel for its room (GameRoom.openChat).
 */
final class TableMessagesAction implements Action {
    private GameRoom room;

    static {
        CalraRel.classLoaded("og");
    }

    TableMessagesAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        this.room.openChat();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("og");
    }

    public static void staticSuperCleaningRoutine() {}
}

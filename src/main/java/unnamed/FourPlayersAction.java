package unnamed;

import calrarel.CalraRel;

final class FourPlayersAction implements Action {
    private GameRoom room;

    static {
        CalraRel.classLoaded("rl");
    }

    FourPlayersAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        // "4 người": the count 4; the entries for 2 and 3 players differ only in the count.
        PlayerCountRequest.getInstance().sendPlayerCount(room.roomId, room.tableId, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

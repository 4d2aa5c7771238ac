package unnamed;

import calrarel.CalraRel;

final class TwoPlayersAction implements Action {
    private GameRoom room;

    static {
        CalraRel.classLoaded("rh");
    }

    TwoPlayersAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        // "Solo 2 người": a table of 2; the entries for 3 and 4 players send 3 and 4.
        PlayerCountRequest.getInstance().sendPlayerCount(room.roomId, room.tableId, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

final class ThreePlayersAction implements Action {
    private GameRoom room;

    static {
        CalraRel.classLoaded("rj");
    }

    ThreePlayersAction(GameRoom room) {
        this.room = room;
    }

    public final void run() {
        // "3 người": the same request as the 2 and 4 player entries, with the count 3.
        PlayerCountRequest.getInstance().sendPlayerCount(room.roomId, room.tableId, 3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that passes its stored RoomState to RoomState.returnToLobby when chosen.
 */
final class ReturnAction implements Action {
    private RoomState lobby;

    static {
        CalraRel.classLoaded("oh");
    }

    ReturnAction(RoomState lobby) {
        this.lobby = lobby;
    }

    public final void run() {
        RoomState.backToWaiting(this.lobby);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oh");
    }

    public static void staticSuperCleaningRoutine() {}
}

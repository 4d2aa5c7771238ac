package unnamed;

import calrarel.CalraRel;

final class ViewProfileAction implements Action {
    private GameRoom info;

    static {
        CalraRel.classLoaded("rl");
    }

    ViewProfileAction(GameRoom info) {
        this.info = info;
    }

    public final void run() {
        // Code 4 separates this from accept (2) and decline (3); the room fields are the same.
        GameController.getInstance().sendAction(info.gameId, info.gameIndex, 4);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

final class DeclineChallengeAction implements Action {
    private GameRoom info;

    static {
        CalraRel.classLoaded("rj");
    }

    DeclineChallengeAction(GameRoom info) {
        this.info = info;
    }

    public final void run() {
        // Same call as accept and view profile, told apart only by code 3.
        GameController.getInstance().sendAction(info.gameId, info.gameIndex, 3);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

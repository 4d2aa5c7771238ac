package unnamed;

import calrarel.CalraRel;

final class AcceptChallengeAction implements Action {
    private GameRoom info;

    static {
        CalraRel.classLoaded("rh");
    }

    AcceptChallengeAction(GameRoom info) {
        this.info = info;
    }

    public final void run() {
        // The code 2 tells this apart from decline (3) and view profile (4), so keep them
        // distinct.
        GameController.getInstance().sendAction(info.gameId, info.gameIndex, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

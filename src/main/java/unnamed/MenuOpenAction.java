package unnamed;

import calrarel.CalraRel;

/**
 * Shows the Dialog2 singleton. The ParkScreen held in game is never read here.
 */
final class MenuOpenAction implements Action {
    private ParkScreen game;

    static {
        CalraRel.classLoaded("ma");
    }

    MenuOpenAction(ParkScreen game) {
        this.game = game;
    }

    @Override // unnamed.Action
    public final void run() {
        Dialog2.getInstance().show();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ma");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

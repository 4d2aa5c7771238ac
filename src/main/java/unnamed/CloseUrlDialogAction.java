/*
 * An action that closes the current dialog through Main.game.closeDialog; the GameServer argument
 * is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseUrlDialogAction implements Action {
    static {
        CalraRel.classLoaded("re");
    }

    CloseUrlDialogAction(GameServer server) {
    }

    public final void run() {
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("re");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

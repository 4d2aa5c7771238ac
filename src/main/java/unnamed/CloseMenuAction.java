/*
 * An action that closes the current dialog through Main.game.closeDialog; the GameRoom argument is
 * not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseMenuAction implements Action {
    static {
        CalraRel.classLoaded("rn");
    }

    CloseMenuAction(GameRoom room) {
    }

    public final void run() {
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

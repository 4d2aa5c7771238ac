package unnamed;

import calrarel.CalraRel;

/**
 * Ends the MIDlet at once. The ExitConfirmAction argument is ignored.
 */
final class ExitAction implements Action {
    static {
        CalraRel.classLoaded("ly");
    }

    ExitAction(ExitConfirmAction exitConfirmAction) {
    }

    @Override // unnamed.Action
    public final void run() {
        Main.session.midlet.notifyDestroyed();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ly");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * Ends the application when run, through destroyApp on the session's MIDlet.
 */
package unnamed;

import javax.microedition.midlet.MIDletStateChangeException;

import calrarel.CalraRel;

final class ExitAction implements Action {
    static {
        CalraRel.classLoaded("ly");
    }

    ExitAction(ExitConfirmAction exitConfirmAction) {
    }

    @Override // unnamed.Action
    public final void run() {
        try {
            // With true the destroy is unconditional, so the MIDlet is expected to clean up and
            // exit; a MIDletStateChangeException is only printed.
            Main.session.midlet.destroyApp(true);
        } catch (MIDletStateChangeException e) {
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ly");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

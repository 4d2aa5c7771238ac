/*
 * Opens the terms page through the platform, then closes the MIDlet; the owner screen passed in is
 * not kept.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class TermsLink implements Action {

    static {
        CalraRel.classLoaded("tv");
    }

    TermsLink(final LoginScreen owner) {
    }

    public final void run() {
        try {
            Main.session.midlet.platformRequest("http://gamestudio.example/dieukhoan.htm");
            // Reached only if platformRequest doesn't throw; when it does, the exception is
            // printed and the application keeps running.
            Main.session.midlet.notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * An action that asks the platform to open its stored URL through platformRequest, then ends the
 * MIDlet. If the platform throws ConnectionNotFoundException, the MIDlet keeps running.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenUrlAction implements Action {
    private final String url;

    static {
        CalraRel.classLoaded("rg");
    }

    OpenUrlAction(GameServer server, String url) {
        this.url = url;
    }

    public final void run() {
        try {
            Main.session.midlet.platformRequest(this.url);
            Main.session.midlet.notifyDestroyed();
        } catch (ConnectionNotFoundException e) {
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

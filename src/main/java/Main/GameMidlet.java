/*
 * Ties the MIDlet lifecycle to the game: constructing resets classes left by an earlier run in
 * this VM, and destroyApp stops the loop and cleans up.
 */
package Main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import calrarel.CalraRel;

/**
 * The MIDlet: starts the game canvas with the splash screen, and leaves on destroyApp.
 */
public class GameMidlet extends MIDlet {

    static {
        CalraRel.classLoaded("Main.GameMidlet");
    }

    public GameMidlet() {
        CalraRel.starting();
    }

    protected void startApp() {
        // Only the first startApp builds the game; later calls just show its canvas again.
        if (session.midlet == null) {
            session.midlet = this;
            game.start();
        }
        Display.getDisplay(this).setCurrent(game.canvas);
    }

    protected void pauseApp() {
    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        // The loop's flag is cleared before cleanAll, so the loop ends after its current frame.
        game.canvas.stop();
        notifyDestroyed();
        CalraRel.cleanAll();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Main.GameMidlet");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

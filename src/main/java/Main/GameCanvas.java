package Main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The game canvas: runs the frame loop and turns the phone's key events into game.keys.
 */
public class GameCanvas extends Canvas implements Runnable {
    private volatile boolean running;

    static {
        CalraRel.classLoaded("Main.a");
    }

    public GameCanvas() {
        setFullScreenMode(true);
    }

    final void begin() {
        running = true;
        new Thread(this).start();
    }

    final void stop() {
        running = false;
    }

    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            try {
                game.update(getWidth(), getHeight());
            } catch (Exception e) {
                // A frame that exits the game ends on the statics its exit cleared.
                if (running) e.printStackTrace();
            }
            repaint();
            serviceRepaints();
            long wait = 60 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(wait > 5 ? wait : 5);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void paint(Graphics graphics) {
        game.paint(graphics);
    }

    /** The keys index of a key: 2/8/4/6 arrows, 5 select, 12/13 left/right soft key, else -1. */
    private static int index(int keyCode) {
        switch (keyCode) {
            case -1: return 2;
            case -2: return 8;
            case -3: return 4;
            case -4: return 6;
            case -5: return 5;
            case -6: return 12;
            case -7: return 13;
            default: return -1;
        }
    }

    protected void keyPressed(int keyCode) {
        int i = index(keyCode);
        if (i >= 0) game.keys[i] = game.keyHeld[i] = true;
        game.keyTyped(keyCode);
    }

    protected void keyReleased(int keyCode) {
        int i = index(keyCode);
        if (i >= 0) game.keyHeld[i] = false;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Main.a");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

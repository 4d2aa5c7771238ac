/*
 * Base for layers drawn over a screen: subclasses must implement paint, and may override update,
 * which does nothing by default.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Overlay {
    static {
        CalraRel.classLoaded("tw");
    }

    public abstract void paint(Graphics g);

    public void update() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * Abstract base that gives subclasses a position and a layer, with empty `update` and `paint`
 * hooks, so a subclass overrides only the hooks it needs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Widget {
    public int posX;
    public int posY;
    public int layer;

    static {
        CalraRel.classLoaded("ow");
    }

    public Widget() {
        super();
    }

    public void update() {
    }

    public void paint(Graphics g) {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ow");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * Pairs a text label with the `Action` to run. The base paint draws the label with the small text
 * renderer, and `onSelect` does nothing until a subclass overrides it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class MenuItem {
    /**
     * Held for callers to run; nothing here invokes it.
     */
    public Action action;
    public String label;

    static {
        CalraRel.classLoaded("on");
    }

    public MenuItem(String label, Action action) {
        super();
        this.label = label;
        this.action = action;
    }

    public void onSelect() {
    }

    public void paint(Graphics g, int x, int y) {
        TextRenderer.small.draw(g, this.label, x, y, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("on");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

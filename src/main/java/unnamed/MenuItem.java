package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * A labelled entry that runs its Action when chosen. Subclasses may draw something else in place
 * of the label.
 */
public class MenuItem {
    public Action action;
    public String label;

    static {
        CalraRel.classLoaded("on");
    }

    public MenuItem(String label0, Action action0) {
        super();
        this.label = label0;
        this.action = action0;
    }

    /**
     * Does nothing by default; ItemMenuItem overrides it.
     */
    public void onSelect() {
    }

    public void paint(Graphics graphics0, int x, int y) {
        TextRenderer.small.draw(graphics0, this.label, x, y, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("on");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

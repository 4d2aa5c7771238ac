package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class PanelButton extends MenuItem {
    private FarmScreen panel;

    static {
        CalraRel.classLoaded("vr");
    }

    PanelButton(final FarmScreen panel, final String s, final Action action) {
        super(s, action);
        this.panel = panel;
    }

    @Override
    public final void paint(final Graphics graphics, final int n, final int n2) {
        // Always draws frame 4 of the panel's product sprite; the label text is not painted.
        this.panel.productSprite.drawFrame(4, n, n2, 0, graphics);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vr");
    }

    public static void staticSuperCleaningRoutine() {}
}

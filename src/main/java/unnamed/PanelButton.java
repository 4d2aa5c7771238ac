package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class PanelButton extends MenuItem {
    private FarmScreen owner;

    static {
        CalraRel.classLoaded("vr");
    }

    PanelButton(final FarmScreen owner, final String label, final Action action) {
        super(label, action);
        this.owner = owner;
    }

    @Override
    public final void paint(final Graphics graphics, final int x, final int y) {
        // Always draws frame 4 of the owner's product sprite; the label text is not painted.
        this.owner.menuIcons.drawFrame(4, x, y, 0, graphics);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vr");
    }

    public static void staticSuperCleaningRoutine() {}
}

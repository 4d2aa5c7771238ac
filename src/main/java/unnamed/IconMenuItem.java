/*
 * Menu entry that takes its title and action from MenuItem and draws itself as frame index of the
 * owning SelectionMenu's commandIcon.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class IconMenuItem extends MenuItem
{
	private SelectionMenu owner;
	private final int index;

	IconMenuItem(final SelectionMenu s, final String title, final Action cmd, final int index) {
		super(title, cmd);
		owner = s;
		this.index = index;
	}
	public final void paint(final Graphics g, final int x, final int y) {
		// The -12 offsets shift the frame 12 pixels up and left of the given point.
		owner.commandIcon.drawFrame(index, x - 12, y - 12, 0, g);
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vj");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

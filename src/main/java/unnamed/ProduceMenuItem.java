/*
 * Menu entry that takes its title and action from MenuItem and draws frame index of the owning
 * FarmScreen's menuIcons exactly at the given point, with no offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class ProduceMenuItem extends MenuItem
{
	private FarmScreen owner;
	private final int index;

	ProduceMenuItem(final FarmScreen f, final String title, final Action cmd, final int index) {
		super(title, cmd);
		owner = f;
		this.index = index;
	}
	public final void paint(final Graphics g, final int x, final int y) {
		owner.menuIcons.drawFrame(index, x, y, 0, g);
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vl");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

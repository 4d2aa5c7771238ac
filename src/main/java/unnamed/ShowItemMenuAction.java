/*
 * Action that, when run, calls showItemMenu on the SalonScreen given at construction, passing the
 * index stored at that time.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowItemMenuAction implements Action
{
	private SalonScreen owner;
	private final int index;

	ShowItemMenuAction(final SalonScreen shop, final int index) {
		this.owner = shop;
		this.index = index;
	}
	public final void run() {
		owner.showItemMenu(index);
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("va");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

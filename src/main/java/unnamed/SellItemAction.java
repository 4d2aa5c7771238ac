/*
 * Action that, when run, takes the Item at index in the owning SalonScreen's items, asks
 * AvatarRequests to sell it by its id, and closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class SellItemAction implements Action
{
	private SalonScreen owner;
	private final int index;

	SellItemAction(final SalonScreen shop, final int index) {
		this.owner = shop;
		this.index = index;
	}
	public final void run() {
		final Item item = (Item)owner.items.elementAt(index);
		AvatarRequests.getInstance().sellPart(item.id);
		Main.game.closeDialog();
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uy");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

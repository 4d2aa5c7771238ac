/*
 * Opens the farm of the friend selected in a FriendList, then closes that list's panel and the
 * dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class VisitFarmAction implements Action
{
	private FriendList owner;

	VisitFarmAction(final FriendList list) {
		owner = list;
	}
	public final void run() {
		// An index at or past the end of the static friends list does nothing; otherwise
		// FarmScreen.getInstance runs before visitFarm is called.
		if (owner.selectedIndex < FriendList.friends.size()) {
			final Avatar friend = (Avatar)FriendList.friends.elementAt(owner.selectedIndex);
			FarmScreen.getInstance();
			FarmScreen.visitFarm(friend.id);
			owner.panel.close();
			Main.game.closeDialog();
		}
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uo");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

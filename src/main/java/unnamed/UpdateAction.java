/*
 * Action that, when run, calls refresh on the FriendList given at construction and does nothing
 * else.
 */
package unnamed;

import calrarel.CalraRel;

final class UpdateAction implements Action
{
	private FriendList owner;

	UpdateAction(final FriendList list) {
		owner = list;
	}
	public final void run() {
		owner.refresh();
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vg");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

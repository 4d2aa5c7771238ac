/*
 * Keeps the FriendList given at construction for run. The static block reports the class load by
 * calling staticClinitSuperClone, so both report one code.
 */
package unnamed;

import calrarel.CalraRel;

final class RequestFriendsAction implements Action
{
	private FriendList owner;

	RequestFriendsAction(final FriendList f) {
		owner = f;
	}
	public final void run() {
		// Reloads the owner through the static FriendList.reload.
		FriendList.reload(owner);
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vh");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

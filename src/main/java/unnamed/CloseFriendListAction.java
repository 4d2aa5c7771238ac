/*
 * Action bound to one FriendList, whose run calls that list's exit; the static hooks repeat the
 * load call or do nothing.
 */
package unnamed;

final class CloseFriendListAction extends java.lang.Object implements Action
{
	private FriendList owner;
	
	static
	{
		calrarel.CalraRel.classLoaded("ue");
	}
	
	CloseFriendListAction(FriendList list)
	{
		owner = list;
	}
	
	public final void run()
	{
		owner.exit();
	}
	
	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("ue");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}

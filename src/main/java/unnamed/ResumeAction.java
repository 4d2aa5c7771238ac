/*
 * Action bound to one FriendList, whose run calls that list's resume; the static hooks repeat the
 * load call or do nothing.
 */
package unnamed;

final class ResumeAction extends java.lang.Object implements Action
{
	private FriendList owner;
	
	static
	{
		calrarel.CalraRel.classLoaded("ug");
	}
	
	ResumeAction(FriendList list)
	{
		owner = list;
	}
	
	public final void run()
	{
		owner.resume();
	}
	
	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("ug");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}

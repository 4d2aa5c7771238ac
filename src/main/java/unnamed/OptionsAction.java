/*
 * Action bound to one FriendList, whose run calls that list's showOptions; the static hooks repeat
 * the load call or do nothing.
 */
package unnamed;

final class OptionsAction extends java.lang.Object implements Action
{
	private FriendList owner;
	
	static
	{
		calrarel.CalraRel.classLoaded("uh");
	}
	
	OptionsAction(FriendList list)
	{
		owner = list;
	}
	
	public final void run()
	{
		owner.showOptions();
	}
	
	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("uh");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}

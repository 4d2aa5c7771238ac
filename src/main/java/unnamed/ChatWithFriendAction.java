/*
 * Adapts a FriendList to the Action interface: run calls chatWithSelected on the list given at
 * construction, and the static hooks repeat the load call.
 */
package unnamed;

final class ChatWithFriendAction extends java.lang.Object implements Action
{
	private FriendList owner;
	
	static
	{
		calrarel.CalraRel.classLoaded("ui");
	}
	
	ChatWithFriendAction(FriendList list)
	{
		owner = list;
	}
	
	public final void run()
	{
		owner.chatWithSelected();
	}
	
	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("ui");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}

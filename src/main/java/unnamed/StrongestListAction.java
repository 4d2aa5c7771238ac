/*
 * Menu action that has the shared FriendList run openStrongestList, then clears rightItem on the
 * room select screen given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class StrongestListAction implements Action
{

	private RoomSelectScreen selectScreen;

	static
	{
		CalraRel.classLoaded("pl");
	}

	StrongestListAction(RoomSelectScreen screen)
	{
		this.selectScreen = screen;
	}

	public final void run()
	{
		FriendList.getInstance().openStrongestList();
        this.selectScreen.rightItem = null;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("pl");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

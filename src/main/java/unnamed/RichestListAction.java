/*
 * Opens the richest list on the shared FriendList, then clears rightItem on the room-select screen
 * given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class RichestListAction implements Action
{

	private RoomSelectScreen selectScreen;

	static
	{
		CalraRel.classLoaded("pn");
	}

	RichestListAction(RoomSelectScreen screen)
	{
		this.selectScreen = screen;
	}

	public final void run()
	{
		FriendList.getInstance().openRichestList();
        this.selectScreen.rightItem = null;
	}

	/**
	 * Repeats the static initializer's report.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("pn");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}

/*
 * Action that, when run, has the RoomSelectScreen given to its constructor join the room selected
 * there.
 */
package unnamed;

import calrarel.CalraRel;

final class JoinSelectedRoomAction implements Action
{

	private RoomSelectScreen selectRoomScreen;

	static
	{
		CalraRel.classLoaded("pp");
	}

	JoinSelectedRoomAction(RoomSelectScreen selectRoomScreen)
	{
		this.selectRoomScreen = selectRoomScreen;
	}

	public final void run()
	{
		this.selectRoomScreen.joinSelectedRoom();
	}

	public static void staticClinitSuperClone()
	{
		// Repeats the static initializer's classLoaded call with the same tag.
		CalraRel.classLoaded("pp");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}

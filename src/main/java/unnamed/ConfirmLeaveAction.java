package unnamed;

import calrarel.CalraRel;

final class ConfirmLeaveAction implements Action
{

	private RoomSelectScreen selectScreen;

	static
	{
		CalraRel.classLoaded("pn");
	}

	ConfirmLeaveAction(RoomSelectScreen screen)
	{
		this.selectScreen = screen;
	}

	public final void run()
	{
		FriendList.getInstance().confirmLeave();
        this.selectScreen.rightItem = null;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("pn");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}

package unnamed;

import calrarel.CalraRel;

final class ReplyAction implements Action
{

	private ParkScreen parkScreen;

	static
	{
		CalraRel.classLoaded("qa");
	}

	ReplyAction(ParkScreen parkScreen)
	{
		this.parkScreen = parkScreen;
	}

	public final void run()
	{
		this.parkScreen.sendFriendRequest(this.parkScreen.targetPlayer);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("qa");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}

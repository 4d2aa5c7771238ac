/*
 * Sends a friend request for the ParkScreen's targetPlayer. That player is read each time the
 * action runs, not when it is built.
 */
package unnamed;

import calrarel.CalraRel;

final class FriendRequestAction implements Action
{

	private ParkScreen parkScreen;

	static
	{
		CalraRel.classLoaded("qa");
	}

	FriendRequestAction(ParkScreen parkScreen)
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

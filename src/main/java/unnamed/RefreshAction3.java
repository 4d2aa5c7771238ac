package unnamed;

import calrarel.CalraRel;

/**
 * Callback that refreshes the room it was built with.
 */
final class RefreshAction3
	implements Action
{
	private GameRoom room;

	RefreshAction3(GameRoom paramGameRoom)
	{
		this.room = paramGameRoom;
	}

	public final void run()
	{
		this.room.showInviteMenu();
	}

	static
	{
		CalraRel.classLoaded("sk");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("sk");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

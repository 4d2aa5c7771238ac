package unnamed;

import calrarel.CalraRel;

/**
 * Callback that asks the room it was built with to refresh its tables.
 */
final class TableRefreshAction
	implements Action
{
	private GameRoom room;

	TableRefreshAction(GameRoom paramGameRoom)
	{
		this.room = paramGameRoom;
	}

	public final void run()
	{
		this.room.confirmExit();
	}

	static
	{
		CalraRel.classLoaded("so");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("so");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

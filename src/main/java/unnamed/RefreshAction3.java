package unnamed;

import calrarel.CalraRel;

/**
 * "Kick..": the menu of the other players at the table, to kick one.
 */
final class RefreshAction3
	implements Action
{
	private GameRoom room;

	RefreshAction3(GameRoom room)
	{
		this.room = room;
	}

	public final void run()
	{
		this.room.showKickMenu();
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

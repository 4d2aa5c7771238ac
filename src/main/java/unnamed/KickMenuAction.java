package unnamed;

import calrarel.CalraRel;

/**
 * "Kick..": the menu of the other players at the table, to kick one.
 */
final class KickMenuAction
	implements Action
{
	private GameRoom room;

	KickMenuAction(GameRoom room)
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

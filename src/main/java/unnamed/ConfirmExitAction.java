package unnamed;

import calrarel.CalraRel;

/**
 * "Rời bàn": leaves the table, asking first when that loses a game.
 */
final class ConfirmExitAction
	implements Action
{
	private GameRoom room;

	ConfirmExitAction(GameRoom room)
	{
		this.room = room;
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

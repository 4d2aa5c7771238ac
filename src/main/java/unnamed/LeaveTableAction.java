/*
 * Leaves the current game table by clearing the room's three game flags and resetting its game. It
 * then slides the table list back in, sends the leave message with the room and table ids,
 * requests that room's tables and shows a loading message.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveTableAction
	implements Action
{
	private GameRoom room;

	LeaveTableAction(GameRoom room)
	{
		this.room = room;
	}

	public final void run()
	{
		this.room.gameInProgress = false;
		this.room.playing = false;
		this.room.ended = false;
		this.room.resetGame();

		TableSelectScene.getInstance().slideIn();
		NetworkSender.getInstance().sendLeaveTable(this.room.roomId, this.room.tableId);
		BoardRequests.getInstance().requestTables(this.room.roomId);
		Main.game.showLoading("Đang rời bàn...");
	}

	static
	{
		CalraRel.classLoaded("si");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("si");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

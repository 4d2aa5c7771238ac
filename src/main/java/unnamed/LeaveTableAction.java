package unnamed;

import calrarel.CalraRel;

/**
 * Clears the seat flags and the local table, opens table selection, then sends the leave request
 * and shows a progress message.
 */
final class LeaveTableAction
	implements Action
{
	private GameRoom room;

	LeaveTableAction(GameRoom paramGameRoom)
	{
		this.room = paramGameRoom;
	}

	public final void run()
	{
		this.room.seated = false;
		this.room.playing = false;
		this.room.ready = false;
		this.room.resetTable();

		TableSelectScene.getInstance().open();
		NetworkSender.getInstance().leaveTable(this.room.roomId, this.room.tableId);
		BoardRequests.getInstance().clearRoom(this.room.roomId);
		Main.game.showProgress("Đang rời bàn...");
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

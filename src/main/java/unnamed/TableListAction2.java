package unnamed;

import calrarel.CalraRel;

final class TableListAction2 implements Action
{

	static
	{
		CalraRel.classLoaded("pj");
	}

	TableListAction2(RoomController controller)
	{
	}

	public final void run()
	{
		Main.canvas.hideWaiting();
        Main.canvas.showWaiting("Lấy danh sách bàn..");
        BoardRequests.getInstance().requestStrongestList(GameRoom2.getInstance().boardId);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("pj");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}

/*
 * Closes the current dialog, shows a loading message and asks BoardRequests for the table list of
 * the room TienLenTable currently holds.
 */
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
		Main.game.closeDialog();
        Main.game.showLoading("Lấy danh sách bàn..");
        BoardRequests.getInstance().requestTables(TienLenTable.getInstance().roomId);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("pj");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}

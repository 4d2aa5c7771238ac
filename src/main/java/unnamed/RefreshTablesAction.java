package unnamed;

import calrarel.CalraRel;

/**
 * "Cập nhật" in the table list's menu: shows a busy notice and asks again for the tables of the
 * room.
 */
final class RefreshTablesAction
  implements Action
  
{
	private TableMenuAction menu;

	static {
		
		CalraRel.classLoaded("um");
		
	}
	
	RefreshTablesAction(TableMenuAction menu)
	{
		this.menu = menu;
		
	}

	public final void run()
	{
		Main.game.showLoading("Lấy danh sách phòng..");
		
		BoardRequests.getInstance().requestTables(this.menu.scene.gameId);
		
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("um");
	}

	public static void staticSuperCleaningRoutine() {}
}

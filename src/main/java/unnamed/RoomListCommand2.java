package unnamed;

import calrarel.CalraRel;

/**
 * Action that shows a busy notice and asks for the strongest list for the owning screen's game
 * type.
 */
final class RoomListCommand2
  implements Action
  
{
	private TableMenuAction screen;

	static {
		
		CalraRel.classLoaded("um");
		
	}
	
	RoomListCommand2(TableMenuAction screen)
	{
		this.screen = screen;
		
	}

	public final void run()
	{
		Main.game.showLoading("Lấy danh sách phòng..");
		TableMenuAction tableMenuInstance = this.screen;
		
		BoardRequests.getInstance().sendCode(tableMenuInstance.scene.playerIndex);
		
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("um");
	}

	public static void staticSuperCleaningRoutine() {}
}

package unnamed;

final class ScreenAction extends java.lang.Object implements Action
{
	private TableMenuAction screen;
	
	static
	{
		calrarel.CalraRel.classLoaded("uj");
	}
	
	ScreenAction(TableMenuAction action)
	{
		screen = action;
	}
	
	public final void run()
	{
		// Owner is read at execute time, so a later change to it is honored.
		TableMenuAction action = screen;
		TableSelectScene.goToTable(action.scene);
	}
	
	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("uj");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}

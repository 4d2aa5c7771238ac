/*
 * Action whose run passes the table menu's scene field to TableSelectScene.goToTable, reading that
 * field at run time rather than at construction.
 */
package unnamed;

final class ScreenAction extends java.lang.Object implements Action
{
	private TableMenuAction menu;
	
	static
	{
		calrarel.CalraRel.classLoaded("uj");
	}
	
	ScreenAction(TableMenuAction menu)
	{
		this.menu = menu;
	}
	
	public final void run()
	{
		TableSelectScene.goToTable(menu.scene);
	}
	
	public static void staticClinitSuperClone()
	{
		calrarel.CalraRel.classLoaded("uj");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}

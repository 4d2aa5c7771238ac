package unnamed;

import calrarel.CalraRel;

final class ShowInventoryAction implements Action
{

	private MainMenuCommand menu;

	static
	{
		CalraRel.classLoaded("po");
	}

	ShowInventoryAction(MainMenuCommand menu)
	{
		this.menu = menu;
	}

	public final void run()
	{
		this.menu.owner.showMenu();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("po");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

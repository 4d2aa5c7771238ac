/*
 * When run, opens the menu of the given MainMenuCommand's owner; the owner is read at each run,
 * not at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class MoreMenuAction implements Action
{

	private MainMenuCommand menu;

	static
	{
		CalraRel.classLoaded("po");
	}

	MoreMenuAction(MainMenuCommand menu)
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

package unnamed;

import calrarel.CalraRel;

final class ShowInventoryAction implements Action
{

	private MainMenuCommand cmd;

	static
	{
		CalraRel.classLoaded("po");
	}

	ShowInventoryAction(MainMenuCommand mainMenuCommand)
	{
		this.cmd = mainMenuCommand;
	}

	public final void run()
	{
		this.cmd.owner.showMenu();
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("po");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

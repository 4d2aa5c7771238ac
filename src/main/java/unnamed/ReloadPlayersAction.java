package unnamed;

import calrarel.CalraRel;

final class ReloadPlayersAction implements Action
{

	private ParkScreen parkScreen;

	static
	{
		CalraRel.classLoaded("px");
	}

	ReloadPlayersAction(ParkScreen parkScreen)
	{
		this.parkScreen = parkScreen;
	}

	public final void run()
	{
		Main.game.messageScreen.openPanel(Main.game.currentScreen);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("px");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}

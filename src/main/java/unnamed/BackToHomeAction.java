/*
 * Menu action that shows the loading screen, then starts the home screen directly when the session
 * game mode is 8, or otherwise asks the server for handler 8 through FarmPacketSender.
 */
package unnamed;

import calrarel.CalraRel;

final class BackToHomeAction implements Action
{

	private ParkScreen parkScreen;

	static
	{
		CalraRel.classLoaded("pz");
	}

	BackToHomeAction(ParkScreen parkScreen)
	{
		this.parkScreen = parkScreen;
	}

	public final void run()
	{
		Main.game.showLoading();
        if (Main.session.gameMode == 8)
        {
            HomeScreen.getInstance().start();
        }
        else
        {
            FarmPacketSender.getInstance().sendHandlerRequest(8);
        }
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("pz");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}

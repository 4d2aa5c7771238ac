/*
 * Opens the message screen's panel and passes it the current screen; run never reads the stored
 * ParkScreen.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenMessagesAction implements Action
{

	private ParkScreen parkScreen;

	static
	{
		CalraRel.classLoaded("px");
	}

	OpenMessagesAction(ParkScreen parkScreen)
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

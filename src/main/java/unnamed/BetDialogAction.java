package unnamed;

import calrarel.CalraRel;

/**
 * "Đặt tiền cược" in the settings menu: the bet dialog of its table.
 */
final class BetDialogAction
	implements Action
{
	private SettingsMenuAction settingsMenu;

	BetDialogAction(SettingsMenuAction settingsMenu)
	{
		this.settingsMenu = settingsMenu;
	}

	public final void run()
	{
		this.settingsMenu.screen.showBetDialog();
	}

	static
	{
		CalraRel.classLoaded("sm");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("sm");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

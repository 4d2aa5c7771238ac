package unnamed;

import calrarel.CalraRel;

/**
 * "Đặt mật khẩu" in the settings menu: the password dialog of its table.
 */
final class PasswordDialogAction
	implements Action
{
	private SettingsMenuAction settingsMenu;

	PasswordDialogAction(SettingsMenuAction settingsMenu)
	{
		this.settingsMenu = settingsMenu;
	}

	public final void run()
	{
		this.settingsMenu.screen.showPasswordDialog();
	}

	static
	{
		CalraRel.classLoaded("sp");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("sp");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

package unnamed;

import calrarel.CalraRel;

/**
 * Callback that makes the panel's screen select its third entry.
 */
final class PanelActionThree
	implements Action
{
	private SettingsMenuAction panel;

	PanelActionThree(SettingsMenuAction paramSettingsMenuAction)
	{
		this.panel = paramSettingsMenuAction;
	}

	public final void run()
	{
		this.panel.screen.showPasswordDialog();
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

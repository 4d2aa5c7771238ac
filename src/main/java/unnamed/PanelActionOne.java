package unnamed;

import calrarel.CalraRel;

/**
 * Callback that makes the panel's screen select its first entry.
 */
final class PanelActionOne
	implements Action
{
	private SettingsMenuAction panel;

	PanelActionOne(SettingsMenuAction paramSettingsMenuAction)
	{
		this.panel = paramSettingsMenuAction;
	}

	public final void run()
	{
		this.panel.screen.showBetDialog();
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

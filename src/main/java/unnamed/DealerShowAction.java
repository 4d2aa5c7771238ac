package unnamed;

import calrarel.CalraRel;

/**
 * Callback that opens the panel of the dealer's menu.
 */
final class DealerShowAction
	implements Action
{
	private Dealer menu;

	DealerShowAction(Dealer menu)
	{
		this.menu = menu;
	}

	public final void run()
	{
		this.menu.chat.inputField.open();
	}

	static
	{
		CalraRel.classLoaded("ss");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ss");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

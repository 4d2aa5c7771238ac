package unnamed;

import calrarel.CalraRel;

/**
 * "Đóng tab" in the chat menu: closes the selected tab.
 */
final class DealerSwapAction
	implements Action
{
	private Dealer menu;

	DealerSwapAction(Dealer menu)
	{
		this.menu = menu;
	}

	public final void run()
	{
		this.menu.chat.removeThread(this.menu.chat.getThread(this.menu.chat.selectedIndex));
	}

	static
	{
		CalraRel.classLoaded("sr");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("sr");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

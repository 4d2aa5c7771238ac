package unnamed;

import calrarel.CalraRel;

/**
 * Callback that chooses whichever entry is currently selected in the dealer's menu.
 */
final class DealerSwapAction
	implements Action
{
	private Dealer dealer;

	DealerSwapAction(Dealer paramDealer)
	{
		this.dealer = paramDealer;
	}

	public final void run()
	{
		this.dealer.menu.removeThread(this.dealer.menu.getThread(this.dealer.menu.selectedIndex));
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

package unnamed;

import calrarel.CalraRel;

/**
 * Callback that opens the panel of the dealer's menu.
 */
final class DealerShowAction
	implements Action
{
	private Dealer dealer;

	DealerShowAction(Dealer paramDealer)
	{
		this.dealer = paramDealer;
	}

	public final void run()
	{
		this.dealer.menu.inputField.open();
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

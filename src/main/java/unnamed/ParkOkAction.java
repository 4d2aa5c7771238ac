package unnamed;

/**
 * "OK" on the park's "room full" notice: closes it, the player stays where he is.
 */
final class ParkOkAction implements Action
{
	/**
	 * The park is not kept; only the notice closes.
	 */
	ParkOkAction(ParkScreen parkScreen)
	{
	}

	public final void run()
	{
		Main.game.closeDialog();
	}
}

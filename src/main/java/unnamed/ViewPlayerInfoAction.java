package unnamed;

/**
 * "Xem thông tin" in the park: asks the server for the target player's stats; the answer (-22)
 * opens the profile dialog (ParkScreen.updateProfile).
 */
final class ViewPlayerInfoAction implements Action
{
	private ParkScreen parkScreen;

	ViewPlayerInfoAction(ParkScreen parkScreen)
	{
		this.parkScreen = parkScreen;
	}

	public final void run()
	{
		Avatar target = this.parkScreen.targetPlayer;
		if (target == null)
			return;
		Main.game.showLoading("Xin chờ..");
		ActionSender.getInstance().requestPlayerInfo(target.id);
	}
}

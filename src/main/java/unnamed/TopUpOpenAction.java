package unnamed;

/**
 * "Nạp tiền" in the park menu of the entertainment area (where the game sends players short of
 * money to top up): asks the server for the payment list, which TopUpMenu then shows.
 */
final class TopUpOpenAction implements Action {
	public final void run() {
		Main.game.showLoading();
		NetworkSender.getInstance().sendMoneyRequest();
	}
}

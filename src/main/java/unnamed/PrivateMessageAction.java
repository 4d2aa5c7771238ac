package unnamed;

/**
 * "Nhắn tin riêng": opens the conversation with the park's target player in the chat screen,
 * drawn over the park.
 */
final class PrivateMessageAction implements Action
{
	private ParkScreen parkScreen;

	PrivateMessageAction(ParkScreen parkScreen)
	{
		this.parkScreen = parkScreen;
	}

	public final void run()
	{
		Avatar target = this.parkScreen.targetPlayer;
		if (target == null)
			return;
		Main.game.messageScreen.openChat(target.id, target.name);
		Main.game.messageScreen.openPanel(this.parkScreen);
	}
}

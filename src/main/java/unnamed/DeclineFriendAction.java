package unnamed;

/**
 * "Từ chối" on a friend request tab: tells the server no and closes the request tab.
 */
final class DeclineFriendAction implements Action
{
	private Avatar player;

	DeclineFriendAction(ParkScreen parkScreen, Avatar player)
	{
		this.player = player;
	}

	public final void run()
	{
		ActionSender.getInstance().sendFriendReply(this.player.id, false);
		// The request's soft keys are the selected tab's, so the selected tab is this request.
		ChatScreen chat = Main.game.messageScreen;
		chat.removeThread(chat.getThread(chat.selectedIndex));
	}
}

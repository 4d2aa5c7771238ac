package unnamed;

/**
 * "Đồng ý" on a friend request tab: tells the server yes, takes the player into the friend list
 * if it is loaded and closes the request tab.
 */
final class AcceptFriendAction implements Action
{
	private Avatar player;

	AcceptFriendAction(ParkScreen parkScreen, Avatar player)
	{
		this.player = player;
	}

	public final void run()
	{
		ActionSender.getInstance().sendFriendReply(this.player.id, true);
		if (FriendList.friends != null)
			FriendList.getInstance().addFriend(this.player);
		// The request's soft keys are the selected tab's, so the selected tab is this request.
		ChatScreen chat = Main.game.messageScreen;
		chat.removeThread(chat.getThread(chat.selectedIndex));
	}
}

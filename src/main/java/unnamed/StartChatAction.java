package unnamed;

/**
 * "Chat" on a conversation the player opened (ChatScreen.openChat): sends the typed line.
 */
final class StartChatAction implements Action
{
	private ChatScreen chatScreen;

	StartChatAction(ChatScreen chatScreen)
	{
		this.chatScreen = chatScreen;
	}

	public final void run()
	{
		this.chatScreen.sendMessage();
	}
}

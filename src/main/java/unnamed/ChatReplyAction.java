package unnamed;

/**
 * "Chat" on a conversation another player opened (ChatScreen.receiveMessage): sends the typed reply.
 */
final class ChatReplyAction implements Action
{
	private ChatScreen chatScreen;

	ChatReplyAction(ChatScreen chatScreen)
	{
		this.chatScreen = chatScreen;
	}

	public final void run()
	{
		this.chatScreen.sendMessage();
	}
}

package unnamed;

import java.util.Vector;

/**
 * ChatScreen's "Menu": write in the phone's editor (a tab with an input line), close the tab
 * (not the inbox) or leave the chat for the screen under it.
 */
final class ChatMenuAction implements Action
{
	final ChatScreen chat;

	ChatMenuAction(ChatScreen chatScreen)
	{
		this.chat = chatScreen;
	}

	public final void run()
	{
		Vector items = new Vector();
		if (this.chat.getThread(this.chat.selectedIndex).showInput)
			items.addElement(new MenuItem("Soạn tin", new ComposeMessageAction(this)));
		if (this.chat.selectedIndex != 0)
			items.addElement(new MenuItem("Đóng tab", new CloseTabAction(this)));
		items.addElement(new MenuItem("Thoát", new Action()
		{
			public void run()
			{
				ChatMenuAction.this.chat.child.onShow();
			}
		}));
		Main.game.menu.showList(items, 0);
	}
}

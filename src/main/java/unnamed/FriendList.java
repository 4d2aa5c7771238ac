package unnamed;

import java.util.Vector;

/**
 * Friends list and the two top lists, "Top cao thủ" and "Top đại gia", shown in panel over the
 * current screen. The friends (Avatar, the server's -18) are kept in friends once they came;
 * ParkScreen reads them to know who already is a friend.
 */
public final class FriendList
{
	public static FriendList instance;
	/** The friends (Avatar); null until the server has sent the list. */
	public static Vector friends;
	/** The chosen row of the list shown. */
	public int selectedIndex;
	final FriendListPanel panel;
	/** What the panel shows: 0 the friends, 1 top players, 2 richest players. */
	private int listType;
	private Vector topList;
	/** The friends list was asked for to be shown, not only to be known (ParkScreen). */
	private boolean opening;

	public static FriendList getInstance()
	{
		if (instance == null)
			instance = new FriendList();
		return instance;
	}

	private FriendList()
	{
		this.topList = new Vector();
		this.panel = new FriendListPanel(this);
	}

	/** "Bạn bè": the friends, asked of the server each time, for who is online now. */
	public final void open()
	{
		requestFriends();
	}

	private void requestFriends()
	{
		this.opening = true;
		Main.game.showLoading("Xin chờ..");
		BoardRequests.getInstance().requestFriendList();
	}

	/** RequestFriendsAction ("Bạn bè" in a top list): the friends list, asked for again. */
	static void reload(FriendList list)
	{
		list.requestFriends();
	}

	private void showFriends()
	{
		this.listType = 0;
		this.panel.show("Bạn bè", friends, 0);
	}

	/** The server's friends list (-18). It is shown only if the player asked to see it. */
	public final void setFriends(Vector players)
	{
		friends = players;
		if (this.opening || (this.panel.open && this.listType == 0))
		{
			this.opening = false;
			showFriends();
		}
	}

	/** A friend request was accepted: the new friend joins a list already loaded. */
	public final void addFriend(Avatar player)
	{
		if (friends == null || Avatar.findById(friends, player.id) != null)
			return;
		friends.addElement(player);
	}

	/** "Top cao thủ": the strongest players of the game being played (park.selectedGame). */
	public final void openStrongestList()
	{
		this.listType = 1;
		Main.game.showLoading("Xin chờ..");
		BoardRequests.getInstance().requestStrongestList(Main.game.park.selectedGame);
	}

	/** "Top đại gia": the richest players. */
	public final void openRichestList()
	{
		this.listType = 2;
		Main.game.showLoading("Xin chờ..");
		BoardRequests.getInstance().requestRichestList(0);
	}

	/**
	 * A top list from the server (replies 30 and 31): Avatar with name and, for the richest,
	 * money, best first.
	 */
	public final void setTopList(boolean richest, Vector players)
	{
		Main.game.closeDialog();
		this.listType = richest ? 2 : 1;
		this.topList = players;
		this.selectedIndex = 0;
		showTopList();
	}

	private void showTopList()
	{
		this.panel.show(this.listType == 2 ? "Top đại gia" : "Top cao thủ", this.topList, this.listType);
	}

	/** "Đóng": the list goes, and the screen under it takes its keys again. */
	public final void exit()
	{
		this.panel.close();
		Main.game.currentScreen.onShow();
	}

	/** "Chọn": what can be done with the chosen row, in the menu. */
	public final void showOptions()
	{
		Vector items = new Vector();
		if (this.listType == 0 && this.selectedIndex < friends.size())
		{
			items.addElement(new MenuItem("Nhắn tin", new ChatWithFriendAction(this)));
			items.addElement(new MenuItem("Thăm nông trại", new VisitFarmAction(this)));
		}
		if (this.listType != 0)
			items.addElement(new MenuItem("Bạn bè", new RequestFriendsAction(this)));
		items.addElement(new MenuItem("Cập nhật", new UpdateAction(this)));
		items.addElement(new MenuItem("Trở lại", new ResumeAction(this)));
		// The panel steps aside while the menu is open, so the menu gets the keys.
		Main.game.closeDialog();
		Main.game.menu.showList(items, 0);
	}

	/** "Nhắn tin": the list steps aside for a conversation with the chosen friend. */
	public final void chatWithSelected()
	{
		Avatar friend = (Avatar) friends.elementAt(this.selectedIndex);
		this.panel.close();
		Main.game.messageScreen.openChat(friend.id, friend.name);
		Main.game.messageScreen.openPanel(Main.game.currentScreen);
	}

	/** "Trở lại": back to the list from its menu. */
	public final void resume()
	{
		if (this.listType == 0)
			showFriends();
		else
			showTopList();
	}

	/** "Cập nhật": the list shown is asked for again. */
	public final void refresh()
	{
		if (this.listType == 0)
			requestFriends();
		else if (this.listType == 1)
			openStrongestList();
		else
			openRichestList();
	}
}

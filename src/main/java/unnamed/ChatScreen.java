package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Chat window drawn over a child screen, with one tab per thread. Tab 0 is the inbox, with id -1;
 * the constructor adds it and it has no input line.
 */
public final class ChatScreen extends BaseScreen{

	public Vector threads;
	public BaseScreen child;
	private ChatThread inbox;
	public int selectedIndex;
	MultiTapField inputField;
	private boolean inputVisible;
	public static int marginX;
	public static int marginY;
	
	/**
	 * Opening the chat hides the unread badge and resets its count.
	 */
	public final void openPanel(final BaseScreen child) {
		this.child = child;
		Main.game.overlays.removeElement(Main.game.unreadBadge);
		Main.game.unreadBadge.unreadCount = 0;
		super.onShow();
	}
	
	public ChatScreen() {
		threads = new Vector();
		inputVisible = true;
		inputField = new MultiTapField();
		inputField.x = ChatScreen.marginX + 5;
		inputField.y = Main.game.screenHeight - BaseScreen.lineHeight - ChatScreen.marginY - 7;
		inputField.width = Main.game.screenWidth - (ChatScreen.marginX << 1) - 10;
		inputField.height = BaseScreen.lineHeight + 2;
		inputField.focused = true;
		inputField.setMaxLength(40);
		inbox = new ChatThread("Tin đến", -1, null, null, false);
		inbox.viewHeight += 20;
		threads.addElement(inbox);
		selectedIndex = 0;
		leftItem = new MenuItem("Menu", new ChatMenuAction(this));
		loadSelected();
	}
	
	/**
	 * Soft keys, draft text and input visibility all come from the selected tab. Call saveSelected
	 * before changing selectedIndex, or the draft is lost.
	 */
	private void loadSelected() {
		rightItem = getThread(selectedIndex).rightItem;
		fireItem = getThread(selectedIndex).fireItem;
		inputField.setText(getThread(selectedIndex).draft);
		inputVisible = getThread(selectedIndex).showInput;
	}
	
	private void saveSelected() {
		getThread(selectedIndex).draft = inputField.getText();
	}
	
	public final void receiveMessage(final PrivateMessage message) {
		ChatThread thread;
		// The sender's id serves as the thread id, and the first message from a new id
		// opens a tab. The tab blinks until it is viewed.
		if((thread = findThreadById(message.senderId)) == null) {
			thread = new ChatThread(message.senderName, message.senderId, new MenuItem("Chat", new ChatReplyAction(this)), inputField.actionItem, true);
			threads.addElement(thread);
		}
		thread.blinking = true;
		thread.append(message.senderName + ": " + message.text);
	}
	
	protected final void sendMessage() {
		// Empty input sends nothing and keeps the field as it is.
		if(inputField.getText().equals("")) {
			return;
		}
		ChatThread chat = getThread(selectedIndex);
		String text = inputField.getText();
		NetworkSender.getInstance().sendPrivateMessage(chat.threadId, text);
		inputField.setText("");
		chat.append(Main.session.player.name + ": " + text);
	}
	
	private ChatThread findThreadById(final int threadId) {
		for(int i = 0; i < threads.size(); i++) {
			if(((ChatThread) threads.elementAt(i)).threadId == threadId) {
				return (ChatThread) threads.elementAt(i);
			}
		}
		return null;
	}
	
	public final ChatThread getThread(final int index) {
		return (ChatThread) threads.elementAt(index);
	}
	
	@Override
	public final void paint(final Graphics g) {
		child.paint(g);
		int tabWidth;
		// Header width is the title width plus 10, at least 60.
		if((tabWidth = TextRenderer.small.stringWidth(getThread(selectedIndex).title) + 10) < 60) {
			tabWidth = 60;
		}
		boolean[] unread = new boolean[threads.size()];
		for(int i = 0; i < unread.length; i++) {
			ChatThread thread = (ChatThread) threads.elementAt(i);
			if(thread.blinking) {
				// blinkFrame cycles 0 to 19. The tab shows as unread for the first 10 paints of
				// each cycle, so it flashes.
				thread.blinkFrame++;
			    if (thread.blinkFrame >= 20){
				    thread.blinkFrame = 0;
				}
			    if (thread.blinkFrame < 10
		            )
		          unread[i] = true;
		        else {
		           unread[i] = false;
			    }
			} else {
				unread[i] = false;
			}
		}
		WidgetPainter.drawScrollableList(g, getThread(selectedIndex).title, selectedIndex, threads.size(), ChatScreen.marginX, ChatScreen.marginY, Main.game.screenWidth - (ChatScreen.marginX << 1), Main.game.screenHeight - (ChatScreen.marginY << 1), tabWidth, 20, unread);
		g.translate(ChatScreen.marginX, ChatScreen.marginY + 22);
		// The view leaves 49 pixels for the input line. The inbox has no input and gets 20 of them
		// back.
		g.setClip(0, 0, Main.game.screenWidth - (ChatScreen.marginX << 1), (Main.game.screenHeight - (ChatScreen.marginY << 1) - 49) + ((selectedIndex == 0) ? 20 : 0));
		getThread(selectedIndex).paint(g);
		boolean showContent = inputVisible || (selectedIndex == 0);
		if (showContent) getThread(selectedIndex).paintScrollBar(g);
		if(inputVisible) {
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			inputField.paint(g);
		}
		super.paint(g);
	}
	
	@Override
	public final void onItemSelected(final int keyCode) {
		// -3 and -4 move one tab left or right with wraparound, saving the draft first.
		if(keyCode == -3) {
			saveSelected();
			selectedIndex--;
			if(selectedIndex < 0) {
				selectedIndex = threads.size() - 1;
			}
			loadSelected();
		}
		if(keyCode == -4) {
			saveSelected();
			selectedIndex++;
			if(selectedIndex >= threads.size()) {
				selectedIndex = 0;
			}
			loadSelected();
		}
		if (inputVisible) {
			inputField.handleKey(keyCode);
		}
		super.onItemSelected(keyCode);
	}
	
	@Override
	public final void handleKeys() {
		getThread(selectedIndex).scrolling = false;
		if(Main.game.keyHeld[2]) {
			final ChatThread chat = getThread(selectedIndex);
			// Example: base 200, rate 25 and percent 50 give remaining 150, so amount is 75.
			if(chat.scrollPos > chat.scrollStep) {
				chat.scrollPos -= chat.scrollStep;
				chat.scrollPercent = chat.scrollPos * 100 / chat.scrollMax;
				final int remaining = chat.viewHeight - chat.viewHeight * chat.thumbPercent / 100;
				chat.thumbOffset = chat.scrollPercent * remaining / 100;
			}
			chat.scrolling = true;
		}
		if(Main.game.keyHeld[8]) {
			final ChatThread chat = getThread(selectedIndex);
			// Moving down requires max > 0, which keeps the division by max below from dividing by
			// zero.
			if(chat.scrollMax > 0 && chat.scrollPos < chat.scrollMax) {
				chat.scrollPos += chat.scrollStep;
				chat.scrollPercent = chat.scrollPos * 100 / chat.scrollMax;
				final int remaining = chat.viewHeight - chat.viewHeight * chat.thumbPercent / 100;
				chat.thumbOffset = chat.scrollPercent * remaining / 100;
			}
			chat.scrolling = true;
		}
		super.handleKeys();
	}
	
	@Override
	public final void updateLogic() {
		// Viewing a tab clears its blinking flag every frame.
		getThread(selectedIndex).blinking = false;
		if(inputVisible) {
			inputField.update();
		}
		child.updateLogic();
	}
	
	public final void addMessage(final String text) {
		inbox.append(text);
	}
	
	public final void removeThread(final ChatThread thread) {
		threads.removeElement(thread);
		if(selectedIndex < 0) {
			selectedIndex = 0;
		}
		// If the removed tab was last, selection moves to the new last tab.
		if(selectedIndex >= threads.size()) {
			selectedIndex = threads.size() - 1;
		}
		loadSelected();
	}
	
	public final void openChat(final int id, final String name) {
		ChatThread chat;
		// An existing thread with this id is reused. A new one starts with an intro line, and then
		// it is selected.
		if((chat = findThreadById(id)) == null) {
			chat = new ChatThread(name, id, new MenuItem("Chat", new StartChatAction(this)), inputField.actionItem, true);
			threads.addElement(chat);
			chat.append("Bắt đầu chat với " + name);
		}
		saveSelected();
		for(int i = 0; i < threads.size(); i++) {
			if(threads.elementAt(i) == chat) {
				selectedIndex = i;
			}
		}
		loadSelected();
	}
	
	static {
		CalraRel.classLoaded("pc");
		ChatScreen.marginX = 20;
		ChatScreen.marginY = 20;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pc");
		ChatScreen.marginX = 20;
		ChatScreen.marginY = 20;
	}
	
	public static void staticSuperCleaningRoutine() {
		ChatScreen.marginX = 0;
		ChatScreen.marginY = 0;
	}
	
}

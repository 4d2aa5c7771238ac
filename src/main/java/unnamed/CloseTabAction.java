/*
 * Reaches the chat screen only through the menu action that built it, so both must refer to the
 * same chat.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * "Đóng tab" in the chat menu: closes the selected tab.
 */
final class CloseTabAction
	implements Action
{
	private ChatMenuAction menu;

	CloseTabAction(ChatMenuAction menu)
	{
		this.menu = menu;
	}

	public final void run()
	{
		// The selected index is read when run, so the tab selected at that moment is the one
		// removed.
		this.menu.chat.removeThread(this.menu.chat.getThread(this.menu.chat.selectedIndex));
	}

	static
	{
		CalraRel.classLoaded("sr");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("sr");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

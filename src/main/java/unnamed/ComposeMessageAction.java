package unnamed;

import calrarel.CalraRel;

/**
 * "Soạn tin" in the chat menu: opens the phone's editor for the selected tab.
 */
final class ComposeMessageAction
	implements Action
{
	private ChatMenuAction menu;

	ComposeMessageAction(ChatMenuAction menu)
	{
		this.menu = menu;
	}

	public final void run()
	{
		this.menu.chat.inputField.open();
	}

	static
	{
		CalraRel.classLoaded("ss");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ss");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

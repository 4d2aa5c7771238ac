/*
 * Opens the ring menu of social options for the park screen, but only when the player has no
 * pending action.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ContextMenuAction implements Action
{

	private ParkScreen parkScreen;

	static
	{
		CalraRel.classLoaded("py");
	}

	ContextMenuAction(ParkScreen parkScreen)
	{
		this.parkScreen = parkScreen;
	}

	public final void run()
	{
		ParkScreen park = this.parkScreen;
        if (Main.session.player.pendingAction == 0)
        {
            // Six entries in this order: friends, the park's event command, actions, emotions,
            // trade and own profile. slotCount is set to match the entry count before showRing is
            // called.
            Vector items = new Vector();
            MenuItem actions = Main.game.menu.createItem("Hành động", new PoseMenuCommand(park), 1);
            MenuItem emotions = Main.game.menu.createItem("Cảm xúc", new ExpressionMenuAction(park), 0);
            MenuItem trade = Main.game.menu.createItem("Giao dịch", new FriendMenuAction(park), 20);
            MenuItem self = Main.game.menu.createItem("Bản thân", new ShowOwnProfileAction(park), 17);
            MenuItem friends = Main.game.menu.createItem("Bạn bè", new OpenFriendsAction(park), 18);
            items.addElement(friends);
            items.addElement(park.eventCommand);
            items.addElement(actions);
            items.addElement(emotions);
            items.addElement(trade);
            items.addElement(self);
            Main.game.menu.slotCount = 6;
            Main.game.menu.showRing(items, 0, 1);
        }
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("py");
	}

	public static void staticSuperCleaningRoutine()
	{
	}

}

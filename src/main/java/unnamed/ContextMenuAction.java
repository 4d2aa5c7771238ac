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

	ContextMenuAction(ParkScreen prkSrn)
	{
		this.parkScreen = prkSrn;
	}

	public final void run()
	{
		ParkScreen prkscrn = this.parkScreen;
        if (Main.session.player.pendingAction == 0)
        {
            Vector items = new Vector();
            MenuItem move = Main.game.menu.createItem("Hành động", new PoseMenuCommand(prkscrn), 1);
            MenuItem menuitem1 = Main.game.menu.createItem("Cảm xúc", new NumberedMenuAction(prkscrn), 0);
            MenuItem save = Main.game.menu.createItem("Giao dịch", new FriendMenuAction(prkscrn), 20);
            MenuItem self = Main.game.menu.createItem("Bản thân", new ApplyPositionAction(prkscrn), 17);
            MenuItem menuItem1 = Main.game.menu.createItem("Bạn bè", new ReturnToMainAction(prkscrn), 18);
            items.addElement(menuItem1);
            items.addElement(prkscrn.eventCommand);
            items.addElement(move);
            items.addElement(menuitem1);
            items.addElement(save);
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

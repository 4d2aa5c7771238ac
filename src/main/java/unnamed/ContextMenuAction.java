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
        if (Main.midlet.player.pendingAction == 0)
        {
            Vector items = new Vector();
            MenuItem move = Main.canvas.menu.createItem("Hành động", new PoseMenuCommand(prkscrn), 1);
            MenuItem menuitem1 = Main.canvas.menu.createItem("Cảm xúc", new NumberedMenuAction(prkscrn), 0);
            MenuItem save = Main.canvas.menu.createItem("Giao dịch", new FriendMenuAction(prkscrn), 20);
            MenuItem self = Main.canvas.menu.createItem("Bản thân", new ApplyPositionAction(prkscrn), 17);
            MenuItem menuItem1 = Main.canvas.menu.createItem("Bạn bè", new ReturnToMainAction(prkscrn), 18);
            items.addElement(menuItem1);
            items.addElement(prkscrn.eventCommand);
            items.addElement(move);
            items.addElement(menuitem1);
            items.addElement(save);
            items.addElement(self);
            Main.canvas.menu.slotCount = 6;
            Main.canvas.menu.showRing(items, 0, 1);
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

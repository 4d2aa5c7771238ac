package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class InstallAction implements Action
{

	private ParkScreen parkScreen;

	static
	{
		CalraRel.classLoaded("ps");
	}

	InstallAction(ParkScreen prkScrn)
	{
		this.parkScreen = prkScrn;
	}

	public final void run()
	{
		ParkScreen parkscreen = this.parkScreen;
        Vector vector = new Vector();
        vector.addElement(new MenuItem("Cài đặt..", new MenuOpenAction(parkscreen)));
        // Top-up is at the entertainment area (TableSelectScene: "nạp xu tại ATM trong khu giải trí").
        if (Main.game.world.state == 10) vector.addElement(new MenuItem("Nạp tiền", new TopUpOpenAction()));
        vector.addElement(parkscreen.exitCommand);
        Main.game.menu.showList(vector, 0);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ps");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

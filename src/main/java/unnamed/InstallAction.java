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
        vector.addElement(parkscreen.exitCommand);
        Main.canvas.menu.showList(vector, 0);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ps");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}

/*
 * Builds and shows the park menu: settings, then top-up only while the world state is 10, then the
 * screen's own exit item.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ParkMenuAction implements Action
{

	private ParkScreen parkScreen;

	static
	{
		CalraRel.classLoaded("ps");
	}

	ParkMenuAction(ParkScreen parkScreen)
	{
		this.parkScreen = parkScreen;
	}

	public final void run()
	{
        Vector vector = new Vector();
        vector.addElement(new MenuItem("Cài đặt..", new OpenSettingsAction(parkScreen)));
        // Top-up is at the entertainment area (TableSelectScene: "nạp xu tại ATM trong khu giải trí").
        if (Main.game.world.state == 10) vector.addElement(new MenuItem("Nạp tiền", new TopUpOpenAction()));
        // Exit is appended last, so it stays at the bottom whether or not top-up was added.
        vector.addElement(parkScreen.exitCommand);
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

/*
 * Action that ignores the SalonScreen it is built with; when run, it only calls
 * Main.game.closeDialog.
 */
package unnamed;

import calrarel.CalraRel;

final class DeclineBuyAction implements Action
{
	DeclineBuyAction(final SalonScreen s) {
	}
	public final void run() {
		Main.game.closeDialog();
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uz");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

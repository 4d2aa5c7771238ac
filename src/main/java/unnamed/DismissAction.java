package unnamed;

import calrarel.CalraRel;

final class DismissAction implements Action
{
	DismissAction(final PromoList list) {
	}
	/**
	 * Steps back one screen, whatever list was passed in.
	 */
	public final void run() {
		Main.game.closeDialog();
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ve");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

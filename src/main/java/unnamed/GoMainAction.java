package unnamed;

import calrarel.CalraRel;

final class GoMainAction implements Action
{
	GoMainAction(final TableSelectScene tableSelectScene) {
	}
	/**
	 * Steps back one screen. The scene argument plays no part.
	 */
	public final void run() {
		Main.game.closeDialog();
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uw");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

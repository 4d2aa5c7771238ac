package unnamed;

import calrarel.CalraRel;

final class CloseInputAction implements Action
{
	CloseInputAction(final TableSelectScene tableSelectScene) {
	}
	/**
	 * "Đóng" on the table number or a table's password: drops the prompt. The scene plays no part.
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

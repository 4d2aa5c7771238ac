/*
 * Menu action that opens the menu of the shared RoomSelectScreen; the TableMenuAction handed to
 * its constructor is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class TableMoreMenuAction implements Action
{
	TableMoreMenuAction(final TableMenuAction t) {
	}
	public final void run() {
		RoomSelectScreen.getInstance().showMenu();
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uv");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

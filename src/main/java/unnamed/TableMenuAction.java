/*
 * Builds and opens the table menu for a TableSelectScene through Main.game.menu.showList, with
 * five entries in the order they are added.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class TableMenuAction implements Action
{
	final TableSelectScene scene;

	TableMenuAction(final TableSelectScene scene) {
		this.scene = scene;
	}
	public final void run() {
		final Vector<Object> options = new Vector<Object>();
		// Each sub-action receives this action rather than the scene itself.
		options.addElement(new MenuItem("Tự tìm bàn chơi", new RequestRoomsAction(this)));
		options.addElement(new MenuItem("Cập nhật", new RefreshTablesAction(this)));
        options.addElement(new MenuItem("Đến bàn số..", new ScreenAction(this)));
		// The exit entry is the park's shared exitCommand object, not a new MenuItem, and it comes
		// fourth.
		options.addElement(Main.game.park.exitCommand);
		options.addElement(new MenuItem("Chức năng khác", new TableMoreMenuAction(this)));
		Main.game.menu.showList(options, 0);
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uq");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

/*
 * Menu action that closes the open dialog, then asks BoardRequests for the lobby; the
 * TableMenuAction handed to its constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class RequestRoomsAction implements Action
{
	RequestRoomsAction(final TableMenuAction t) {
	}
	public final void run() {
		Main.game.closeDialog();
		BoardRequests.getInstance().requestLobby();
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("up");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

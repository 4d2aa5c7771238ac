/*
 * Keeps the table selection scene given at construction and passes it to that scene's static
 * loader each time it runs.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Reloads the owner's room list through the static TableSelectScene.loadRoomList.
 */
final class CloseTableListAction implements Action
{
	private TableSelectScene owner;

	CloseTableListAction(final TableSelectScene scene) {
		owner = scene;
	}
	public final void run() {
		TableSelectScene.loadRoomList(owner);
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ut");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        // Registration happens when the class loads, through the same helper the public hook
        // calls.
        staticClinitSuperClone();
    }
}

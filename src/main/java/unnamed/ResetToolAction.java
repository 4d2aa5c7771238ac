package unnamed;

import calrarel.CalraRel;

final class ResetToolAction implements Action
{
	private FarmScreen owner;

	ResetToolAction(final FarmScreen f) {
		owner = f;
	}
	public final void run() {
		// Back to the bare hand (tool 0), then back one screen.
		FarmScreen.setTool(owner, (byte)0);
		Main.game.closeDialog();
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vk");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

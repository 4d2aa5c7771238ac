package unnamed;

import calrarel.CalraRel;

final class AreaCloseAction implements Action {
	
	private AreaSelectScreen owner;
	
	static {
		CalraRel.classLoaded("pe");
	}
	
	AreaCloseAction(final AreaSelectScreen owner) {
		this.owner = owner;
	}
	
	public final void run() {
		// Action that calls onShow on the owner of its AreaSelectScreen.
		owner.owner.onShow();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pe");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}

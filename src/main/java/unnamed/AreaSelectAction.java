package unnamed;

import calrarel.CalraRel;

final class AreaSelectAction implements Action {
	
	private AreaSelectScreen owner;
	
	static {
		CalraRel.classLoaded("pf");
	}
	
	AreaSelectAction(final AreaSelectScreen owner) {
		this.owner = owner;
	}
	
	public final void run() {
		// Action that calls onSelect on the AreaSelectScreen it was built with.
		owner.onSelect();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pf");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}

package unnamed;

import calrarel.CalraRel;

final class SelectCommand implements Action {
	
	private final int itemIndex;
	
	static {CalraRel.classLoaded("lq");}
	
	SelectCommand (SalonScreen shop, int partId){
		// Only the index is kept; the SalonScreen argument is ignored.
		itemIndex=partId;
	}
	
	public void run() {
		// Sends the index, then closes the screen.
		Network.getInstance().selectItem(this.itemIndex);
		Main.game.closeDialog();
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lq");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

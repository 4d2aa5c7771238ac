package unnamed;

import calrarel.CalraRel;

final class CloseCommand implements Action {
	
	static {CalraRel.classLoaded("lr");}
	
	/**
	 * The SalonScreen argument is ignored. run only closes the screen.
	 */
	CloseCommand (SalonScreen s){
		
	}
	
	public void run() {
		Main.game.closeDialog();
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lr");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

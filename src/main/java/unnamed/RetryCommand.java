package unnamed;

import calrarel.CalraRel;

final class RetryCommand implements Action {
	
	static {CalraRel.classLoaded("ls");}
	
	RetryCommand (SalonScreen s){
		
	}
	
	public void run() {
		// Calls retry first, then asks to enter screen 9.
		Main.game.closeDialog();
		Network.getInstance().sendEnterScreen((byte)9);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ls");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

package unnamed;

import calrarel.CalraRel;

/**
 * Closes the Dialogs instance this command was built with, through the static close helper.
 */
final class WqCommand implements Action{
	
	private Dialogs owner;
	
	static {CalraRel.classLoaded("lc");}
	
	WqCommand (Dialogs panel){
		owner=panel;
	}
	
	public void run() {
		Dialogs.close(owner);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lc");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

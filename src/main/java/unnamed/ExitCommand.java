/*
 * Destroys the MIDlet unconditionally. If destroyApp throws MIDletStateChangeException, only the
 * stack trace is printed.
 */
package unnamed;

import javax.microedition.midlet.MIDletStateChangeException;

import calrarel.CalraRel;

final class ExitCommand implements Action {
	
	static {CalraRel.classLoaded("lh");}
	
	/**
	 * The HomeScreen argument is ignored.
	 */
	ExitCommand (HomeScreen o){
		
	}
	
	public void run() {
		try {
			Main.session.midlet.destroyApp(true);
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
		}
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lh");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

package unnamed;

import calrarel.CalraRel;

final class StopSoundAction implements Action {
	
	private HomeScreen owner;
	
	static {CalraRel.classLoaded("lf");}

	StopSoundAction (HomeScreen sound){
		owner=sound;
	}	
		
	public void run() {
		// Stops all sound on the HomeScreen passed to the constructor.
		owner.stopAll();
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lf");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

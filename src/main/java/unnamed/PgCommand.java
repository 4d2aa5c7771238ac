package unnamed;

import calrarel.CalraRel;

final class PgCommand implements Action {
	
	private Dialog owner;
	
	static {CalraRel.classLoaded("lm");}
	
	PgCommand (Dialog d){
		owner=d;
	}
	
	public void run() {
		// Opens the Dialog passed in at construction.
		owner.open();
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lm");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
}

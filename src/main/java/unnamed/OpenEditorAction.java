package unnamed;

import calrarel.CalraRel;

final class OpenEditorAction implements Action {
	
	private MultiTapField owner;
	
	static {CalraRel.classLoaded("lm");}
	
	OpenEditorAction (MultiTapField field){
		owner=field;
	}
	
	public void run() {
		// Opens the phone's editor on the text field passed in at construction.
		owner.open();
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lm");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
}

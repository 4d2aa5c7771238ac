/*
 * Shows a confirmation whose accept action is a GiftCommand, which reads the park through this
 * command's package-visible owner.
 */
package unnamed;

import calrarel.CalraRel;

final class GiftConfirmCommand implements Action {
	
	final ParkScreen owner;
	
	static {CalraRel.classLoaded("ll");}
	
	GiftConfirmCommand (ParkScreen park){
		owner=park;
	}
	
	public void run() {
		Main.game.showConfirm("Bạn muốn tặng hoa rơi không ?", new GiftCommand(this));
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ll");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

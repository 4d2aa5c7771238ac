/*
 * Sends a buy request for the part id fixed at construction, then closes the dialog; the shop
 * argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyPartAction implements Action {
	
	private final int partId;
	
	static {CalraRel.classLoaded("lq");}
	
	BuyPartAction (SalonScreen shop, int part){
		partId=part;
	}
	
	public void run() {
		AvatarRequests.getInstance().buyPart(this.partId);
		Main.game.closeDialog();
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lq");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

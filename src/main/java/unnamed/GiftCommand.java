/*
 * Sends action code 0 aimed at the park's target player. It then runs the item panel's return
 * item, if one is set, and closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class GiftCommand implements Action {
	
	private GiftConfirmCommand confirm;
	
	static {CalraRel.classLoaded("lj");}
	
	GiftCommand (GiftConfirmCommand g){
		confirm=g;
	}
	
	public void run() {
		ParkScreen park = confirm.owner;
		int code = 0;
		CalraRel.out.println("do gift giving defferent: "+code);
		ActionSender.getInstance().requestAction(park.targetPlayer.id, code);
		if (ItemPanel.getInstance().returnItem != null) ItemPanel.getInstance().returnItem.action.run();
		Main.game.closeDialog();
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lj");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

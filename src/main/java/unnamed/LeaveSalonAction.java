package unnamed;

import calrarel.CalraRel;

final class LeaveSalonAction implements Action {
	
	static {CalraRel.classLoaded("ls");}
	
	LeaveSalonAction (SalonScreen shop){
		
	}
	
	public void run() {
		// Closes the dialog first, then asks to enter screen 9.
		Main.game.closeDialog();
		AvatarRequests.getInstance().sendEnterScreen((byte)9);
		// back into the park area the shop was entered from
		ActionSender.getInstance().joinArea(Main.game.park.parkId, Main.game.park.roomId);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ls");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

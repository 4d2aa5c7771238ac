package unnamed;

import calrarel.CalraRel;

final class ChooseMessageCommand implements Action {
	
	private SalonScreen owner;
	
	static {CalraRel.classLoaded("lp");}
	
	ChooseMessageCommand (SalonScreen salon){
		owner=salon;
	}
	
	public void run() {
		SalonScreen screen = owner;
		String message = "Bạn đang chọn ";
		// Tab 0 reads the hairs list, tab 1 the eyes, and any other tab the faces.
		// Each cursor must be in range for its list.
		Item item= new Item();
		if (screen.tabIndex == 0) {
			item = (Item) screen.hairs.elementAt(screen.hairCursor);
			message += "tóc "+item.name+" với giá "+item.price+"$";
		}
		else if (screen.tabIndex == 1) {
			item = (Item) screen.eyes.elementAt(screen.eyesCursor);
			message += "mắt "+item.name+" với giá "+item.price+"$";
		}
		else {
			item = (Item) screen.faces.elementAt(screen.faceCursor);
			message += "mắt "+item.name+" với giá "+item.price+"$";
		}
		// Confirming runs the buy button's action. The chosen item is not passed on.
		Main.game.showConfirm(message, screen.buyButton.action);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lp");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

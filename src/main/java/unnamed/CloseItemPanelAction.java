package unnamed;

import calrarel.CalraRel;

/**
 * Closes the ItemPanel instance this command was built with, through the static close helper.
 */
final class CloseItemPanelAction implements Action{
	
	private ItemPanel owner;
	
	static {CalraRel.classLoaded("lc");}
	
	CloseItemPanelAction (ItemPanel panel){
		owner=panel;
	}
	
	public void run() {
		ItemPanel.close(owner);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lc");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

/*
 * Builds four pose entries for the owning park screen (dance, lie down, kneel and sit on the
 * floor), each created through the shared menu. It then sets the menu's slot count and opens the
 * entries as a ring menu.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class PoseMenuCommand implements Action {
	
	private ParkScreen owner;
	
	static {CalraRel.classLoaded("lg");}
	
	PoseMenuCommand (ParkScreen p){
		owner=p;
	}
	
	public void run() {
		Vector items = new Vector();
		MenuItem item1 = Main.game.menu.createItem("Nhảy", new DanceAction(owner), 7);
		MenuItem item2 = Main.game.menu.createItem("Nằm", new LieDownAction(owner), 8);
		MenuItem item3 = Main.game.menu.createItem("Quỳ", new KneelAction(owner), 9);
		MenuItem item4 = Main.game.menu.createItem("Ngồi bệt", new SitOnFloorAction(owner), 10);
		
		items.addElement(item1);
		items.addElement(item2);
		items.addElement(item3);
		items.addElement(item4);
		Main.game.menu.slotCount = 6;
		Main.game.menu.showRing(items, 0, 1);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lg");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
}

/*
 * A park menu entry that paints the park's flower icon at the given position. Selecting it can
 * fill the item panel with a fixed name, a price of 10000 and the player's money.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class FlowerItem extends MenuItem {
	
	private ParkScreen owner;
	
	static {CalraRel.classLoaded("li");}
	
	FlowerItem (ParkScreen park,String label, Action action){
		super(label,action);
		owner=park;
	}
	
	public final void paint(Graphics g, int x, int y) {
		g.drawImage(owner.flowerIcon, x, y, 0);
	}
	
	public final void onSelect() {
		// Details show only when the selected row is the one after the salon's items. Otherwise
		// selecting does nothing.
		if (!(SalonScreen.getInstance().items.size() == ItemPanel.getInstance().selectedIndex)) return;
		Vector infos = new Vector();
		infos.addElement("Tên: Hoa rơi");
		infos.addElement("Giá: 10000$");
		// Money is read when the entry is selected, so the panel shows the balance at that moment.
		infos.addElement("Tiền: "+ Main.session.player.money);
		ItemPanel.getInstance().showInfo(infos);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("li");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

/*
 * Menu row for one entry of the owning SalonScreen's items. paint draws that Item. onSelect acts
 * only when this row is the ItemPanel singleton's selected index: it fills the panel's info with
 * name, price, level and the player's money, and may show a closet preview.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

final class SalonItemRow extends MenuItem
{
	private SalonScreen owner;
	private final int index;

	SalonItemRow(final SalonScreen shop, final String title, final Action action, final int index) {
		super(title, action);
		this.owner = shop;
		this.index = index;
	}
	public final void paint(final Graphics g, final int x, final int y) {
		((Item)owner.items.elementAt(index)).draw(g, x + 5, y + 5, 0);
	}
	public final void onSelect() {
		if (this.index == ItemPanel.getInstance().selectedIndex) {
			final Item item = (Item)owner.items.elementAt(index);
			String name = null;
			// Type 20 gets the prefix "Áo" and type 10 gets "Quần"; any other type uses the bare
			// name.
			if (item.type == 20) {
				name = "Áo " + item.name;
			}
			else if (item.type == 10) {
				name = "Quần " + item.name;
			}
			else {
				name = item.name;
			}
			final Vector<String> text = new Vector<String>();
			text.addElement(name);
			text.addElement("Giá: " + Avatar.formatMoney(item.price) + "$");
			text.addElement("Cấp độ: " + item.level);
			text.addElement("Tiền: " + Main.session.player.money);
			ItemPanel.getInstance().showInfo(text);
			// The preview appears only when the panel sits over the SalonScreen singleton. The
			// closet is moved to (100, 95) before it is handed to showPreview.
			if (ItemPanel.getInstance().screenBelow == SalonScreen.getInstance() && this.index == ItemPanel.getInstance().selectedIndex) {
				SalonScreen.getCloset(owner).x = 100;
				SalonScreen.getCloset(owner).y = 95;
				ItemPanel.getInstance().showPreview(SalonScreen.getCloset(owner));
			}
		}
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vc");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

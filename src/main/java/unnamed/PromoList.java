package unnamed;

import java.util.Vector;

/**
 * The promotion links the server sends (-42, avatarStore.promoLinks). Each link stands on the maps
 * at its (map, column, row) places as an ArrowMarker with its title; in the park, walking up to
 * one opens it: "OK" opens its URL or sends its SMS (OpenUrlAction2), "Đóng" closes
 * (DismissAction).
 */
public final class PromoList {
	private static PromoList instance;
	/** The markers placed on the map that is loaded, and the link of each. */
	private final Vector markers = new Vector();
	private final Vector links = new Vector();
	/** The marker whose link was opened last: it opens again once the player has walked away. */
	private ArrowMarker shown;

	public static PromoList getInstance() {
		if (instance == null) {
			instance = new PromoList();
		}
		return instance;
	}

	/** Places the markers of the links on the map mapId (the server's id), in place of the last. */
	public void place(int mapId) {
		for (int i = 0; i < markers.size(); i++) {
			WorldMap.mapObjects.removeElement(markers.elementAt(i));
		}
		markers.removeAllElements();
		links.removeAllElements();
		shown = null;
		Vector list = Main.game.avatarStore.promoLinks;
		for (int i = 0; list != null && i < list.size(); i++) {
			PromoLink link = (PromoLink) list.elementAt(i);
			for (int k = 0; k < link.places.size(); k++) {
				IntPoint3 at = (IntPoint3) link.places.elementAt(k);
				if (at.layer != mapId) {
					continue;
				}
				ArrowMarker marker = new ArrowMarker(link.title, at.column * WorldMap.tileSize + WorldMap.tileSize / 2, at.row * WorldMap.tileSize + WorldMap.tileSize / 2);
				marker.layer = 2;
				WorldMap.mapObjects.addElement(marker);
				markers.addElement(marker);
				links.addElement(link);
			}
		}
	}

	/** One tick of the map: opens the link whose marker the local player has walked up to. */
	public void update() {
		Avatar me = Main.session.player;
		int near = -1;
		for (int i = 0; i < markers.size(); i++) {
			ArrowMarker marker = (ArrowMarker) markers.elementAt(i);
			if (Math.abs(marker.posX - me.x) < WorldMap.tileSize && Math.abs(marker.posY - me.y) < WorldMap.tileSize) {
				near = i;
			}
		}
		if (near == -1) {
			shown = null;
			return;
		}
		if (markers.elementAt(near) == shown || Main.game.currentScreen != Main.game.park || Main.game.activeDialog != null || Main.game.menu.open) {
			return;
		}
		shown = (ArrowMarker) markers.elementAt(near);
		open((PromoLink) links.elementAt(near));
	}

	/** The link's title and host, with "OK" and "Đóng". */
	public void open(PromoLink link) {
		Vector items = new Vector();
		items.addElement(new MenuItem("OK", new OpenUrlAction2(this, link)));
		items.addElement(new MenuItem("Đóng", new DismissAction(this)));
		Main.game.showDialog(link.title + ". " + link.host, items);
	}
}

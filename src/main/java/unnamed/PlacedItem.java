package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class PlacedItem extends MapMarker {
	
	public short mapId,typeId;
	
	static {CalraRel.classLoaded("lk");}
	
	public PlacedItem(){
		
	}
	
	public PlacedItem(int kind, int x, int y, short mapId, short typeId) {
		this.kind = kind;
		this.posX = x;
		this.posY = y;
		this.mapId = mapId;
		this.typeId = typeId;
	}
	
	public final void update() {
		// a stall (an item type with a title) opens its list when the player walks up to its front
		MapItemType info = Main.game.avatarStore.findMapItem(typeId);
		Avatar me = Main.session.player;
		boolean close = info.title.length() > 0 && Math.abs(posX + WorldMap.tileSize - me.x) < WorldMap.tileSize && Math.abs(posY + WorldMap.tileSize - me.y) < WorldMap.tileSize;
		if (close && !near && Main.game.currentScreen == Main.game.park && Main.game.activeDialog == null) Main.game.park.showItemList(info.title, info.shop);
		near = close;
	}
	private boolean near;
	
	public final void paint(Graphics g) {
		// info is used without a check, so typeId must match a known map item.
		MapItemType info = Main.game.avatarStore.findMapItem(typeId);
		AvatarStore store = Main.game.avatarStore;
		// The item's spriteSlot field selects the sprite from spriteSlots.
		short spriteIndex = info.spriteSlot;
		ImageRegion itemSprite = store.spriteSlots[spriteIndex];
		// Skips drawing when the sprite lies outside the camera view. dx and dy act as the
		// x and y draw offsets.
		if (this.posX + info.dx + itemSprite.width < Camera.offsetX || this.posX + info.dx - itemSprite.width > Camera.offsetX + Main.game.screenWidth || this.posY + info.dy + itemSprite.height < Camera.offsetY || this.posY + info.dy - itemSprite.height > Camera.offsetY + Main.game.screenHeight) return;
		itemSprite.draw(g, this.posX + info.dx, this.posY + info.dy, 0);
	}
	
	public static void staticClinitSuperClone() {CalraRel.classLoaded("lk");}
	
	public static void staticSuperCleaningRoutine() {
		
	}
	
}

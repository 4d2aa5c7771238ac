package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Decodes farm packets by type. Fields are read one after another from packet.getReader(), so the
 * read order must match the server's layout. Any exception is printed and drops the rest of the
 * packet, but any state already set stays.
 */
public final class PacketHandler3 implements PacketListener{

	public static PacketHandler3 instance;
	private Placeholder packetBuffer;
	
	public PacketHandler3() {
		packetBuffer = new Placeholder();
	}
	
	@Override
	public final void handlePacket(Packet packet) {
		try {
			switch(packet.type) {
				case -1: {
					byte service = packet.getReader().readByte();
					CalraRel.out.println("index: " + service);
					Main.session.gameMode = service;
					switch(service) {
						case 8: {
							GameContext.getInstance().handler = GamePacketHandler.instance;
							HomeScreen.getInstance().start();
							return;
						}
					}
					return;
				}
				case 60: {
					byte n = packet.getReader().readByte();
					Vector packs = new Vector();
					Vector items = new Vector();
					Vector premiums = new Vector();
					for(int i = 0; i < n; i++) {
						ItemInfo item = new ItemInfo();
						item.itemId = packet.getReader().readByte();
						item.level = packet.getReader().readShort();
						// Item ids above 100 are sorted as premium items.
						if (item.itemId > 100){
							premiums.addElement(item);
						} else {
							items.addElement(item);
						} 
					}
					n = packet.getReader().readByte();
					for(int i = 0; i < n; i++) {
						ItemInfo pack = new ItemInfo();
						pack.itemId = packet.getReader().readByte();
						pack.level = packet.getReader().readShort();
						packs.addElement(pack);
					}
					FarmScreen.getInstance().loadInventory(items, packs, premiums);
					// The farm is rebuilt only after every requested download has arrived.
					if(Main.game.farmData.pending == 0) {
						FarmScreen.getInstance().resetFarm();
						FarmScreen.getInstance().refresh();
					}
					return;
				}
				case 61: {
					// load dữ liệu ô đất
					int farmId = packet.getReader().readInt();
					CalraRel.out.println("onJoin: " + farmId);
					Vector plots = new Vector();
					// Farm id -1 sends no plot data, so loadFarm receives an empty list.
					if(farmId != -1) {
						byte n = packet.getReader().readByte();
						for(int i = 0; i < n; i++) {
							PlayerStats stats = new PlayerStats();
							stats.gold = packet.getReader().readByte();
							// A gold value of -1 marks an entry with no further fields.
							if (stats.gold == -1){
								plots.addElement(stats);
							} else {
								stats.power = packet.getReader().readShort();
								// Example: power 5 gives expireTime 300.
								stats.expireTime = stats.power * 60;
								stats.grade = packet.getReader().readByte();
								stats.rank = packet.getReader().readByte();
								stats.active = packet.getReader().readBoolean();
								stats.locked = packet.getReader().readBoolean();
								stats.visible = packet.getReader().readBoolean();
								plots.addElement(stats);
							}
						}
					}
					FarmScreen.getInstance().loadFarm(farmId, plots);
					return;
				}
				case 62: {
					CalraRel.out.println("on buy");
					// hành động mua hạt giống
					ItemInfo pack = new ItemInfo();
					pack.itemId = packet.getReader().readByte();
					// Here the level is read as one byte, not as a short like in packet 60.
					pack.level = packet.getReader().readByte();
					int amount = packet.getReader().readInt();
					FarmScreen.getInstance().addItem(pack, amount);
					return;
				}
				case 63: {
					// hành động bán cây
					int treeId = packet.getReader().readInt();
					int money = packet.getReader().readInt();
					FarmScreen.getInstance().onSold(treeId, money);
					return;
				}
				case 64: {
					// hành động trồng cây
					int ownerId = packet.getReader().readInt();
					byte cell = packet.getReader().readByte();
					byte treeId = packet.getReader().readByte();
					FarmScreen.getInstance().plantSeed(cell, treeId);
					return;
				}
				case 65: {
					// update cây
					byte cell = packet.getReader().readByte();
					byte state = packet.getReader().readByte();
					byte info = -1;
					// Only state 101 carries an extra byte; otherwise info stays -1.
					if(state == 101) {
						info = packet.getReader().readByte();
					}
					FarmScreen.getInstance().applyPlotState(cell, state, info);
					return;
				}
				case 66: {
					byte cell = packet.getReader().readByte();
					short money = packet.getReader().readShort();
					FarmScreen.getInstance().harvestPlot(cell, money);
					return;
				}
				case 54: {
					CalraRel.out.println("GET BIG");
					short imgId = packet.getReader().readShort();
					short version = packet.getReader().readShort();
					// A size above 32767 reads back as negative, so the array allocation throws
					// and the packet is dropped.
					short size = packet.getReader().readShort();
					byte[] png = new byte[size];
					for(int i = 0; i < size; i++) {
						png[i] = packet.getReader().readByte();
					}
					CalraRel.out.println("get big farm");
					Main.game.farmData.setImageSheet(imgId, version, png);
					return;
				}
				case 55: {
					CalraRel.out.println("GET IMAGE");
					short size = packet.getReader().readShort();
					ImageRegion[] frames = new ImageRegion[size];
					for(int i = 0; i < size; i++) {
						frames[i] = new ImageRegion();
						frames[i].frameId = packet.getReader().readShort();
						frames[i].imageIndex = packet.getReader().readShort();
						frames[i].srcX = packet.getReader().readByte();
						frames[i].srcY = packet.getReader().readByte();
						frames[i].width = packet.getReader().readByte();
						frames[i].height = packet.getReader().readByte();
					}
					CalraRel.out.println("get Image farm");
					Main.game.farmData.setFrames(size, frames);
					return;
				}
				case 56: {
					CalraRel.out.println("GET TREE INFO");
					// load dữ liệu danh sách cây
					short size = packet.getReader().readShort();
					FarmSprite[] trees = new FarmSprite[size];
					for(int i = 0; i < size; i++) {
						trees[i] = new FarmSprite();
						trees[i].id = packet.getReader().readByte();
						trees[i].name = packet.getReader().readUTF();
						trees[i].label = trees[i].name.toLowerCase();
						trees[i].extra[0] = packet.getReader().readByte();
						trees[i].extra[1] = packet.getReader().readByte();
						trees[i].x = packet.getReader().readShort();
						trees[i].y = packet.getReader().readShort();
						trees[i].width = packet.getReader().readShort();
						trees[i].height = packet.getReader().readShort();
						trees[i].flags = packet.getReader().readShort();
						// The server must send exactly as many shorts as frameIndices holds.
						for(int j = 0; j < trees[i].frameIndices.length; j++) {
							trees[i].frameIndices[j] = packet.getReader().readShort();
						}
					}
					short itemCount = packet.getReader().readShort();
					ItemInfo[] items = new ItemInfo[itemCount];
					for(int i = 0; i < itemCount; i++) {
						items[i] = new ItemInfo();
						items[i].itemId = packet.getReader().readByte();
						items[i].price = packet.getReader().readShort();
					}
					CalraRel.out.println("get tree info");
					Main.game.farmData.setTreeInfo(size, trees, items);
					return;
				}
				case 70: {
					CalraRel.out.println("on open cell");
					int money = packet.getReader().readInt();
					int index = packet.getReader().readInt();
					FarmScreen.getInstance().onLandBought(money, index);
					return;
				}
				case 51: {
					CalraRel.out.println("on Set big data");
					byte n = packet.getReader().readByte();
					short[] imgIds = new short[n];
					short[] imgVers = new short[n];
					for(int i = 0; i < n; i++) {
						imgIds[i] = packet.getReader().readShort();
						imgVers[i] = packet.getReader().readShort();
					}
					int masterVer = packet.getReader().readInt();
					int farmVer = packet.getReader().readInt();
					// pending counts outstanding requests, and requestInventory is sent only when it stays
					// zero.
					Main.game.farmData.pending = 0;
					Main.game.farmData.images = new Image[n];
					if(!Main.game.farmData.hasCachedImages()) {
						// nothing cached yet: request every image part
						Main.game.farmData.imageCount = n;
						// With no cache, versions are taken from the server, so the version
						// comparison below requests nothing twice. Setting master and farm to -1
						// forces those to reload.
						Main.game.farmData.imageVersions = imgVers;
						Main.game.farmData.masterVersion = -1;
						Main.game.farmData.farmVersion = -1;
						for(int i = 0; i < n; i++) {
							FarmPacketSender.getInstance().requestImage((short) i);
							Main.game.farmData.pending++;
						}
					} else if(Main.game.farmData.imageCount > 0) {
						for(int i = 0; i < Math.min(Main.game.farmData.imageCount, n); i++) {
							// Restores cached images, stored as records named "farm" plus the
							// index, for the indexes both sides know.
							byte[] data = GameUtils.loadRecord("farm" + i);
							Main.game.farmData.images[i] = Image.createImage(data, 0, data.length);
						}
					}
					// request parts whose version changed
					for(int i = 0; i < Math.min(Math.min(Main.game.farmData.imageCount, n), Main.game.farmData.imageVersions.length); i++) {
						// Compares only up to the shortest of the cached count, the server count
						// and the stored versions.
						if(imgVers[i] != Main.game.farmData.imageVersions[i]) {
							FarmPacketSender.getInstance().requestImage((short) i);
							Main.game.farmData.pending++;
						}
					}
					int extra;
					if((extra = n - Main.game.farmData.imageCount) > 0) {
						short[] oldVersions = Main.game.farmData.imageVersions;
						Main.game.farmData.imageVersions = new short[imgVers.length];
						for(int i = 0; i < Math.min(oldVersions.length, imgVers.length); i++) {
							// Copies the old versions into the resized array, and indexes past the
							// cached count are requested. Example: 3 cached, 4 sent, one changed,
							// master unchanged, farm changed gives pending 3.
							Main.game.farmData.imageVersions[i] = oldVersions[i];
						}
						for(int i = Main.game.farmData.imageCount; i < n; i++) {
							FarmPacketSender.getInstance().requestImage((short) i);
							Main.game.farmData.pending++;
						}
					}
					// Master data is requested when it is missing or its version differs. The new
					// version is stored first.
					if(!Main.game.farmData.hasMasterData()) {
						Main.game.farmData.masterVersion = masterVer;
						FarmPacketSender.getInstance().requestMasterData();
						Main.game.farmData.pending++;
					} else if(Main.game.farmData.masterVersion != masterVer) {
						Main.game.farmData.masterVersion = masterVer;
						FarmPacketSender.getInstance().requestMasterData();
						Main.game.farmData.pending++;
					}
					if(!Main.game.farmData.hasFarmData()) {
						Main.game.farmData.farmVersion = farmVer;
						FarmPacketSender.getInstance().requestFarmData();
						Main.game.farmData.pending++;
					} else if(Main.game.farmData.farmVersion != farmVer) {
						Main.game.farmData.farmVersion = farmVer;
						FarmPacketSender.getInstance().requestFarmData();
						Main.game.farmData.pending++;
					}
					if(Main.game.farmData.pending == 0) {
						FarmPacketSender.getInstance().requestInventory();
					}
					return;
				}
				case 69: {
					String notice = packet.getReader().readUTF();
					FarmScreen.getInstance().showNotice(notice);
					return;
				}
				case 67: {
					int treeId = packet.getReader().readInt();
					FarmScreen.getInstance().onThief();
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	static {
		CalraRel.classLoaded("pd");
		PacketHandler3.instance = new PacketHandler3();
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("pd");
		PacketHandler3.instance = new PacketHandler3();
	}
	
	public static void staticSuperCleaningRoutine() {
		PacketHandler3.instance = null;
	}
	
}

/*
 * Dispatches the server's game packets by type, reading each packet's fields in wire order and
 * handing them to the screens and stores reached through Main.game and Main.session. Several cases
 * make up the avatar data transfer: -11 announces versions and sheet ids, while -12 to -16 and -3
 * each deliver one kind of data to AvatarStore. recordSheets saves the sheet list only once every
 * sheet image is present. Packet -1 switches which handler receives later packets. An exception
 * while reading or handling a packet is caught and printed, so a bad packet ends only its own
 * case.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class GamePacketHandler implements PacketListener {
    private EmptyObject messages = new EmptyObject();
    /**
     * One handler is made when the class loads; packet -1 with service 8 installs this instance as
     * the context's handler.
     */
    public static GamePacketHandler instance;
    // The image sheet ids of the last data-version packet (-11), recorded once every sheet is in.
    private short[] sheetIds;

    static {
        CalraRel.classLoaded("lx");
        instance = new GamePacketHandler();
    }

    @Override // unnamed.PacketListener
    public final void handlePacket(Packet packet) {
        try {
            switch (packet.type) {
                case -38:
                    // Packet -38 answers the use of a food item: a short item id, then, unless the
                    // id is -1, an int with the money now held; for -1 the money stays 0.
                    short itemId = packet.getReader().readShort();
                    CalraRel.out.println(new StringBuffer("iditem: ").append(itemId).toString());
                    int money = 0;
                    if (itemId != -1) {
                        money = packet.getReader().readInt();
                    }
                    // The dialog closes on both outcomes, before any message is shown.
                    Main.game.closeDialog();
                    if (itemId == -1) {
                        Main.game.showMessage("Giao dịch không thành công.");
                        return;
                    }
                    // An id missing from the item list changes no money and shows no message.
                    ItemInfo food = ItemInfo.findById(Main.game.avatarStore.itemInfoList, itemId);
                    if (food != null) {
                        Main.session.player.setMoney(money);
                        Main.game.showMessage(new StringBuffer("Bạn vừa ăn ").append(food.name).append(" xong").toString());
                        return;
                    }
                    return;
                // Packet -37 answers a purchase in a shop (AvatarRequests.buyPart): the part bought and
                // the money left, or -1 alone when the server refused it.
                case -37: {
                    short part = packet.getReader().readShort();
                    // The money int is read only for a real part; for -1, 0 is passed and nothing
                    // more is read.
                    SalonScreen.getInstance().buyItem(part, part == -1 ? 0 : packet.getReader().readInt());
                    return;
                }
                // Packet -1 carries one service byte. It is stored as the game mode, and the awaiting
                // flag and BusStop.active are cleared before acting on it.
                case -1:
                    byte service = packet.getReader().readByte();
                    CalraRel.out.println(new StringBuffer("index: ").append(service).toString());
                    CalraRel.out.println(new StringBuffer("park handlers: ").append(service).toString());
                    // The byte is stored as the game mode even when it matches no case below.
                    Main.session.gameMode = service;
                    GameServer.awaitingResponse = false;
                    BusStop.active = false;
                    switch (service) {
                        case 3:
                            // Service 3 hands later packets to the lobby handler before asking for
                            // the game category.
                            GameContext.getInstance().handler = LobbyPacketHandler.INSTANCE;
                            // selectedGame picks the game category: 0 sends 3, 1 sends 7, 2 sends 5, 3
                            // sends 1. Any other value sends nothing.
                            switch (Main.game.park.selectedGame) {
                                case 0:
                                    NetworkSender.getInstance().sendGameCategory(3);
                                    return;
                                case 1:
                                    NetworkSender.getInstance().sendGameCategory(7);
                                    return;
                                case 2:
                                    NetworkSender.getInstance().sendGameCategory(5);
                                    return;
                                case 3:
                                    NetworkSender.getInstance().sendGameCategory(1);
                                    return;
                                default:
                                    return;
                            }
                        case 8:
                            // Service 8 keeps this handler; with no shop flag set,
                            // HomeScreen.stopAll runs and no shop opens.
                            GameContext.getInstance().handler = GamePacketHandler.instance;
                            if (!Main.game.park.toClothesShop && !Main.game.park.toSalon && !Main.game.park.toGiftShop) {
                                HomeScreen.getInstance().stopAll();
                                return;
                            }
                            // toClothesShop takes priority over toSalon, which takes priority over
                            // toGiftShop. They select shop modes 0, 2 and 1.
                            if (Main.game.park.toClothesShop) {
                                SalonScreen.getInstance().setupShop(0, Main.session.player.gender);
                            } else if (Main.game.park.toSalon) {
                                SalonScreen.getInstance().setupShop(2, Main.session.player.gender);
                            } else if (Main.game.park.toGiftShop) {
                                SalonScreen.getInstance().setupShop(1, Main.session.player.gender);
                            }
                            // setupShop has already set the mode and the player's gender when
                            // openShop and onShow run.
                            SalonScreen.getInstance().openShop();
                            SalonScreen.getInstance().onShow();
                            // The three flags are cleared after a shop opens, so the next service
                            // 8 goes home unless one is set again.
                            Main.game.park.toClothesShop = false;
                            Main.game.park.toSalon = false;
                            Main.game.park.toGiftShop = false;
                            return;
                        case 10:
                            // the farm: its data versions first (PacketHandler3 goes on)
                            GameContext.getInstance().handler = PacketHandler3.instance;
                            // The farm init request goes out after the handler switch, so the
                            // replies reach PacketHandler3.
                            FarmPacketSender.getInstance().sendFarmInit();
                            return;
                        default:
                            return;
                    }
                // Packet 50 has two bytes. For roomId values other than -1 and -2, two shorts and
                // a byte-counted list of players follow.
                case 50:
                    byte parkId = packet.getReader().readByte();
                    byte roomId = packet.getReader().readByte();
                    // For roomId -1 or -2 these stay 0 and the player list stays empty.
                    short subItemValue = 0;
                    short avatarId = 0;
                    // A fresh Vector each time; joinPark receives it even when it is empty.
                    Vector actors = new Vector();
                    if (roomId != -1 && roomId != -2) {
                        subItemValue = packet.getReader().readShort();
                        avatarId = packet.getReader().readShort();
                        // The player count is a signed byte; a negative value makes the loop run
                        // zero times.
                        int actorCount = packet.getReader().readByte();
                        for (int j = 0; j < actorCount; j++) {
                            // Each player is an int id, a UTF name, a byte count of worn part ids
                            // (shorts), then short x and y.
                            Avatar actor = new Avatar();
                            actor.id = packet.getReader().readInt();
                            actor.setName(packet.getReader().readUTF());
                            byte itemCount = packet.getReader().readByte();
                            for (int i = 0; i < itemCount; i++) {
                                WornPart item = new WornPart();
                                item.partId = packet.getReader().readShort();
                                actor.items.addElement(item);
                            }
                            actor.x = packet.getReader().readShort();
                            actor.y = packet.getReader().readShort();
                            actors.addElement(actor);
                        }
                    }
                    CalraRel.out.println(new StringBuffer("on join park: ").append(parkId).append("   ").append(roomId).toString());
                    // In world states 12, 14 and 15 the park is shown before joining and the
                    // dialog is closed after; other states only join.
                    if (Main.game.world.state == 12 || Main.game.world.state == 15 || Main.game.world.state == 14) {
                        SalonScreen.getInstance();
                        Main.game.park.onShow();
                        Main.game.park.joinPark(parkId, roomId, actors);
                        Main.game.closeDialog();
                        return;
                    }
                    Main.game.park.joinPark(parkId, roomId, actors);
                    return;
                case 51:
                    // Packet 51 is one player in the layout of a packet 50 player, handed to the
                    // park's interactWith.
                    Avatar player = new Avatar();
                    player.id = packet.getReader().readInt();
                    player.setName(packet.getReader().readUTF());
                    byte itemCount = packet.getReader().readByte();
                    for (int i2 = 0; i2 < itemCount; i2++) {
                        WornPart item = new WornPart();
                        item.partId = packet.getReader().readShort();
                        player.items.addElement(item);
                    }
                    player.x = packet.getReader().readShort();
                    player.y = packet.getReader().readShort();
                    Main.game.park.interactWith(player);
                    return;
                case 53:
                    // Packet 53 is the int id of a player who left: they are removed from
                    // WorldMap.actors if present, and the park drops them if they were its target.
                    int leftId = packet.getReader().readInt();
                    ParkScreen ps = Main.game.park;
                    // A result of -1 means the player is not on the map, so nothing is removed.
                    int index = Avatar.indexOfPlayer(WorldMap.actors, leftId);
                    if (index != -1) {
                        WorldMap.actors.removeElementAt(index);
                    }
                    if (ps.targetPlayer != null && ps.targetPlayer.id == leftId) {
                        ps.targetPlayer = null;
                        return;
                    }
                    return;
                case 54:
                    // Packet 54 is a move: int id, short x and y, byte facing. Moves carrying the
                    // local player's id change nothing.
                    Avatar moved = new Avatar();
                    moved.id = packet.getReader().readInt();
                    moved.x = packet.getReader().readShort();
                    moved.y = packet.getReader().readShort();
                    moved.facing = packet.getReader().readByte();
                    ParkScreen park = Main.game.park;
                    if (moved.id != Main.session.player.id) {
                        // A pending interactPlayer is placed at this move's spot and added to the
                        // map before the lookup, whatever other id the move carries.
                        if (park.interactPlayer != null) {
                            park.interactPlayer.x = moved.x;
                            park.interactPlayer.y = moved.y;
                            park.interactPlayer.destX = moved.x;
                            park.interactPlayer.destY = moved.y;
                            park.interactPlayer.facing = moved.facing;
                            park.interactPlayer.refreshLook();
                            WorldMap.actors.addElement(park.interactPlayer);
                            park.interactPlayer = null;
                        }
                        Avatar actor = Avatar.findById(WorldMap.actors, moved.id);
                        if (actor != null) {
                            if (actor.state == -3) {
                                actor.state = 0;
                            }
                            // Moves are queued on the actor, not applied at once; an actor in
                            // state -3 is first set to state 0.
                            actor.pendingMoves.addElement(new IntPoint3(moved.x, moved.y, moved.facing));
                        }
                    }
                    return;
                case 55:
                    // Packet 55 is a chat line, an int sender id then UTF text, kept with value as
                    // the id and name as the text.
                    NamedValue message = new NamedValue();
                    message.value = packet.getReader().readInt();
                    message.name = packet.getReader().readUTF();
                    Main.game.park.pendingChats.addElement(message);
                    // Every chat is queued in pendingChats, but the message screen gets it only
                    // when the sender is on the map.
                    Avatar sender = Avatar.findById(WorldMap.actors, message.value);
                    if (sender != null) {
                        Main.game.messageScreen.addMessage(new StringBuffer(String.valueOf(sender.name)).append(": ").append(message.name).toString());
                        return;
                    }
                    return;
                case 57:
                    // Packet 57 is an int actor id and a state byte; an update for the local
                    // player is ignored.
                    int actorId = packet.getReader().readInt();
                    byte state = packet.getReader().readByte();
                    if (actorId == Main.session.player.id) {
                        return;
                    }
                    Avatar actorToUpdate = Avatar.findById(WorldMap.actors, actorId);
                    if (actorToUpdate != null) {
                        // States of 100 and up are expressions counted from 0, so 103 sets
                        // expression 3; a byte tops out at 127, giving expressions 0 to 27. Lower
                        // values are actions.
                        if (state >= 100) {
                            actorToUpdate.setExpression(state - 100);
                            return;
                        } else {
                            actorToUpdate.setAction(state);
                            return;
                        }
                    }
                    return;
                case 58:
                    // Packet 58 reports a gift: int giver and receiver ids, a short part id, and a
                    // UTF error read only when the part is -1; otherwise the error is empty.
                    int fromId = packet.getReader().readInt();
                    int toId = packet.getReader().readInt();
                    short partId = packet.getReader().readShort();
                    String giftError = "";
                    if (partId == -1) {
                        giftError = packet.getReader().readUTF();
                    }
                    Main.game.park.onItemGiven(fromId, toId, partId, giftError);
                    return;
                case 59:
                    // Packet 59 has the same layout for a player action, with a short code in
                    // place of the part.
                    int senderId = packet.getReader().readInt();
                    int receiverId = packet.getReader().readInt();
                    short code = packet.getReader().readShort();
                    String error = "";
                    if (code == -1) {
                        error = packet.getReader().readUTF();
                    }
                    Main.game.park.onPlayerAction(senderId, receiverId, code, error);
                    return;
                case 60:
                    // Packet 60 is a byte count then one byte per room, widened to ints for the
                    // area grid; a negative count throws when the array is made.
                    byte count = packet.getReader().readByte();
                    int[] slots = new int[count];
                    for (int i = 0; i < count; i++) {
                        slots[i] = packet.getReader().readByte();
                    }
                    AreaSelectScreen.getInstance().setRooms(slots);
                    // From home (no map loaded) the grid is shown over home, where "Đóng" goes back.
                    AreaSelectScreen.getInstance().showOver(Main.game.world.state == -1 ? (BaseScreen) HomeScreen.getInstance() : Main.game.park);
                    Main.game.closeDialog();
                    return;
                // Packet -11 gives the avatar data versions: a byte count of image sheet ids
                // (shorts), then the versions of the sprite slots, the parts, the item list, the
                // map items and the map types (ints). AvatarStore asks for what is missing or
                // stale, and goes on to home at once when nothing is.
                case -11: {
                    // A signed byte, so at most 127 sheet ids can be listed.
                    byte sheetCount = packet.getReader().readByte();
                    short[] sheets = new short[sheetCount];
                    for (int i = 0; i < sheetCount; i++) {
                        sheets[i] = packet.getReader().readShort();
                    }
                    int slotVersion = packet.getReader().readInt();
                    int partVersion = packet.getReader().readInt();
                    int itemListVersion = packet.getReader().readInt();
                    int mapItemVersion = packet.getReader().readInt();
                    int mapTypeVersion = packet.getReader().readInt();
                    CalraRel.out.println(new StringBuffer("avatar data versions: ").append(sheetCount).append(" sheets, ").append(slotVersion).append(" ").append(partVersion).append(" ").append(itemListVersion).append(" ").append(mapItemVersion).append(" ").append(mapTypeVersion).toString());
                    // The ids are held here so that recordSheets, called now and after each -12
                    // sheet, can save them once every image exists.
                    this.sheetIds = sheets;
                    Main.game.avatarStore.updateAvatarData(sheetCount, sheets, slotVersion, partVersion, itemListVersion, mapItemVersion, mapTypeVersion);
                    // If every sheet image is already present, the list is saved at once.
                    this.recordSheets();
                    return;
                }
                // Packet -12 is one image sheet: its short index, an unsigned short byte count and
                // the PNG bytes. It is kept as record "index" and is one of the pending saves.
                case -12: {
                    short sheet = packet.getReader().readShort();
                    // The length is read unsigned, so a sheet of up to 65535 bytes fits.
                    byte[] png = new byte[packet.getReader().readUnsignedShort()];
                    packet.getReader().readFully(png);
                    AvatarStore store = Main.game.avatarStore;
                    // The bytes are stored before Image.createImage runs; if decoding throws, the
                    // rest of this case, pendingSaves included, is skipped.
                    AvatarStore.saveImageBytes(png, sheet);
                    // The sheet index is used directly, so it must be below sheetImages.length.
                    store.sheetImages[sheet] = Image.createImage(png, 0, png.length);
                    this.recordSheets();
                    store.pendingSaves--;
                    // pendingSaves drops by one per sheet, and home's onSaveComplete runs when it
                    // reaches exactly 0, on the last pending save.
                    if (store.pendingSaves == 0) {
                        HomeScreen.getInstance().onSaveComplete();
                    }
                    return;
                }
                // Packet -13 is the sprite slots: a short count, then per slot its short frame id
                // and image sheet, int x and y in the sheet, and byte width and height.
                case -13: {
                    short slotCount = packet.getReader().readShort();
                    ImageRegion[] frames = new ImageRegion[slotCount];
                    for (int i = 0; i < slotCount; i++) {
                        ImageRegion frame = new ImageRegion();
                        frame.frameId = packet.getReader().readShort();
                        frame.imageIndex = packet.getReader().readShort();
                        frame.srcX = packet.getReader().readInt();
                        frame.srcY = packet.getReader().readInt();
                        // Width and height are signed bytes, so values above 127 read as negative.
                        frame.width = packet.getReader().readByte();
                        frame.height = packet.getReader().readByte();
                        frames[i] = frame;
                    }
                    // slotCount is passed along with the frames array, whose length equals it.
                    Main.game.avatarStore.saveSpriteSlots(slotCount, frames);
                    return;
                }
                // Packet -14 is the avatar parts, in id order (a part's id is its index): a short
                // count, then per part the fields of AvatarStore's "avatarPart" record.
                case -14: {
                    short partCount = packet.getReader().readShort();
                    Item[] parts = new Item[partCount];
                    for (int i = 0; i < partCount; i++) {
                        Item part = new Item();
                        part.id = packet.getReader().readShort();
                        part.name = packet.getReader().readUTF();
                        part.price = packet.getReader().readInt();
                        part.type = packet.getReader().readByte();
                        part.category = packet.getReader().readByte();
                        part.gender = packet.getReader().readByte();
                        part.level = packet.getReader().readByte();
                        part.flags = packet.getReader().readShort();
                        // Every part has exactly 15 frame entries, each a short slot with byte x
                        // and y offsets.
                        part.frameSlots = new int[15];
                        part.frameDx = new int[15];
                        part.frameDy = new int[15];
                        for (int k = 0; k < 15; k++) {
                            part.frameSlots[k] = packet.getReader().readShort();
                            part.frameDx[k] = packet.getReader().readByte();
                            part.frameDy[k] = packet.getReader().readByte();
                        }
                        parts[i] = part;
                    }
                    Main.game.avatarStore.saveAvatarParts(partCount, parts);
                    return;
                }
                // Packet -15 is the item list (food and the like): a short count, then per item
                // its short id, UTF name and description, int price, byte category, short sprite.
                case -15: {
                    short infoCount = packet.getReader().readShort();
                    Vector infos = new Vector();
                    for (int i = 0; i < infoCount; i++) {
                        ItemInfo info = new ItemInfo();
                        info.itemId = packet.getReader().readShort();
                        info.name = packet.getReader().readUTF();
                        info.description = packet.getReader().readUTF();
                        info.price = packet.getReader().readInt();
                        info.category = packet.getReader().readByte();
                        info.spriteIndex = packet.getReader().readShort();
                        infos.addElement(info);
                    }
                    // The whole list is handed over in one call, in packet order.
                    Main.game.avatarStore.saveItemInfos(infos);
                    return;
                }
                // Packet -16 is the map item types, in the "MapItemType" record's layout: a short
                // count, then per type its short id, UTF name and title, short sprite slot and
                // short extra, byte x and y drawing offsets, int, byte, and a byte count of the
                // (column, row) byte pairs it blocks.
                case -16: {
                    short mapItemCount = packet.getReader().readShort();
                    Vector mapItems = new Vector();
                    for (int i = 0; i < mapItemCount; i++) {
                        MapItemType mapItem = new MapItemType();
                        mapItem.id = packet.getReader().readShort();
                        mapItem.name = packet.getReader().readUTF();
                        mapItem.title = packet.getReader().readUTF();
                        mapItem.spriteSlot = packet.getReader().readShort();
                        mapItem.agility = packet.getReader().readShort();
                        mapItem.dx = packet.getReader().readByte();
                        mapItem.dy = packet.getReader().readByte();
                        mapItem.money = packet.getReader().readInt();
                        mapItem.shop = packet.getReader().readByte();
                        mapItem.cells = new Vector();
                        // The blocked cells are stored as IntPoint3 values, using only column and
                        // row.
                        byte cellCount = packet.getReader().readByte();
                        for (int k = 0; k < cellCount; k++) {
                            IntPoint3 cell = new IntPoint3();
                            cell.column = packet.getReader().readByte();
                            cell.row = packet.getReader().readByte();
                            mapItem.cells.addElement(cell);
                        }
                        mapItems.addElement(mapItem);
                    }
                    Main.game.avatarStore.saveMapItems(mapItems);
                    return;
                }
                // Packet -3 is the map types, the items placed on each map: a short count, then
                // per item its short map id and map item type, and byte tile x, tile y and layer.
                case -3: {
                    short placedCount = packet.getReader().readShort();
                    Vector placed = new Vector();
                    for (int i = 0; i < placedCount; i++) {
                        PlacedItem item = new PlacedItem();
                        item.mapId = packet.getReader().readShort();
                        item.typeId = packet.getReader().readShort();
                        item.posX = packet.getReader().readByte();
                        item.posY = packet.getReader().readByte();
                        item.layer = packet.getReader().readByte();
                        placed.addElement(item);
                    }
                    Main.game.avatarStore.saveMapTypes(placed);
                    return;
                }
                // Unknown packet types are ignored.
                default:
                    return;
            }
        } catch (Exception e) {
            // An exception from any case is printed and the rest of that packet is dropped;
            // nothing is rethrown.
            e.printStackTrace();
        }
    }

    // Records the server's sheet list (AvatarStore's "dataAvata" record) once every sheet has an
    // image, so that a new sheet whose download was cut short is asked for at the next login.
    private void recordSheets() {
        AvatarStore store = Main.game.avatarStore;
        // Nothing is recorded without a pending id list or before the store has its image array.
        if (this.sheetIds == null || store.sheetImages == null) {
            return;
        }
        // One missing image ends the check; each later -12 packet calls this again.
        for (int i = 0; i < store.sheetImages.length; i++) {
            if (store.sheetImages[i] == null) {
                return;
            }
        }
        // The count is cast to a byte, the width it has in the -11 packet.
        store.sheetCount = (byte) this.sheetIds.length;
        store.sheetIds = this.sheetIds;
        // Only the sheet list is new; the slot and part versions already in the store are saved
        // with it.
        store.saveAvatarData(store.sheetCount, this.sheetIds, store.slotVersion, store.partVersion);
        // Cleared so the list is saved once per -11 packet.
        this.sheetIds = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lx");
        // Repeats the static initializer's work, making a fresh instance.
        instance = new GamePacketHandler();
    }

    public static void staticSuperCleaningRoutine() {
        // Drops the instance; it stays null until the step above runs again.
        instance = null;
    }
}

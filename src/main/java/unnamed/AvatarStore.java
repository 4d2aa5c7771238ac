/*
 * Caches avatar and map data in persistent records and keeps it in step with version numbers sent
 * by the server. updateAvatarData loads every record it can, then queues a download through
 * AvatarRequests for each record that is missing or whose stored version differs, counting the
 * queued requests in pendingSaves. When a download arrives, its save method keeps the new data in
 * memory, serialises it with DataOutputStream under its record name and decrements the counter;
 * the save that brings it to zero tells HomeScreen the data is ready. Each load method reads
 * fields back in the order its save method writes them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class AvatarStore {

   /**
    * Record names for the part list, the sprite slot table, the sheet id header and the item list;
    * the two map records use fixed names written inside their methods instead.
    */
   public String partStoreKey = "avatarPart";
   public String imgStoreKey = "imgDataAvata";
   private String avatarStoreKey = "dataAvata";
   public String itemStoreKey = "ItemInfo";
   /**
    * Server id of each image sheet, indexed by sheet number; a changed id at index n is what makes
    * updateAvatarData fetch sheet n again.
    */
   public short[] sheetIds;
   public byte sheetCount;
   /**
    * Versions kept in each record's header and compared with the server's values to decide whether
    * to fetch again.
    */
   public int slotVersion;
   public int partVersion;
   public int itemListVersion;
   public ImageRegion[] spriteSlots;
   public Item[] partInfos;
   public Vector itemInfoList = new Vector();
   /**
    * Decoded sheet images, sized by the server's sheet count on each update; sheets that are still
    * being downloaded stay null here.
    */
   public Image[] sheetImages;
   /**
    * Queued downloads not yet saved. It starts at -1 until updateAvatarData resets it to 0, so a
    * save that arrives earlier drops it to -2 and does not fire the completion callback.
    */
   public int pendingSaves = -1;
   public Vector mapItems = new Vector();
   public int mapItemVersion;
   public int mapTypeVersion;
   public Vector mapTypes = new Vector();
   public Vector promoLinks;

   static {
      CalraRel.classLoaded("ts");
   }

   // compares cached versions with the server's and queues a download for each stale record
   public final void updateAvatarData(byte sheetCount, short[] sheetIds, int newSlotVersion, int newPartVersion, int newItemListVersion, int newMapItemVersion, int newMapTypeVersion) {
      // Reset before anything is queued, so the count reflects only this update's requests.
      this.pendingSaves = 0;
      this.sheetImages = new Image[sheetCount];
      int n;
      // With no stored header, the server's count and ids are adopted and every sheet is
      // requested; the -1 versions are replaced below, either by a stored record's version or by
      // the server's.
      if(!this.loadAvatarData()) {
         this.sheetCount = sheetCount;
         this.sheetIds = sheetIds;
         this.slotVersion = -1;
         this.partVersion = -1;

         for(n = 0; n < sheetCount; ++n) {
            AvatarRequests.getInstance().requestImageSheet((short)n);
            ++this.pendingSaves;
         }
      } else if(this.sheetCount > 0) {
         // Sheets saved earlier under the keys "0", "1", … are decoded again; bounding n by both
         // counts keeps it inside sheetImages and the stored records.
         for(n = 0; n < this.sheetCount && n < sheetCount; ++n) {
            byte[] data = GameUtils.loadRecord(String.valueOf(n));
            this.sheetImages[n] = Image.createImage(data, 0, data.length);
         }
      }

      // A sheet whose server id differs from the stored id is fetched again. In the fresh case
      // above, this.sheetIds is the array that was passed in, so no sheet is requested twice.
      for(n = 0; n < this.sheetCount && n < sheetCount; ++n) {
         if(sheetIds[n] != this.sheetIds[n]) {
            AvatarRequests.getInstance().requestImageSheet((short)n);
            ++this.pendingSaves;
         }
      }

      // Sheets the server has beyond the stored count are requested. Example: 3 stored and 5 from
      // the server give n = 2, sheetIds grows to 5 slots with the 3 old ids copied, and sheets 3
      // and 4 are queued. this.sheetCount is left as it was.
      n = sheetCount - this.sheetCount;
      if(n > 0) {
         short[] oldIds = this.sheetIds;
         this.sheetIds = new short[sheetIds.length];

         for(int k = 0; k < oldIds.length; ++k) {
            this.sheetIds[k] = oldIds[k];
         }

         for(n = this.sheetCount; n < sheetCount; ++n) {
            AvatarRequests.getInstance().requestImageSheet((short)n);
            ++this.pendingSaves;
         }
      }

      // The same pattern repeats for the five data records. A missing record or a version mismatch
      // adopts the server's version before queueing, so the save that later handles the download
      // writes the new version into the record header. loadSpriteSlots and loadAvatarParts also
      // overwrite the slot and part versions taken from the avatar header.
      if(!this.loadSpriteSlots()) {
         this.slotVersion = newSlotVersion;
         AvatarRequests.getInstance().queueSlots();
         ++this.pendingSaves;
      } else if(this.slotVersion != newSlotVersion) {
         this.slotVersion = newSlotVersion;
         AvatarRequests.getInstance().queueSlots();
         ++this.pendingSaves;
      }

      if(!this.loadAvatarParts()) {
         this.partVersion = newPartVersion;
         AvatarRequests.getInstance().queueParts();
         ++this.pendingSaves;
      } else if(this.partVersion != newPartVersion) {
         this.partVersion = newPartVersion;
         AvatarRequests.getInstance().queueParts();
         ++this.pendingSaves;
      }

      if(!this.loadItemInfos()) {
         this.itemListVersion = newItemListVersion;
         AvatarRequests.getInstance().queueItemList();
         ++this.pendingSaves;
      } else if(this.itemListVersion != newItemListVersion) {
         this.itemListVersion = newItemListVersion;
         AvatarRequests.getInstance().queueItemList();
         ++this.pendingSaves;
      }

      if(!this.loadMapItems()) {
         this.mapItemVersion = newMapItemVersion;
         AvatarRequests.getInstance().queueMapItems();
         ++this.pendingSaves;
      } else if(this.mapItemVersion != newMapItemVersion) {
         this.mapItemVersion = newMapItemVersion;
         AvatarRequests.getInstance().queueMapItems();
         ++this.pendingSaves;
      }

      if(!this.loadMapTypes()) {
         this.mapTypeVersion = newMapTypeVersion;
         AvatarRequests.getInstance().queueMapTypes();
         ++this.pendingSaves;
      } else if(this.mapTypeVersion != newMapTypeVersion) {
         this.mapTypeVersion = newMapTypeVersion;
         AvatarRequests.getInstance().queueMapTypes();
         ++this.pendingSaves;
      }

      // Nothing was stale, so no save will arrive to report completion; it is reported here
      // instead.
      if(this.pendingSaves == 0) {
         HomeScreen.getInstance().onSaveComplete();
      }

   }

   /**
    * Stores raw image bytes under the sheet number as text, the same key that updateAvatarData
    * decodes from. It leaves pendingSaves unchanged.
    */
   public static void saveImageBytes(byte[] data, int sheet) {
      try {
         GameUtils.saveRecord(String.valueOf(sheet), data);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Layout: short count, int partVersion, then for each part a short id, a UTF name, an int
    * price, four single bytes (type, category, gender, level), a short flags value and 15 frame
    * entries of short slot, byte dx and byte dy. Example: a part named "Hat" takes 2 + 5 + 4 + 4 +
    * 2 + 60 = 77 bytes.
    */
   public final void saveAvatarParts(short count, Item[] parts) {
      // The counter drops before the write, so a write that fails still counts toward completion.
      --this.pendingSaves;
      this.partInfos = parts;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(buffer);

      try {
         out.writeShort(count);
         out.writeInt(this.partVersion);

         for(int p = 0; p < count; ++p) {
            out.writeShort(parts[p].id);
            out.writeUTF(parts[p].name);
            out.writeInt(parts[p].price);
            out.writeByte(parts[p].type);
            out.writeByte(parts[p].category);
            out.writeByte(parts[p].gender);
            out.writeByte(parts[p].level);
            out.writeShort(parts[p].flags);

            // Each part needs at least 15 entries in frameSlots, frameDx and frameDy. Values are
            // narrowed by writeShort and writeByte and read back signed, so a dx of 200 returns as
            // -56.
            for(int k = 0; k < 15; ++k) {
               out.writeShort(parts[p].frameSlots[k]);
               out.writeByte(parts[p].frameDx[k]);
               out.writeByte(parts[p].frameDy[k]);
            }
         }

         GameUtils.saveRecord(this.partStoreKey, buffer.toByteArray());
         out.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(this.pendingSaves == 0) {
         HomeScreen.getInstance().onSaveComplete();
      }

   }

   /**
    * Returns false only when the record is absent. Once a record exists it returns true, even if
    * an exception stops reading partway.
    */
   private boolean loadAvatarParts() {
      byte[] data = GameUtils.loadRecord(this.partStoreKey);
      if(data == null) {
         return false;
      } else {
         ByteArrayInputStream buffer = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(buffer);

         try {
            short count = in.readShort();
            this.partVersion = in.readInt();
            this.partInfos = new Item[count];

            for(int p = 0; p < count; ++p) {
               this.partInfos[p] = new Item();
               this.partInfos[p].id = in.readShort();
               this.partInfos[p].name = in.readUTF();
               this.partInfos[p].price = in.readInt();
               this.partInfos[p].type = in.readByte();
               this.partInfos[p].category = in.readByte();
               this.partInfos[p].gender = in.readByte();
               this.partInfos[p].level = in.readByte();
               this.partInfos[p].flags = in.readShort();
               // Frame arrays are allocated with 15 entries to match the fixed count that
               // saveAvatarParts writes.
               this.partInfos[p].frameSlots = new int[15];
               this.partInfos[p].frameDx = new int[15];
               this.partInfos[p].frameDy = new int[15];

               for(int k = 0; k < 15; ++k) {
                  this.partInfos[p].frameSlots[k] = in.readShort();
                  this.partInfos[p].frameDx[k] = in.readByte();
                  this.partInfos[p].frameDy[k] = in.readByte();
               }
            }

            in.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

         return true;
      }
   }

   /**
    * Unlike the part and slot records, this header puts the int version before the short count.
    * Each entry is a short id, a UTF name, a UTF description, an int price, a byte category and a
    * short sprite index. Example: a 4-byte name and a 10-byte description take 2 + 6 + 12 + 4 + 1
    * + 2 = 27 bytes.
    */
   public final void saveItemInfos(Vector items) {
      --this.pendingSaves;
      this.itemInfoList = null;
      this.itemInfoList = items;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(buffer);

      try {
         out.writeInt(this.itemListVersion);
         out.writeShort(items.size());

         for(int p = 0; p < items.size(); ++p) {
            ItemInfo info = (ItemInfo)items.elementAt(p);
            out.writeShort(info.itemId);
            out.writeUTF(info.name);
            out.writeUTF(info.description);
            out.writeInt(info.price);
            out.writeByte(info.category);
            out.writeShort(info.spriteIndex);
         }

         GameUtils.saveRecord(this.itemStoreKey, buffer.toByteArray());
         out.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(this.pendingSaves == 0) {
         HomeScreen.getInstance().onSaveComplete();
      }

   }

   private boolean loadItemInfos() {
      byte[] data = GameUtils.loadRecord(this.itemStoreKey);
      if(data == null) {
         return false;
      } else {
         ByteArrayInputStream buffer = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(buffer);

         try {
            // The list is emptied first, so loading into a list that already holds entries does
            // not duplicate them.
            if(this.itemInfoList != null) {
               this.itemInfoList.removeAllElements();
            }

            this.itemListVersion = in.readInt();
            short count = in.readShort();

            for(int p = 0; p < count; ++p) {
               ItemInfo info = new ItemInfo();
               info.itemId = in.readShort();
               info.name = in.readUTF();
               info.description = in.readUTF();
               info.price = in.readInt();
               info.category = in.readByte();
               info.spriteIndex = in.readShort();
               this.itemInfoList.addElement(info);
            }

            in.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

         return true;
      }
   }

   /**
    * Layout: short count, int slotVersion, then 14 bytes per frame (short id, short image index,
    * int x, int y, byte width, byte height). Example: 10 frames make 6 + 140 = 146 bytes. Width
    * and height come back as signed bytes, so sizes up to 127 round-trip.
    */
   public final void saveSpriteSlots(short count, ImageRegion[] frames) {
      --this.pendingSaves;
      this.spriteSlots = frames;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(buffer);

      try {
         out.writeShort(count);
         out.writeInt(this.slotVersion);

         for(int p = 0; p < count; ++p) {
            out.writeShort(frames[p].frameId);
            out.writeShort(frames[p].imageIndex);
            out.writeInt(frames[p].srcX);
            out.writeInt(frames[p].srcY);
            out.writeByte(frames[p].width);
            out.writeByte(frames[p].height);
         }

         GameUtils.saveRecord(this.imgStoreKey, buffer.toByteArray());
         out.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

      if(this.pendingSaves == 0) {
         HomeScreen.getInstance().onSaveComplete();
      }

   }

   /**
    * Rebuilds spriteSlots from the record under imgStoreKey and returns false only when that
    * record is absent.
    */
   private boolean loadSpriteSlots() {
      byte[] data = GameUtils.loadRecord(this.imgStoreKey);
      if(data == null) {
         return false;
      } else {
         ByteArrayInputStream buffer = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(buffer);

         try {
            short count = in.readShort();
            this.slotVersion = in.readInt();
            this.spriteSlots = new ImageRegion[count];

            for(int p = 0; p < count; ++p) {
               this.spriteSlots[p] = new ImageRegion();
               this.spriteSlots[p].frameId = in.readShort();
               this.spriteSlots[p].imageIndex = in.readShort();
               this.spriteSlots[p].srcX = in.readInt();
               this.spriteSlots[p].srcY = in.readInt();
               this.spriteSlots[p].width = in.readByte();
               this.spriteSlots[p].height = in.readByte();
            }

            in.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

         return true;
      }
   }

   /**
    * Writes the sheet header: byte count, int slot version, int part version, then one short id
    * per sheet; 3 sheets make 1 + 4 + 4 + 6 = 15 bytes. It leaves pendingSaves unchanged, and
    * sheetIds must hold at least sheetCount entries.
    */
   public final void saveAvatarData(byte sheetCount, short[] sheetIds, int slotVersion, int partVersion) {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(buffer);

      try {
         out.writeByte(sheetCount);
         out.writeInt(slotVersion);
         out.writeInt(partVersion);

         for(int p = 0; p < sheetCount; ++p) {
            out.writeShort(sheetIds[p]);
         }

         byte[] data = buffer.toByteArray();

         // A failed record write is printed here, so the stream is still closed afterwards.
         try {
            GameUtils.saveRecord(this.avatarStoreKey, data);
         } catch (Exception e) {
            e.printStackTrace();
         }

         out.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * Sets sheetCount, both versions and sheetIds from the header, and returns false only when no
    * header record exists.
    */
   private boolean loadAvatarData() {
      byte[] data = GameUtils.loadRecord(this.avatarStoreKey);
      if(data == null) {
         return false;
      } else {
         ByteArrayInputStream buffer = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(buffer);

         try {
            this.sheetCount = in.readByte();
            this.slotVersion = in.readInt();
            this.partVersion = in.readInt();
            this.sheetIds = new short[this.sheetCount];

            for(int p = 0; p < this.sheetCount; ++p) {
               this.sheetIds[p] = in.readShort();
            }

            in.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

         return true;
      }
   }

   /**
    * Stored under the fixed name MapItemType. Each entry is a short id, a UTF name, a UTF title, a
    * short sprite slot, a short agility, byte dx, byte dy, an int money, a byte shop, a byte cell
    * count and two bytes per cell (column, row).
    */
   public final void saveMapItems(Vector items) {
      --this.pendingSaves;
      // The old vector is emptied in place before the field switches to the new one, so any code
      // still holding the old vector sees it empty.
      this.mapItems.removeAllElements();
      this.mapItems = items;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(buffer);

      try {
         out.writeInt(this.mapItemVersion);
         out.writeShort(items.size());

         for(int p = 0; p < items.size(); ++p) {
            MapItemType info = (MapItemType)items.elementAt(p);
            out.writeShort(info.id);
            out.writeUTF(info.name);
            out.writeUTF(info.title);
            out.writeShort(info.spriteSlot);
            out.writeShort(info.agility);
            out.writeByte(info.dx);
            out.writeByte(info.dy);
            out.writeInt(info.money);
            out.writeByte(info.shop);
            // The cell count takes one byte and is read back signed, so lists of up to 127 cells
            // round-trip.
            out.writeByte(info.cells.size());

            for(byte k = 0; k < info.cells.size(); ++k) {
               IntPoint3 cell = (IntPoint3)info.cells.elementAt(k);
               out.writeByte(cell.column);
               out.writeByte(cell.row);
            }
         }

         byte[] data = buffer.toByteArray();

         try {
            GameUtils.saveRecord("MapItemType", data);
         } catch (Exception e) {
            e.printStackTrace();
         }

         out.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

      if(this.pendingSaves == 0) {
         HomeScreen.getInstance().onSaveComplete();
      }

   }

   /**
    * Adds the decoded entries to mapItems and returns false only when the MapItemType record is
    * absent.
    */
   private boolean loadMapItems() {
      byte[] data = GameUtils.loadRecord("MapItemType");
      if(data == null) {
         return false;
      } else {
         ByteArrayInputStream buffer = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(buffer);

         try {
            this.mapItemVersion = in.readInt();
            short count = in.readShort();

            for(int p = 0; p < count; ++p) {
               MapItemType info = new MapItemType();
               info.id = in.readShort();
               info.name = in.readUTF();
               info.title = in.readUTF();
               info.spriteSlot = in.readShort();
               info.agility = in.readShort();
               info.dx = in.readByte();
               info.dy = in.readByte();
               info.money = in.readInt();
               info.shop = in.readByte();
               byte cellCount = in.readByte();
               info.cells = new Vector();

               for(byte k = 0; k < cellCount; ++k) {
                  IntPoint3 cell = new IntPoint3();
                  cell.column = in.readByte();
                  cell.row = in.readByte();
                  info.cells.addElement(cell);
               }

               this.mapItems.addElement(info);
            }

            in.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

         return true;
      }
   }

   /**
    * Stored under MapType as an int version, a short count and 7 bytes per entry (short map id,
    * short type id, byte x, byte y, byte layer); 4 entries make 4 + 2 + 28 = 34 bytes.
    */
   public final void saveMapTypes(Vector types) {
      --this.pendingSaves;
      this.mapTypes.removeAllElements();
      this.mapTypes = types;
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(buffer);

      try {
         out.writeInt(this.mapTypeVersion);
         out.writeShort(types.size());

         for(int p = 0; p < types.size(); ++p) {
            PlacedItem item = (PlacedItem)types.elementAt(p);
            out.writeShort(item.mapId);
            out.writeShort(item.typeId);
            out.writeByte(item.posX);
            out.writeByte(item.posY);
            out.writeByte(item.layer);
         }

         byte[] data = buffer.toByteArray();

         try {
            GameUtils.saveRecord("MapType", data);
         } catch (Exception e) {
            e.printStackTrace();
         }

         out.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

      if(this.pendingSaves == 0) {
         HomeScreen.getInstance().onSaveComplete();
      }

   }

   /**
    * Adds the decoded entries to mapTypes and returns false only when no MapType record exists.
    */
   private boolean loadMapTypes() {
      byte[] data = GameUtils.loadRecord("MapType");
      if(data == null) {
         return false;
      } else {
         ByteArrayInputStream buffer = new ByteArrayInputStream(data);
         DataInputStream in = new DataInputStream(buffer);

         try {
            this.mapTypeVersion = in.readInt();
            short count = in.readShort();

            for(int p = 0; p < count; ++p) {
               PlacedItem item = new PlacedItem();
               item.mapId = in.readShort();
               item.typeId = in.readShort();
               item.posX = in.readByte();
               item.posY = in.readByte();
               item.layer = in.readByte();
               this.mapTypes.addElement(item);
            }

            in.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

         return true;
      }
   }

   /**
    * Scans mapItems in order and returns the first entry whose id matches, or null when none does,
    * including before any map items are loaded.
    */
   public final MapItemType findMapItem(int id) {
      for(int p = 0; p < this.mapItems.size(); ++p) {
         MapItemType info = (MapItemType)this.mapItems.elementAt(p);
         if(info.id == id) {
            return info;
         }
      }

      return null;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ts");
   }

   public static void staticSuperCleaningRoutine() {}
}

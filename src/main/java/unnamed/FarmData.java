package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;

/**
 * Farm art and tree data sent by the server (Main.game.farmData), kept in record stores between runs
 * like AvatarStore does for avatar parts. PacketHandler3 compares the cached versions with the
 * server's, asks for what is stale and counts the requests in pending; each reply lowers it, and
 * at zero the versions are saved and the farm inventory is asked for.
 */
public final class FarmData {
   /** Requests still unanswered. */
   public int pending;
   /** Farm image sheets, cached as records "farm" + index. */
   public Image[] images;
   public int imageCount;
   public short[] imageVersions;
   public int masterVersion = -1;
   public int farmVersion = -1;
   /** Source rectangles in images (packet 55), indexed by FarmSprite.frameIndices. */
   public ImageRegion[] frames;
   /** Tree types (packet 56) by tree id; frame 7 is the icon. */
   public FarmSprite[] trees;
   /** Seed shop list: itemId and price (packet 56). */
   public ItemInfo[] prices;

   private String infoKey = "farmInfo";
   private String framesKey = "farmFrames";
   private String treesKey = "farmTrees";

   /**
    * Loads the image count and versions; true only when every cached image record is there too.
    */
   public final boolean hasCachedImages() {
      byte[] data = GameUtils.loadRecord(this.infoKey);
      if (data == null) {
         return false;
      }
      try {
         DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
         int count = in.readByte();
         short[] versions = new short[count];
         for (int i = 0; i < count; i++) {
            versions[i] = in.readShort();
         }
         in.close();
         for (int i = 0; i < count; i++) {
            if (GameUtils.loadRecord("farm" + i) == null) {
               return false;
            }
         }
         this.imageCount = count;
         this.imageVersions = versions;
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /** Loads the cached sprite frames and their version. */
   public final boolean hasMasterData() {
      byte[] data = GameUtils.loadRecord(this.framesKey);
      if (data == null) {
         return false;
      }
      try {
         DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
         int version = in.readInt();
         ImageRegion[] list = new ImageRegion[in.readShort()];
         for (int i = 0; i < list.length; i++) {
            list[i] = new ImageRegion();
            list[i].frameId = in.readShort();
            list[i].imageIndex = in.readShort();
            list[i].srcX = in.readShort();
            list[i].srcY = in.readShort();
            list[i].width = in.readShort();
            list[i].height = in.readShort();
         }
         in.close();
         this.masterVersion = version;
         this.frames = list;
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /** Loads the cached tree types and seed prices and their version. */
   public final boolean hasFarmData() {
      byte[] data = GameUtils.loadRecord(this.treesKey);
      if (data == null) {
         return false;
      }
      try {
         DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
         int version = in.readInt();
         FarmSprite[] trees = new FarmSprite[in.readShort()];
         for (int i = 0; i < trees.length; i++) {
            trees[i] = new FarmSprite();
            trees[i].id = in.readShort();
            trees[i].name = in.readUTF();
            trees[i].label = trees[i].name.toLowerCase();
            trees[i].extra[0] = in.readByte();
            trees[i].extra[1] = in.readByte();
            trees[i].x = in.readShort();
            trees[i].y = in.readShort();
            trees[i].width = in.readShort();
            trees[i].height = in.readShort();
            trees[i].flags = in.readShort();
            for (int j = 0; j < trees[i].frameIndices.length; j++) {
               trees[i].frameIndices[j] = in.readShort();
            }
         }
         ItemInfo[] list = new ItemInfo[in.readShort()];
         for (int i = 0; i < list.length; i++) {
            list[i] = new ItemInfo();
            list[i].itemId = in.readShort();
            list[i].price = in.readInt();
         }
         in.close();
         this.farmVersion = version;
         this.trees = byId(trees);
         this.prices = list;
         nameItems(list);
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * One image sheet (packet 54) and its version; the bytes are a PNG.
    */
   public final void setImageSheet(short index, short version, byte[] png) {
      this.pending--;
      try {
         if (index >= 0 && index < this.images.length) {
            this.images[index] = Image.createImage(png, 0, png.length);
         }
         GameUtils.saveRecord("farm" + index, png);
      } catch (Exception e) {
         e.printStackTrace();
      }
      if (this.imageVersions != null && index >= 0 && index < this.imageVersions.length) {
         this.imageVersions[index] = version;
      }
      if (index >= this.imageCount) {
         this.imageCount = index + 1;
      }
      checkDone();
   }

   /** The sprite frames (packet 55). */
   public final void setFrames(int size, ImageRegion[] list) {
      this.pending--;
      this.frames = list;
      try {
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(buffer);
         out.writeInt(this.masterVersion);
         out.writeShort(size);
         for (int i = 0; i < size; i++) {
            out.writeShort(list[i].frameId);
            out.writeShort(list[i].imageIndex);
            out.writeShort(list[i].srcX);
            out.writeShort(list[i].srcY);
            out.writeShort(list[i].width);
            out.writeShort(list[i].height);
         }
         GameUtils.saveRecord(this.framesKey, buffer.toByteArray());
         out.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
      checkDone();
   }

   /** The tree types and the seed price list (packet 56). */
   public final void setTreeInfo(int size, FarmSprite[] trees, ItemInfo[] list) {
      this.pending--;
      this.trees = byId(trees);
      this.prices = list;
      nameItems(list);
      try {
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(buffer);
         out.writeInt(this.farmVersion);
         out.writeShort(size);
         for (int i = 0; i < size; i++) {
            out.writeShort(trees[i].id);
            out.writeUTF(trees[i].name);
            out.writeByte(trees[i].extra[0]);
            out.writeByte(trees[i].extra[1]);
            out.writeShort(trees[i].x);
            out.writeShort(trees[i].y);
            out.writeShort(trees[i].width);
            out.writeShort(trees[i].height);
            out.writeShort(trees[i].flags);
            for (int j = 0; j < trees[i].frameIndices.length; j++) {
               out.writeShort(trees[i].frameIndices[j]);
            }
         }
         out.writeShort(list.length);
         for (int i = 0; i < list.length; i++) {
            out.writeShort(list[i].itemId);
            out.writeInt(list[i].price);
         }
         GameUtils.saveRecord(this.treesKey, buffer.toByteArray());
         out.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
      checkDone();
   }

   /** The tree type with that id, or null. */
   public final FarmSprite tree(int id) {
      return this.trees != null && id >= 0 && id < this.trees.length ? this.trees[id] : null;
   }

   /** Gives an item the name of its tree type. */
   public final void nameItem(ItemInfo item) {
      FarmSprite tree = tree(item.itemId);
      if (tree != null) {
         item.name = tree.name;
      }
   }

   private void nameItems(ItemInfo[] list) {
      for (int i = 0; i < list.length; i++) {
         nameItem(list[i]);
      }
   }

   /** Places each tree type at its id, so ids index the array. */
   private static FarmSprite[] byId(FarmSprite[] trees) {
      int max = -1;
      for (int i = 0; i < trees.length; i++) {
         if (trees[i].id > max) {
            max = trees[i].id;
         }
      }
      FarmSprite[] result = new FarmSprite[max + 1];
      for (int i = 0; i < trees.length; i++) {
         if (trees[i].id >= 0) {
            result[trees[i].id] = trees[i];
         }
      }
      return result;
   }

   /** All answers are in: the versions are saved and the farm inventory is asked for. */
   private void checkDone() {
      if (this.pending != 0) {
         return;
      }
      try {
         ByteArrayOutputStream buffer = new ByteArrayOutputStream();
         DataOutputStream out = new DataOutputStream(buffer);
         int count = this.imageVersions == null ? 0 : Math.min(this.imageCount, this.imageVersions.length);
         out.writeByte(count);
         for (int i = 0; i < count; i++) {
            out.writeShort(this.imageVersions[i]);
         }
         GameUtils.saveRecord(this.infoKey, buffer.toByteArray());
         out.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
      FarmPacketSender.getInstance().requestInventory();
   }
}

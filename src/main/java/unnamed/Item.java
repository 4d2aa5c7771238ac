package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A catalogue item (avatar part: trousers, shirt, face, eyes, hair, accessory, gift) from the
 * server's part list, kept in AvatarStore.partInfos in id order.
 */
public final class Item {
   public short id;
   public String name;
   public int price;
   /** Body slot: 10 trousers, 20 shirt, 30 face, 40 eyes, 50 hair; other values are extras. */
   public byte type;
   /** Shop group: 1 clothes shop, 2 salon, 3 the third shop. */
   public byte category;
   /** 0 for both, otherwise the wearer's gender. */
   public byte gender;
   /** Level needed to buy it. */
   public byte level;
   public short flags;
   /**
    * One entry per animation frame (15): the AvatarStore.spriteSlots index of the frame's image
    * (-1 for none), and the x and y offsets of that image from the wearer's feet.
    */
   public int[] frameSlots;
   public int[] frameDx;
   public int[] frameDy;

   public Item() {
   }

   /**
    * Draws the image of one frame with its top left corner at x, y (no offset applied; frame 0
    * is the icon used in lists).
    */
   public final void draw(Graphics g, int x, int y, int frame) {
      AvatarStore store = Main.game.avatarStore;
      if (store == null || store.spriteSlots == null || store.sheetImages == null || this.frameSlots == null
            || frame < 0 || frame >= this.frameSlots.length) {
         return;
      }
      int slot = this.frameSlots[frame];
      if (slot < 0 || slot >= store.spriteSlots.length || store.spriteSlots[slot] == null) {
         return;
      }
      ImageRegion sprite = store.spriteSlots[slot];
      if (sprite.imageIndex < 0 || sprite.imageIndex >= store.sheetImages.length) {
         return;
      }
      Image image = store.sheetImages[sprite.imageIndex];
      if (image == null || sprite.srcX + sprite.width > image.getWidth() || sprite.srcY + sprite.height > image.getHeight()) {
         return;
      }
      sprite.draw(g, x, y, Graphics.TOP | Graphics.LEFT);
   }
}

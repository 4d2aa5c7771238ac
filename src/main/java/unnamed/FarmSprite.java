/*
 * Data for one farm sprite, which draws any of its eight frames by looking each one up in the
 * frame and image tables of Main.game.farmData.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FarmSprite {
   public String name;
   public short id;
   /**
    * Each slot holds an index into Main.game.farmData.frames. The array has 8 entries, so
    * drawFrame accepts frame 0 to 7 only.
    */
   public short[] frameIndices = new short[8];
   public byte[] extra = new byte[2];
   public short x;
   public short y;
   public short width;
   public short height;
   public short flags;
   public String label;

   static {
      CalraRel.classLoaded("rv");
   }

   /**
    * Resolves frame through frameIndices to a frame record. The record's imageIndex selects the
    * source image, and its srcX, srcY, width and height cut the region, which is drawn
    * untransformed at x, y with the given anchor.
    */
   public final void drawFrame(Graphics g, int frame, int x, int y, int anchor) {
      g.drawRegion(Main.game.farmData.images[Main.game.farmData.frames[this.frameIndices[frame]].imageIndex], Main.game.farmData.frames[this.frameIndices[frame]].srcX, Main.game.farmData.frames[this.frameIndices[frame]].srcY, Main.game.farmData.frames[this.frameIndices[frame]].width, Main.game.farmData.frames[this.frameIndices[frame]].height, 0, x, y, anchor);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rv");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

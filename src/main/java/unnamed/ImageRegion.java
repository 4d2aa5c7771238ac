/*
 * Describes a rectangle of one AvatarStore sheet image. draw copies it unrotated (transform 0) to
 * x, y with the anchor. imageIndex must index sheetImages, since draw checks nothing; Item.draw
 * does those checks first.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ImageRegion {
   public int frameId;
   public int imageIndex;
   public int srcX;
   public int srcY;
   public int width;
   public int height;

   static {
      CalraRel.classLoaded("to");
   }

   public final void draw(Graphics graphics, int x, int y, int anchor) {
      graphics.drawRegion(Main.game.avatarStore.sheetImages[this.imageIndex], this.srcX, this.srcY, this.width, this.height, 0, x, y, anchor);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("to");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

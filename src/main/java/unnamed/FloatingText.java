/*
 * Holds a text that moves vertically by a fixed step on each update and removes itself from
 * Main.game.floatingTexts when its lifetime ends; draw renders it with the medium text renderer.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FloatingText {
   private String text;
   private int x;
   private int y;
   private int age;
   private int speed;

   static {
      CalraRel.classLoaded("tl");
   }

   public FloatingText(int x, int y, String text, int speed) {
      this.speed = speed;
      this.x = x;
      this.y = y;
      this.text = text;
      this.age = 0;
   }

   /**
    * age passes 30 on the 31st call, which removes the text, and y still moves on that call. A
    * negative speed makes the text rise.
    */
   public final void update() {
      ++this.age;
      if(this.age > 30) {
         Main.game.floatingTexts.removeElement(this);
      }

      this.y += this.speed;
   }

   public final void draw(Graphics graphics) {
      TextRenderer.medium.draw(graphics, this.text, this.x, this.y, 2);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tl");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One falling flower of the flower rain (FlowerEffect), in map coordinates.
 */
final class FlowerParticle {
   private int x;
   private int y;
   private final int speed;
   private int sway;

   FlowerParticle(int x, int y, int speed) {
      this.x = x;
      this.y = y;
      this.speed = speed;
      this.sway = y & 31;
   }

   /**
    * Falls and sways; while more rounds are left it starts again above the view.
    */
   final void update() {
      this.y += this.speed;
      ++this.sway;
      this.x += (this.sway / 8) % 2 == 0 ? 1 : -1;
      if (this.y > Camera.offsetY + Main.game.screenHeight + 10 && WorldMap.spawnCount > 1) {
         this.y = Camera.offsetY - 10 - Main.game.world.random.nextInt(40);
         this.x = Camera.offsetX + Main.game.world.random.nextInt(Main.game.screenWidth);
      }
   }

   final void draw(Graphics g) {
      if (FlowerEffect.image != null) {
         g.drawImage(FlowerEffect.image, this.x, this.y, Graphics.TOP | Graphics.LEFT);
      } else {
         g.setColor(0xFF6F91);
         g.fillArc(this.x, this.y, 5, 5, 0, 360);
      }
   }
}

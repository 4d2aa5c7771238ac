/*
 * Drives two effects. The first is a shared static list of FlowerParticle objects, switched on by
 * start and off by stop and gated by WorldMap.spawnCount. The second is per-instance drops, small
 * coloured dots that wander and reappear above the camera view. initDrops must run before update
 * or drawDrops do anything for drops, since both skip while the drops list is empty. update moves
 * both effects, and drawParticles and drawDrops render them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FlowerEffect {
   public static FlowerEffect instance;
   public static Image image;
   public static Vector particles;
   public Vector drops = new Vector();
   /**
    * Number of drops. The loops index drops, dropDirections and the layer-driven colours by it, so
    * drops must hold at least this many entries.
    */
   private int dropCount = 10;
   /**
    * Horizontal sign for each drop, either -1 or 1.
    */
   private int[] dropDirections;
   /**
    * Twenty angle values, 0, 18, ..., 342, fed to GameUtils.cos and sin.
    */
   private int[] dropOffsets;
   /**
    * Three colours, chosen by drop.layer / 7.
    */
   private int[] dropColors = new int[]{12647938, 10207020, 7636542};

   static {
      CalraRel.classLoaded("tm");
      particles = new Vector();
   }

   public static FlowerEffect getInstance() {
      if(instance == null) {
         instance = new FlowerEffect();
      }

      return instance;
   }

   /**
    * Does nothing while spawnCount is non-zero, so repeat calls keep the current particles.
    * spawnCount is set to 2 even on world 12, which gets no particles.
    */
   public static void start(int x, int y) {
      if(WorldMap.spawnCount != 0) {
         return;
      }

      if(image == null) {
         image = GameUtils.loadImage("/map/effect/flowerDown.png");
      }

      WorldMap.spawnCount = 2;
      particles.removeAllElements();
      if(Main.game.world.id == 12) {
         return;
      } else {
         for(int i = 0; i < 100; ++i) {
            // Adds 100 particles over a region twice the screen size. x runs from Camera.offsetX -
            // centerX across 2 × screenWidth, y runs from offsetY + screenHeight upward by up to 2
            // × screenHeight, and the third argument is 1 or 2.
            particles.addElement(new FlowerParticle(Camera.offsetX - Main.game.centerX + Main.game.world.random.nextInt(Main.game.screenWidth << 1), Camera.offsetY + Main.game.screenHeight - Main.game.world.random.nextInt(Main.game.screenHeight << 1), Main.game.world.random.nextInt(2) + 1));
         }

      }
   }

   /**
    * Places each drop at a random point in the view with layer i × 2 (0, 2, ..., 18), so their
    * colour cycles start staggered, and gives it a random direction of -1 or 1.
    */
   public final void initDrops() {
      this.dropDirections = new int[this.dropCount];

      for(int i = 0; i < this.dropCount; ++i) {
         int dropX = Camera.offsetX + Main.game.world.random.nextInt(Main.game.screenWidth);
         int dropY = Camera.offsetY + Main.game.world.random.nextInt(Main.game.screenHeight);
         IntPoint3 drop = new IntPoint3(dropX, dropY, i << 1);
         this.drops.addElement(drop);
         this.dropDirections[i] = Main.game.world.random.nextInt(2);
         if(this.dropDirections[i] == 0) {
            this.dropDirections[i] = -1;
         }
      }

      // The angle table is built once and reused on later calls.
      if(this.dropOffsets == null) {
         this.dropOffsets = new int[20];
      }

      for(int i = 0; i < this.dropOffsets.length; ++i) {
         this.dropOffsets[i] = i * 18;
      }

   }

   /**
    * Setting spawnCount to zero lets the next start run again.
    */
   public static void stop() {
      WorldMap.spawnCount = 0;
      particles.removeAllElements();
   }

   public final void update() {
      if(this.drops.size() > 0) {
         for(int i = 0; i < this.dropCount; ++i) {
            IntPoint3 drop = (IntPoint3)this.drops.elementAt(i);
            // Each step picks a random angle from the table for x and another for y. The cos and
            // sin results are scaled down by a right shift of 10, and for x the drop's direction
            // sets the sign.
            drop.column += this.dropDirections[i] * (GameUtils.cos(GameUtils.normalizeAngle(this.dropOffsets[Main.game.world.random.nextInt(20)])) >> 10);
            // Unary minus binds tighter than >>, so sin is negated before the shift.
            drop.row += -GameUtils.sin(GameUtils.normalizeAngle(this.dropOffsets[Main.game.world.random.nextInt(20)])) >> 10;
            // respawn a drop that left the visible area
            if(drop.column < Camera.offsetX - 20 || drop.column > Camera.offsetX + Main.game.screenWidth + 20 || drop.row < Camera.offsetY - 10 || drop.row > Camera.offsetY + Main.game.screenHeight + 10) {
               // A drop leaves the view once it is more than 20 pixels beyond either side or 10
               // above or below. It respawns at a random column with row between offsetY - 19 and
               // offsetY, and gets a new direction.
               drop.column = Camera.offsetX + Main.game.world.random.nextInt(Main.game.screenWidth);
               drop.row = Camera.offsetY - Main.game.world.random.nextInt(20);
               this.dropDirections[i] = Main.game.world.random.nextInt(2);
               if(this.dropDirections[i] == 0) {
                  this.dropDirections[i] = -1;
               }
            }
         }
      }

      // Particles only move while spawnCount is above zero, matching the check in drawParticles.
      if(WorldMap.spawnCount > 0) {
         for(int i = 0; i < particles.size(); ++i) {
            ((FlowerParticle)particles.elementAt(i)).update();
         }

      }
   }

   public static void drawParticles(Graphics graphics) {
      if(WorldMap.spawnCount <= 0) {
         return;
      } else {
         for(int i = 0; i < particles.size(); ++i) {
            ((FlowerParticle)particles.elementAt(i)).draw(graphics);
         }

      }
   }

   public final void drawDrops(Graphics graphics) {
      if(this.drops.size() > 0) {
         for(int i = 0; i < this.dropCount; ++i) {
            IntPoint3 drop = (IntPoint3)this.drops.elementAt(i);
            // layer counts 0 to 20 and wraps, so layer / 7 is 0 for 0–6, 1 for 7–13 and 2 for
            // 14–20, always a valid index into the three colours.
            ++drop.layer;
            if(drop.layer > 20) {
               drop.layer = 0;
            }

            graphics.setColor(this.dropColors[drop.layer / 7]);
            // Each drop is a 2 by 1 pixel rectangle.
            graphics.fillRect(drop.column, drop.row, 2, 1);
         }

      }
   }

   /**
    * Re-creates the particle list, which staticSuperCleaningRoutine sets to null.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tm");
      particles = new Vector();
   }

   /**
    * Clears all static state; the next start loads the image again because it is null.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
      image = null;
      particles = null;
   }
}

package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The park bus (scene 9): it brings the player in from the right to the stop, and takes the
 * player away home when called (ParkScreen.requestBus). The local player's pendingAction is -4
 * while inside it and -5 while walking to the stop to meet it.
 */
public final class BusStop {
   public static boolean busRunning;
   /** x of the bus stop on the bus map. */
   public static int[] positions = new int[] { 240 };
   /** Set when a bus left with the player and the home screen was asked for; a handler switch clears it. */
   public static boolean active;

   private static final int SPEED = 6;
   private static final int ARRIVING = 1;
   private static final int STOPPED = 2;
   private static final int LEAVING = 3;

   public int busX;
   public int busY;
   private int phase;
   private int timer;
   private boolean carrying;

   public BusStop() {
   }

   /**
    * Starts a bus at x, y, driving left to the stop.
    */
   public final void arriveFrom(int x, int y) {
      this.busX = x;
      this.busY = y;
      this.phase = ARRIVING;
      this.carrying = false;
      busRunning = true;
   }

   public final void update() {
      if (!busRunning) {
         return;
      }
      Avatar me = Main.session.player;
      if (Main.game.world.state != 9) {
         busRunning = false;
         Camera.paused = false;
         if (me.pendingAction <= -4) {
            me.pendingAction = 0;
         }
         return;
      }
      int stop = positions[0];
      switch (this.phase) {
      case ARRIVING:
         this.busX -= SPEED;
         if (me.pendingAction == -5) {
            me.destX = stop;
            me.destY = this.busY;
         }
         if (this.busX <= stop) {
            this.busX = stop;
            this.phase = STOPPED;
            this.timer = 40;
            if (me.pendingAction == -4) {
               // the passenger gets off at the stop
               me.pendingAction = 0;
               me.x = stop;
               me.y = this.busY;
               me.syncPosition();
               Camera.paused = false;
            }
         }
         break;
      case STOPPED:
         --this.timer;
         if (me.pendingAction == -5 && me.x == stop && me.y == this.busY) {
            me.pendingAction = -4;
            this.carrying = true;
         }
         if (this.timer <= 0 && (me.pendingAction != -5 || this.timer < -200)) {
            if (me.pendingAction == -5) {
               me.pendingAction = 0;
               Camera.paused = false;
            }
            this.phase = LEAVING;
         }
         break;
      case LEAVING:
         this.busX -= SPEED;
         if (this.busX < -150) {
            busRunning = false;
            this.phase = 0;
            if (this.carrying) {
               this.carrying = false;
               active = true;
               new BackToHomeAction(Main.game.park).run();
            }
         }
         break;
      default:
      }
      if (me.pendingAction == -4) {
         me.x = this.busX;
         me.y = this.busY;
         me.destX = me.x;
         me.destY = me.y;
      }
   }

   /**
    * Draws the stop and the bus, in map coordinates.
    */
   public final void paint(Graphics g) {
      if (Main.game.world.state != 9) {
         return;
      }
      int stop = positions[0];
      int ground = WorldMap.mapHeight * WorldMap.tileSize - 33;
      g.setColor(0x555555);
      g.fillRect(stop + 30, ground - 44, 3, 44);
      g.setColor(0x2E6FD8);
      g.fillRect(stop + 22, ground - 50, 20, 12);
      g.setColor(0xFFFFFF);
      g.drawString("BUS", stop + 32, ground - 51, Graphics.TOP | Graphics.HCENTER);
      if (!busRunning) {
         return;
      }
      int left = this.busX - 45;
      int top = this.busY - 42;
      g.setColor(0xF2B705);
      g.fillRect(left, top, 90, 36);
      g.setColor(0x9FD8F5);
      for (int i = 0; i < 4; ++i) {
         g.fillRect(left + 6 + i * 21, top + 5, 16, 12);
      }
      g.setColor(0x222222);
      g.drawRect(left, top, 90, 36);
      g.fillArc(left + 10, top + 30, 14, 14, 0, 360);
      g.fillArc(left + 64, top + 30, 14, 14, 0, 360);
   }
}

/*
 * Lazily created singleton screen, built on GameRoom, for a table waiting to start. It paints the
 * world and seats, and each frame updateLogic decides which command fills the right soft key and
 * blinks its label. The owner gets a start command, and tryStartGame sends the start request only
 * when every other seat is filled and ready and the player can cover the bet. Other players get a
 * ready command. staticSuperCleaningRoutine drops the singleton, so the next getInstance builds a
 * new one.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ReadyScreen extends GameRoom {
   private static ReadyScreen instance;
   private int shakeTimer;
   private int cooldown = 0;

   static {
      CalraRel.classLoaded("sg");
   }

   public static ReadyScreen getInstance() {
      return instance == null ? (instance = new ReadyScreen()) : instance;
   }

   /**
    * Works on a copy of each seat's avatar, so the real one is never moved. During a gomoku game
    * the copy is pinned to screen centre: at y 30 for others, or 40 px above the bottom for the
    * local player. The bubble goes to the first seat whose id matches playerId. If no seat
    * matches, nothing is shown.
    */
   public final void showChatBubble(int playerId, String text) {
      for(int i = 0; i < this.players.size(); ++i) {
         Avatar copy = new Avatar();
         Avatar source;
         copy.x = (source = (Avatar)this.players.elementAt(i)).x;
         copy.y = source.y;
         copy.id = source.id;
         copy.name = source.name;
         if (GomokuBoard.getInstance().playing) {
            copy.x += Camera.offsetX;
            copy.y += Camera.offsetY;
            int seatIndex;
            if ((seatIndex = Avatar.indexOfPlayer(this.players, playerId)) == -1) {
               return;
            }

            copy.x = Main.game.centerX + Camera.offsetX;
            if (copy.id != Main.session.player.id) {
               copy.y = 30;
            } else {
               copy.y = Main.game.screenHeight - 40;
            }
         }

         if (copy.id == playerId) {
            Main.game.park.chatBubble.show(50, text, copy);
            break;
         }
      }

   }

   protected final void tryStartGame() {
      for(int i = 0; i < this.players.size(); ++i) {
         Avatar player;
         // An empty seat (id -1) or another player who is not ready stops the start. The local
         // player's own ready flag is not checked.
         if ((player = (Avatar)this.players.elementAt(i)).id != Main.session.player.id && !player.ready || player.id == -1) {
            return;
         }
      }

      if (this.bet > Main.session.player.getMoney()) {
         Main.game.showAlert("Bạn không thể bắt đầu do không đủ tiền cược.", false);
         return;
      }

      Main.game.showLoading("Đang bắt đầu");
      NetworkSender.getInstance().sendStartGame(this.roomId, this.tableId);
   }

   public final void paint(Graphics g) {
      g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
      Main.game.world.paint(g);
      this.paintInfo(g);
      this.paintPlayers(g);
      // Translation and clip are reset to the full screen, so the base class paints its overlays
      // in plain screen coordinates.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
      super.paint(g);
   }

   public final void handleKeys() {
      super.handleKeys();
   }

   public final void onShow() {
      super.onShow();
   }

   public final void updateLogic() {
      super.updateLogic();
      if (this.cooldown > 0) {
         --this.cooldown;
      }

      if (this.shakeTimer != 0) {
         // Halves the timer toward zero each frame. For example, 10 becomes 5, then 2, 1 and 0. A
         // negative value steps -3 to -2 to -1.
         this.shakeTimer += -this.shakeTimer >> 1;
      }

      // -1 is a fixed point of the halving step (1 >> 1 is 0), so it is cleared here by hand.
      if (this.shakeTimer == -1) {
         this.shakeTimer = 0;
      }

      Avatar player;
      if (this.ownerId == Main.session.player.id) {
         super.rightItem = super.startCommand;
         super.startCommand.label = "Bắt đầu";
         int allReady = 1;

         // Only the first two seats are checked, so players must hold at least two entries.
         for(int i = 0; i < 2; ++i) {
            if ((player = (Avatar)this.players.elementAt(i)).id == -1) {
               allReady = 0;
            } else if (player.id != Main.session.player.id && !player.ready) {
               allReady = 0;
            }
         }

         // blink the start label once every player is ready
         if (allReady != 0 && Main.game.frameCount % 10 > 5) {
            // frameCount % 10 > 5 is true on frames 6 to 9, so the marked label shows on 4 of
            // every 10 frames.
            super.startCommand.label = "#Bắt đầu$";
         }
      } else {
         super.rightItem = super.readyCommand;
         super.readyCommand.label = "Sẵn sàng";

         for(int i = 0; i < 2; ++i) {
            if ((player = (Avatar)this.players.elementAt(i)).id == Main.session.player.id) {
               if (!player.ready) {
                  if (Main.game.frameCount % 10 > 5) {
                     super.readyCommand.label = "#Sẵn sàng$";
                  }
               } else {
                  super.readyCommand.label = "Không s.sàng";
                  // While a countdown runs, a ready player has no right command at all.
                  if (this.countdown > 0) {
                     super.rightItem = null;
                  }
               }
            }
         }
      }

      // Cleared every frame, so this screen never offers a fire command while waiting.
      super.fireItem = null;
   }

   public static void showNotice(String text) {
      Bubble bubble;
      (bubble = new Bubble()).setText(text);
      // Each call builds a new Bubble, so notices are not reused or queued here.
      bubble.show(30, -1);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("sg");
   }

   public static void staticSuperCleaningRoutine() {
      instance = null;
   }
}

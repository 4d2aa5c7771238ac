package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that sends a friend request to the player given at construction.
 */
final class RoomJoinAction implements Action {
   private final Player2 player;

   static {
      CalraRel.classLoaded("ru");
   }

   RoomJoinAction(GameRoom screen, Player2 player) {
      this.player = player;
   }

   public final void run() {
      Main.game.park.sendFriendRequest(this.player);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ru");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

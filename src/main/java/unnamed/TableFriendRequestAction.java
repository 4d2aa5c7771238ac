package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that sends a friend request to the player given at construction.
 */
final class TableFriendRequestAction implements Action {
   private final Avatar player;

   static {
      CalraRel.classLoaded("ru");
   }

   TableFriendRequestAction(GameRoom screen, Avatar player) {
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

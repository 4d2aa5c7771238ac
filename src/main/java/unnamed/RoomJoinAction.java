package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that joins the room given at construction through the game view.
 */
final class RoomJoinAction implements Action {
   private final Player2 room;

   static {
      CalraRel.classLoaded("ru");
   }

   RoomJoinAction(GameRoom screen, Player2 room) {
      this.room = room;
   }

   public final void run() {
      Main.game.park.sendFriendRequest(this.room);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ru");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that requests the given player's seat at this screen's table, identified by gameId
 * and gameIndex.
 */
final class TableJoinAction implements Action {
   private GameRoom screen;
   private final Player2 seat;

   static {
      CalraRel.classLoaded("rw");
   }

   TableJoinAction(GameRoom screen, Player2 seat) {
      this.screen = screen;
      this.seat = seat;
   }

   public final void run() {
      NetworkSender.getInstance().sendTargetAmount(this.screen.gameId, this.screen.gameIndex, this.seat.id);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rw");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

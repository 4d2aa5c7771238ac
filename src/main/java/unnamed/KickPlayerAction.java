package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that kicks the given player from this screen's table, identified by gameId and
 * gameIndex.
 */
final class KickPlayerAction implements Action {
   private GameRoom screen;
   private final Avatar player;

   static {
      CalraRel.classLoaded("rw");
   }

   KickPlayerAction(GameRoom screen, Avatar player) {
      this.screen = screen;
      this.player = player;
   }

   public final void run() {
      NetworkSender.getInstance().sendKick(this.screen.roomId, this.screen.tableId, this.player.id);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rw");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

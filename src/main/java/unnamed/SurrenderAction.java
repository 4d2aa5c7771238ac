/*
 * Action that asks for a surrender on the GameRoom's room and table, and counts each request in
 * Main.game.forfeitCount.
 */
package unnamed;

import calrarel.CalraRel;

final class SurrenderAction implements Action {
   private GameRoom screen;

   static {
      CalraRel.classLoaded("sb");
   }

   SurrenderAction(GameRoom screen) {
      this.screen = screen;
   }

   public final void run() {
      // If the count starts at 0, requests go through while it is 0 to 5. That allows six
      // surrenders before the alert blocks any more.
      if (Main.game.forfeitCount > 5) {
         Main.game.showAlert("Bạn không thể xin thua vì đã bỏ cuộc quá nhiều", false);
      } else {
         ++Main.game.forfeitCount;
         PacketSender.getInstance().sendSurrender(this.screen.roomId, this.screen.tableId);
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("sb");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

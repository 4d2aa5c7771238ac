/*
 * Action that, when run, sends a draw offer for the room and table of the GameRoom it was built
 * with, through the PacketSender singleton.
 */
package unnamed;

import calrarel.CalraRel;

final class DrawOfferAction implements Action {
   private GameRoom screen;

   static {
      CalraRel.classLoaded("sd");
   }

   DrawOfferAction(GameRoom screen) {
      this.screen = screen;
   }

   public final void run() {
      PacketSender.getInstance().sendDrawOffer(this.screen.roomId, this.screen.tableId);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("sd");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

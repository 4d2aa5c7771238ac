/*
 * Leaves the current table in the middle of a game, unless the player has already forfeited too
 * often: it keeps the player's money from the table, counts a forfeit, ends the game and asks the
 * server to leave. It then requests the room's table list and shows the table selection with a
 * loading message.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveMidGameAction implements Action {
   private GameRoom screen;

   static {
      CalraRel.classLoaded("sf");
   }

   LeaveMidGameAction(GameRoom screen) {
      this.screen = screen;
   }

   public final void run() {
      // The count is checked before it is raised, so leaving works while it is 0 to 5; the leave
      // at 5 makes it 6 and blocks the next one.
      if (Main.game.forfeitCount > 5) {
         Main.game.showAlert("Bạn không thể thoát ngang vì đã bỏ cuộc quá nhiều", false);
      } else {
         Avatar self;
         // The money is copied from this player's seat while the player list still holds it,
         // before endGame runs.
         if ((self = Avatar.findById(this.screen.players, Main.session.player.id)) != null) {
            Main.session.player.setMoney(self.getMoney());
         }

         ++Main.game.forfeitCount;
         this.screen.endGame("");
         NetworkSender.getInstance().sendLeaveTable(this.screen.roomId, this.screen.tableId);
         BoardRequests.getInstance().requestTables(this.screen.roomId);
         TableSelectScene.getInstance().slideIn();
         Main.game.showLoading("Lấy danh sách bàn..");
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("sf");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

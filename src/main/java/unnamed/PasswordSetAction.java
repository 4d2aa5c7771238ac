/*
 * Action that sends the text in the game's input dialog as the password for the GameRoom's room
 * and table. It then tells the user that nobody can join the table without that password.
 */
package unnamed;

import calrarel.CalraRel;

final class PasswordSetAction implements Action {
   private GameRoom screen;

   static {
      CalraRel.classLoaded("ry");
   }

   PasswordSetAction(GameRoom screen) {
      this.screen = screen;
   }

   public final void run() {
      NetworkSender.getInstance().sendTablePassword(this.screen.roomId, this.screen.tableId, Main.game.inputDialog.textField.getText());
      Main.game.showMessage("Đã đặt mật khẩu cho bàn chơi. Không ai vào được nếu không biết mật khẩu");
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ry");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

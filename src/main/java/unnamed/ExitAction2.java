package unnamed;

import calrarel.CalraRel;

/**
 * "Đóng" on the table password dialog: closes the dialog. The screen argument is not kept.
 */
final class ExitAction2 implements Action {
   static {
      CalraRel.classLoaded("rx");
   }

   ExitAction2(GameRoom screen) {
   }

   public final void run() {
      Main.game.closeDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rx");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

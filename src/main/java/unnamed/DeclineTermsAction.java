/*
 * Takes a login screen without keeping it; running it only closes the current dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class DeclineTermsAction implements Action {

   static {
      // Registers the class tag on load.
      CalraRel.classLoaded("tt");
   }

   DeclineTermsAction(LoginScreen screen) {}

   public final void run() {
      Main.game.closeDialog();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tt");
   }

   public static void staticSuperCleaningRoutine() {}
}

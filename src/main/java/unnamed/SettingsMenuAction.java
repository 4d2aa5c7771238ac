/*
 * Action that builds the table settings list (bet, optional player count, password) and opens it
 * as a vertical list in the game's shared SelectionMenu. Each entry's sub-action is given this
 * object, whose screen field holds the GameRoom.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class SettingsMenuAction implements Action {
   final GameRoom screen;

   static {
      CalraRel.classLoaded("se");
   }

   SettingsMenuAction(GameRoom screen) {
      this.screen = screen;
   }

   public final void run() {
      Vector items = new Vector();
      MenuItem betItem = new MenuItem("Đặt tiền cược", new BetDialogAction(this));
      MenuItem playerCountItem = new MenuItem("Đặt số người", new PlayerCountMenuAction(this));
      MenuItem passwordItem = new MenuItem("Đặt mật khẩu", new PasswordDialogAction(this));
      items.addElement(betItem);
      // The player-count entry appears only when the world id is 17, so the list has two or three
      // items.
      if (Main.game.world.id == 17) {
         items.addElement(playerCountItem);
      }

      items.addElement(passwordItem);
      Main.game.menu.showList(items, 0);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("se");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

/*
 * Shows the outcome of a finished game in a box near the bottom of the screen, as two lines per
 * GameResult in results, with an OK command that closes the screen; TableController.applyResults
 * fills in each result's name and percent.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ResultScreen extends MenuBar {

   public Vector results;

   static {
      CalraRel.classLoaded("tr");
   }

   public ResultScreen() {
      this.centerCommand = new MenuItem("OK", new CloseScreenAction(this));
   }

   public final void paintCommands(Graphics g) {
      // The box spans from screenHeight-117 to screenHeight-23. On a 320-pixel screen the first
      // entry's lines sit at 213 and 230, and each later entry is 40 pixels lower.
      WidgetPainter.drawBox(g, 8, Main.game.screenHeight - 117, Main.game.screenWidth - 16, 94);
      int y = Main.game.screenHeight - 110;

      for(int index = 0; this.results != null && index < this.results.size(); ++index) {
         GameResult result = (GameResult)this.results.elementAt(index);
         // Any outcome value other than the three handled below leaves the name alone.
         String text = result.name;
         // outcome: 0 draw, -1 loss, 1 win
         if(result.outcome == 0) {
            text = String.valueOf(text) + ": Hòa";
         } else if(result.outcome == -1) {
            text = String.valueOf(text) + ": Thua";
         } else if(result.outcome == 1) {
            text = String.valueOf(text) + ": Thắng";
         }

         TextRenderer.small.draw(g, text, 40, y + 3, 0);
         text = null;
         // When both values are zero, a single unchanged note is shown. Otherwise the line shows
         // the level percent and the money, adding + for zero or positive values since negatives
         // already carry their sign; percent 12 and money -50 give Cấp:+12%   Tiền:-50xu.
         if(result.experience == 0 && result.money == 0) {
            text = "Tiền, cấp không đổi";
         } else {
            String line = "Cấp:";
            if(result.percent >= 0) {
               line = String.valueOf(line) + "+" + result.percent;
            } else {
               line = String.valueOf(line) + result.percent;
            }

            line = String.valueOf(line) + "%   Tiền:";
            if(result.money >= 0) {
               line = String.valueOf(line) + "+" + result.money;
            } else {
               line = String.valueOf(line) + result.money;
            }

            line = String.valueOf(line) + "xu.";
            text = line;
         }

         TextRenderer.small.draw(g, text, 40, y + 20, 0);
         y += 40;
      }

      super.paintCommands(g);
   }

   public final void handleInput() {
      super.handleInput();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tr");
   }

   public static void staticSuperCleaningRoutine() {}
}

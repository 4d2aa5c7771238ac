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
      WidgetPainter.drawBox(g, 8, Main.game.screenHeight - 117, Main.game.screenWidth - 16, 94);
      int y = Main.game.screenHeight - 110;

      for(int index = 0; this.results != null && index < this.results.size(); ++index) {
         ItemInfo2 result = (ItemInfo2)this.results.elementAt(index);
         String text = result.name;
         // kind: 0 draw, -1 loss, 1 win
         if(result.kind == 0) {
            text = String.valueOf(text) + ": Hòa";
         } else if(result.kind == -1) {
            text = String.valueOf(text) + ": Thua";
         } else if(result.kind == 1) {
            text = String.valueOf(text) + ": Thắng";
         }

         TextRenderer.small.draw(g, text, 40, y + 3, 0);
         text = null;
         if(result.level == 0 && result.stock == 0) {
            text = "Tiền, cấp không đổi";
         } else {
            String line = "Cấp:";
            if(result.amount >= 0) {
               line = String.valueOf(line) + "+" + result.amount;
            } else {
               line = String.valueOf(line) + result.amount;
            }

            line = String.valueOf(line) + "%   Tiền:";
            if(result.stock >= 0) {
               line = String.valueOf(line) + "+" + result.stock;
            } else {
               line = String.valueOf(line) + result.stock;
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

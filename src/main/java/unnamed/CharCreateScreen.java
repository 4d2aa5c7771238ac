/*
 * Runs a character creation screen as a singleton. It lists the free avatar parts that fit the
 * chosen gender (or gender 0), gives the session player one random part from each list, and lets
 * the keys move between rows and cycle parts. onShow must run first: it builds the lists through
 * resetLists and creates the Random that updateLogic uses. The four index fields point into the
 * hair, face, shirt and pants lists, and refreshSelection copies the selected ids into the
 * player's worn parts by matching each part's type. paint draws the world behind a panel, the
 * player preview and a label for the selected row, and the right menu item runs
 * CreateCharacterAction.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class CharCreateScreen extends BaseScreen {
   private static CharCreateScreen instance;
   /**
    * Either 1 or 2, starting at 1. Row 0 toggles it, and resetLists copies it to the player.
    */
   private byte gender = 1;
   /**
    * Cycles 0 to 5 in paint; animFrame / 3 nudges the row arrows by one pixel.
    */
   private int animFrame = 0;
   /**
    * Row cursor: 0 gender, 1 hair, 2 face, 3 shirt, 4 pants. It wraps within 0 to 4.
    */
   private int selectedRow = 0;
   /**
    * Index into hairs. The left and right keys wrap it to the other end of the list, and the other
    * three index fields work the same way on their lists.
    */
   private int hairIndex = 0;
   private int shirtIndex = 0;
   private int pantsIndex;
   private int faceIndex;
   /**
    * Rebuilt by resetLists from partInfos entries of type 50 that are free and fit the gender.
    * shirts, pants and faces hold types 20, 10 and 30 the same way.
    */
   private Vector hairs;
   private Vector shirts;
   private Vector pants;
   private Vector faces;
   /**
    * Created in onShow, and updateLogic calls nextInt on it, so updateLogic must not run before
    * onShow.
    */
   private Random random;
   /**
    * Counts updateLogic calls between random turns of the preview.
    */
   private int tickCounter = 0;

   static {
      CalraRel.classLoaded("tk");
   }

   /**
    * Lazily creates the single screen. After staticSuperCleaningRoutine the next call builds a
    * fresh one.
    */
   public static CharCreateScreen getInstance() {
      if(instance == null) {
         instance = new CharCreateScreen();
      }

      return instance;
   }

   /**
    * Resets the animation tick and rebuilds the part lists, then appends five new worn parts to
    * the player: random pants, shirt, face and hair from the lists, plus the first free type 40
    * part as eyes. Each random pick also stores its index, so every row cursor starts on the part
    * being worn. Random.nextInt needs a size above zero, so each of the four lists must have at
    * least one entry here.
    */
   public final void onShow() {
      Main.session.player.animationTick = 0;
      this.resetLists();
      this.rightItem = new MenuItem("Xong", new CreateCharacterAction(this));
      this.random = new Random();
      WornPart pantsItem = new WornPart();
      int index = this.random.nextInt(this.pants.size());
      pantsItem.partId = ((Item)this.pants.elementAt(index)).id;
      this.pantsIndex = index;
      Main.session.player.items.addElement(pantsItem);
      WornPart shirtItem = new WornPart();
      index = this.random.nextInt(this.shirts.size());
      shirtItem.partId = ((Item)this.shirts.elementAt(index)).id;
      this.shirtIndex = index;
      Main.session.player.items.addElement(shirtItem);
      WornPart faceItem = new WornPart();
      index = this.random.nextInt(this.faces.size());
      faceItem.partId = ((Item)this.faces.elementAt(index)).id;
      this.faceIndex = index;
      Main.session.player.items.addElement(faceItem);
      WornPart eyesItem = new WornPart();

      // Takes the first free type 40 part in catalogue order. If there is none, eyesItem keeps the
      // partId a new WornPart starts with.
      for(int i = 0; i < Main.game.avatarStore.partInfos.length; ++i) {
         Item part;
         if((part = Main.game.avatarStore.partInfos[i]).type == 40 && part.price == 0) {
            eyesItem.partId = part.id;
            break;
         }
      }

      Main.session.player.items.addElement(eyesItem);
      WornPart hairItem = new WornPart();
      index = this.random.nextInt(this.hairs.size());
      hairItem.partId = ((Item)this.hairs.elementAt(index)).id;
      this.hairIndex = index;
      Main.session.player.items.addElement(hairItem);
      super.onShow();
   }

   /**
    * Runs on show and on each gender toggle. It copies the gender to the player and refills the
    * four lists from the catalogue.
    */
   private void resetLists() {
      Main.session.player.gender = this.gender;
      if(this.hairs != null) {
         this.hairs.removeAllElements();
         this.shirts.removeAllElements();
         this.pants.removeAllElements();
         this.faces.removeAllElements();
      }

      this.hairs = new Vector();
      this.shirts = new Vector();
      this.pants = new Vector();
      this.faces = new Vector();

      Item part;
      for(int i = 0; i < Main.game.avatarStore.partInfos.length; ++i) {
         // A part qualifies when its gender matches or is 0 and its price is 0. For example, with
         // gender 2, a free type 50 part of gender 0 goes to hairs, while one of gender 1, or one
         // with price 5, is skipped.
         if((part = Main.game.avatarStore.partInfos[i]).gender == this.gender || part.gender == 0) {
            if(part.price == 0) {
               if(part.type == 50) {
                  this.hairs.addElement(part);
               } else if(part.type == 20) {
                  this.shirts.addElement(part);
               } else if(part.type == 10) {
                  this.pants.addElement(part);
               } else if(part.type == 30) {
                  this.faces.addElement(part);
               }
            }
         }
      }

      // The cursors go back to 0 so they stay in range of the new, possibly shorter lists before
      // refreshSelection reads them.
      this.shirtIndex = 0;
      this.faceIndex = 0;
      this.hairIndex = 0;
      this.pantsIndex = 0;
      this.refreshSelection();
      // While action is 10 the facing is left alone; otherwise the preview turns to facing 1.
      if(Main.session.player.action != 10) {
         Main.session.player.setFacing(1);
      }

      // Called after refreshSelection so the preview shows the newly chosen parts.
      Main.session.player.refreshLook();
   }

   /**
    * The counter passes 50 on the 51st call, so the preview may turn once every 51 ticks. A draw
    * of 0 out of 0 to 2 gives facing 1, and draws of 1 or 2 give facing 0, so facing 0 is twice as
    * likely.
    */
   public final void updateLogic() {
      ++this.tickCounter;
      if(this.tickCounter > 50) {
         this.tickCounter = 0;
         int choice = this.random.nextInt(3);
         if(Main.session.player.action != 10) {
            if(choice == 0) {
               Main.session.player.setFacing(1);
            } else {
               Main.session.player.setFacing(0);
            }
         }
      }

      // The player animation advances on every tick, whether or not it turned.
      Main.session.player.update();
   }

   /**
    * Keys 2 and 8 move the row cursor up and down, and keys 4 and 6 step the selected row's value
    * back and forward. Each key is cleared once handled, so one press acts once. Only one of them
    * is handled per call, checked in the order 2, 4, 6, 8.
    */
   public final void handleKeys() {
      if(Main.game.keys[2]) {
         Main.game.keys[2] = false;
         --this.selectedRow;
         if(this.selectedRow < 0) {
            // Going up from row 0 wraps to row 4.
            this.selectedRow = 4;
         }
      } else if(Main.game.keys[4]) {
         Main.game.keys[4] = false;
         switch(this.selectedRow) {
         case 0:
            // Left and right both toggle gender between 1 and 2. The lists are then rebuilt, which
            // resets every part cursor to 0.
            if(this.gender == 1) {
               this.gender = 2;
            } else {
               this.gender = 1;
            }

            this.resetLists();
            break;
         case 1:
            --this.hairIndex;
            if(this.hairIndex < 0) {
               // Stepping back from 0 wraps to the last entry; with 4 hairs, index 0 becomes 3. On
               // an empty list the index becomes -1, which refreshSelection and paint skip through
               // their size checks.
               this.hairIndex = this.hairs.size() - 1;
            }
            break;
         case 2:
            --this.faceIndex;
            if(this.faceIndex < 0) {
               this.faceIndex = this.faces.size() - 1;
            }
            break;
         case 3:
            --this.shirtIndex;
            if(this.shirtIndex < 0) {
               this.shirtIndex = this.shirts.size() - 1;
            }
            break;
         case 4:
            --this.pantsIndex;
            if(this.pantsIndex < 0) {
               this.pantsIndex = this.pants.size() - 1;
            }
         }

         // Applies the changed cursor to the worn parts straight away.
         this.refreshSelection();
      } else if(Main.game.keys[6]) {
         Main.game.keys[6] = false;
         switch(this.selectedRow) {
         case 0:
            if(this.gender == 1) {
               this.gender = 2;
            } else {
               this.gender = 1;
            }

            this.resetLists();
            break;
         case 1:
            ++this.hairIndex;
            // Stepping past the last entry wraps to 0; with 4 hairs, index 3 becomes 0.
            if(this.hairIndex > this.hairs.size() - 1) {
               this.hairIndex = 0;
            }
            break;
         case 2:
            ++this.faceIndex;
            if(this.faceIndex > this.faces.size() - 1) {
               this.faceIndex = 0;
            }
            break;
         case 3:
            ++this.shirtIndex;
            if(this.shirtIndex > this.shirts.size() - 1) {
               this.shirtIndex = 0;
            }
            break;
         case 4:
            ++this.pantsIndex;
            if(this.pantsIndex > this.pants.size() - 1) {
               this.pantsIndex = 0;
            }
         }

         this.refreshSelection();
      } else if(Main.game.keys[8]) {
         // Going down from row 4 wraps to row 0.
         ++this.selectedRow;
         if(this.selectedRow > 4) {
            this.selectedRow = 0;
         }

         Main.game.keys[8] = false;
      }

      super.handleKeys();
   }

   /**
    * For each worn part, looks up its catalogue entry using partId as the index into partInfos. By
    * the entry's type it swaps in the selected part from the matching list. Parts of other types,
    * such as type 40 eyes, stay as they are, and a type whose list is empty is left unchanged.
    */
   private void refreshSelection() {
      for(int i = 0; i < Main.session.player.items.size(); ++i) {
         WornPart worn = (WornPart)Main.session.player.items.elementAt(i);
         Item part;
         if((part = Main.game.avatarStore.partInfos[worn.partId]).type == 50 && this.hairs.size() != 0) {
            worn.partId = ((Item)this.hairs.elementAt(this.hairIndex)).id;
         }

         if(part.type == 20 && this.shirts.size() != 0) {
            worn.partId = ((Item)this.shirts.elementAt(this.shirtIndex)).id;
         }

         if(part.type == 10 && this.pants.size() != 0) {
            worn.partId = ((Item)this.pants.elementAt(this.pantsIndex)).id;
         }

         if(part.type == 30 && this.faces.size() != 0) {
            worn.partId = ((Item)this.faces.elementAt(this.faceIndex)).id;
         }
      }

   }

   /**
    * Draws the three world layers first, so the panel, arrows, preview and text lines all appear
    * on top.
    */
   public final void paint(Graphics graphics) {
      Main.game.world.paint(graphics);
      Main.game.world.paintObjects(graphics);
      Main.game.world.paintFront(graphics);
      WidgetPainter.drawListPanel(graphics, "Tạo nhân vật", 0, 1, Main.game.centerX - 55, Main.game.centerY - 80, 110, 160, 85, 20);
      ++this.animFrame;
      if(this.animFrame >= 6) {
         this.animFrame = 0;
      }

      TextRenderer.small.draw(graphics, this.gender == 1?"Nam":"Nữ", Main.game.centerX, Main.game.centerY - 35, 2);
      // The two arrows frame the current row, 10 pixels lower per row. animFrame / 3 is 0 for
      // frames 0 to 2 and 1 for frames 3 to 5, so both arrows shift one pixel toward the centre
      // and back.
      WidgetPainter.arrowUpSprite.drawFrame(0, Main.game.centerX - 30 + this.animFrame / 3, Main.game.centerY - 34 + this.selectedRow * 10, 4, graphics);
      WidgetPainter.arrowUpSprite.drawFrame(0, Main.game.centerX + 19 - this.animFrame / 3, Main.game.centerY - 33 + this.selectedRow * 10, 7, graphics);
      Main.session.player.draw(graphics, Main.game.centerX, Main.game.centerY + 15);
      String label = "";
      // Row 0 gets an empty label because the gender text is already drawn above. Rows 1 to 4 show
      // the selected part's name after a prefix word.
      switch(this.selectedRow) {
      case 1:
         if(this.hairs.size() != 0) {
            label = (new StringBuffer("Tóc ")).append(((Item)this.hairs.elementAt(this.hairIndex)).name).toString();
         }
         break;
      case 2:
         if(this.faces.size() != 0) {
            label = (new StringBuffer("mặt ")).append(((Item)this.faces.elementAt(this.faceIndex)).name).toString();
         }
         break;
      case 3:
         if(this.shirts.size() != 0) {
            label = (new StringBuffer("áo ")).append(((Item)this.shirts.elementAt(this.shirtIndex)).name).toString();
         }
         break;
      case 4:
         if(this.pants.size() != 0) {
            label = (new StringBuffer("Quần ")).append(((Item)this.pants.elementAt(this.pantsIndex)).name).toString();
         }
      }

      TextRenderer.small.draw(graphics, label, Main.game.centerX, Main.game.centerY + 20, 2);
      TextRenderer.small.draw(graphics, (new StringBuffer("Tên: ")).append(Main.session.player.name).toString(), Main.game.centerX, Main.game.centerY + 40, 2);
      TextRenderer.small.draw(graphics, (new StringBuffer("Tiền: ")).append(Main.session.player.money).toString(), Main.game.centerX, Main.game.centerY + 53, 2);
      super.paint(graphics);
   }

   /**
    * Repeats the registration call made by the static initializer.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tk");
   }

   /**
    * Drops the singleton, so the next getInstance builds a new screen with gender 1 and fresh
    * lists.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
   }
}

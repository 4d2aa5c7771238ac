/*
 * Shared menu widget. A caller fills a Vector of MenuItem, opens it with showStrip, showList or
 * showRing, and then each frame calls update for input, updateAnimation for motion and paint to
 * draw. The open methods reset selected to 0 and set stripMode, and showList and showRing also set
 * mode. Those two flags choose the branch taken by update, updateAnimation and paint. Confirming
 * clears open before it runs the selected item's action, so that action can open another menu on
 * this same object. Cancelling only closes the menu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Selection menu with three layouts sharing one item list: a horizontal strip (stripMode), a
 * vertical list (mode 0) and a rotating ring (mode 1). open stays true until the user confirms or
 * cancels.
 */
public final class SelectionMenu {
   public boolean open;
   private Vector items;
   /**
    * Index into items of the highlighted entry. Every move wraps at both ends.
    */
   private int selected;
   private int mode;
   private int anchorX;
   private int anchorY;
   /**
    * Cell width in the strip, and box width in the list.
    */
   private int itemWidth;
   private int boxHeight;
   /**
    * Top edge of the list box. It starts at screenHeight - lineHeight and updateAnimation slides
    * it up to anchorY.
    */
   private int bottomY;
   /**
    * Current ring radius in pixels. It grows toward radiusTarget while the ring opens.
    */
   private int radius;
   /**
    * Multiplier for the per-frame angle step: 2 while the ring opens, then 1.
    */
   private int spinSpeed;
   private int radiusTarget = 36;
   private Image subIcon;
   private Image focusIcon;
   public SpriteStrip commandIcon;
   /**
    * Angle in degrees, kept in 0 to 359, of each ring slot.
    */
   private int[] angles;
   /**
    * 0 when idle, and 1 or -1 during a one-slot turn. New ring input is ignored until it is back
    * to 0.
    */
   private int spinDir;
   private int spinTick;
   /**
    * Ring slot whose position shows the selected item.
    */
   private int focusSlot;
   private int spinOrientation;
   /**
    * showRing sizes angles from this value, so it must be set before the ring opens.
    */
   public int slotCount = 6;
   private boolean stripMode = false;
   /**
    * Wanted scroll, clamped to 0..maxScroll. scrollOffset is the drawn value, which eases toward
    * it.
    */
   private int scrollTarget;
   private int scrollOffset;
   /**
    * Carries the sub-pixel remainder of scrolling, in sixteenths of a pixel.
    */
   private int scrollVelocity;
   private int scrollDelta;
   private int maxScroll;

   static {
      CalraRel.classLoaded("rt");
   }

   public final MenuItem createItem(String label, Action action, int iconIndex) {
      // The stored action is a DelegatingAction built around action and this menu, not action
      // itself.
      return new IconMenuItem(this, label, new DelegatingAction(this, action), iconIndex);
   }

   public final void showStrip(Vector items, int x, int y, int extra) {
      this.stripMode = true;
      this.open = true;
      this.anchorX = x;
      this.anchorY = y;
      // Strip cells are fixed at 24 px.
      this.itemWidth = 24;
      this.selected = 0;
      this.items = items;
      this.scrollTarget = 0;
      this.scrollOffset = 0;
      // Width below 200, e.g. 10 items with centerX 88: 10*24 - 88 - 3*24 = 80. Wider screens
      // subtract more item widths, allowing less scroll.
      if (Main.game.screenWidth < 200) {
         this.maxScroll = items.size() * this.itemWidth - Main.game.centerX - 3 * this.itemWidth;
      } else if (Main.game.screenWidth < 300) {
         this.maxScroll = items.size() * this.itemWidth - Main.game.centerX - 4 * this.itemWidth;
      } else {
         this.maxScroll = items.size() * this.itemWidth - Main.game.centerX - 6 * this.itemWidth;
      }

   }

   /**
    * Opens the vertical list. Box width is the widest label plus 10, at least 100; boxHeight is
    * one lineHeight per item plus 4.
    */
   public final void showList(Vector items, int position) {
      this.mode = 0;
      this.items = items;
      this.itemWidth = 0;
      this.boxHeight = 0;

      for(int i = 0; i < items.size(); ++i) {
         MenuItem item = (MenuItem)items.elementAt(i);
         int width;
         if ((width = TextRenderer.small.stringWidth(item.label)) > this.itemWidth) {
            this.itemWidth = width;
         }

         this.boxHeight += BaseScreen.lineHeight;
      }

      this.itemWidth += 10;
      if (this.itemWidth < 100) {
         this.itemWidth = 100;
      }

      this.boxHeight += 4;
      this.anchorX = 2;
      // Puts the box bottom 27 px above the screen bottom. For example, a 320 px screen with
      // boxHeight 84 gives anchorY 209. Screens under 200 px tall move it 10 px lower.
      this.anchorY = Main.game.screenHeight - 27 - this.boxHeight;
      if (Main.game.screenHeight < 200) {
         this.anchorY += 10;
      }

      // The box starts near the bottom edge, so updateAnimation can slide it up into place.
      this.bottomY = Main.game.screenHeight - BaseScreen.lineHeight;
      this.open = true;
      this.stripMode = false;
      this.selected = 0;
   }

   public final void showRing(Vector items, int x, int y) {
      this.mode = 1;
      this.spinOrientation = 0;
      this.spinDir = 0;
      this.spinTick = 0;
      // The three ring images are loaded on the first ring open only, and kept afterwards.
      if (this.subIcon == null) {
         this.commandIcon = new SpriteStrip(GameUtils.loadImage("/map/command.png"), 24, 24);
         this.subIcon = GameUtils.loadImage("/map/icon/subIcon.png");
         this.focusIcon = GameUtils.loadImage("/map/icon/focusIcon.png");
      }

      this.items = items;
      this.itemWidth = 0;
      this.boxHeight = 0;

      for(int i = 0; i < items.size(); ++i) {
         MenuItem item = (MenuItem)items.elementAt(i);
         int width;
         if ((width = TextRenderer.small.stringWidth(item.label)) > this.itemWidth) {
            this.itemWidth = width;
         }

         this.boxHeight += BaseScreen.lineHeight;
      }

      this.itemWidth += 10;
      if (this.itemWidth < 100) {
         this.itemWidth = 100;
      }

      this.boxHeight += 4;
      this.anchorY = Main.game.screenHeight - 20;
      // Slot 1 sits at 60 degrees when slotCount is 6, and it carries the selected item until a
      // turn moves the focus.
      this.focusSlot = 1;
      this.anchorX = 20;
      // The final anchor centres the ring on the local player's screen position (world position
      // minus camera offset), 20 px above it.
      this.anchorY = Main.session.player.y - Camera.offsetY - 20;
      this.anchorX = Main.session.player.x - Camera.offsetX;
      this.radiusTarget = 36;
      // Opening starts small and fast. updateAnimation grows the radius and lowers spinSpeed.
      this.radius = 15;
      this.spinSpeed = 2;
      this.bottomY = Main.game.screenHeight - BaseScreen.lineHeight;
      this.open = true;
      this.stripMode = false;
      this.selected = 0;
      this.angles = new int[this.slotCount];

      // spread the slots evenly around the circle, in degrees
      for(int i = 0; i < this.slotCount; ++i) {
         this.angles[i] = i * (360 / this.slotCount);
      }

   }

   public final void update() {
      if (this.stripMode) {
         boolean moved = false;
         if (Main.game.keys[4]) {
            // Each key flag is cleared, so one press moves exactly one cell.
            Main.game.keys[4] = false;
            this.selected--;
            if (this.selected < 0) {
               this.selected = this.items.size() - 1;
            }

            moved = true;
         } else if (Main.game.keys[6]) {
            Main.game.keys[6] = false;
            this.selected++;
            if (this.selected >= this.items.size()) {
               this.selected = 0;
            }

            moved = true;
         }

         if (moved) {
            // Scrolls so the selection lands near screen center, e.g. selected 5, width 24,
            // centerX 88: 120 - 88 + 24 = 56.
            this.scrollTarget = this.selected * this.itemWidth - Main.game.centerX + this.itemWidth;
            // With few items maxScroll is negative. The target then drops below 0 and the next
            // check lifts it back to 0, so a short strip never scrolls.
            if (this.scrollTarget > this.maxScroll) {
               this.scrollTarget = this.maxScroll;
            }

            if (this.scrollTarget < 0) {
               this.scrollTarget = 0;
            }
         }
      } else {
         if (this.mode == 0) {
            // Keys 2 or 4 step the selection back and keys 8 or 6 step it forward, each with wrap.
            if (Main.game.keys[2] || Main.game.keys[4]) {
               Main.game.keys[2] = false;
               Main.game.keys[4] = false;
               this.selected--;
               if (this.selected < 0) {
                  this.selected = this.items.size() - 1;
               }
            } else if (Main.game.keys[8] || Main.game.keys[6]) {
               Main.game.keys[8] = false;
               Main.game.keys[6] = false;
               this.selected++;
               if (this.selected > this.items.size() - 1) {
                  this.selected = 0;
               }
            }
         } else if (this.items.size() != 0) {
            // The ring reads keyHeld, not keys, and starts a turn only when none is running.
            // Holding a key therefore chains one-slot turns, each advanced in updateAnimation.
            if ((Main.game.keyHeld[2] || Main.game.keyHeld[4]) && this.spinDir == 0) {
               if (this.spinOrientation == 0) {
                  this.spinDir = 1;
               } else if (this.spinOrientation == 1) {
                  this.spinDir = -1;
               }
            }

            if ((Main.game.keyHeld[8] || Main.game.keyHeld[6]) && this.spinDir == 0) {
               if (this.spinOrientation == 0) {
                  this.spinDir = -1;
               } else if (this.spinOrientation == 1) {
                  this.spinDir = 1;
               }
            }
         }
      }

      if (!Main.game.keys[5] && !Main.game.keys[12]) {
         if (Main.game.keys[13]) {
            this.open = false;
            this.stripMode = false;
            Main.game.keys[13] = false;
         }

      } else {
         // open is cleared before the action runs. An action that opens a new menu here, as
         // showList does, would otherwise have that menu closed at once.
         this.open = false;
         Main.game.keys[5] = false;
         Main.game.keys[12] = false;
         ((MenuItem)this.items.elementAt(this.selected)).action.run();
      }
   }

   public final void paint(Graphics g) {
      if (this.stripMode) {
         // The two translations together equal anchorX - centerX + 8 when the strip is wider than
         // the screen. Otherwise the strip is centred on anchorX. The scroll offset is then
         // subtracted.
         g.translate(this.anchorX - (this.itemWidth * this.items.size()) / 2, 0);
         if (this.items.size() * this.itemWidth > Main.game.screenWidth) {
            g.translate((this.itemWidth * this.items.size()) / 2 - Main.game.centerX + 8, 0);
         }

         g.translate(-this.scrollOffset, 0);
         WidgetPainter.drawBox(g, -8, this.anchorY, this.itemWidth * this.items.size() + 16, this.itemWidth + 9);
         // Frames the selected cell and prints its label above it.
         WidgetPainter.drawFrame(g, this.selected * this.itemWidth, this.anchorY + 4, this.itemWidth);
         MenuItem current = (MenuItem)this.items.elementAt(this.selected);
         TextRenderer.medium.draw(g, current.label, this.selected * this.itemWidth + 11, this.anchorY - 15, 2);

         for(int i = 0; i < this.items.size(); ++i) {
            ((MenuItem)this.items.elementAt(i)).paint(g, i * this.itemWidth + 5, this.anchorY + 8);
         }

         // Soft-key labels use screen coordinates, so the strip translation is cleared first.
         g.translate(-g.getTranslateX(), -g.getTranslateY());
         TextRenderer.medium.draw(g, "Không", Main.game.screenWidth - 5, Main.game.screenHeight - 18, 1);
         TextRenderer.medium.draw(g, "Chọn", Main.game.centerX, Main.game.screenHeight - 17, 2);
      } else {
         if (this.items.size() != 0) {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            if (this.mode == 0) {
               // Drawn from bottomY rather than anchorY, so the box visibly slides up while
               // opening.
               WidgetPainter.drawBox(g, this.anchorX - 2, this.bottomY - 7, this.itemWidth + 4, this.boxHeight + 15);
               g.translate(this.anchorX + 5, this.bottomY + 2);

               for(int i = 0; i < this.items.size(); ++i) {
                  g.setColor(0);
                  if (i == this.selected) {
                     g.setColor(15530985);
                     g.fillRect(-3, i * BaseScreen.lineHeight, this.itemWidth - 5, BaseScreen.lineHeight);
                  }

                  MenuItem item = (MenuItem)this.items.elementAt(i);
                  TextRenderer.small.draw(g, item.label, 4, 3 + i * BaseScreen.lineHeight, 0);
               }
            } else {
               // Draws six slots, two before the focus and three after. Items start at selected -
               // 2, so the selected item lands on focusSlot.
               int firstSlot = this.focusSlot - 2;
               int lastSlot = this.focusSlot + 3;
               int itemIndex = this.selected - 2;

               for(int slot = firstSlot; slot <= lastSlot; ++slot) {
                  // Wraps slot numbers into angles. For example, focusSlot 0 draws slots -2 and -1
                  // at angles 4 and 5.
                  int angleIndex = slot;
                  if (slot < 0) {
                     angleIndex += this.angles.length;
                  }

                  if (angleIndex > this.angles.length - 1) {
                     angleIndex -= this.angles.length;
                  }

                  // fixed-point trigonometry, scaled by 1024
                  int dx = this.radius * GameUtils.cos(GameUtils.normalizeAngle(this.angles[angleIndex])) >> 10;
                  int dy = -(this.radius * GameUtils.sin(GameUtils.normalizeAngle(this.angles[angleIndex]))) >> 10;
                  int shown = itemIndex;
                  if (itemIndex < 0) {
                     shown = this.items.size() + shown;
                  }

                  if (shown > this.items.size() - 1) {
                     shown -= this.items.size();
                  }

                  // With a single item every slot shows item 0. Any index still out of range after
                  // one wrap also falls back to item 0.
                  if (this.items.size() == 1 || shown >= this.items.size()) {
                     shown = 0;
                  }

                  MenuItem item = (MenuItem)this.items.elementAt(shown);
                  g.drawImage(this.subIcon, this.anchorX + dx, this.anchorY + dy, 3);
                  // The focused slot jitters by 0 to 2 px each frame and gets the focus icon
                  // behind its item.
                  if (slot == this.focusSlot) {
                     dx += Main.game.world.random.nextInt(3);
                     dy += Main.game.world.random.nextInt(3);
                  }

                  if (slot == this.focusSlot) {
                     g.drawImage(this.focusIcon, this.anchorX + dx, this.anchorY + dy, 3);
                  }

                  item.paint(g, this.anchorX + dx, this.anchorY + dy);
                  ++itemIndex;
               }

               // The selected label is shown only between turns, 22 px right of the focused slot.
               if (this.spinDir == 0) {
                  int dx = this.radius * GameUtils.cos(GameUtils.normalizeAngle(this.angles[this.focusSlot])) >> 10;
                  int dy = -(this.radius * GameUtils.sin(GameUtils.normalizeAngle(this.angles[this.focusSlot]))) >> 10;
                  MenuItem current = (MenuItem)this.items.elementAt(this.selected);
                  TextRenderer.medium.draw(g, current.label, this.anchorX + dx + 22, this.anchorY + dy - 10, 0);
               }
            }

            g.translate(-g.getTranslateX(), -g.getTranslateY());
            TextRenderer.medium.draw(g, "Không", Main.game.screenWidth - 5, Main.game.screenHeight - 18, 1);
            TextRenderer.medium.draw(g, "Chọn", 5, Main.game.screenHeight - 17, 0);
         }
      }
   }

   public final void updateAnimation() {
      // The current screen's logic runs first, so it keeps animating behind the open menu.
      Main.game.currentScreen.updateLogic();
      if (this.stripMode) {
         if (this.scrollOffset != this.scrollTarget) {
            // Eases the scroll by roughly a quarter of the gap per frame. For example, with target
            // 56 and offset 0, velocity 224 moves the offset 14 px. Keeping velocity & 15 carries
            // the fractional remainder.
            this.scrollDelta = this.scrollTarget - this.scrollOffset << 2;
            this.scrollVelocity += this.scrollDelta;
            this.scrollOffset += this.scrollVelocity >> 4;
            this.scrollVelocity &= 15;
            return;
         }
      } else {
         if (this.bottomY > this.anchorY) {
            int step;
            // Moves a quarter of the remaining gap, but at least 1 px. For example, a gap of 100
            // becomes 75, then 57.
            if ((step = this.bottomY - this.anchorY >> 2) < 1) {
               step = 1;
            }

            this.bottomY -= step;
         }

         if (this.radius < this.radiusTarget) {
            // Starting from 15, the radius goes 20, 25, 30, 35, 40, so it ends at 40. spinDir is
            // forced to 1 each growing frame, so the ring turns while it opens.
            this.radius += 5;
            this.spinDir = 1;
         } else {
            this.spinSpeed = 1;
         }

         if (this.mode == 1 && this.spinDir != 0) {
            for(int i = 0; i < this.slotCount; ++i) {
               // With 6 slots the step is 10 degrees times spinSpeed. A turn lasts 6 / spinSpeed
               // ticks, so each turn covers 60 degrees, one slot spacing, at either speed.
               this.angles[i] += this.spinSpeed * (360 / this.slotCount / 6) * this.spinDir;
               if (this.angles[i] >= 360) {
                  this.angles[i] -= 360;
               }

               if (this.angles[i] < 0) {
                  this.angles[i] += 360;
               }
            }

            ++this.spinTick;
            if (this.spinTick >= 6 / this.spinSpeed) {
               // Direction 1 moves both the selection and focusSlot back by one. Direction -1
               // moves them forward. Both wrap.
               if (this.spinDir == 1) {
                  this.selected--;
                  if (this.selected < 0) {
                     this.selected = this.items.size() - 1;
                  }

                  this.focusSlot--;
                  if (this.focusSlot < 0) {
                     this.focusSlot = this.slotCount - 1;
                  }
               }

               if (this.spinDir == -1) {
                  this.selected++;
                  if (this.selected > this.items.size() - 1) {
                     this.selected = 0;
                  }

                  this.focusSlot++;
                  if (this.focusSlot > this.slotCount - 1) {
                     this.focusSlot = 0;
                  }
               }

               // Ends the turn, so update may start the next one.
               this.spinDir = 0;
               this.spinTick = 0;
               return;
            }
         }
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("rt");
   }

   public static void staticSuperCleaningRoutine() {
   }
}

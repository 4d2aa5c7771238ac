package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An avatar: the local player (Main.session.player), the other players in the park
 * (WorldMap.actors), the seats of a game table, friends and profile copies. It walks, faces
 * left or right, plays body actions and face expressions, and draws itself from its worn parts.
 */
public final class Avatar {
   /** Facing value for "looks left" (facing 0 looks right). */
   public static final int FACING_LEFT = 1;
   /** Frame drawn while standing still. */
   public static final int DEFAULT_STAND_FRAME = 0;

   private static final int SPEED = 3;
   private static final int ACTION_TICKS = 40;
   private static final int EXPRESSION_TICKS = 120;
   // frames of each part (Item.frameSlots/frameDx/frameDy)
   private static final int F_WALK = 1;
   private static final int F_SIT = 3;
   private static final int F_FLOOR = 4;
   private static final int F_LIE = 5;
   private static final int F_KNEEL = 6;
   private static final int F_DANCE = 7;
   private static final int F_GIVE = 9;
   private static final int F_HIT = 10;
   private static final int F_KISS = 11;
   private static final int F_CHEER = 12;

   public int id;
   public String name = "";
   /** The name as drawn on a table: at most 10 characters. */
   public String displayName = "";
   /** The money as drawn on a table. */
   public String balanceText = "0$";
   public byte gender;
   /** Friend list: the friend's rank and online status. */
   public byte rank;
   public byte status;
   public int money;
   /** Level, level percent and experience of the current level (rank, grade, exp, maxExp). */
   public PlayerStats levelInfo = new PlayerStats();

   /** Position of the feet, in map pixels. */
   public int x;
   public int y;
   /** Last position sent to the server (local player) or reported by it. */
   public int prevX;
   public int prevY;
   /** Where the avatar is walking to. */
   public int destX;
   public int destY;
   /** Drawing offset (raised seats). */
   public int yOffset;
   /** Facing: 0 right, FACING_LEFT left. */
   public int facing;
   public int state;
   /** Ready at a table (the owner counts as ready). */
   public boolean ready;
   /** The owner's mark at a card table (Phỏm marks the name; Tiến lên drops it when cards are played). */
   public boolean highlighted;

   /** Worn parts: WornPart entries whose partId is an AvatarStore.partInfos index. */
   public Vector items = new Vector();
   /** Moves reported by the server, played in order: IntPoint3 x, y, facing. */
   public Vector pendingMoves = new Vector();
   /** Part id of the last gift received. */
   public int lastGiftId = -1;
   /** flags of the worn hair. */
   public int hairFlags;
   /** Frame drawn while standing still. */
   public int standFrame = DEFAULT_STAND_FRAME;
   /** The other avatar of an interaction received. */
   public Avatar partner;
   /** Where to walk before running pendingAction. */
   public IntPoint3 target;
   /**
    * Action to run on arriving at target (9 gift, 11 kiss, -2 hit, -3 flower rain, others are
    * plain actions); -4 riding the bus, -5 waiting for it.
    */
   public int pendingAction;
   /** Body action being played (0 stand, 2 sit, 3 sit on the ground, 4 lie, 5 kneel, 10 dance ...). */
   public int action;
   /** Ticks since the action started. */
   public int actionTimer;
   /** Animation tick. */
   public int animationTick;

   private int experience;
   private int expression;
   private int expressionTimer;
   private int effect;
   private int arrivalFacing = -1;
   private boolean walking;
   private int lastX;
   private int lastY;
   private boolean keyWalking;
   private int sendTimer;
   private int sentFacing;
   private Item[] look;
   /** The worn part ids the look was built from. */
   private int[] lookScores;
   private Item[] lookSource;

   public Avatar() {
      this.setExperience(0);
   }

   public static Avatar findById(Vector players, int id) {
      int index = indexOfPlayer(players, id);
      return index == -1 ? null : (Avatar) players.elementAt(index);
   }

   public static int indexOfPlayer(Vector players, int id) {
      if (players != null) {
         for (int i = 0; i < players.size(); ++i) {
            if (((Avatar) players.elementAt(i)).id == id) {
               return i;
            }
         }
      }
      return -1;
   }

   /**
    * The worn entry whose part has the given type (slot), or null.
    */
   public static WornPart findWornOfType(int type, Vector items) {
      Item[] parts = Main.game.avatarStore == null ? null : Main.game.avatarStore.partInfos;
      if (items == null || parts == null) {
         return null;
      }
      for (int i = 0; i < items.size(); ++i) {
         WornPart worn = (WornPart) items.elementAt(i);
         if (worn.partId >= 0 && worn.partId < parts.length && parts[worn.partId] != null && parts[worn.partId].type == type) {
            return worn;
         }
      }
      return null;
   }

   /**
    * Money with dots between thousands: 1234567 gives "1.234.567".
    */
   public static String formatMoney(int value) {
      String digits = String.valueOf(value < 0 ? -(long) value : (long) value);
      StringBuffer text = new StringBuffer();
      for (int i = 0; i < digits.length(); ++i) {
         if (i > 0 && (digits.length() - i) % 3 == 0) {
            text.append('.');
         }
         text.append(digits.charAt(i));
      }
      return value < 0 ? "-" + text.toString() : text.toString();
   }

   public final void setName(String newName) {
      this.name = newName == null ? "" : newName;
      this.displayName = this.name.length() > 10 ? this.name.substring(0, 8) + ".." : this.name;
   }

   public final int getMoney() {
      return this.money;
   }

   public final void setMoney(int amount) {
      this.money = amount;
      this.balanceText = formatMoney(amount) + "$";
   }

   /**
    * Experience points. The level takes 100 points per level number to pass: level 1 needs 100,
    * level 2 another 200, and so on.
    */
   public final int getExperience() {
      return this.experience;
   }

   public final void setExperience(int points) {
      this.experience = points < 0 ? 0 : points;
      int level = 1;
      int rest = this.experience;
      int need = 100;
      while (rest >= need && level < 127) {
         rest -= need;
         ++level;
         need = level * 100;
      }
      this.levelInfo.rank = (byte) level;
      this.levelInfo.exp = rest;
      this.levelInfo.maxExp = need;
      this.levelInfo.grade = (byte) (rest * 100 / need);
   }

   public final void setFacing(int facing) {
      this.facing = facing;
      this.arrivalFacing = -1;
   }

   /**
    * Plays a body action now. Setting the action being played again does not restart it.
    */
   public final void setAction(int newAction) {
      if (this.action != newAction) {
         this.action = newAction;
         this.actionTimer = 0;
      }
   }

   /**
    * Starts an interaction. With a target the avatar first walks there and runs it on arrival;
    * without one it runs at once (as the receiver when partner is set). 0 cancels.
    */
   public final void setAnimation(int interaction) {
      if (interaction == 0) {
         if (this.pendingAction > -4) {
            this.pendingAction = 0;
         }
         this.target = null;
         this.setAction(0);
      } else if (this.target != null) {
         this.pendingAction = interaction;
         this.pendingMoves.removeAllElements();
         this.destX = this.target.column;
         this.destY = this.target.row;
      } else {
         this.perform(interaction, this.partner == null);
      }
   }

   /**
    * Face expression: the face part with this id is drawn instead of the worn face for a while.
    * 0 shows the worn face again.
    */
   public final void setExpression(int expression) {
      this.expression = expression;
      this.expressionTimer = expression == 0 ? 0 : EXPRESSION_TICKS;
   }

   /**
    * The effect running on this avatar: 1 while its heart effect plays, 0 for none.
    */
   public final void setEffect(int effect) {
      this.effect = effect;
   }

   /**
    * Sets the state and rebuilds the drawn parts from the worn items.
    */
   public final void applyState(int newState) {
      this.state = newState;
      this.animationTick = 0;
      this.refreshLook();
   }

   /**
    * The worn entry of this part id, or null.
    */
   public final WornPart findItem(int partId) {
      for (int i = 0; i < this.items.size(); ++i) {
         WornPart worn = (WornPart) this.items.elementAt(i);
         if (worn.partId == partId) {
            return worn;
         }
      }
      return null;
   }

   /**
    * Stops where the avatar stands and rebuilds its look.
    */
   public final void syncPosition() {
      this.destX = this.x;
      this.destY = this.y;
      this.lastX = this.x;
      this.lastY = this.y;
      this.refreshLook();
   }

   /**
    * Rebuilds the parts to draw from the worn items, in layer order (trousers, shirt, face,
    * eyes, hair, then the rest).
    */
   public final void refreshLook() {
      Item[] parts = Main.game.avatarStore == null ? null : Main.game.avatarStore.partInfos;
      this.lookSource = parts;
      this.lookScores = new int[this.items.size()];
      for (int i = 0; i < this.lookScores.length; ++i) {
         this.lookScores[i] = ((WornPart) this.items.elementAt(i)).partId;
      }
      Vector sorted = new Vector();
      if (parts != null) {
         for (int i = 0; i < this.items.size(); ++i) {
            int index = ((WornPart) this.items.elementAt(i)).partId;
            if (index < 0 || index >= parts.length || parts[index] == null) {
               continue;
            }
            Item part = parts[index];
            int at = sorted.size();
            while (at > 0 && ((Item) sorted.elementAt(at - 1)).type > part.type) {
               --at;
            }
            sorted.insertElementAt(part, at);
         }
      }
      this.look = new Item[sorted.size()];
      sorted.copyInto(this.look);
   }

   /**
    * Walks the local player with the held arrow keys and tells the park where it went.
    */
   public final void processKeys() {
      boolean[] held = Main.game.keyHeld;
      // walking reads the held keys; the pressed latches are used up here, or a menu opened next
      // would take them as moves
      Main.game.keys[2] = Main.game.keys[4] = Main.game.keys[6] = Main.game.keys[8] = false;
      if (held == null || this.pendingAction <= -4) {
         return;
      }
      int dx = held[4] ? -SPEED : held[6] ? SPEED : 0;
      int dy = held[2] ? -SPEED : held[8] ? SPEED : 0;
      if (dx == 0 && dy == 0) {
         if (this.keyWalking) {
            this.keyWalking = false;
            this.sendPosition();
         }
         return;
      }
      this.target = null;
      this.pendingAction = 0;
      this.pendingMoves.removeAllElements();
      if (dx != 0) {
         this.setFacing(dx < 0 ? FACING_LEFT : 0);
      }
      boolean wasAtStop = this.atBusStop();
      int oldX = this.x, oldY = this.y;
      if (WorldMap.canWalk(this.x + dx, this.y)) {
         this.x += dx;
      }
      if (WorldMap.canWalk(this.x, this.y + dy)) {
         this.y += dy;
      }
      // stepping onto the road at the bus stop calls the bus home
      if (!wasAtStop && this.atBusStop()) {
         Main.game.park.requestBus();
      }
      this.walkInto(placeAt(oldX, oldY));
      this.destX = this.x;
      this.destY = this.y;
      this.keyWalking = true;
      if (++this.sendTimer >= 12) {
         this.sendTimer = 0;
         this.sendPosition();
      }
   }

   /**
    * Stepping into a place: a shop's door in the park asks for service 8, whose answer opens that
    * shop (GamePacketHandler); in a shop, the counter opens its list and the doorway asks to leave.
    */
   private void walkInto(int oldPlace) {
      int place = placeAt(this.x, this.y);
      if (place == 0 || place == oldPlace) {
         return;
      }
      if (place >= 10) {
         // a game's door in the games hall: its lobby (service 3; the answer sends the game's code)
         Main.game.park.selectedGame = (byte) (place - 10);
         Main.game.showLoading("Xin chờ..");
         AvatarRequests.getInstance().sendEnterScreen((byte) 3);
      } else if (place > 0) {
         ParkScreen park = Main.game.park;
         park.toClothesShop = place == 1;
         park.toGiftShop = place == 2;
         park.toSalon = place == 3;
         Main.game.showLoading("Xin chờ..");
         AvatarRequests.getInstance().sendEnterScreen((byte) 8);
      } else if (place == -1) {
         SalonScreen.getInstance().showCategoryMenu();
      } else {
         SalonScreen.getInstance().confirmExit();
      }
   }

   // At these feet: in the games hall 10 to 13, a game's door; in the park the door of shop 1
   // (clothes), 2 (gifts) or 3 (salon), a map item's
   // shop byte, in the tile row below the item and as wide as the cells it blocks; in a shop -1
   // the counter (top right), -2 the doorway (bottom); else 0.
   private static int placeAt(int px, int py) {
      int t = WorldMap.tileSize;
      if (Main.game.currentScreen == SalonScreen.getInstance()) {
         return px > WorldMap.mapWidth * t - 80 && py < 3 * t + 4 ? -1 : py > WorldMap.mapHeight * t - 8 ? -2 : 0;
      }
      // the games hall's four doors (WorldMap draws them under the tab names): 10 + the tab
      if (Main.game.currentScreen == Main.game.park && Main.game.world.state == 10 && py < 4 * t && px >= 207 && (px - 207) % 48 < 40 && (px - 207) / 48 < 4) {
         return 10 + (px - 207) / 48;
      }
      for (int i = 0; Main.game.currentScreen == Main.game.park && i < WorldMap.mapObjects.size(); ++i) {
         Object object = WorldMap.mapObjects.elementAt(i);
         MapItemType info = object instanceof PlacedItem ? Main.game.avatarStore.findMapItem(((PlacedItem) object).typeId) : null;
         int x = info == null ? 0 : ((PlacedItem) object).posX;
         int y = info == null ? 0 : ((PlacedItem) object).posY + t;
         // (a stall, which has a title, keeps its food category in that byte)
         if (info != null && info.shop > 0 && info.title.length() == 0 && px >= x && px < x + info.cells.size() * t && py >= y && py < y + 8) {
            return info.shop;
         }
      }
      return 0;
   }

   private boolean atBusStop() {
      return Main.game.world.state == 9 && Math.abs(this.x - BusStop.positions[0]) < WorldMap.tileSize
            && this.y >= WorldMap.mapHeight * WorldMap.tileSize - 33;
   }

   private void sendPosition() {
      if (this.x == this.prevX && this.y == this.prevY && this.facing == this.sentFacing) {
         return;
      }
      if (Main.game.park != null && Main.game.currentScreen == Main.game.park) {
         Main.game.park.sendMove(this.x, this.y, this.facing);
      }
      this.prevX = this.x;
      this.prevY = this.y;
      this.sentFacing = this.facing;
   }

   /**
    * One tick: timers, the next reported move, walking toward home, and the action waiting at
    * the end of the walk.
    */
   public final void update() {
      ++this.animationTick;
      ++this.actionTimer;
      if (this.expressionTimer > 0 && --this.expressionTimer == 0) {
         this.expression = 0;
      }
      if ((this.action == 9 || this.action == 12 || this.action == -2) && this.actionTimer > ACTION_TICKS) {
         this.action = 0;
      }
      if (this.pendingAction == -4) {
         this.walking = false;
         this.lastX = this.x;
         this.lastY = this.y;
         return;
      }
      if (this.x == this.destX && this.y == this.destY && this.pendingMoves.size() > 0) {
         IntPoint3 move = (IntPoint3) this.pendingMoves.elementAt(0);
         this.pendingMoves.removeElementAt(0);
         if (this.pendingMoves.size() > 3) {
            this.x = move.column;
            this.y = move.row;
         }
         this.destX = move.column;
         this.destY = move.row;
         this.prevX = move.column;
         this.prevY = move.row;
         this.arrivalFacing = move.layer;
      }
      int dx = this.destX - this.x;
      int dy = this.destY - this.y;
      if (dx != 0) {
         this.facing = dx < 0 ? FACING_LEFT : 0;
         this.x = Math.abs(dx) <= SPEED ? this.destX : this.x + (dx < 0 ? -SPEED : SPEED);
      }
      if (dy != 0) {
         this.y = Math.abs(dy) <= SPEED ? this.destY : this.y + (dy < 0 ? -SPEED : SPEED);
      }
      boolean moved = this.x != this.lastX || this.y != this.lastY;
      if (this.walking && !moved && !this.keyWalking && this == Main.session.player) {
         this.sendPosition();
      }
      if (moved && (this.action == 3 || this.action == 4 || this.action == 5 || this.action == 10)) {
         this.action = 0;
      }
      this.walking = moved;
      this.lastX = this.x;
      this.lastY = this.y;
      if (!moved && this.arrivalFacing >= 0) {
         this.facing = this.arrivalFacing;
         this.arrivalFacing = -1;
      }
      if (!moved && this.pendingAction != 0 && this.pendingAction > -4 && this.x == this.destX && this.y == this.destY) {
         int interaction = this.pendingAction;
         this.pendingAction = 0;
         this.perform(interaction, true);
         this.target = null;
      }
   }

   /**
    * Runs an interaction as the one who does it (giver) or the one it is done to.
    */
   private void perform(int interaction, boolean giver) {
      Avatar other = giver ? this.nearestActor() : this.partner;
      switch (interaction) {
      case -2:
         Avatar victim = giver ? other : this;
         if (giver) {
            this.setAction(-2);
         }
         if (victim != null) {
            HitEffect hit = new HitEffect(victim, 0, victim.x - 2, victim.y - 10);
            hit.layer = 2;
            WorldMap.mapObjects.addElement(hit);
         }
         break;
      case 11:
         Avatar from = giver ? this : other;
         Avatar to = giver ? other : this;
         if (from != null && to != null && from.effect == 0) {
            from.setEffect(1);
            HeartEffect hearts = new HeartEffect(from, to, 0, (from.x + to.x) / 2, from.y - 30);
            hearts.layer = 2;
            WorldMap.mapObjects.addElement(hearts);
         } else {
            this.setAction(12);
         }
         break;
      case -3:
         FlowerEffect.start(this.x, this.y);
         if (giver) {
            this.setAction(9);
         }
         break;
      case 9:
         this.setAction(giver ? 9 : 12);
         break;
      default:
         this.setAction(interaction);
      }
      if (!giver) {
         this.partner = null;
      }
   }

   private Avatar nearestActor() {
      Avatar best = null;
      int bestDistance = 48;
      for (int i = 0; i < WorldMap.actors.size(); ++i) {
         Avatar actor = (Avatar) WorldMap.actors.elementAt(i);
         int distance = Math.abs(actor.x - this.x) + Math.abs(actor.y - this.y);
         if (actor != this && actor.id != this.id && distance <= bestDistance) {
            best = actor;
            bestDistance = distance;
         }
      }
      return best;
   }

   /**
    * Draws the avatar at its own position (hidden while inside the bus).
    */
   public final void paint(Graphics g) {
      if (this.pendingAction != -4) {
         this.draw(g, this.x, this.y + this.yOffset);
      }
   }

   /**
    * Draws the avatar with its feet at px, py.
    */
   public final void draw(Graphics g, int px, int py) {
      AvatarStore store = Main.game.avatarStore;
      Item[] parts = store == null ? null : store.partInfos;
      if (this.look == null || this.lookSource != parts || this.wornChanged()) {
         this.refreshLook();
      }
      int frame = this.currentFrame();
      boolean mirrored = this.facing == FACING_LEFT;
      boolean drawn = false;
      if (store != null && store.spriteSlots != null && store.sheetImages != null) {
         for (int i = 0; i < this.look.length; ++i) {
            Item part = this.look[i];
            if (part.type == 30 && this.expression > 0 && parts != null && this.expression < parts.length && parts[this.expression] != null) {
               part = parts[this.expression];
            }
            drawn |= drawPart(g, store, part, frame, px, py, mirrored);
         }
      }
      if (!drawn) {
         this.drawFigure(g, px, py, frame, mirrored);
      }
   }

   // Whether a worn entry was added, removed or changed (screens edit the entries in place)
   // since the look was built.
   private boolean wornChanged() {
      if (this.lookScores == null || this.lookScores.length != this.items.size()) {
         return true;
      }
      for (int i = 0; i < this.lookScores.length; ++i) {
         if (((WornPart) this.items.elementAt(i)).partId != this.lookScores[i]) {
            return true;
         }
      }
      return false;
   }

   private static boolean drawPart(Graphics g, AvatarStore store, Item part, int frame, int px, int py, boolean mirrored) {
      if (part.frameSlots == null || part.frameSlots.length == 0) {
         return false;
      }
      int f = frame < part.frameSlots.length && part.frameSlots[frame] >= 0 ? frame : 0;
      int slot = part.frameSlots[f];
      if (slot < 0 || slot >= store.spriteSlots.length || store.spriteSlots[slot] == null) {
         return false;
      }
      ImageRegion sprite = store.spriteSlots[slot];
      if (sprite.imageIndex < 0 || sprite.imageIndex >= store.sheetImages.length) {
         return false;
      }
      Image image = store.sheetImages[sprite.imageIndex];
      if (image == null || sprite.width <= 0 || sprite.height <= 0
            || sprite.srcX + sprite.width > image.getWidth() || sprite.srcY + sprite.height > image.getHeight()) {
         return false;
      }
      int dx = part.frameDx == null ? 0 : part.frameDx[f];
      int dy = part.frameDy == null ? 0 : part.frameDy[f];
      if (mirrored) {
         g.drawRegion(image, sprite.srcX, sprite.srcY, sprite.width, sprite.height, Sprite.TRANS_MIRROR,
               px - dx - sprite.width, py + dy, Graphics.TOP | Graphics.LEFT);
      } else {
         part.draw(g, px + dx, py + dy, f);
      }
      return true;
   }

   private int currentFrame() {
      if (this.walking) {
         return F_WALK + (this.animationTick / 4) % 2;
      }
      switch (this.action) {
      case 2:
         return F_SIT;
      case 3:
         return F_FLOOR;
      case 4:
         return F_LIE;
      case 5:
         return F_KNEEL;
      case 10:
         return F_DANCE + (this.animationTick / 6) % 2;
      case 9:
         return F_GIVE;
      case -2:
         return F_HIT;
      case 11:
      case 107:
         return F_KISS;
      case 12:
         return F_CHEER;
      default:
         return this.standFrame >= 0 && this.standFrame < 15 ? this.standFrame : 0;
      }
   }

   /**
    * Plain figure drawn when the avatar's part images are not there.
    */
   private void drawFigure(Graphics g, int px, int py, int frame, boolean mirrored) {
      int dir = mirrored ? -1 : 1;
      int shirt = this.gender == 2 ? 0xE0609A : 0x3C78D8;
      if (frame == F_LIE) {
         g.setColor(0x2C3E66);
         g.fillRect(px - 18, py - 6, 16, 6);
         g.setColor(shirt);
         g.fillRect(px - 2, py - 8, 14, 8);
         g.setColor(0xF5C9A0);
         g.fillArc(px + 11, py - 10, 10, 10, 0, 360);
         this.drawExpression(g, px + 16, py - 14);
         return;
      }
      int legs = frame == F_SIT || frame == F_FLOOR || frame == F_KNEEL ? 5 : 11;
      int top = py - legs - 14 - 16;
      g.setColor(0x2C3E66);
      if (frame == F_WALK) {
         g.fillRect(px - 5, py - legs, 4, legs);
         g.fillRect(px + 2, py - legs + 2, 4, legs - 2);
      } else if (frame == F_WALK + 1) {
         g.fillRect(px - 5, py - legs + 2, 4, legs - 2);
         g.fillRect(px + 2, py - legs, 4, legs);
      } else {
         g.fillRect(px - 5, py - legs, 10, legs);
      }
      g.setColor(shirt);
      g.fillRect(px - 7, py - legs - 14, 14, 14);
      if (frame == F_GIVE || frame == F_HIT || frame == F_CHEER || frame == F_DANCE) {
         g.fillRect(dir > 0 ? px + 7 : px - 13, py - legs - 18, 6, 4);
      }
      g.setColor(0xF5C9A0);
      g.fillArc(px - 8, top, 16, 16, 0, 360);
      g.setColor(this.gender == 2 ? 0x8A4B1C : 0x3A2410);
      g.fillArc(px - 8, top - 2, 16, 9, 0, 180);
      g.setColor(0x000000);
      g.fillRect(px + 3 * dir - (dir < 0 ? 1 : 0), top + 7, 2, 2);
      if (frame == F_KISS) {
         g.setColor(0xFF3060);
         g.fillRect(px + 6 * dir - (dir < 0 ? 2 : 0), top + 11, 3, 2);
      }
      this.drawExpression(g, px, top - 4);
   }

   private void drawExpression(Graphics g, int px, int py) {
      if (this.expression > 0) {
         g.setColor(0xFFFFFF);
         g.fillArc(px - 7, py - 14, 14, 14, 0, 360);
         g.setColor(0x000000);
         g.drawArc(px - 7, py - 14, 14, 14, 0, 360);
         g.drawString(String.valueOf(this.expression % 10), px, py - 13, Graphics.TOP | Graphics.HCENTER);
      }
   }
}

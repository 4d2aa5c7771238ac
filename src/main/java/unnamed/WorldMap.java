package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The scene behind the screens: the map that is loaded (its size, walls, seats and the objects
 * on it), the avatars walking on it, and its three paint layers (ground, objects and avatars
 * sorted by depth, front). Main.game.world is the one instance; the map state is static.
 * The map art is missing, so the ground and scenery are drawn as plain shapes.
 *
 * Scene numbers (load): 1 the login backdrop, 9 the park with the bus stop, 10 the square with
 * the four game doors, other numbers up to 12 park areas, 13 to 16 shops, 17 and 18 game
 * rooms. id is the number the server uses for the map: the scene number minus 1.
 */
public final class WorldMap {
   public static Vector actors = new Vector();
   /** MapMarker objects: items placed on the map and effects, which remove themselves. */
   public static Vector mapObjects = new Vector();
   public static int tileSize = 24;
   /** Map size in tiles. */
   public static int mapWidth = 10;
   public static int mapHeight = 10;
   /** Seat positions of a game room (IntPoint3 x, y) and where each seat's player walks in from. */
   public static Vector hotspots = new Vector();
   public static Vector edgePoints = new Vector();
   public static Image[] objectImages = createObjectImages();
   /** Rounds of flower rain still to fall (0 when none). */
   public static int spawnCount;

   private static final int NONE = 0;
   private static final int LOGIN = 1;
   private static final int PARK = 2;
   private static final int BUS = 3;
   private static final int SQUARE = 4;
   private static final int SHOP = 5;
   private static final int ROOM = 6;
   private static boolean[] blocked = new boolean[0];
   private static int walkTop;

   /** Scene number loaded, -1 for none. */
   public int state = -1;
   /** The server's map id: state - 1. */
   public int id = -1;
   public Random random = new Random();
   /** Short texts ("lv +1") shown one after the other above the local player. */
   public Vector messages = new Vector();
   private int kind = NONE;
   private boolean hasAvatar;
   private int messageTimer;
   private int flowerTicks;
   private Font labelFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

   public WorldMap() {
   }

   /**
    * Removes every avatar and object from the map.
    */
   public static void reset() {
      actors.removeAllElements();
      mapObjects.removeAllElements();
   }

   /**
    * Whether an avatar's feet may stand at this map pixel.
    */
   static boolean canWalk(int px, int py) {
      if (px < tileSize / 2 || px > mapWidth * tileSize - tileSize / 2 || py < walkTop || py > mapHeight * tileSize - 2) {
         return false;
      }
      int cell = py / tileSize * mapWidth + px / tileSize;
      return cell < 0 || cell >= blocked.length || !blocked[cell];
   }

   /**
    * Loads a scene: its size, walls and seats, the items the server placed on it, and the local
    * player at its entrance.
    */
   public final void load(int scene) {
      this.state = scene;
      this.id = scene == -1 ? -1 : scene - 1;
      this.kind = scene == -1 ? NONE : scene <= 1 ? LOGIN : scene == 9 ? BUS : scene == 10 ? SQUARE : scene >= 13 && scene <= 16 ? SHOP : scene >= 17 ? ROOM : PARK;
      this.hasAvatar = this.kind == PARK || this.kind == BUS || this.kind == SQUARE || this.kind == SHOP;
      this.messages.removeAllElements();
      hotspots.removeAllElements();
      edgePoints.removeAllElements();
      FlowerEffect.stop();
      int rows = Math.max(10, Main.game.screenHeight / tileSize + 1);
      switch (this.kind) {
      case BUS:
         mapWidth = 40;
         mapHeight = rows;
         walkTop = 4 * tileSize;
         break;
      case SQUARE:
         mapWidth = 20;
         mapHeight = rows;
         walkTop = 3 * tileSize + 6;
         break;
      case PARK:
         mapWidth = scene == 11 ? 10 : 30;
         mapHeight = scene == 11 ? 8 : rows;
         walkTop = 4 * tileSize;
         break;
      case SHOP:
         mapWidth = 10;
         mapHeight = 8;
         walkTop = 2 * tileSize + 12;
         break;
      case ROOM:
         mapWidth = 12;
         mapHeight = 10;
         walkTop = 0;
         break;
      default:
         mapWidth = Main.game.screenWidth / tileSize + 1;
         mapHeight = Main.game.screenHeight / tileSize + 1;
         walkTop = mapHeight * tileSize;
      }
      blocked = new boolean[mapWidth * mapHeight];
      if (this.kind == ROOM) {
         this.placeSeats();
      }
      this.placeMapItems();
      PromoList.getInstance().place(this.id);
      Avatar me = Main.session.player;
      if (this.hasAvatar && me != null) {
         me.x = this.kind == BUS ? BusStop.positions[0] : mapWidth * tileSize / 2;
         me.y = mapHeight * tileSize - tileSize;
         me.target = null;
         me.pendingAction = 0;
         me.pendingMoves.removeAllElements();
         me.syncPosition();
         Camera.paused = false;
         Camera.updateBounds(scene);
         Camera.offsetX = Camera.targetX;
         Camera.offsetY = Camera.targetY;
      } else if (this.kind == LOGIN) {
         Camera.offsetX = Camera.targetX = 0;
         Camera.offsetY = Camera.targetY = 0;
      }
   }

   // Up to five seats around the table in the middle: even seats on the left facing right.
   private void placeSeats() {
      int cx = mapWidth * tileSize / 2;
      int cy = mapHeight * tileSize / 2;
      int[][] seats = new int[][] { { -64, 24 }, { 64, 24 }, { -64, -8 }, { 64, -8 }, { 0, 52 } };
      for (int i = 0; i < seats.length; ++i) {
         hotspots.addElement(new IntPoint3(cx + seats[i][0], cy + seats[i][1]));
         edgePoints.addElement(new IntPoint3(i % 2 == 0 ? tileSize / 2 : mapWidth * tileSize - tileSize / 2, cy + seats[i][1]));
      }
      for (int c = cx / tileSize - 1; c <= cx / tileSize; ++c) {
         blocked[cy / tileSize * mapWidth + c] = true;
      }
   }

   // The server's map types (AvatarStore.mapTypes) for this map: mapId names the map, posX and
   // posY the tile, layer the paint layer; the item type's cells block walking.
   private void placeMapItems() {
      AvatarStore store = Main.game.avatarStore;
      if (store == null || store.mapTypes == null) {
         return;
      }
      for (int i = 0; i < store.mapTypes.size(); ++i) {
         PlacedItem type = (PlacedItem) store.mapTypes.elementAt(i);
         MapItemType info = store.findMapItem(type.typeId);
         if (type.mapId != this.id || info == null || store.spriteSlots == null || info.spriteSlot < 0 || info.spriteSlot >= store.spriteSlots.length) {
            continue;
         }
         PlacedItem item = new PlacedItem(0, type.posX * tileSize, type.posY * tileSize, type.mapId, type.typeId);
         item.layer = type.layer;
         mapObjects.addElement(item);
         for (int k = 0; info.cells != null && k < info.cells.size(); ++k) {
            IntPoint3 cell = (IntPoint3) info.cells.elementAt(k);
            int c = type.posX + cell.column;
            int r = type.posY + cell.row;
            if (c >= 0 && c < mapWidth && r >= 0 && r < mapHeight) {
               blocked[r * mapWidth + c] = true;
            }
         }
      }
   }

   /**
    * One tick: keeps the local player on the map, moves the avatars and objects, the flower
    * rain and the messages, and lets the camera follow.
    */
   public final void update() {
      if (this.state == -1) {
         return;
      }
      Avatar me = Main.session.player;
      if (this.hasAvatar && me != null) {
         // the server's copy of the local player is replaced by the session's player
         int index = Avatar.indexOfPlayer(actors, me.id);
         if (index == -1) {
            actors.addElement(me);
         } else if (actors.elementAt(index) != me) {
            actors.setElementAt(me, index);
         }
      }
      for (int i = 0; i < actors.size(); ++i) {
         ((Avatar) actors.elementAt(i)).update();
      }
      for (int i = mapObjects.size() - 1; i >= 0; --i) {
         if (i < mapObjects.size()) {
            ((MapMarker) mapObjects.elementAt(i)).update();
         }
      }
      FlowerEffect.getInstance().update();
      if (spawnCount > 0 && ++this.flowerTicks >= 100) {
         this.flowerTicks = 0;
         if (--spawnCount == 0) {
            FlowerEffect.stop();
         }
      }
      if (this.messages.size() > 0 && ++this.messageTimer > 40) {
         this.messageTimer = 0;
         this.messages.removeElementAt(0);
      }
      if (this.hasAvatar && me != null) {
         Camera.getInstance().follow();
         PromoList.getInstance().update();
      }
   }

   private void toWorld(Graphics g) {
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
      if (this.kind != LOGIN) {
         g.translate(-Camera.offsetX, -Camera.offsetY);
      }
   }

   /**
    * Ground layer. Leaves the graphics translated to map coordinates.
    */
   public final void paint(Graphics g) {
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
      g.setColor(this.kind == SHOP || this.kind == ROOM ? 0x3A2A20 : 0x9BD4F5);
      g.fillRect(0, 0, Main.game.screenWidth, Main.game.screenHeight);
      if (this.kind == LOGIN || this.kind == NONE) {
         this.paintBackdrop(g);
      }
      this.toWorld(g);
      if (this.kind == LOGIN || this.kind == NONE) {
         return;
      }
      int ox = Camera.offsetX;
      int oy = Camera.offsetY;
      int c0 = Math.max(0, ox / tileSize);
      int c1 = Math.min(mapWidth - 1, (ox + Main.game.screenWidth) / tileSize);
      int r0 = Math.max(0, oy / tileSize);
      int r1 = Math.min(mapHeight - 1, (oy + Main.game.screenHeight) / tileSize);
      for (int r = r0; r <= r1; ++r) {
         for (int c = c0; c <= c1; ++c) {
            this.paintTile(g, c, r);
         }
      }
      this.paintScenery(g, c0, c1);
      for (int i = 0; i < mapObjects.size(); ++i) {
         MapMarker object = (MapMarker) mapObjects.elementAt(i);
         if (object.layer == 0) {
            object.paint(g);
         }
      }
   }

   // The login backdrop: sky, sun, drifting clouds, hills and grass, in screen coordinates.
   private void paintBackdrop(Graphics g) {
      int w = Main.game.screenWidth;
      int h = Main.game.screenHeight;
      int horizon = h * 2 / 3;
      for (int i = 0; i < 8; ++i) {
         g.setColor(0x5AAEE8 + i * 0x060503);
         g.fillRect(0, horizon * i / 8, w, horizon / 8 + 1);
      }
      g.setColor(0xFFE680);
      g.fillArc(w - 60, 20, 36, 36, 0, 360);
      int drift = Main.game.frameCount / 3 % (w + 80);
      g.setColor(0xFFFFFF);
      for (int i = 0; i < 3; ++i) {
         int cx = (drift + i * (w + 80) / 3) % (w + 80) - 40;
         int cy = 30 + i * 25;
         g.fillArc(cx, cy, 30, 14, 0, 360);
         g.fillArc(cx + 12, cy - 6, 24, 16, 0, 360);
      }
      g.setColor(0x6BB34A);
      g.fillArc(-w / 4, horizon - 30, w, 80, 0, 180);
      g.setColor(0x5CA43D);
      g.fillArc(w / 3, horizon - 20, w, 70, 0, 180);
      g.setColor(0x7CC657);
      g.fillRect(0, horizon + 10, w, h - horizon - 10);
   }

   private void paintTile(Graphics g, int c, int r) {
      int x = c * tileSize;
      int y = r * tileSize;
      int color;
      boolean odd = (c + r) % 2 == 1;
      switch (this.kind) {
      case SHOP:
         color = r < 2 ? 0xE8D8B0 : odd ? 0xC8955A : 0xBE8B50;
         break;
      case ROOM:
         color = r == 0 || c == 0 || r == mapHeight - 1 || c == mapWidth - 1 ? 0x6A3E28 : odd ? 0x8C5A3C : 0x845436;
         break;
      case SQUARE:
         color = r < 3 ? 0xC98B5A : odd ? 0xD9D2C0 : 0xCFC8B6;
         break;
      default:
         if (r < 3) {
            color = 0x9BD4F5 - r * 0x080400;
         } else if (this.kind == BUS && r >= mapHeight - 2) {
            color = 0x6E6E6E;
         } else if (r == mapHeight * 2 / 3) {
            color = 0xE3C98F;
         } else {
            color = odd ? 0x7CC657 : 0x74BE4F;
         }
      }
      g.setColor(color);
      g.fillRect(x, y, tileSize, tileSize);
      if ((this.kind == PARK || this.kind == BUS) && r > 3 && (c * 7 + r * 13) % 11 == 0) {
         g.setColor(c % 2 == 0 ? 0xFF6F91 : 0xFFF36B);
         g.fillRect(x + 9, y + 9, 4, 4);
      }
   }

   private void paintScenery(Graphics g, int c0, int c1) {
      int mapW = mapWidth * tileSize;
      int mapH = mapHeight * tileSize;
      switch (this.kind) {
      case PARK:
      case BUS:
         // a row of trees along the top
         for (int c = c0 - c0 % 3; c <= c1 + 1; c += 3) {
            int tx = c * tileSize + 12;
            g.setColor(0x7A4E2A);
            g.fillRect(tx - 3, 3 * tileSize + 4, 6, 18);
            g.setColor(0x3E8E3A);
            g.fillArc(tx - 16, 2 * tileSize, 32, 34, 0, 360);
         }
         if (this.kind == BUS) {
            g.setColor(0xF0F0F0);
            for (int x = c0 * tileSize; x < (c1 + 1) * tileSize; x += 32) {
               g.fillRect(x - x % 32, mapH - tileSize - 1, 16, 2);
            }
         }
         break;
      case SQUARE:
         // the four game doors under the tab names
         for (int i = 0; i < 4; ++i) {
            int dx = 207 + i * 48;
            g.setColor(0x5A3520);
            g.fillRect(dx, 24, 40, 48);
            g.setColor(0xF2C94C);
            g.drawRect(dx, 24, 40, 48);
         }
         break;
      case SHOP:
         for (int i = 0; i < 4; ++i) {
            g.setColor(0x8B5A2B);
            g.fillRect(12 + i * 56, 10, 44, 30);
            g.setColor(i % 2 == 0 ? 0xE86A92 : 0x5AA9E6);
            g.fillRect(16 + i * 56, 14, 36, 10);
            g.fillRect(16 + i * 56, 28, 36, 8);
         }
         g.setColor(0x6B4226);
         g.fillRect(mapW - 70, 2 * tileSize + 4, 60, 18);
         break;
      case ROOM:
         int cx = mapW / 2;
         int cy = mapH / 2;
         if (this.state == 17) {
            g.setColor(0x7A4E2A);
            g.fillRect(cx - 30, cy - 18, 60, 36);
            g.setColor(0xE8C07A);
            g.fillRect(cx - 22, cy - 12, 44, 24);
         } else {
            g.setColor(0x4A2E1A);
            g.fillArc(cx - 54, cy - 32, 108, 64, 0, 360);
            g.setColor(0x2E8B57);
            g.fillArc(cx - 48, cy - 27, 96, 54, 0, 360);
         }
         break;
      default:
      }
   }

   /**
    * Objects layer: the avatars and the map objects, nearer (lower) ones drawn last, each avatar
    * with its shadow and name. Leaves the graphics in map coordinates.
    */
   public final void paintObjects(Graphics g) {
      this.toWorld(g);
      if (this.kind == LOGIN || this.kind == NONE) {
         return;
      }
      int count = actors.size() + mapObjects.size();
      Object[] drawables = new Object[count];
      int[] depths = new int[count];
      int n = 0;
      for (int i = 0; i < actors.size(); ++i) {
         Avatar actor = (Avatar) actors.elementAt(i);
         drawables[n] = actor;
         depths[n++] = actor.y;
      }
      for (int i = 0; i < mapObjects.size(); ++i) {
         MapMarker object = (MapMarker) mapObjects.elementAt(i);
         if (object.layer == 1 || object.layer > 2) {
            drawables[n] = object;
            depths[n++] = object instanceof PlacedItem ? object.posY + tileSize : object.posY;
         }
      }
      for (int i = 1; i < n; ++i) {
         Object item = drawables[i];
         int depth = depths[i];
         int j = i - 1;
         while (j >= 0 && depths[j] > depth) {
            drawables[j + 1] = drawables[j];
            depths[j + 1] = depths[j];
            --j;
         }
         drawables[j + 1] = item;
         depths[j + 1] = depth;
      }
      g.setFont(this.labelFont);
      for (int i = 0; i < n; ++i) {
         if (drawables[i] instanceof Avatar) {
            Avatar actor = (Avatar) drawables[i];
            if (actor.pendingAction == -4) {
               continue;
            }
            g.setColor(0x2F4F2F);
            g.fillArc(actor.x - 9, actor.y - 3, 18, 6, 0, 360);
            actor.paint(g);
            this.paintLabel(g, actor.name, actor.x, actor.y + 2, actor == Main.session.player ? 0xFFF36B : 0xFFFFFF);
         } else {
            ((MapMarker) drawables[i]).paint(g);
         }
      }
   }

   private void paintLabel(Graphics g, String text, int x, int y, int color) {
      if (text == null || text.length() == 0) {
         return;
      }
      g.setColor(0x000000);
      g.drawString(text, x + 1, y + 1, Graphics.TOP | Graphics.HCENTER);
      g.setColor(color);
      g.drawString(text, x, y, Graphics.TOP | Graphics.HCENTER);
   }

   /**
    * Front layer: objects above the avatars, the flower rain and the message above the local
    * player. Leaves the graphics in screen coordinates.
    */
   public final void paintFront(Graphics g) {
      this.toWorld(g);
      if (this.kind != LOGIN && this.kind != NONE) {
         for (int i = 0; i < mapObjects.size(); ++i) {
            MapMarker object = (MapMarker) mapObjects.elementAt(i);
            if (object.layer == 2) {
               object.paint(g);
            }
         }
         FlowerEffect.getInstance().drawDrops(g);
         FlowerEffect.drawParticles(g);
         Avatar me = Main.session.player;
         if (this.messages.size() > 0 && me != null && this.hasAvatar) {
            g.setFont(this.labelFont);
            this.paintLabel(g, (String) this.messages.elementAt(0), me.x, me.y - 60 - this.messageTimer / 2, 0xFFE680);
         }
      }
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
   }

   // Plain 24x24 pictures (bush, lamp, sign, crate ...) for the map markers, the art being missing.
   private static Image[] createObjectImages() {
      int size = 24;
      Image[] images = new Image[16];
      int[] colors = new int[] { 0x3E8E3A, 0xF2C94C, 0x8B5A2B, 0xE86A92, 0x5AA9E6, 0x9B59B6, 0xE67E22, 0x1ABC9C };
      for (int k = 0; k < images.length; ++k) {
         int[] pixels = new int[size * size];
         int color = 0xFF000000 | colors[k % colors.length];
         for (int py = 0; py < size; ++py) {
            for (int px = 0; px < size; ++px) {
               int dx = px - size / 2;
               int dy = py - size / 2;
               boolean inside = k % 2 == 0 ? dx * dx + dy * dy <= 11 * 11 : px > 2 && px < size - 3 && py > 4;
               boolean edge = inside && (k % 2 == 0 ? dx * dx + dy * dy >= 10 * 10 : px == 3 || px == size - 4 || py == 5 || py == size - 1);
               pixels[py * size + px] = !inside ? 0 : edge ? 0xFF202020 : color;
            }
         }
         images[k] = Image.createRGBImage(pixels, size, size, true);
      }
      return images;
   }
}

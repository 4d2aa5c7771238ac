package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The farm: a field of land cells (plots) on a map the player walks over. The cell under the
 * player's feet is the selected one; the centre key acts on it (plant, weed, catch worms,
 * harvest, buy the next cell), the "Menu" key opens the seed shop, the storage and the tools.
 * PacketHandler3 feeds it the inventory, the plots and the answers to each action. A friend's
 * farm (visitFarm) is shown the same way, without planting or buying.
 * The farm art is missing, so it is drawn as plain shapes.
 */
public final class FarmScreen extends BaseScreen {
   /** Scene number loaded for the farm (WorldMap.load). */
   static final int SCENE = 8;
   /** Plots per row of the field; they stand every other column. */
   private static final int COLUMNS = 8;
   private static final int FIRST_ROW = 5;

   private static FarmScreen instance;

   public static int cellSize = 24;
   /** Frame 0 the worm mark, frame 1 the grass mark drawn in a plot's detail. */
   public static SpriteStrip markSprite;

   /** PlayerStats per land cell: gold tree id (-1 empty), power minutes grown, expireTime seconds
    * grown, grade health, rank harvested percent, active opened, locked worms, visible grass,
    * slot growth stage (the tree's frame). */
   public Vector plots = new Vector();
   /** Produce in store (ItemInfo: itemId the tree id, level the count). */
   public Vector inventory = new Vector();
   /** Special items (ItemInfo with itemId above 100, level the count). */
   public Vector specialItems = new Vector();
   /** Seed bags (ItemInfo: itemId the tree id, level the count). */
   private Vector packs = new Vector();
   /** The farm action being done on the selected cell while its answer is awaited, -1 none. */
   public int actionType = -1;
   /** 0 the tool animation (cellSize frames), 1 grass, 2 worms, 3 the "buy land" sign. */
   public Image[] landImages;
   /** Frame of the tool animation. */
   public int frame;
   /** The selected cell (column, row). */
   public IntPoint3 selected = new IntPoint3(-1, -1);
   /** Icons of the special items, 16 pixel rows from item 101 on. */
   public Image specialItemIcons;
   /** Menu icons. */
   public SpriteStrip menuIcons;
   /** Id of the farm shown. */
   public int ownerId = -1;
   public long lastActionTime;

   /** Tool: 0 the hand, 1 the hoe (removes plants). */
   private byte tool;
   private int visitId = -1;
   private long lastTick;
   private Vector markers = new Vector();
   private MapMarker cursor;
   private MenuItem menuItem;
   private MenuItem tapItem;
   private MenuItem exitItem;

   public static FarmScreen getInstance() {
      if (instance == null) {
         instance = new FarmScreen();
      }
      return instance;
   }

   private FarmScreen() {
      this.landImages = new Image[] { art(24, 4 * 24, 0), art(12, 10, 1), art(12, 8, 2), art(20, 24, 3) };
      markSprite = new SpriteStrip(art(8, 16, 4), 8, 8);
      this.specialItemIcons = art(16, 16 * 27, 5);
      this.menuIcons = new SpriteStrip(art(16, 16 * 7, 6), 16, 16);
      this.menuItem = new MenuItem("Menu", new ShowFarmMenuAction(this));
      this.tapItem = new MenuItem("Chọn", new FarmTapAction(this));
      this.exitItem = new MenuItem("Thoát", new LeaveFarmAction(this));
   }

   /** Opens the farm of that owner (packet 61). */
   public static void gotoFarm(int ownerId) {
      Main.game.showLoading("Đang vào nông trại...");
      FarmPacketSender.getInstance().requestFarm(ownerId);
   }

   /** A friend's farm: at once when the farm service is on, else after switching to it. */
   public static void visitFarm(int farmId) {
      if (Main.session.gameMode == 10) {
         gotoFarm(farmId);
         return;
      }
      getInstance().visitId = farmId;
      Main.game.showLoading("Đang vào nông trại...");
      AvatarRequests.getInstance().sendEnterScreen((byte) 10);
   }

   /** Back home: asks for the home service (the -1 [8] answer starts the home screen). */
   public static void leaveFarm() {
      if (instance != null) {
         instance.actionType = -1;
      }
      Main.game.showLoading();
      FarmPacketSender.getInstance().sendHandlerRequest(8);
   }

   static void setTool(FarmScreen farm, byte value) {
      farm.tool = value;
      farm.tapItem.label = value == 1 ? "Cuốc" : "Chọn";
   }

   static void plantAt(FarmScreen farm, int slot) {
      farm.plantAt(slot);
   }

   // ---- answers from the server (PacketHandler3) ----

   public final void loadInventory(Vector items, Vector packs, Vector premiums) {
      this.inventory = items;
      this.packs = packs;
      this.specialItems = premiums;
      nameAll(items);
      nameAll(packs);
      for (int i = 0; i < premiums.size(); i++) {
         ItemInfo item = (ItemInfo) premiums.elementAt(i);
         item.name = "Vật phẩm " + (item.itemId - 100);
      }
   }

   /** Loads the farm scene and asks for the plots of the farm to show (own, or the one visited). */
   public final void resetFarm() {
      loadScene();
      setTool(this, (byte) 0);
      this.actionType = -1;
      this.plots = new Vector();
      this.ownerId = this.visitId != -1 ? this.visitId : Main.session.player.id;
      this.visitId = -1;
      gotoFarm(this.ownerId);
   }

   /** Shows the farm screen with its keys. */
   public final void refresh() {
      this.leftItem = this.menuItem;
      this.rightItem = this.tapItem;
      this.fireItem = this.exitItem;
      if (Main.game.currentScreen != this) {
         onShow();
      }
   }

   /**
    * The plots of a farm (61): the answer to gotoFarm, or the server's report of the farm on show
    * as it grows, which leaves the dialogs and the storage panel open. Tree -2 is bought land with
    * nothing planted.
    */
   public final void loadFarm(int farmId, Vector plots) {
      if (Main.game.activeDialog == Main.game.dialogs && Main.game.dialogs.showBusy) {
         Main.game.closeDialog();
      }
      if (farmId == -1) {
         Main.game.showMessage("Không vào được nông trại này.");
         return;
      }
      if (Main.game.world.state != SCENE) {
         loadScene();
      }
      this.ownerId = farmId;
      this.plots = plots;
      this.actionType = -1;
      this.lastTick = System.currentTimeMillis();
      for (int i = 0; i < plots.size(); i++) {
         PlayerStats plot = (PlayerStats) plots.elementAt(i);
         if (plot.gold == -2) {
            plot.gold = -1;
         }
         updateStage(plot);
      }
      placeMarkers();
      if (Main.game.currentScreen != ItemPanel.getInstance()) {
         refresh();
      }
   }

   /** Seeds bought (62): money is the money left; itemId -1 when nothing was bought. */
   public final void addItem(ItemInfo pack, int money) {
      if (pack.itemId == -1) {
         Main.game.showMessage("Không mua được hạt giống.");
         return;
      }
      Main.session.player.setMoney(money);
      ItemInfo owned = ItemInfo.findById(this.packs, pack.itemId);
      if (owned != null) {
         owned.level += pack.level;
      } else {
         Main.game.farmData.nameItem(pack);
         this.packs.addElement(pack);
         owned = pack;
      }
      Main.game.showMessage("Đã mua " + pack.level + " túi hạt " + owned.name + ".");
   }

   /** Produce sold (63): treeId -1 for all of it; money is the money now. */
   public final void onSold(int treeId, int money) {
      Main.session.player.setMoney(money);
      if (treeId == -1) {
         this.inventory.removeAllElements();
      } else {
         ItemInfo item = ItemInfo.findById(this.inventory, treeId);
         if (item != null) {
            this.inventory.removeElement(item);
         }
      }
      // the storage panel open over the farm shows what is left
      if (Main.game.currentScreen == ItemPanel.getInstance() && ItemPanel.getInstance().screenBelow == this) {
         openStorage(false);
      }
   }

   /** A seed was planted (64); treeId -1 when it was refused. */
   public final void plantSeed(byte cell, byte treeId) {
      this.actionType = -1;
      if (treeId == -1 || cell < 0 || cell >= this.plots.size()) {
         Main.game.showMessage("Không gieo hạt được.");
         return;
      }
      PlayerStats plot = (PlayerStats) this.plots.elementAt(cell);
      plot.gold = treeId;
      plot.power = 0;
      plot.expireTime = 0;
      plot.grade = 100;
      plot.rank = 0;
      plot.locked = false;
      plot.visible = false;
      updateStage(plot);
      ItemInfo pack = ItemInfo.findById(this.packs, treeId);
      if (pack != null && --pack.level <= 0) {
         this.packs.removeElement(pack);
      }
   }

   /**
    * The result of a plot action (65): 1 weeded, 2 worms caught, 3 plant removed, 101 a special
    * item (info) used, which changes the plot as the server computes, so the plots are asked for
    * again. Anything else means refused.
    */
   public final void applyPlotState(byte cell, byte state, byte info) {
      this.actionType = -1;
      if (cell < 0 || cell >= this.plots.size()) {
         return;
      }
      PlayerStats plot = (PlayerStats) this.plots.elementAt(cell);
      switch (state) {
      case 1:
         plot.visible = false;
         break;
      case 2:
         plot.locked = false;
         break;
      case 3:
         plot.gold = -1;
         plot.power = 0;
         plot.expireTime = 0;
         plot.rank = 0;
         plot.locked = false;
         plot.visible = false;
         break;
      case 101:
         ItemInfo item = ItemInfo.findById(this.specialItems, info);
         if (item != null && --item.level <= 0) {
            this.specialItems.removeElement(item);
         }
         FarmPacketSender.getInstance().requestFarm(this.ownerId);
         break;
      default:
         Main.game.showMessage("Không thực hiện được.");
      }
      updateStage(plot);
   }

   /** A harvest (66): count is the number of fruits picked, below 0 when nothing was picked. */
   public final void harvestPlot(byte cell, short count) {
      this.actionType = -1;
      if (count < 0 || cell < 0 || cell >= this.plots.size()) {
         Main.game.showMessage("Chưa thu hoạch được.");
         return;
      }
      PlayerStats plot = (PlayerStats) this.plots.elementAt(cell);
      ItemInfo produce = ItemInfo.findById(this.inventory, plot.gold);
      if (produce == null) {
         produce = new ItemInfo();
         produce.itemId = (short) plot.gold;
         Main.game.farmData.nameItem(produce);
         this.inventory.addElement(produce);
      }
      produce.level += count;
      if (this.ownerId == Main.session.player.id) {
         plot.gold = -1;
         plot.power = 0;
         plot.expireTime = 0;
         plot.rank = 0;
      } else {
         plot.rank = 100;
      }
      updateStage(plot);
      Avatar me = Main.session.player;
      Main.game.showFloatText("+" + count + " quả", me.x - Camera.offsetX, me.y - Camera.offsetY - 50, -1);
   }

   /** A land cell bought (70): money is the money left, index the cell opened (-1: not bought). */
   public final void onLandBought(int money, int index) {
      if (index < 0) {
         Main.game.showMessage("Không đủ tiền mua đất.");
         return;
      }
      Main.session.player.setMoney(money);
      if (index < this.plots.size()) {
         ((PlayerStats) this.plots.elementAt(index)).active = true;
         placeMarkers();
      }
   }

   public final void showNotice(String text) {
      Main.game.showMessage(text);
   }

   /** Someone picked fruit in this player's farm. */
   public final void onThief() {
      Main.game.showMessage("Có người vừa hái trộm nông sản trong nông trại của bạn!");
   }

   // ---- menus and actions ----

   /** The "Menu" key: a strip of the farm's functions. */
   public final void showMainMenu() {
      Vector items = new Vector();
      if (isMine()) {
         items.addElement(new ProduceMenuItem(this, "Mua hạt giống", new FarmMenuAction(this, FarmMenuAction.SHOP), 0));
         items.addElement(new StorageMenuItem(this, "Nhà kho", new FarmMenuAction(this, FarmMenuAction.STORAGE)));
         items.addElement(new ProduceMenuItem(this, "Cuốc đất", new HoeToolAction(this), 1));
         items.addElement(new ProduceMenuItem(this, "Tay không", new ResetToolAction(this), 2));
      } else {
         items.addElement(new ProduceMenuItem(this, "Nông trại của tôi", new FarmMenuAction(this, FarmMenuAction.OWN_FARM), 5));
         items.addElement(new StorageMenuItem(this, "Nhà kho", new FarmMenuAction(this, FarmMenuAction.STORAGE)));
      }
      items.addElement(new PanelButton(this, "Về nhà", new LeaveFarmAction(this)));
      Main.game.menu.showStrip(items, Main.game.centerX, Main.game.screenHeight - 80, 0);
   }

   /** FarmMenuAction's entries. */
   final void openMenu(int choice) {
      if (choice == FarmMenuAction.SHOP) {
         openShop();
      } else if (choice == FarmMenuAction.STORAGE) {
         openStorage(true);
      } else {
         gotoFarm(Main.session.player.id);
      }
   }

   // The seed shop: the price list of packet 56.
   private void openShop() {
      Vector items = new Vector();
      ItemInfo[] prices = Main.game.farmData.prices;
      for (int i = 0; prices != null && i < prices.length; i++) {
         if (Main.game.farmData.tree(prices[i].itemId) != null) {
            items.addElement(new ItemButton(this, prices[i].name + " " + prices[i].price + "$", new BuySeedAction(this, i), prices[i]));
         }
      }
      if (items.size() == 0) {
         Main.game.showMessage("Cửa hàng chưa có hạt giống.");
         return;
      }
      Main.game.menu.showStrip(items, Main.game.centerX, Main.game.screenHeight - 80, 0);
   }

   // The storage panel: produce, special items, seed bags, and "sell all". When it is empty it
   // says so (tell) or closes.
   private void openStorage(boolean tell) {
      Vector list = new Vector();
      for (int i = 0; i < this.inventory.size(); i++) {
         list.addElement(new ProduceSlot(this, ((ItemInfo) this.inventory.elementAt(i)).name, new FarmNoOpAction(this), i));
      }
      for (int i = 0; i < this.specialItems.size(); i++) {
         ItemInfo item = (ItemInfo) this.specialItems.elementAt(i);
         list.addElement(new BackpackSlot(this, "Dùng " + item.name, new UseItemAction(this, item, i), i));
      }
      for (int i = 0; i < this.packs.size(); i++) {
         ItemInfo pack = (ItemInfo) this.packs.elementAt(i);
         if (Main.game.farmData.tree(pack.itemId) != null) {
            list.addElement(new ItemButton(this, "Hạt " + pack.name + " (" + pack.level + ")", new FarmNoOpAction(this), pack));
         }
      }
      if (this.inventory.size() > 0) {
         MenuItem sell = new ProduceMenuItem(this, "Bán hết nông sản", null, 6);
         sell.action = new SoldOutAction(this, sell);
         list.addElement(sell);
      }
      if (list.size() == 0) {
         if (tell) {
            Main.game.showMessage("Nhà kho trống.");
         } else if (Main.game.currentScreen == ItemPanel.getInstance()) {
            ItemPanel.close(ItemPanel.getInstance());
         }
         return;
      }
      ItemPanel.getInstance().clear();
      ItemPanel.getInstance().showTabs(new String[] { "Nhà kho" }, 1, new Vector[] { list });
   }

   /** Asks how many bags of the seed at that place of the price list to buy. */
   public final void buyPlantSeed(int index) {
      ItemInfo item = Main.game.farmData.prices[index];
      if (Main.session.player.getMoney() < item.price) {
         Main.game.showMessage("Bạn không đủ tiền mua.");
         return;
      }
      Vector items = new Vector();
      items.addElement(new MenuItem("Mua 1 túi", new BuySeedBagsAction(this, item.itemId, 1)));
      items.addElement(new MenuItem("Mua 10 túi", new BuySeedBagsAction(this, item.itemId, 10)));
      items.addElement(new MenuItem("Không", new ResetToolAction(this)));
      Main.game.showDialog("Hạt giống " + item.name + ": " + item.price + "$ một túi.", items);
   }

   /** The centre key: acts on the selected cell. */
   public final void handleTap() {
      if (this.actionType != -1 && System.currentTimeMillis() - this.lastActionTime < 3000) {
         return;
      }
      int index = selectedPlot();
      if (index == -1) {
         return;
      }
      PlayerStats plot = (PlayerStats) this.plots.elementAt(index);
      if (!plot.active) {
         if (isMine() && index == firstClosed()) {
            Vector items = new Vector();
            items.addElement(new MenuItem("Có", new BuyPlotAction(this)));
            items.addElement(new MenuItem("Không", new ResetToolAction(this)));
            Main.game.showDialog("Bạn có muốn mua thêm ô đất này không?", items);
         }
         return;
      }
      if (plot.gold == -1) {
         if (isMine()) {
            showSeedBags();
         }
         return;
      }
      FarmSprite tree = Main.game.farmData.tree(plot.gold);
      if (isMine() && this.tool == 1) {
         Vector items = new Vector();
         items.addElement(new MenuItem("Có", new RemovePlantAction(this)));
         items.addElement(new MenuItem("Không", new ResetToolAction(this)));
         Main.game.showDialog("Bạn có muốn nhổ bỏ cây " + (tree == null ? "" : tree.name) + " không?", items);
      } else if (plot.visible) {
         startAction(65);
         FarmPacketSender.getInstance().sendPlotAction(this.ownerId, index, 1);
      } else if (plot.locked) {
         startAction(65);
         FarmPacketSender.getInstance().sendPlotAction(this.ownerId, index, 2);
      } else if (plot.slot == 4) {
         startAction(66);
         FarmPacketSender.getInstance().sendHarvest(this.ownerId, index);
      }
   }

   // The seed bags to plant in the selected cell.
   private void showSeedBags() {
      Vector items = new Vector();
      for (int i = 0; i < this.packs.size(); i++) {
         ItemInfo pack = (ItemInfo) this.packs.elementAt(i);
         if (pack.level > 0 && Main.game.farmData.tree(pack.itemId) != null) {
            items.addElement(new ItemButton(this, pack.name + " (" + pack.level + ")", new PlantSeedAction(this, i), pack));
         }
      }
      if (items.size() == 0) {
         Main.game.showMessage("Bạn chưa có hạt giống. Hãy mua ở cửa hàng.");
         return;
      }
      Main.game.menu.showStrip(items, Main.game.centerX, Main.game.screenHeight - 80, 0);
   }

   private void plantAt(int slot) {
      int index = selectedPlot();
      if (index == -1 || slot >= this.packs.size()) {
         return;
      }
      PlayerStats plot = (PlayerStats) this.plots.elementAt(index);
      if (plot.active && plot.gold == -1) {
         startAction(64);
         FarmPacketSender.getInstance().sendPlant(this.ownerId, index, ((ItemInfo) this.packs.elementAt(slot)).itemId);
      }
   }

   final void removePlant() {
      Main.game.closeDialog();
      setTool(this, (byte) 0);
      int index = selectedPlot();
      if (index != -1) {
         startAction(65);
         FarmPacketSender.getInstance().sendPlotAction(this.ownerId, index, 3);
      }
   }

   /** Uses the special item at that place of specialItems on the plant in the selected cell. */
   public final void useItem(int index) {
      ItemInfo item = (ItemInfo) this.specialItems.elementAt(index);
      int cell = selectedPlot();
      if (cell == -1 || ((PlayerStats) this.plots.elementAt(cell)).gold == -1) {
         Main.game.showMessage("Hãy đứng ở ô đất có cây để dùng " + item.name + ".");
         return;
      }
      ItemPanel.close(ItemPanel.getInstance());
      startAction(65);
      FarmPacketSender.getInstance().sendPlotAction(this.ownerId, cell, item.itemId);
   }

   // ---- screen ----

   public final void updateLogic() {
      Main.game.world.update();
      // A dialog action cleared ItemPanel.open: the panel over the farm goes back to it.
      ItemPanel dialogs = ItemPanel.getInstance();
      if (Main.game.currentScreen == dialogs && !dialogs.open && dialogs.screenBelow == this) {
         ItemPanel.close(dialogs);
      }
      Avatar me = Main.session.player;
      this.selected.column = me.x / WorldMap.tileSize;
      this.selected.row = me.y / WorldMap.tileSize;
      // the plants grow by the clock between two loads of the farm
      long now = System.currentTimeMillis();
      if (now - this.lastTick >= 1000) {
         int seconds = (int) ((now - this.lastTick) / 1000);
         this.lastTick += seconds * 1000L;
         for (int i = 0; i < this.plots.size(); i++) {
            PlayerStats plot = (PlayerStats) this.plots.elementAt(i);
            if (plot.gold != -1) {
               plot.expireTime += seconds;
               plot.power = (short) (plot.expireTime / 60);
               updateStage(plot);
            }
         }
      }
      if (this.actionType != -1) {
         if (now - this.lastActionTime > 3000) {
            this.actionType = -1;
         }
         if (Main.game.frameCount % 3 == 0) {
            this.frame = (this.frame + 1) % 4;
         }
      }
      if (this.cursor != null) {
         this.cursor.posX = this.selected.column * WorldMap.tileSize + WorldMap.tileSize / 2;
         this.cursor.posY = this.selected.row * WorldMap.tileSize + WorldMap.tileSize / 2;
      }
   }

   public final void handleKeys() {
      Main.session.player.processKeys();
      super.handleKeys();
   }

   public final void paint(Graphics g) {
      Main.game.world.paint(g);
      paintLand(g);
      Main.game.world.paintObjects(g);
      Main.game.world.paintFront(g);
      String title = isMine() ? "Nông trại của bạn" : "Nông trại của bạn bè";
      TextRenderer.medium.draw(g, title, Main.game.centerX, 2, 2);
      TextRenderer.medium.draw(g, Avatar.formatMoney(Main.session.player.getMoney()) + "$", 4, 18, 0);
      super.paint(g);
   }

   // The soil of the open cells, the closed ones, and a frame around the selected cell; the
   // graphics are in map coordinates.
   private void paintLand(Graphics g) {
      int size = WorldMap.tileSize;
      for (int i = 0; i < this.plots.size(); i++) {
         PlayerStats plot = (PlayerStats) this.plots.elementAt(i);
         int x = column(i) * size;
         int y = row(i) * size;
         if (plot.active) {
            g.setColor(0x8B5A2B);
            g.fillRect(x + 1, y + 2, size - 2, size - 4);
            g.setColor(0x6B4220);
            for (int k = 6; k < size - 2; k += 6) {
               g.drawLine(x + 3, y + k, x + size - 4, y + k);
            }
         } else {
            g.setColor(0x5E8C3A);
            g.fillRect(x + 1, y + 2, size - 2, size - 4);
            g.setColor(0x3E5E24);
            g.drawRect(x + 1, y + 2, size - 3, size - 5);
         }
         if (column(i) == this.selected.column && row(i) == this.selected.row) {
            g.setColor(0xFFF36B);
            g.drawRect(x, y + 1, size - 1, size - 3);
         }
      }
   }

   public final void drawGrass(Graphics g, int x, int y) {
      g.drawImage(this.landImages[1], x, y, Graphics.HCENTER | Graphics.BOTTOM);
   }

   public final void drawWorm(Graphics g, int x, int y) {
      g.drawImage(this.landImages[2], x, y, Graphics.HCENTER | Graphics.BOTTOM);
   }

   public final void drawBuyLand(Graphics g, int x, int y) {
      g.drawImage(this.landImages[3], x + WorldMap.tileSize / 2, y, Graphics.HCENTER | Graphics.BOTTOM);
   }

   // ---- helpers ----

   private boolean isMine() {
      return this.ownerId == Main.session.player.id;
   }

   private void loadScene() {
      WorldMap.reset();
      this.markers.removeAllElements();
      this.cursor = null;
      Main.game.world.load(SCENE);
   }

   private static int column(int index) {
      return WorldMap.mapWidth / 2 - COLUMNS + index % COLUMNS * 2;
   }

   private static int row(int index) {
      return FIRST_ROW + index / COLUMNS;
   }

   // The plot in the selected cell, or -1.
   private int selectedPlot() {
      for (int i = 0; i < this.plots.size(); i++) {
         if (column(i) == this.selected.column && row(i) == this.selected.row) {
            return i;
         }
      }
      return -1;
   }

   // The first cell not yet opened: the one that can be bought.
   private int firstClosed() {
      for (int i = 0; i < this.plots.size(); i++) {
         if (!((PlayerStats) this.plots.elementAt(i)).active) {
            return i;
         }
      }
      return -1;
   }

   // A plot marker per cell, the tool over the selected cell, and the sign on the cell for sale.
   private void placeMarkers() {
      for (int i = 0; i < this.markers.size(); i++) {
         WorldMap.mapObjects.removeElement(this.markers.elementAt(i));
      }
      this.markers.removeAllElements();
      int size = WorldMap.tileSize;
      for (int i = 0; i < this.plots.size(); i++) {
         this.markers.addElement(new MapMarker(100 + i, column(i) * size + size / 2, row(i) * size + size - 4));
      }
      int closed = firstClosed();
      if (closed != -1 && isMine()) {
         this.markers.addElement(new MapMarker(-3, column(closed) * size, row(closed) * size + size - 2));
      }
      this.cursor = new MapMarker(-2, 0, 0);
      this.markers.addElement(this.cursor);
      for (int i = 0; i < this.markers.size(); i++) {
         WorldMap.mapObjects.addElement(this.markers.elementAt(i));
      }
   }

   private void startAction(int type) {
      this.actionType = type;
      this.frame = 0;
      this.lastActionTime = System.currentTimeMillis();
   }

   /**
    * The growth stage, which is the tree frame drawn: 0 to 3 growing, 4 ripe, 5 picked, 6
    * withered. x of the tree is its growing time and y how long it stays ripe, in hours.
    */
   private static void updateStage(PlayerStats plot) {
      FarmSprite tree = plot.gold == -1 ? null : Main.game.farmData.tree(plot.gold);
      if (tree == null) {
         plot.slot = 0;
         return;
      }
      int ripe = tree.x * 60;
      int end = (tree.x + tree.y) * 60;
      if (plot.rank >= 100) {
         plot.slot = 5;
      } else if (tree.y > 0 && plot.power > end) {
         plot.slot = 6;
      } else if (plot.power >= ripe) {
         plot.slot = 4;
      } else {
         plot.slot = (byte) (plot.power * 4 / ripe);
      }
   }

   private static void nameAll(Vector items) {
      for (int i = 0; i < items.size(); i++) {
         Main.game.farmData.nameItem((ItemInfo) items.elementAt(i));
      }
   }

   /**
    * Draws one piece of the missing farm art on a transparent image: 0 the tool (4 frames), 1
    * grass, 2 worms, 3 the sign, 4 the worm and grass marks, 5 the special items, 6 the menu
    * icons (shop, hoe, hand, storage, home, farm, sell).
    */
   private static Image art(int w, int h, int kind) {
      Image image = Image.createImage(w, h);
      Graphics g = image.getGraphics();
      int key = 0xFF00FF;
      g.setColor(key);
      g.fillRect(0, 0, w, h);
      switch (kind) {
      case 0:
         for (int f = 0; f < 4; f++) {
            int y = f * 24;
            g.setColor(0x8B5A2B);
            g.drawLine(14, y + 2, 8 - f * 2, y + 16 + f);
            g.drawLine(15, y + 2, 9 - f * 2, y + 16 + f);
            g.setColor(0x9A9A9A);
            g.fillRect(2 - f, y + 15 + f, 9, 4);
         }
         break;
      case 1:
         g.setColor(0x2E7D32);
         for (int i = 0; i < 4; i++) {
            g.drawLine(1 + i * 3, h - 1, i * 3, 2 + i % 2 * 2);
            g.drawLine(2 + i * 3, h - 1, 3 + i * 3, 1 + i % 2 * 3);
         }
         break;
      case 2:
         g.setColor(0xD9708A);
         g.fillArc(0, 3, 5, 5, 0, 360);
         g.fillArc(3, 1, 5, 5, 0, 360);
         g.fillArc(6, 3, 5, 5, 0, 360);
         g.setColor(0x000000);
         g.fillRect(8, 4, 1, 1);
         break;
      case 3:
         g.setColor(0x7A4E2A);
         g.fillRect(9, 10, 3, 14);
         g.setColor(0xE8C07A);
         g.fillRect(0, 0, 20, 12);
         g.setColor(0x5A3520);
         g.drawRect(0, 0, 19, 11);
         g.drawString("$", 10, 0, Graphics.TOP | Graphics.HCENTER);
         break;
      case 4:
         g.setColor(0xD9708A);
         g.fillArc(1, 2, 6, 5, 0, 360);
         g.setColor(0x2E7D32);
         g.fillRect(1, 10, 2, 6);
         g.fillRect(5, 9, 2, 7);
         break;
      case 5:
         for (int i = 0; i < h / 16; i++) {
            g.setColor(new int[] { 0xE86A92, 0x5AA9E6, 0xF2C94C, 0x9B59B6, 0x1ABC9C }[i % 5]);
            g.fillRect(4, i * 16 + 5, 8, 10);
            g.fillRect(6, i * 16 + 2, 4, 3);
            g.setColor(0x202020);
            g.drawRect(4, i * 16 + 5, 7, 9);
         }
         break;
      default:
         int[] colors = { 0xE86A92, 0x9A9A9A, 0xF2C38B, 0x8B5A2B, 0x5AA9E6, 0x3E8E3A, 0xF2C94C };
         for (int i = 0; i < h / 16; i++) {
            g.setColor(colors[i % colors.length]);
            g.fillArc(1, i * 16 + 1, 14, 14, 0, 360);
            g.setColor(0x202020);
            g.drawArc(1, i * 16 + 1, 13, 13, 0, 360);
         }
      }
      int[] pixels = new int[w * h];
      image.getRGB(pixels, 0, w, 0, 0, w, h);
      for (int i = 0; i < pixels.length; i++) {
         pixels[i] = (pixels[i] & 0xFFFFFF) == key ? 0 : pixels[i] | 0xFF000000;
      }
      return Image.createRGBImage(pixels, w, h, true);
   }
}

/*
 * Shows the tables of a room as a grid, 5 columns wide with 60-pixel cells, over a tiled
 * background. Key input moves `selected`, and each move sets a scroll target that `updateLogic`
 * eases toward every frame. `joinTable` runs a seat-limit check, then a bet check, then a password
 * prompt or a direct join request. The sprites, lock image and shared background are static and
 * loaded at class load. `setTables` must run before `paint` or `handleKeys`, because `tables`
 * starts null.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TableSelectScene extends BaseScreen {
    private int columns;
    Vector tables;
    /**
     * Index into tables. Key moves wrap it to 0 past the end and to the last index below 0.
     */
    int selected;
    /**
     * `targetY` is where the vertical scroll should end up, and `scrollY` is the current position
     * that `updateLogic` moves toward it.
     */
    public int targetY;
    public int scrollY;
    /**
     * Keeps the low 4 bits of the eased step between frames, so sub-pixel motion builds up rather
     * than being lost.
     */
    private int velY;
    private int deltaY;
    private int maxScrollY;
    /**
     * Set to minus the screen size by `slideIn`, then halved toward 0 each frame.
     */
    private int slideX;
    private int targetX;
    private int scrollX;
    private int velX;
    private int deltaX;
    private int maxScrollX;
    private int slideY;
    public byte gameId;
    private MenuItem chooseCommand;
    private MenuItem menuCommand;
    private MenuItem closeCommand;
    int tableId;
    private static SpriteStrip banSprite;
    private static SpriteStrip banSprite2;
    private static Image lockImage;
    private static TableSelectScene instance;
    /**
     * Picks the table sprite in `paint` and the seat limit in `joinTable`.
     */
    public int mode;

    static {
        CalraRel.classLoaded("ot");
        TableSelectScene.banSprite = new SpriteStrip(GameUtils
                .loadImage("/ban.png"), 48, 48);
        TableSelectScene.banSprite2 = new SpriteStrip(GameUtils
                .loadImage("/ban2.png"), 48, 48);
        // If lock.png fails to load, the exception is printed, `lockImage` stays null and the wood
        // background is not loaded either.
        try {
            TableSelectScene.lockImage = CalraRel.createImage("/lock.png", "ot");
            BaseScreen.background = GameUtils.loadImage("/map/wood.png");
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Creates the scene on first call and returns the same one afterwards, until
     * `staticSuperCleaningRoutine` clears it.
     */
    public static TableSelectScene getInstance() {
        if(TableSelectScene.instance == null) {
            TableSelectScene created = new TableSelectScene();
                TableSelectScene.instance = created;
        }

        return TableSelectScene.instance;
    }

    /**
     * Selection and scroll targets reset to 0, but `scrollX`/`scrollY` keep their old values, so
     * the view eases back to the top-left corner.
     */
    public final void onShow() {
        this.fireItem = this.closeCommand;
        this.rightItem = this.chooseCommand;
        this.leftItem = this.menuCommand;
        this.selected = 0;
        this.targetX = 0;
        this.targetY = 0;
        super.onShow();
    }

    public final void slideIn() {
        this.slideX = -Main.game.screenWidth;
        this.slideY = -Main.game.screenHeight;
    }

    public TableSelectScene() {
        super();
        this.columns = 5;
        this.menuCommand = new MenuItem("Menu", new TableMenuAction(this));
        this.chooseCommand = new MenuItem("Chọn", new JoinTableAction(this));
        this.closeCommand = new MenuItem("Đóng", new CloseTableListAction(this));
        this.rightItem = this.chooseCommand;
    }

    /**
     * The input dialog becomes the active dialog only after `showPrompt` has set it up.
     */
    protected final void promptPassword() {
        Main.game.inputDialog.showPrompt("Password:", new PasswordEntryAction(
                this),
                new CloseInputAction(this),
                0);
        Main.game.activeDialog = Main.game.inputDialog;
    }

    /**
     * Needs a non-empty tables list with selected in range, or `elementAt` throws.
     */
    protected final void joinTable() {
        TableEntry cell = (TableEntry)this.tables.elementAt(this.selected);
        // The table is refused when cell.seated reaches a mode-specific limit: 2 for mode 0, 4 for
        // mode 1 and 5 for mode 2.
        boolean full = this.mode == 1 && cell.seated >= 4
                || this.mode == 2 && cell.seated >= 5
                || this.mode == 0 && cell.seated >= 2;
        if(full) {
            Main.game.showMessage("Không thể vào bàn này");
            return;
        }

        // Only a bet strictly above the player's money refuses, so bet 500 with money 500 goes on
        // to the lock check.
        if(cell.bet > Main.session.player.getMoney()) {
            Main.game.showMessage("Bạn không đủ tiền cược. vui lòng nạp xu tại ATM trong khu giải trí.");
        }
        else if(cell.locked) {
            Main.game.inputDialog.showPrompt("Password:", new PasswordJoinAction(
                            this),
                            new CloseInputAction(this),
                            0);
            Main.game.activeDialog = Main.game.inputDialog;
        }
        else {
            // An unlocked table is joined with an empty password string.
            BoardRequests.getInstance().sendJoinBoard(this.gameId,
                    cell.number, "");
            Main.game.showLoading("Vào bàn...");
        }
    }

    public final void paint(Graphics graphics) {
        graphics.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        graphics.translate(0, 0);
        graphics.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        graphics.translate(-this.scrollX, -this.scrollY);
        // Only background tiles over the visible area plus two extra rows and columns are drawn.
        // Example: scrollY 50 and screen height 320 give rows 2 up to 16 (320/24 = 13; 2 + 13 + 2
        // = 17 exclusive).
        for(int row = this.scrollY / 24; row < this.scrollY / 24 + Main.game.screenHeight / 24 + 2; ++row) {
            for(int column = this.scrollX / 64; column < this.scrollX / 64 + Main.game.screenWidth / 64 + 2; ++column) {
                graphics.drawImage(BaseScreen.background, column << 6, row * 24, 0);
            }
        }

        for(int index = 0; index < this.tables.size(); ++index) {
            // Example: index 7 with 5 columns gives x = 2*60+20 = 140 and y = 1*60+20 = 80.
            int x = index % this.columns * 60 + 20;
            int y = index / this.columns * 60 + 20;
            TableEntry table = (TableEntry)this.tables.elementAt(index);
            // The sprite frame is the seated count. Mode 2 matches neither case, so no table
            // sprite is drawn for it.
            switch(this.mode) {
                case 0: {
                    TableSelectScene.banSprite2.drawFrame(table.seated, x - 4, y - 4, 0, graphics);
                    break;
                }
                case 1: {
                    TableSelectScene.banSprite.drawFrame(table.seated, x - 4, y - 4, 0, graphics);
                    break;
                }
            }

            if(index == this.selected) {
                graphics.setColor(15530985);
                graphics.drawRect(x - 3, y - 3, 46, 46);
            }

            if(table.locked) {
                graphics.drawImage(TableSelectScene.lockImage, x + 2, y + 2, 0);
            }

            TextRenderer.medium.draw(graphics, new StringBuffer().append(table.number).toString(), x + 20, y + 15, 2);
            // Tables with bet 0 or less get no label.
            if(table.bet <= 0) {
                continue;
            }

            TextRenderer.medium.draw(graphics, table.betText, x + 52, y + 42, 1);
        }

        super.paint(graphics);
    }

    /**
     * Only one key is handled per call, checked in the order 8, 2, 6, 4. Each handled key flag is
     * cleared so it is not handled again next frame.
     */
    public final void handleKeys() {
        super.handleKeys();
        boolean moved = false;
        if(Main.game.keys[8]) {
            Main.game.keys[8] = false;
            // A row step that runs past the end wraps to 0, not to the same column. Example: 12
            // tables, selected 9, step 5 → 14 ≥ 12 → 0.
            this.selected += this.columns;
            if(this.selected >= this.tables.size()) {
                this.selected = 0;
            }

            moved = true;
        }
        else if(Main.game.keys[2]) {
            Main.game.keys[2] = false;
            this.selected -= this.columns;
            if(this.selected < 0) {
                // Example: selected 3 stepping back 5 gives -2, which wraps to the last index, 11
                // for 12 tables.
                this.selected = this.tables.size() - 1;
            }

            moved = true;
        }
        else if(Main.game.keys[6]) {
            Main.game.keys[6] = false;
            ++this.selected;
            if(this.selected >= this.tables.size()) {
                this.selected = 0;
            }

            moved = true;
        }
        else {
            if(Main.game.keys[4]) {
                Main.game.keys[4] = false;
                --this.selected;
                if(this.selected < 0) {
                    this.selected = this.tables.size() - 1;
                }

                moved = true;
            }
        }

        if(!moved) {
            return;
        }

        // Aims to put the selected row near the vertical centre. The upper clamp runs first, so a
        // negative `maxScrollY` (few rows) still ends at 0. Example: selected 12, centerY 100 →
        // 2*60 - 120 = 0.
        this.targetY = this.selected / this
                .columns * 60 - (Main.game.centerY + 20);
        if(this.targetY > this.maxScrollY) {
            this.targetY = this.maxScrollY;
        }

        if(this.targetY < 0) {
            this.targetY = 0;
        }

        // Wrapping to the first or last table moves `scrollY` straight to the target rather than
        // easing across the whole list.
        if(this.selected == this.tables.size() - 1 || this.selected == 0) {
            this.scrollY = this.targetY;
        }

        // The same centring for the column, clamped to 0 through `maxScrollX`. Unlike Y, it is
        // always eased.
        this.targetX = this.selected % this.columns * 60 - Main.game.centerX;
        if(this.targetX > this.maxScrollX) {
            this.targetX = this.maxScrollX;
        }

        if(this.targetX >= 0) {
            return;
        }

        this.targetX = 0;
    }

    public final void setTables(Vector tables) {
        this.tables = tables;
        // Row count rounds up. Example: 12 tables → 2 + 1 = 3 rows, so `maxScrollY` = 180 -
        // screenHeight + 20.
        int rows = tables.size() / this.columns 
                + (tables.size() % this.columns == 0 
                        ? 0 
                        : 1);
        this.maxScrollY = rows * 60 - Main.game.screenHeight + 20;
        // The horizontal limit uses the fixed width 300, whatever the table count.
        this.maxScrollX = 300 - Main.game.screenWidth + 20;
        this.rightItem = this.chooseCommand;
    }

    public final void updateLogic() {
        // Adds half the remaining offset each frame. Example: -3 → -2 → -1, then -(-1) >> 1 is 0,
        // so -1 would never reach 0; the following check sets it to 0.
        if(this.slideX != 0) {
            this.slideX += -this.slideX >> 1;
        }

        if(this.slideX == -1) {
            this.slideX = 0;
        }

        if(this.slideY != 0) {
            this.slideY += -this.slideY >> 1;
        }

        if(this.slideY == -1) {
            this.slideY = 0;
        }

        // eases the scroll position toward its target in 1/16 steps
        if(this.scrollY != this.targetY) {
            // Each frame moves about a quarter of the gap, because the gap is multiplied by 4 and
            // divided by 16. Example: target 100, scroll 0 → velocity 400, scroll 25, and 400 & 15
            // = 0 carries over. The next gap of 75 gives 300 → +18, with 12 carried.
            this.deltaY = this.targetY - this.scrollY << 2;
            this.velY += this.deltaY;
            this.scrollY += this.velY >> 4;
            this.velY &= 15;
        }

        if(this.scrollX == this.targetX) {
            return;
        }

        // Same easing as the vertical scroll, applied to X.
        this.deltaX = this.targetX - this.scrollX << 2;
        this.velX += this.deltaX;
        this.scrollX += this.velX >> 4;
        this.velX &= 15;
    }

    /**
     * Opens the table-number prompt with final argument 1 (the password prompts pass 0) and makes
     * it the active dialog.
     */
    static void goToTable(TableSelectScene scene) {
        Main.game.inputDialog.showPrompt("Đến bàn số..", new TableNumberAction(scene),
                new CloseInputAction(scene),
                1);
        Main.game.activeDialog = Main.game.inputDialog;
    }

    /**
     * Sends the lobby request, hides the room selection screen and shows a loading message until
     * the reply comes.
     */
    static void loadRoomList(TableSelectScene scene) {
        BoardRequests.getInstance().requestLobby();
        RoomSelectScreen.getInstance().hide();
        Main.game.showLoading("Lấy danh sách phòng..");
    }

    /**
     * Repeats the static initializer's loads, including the shared `BaseScreen.background`.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ot");
        TableSelectScene.banSprite = new SpriteStrip(GameUtils
                .loadImage("/ban.png"), 48, 48);
        TableSelectScene.banSprite2 = new SpriteStrip(GameUtils
                .loadImage("/ban2.png"), 48, 48);
        try {
            TableSelectScene.lockImage = CalraRel.createImage("/lock.png", "ot");
            BaseScreen.background = GameUtils.loadImage("/map/wood.png");
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * After this, `getInstance` builds a new scene, but the sprites and lock image stay null until
     * `staticClinitSuperClone` runs again.
     */
    public static void staticSuperCleaningRoutine() {
        TableSelectScene.instance = null;
        TableSelectScene.banSprite = null;
        TableSelectScene.banSprite2 = null;
        TableSelectScene.lockImage = null;
    }
}

/*
 * Screen listing game rooms grouped by tier so the player can pick one. setRooms sorts the
 * server's entries by tier, puts a header row before each tier and orders rooms by number within
 * it. The key handler moves the selection over room rows only, skipping headers and wrapping.
 * updateLogic eases the scroll toward the target the key handler sets and slides the panel
 * sideways to offset 0. Choosing a room requests its tables.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class RoomSelectScreen extends BaseScreen {
    private static RoomSelectScreen instance;
    // Room entries; entries whose number is -1 are tier headers.
    private Vector rooms;
    private String[] tierNames;
    /**
     * Offset that scrollOffset eases toward. It is set from the selection and clamped to 0 to
     * maxScroll.
     */
    private int scrollTarget;
    private int scrollDelta;
    /**
     * Row index into rooms; setRooms and onShow set it to 1, the row after the leading header.
     */
    private int selected;
    /**
     * Horizontal offset of the panel; updateLogic moves it halfway to 0 each frame.
     */
    private int slideX;
    public String title;
    private static Image roomImage;
    private static Image statImage;
    private MenuItem chooseCmd;
    private MenuItem menuCmd;
    private MenuItem closeCmd;
    /**
     * Carries the leftover sixteenths (low 4 bits) of the scroll step from frame to frame.
     */
    private int scrollVelocity;
    private int scrollOffset;
    /**
     * Can be negative when all rows fit; the clamp then gives a target of 0.
     */
    private int maxScroll;

    public static RoomSelectScreen getInstance() {
        if (RoomSelectScreen.instance == null) {
            RoomSelectScreen.instance = new RoomSelectScreen();
        }
        return RoomSelectScreen.instance;
    }

    /**
     * Starts the panel one screen width to the left; updateLogic slides it back to 0.
     */
    public final void hide() {
        this.slideX = -Main.game.screenWidth;
    }

    /**
     * Starts the panel two screen widths to the right, from where it slides in to 0.
     */
    public final void show() {
        this.slideX = Main.game.screenWidth << 1;
    }

    /**
     * Each showing starts at the top with the first room row selected and sets the three soft-key
     * commands.
     */
    public final void onShow() {
        super.onShow();
        this.scrollOffset = (this.scrollTarget = 0);
        this.selected = 1;
        this.rightItem = this.chooseCmd;
        this.leftItem = this.menuCmd;
        this.fireItem = this.closeCmd;
    }

    public RoomSelectScreen() {
        super();
        this.tierNames = new String[] { "Ph\u00f2ng s\u01a1 c\u1ea5p", "Ph\u00f2ng trung c\u1ea5p", "Ph\u00f2ng cao th\u1ee7" };
        this.menuCmd = new MenuItem("Menu", new MainMenuCommand(this));
        this.chooseCmd = new MenuItem("Ch\u1ecdn", new JoinSelectedRoomAction(this));
        this.closeCmd = new MenuItem("\u0110\u00f3ng", new BackToParkAction(this));
        this.rightItem = this.chooseCmd;
    }

    public final void showMenu() {
        final Vector<MenuItem> commands;
        (commands = new Vector<MenuItem>()).addElement(new MenuItem("Xem th\u00e0nh t\u00edch", new AchievementsAction(this)));
        commands.addElement(new MenuItem("Top cao th\u1ee7", new StrongestListAction(this)));
        commands.addElement(new MenuItem("Top \u0111\u1ea1i gia", new RichestListAction(this)));
        commands.addElement(new MenuItem("B\u1ea1n b\u00e8", new ShowFriendsAction(this)));
        Main.game.menu.showList(commands, 0);
    }

    protected final void showFriends() {
        FriendList.getInstance().open();
        this.rightItem = null;
    }

    /**
     * Resets the table screen's selection and scroll to the top before the request, and shows
     * loading while it waits.
     */
    protected final void joinSelectedRoom() {
        final byte room;
        // A header row (number -1) does nothing; otherwise the room's number is the code sent to the
        // server.
        if ((room = ((ByteTriple)this.rooms.elementAt(this.selected)).number) == -1) {
            return;
        }
        TableSelectScene.getInstance().selected = 0;
        final TableSelectScene tableSelectScene = TableSelectScene.getInstance();
        TableSelectScene.getInstance().targetY = 0;
        tableSelectScene.scrollY = 0;
        Main.game.showLoading();
        BoardRequests.getInstance().requestTables(room);
    }

    /**
     * Draws the world first, then resets the translation to the screen origin so the slideX shift
     * is absolute.
     */
    public final void paint(Graphics g) {
        Main.game.world.paint(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        g.translate(this.slideX, 0);
        // The list is skipped while a dialog is open; super.paint still runs.
        if (Main.game.activeDialog == null) {
            WidgetPainter.drawListPanel(g, this.title, 0, 1, 20, 20, Main.game.screenWidth - 40, Main.game.screenHeight - 40, 90, 20);
            g.translate(0, 25 + BaseScreen.lineHeight);
            // Clips rows to the panel below its title. Screens narrower than 150 pixels get 10
            // more pixels of height.
            g.setClip(25, 1, Main.game.screenWidth - 50, Main.game.screenHeight - 25 - 28 - BaseScreen.lineHeight + ((Main.game.screenWidth < 150) ? 10 : 0));
            g.translate(0, -this.scrollOffset);
            // index is the y position of the current row in the scrolled list, not a row number.
            int index = 0;
            for (int n = 0; n < this.rooms.size(); ++n) {
                if (n == this.selected) {
                    WidgetPainter.fillBackground(g, 25, index, Main.game.screenWidth - 50, BaseScreen.lineHeight);
                }
                final ByteTriple entry;
                if ((entry = (ByteTriple)this.rooms.elementAt(n)).number == -1) {
                    // An entry's tier indexes tierNames, so it must be 0 to 2. Header rows are 3
                    // pixels taller than room rows.
                    TextRenderer.small.draw(g, this.tierNames[entry.tier], 40, index + 3, 0);
                    g.setColor(6728277);
                    g.fillRect(23, index + 17, Main.game.screenWidth - 40, 1);
                    index += BaseScreen.lineHeight + 3;
                }
                else {
                    g.drawImage(RoomSelectScreen.roomImage, 30, index + 2, 0);
                    TextRenderer.small.draw(g, "Ph\u00f2ng " + entry.number, 50, index + 2, 0);
                    // status 0 to 2 pick a 16-pixel row of the stat image (flags 2 reads from y
                    // 32). Any other value draws no status icon.
                    if (entry.status >= 0 && entry.status <= 2) {
                        g.drawRegion(RoomSelectScreen.statImage, 0, entry.status << 4, 16, 16, 0, Main.game.screenWidth - 40, index + 3, 0);
                    }
                    index += BaseScreen.lineHeight;
                }
            }
        }
        super.paint(g);
    }

    /**
     * keys[8] steps the selection forward and keys[2] steps it back. Each flag is cleared, so one
     * press moves one row.
     */
    @Override
    public final void handleKeys() {
        super.handleKeys();
        int moved = 0;
        if (Main.game.keys[8]) {
            Main.game.keys[8] = false;
            ++this.selected;
            if (this.selected >= this.rooms.size()) {
                this.selected = 1;
            }
            // One extra step skips a header, and wrapping lands on row 1. Example with rows H0, r,
            // r, H1, r: going forward from row 2 reaches the header at 3 and moves on to 4.
            if (((ByteTriple)this.rooms.elementAt(this.selected)).number == -1) {
                ++this.selected;
            }
            if (this.selected >= this.rooms.size()) {
                this.selected = 1;
            }
            moved = 1;
        }
        else if (Main.game.keys[2]) {
            Main.game.keys[2] = false;
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.rooms.size() - 1;
            }
            // Going back from row 1 reaches header 0, steps to -1 and wraps to the last row.
            if (((ByteTriple)this.rooms.elementAt(this.selected)).number == -1) {
                --this.selected;
            }
            if (this.selected < 0) {
                this.selected = this.rooms.size() - 1;
            }
            moved = 1;
        }
        if (moved != 0) {
            // Places the selection about two lines above centerY. Example: lineHeight 20, centerY
            // 160, selected 10 gives 200 - 120 = 80. Every row counts as lineHeight, so the 3
            // extra pixels of each header are not included.
            this.scrollTarget = this.selected * BaseScreen.lineHeight - (Main.game.centerY - 2 * BaseScreen.lineHeight);
            if (this.scrollTarget > this.maxScroll) {
                this.scrollTarget = this.maxScroll;
            }
            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }
            // On the first or last room row the offset jumps straight to the target, so a wrap
            // does not animate across the whole list.
            if (this.selected == this.rooms.size() - 1 || this.selected == 1) {
                this.scrollOffset = this.scrollTarget;
            }
        }
    }

    @Override
    public final void updateLogic() {
        // Each frame moves slideX halfway to 0: 480 goes 240, 120, 60, 30, 15, 7, 3, 1, 0.
        if (this.slideX != 0) {
            this.slideX += -this.slideX >> 1;
        }
        // Coming from the left the value stops at -1, because -(-1) >> 1 is 0, so it is snapped to
        // 0 here.
        if (this.slideX == -1) {
            this.slideX = 0;
        }
        // Each frame closes about a quarter of the gap. Example: gap 80 gives scrollDelta 320 and
        // a move of 20, then gap 60 a move of 15. The & 0xF keeps the remainder, so a gap of 1
        // still closes after a few frames.
        if (this.scrollOffset != this.scrollTarget) {
            this.scrollDelta = this.scrollTarget - this.scrollOffset << 2;
            this.scrollVelocity += this.scrollDelta;
            this.scrollOffset += this.scrollVelocity >> 4;
            this.scrollVelocity &= 0xF;
        }
    }

    /**
     * Rebuilds the row list from entries, which quickSort reorders in place. Example: (tier,
     * number) pairs (1,5), (0,3), (0,1) become header 0, room 1, room 3, header 1, room 5.
     */
    public final void setRooms(final Vector entries) {
        this.rooms = new Vector();
        // Starts at -1 so the first tier of 0 or more gets a header; a negative tier gets none.
        byte lastTier = -1;
        quickSort(entries, 0, entries.size() - 1);
        for (int i = 0; i < entries.size(); ++i) {
            final ByteTriple entry;
            final byte tier;
            // Insert a tier header before the first room of each tier.
            if ((tier = (entry = (ByteTriple)entries.elementAt(i)).tier) > lastTier) {
                this.rooms.addElement(new ByteTriple((byte)(-1), (byte)0, (byte)0, tier));
                lastTier = tier;
            }
            int at;
            ByteTriple previous;
            // Walks back past rooms of the same tier with a greater number, stopping at the header.
            // This inserts the room in number order, which the unstable quickSort does not keep.
            for (at = this.rooms.size() - 1; at > 0 && (previous = (ByteTriple)this.rooms.elementAt(at)).number != -1 && previous.number > entry.number; --at) {}
            this.rooms.insertElementAt(entry, at + 1);
        }
        this.selected = 1;
        this.maxScroll = this.rooms.size() * BaseScreen.lineHeight - (Main.game.screenHeight - BaseScreen.lineHeight * 5);
    }

    // Sorts the entries by tier in place.
    private static void quickSort(final Vector vector, final int low, final int high) {
        if (high - low <= 0) {
            return;
        }
        // The last element's tier is the pivot; rooms of equal tier may end up on either side.
        final byte pivot = ((ByteTriple)vector.elementAt(high)).tier;
        int left = low - 1;
        int right = high;
        while (true) {
            ++left;
            // The left scan needs no bound, because the pivot at high stops it.
            if (((ByteTriple)vector.elementAt(left)).tier >= pivot) {
                while (right > 0) {
                    --right;
                    if (((ByteTriple)vector.elementAt(right)).tier <= pivot) {
                        break;
                    }
                }
                // Once the scans cross, the pivot is swapped into place at left, then both sides
                // are sorted.
                if (left >= right) {
                    swap(vector, left, high);
                    quickSort(vector, low, left - 1);
                    quickSort(vector, left + 1, high);
                    return;
                }
                swap(vector, left, right);
            }
        }
    }

    private static void swap(final Vector vector, final int i, final int j) {
        final Object held = vector.elementAt(j);
        vector.setElementAt(vector.elementAt(i), j);
        vector.setElementAt(held, i);
    }

    static {
        CalraRel.classLoaded("vp");
        try {
            RoomSelectScreen.roomImage = CalraRel.createImage("/room.png", "vp");
        }
        catch (IOException ex2) {}
        try {
            RoomSelectScreen.statImage = CalraRel.createImage("/stat.png", "vp");
        }
        catch (IOException ex) {}
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vp");
        try {
            RoomSelectScreen.roomImage = CalraRel.createImage("/room.png", "vp");
        }
        catch (IOException ex2) {}
        try {
            RoomSelectScreen.statImage = CalraRel.createImage("/stat.png", "vp");
            return;
        }
        catch (IOException ex) {
            return;
        }
    }

    /**
     * Releases the instance and both images. getInstance builds a new screen, and
     * staticClinitSuperClone reloads the images.
     */
    public static void staticSuperCleaningRoutine() {
        RoomSelectScreen.instance = null;
        RoomSelectScreen.roomImage = null;
        RoomSelectScreen.statImage = null;
    }
}

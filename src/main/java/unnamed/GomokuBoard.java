/*
 * Runs a two-player five-in-a-row game on a 20 by 20 grid shown through a scrollable viewport.
 * startTurn clears the board and sets who moves first, handleKeys moves a cursor, playMove places
 * the local stone and sends it, and applyRemoteMove places incoming stones. checkWin records the
 * winning line that paint draws. updateLogic expires the turn deadline and eases scrollX and
 * scrollY toward a target that follows the cursor. turnPlayerId decides whether local input may
 * place a stone, and it is -1 between sending a move and receiving the next mover.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class GomokuBoard extends GameRoom {

    /**
     * One shared instance, created by the first getInstance call and dropped by
     * staticSuperCleaningRoutine.
     */
    private static GomokuBoard instance = null;

    /**
     * Scroll position the view eases toward, set to the cursor's pixel position minus half the
     * screen size.
     */
    private int targetX;
    private int targetY;
    private int velocityX;
    private int velocityY;
    /**
     * Sub-pixel remainders in sixteenths, carried from one easing step to the next.
     */
    private int fractionX;
    private int fractionY;

    private int scrollX;
    private int scrollY;
    /**
     * Largest scroll that still keeps the board's right and bottom edges at the viewport edges.
     */
    private int maxScrollX;
    private int maxScrollY;

    /**
     * Indexed [col][row]; -1 is empty and any other value is the id of the player whose stone sits
     * there. Until startTurn runs, every cell holds 0.
     */
    private int[][] board = new int[20][20];
    private int cooldown;

    private int cursorCol = 10;
    private int cursorRow = 10;

    /**
     * Start cell and step of the winning line; winStartCol of -1 means paint draws no line.
     */
    private int winStartCol = -1;
    private int winStartRow = -1;
    private int winDirCol = -1;
    private int winDirRow = -1;

    /**
     * Left offset that centers a 240-pixel viewport area; it drops to 0 when the screen is too
     * narrow.
     */
    private int boardLeft;
    /**
     * Static, so they are shared by every instance and replaced each time the constructor runs.
     */
    private static Image[] stoneImages;
    private static int cellSize;
    private int viewWidth;
    private int viewHeight;

    static {
        CalraRel.classLoaded("qm");
    }

    public static GomokuBoard getInstance() {
        if (instance == null) {
            return instance = new GomokuBoard();
        }
        return instance;
    }

    public GomokuBoard() {
        // Screens under 200 pixels wide get 12-pixel cells and the smaller stone images; wider
        // ones get 16-pixel cells.
        if (Main.game.screenWidth < 200) {
            cellSize = 12;
            stoneImages = new Image[2];
            stoneImages[0] = GameUtils.loadImage("/crs0.png");
            stoneImages[1] = GameUtils.loadImage("/crl1.png");
        } else {
            cellSize = 16;
            stoneImages = new Image[2];
            stoneImages[0] = GameUtils.loadImage("/cr0.png");
            stoneImages[1] = GameUtils.loadImage("/cr1.png");
        }
        // Viewport is the screen minus 20 horizontally and minus 60 vertically, capped at 240
        // each; a 240 by 320 screen gives 220 by 240.
        viewWidth = Main.game.screenWidth - 20;
        viewHeight = (Main.game.screenHeight - 35) - 25;
        if (viewWidth > 240) viewWidth = 240;
        if (viewHeight > 240) viewHeight = 240;
        // With 16-pixel cells the board is 320 pixels, so a 220-pixel viewport gives maxScrollX
        // 100.
        maxScrollX = 20 * cellSize - viewWidth;
        maxScrollY = 20 * cellSize - viewHeight;
        // A 240-wide screen gives (240 - 260) / 2 = -10, clamped to 0; a 320-wide screen gives 30.
        boardLeft = (Main.game.screenWidth - 20 - 240) / 2;
        if (boardLeft < 0) boardLeft = 0;
    }

    /**
     * Resets the players, shows the ready screen and makes the result screen the active dialog.
     */
    protected final void onReset() {
        resetPlayers();
        ReadyScreen.getInstance().onShow();
        Main.game.activeDialog = Main.game.resultScreen;
    }

    /**
     * seconds is stored in turnSeconds and is the time limit per move. Every call clears the board
     * and the win line and recenters the cursor.
     */
    public final void startTurn(int firstId, int seconds) {
        playing = true;
        rightItem = playCommand;
        leftItem = menuCommand;
        winDirRow = -1;
        winDirCol = -1;
        winStartRow = -1;
        winStartCol = -1;
        turnPlayerId = firstId;
        turnSeconds = seconds;
        cursorCol = 10;
        cursorRow = 10;
        // Centers the target on the cursor; cell 10 at 16 pixels on a 240-wide screen gives
        // targetX 160 - 120 = 40.
        targetX = cursorCol * cellSize - (Main.game.screenWidth >> 1);
        targetY = cursorRow * cellSize - (Main.game.screenHeight >> 1);
        for (int col = 0; col < 20; col++) {
            for (int row = 0; row < 20; row++) {
                board[col][row] = -1;
            }
        }
        // turnStartTime holds a deadline, now plus seconds times 1000; updateLogic sets it to 0
        // once that time passes.
        turnStartTime = System.currentTimeMillis() + turnSeconds * 1000;
        // The notice depends on whether the first mover is the local player.
        if (firstId == Main.session.player.id) {
            ReadyScreen.getInstance();
            ReadyScreen.showNotice("Bạn đánh trước.");
        } else {
            ReadyScreen.getInstance();
            ReadyScreen.showNotice("Đối thủ đánh trước.");
        }
    }

    public final void handleKeys() {
        boolean moved = false;
        // Only one key is handled per call, checked in this order. Up and down wrap between rows 0
        // and 19, while left and right stop at columns 0 and 19.
        if (Main.game.keys[2]) {
            // Up and down clear only their own key slot; left and right clear every key through
            // clearKeys.
            Main.game.keys[2] = false;
            cursorRow--;
            if (cursorRow < 0) cursorRow = 19;
            moved = true;
        } else if (Main.game.keys[8]) {
            Main.game.keys[8] = false;
            cursorRow++;
            if (cursorRow > 19) cursorRow = 0;
            moved = true;
        } else if (Main.game.keys[4]) {
            Main.game.clearKeys();
            cursorCol--;
            if (cursorCol < 0) cursorCol = 0;
            moved = true;
        } else if (Main.game.keys[6]) {
            Main.game.clearKeys();
            cursorCol++;
            if (cursorCol > 19) cursorCol = 19;
            moved = true;
        }
        // The target is recentered only when the cursor actually moved.
        if (moved) {
            targetX = cursorCol * cellSize - (Main.game.screenWidth >> 1);
            targetY = cursorRow * cellSize - (Main.game.screenHeight >> 1);
        }
        super.handleKeys();
    }

    // Exactly five in a line wins unless both ends are blocked; six or more never wins.
    private boolean checkWin(int col, int row) {
        // Each direction below walks out from the placed cell in both senses while cells hold this
        // same value.
        int stone = board[col][row];

        // horizontal
        int loCol = col;
        int hiCol = col;
        boolean blockLo = false;
        boolean blockHi = false;
        // loCol stops on the first non-matching cell or -1 and hiCol on the first non-matching
        // cell or 20, so len is the run length plus one. Five stones in columns 3 to 7 give loCol
        // 2, hiCol 8 and len 6.
        while (loCol >= 0 && board[loCol][row] == stone) {
            loCol--;
        }
        // An end counts as blocked only when it lies on the board and holds another player's
        // stone; the board edge does not block.
        if (loCol >= 0) {
            blockLo = (board[loCol][row] != stone && board[loCol][row] != -1);
        }
        while (hiCol <= 19 && board[hiCol][row] == stone) {
            hiCol++;
        }
        if (hiCol <= 19) {
            blockHi = (board[hiCol][row] != stone && board[hiCol][row] != -1);
        }
        int len = hiCol - loCol;
        // A len above 6 means six or more stones; the notice is shown and the other directions are
        // still checked.
        if (len > 6) {
            ReadyScreen.getInstance();
            ReadyScreen.showNotice("6 quân không thắng");
        } else if (len == 6) {
            if (blockLo && blockHi) {
                ReadyScreen.getInstance();
                ReadyScreen.showNotice("Chặn 2 đầu không thắng");
            } else {
                // The horizontal line starts at the leftmost stone and steps one column right.
                winStartCol = loCol + 1;
                winStartRow = row;
                winDirCol = 1;
                winDirRow = 0;
                return true;
            }
        }

        // vertical
        loCol = col;
        hiCol = col;
        blockLo = false;
        blockHi = false;
        int loRow = row;
        int hiRow = row;
        while (loRow >= 0 && board[col][loRow] == stone) {
            loRow--;
        }
        if (loRow >= 0) {
            blockLo = (board[col][loRow] != stone && board[col][loRow] != -1);
        }
        while (hiRow <= 19 && board[col][hiRow] == stone) {
            hiRow++;
        }
        if (hiRow <= 19) {
            blockHi = (board[col][hiRow] != stone && board[col][hiRow] != -1);
        }
        len = hiRow - loRow;
        if (len > 6) {
            ReadyScreen.getInstance();
            ReadyScreen.showNotice("6 quân không thắng");
        } else if (len == 6) {
            if (blockLo && blockHi) {
                ReadyScreen.getInstance();
                ReadyScreen.showNotice("Chặn 2 đầu không thắng");
            } else {
                // The vertical line starts at the topmost stone and steps one row down.
                winStartCol = loCol;
                winStartRow = loRow + 1;
                winDirCol = 0;
                winDirRow = 1;
                return true;
            }
        }

        // diagonal, column and row rising together
        loCol = col;
        hiCol = col;
        blockLo = false;
        blockHi = false;
        // loSteps counts cells walked so the row stays tied to the column. Both bounds are checked
        // before each board read.
        int loSteps = 0;
        int hiSteps;
        while (loCol >= 0 && row - loSteps >= 0 && board[loCol][row - loSteps] == stone) {
            loCol--;
            loSteps++;
        }
        if (loCol >= 0 && row - loSteps >= 0) {
            blockLo = (board[loCol][row - loSteps] != stone && board[loCol][row - loSteps] != -1);
        }
        for (hiSteps = 0; hiCol <= 19 && row + hiSteps <= 19 && board[hiCol][row + hiSteps] == stone; ) {
            hiSteps++;
            hiCol++;
        }
        if (hiCol <= 19 && row + hiSteps <= 19) {
            blockHi = (board[hiCol][row + hiSteps] != stone && board[hiCol][row + hiSteps] != -1);
        }
        // Column and row move in lockstep, so the column span alone gives the run length.
        len = hiCol - loCol;
        if (len > 6) {
            ReadyScreen.getInstance();
            ReadyScreen.showNotice("6 quân không thắng");
        } else if (len == 6) {
            if (blockLo && blockHi) {
                ReadyScreen.getInstance();
                ReadyScreen.showNotice("Chặn 2 đầu không thắng");
            } else {
                // The diagonal line starts at the stone nearest the bottom right and steps back
                // toward the top left.
                winStartCol = hiCol - 1;
                winStartRow = row + hiSteps - 1;
                winDirCol = -1;
                winDirRow = -1;
                return true;
            }
        }

        // anti-diagonal, column rising while row falls
        loCol = col;
        hiCol = col;
        blockLo = false;
        blockHi = false;
        loSteps = 0;
        // The low side walks left and down in row index together; the high side walks right and
        // up.
        while (loCol >= 0 && row + loSteps <= 19 && board[loCol][row + loSteps] == stone) {
            loCol--;
            loSteps++;
        }
        if (loCol >= 0 && row + loSteps <= 19) {
            blockLo = (board[loCol][row + loSteps] != stone && board[loCol][row + loSteps] != -1);
        }
        for (hiSteps = 0; hiCol <= 19 && row - hiSteps >= 0 && board[hiCol][row - hiSteps] == stone; ) {
            hiSteps++;
            hiCol++;
        }
        if (hiCol <= 19 && row - hiSteps >= 0) {
            blockHi = (board[hiCol][row - hiSteps] != stone && board[hiCol][row - hiSteps] != -1);
        }
        len = hiCol - loCol;
        if (len > 6) {
            ReadyScreen.getInstance();
            ReadyScreen.showNotice("6 quân không thắng");
        } else if (len == 6) {
            if (blockLo && blockHi) {
                ReadyScreen.getInstance();
                ReadyScreen.showNotice("Chặn 2 đầu không thắng");
            } else {
                // The anti-diagonal line starts at its rightmost stone, at row - hiSteps + 1, and
                // steps left while the row grows.
                winStartCol = hiCol - 1;
                winStartRow = row - hiSteps + 1;
                winDirCol = -1;
                winDirRow = 1;
                return true;
            }
        }
        // Reached when no direction has exactly five stones with at least one open end.
        return false;
    }

    public final void playMove() {
        Main.game.clearKeys();
        // Only the local player's turn is accepted, and an occupied cell is ignored without any
        // notice.
        if (turnPlayerId == Main.session.player.id) {
            if (board[cursorCol][cursorRow] != -1) return;
            board[cursorCol][cursorRow] = turnPlayerId;
            // Setting -1 blocks further local moves until applyRemoteMove names the next mover.
            turnPlayerId = -1;
            // checkWin runs before sending so the win fields it fills are current for
            // sendWinningMove.
            if (checkWin(cursorCol, cursorRow)) {
                PacketSender.getInstance().sendWinningMove(roomId, tableId, winStartCol, winStartRow, winDirCol, winDirRow, cursorCol, cursorRow);
            } else {
                PacketSender.getInstance().sendMove(roomId, tableId, (byte) cursorCol, (byte) cursorRow);
            }
        }
    }

    public final void updateLogic() {
        if (cooldown > 0) cooldown--;
        // Soft keys are reset on every call: play and menu while playing, OK with no left key
        // otherwise.
        rightItem = playCommand;
        fireItem = null;
        if (!playing) {
            rightItem = okCommand;
            leftItem = null;
        } else {
            leftItem = menuCommand;
        }
        // A value of 0 means no deadline is pending.
        if (turnStartTime != 0L) {
            currentTime = System.currentTimeMillis();
            if (currentTime > turnStartTime) turnStartTime = 0L;
        }
        // Ease the view toward the target in 1/16 fixed-point steps.
        if (scrollX != targetX || scrollY != targetY) {
            // The view covers a quarter of the gap per step; a gap of 40 gives velocity 160, a
            // move of 10 and remainder 0, while a gap of -3 gives -12, a move of -1 and remainder
            // 4.
            velocityX = targetX - scrollX << 2;
            velocityY = targetY - scrollY << 2;
            fractionX += velocityX;
            scrollX += fractionX >> 4;
            fractionX &= 0xf;
            fractionY += velocityY;
            scrollY += fractionY >> 4;
            fractionY &= 0xf;
            // Clamping keeps the viewport on the board, so a negative target near the left edge
            // ends at scroll 0.
            if (scrollX > maxScrollX) scrollX = maxScrollX;
            if (scrollX < 0) scrollX = 0;
            if (scrollY > maxScrollY) scrollY = maxScrollY;
            if (scrollY < 0) scrollY = 0;
        }
    }

    public final void paint(Graphics graphics) {
        // Translation and clip are reset to the full screen before the background is drawn.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        BaseScreen.paintBackground(graphics);
        // The clip is the viewport plus one pixel so lines at its far edge stay visible.
        graphics.setClip(10 + boardLeft, 25, viewWidth + 1, viewHeight + 1);
        // Scroll is subtracted and then the viewport origin added, so board coordinates from 0
        // land inside the viewport.
        graphics.translate(-scrollX, -scrollY);
        graphics.translate(10 + boardLeft, 25);
        graphics.setColor(15461355);
        graphics.fillRect(0, 0, 20 * cellSize, 20 * cellSize);
        // Darker lines through cell centers form the playing grid; lighter lines run at each cell
        // edge and a quarter cell on either side of it.
        for (int line = 0; line < 20; line++) {
            graphics.setColor(12829635);
            graphics.fillRect(line * cellSize + cellSize / 2, 0, 1, 20 * cellSize);
            graphics.fillRect(0, line * cellSize + cellSize / 2, 20 * cellSize, 1);
            graphics.setColor(14277119);
            graphics.fillRect(0, line * cellSize, 20 * cellSize, 1);
            graphics.fillRect(0, line * cellSize - cellSize / 4, 20 * cellSize, 1);
            graphics.fillRect(0, line * cellSize + cellSize / 4, 20 * cellSize, 1);
        }
        // The line runs from the start cell to four cells further along the step, covering all
        // five stones.
        if (winStartCol != -1) {
            graphics.setColor(12723746);
            graphics.drawLine(winStartCol * cellSize + cellSize / 2,
                    winStartRow * cellSize + cellSize / 2,
                    (winStartCol + (winDirCol << 2)) * cellSize + cellSize / 2,
                    (winStartRow + (winDirRow << 2)) * cellSize + cellSize / 2);
        }
        for (int col = 0; col < 20; col++) {
            for (int row = 0; row < 20; row++) {
                if (board[col][row] != -1) {
                    // Image 0 is used for the local player's stones and image 1 for any other;
                    // anchor 3 centers each one a pixel past the cell center.
                    graphics.drawImage(stoneImages[board[col][row] == Main.session.player.id ? 0 : 1],
                            col * cellSize + cellSize / 2 + 1, row * cellSize + cellSize / 2 + 1, 3);
                }
            }
            graphics.setColor(12573412);
        }
        graphics.setColor(6250078);
        // On the local turn the cursor blinks, drawn while frameCount % 10 is 0 to 4; on other
        // turns it is always drawn.
        if (turnPlayerId != Main.session.player.id || Main.game.frameCount % 10 < 5) {
            graphics.drawRect(cursorCol * cellSize, cursorRow * cellSize, cellSize, cellSize);
            graphics.drawRect(cursorCol * cellSize + 1, cursorRow * cellSize + 1, cellSize - 2, cellSize - 2);
        }
        // The viewport border is drawn in screen coordinates, outside the scrolled translation.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        graphics.setColor(3114306);
        graphics.drawRect(10 + boardLeft, 25, viewWidth, viewHeight);
        graphics.setColor(4365910);
        graphics.drawRect(10 + boardLeft - 1, 24, viewWidth + 2, viewHeight + 2);
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        paintNames(graphics);
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        // GameRoom's own drawing comes last, on top of the board.
        super.paint(graphics);
    }

    public final void applyRemoteMove(int stone, byte col, byte row, int nextId) {
        // Out-of-range coordinates are dropped with board and timer untouched; an occupied cell in
        // range is overwritten.
        if (col < 0 || col >= 20 || row < 0 || row >= 20) return;
        cursorCol = col;
        cursorRow = row;
        // Restarts the move timer. nextId becomes the one to move next.
        turnStartTime = System.currentTimeMillis() + turnSeconds * 1000;
        board[col][row] = stone;
        turnPlayerId = nextId;
        // The result is unused, but the call fills the win fields so paint shows the line, and it
        // may show notices.
        checkWin(col, row);
        // The view recenters on the incoming move.
        targetX = cursorCol * cellSize - (Main.game.screenWidth >> 1);
        targetY = cursorRow * cellSize - (Main.game.screenHeight >> 1);
    }

    public final void onMessage(String text) {
        // Blank or whitespace-only text is ignored; otherwise the bubble shows locally and the
        // text is sent to the table.
        if (text.trim().equals("")) return;
        ReadyScreen.getInstance().showChatBubble(Main.session.player.id, text);
        NetworkSender.getInstance().sendTableChat(roomId, tableId, text);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qm");
    }

    public static void staticSuperCleaningRoutine() {
        // Clearing the statics makes the next getInstance build a new board and reload the images.
        instance = null;
        stoneImages = null;
        cellSize = 0;
    }
}

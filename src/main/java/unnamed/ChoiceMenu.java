/*
 * Draws a prompt panel at the bottom of the screen, with wrapped message text and either a plain
 * centre command label or an item picker flanked by animated arrows, plus an optional busy
 * spinner. One of the three set methods fills the text and items. handleInput steps the selection
 * with wraparound and copies the chosen item's action into centerCommand, so confirming runs the
 * shown item. paintCommands redraws everything each frame and advances the animation counters.
 * onShow makes this menu the game's active dialog.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class ChoiceMenu extends MenuBar {
    private String[] lines;
    private Vector items;
    private int selected;
    private int sideMargin;
    /**
     * Cycles 0 to 7, one step per paint. animFrame / 4 pushes each arrow outward by 0 or 1 pixel.
     */
    private int animFrame;
    public boolean showBusy;
    /**
     * Frame index of the busy spinner, cycling 0 to 7.
     */
    private int busyFrame;
    public static SpriteStrip arrowSprite;
    private static SpriteStrip busySprite;

    static {
        CalraRel.classLoaded("rs");
        arrowSprite = new SpriteStrip(GameUtils.loadImage("/map/ar2.png"), 4, 6);
        busySprite = new SpriteStrip(GameUtils.loadImage("/map/busy.png"), 16, 16);
    }

    public ChoiceMenu() {
        this.items = new Vector();
        selected = 0;
        animFrame = 0;
        showBusy = false;
        busyFrame = 0;
    }

    public final void onShow() {
        Main.game.activeDialog = this;
    }

    /**
     * sideMargin is the total side margin: 80, or 40 below 200 px screen width. Text wraps to what
     * remains. Clears items, and only the center command is kept.
     */
    public final void setMenu(String text, MenuItem left, MenuItem center, MenuItem right) {
        sideMargin = 80;

        if (Main.game.screenWidth < 200) {
            sideMargin = 40;
        }

        lines = TextRenderer.small.wrap(text, Main.game.screenWidth - sideMargin);
        leftCommand = null;
        centerCommand = center;
        rightCommand = null;
        selected = 0;

        // The spinner restarts only if showBusy was already true, so set showBusy before calling
        // this.
        if (showBusy) {
            busyFrame = 0;
        }

        items.removeAllElements();
    }

    /**
     * Items must not be empty, since elementAt(0) runs unguarded. The vector is stored by
     * reference, not copied. A new "OK" centre command is bound to the first item's action, the
     * left and right commands are left unchanged, and the menu is opened.
     */
    public final void setItems(String text, Vector items) {
        animFrame = 0;
        sideMargin = 80;

        if (Main.game.screenWidth < 200) {
            sideMargin = 40;
        }

        lines = TextRenderer.small.wrap(text, Main.game.screenWidth - sideMargin);
        this.items = items;
        selected = 0;

        MenuItem item = (MenuItem) items.elementAt(selected);

        centerCommand = new MenuItem("OK", item.action);
        Main.game.showMenu();
    }

    /**
     * Uses wider margins (90, or 50 on narrow screens) and wraps 20 px narrower. For example, on a
     * 240 px screen text wraps at 240 - 110 = 130. Items must not be empty. The caller's center
     * item is modified to hold the first item's action, and the menu is not opened here.
     */
    public final void setMenuWithItems(String text, MenuItem left, MenuItem center, MenuItem right, Vector items) {
        sideMargin = 90;

        if (Main.game.screenWidth < 200) {
            sideMargin = 50;
        }

        lines = TextRenderer.small.wrap(text, Main.game.screenWidth - (sideMargin + 20));
        leftCommand = null;
        centerCommand = center;
        rightCommand = null;
        this.items = items;
        selected = 0;

        MenuItem item = (MenuItem) items.elementAt(selected);
        center.action = item.action;
    }

    public final void paintCommands(Graphics g) {
        // Each extra text line raises the panel top by 10 px and adds 12 px of height.
        WidgetPainter.drawPanel(g, sideMargin / 2, Main.game.screenHeight - 80 - (lines.length - 1) * 10, Main.game.screenWidth - sideMargin, 58 + (lines.length - 1) * 12,
                WidgetPainter.borderColor, WidgetPainter.panelColor, 0);
        int baseY = Main.game.screenHeight - 18 - 45;
        int startY;

        // With h as the font height, 3 lines give startY = baseY - (2h - 5) and 2 lines give baseY
        // - h. A single line falls to the else branch and gives baseY.
        if (lines.length > 1 && lines.length % 2 == 1) {
            startY = baseY - ((lines.length + 1) / 2 * TextRenderer.small.height() - 5);
        } else {
            startY = baseY - lines.length / 2 * TextRenderer.small.height();
        }

        if (showBusy) {
            startY -= 10;
        }

        if (centerCommand != null) {
            g.setColor(15530985);
            g.fillRect(sideMargin / 2 + 2, Main.game.screenHeight - 50, Main.game.screenWidth - sideMargin - 4, 16);
        }

        if (items.size() > 0) {
            MenuItem item = (MenuItem) items.elementAt(selected);

            TextRenderer.small.draw(g, item.label, Main.game.centerX, Main.game.screenHeight - 49, 2);

            if (animFrame >= 8) {
                animFrame = 0;
            }

            int labelWidth = TextRenderer.small.stringWidth(item.label);

            arrowSprite.drawFrame(0, Main.game.centerX - labelWidth / 2 - 11 - animFrame / 4, Main.game.screenHeight - 45, 0, g);
            arrowSprite.drawFrame(0, Main.game.centerX + labelWidth / 2 + 6 + animFrame / 4, Main.game.screenHeight - 45, 3, g);
            ++animFrame;
            // Lifts the text 12 px to make room for the item row beneath it.
            startY -= 12;
        } else if (centerCommand != null) {
            startY -= 12;
            TextRenderer.small.draw(g, centerCommand.label, Main.game.centerX, Main.game.screenHeight - 49, 2);
        }

        int index = 0;
        int lineY = startY;

        while (index < lines.length) {
            // Every line is shifted up by (lines.length - 1) * 5, with 5 px added back when there
            // is more than one line.
            TextRenderer.bold.draw(g, lines[index], Main.game.centerX, lineY + 5 - (lines.length - 1) * 5 + (lines.length > 1 ? 5 : 0), 2);
            ++index;

            lineY += TextRenderer.small.height();
        }

        // The text is already drawn at this point, so this only moves the spinner for two-line
        // messages.
        if (lines.length == 2) {
            startY += 7;
        }

        if (showBusy) {
            if (busyFrame >= 8) {
                busyFrame = 0;
            }

            busySprite.drawFrame(busyFrame, Main.game.centerX - 8, startY + 23, 0, g);
            ++busyFrame;
        }

    }

    public final void handleInput() {
        MenuItem item;

        // Keys 4 and 6 are cleared when read, so each press moves one step. Key 4 steps back from
        // 0 to the last item, and key 6 steps forward from the last item to 0.
        if (Main.game.keys[4]) {
            Main.game.keys[4] = false;

            if (items.size() > 0) {
                if (selected > 0) {
                    --selected;
                } else {
                    selected = items.size() - 1;
                }

                item = (MenuItem) items.elementAt(selected);
                centerCommand.action = item.action;
            }
        } else if (Main.game.keys[6]) {
            Main.game.keys[6] = false;
            if (items.size() > 0) {
                if (selected < items.size() - 1) {
                    ++selected;
                } else {
                    selected = 0;
                }

                item = (MenuItem) items.elementAt(selected);
                centerCommand.action = item.action;
            }
        }

        // The base class handles the remaining input after the selection and centre action are
        // updated.
        super.handleInput();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rs");
        arrowSprite = new SpriteStrip(GameUtils.loadImage("/map/ar2.png"), 4, 6);
        busySprite = new SpriteStrip(GameUtils.loadImage("/map/busy.png"), 16, 16);
    }

    /**
     * After this runs, painting needs staticClinitSuperClone to reload the sprites first.
     */
    public static void staticSuperCleaningRoutine() {
        arrowSprite = null;
        busySprite = null;
    }
}

/*
 * Holds up to three soft-key commands, draws their labels along the bottom of the screen and runs
 * their actions when matching key slots are set. paintCommands and handleInput read the same left,
 * center and right fields, so a null field is neither drawn nor run.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class MenuBar {

    MenuItem leftCommand;
    MenuItem centerCommand;
    MenuItem rightCommand;

    static {
        CalraRel.classLoaded("qp");
    }

    public void paintCommands(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Main.game.screenWidth, Main.game.screenHeight);
        int x = 0;
        int y = 0;
        int extra;
        int margin;
        // Screens taller than 200 put labels at screenHeight - small height - 5; on shorter ones
        // margin and extra cancel out. With small height 12, a 320 screen gives 303 and a 176
        // screen gives 164.
        if (Main.game.screenHeight > 200) {
            extra = 0;
            margin = 5;
        } else {
            extra = 10;
            margin = 10;
        }

        if (leftCommand != null) {
            TextRenderer.medium.draw(g, leftCommand.label, 5,
                    Main.game.screenHeight - TextRenderer.small.height() - margin + extra, 0);
        }
        if (centerCommand != null) {
            TextRenderer.medium.draw(g, centerCommand.label, Main.game.centerX,
                    Main.game.screenHeight - TextRenderer.small.height() - margin + extra, 2);
        }
        if (rightCommand != null) {
            TextRenderer.medium.draw(g, rightCommand.label, Main.game.screenWidth - 5,
                    Main.game.screenHeight - TextRenderer.small.height() - margin + extra, 1);
        }
    }

    /**
     * Does nothing here.
     */
    public void handleKey(int key) {
    }

    /**
     * Each slot is cleared even with no command, so the press is consumed. Center, left and right
     * are checked in that order, and more than one can run in a single call.
     */
    public void handleInput() {
        if (Main.game.keys[5]) {
            Main.game.keys[5] = false;
            if (centerCommand != null && centerCommand.action != null) {
                centerCommand.action.run();
            }
        }
        if (Main.game.keys[12]) {
            Main.game.keys[12] = false;
            if (leftCommand != null && leftCommand.action != null) {
                leftCommand.action.run();
            }
        }
        if (Main.game.keys[13]) {
            Main.game.keys[13] = false;
            if (rightCommand != null && rightCommand.action != null) {
                rightCommand.action.run();
            }
        }
    }

    public MenuBar() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

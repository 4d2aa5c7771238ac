/*
 * Menu entry that paints the player's avatar, then two small text lines with the player's name and
 * formatted money.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// CharacterInfoItem — menu item that draws a player's avatar, name and money.
final class CharacterInfoItem extends MenuItem {

    private final Avatar player;

    static {
        CalraRel.classLoaded("na");
    }

    CharacterInfoItem(ParkScreen owner, String label, Action action, Avatar player) {

        super(label, action);

        this.player = player;
    }

    public final void paint(Graphics g, int x, int y) {

        // The x and y passed to paint are ignored, so the avatar and the text are always drawn at
        // the same fixed screen positions.
        this.player.draw(g, 95, 50);

        TextRenderer.small.draw(g,
                "Tên: " + this.player.name,
                3, 15, 0);

        TextRenderer.small.draw(g,
                "Tiền: " + Avatar.formatMoney(this.player.getMoney()),
                3, 30, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("na");
    }

    public static void staticSuperCleaningRoutine() {}
}

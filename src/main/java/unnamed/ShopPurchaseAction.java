/*
 * Handles the salon's buy command: it takes the part under the current tab's cursor and checks it
 * against the player's worn part of the same type, their money and their level. It shows the first
 * failing message, or else a yes/no purchase dialog.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ShopPurchaseAction implements Action {
    private SalonScreen shop;

    static {
        CalraRel.classLoaded("mi");
    }

    ShopPurchaseAction(SalonScreen shop) {
        this.shop = shop;
    }

    @Override // unnamed.Action
    public final void run() {
        // tabIndex 0 picks from hairs, 1 from eyes, and any other value from faces,
        // each with its own cursor.
        Item part = shop.tabIndex == 0 ? (Item) shop.hairs.elementAt(shop.hairCursor) : shop.tabIndex == 1 ? (Item) shop.eyes.elementAt(shop.eyesCursor) : (Item) shop.faces.elementAt(shop.faceCursor);
        // A null result means no part of that type is worn, so the check moves on to money.
        WornPart worn = Avatar.findWornOfType(part.type, Main.session.player.items);
        if (worn != null && part.id == worn.partId) {
            Main.game.showMessage("Bạn đang sử dụng loại này.");
        } else if (Main.session.player.getMoney() < part.price) {
            Main.game.showMessage("Bạn không đủ tiền mua.");
        } else if (Main.session.profile.level < part.level) {
            Main.game.showMessage("Bạn chưa đủ cấp độ.");
        } else {
            int id = part.id;
            // Only the part id is passed on. Confirming runs BuyPartAction; declining runs
            // CloseCommand.
            BuyPartAction buy = new BuyPartAction(shop, id);
            Vector<MenuItem> yesno = new Vector<>();
            yesno.addElement(new MenuItem("Có", buy));
            yesno.addElement(new MenuItem("Không", new CloseCommand(shop)));
            Main.game.dialogs.setItems("Bạn có muốn mua không ?", yesno);
            Main.game.dialogs.onShow();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mi");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

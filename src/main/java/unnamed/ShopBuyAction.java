/*
 * Serves two cases, chosen by which screen lies under the item panel. Over the salon it checks the
 * part at index against the player's worn part of that type, their money and their level, and when
 * all pass it opens a yes/no purchase dialog. Anywhere else it gives item to the park's target
 * player, then runs the panel's return action and closes the dialog.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ShopBuyAction implements Action {
    private SalonScreen shop;
    private final int index;
    private final Item item;

    static {
        CalraRel.classLoaded("lv");
    }

    ShopBuyAction(SalonScreen shop, int index, Item item) {
        this.shop = shop;
        this.index = index;
        this.item = item;
    }

    @Override // unnamed.Action
    public final void run() {
        if (ItemPanel.getInstance().screenBelow == SalonScreen.getInstance()) {
            // An index at or past the end of shop.items does nothing.
            if (index < shop.items.size()) {
                Item part = (Item) shop.items.elementAt(index);
                WornPart worn = Avatar.findWornOfType(part.type, Main.session.player.items);
                // The checks run in order: already worn, then money, then level; only the first
                // failure is shown.
                if (worn != null && part.id == worn.partId) {
                    Main.game.showMessage("Bạn đang sữ dụng loại này.");
                } else if (Main.session.player.getMoney() < part.price) {
                    Main.game.showMessage("Bạn không đủ tiền mua.");
                } else if (Main.session.profile.level < part.level) {
                    Main.game.showMessage("Bạn chưa đủ cấp độ.");
                } else {
                    BuyPartAtAction buy = new BuyPartAtAction(shop, index);
                    Vector<MenuItem> yesno = new Vector<>();
                    yesno.addElement(new MenuItem("Có", buy));
                    yesno.addElement(new MenuItem("Không", new DeclineBuyAction(shop)));
                    Main.game.dialogs.setItems("Bạn có muốn mua không?", yesno);
                    Main.game.dialogs.onShow();
                }
            }
        } else {
            ParkScreen park = Main.game.park;
            int id = item.id;
            // With no target player nothing is sent, yet the panel is still returned and the
            // dialog closed.
            if (park.targetPlayer != null) {
                ActionSender.getInstance().giveItem(park.targetPlayer.id, id);
            }
            CalraRel.out.println(new StringBuffer("do giving: ").append(id).toString());
            ItemPanel.getInstance().returnItem.action.run();
            Main.game.closeDialog();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * Blocks feeding when the player cannot pay or health is already full, otherwise sends an eat
 * request for the item and closes the dialog. Each failed check shows a message and sends nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class FeedAction implements Action {
    private final ItemInfo item;

    static {
        CalraRel.classLoaded("oo");
    }

    FeedAction(ParkScreen screen, ItemInfo item) {
        super();
        this.item = item;
    }

    public final void run() {
        // Money strictly below the price refuses, so price 50 with money 50 passes.
        if(Main.session.player.getMoney() < this.item.price) {
            Main.game.showMessage("Bạn không đủ tiền.");
            return;
        }

        if(Main.session.profile.health >= 100) {
            Main.game.showMessage("Đừng ăn nhiều quá.");
            return;
        }

        ActionSender.getInstance().sendEat(this.item.itemId);
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

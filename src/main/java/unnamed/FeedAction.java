package unnamed;

import calrarel.CalraRel;

/**
 * Feeds the player an item after local checks on money and fullness, in that order.
 */
final class FeedAction implements Action {
    private final ItemInfo item;

    static {
        CalraRel.classLoaded("oo");
    }

    FeedAction(ParkScreen screen0, ItemInfo itemInfo0) {
        super();
        this.item = itemInfo0;
    }

    public final void execute() {
        if(Main.session.player.getMoney() < this.item.price) {
            Main.game.showAlert("Bạn không đủ tiền.");
            return;
        }

        // Fullness is treated as full at 100 or more, and no request is sent.
        if(Main.session.stats.fullness >= 100) {
            Main.game.showAlert("Đừng ăn nhiều quá.");
            return;
        }

        // The menu closes only after the eat request has been queued.
        ActionSender.getInstance().sendEat(this.item.itemId);
        Main.game.closeMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oo");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

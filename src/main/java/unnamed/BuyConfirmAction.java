/*
 * Puts a confirmation step in front of a store purchase: running it opens a yes/no prompt, and
 * nothing is bought unless the player confirms.
 */
package unnamed;

import calrarel.CalraRel;

// BuyConfirmAction — shows a confirm dialog before completing a store purchase.
final class BuyConfirmAction implements Action {

    private ParkScreen owner;
    private final ItemInfo item;

    static {
        CalraRel.classLoaded("nb");
    }

    BuyConfirmAction(ParkScreen owner, ItemInfo item) {

        this.owner = owner;
        this.item = item;
    }

    public final void run() {

        // A new FeedAction is built on each run from the owner screen and the item captured at
        // construction, and it becomes the prompt's confirm action.
        Main.game.showConfirm("Bạn có muốn mua Không ?",
                new FeedAction(this.owner, this.item));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nb");
    }

    public static void staticSuperCleaningRoutine() {}
}

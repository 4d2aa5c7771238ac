package unnamed;

import calrarel.CalraRel;

// RemoveConfirmAction — asks the player to confirm removing an item from the basket.
final class RemoveConfirmAction implements Action {

    private ParkScreen owner;
    private final Item item;
    private final int ownerId;

    static {
        CalraRel.classLoaded("ni");
    }

    RemoveConfirmAction(ParkScreen owner, Item item, int ownerId) {

        this.owner = owner;
        this.item = item;
        this.ownerId = ownerId;
    }

    public final void run() {

        // Items of category 10, 20, 30, 40 or 50 cannot be removed.
        if (this.item.type == 10 || this.item.type == 20 || this.item.type == 30
                || this.item.type == 40 || this.item.type == 50) {

            return;
        }

        // Removal applies only when the ownerId equals the local player's id.
        if (this.ownerId != Main.session.player.id) {

            return;
        }

        // Show a confirmation dialog before actually removing the item.
        final ParkScreen parentScreen = this.owner;
        final int itemIndex = this.item.id;
        final MenuItem menuItem = this.owner.itemCommand;
        // The same index is used both for this lookup and, in RemoveItemAction, to find the
        // inventory entry.
        final Item targetItem = Main.game.avatarStore.partInfos[itemIndex];

        // Nothing is removed unless the player confirms.
        RemoveItemAction onConfirm = new RemoveItemAction(parentScreen, itemIndex, menuItem, targetItem);
        Main.game.showConfirm("Bạn co muốn bỏ " + targetItem.name + " không ?", onConfirm);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ni");
    }

    public static void staticSuperCleaningRoutine() {}
}

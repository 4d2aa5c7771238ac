package unnamed;

import calrarel.CalraRel;

// RemoveItemAction — removes an item from the player's basket and sends its slot to the server.
final class RemoveItemAction implements Action {

    private ParkScreen owner;
    private final int index;
    private final MenuItem menuItem;
    private final Item item;

    static {
        CalraRel.classLoaded("nh");
    }

    RemoveItemAction(ParkScreen owner, int index, MenuItem menuItem, Item item) {

        this.owner = owner;
        this.index = index;
        this.menuItem = menuItem;
        this.item = item;
    }

    public final void run() {

        WornPart invItem = Main.session.player.findItem(index);

        // If no entry matches, neither local data nor the server changes, but the lines below
        // still run.
        if (invItem != null) {

            // Remove from local data and notify the server.
            Main.session.player.items.removeElement(invItem);
            // The server receives the entry's score, not the index used to find it.
            NetworkSender.getInstance().sendDropItem(invItem.partId);

            // Remove the menu list item and show a notification.
            ItemPanel.getInstance().lists[ItemPanel.getInstance().tabIndex].removeElement(this.menuItem);
            Main.game.showMessage("Đã bỏ " + this.item.name + " ra khỏi giỏ đồ");
        }

        // Runs whether or not an item was removed, so the pending item is always cleared and the
        // screen closed.
        this.owner.itemCommand = null;
        ItemPanel.close(ItemPanel.getInstance());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nh");
    }

    public static void staticSuperCleaningRoutine() {}
}

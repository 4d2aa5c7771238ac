package unnamed;

/**
 * "Có" on the salon's buy question: buys the item at the index in the owner's list, like
 * BuyPartAction, then closes the dialog. A list that has shrunk meanwhile buys nothing.
 */
final class BuyPartAtAction implements Action {
    private final SalonScreen owner;
    private final int index;

    BuyPartAtAction(SalonScreen owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public final void run() {
        if (this.index < this.owner.items.size()) {
            Item item = (Item) this.owner.items.elementAt(this.index);
            AvatarRequests.getInstance().buyPart(item.id);
        }
        Main.game.closeDialog();
    }
}

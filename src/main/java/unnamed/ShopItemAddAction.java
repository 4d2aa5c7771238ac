/*
 * An Action that saves one part into the given salon's closet, then closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Stores source.id in the closet. A given WornPart is overwritten; without one, a new entry
 * is appended.
 */
final class ShopItemAddAction implements Action {
    private SalonScreen shop;
    private final int index;
    private final WornPart existing;
    private final Item source;

    static {
        CalraRel.classLoaded("lu");
    }

    ShopItemAddAction(SalonScreen shop, int index, WornPart existing, Item source) {
        this.shop = shop;
        this.index = index;
        this.existing = existing;
        this.source = source;
    }

    @Override // unnamed.Action
    public final void run() {
        // An index at or past shop.items' size ends the run with the closet unchanged and the
        // dialog still open.
        if (index >= shop.items.size()) {
            return;
        }
        if (existing != null) {
            // The WornPart is changed in place, so any list holding it sees the new part id.
            existing.partId = source.id;
        } else {
            WornPart ownedItem = new WornPart();
            ownedItem.partId = source.id;
            SalonScreen.getCloset(shop).items.addElement(ownedItem);
        }
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * Action that uses one farm item by its index, or shows a message naming the item when its level,
 * used as a count, is 0 or less.
 */
package unnamed;

import calrarel.CalraRel;

final class UseItemAction implements Action {
    private final ItemInfo item;
    private final int index;
    private FarmScreen owner;

    static {
        CalraRel.classLoaded("vq");
    }

    UseItemAction(final FarmScreen owner, final ItemInfo item, final int index) {
        super();
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void run() {
        // A level of 1 or more passes the index to the owner's useItem.
        if (this.item.level > 0) {
            this.owner.useItem(this.index);
            return;
        }
        Main.game.showMessage("Đã hết " + this.item.name);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vq");
    }

    public static void staticSuperCleaningRoutine() {}
}

package unnamed;

/**
 * An entry of the farm's menu strip: the seed shop, the storage, or back to the player's own farm.
 */
final class FarmMenuAction implements Action {
    static final int SHOP = 0;
    static final int STORAGE = 1;
    static final int OWN_FARM = 2;

    private final FarmScreen owner;
    private final int choice;

    FarmMenuAction(FarmScreen owner, int choice) {
        this.owner = owner;
        this.choice = choice;
    }

    public final void run() {
        this.owner.openMenu(this.choice);
    }
}

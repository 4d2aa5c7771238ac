/*
 * Action that asks the server to buy a number of bags of one seed, then clears the item panel's
 * open flag and closes the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class BuySeedBagsAction implements Action {
    private final int seedId;
    private final int bagCount;

    static {
        CalraRel.classLoaded("vx");
    }

    /**
     * The farm argument is not kept.
     */
    BuySeedBagsAction(final FarmScreen farm, final int seedId, final int bagCount) {
        super();
        this.seedId = seedId;
        this.bagCount = bagCount;
    }

    @Override
    public final void run() {
        // The seed id is cast to short and the bag count to byte, so counts above 127 wrap
        // negative.
        FarmPacketSender.getInstance().sendBuySeeds((short)this.seedId, (byte)this.bagCount);
        ItemPanel.getInstance().open = false;
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vx");
    }

    public static void staticSuperCleaningRoutine() {}
}

package unnamed;

import calrarel.CalraRel;

final class BuyPlotAction implements Action {
    private FarmScreen owner;

    BuyPlotAction(FarmScreen owner) {
        this.owner = owner;
    }

    /**
     * Sends the purchase of a land cell for the owner and stamps lastActionTime before switching to that owner's
     * farm.
     */
    public final void run() {
        Main.game.closeDialog();
        FarmPacketSender.getInstance().sendBuyLand(this.owner.ownerId);
        this.owner.lastActionTime = System.currentTimeMillis();
        FarmScreen.gotoFarm(this.owner.ownerId);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ra");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("ra");
    }
}

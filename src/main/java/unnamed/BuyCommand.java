package unnamed;

import calrarel.CalraRel;

final class BuyCommand implements Action {

    /**
     * The park screen whose target gets the gift
     */
    private ParkScreen owner;

    static {
        CalraRel.classLoaded("qb");
    }


    /**
     * Constructor
     */
    BuyCommand(ParkScreen park) {
        owner = park;
    }


    /**
     * Execute action
     */
    public final void run() {
        ParkScreen park = owner;

        if (park.targetPlayer != null) {
            SalonScreen.getInstance().setupShop(1, park.targetPlayer.gender);
            SalonScreen.getInstance().showCategoryMenu();

            // add the buy item to the current item list
            FlowerItem buyButton = new FlowerItem(park, "Mua", new GiftConfirmCommand(park));
            ItemPanel.getInstance().lists[ItemPanel.getInstance().tabIndex].addElement(buyButton);
        }
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qb");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

final class BuyCommand implements Action {

    /**
     * currentField
     */
    private ParkScreen owner;

    static {
        CalraRel.classLoaded("qb");
    }


    /**
     * Constructor
     */
    BuyCommand(ParkScreen theField) {
        owner = theField;
    }


    /**
     * Execute action
     */
    public final void run() {
        ParkScreen theField = owner;

        if (theField.targetPlayer != null) {
            SalonScreen.getInstance().setupShop(1, theField.targetPlayer.gender);
            SalonScreen.getInstance().showCategoryMenu();

            // add the buy item to the current item list
            FlowerItem theButton = new FlowerItem(theField, "Mua", new GiftConfirmCommand(theField));
            Dialogs.getInstance().lists[Dialogs.getInstance().tabIndex].addElement(theButton);
        }
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qb");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

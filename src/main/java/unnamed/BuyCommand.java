package unnamed;

import calrarel.CalraRel;

final class BuyCommand implements Action {

    /**
     * currentField
     */
    private Context owner;

    static {
        CalraRel.classLoaded("qb");
    }


    /**
     * Constructor
     */
    BuyCommand(Context theField) {
        owner = theField;
    }


    /**
     * Execute action
     */
    public final void execute() {
        Context theField = owner;

        if (theField.target != null) {
            SalonScreen.getInstance().setupShop(1, theField.target.gender);
            SalonScreen.getInstance().showCategoryMenu();

            // add the buy item to the current item list
            FlowerItem theButton = new FlowerItem(theField, "Mua", new GiftConfirmCommand(theField));
            DialogManager.getInstance().itemLists[DialogManager.getInstance().currentIndex].addElement(theButton);
        }
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qb");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

final class HitCommand implements Action {

    /**
     * currentField
     */
    private Context owner;

    static {
        CalraRel.classLoaded("qc");
    }


    /**
     * Constructor
     */
    HitCommand(Context theField) {
        owner = theField;
    }


    /**
     * Execute action
     */
    public final void execute() {
        Context theField = owner;

        // too hungry
        if (Main.session.status.food < 10) {
            Main.game.showMessage("B\u1ea1n \u0111ang \u0111\u00f3i b\u1ee5ng. H\u00e3y \u0111i ki\u1ebfm g\u00ec \u0103n \u0111i.");
            return;
        }

        // too aggressive
        if (Main.session.status.anger >= 80) {
            Main.game.showMessage("\u0110\u1eebng hung d\u1eed qu\u00e1.");
            return;
        }

        CalraRel.out.println("do hit");
        Shop.getInstance().requestAction(theField.target.id, 100);
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qc");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * Checks the session player's profile, then asks the server for action 100 against the park
 * screen's target player, the only thing it reads from that screen.
 */
package unnamed;

import calrarel.CalraRel;

final class HitCommand implements Action {

    /**
     * The park screen.
     */
    private ParkScreen owner;

    static {
        CalraRel.classLoaded("qc");
    }


    /**
     * Constructor
     */
    HitCommand(ParkScreen park) {
        owner = park;
    }


    /**
     * Execute action
     */
    public final void run() {
        ParkScreen park = owner;

        // too hungry
        if (Main.session.profile.health < 10) {
            // A health of 9 is refused here; 10 passes.
            Main.game.showMessage("B\u1ea1n \u0111ang \u0111\u00f3i b\u1ee5ng. H\u00e3y \u0111i ki\u1ebfm g\u00ec \u0103n \u0111i.");
            return;
        }

        // too aggressive
        if (Main.session.profile.trouble >= 80) {
            // Trouble of 80 or more is refused and 79 passes; both checks return before anything
            // is sent.
            Main.game.showMessage("\u0110\u1eebng hung d\u1eed qu\u00e1.");
            return;
        }

        CalraRel.out.println("do hit");
        ActionSender.getInstance().requestAction(park.targetPlayer.id, 100);
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qc");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

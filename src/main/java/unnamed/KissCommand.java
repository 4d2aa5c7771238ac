/*
 * Sends action 101 for the park screen's target player, but only when that target's status is 0
 * and its gender differs from the session player's.
 */
package unnamed;

import calrarel.CalraRel;

final class KissCommand implements Action {

    /**
     * The park screen whose target player is kissed.
     */
    private ParkScreen owner;

    static {
        CalraRel.classLoaded("qe");
    }


    /**
     * Constructor
     */
    KissCommand(ParkScreen park) {
        owner = park;
    }


    /**
     * Execute action
     */
    public final void run() {
        // For any other status the method does nothing and shows no message.
        if (owner.targetPlayer.status == 0) {
            // cùng giới ?
            if (Main.session.player.gender == owner.targetPlayer.gender) {
                // A same-gender target gets a message and no request.
                Main.game.showMessage("B\u1ea1n kh\u00f4ng \u0111\u01b0\u1ee3c h\u00f4n ng\u01b0\u1eddi c\u00f9ng gi\u1edbi t\u00ednh.");
                return;
            }
            ActionSender.getInstance().requestAction(owner.targetPlayer.id, 101);
        }
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qe");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

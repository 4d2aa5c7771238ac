/*
 * Flips the login screen's rememberPassword flag on each run and keeps the command label in step:
 * turning it on sets the label to "Bỏ", turning it off sets "Nhớ".
 */
package unnamed;

import calrarel.CalraRel;

// ToggleLabelAction — toggles the remember-password flag and flips its command label between "Bỏ" and "Nhớ".
final class ToggleLabelAction implements Action {

    private LoginScreen owner;

    static {
        CalraRel.classLoaded("mw");
    }

    ToggleLabelAction(LoginScreen owner) {

        this.owner = owner;
    }

    public final void run() {

        // Two runs in a row return both the flag and the label to their starting values.
        if (!this.owner.rememberPassword) {

            this.owner.rememberPassword = true;
            this.owner.rememberCommand.label = "Bỏ";

        } else {

            this.owner.rememberPassword = false;
            this.owner.rememberCommand.label = "Nhớ";
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mw");
    }

    public static void staticSuperCleaningRoutine() {}
}

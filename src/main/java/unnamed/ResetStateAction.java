/*
 * Puts the login screen back into login mode: it selects the first row, gives focus to the account
 * field alone, restores the menu and login softkeys, then calls slideOut.
 */
package unnamed;

import calrarel.CalraRel;

// ResetStateAction — returns the login screen to its first field and restores its softkeys.
final class ResetStateAction implements Action {

    private LoginScreen owner;

    static {
        CalraRel.classLoaded("mv");
    }

    ResetStateAction(LoginScreen owner) {

        this.owner = owner;
    }

    public final void run() {

        this.owner.selectedRow = 0;

        // Exactly one field keeps focus, and the fire item is taken from that same account field
        // so the two stay in step.
        this.owner.accountField.focused = true;
        this.owner.passwordField.focused = false;
        this.owner.confirmField.focused = false;
        this.owner.fireItem = this.owner.accountField.actionItem;

        this.owner.registerMode = false;
        this.owner.leftItem = this.owner.menuCommand;
        this.owner.rightItem = this.owner.loginCommand;

        this.owner.slideOut();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mv");
    }

    public static void staticSuperCleaningRoutine() {}
}

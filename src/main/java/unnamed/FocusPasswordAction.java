/*
 * Moves login focus to the password field (row 1), clears the other two fields' focus, then closes
 * the dialog.
 */
package unnamed;

import calrarel.CalraRel;

final class FocusPasswordAction implements Action {
    private LoginScreen owner;

    static {
        CalraRel.classLoaded("lz");
    }

    FocusPasswordAction(LoginScreen owner) {
        this.owner = owner;
    }

    @Override // unnamed.Action
    public final void run() {
        owner.selectedRow = 1;
        owner.accountField.focused = false;
        owner.passwordField.focused = true;
        owner.confirmField.focused = false;
        // fireItem is pointed at the password field's action item to match the new focus.
        owner.fireItem = owner.passwordField.actionItem;
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

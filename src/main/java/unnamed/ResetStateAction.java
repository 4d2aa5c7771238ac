package unnamed;

import calrarel.CalraRel;

// ResetStateAction — returns the login screen to its first field and restores its softkeys.
final class ResetStateAction implements Action {

    private LoginScreen owner;

    static {
        CalraRel.classLoaded("mv");
    }

    ResetStateAction(LoginScreen owner_) {

        this.owner = owner_;
    }

    public final void run() {

        // State 0 is paired with only the username field visible; keep these flags in step.
        this.owner.state = 0;

        this.owner.usernameField.visible = true;
        this.owner.passwordField.visible = false;
        this.owner.confirmPassField.visible = false;
        // Cursor comes from the username field, the one field left visible.
        this.owner.savedCursor = this.owner.usernameField.cursorPos;

        this.owner.registerMode = false;
        // Back softkeys are restored before slideOut.
        this.owner.softkeyLeft = this.owner.softkeyLeftBack;
        this.owner.softkeyRight = this.owner.softkeyRightBack;

        this.owner.slideOut();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mv");
    }

    public static void staticSuperCleaningRoutine() {}
}

package unnamed;

import calrarel.CalraRel;

/**
 * Puts the login screen into state 1, where only the password field is visible.
 */
final class StateResetAction implements Action {
    private LoginScreen state;

    static {
        CalraRel.classLoaded("lz");
    }

    StateResetAction(LoginScreen state) {
        this.state = state;
    }

    @Override // unnamed.Action
    public final void run() {
        state.state = 1;
        state.accountField.focused = false;
        state.passwordField.focused = true;
        state.confirmField.focused = false;
        // Focus comes from the password field's mode value, not from a fixed index.
        state.fireItem = state.passwordField.actionItem;
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * Holds one login screen and, when run, calls that screen's switchToRegister; RegisterMenuAction
 * attaches it to the Register menu entry.
 */
package unnamed;

import calrarel.CalraRel;

// Routes to the registration sub-screen when the player taps "Register".
final class ShowRegisterAction implements Action {

    private LoginScreen owner;

    static {
        CalraRel.classLoaded("mt");
    }

    ShowRegisterAction(LoginScreen owner) {

        this.owner = owner;
    }

    public final void run() {

        this.owner.switchToRegister();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mt");
    }

    public static void staticSuperCleaningRoutine() {}
}

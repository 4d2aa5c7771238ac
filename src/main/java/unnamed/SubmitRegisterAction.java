/*
 * Action bound to one login screen at construction; running it hands over to that screen's
 * registration submission and does no checks of its own.
 */
package unnamed;

import calrarel.CalraRel;

// Calls the login screen's submitRegister.
final class SubmitRegisterAction implements Action {

    private LoginScreen owner;

    static {
        CalraRel.classLoaded("mu");
    }

    SubmitRegisterAction(LoginScreen owner) {

        this.owner = owner;
    }

    public final void run() {

        this.owner.submitRegister();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mu");
    }

    public static void staticSuperCleaningRoutine() {}
}

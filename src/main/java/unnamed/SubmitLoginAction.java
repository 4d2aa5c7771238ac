/*
 * Action bound to one login screen at construction; running it hands over to that screen's login
 * submission and does no checks of its own.
 */
package unnamed;

import calrarel.CalraRel;

// Calls the login screen's submitLogin.
final class SubmitLoginAction implements Action {

    private LoginScreen owner;

    static {
        CalraRel.classLoaded("mx");
    }

    SubmitLoginAction(LoginScreen owner) {

        this.owner = owner;
    }

    public final void run() {

        this.owner.submitLogin();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mx");
    }

    public static void staticSuperCleaningRoutine() {}
}

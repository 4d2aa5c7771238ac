package unnamed;

import calrarel.CalraRel;

// Calls the login screen's submitRegister.
final class ForwardCAction implements Action {

    private LoginScreen owner;

    static {
        CalraRel.classLoaded("mu");
    }

    ForwardCAction(LoginScreen owner) {

        this.owner = owner;
    }

    public final void run() {

        // Acts on the login screen given at construction; the action keeps no other state.
        this.owner.submitRegister();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mu");
    }

    public static void staticSuperCleaningRoutine() {}
}

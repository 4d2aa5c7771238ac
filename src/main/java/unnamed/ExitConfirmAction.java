package unnamed;

import calrarel.CalraRel;

// ExitConfirmAction — shows a confirm dialog asking the player to confirm app exit.
final class ExitConfirmAction implements Action {

    static {
        CalraRel.classLoaded("ms");
    }

    ExitConfirmAction(LoginScreen loginScreen) {

    }

    public final void run() {

        // The exit runs only after the player confirms, through the ExitAction built here.
        Main.game.showConfirm("Bạn có chắc muốn thoát không ?", new ExitAction(this));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ms");
    }

    public static void staticSuperCleaningRoutine() {}
}

/*
 * Binds to one FarmScreen at construction and keeps no state of its own. Each run makes the same
 * call, so running it twice leaves the screen as one run does.
 */
package unnamed;

import calrarel.CalraRel;

final class HoeToolAction implements Action {
    private FarmScreen owner;

    static {
        CalraRel.classLoaded("rc");
    }

    HoeToolAction(FarmScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        // Sets the owner's action code to 1 through FarmScreen's static setter.
        FarmScreen.setTool(this.owner, (byte) 1);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

final class ExitGameAction implements Action {
    private FarmScreen owner;

    static {
        CalraRel.classLoaded("rf");
    }

    ExitGameAction(FarmScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        // Calls FarmScreen.removePlant on the owner; nothing else happens here.
        this.owner.removePlant();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

final class ModeChangeAction implements Action {
    private ParkScreen owner;
    private final int mode;

    static {
        CalraRel.classLoaded("ml");
    }

    ModeChangeAction(ParkScreen owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override // unnamed.Action
    public final void run() {
        // Mode 0 sends 0. Every other mode is shifted by 4, so mode 1 sends 5 and mode 3 sends 7.
        if (mode == 0) {
            ParkScreen.notifyActionOffset(0);
        } else {
            ParkScreen.notifyActionOffset(mode + 4);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ml");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

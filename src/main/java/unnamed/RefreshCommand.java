package unnamed;

import calrarel.CalraRel;

final class RefreshCommand implements Action {

    private TienLenTable target;

    static {
        CalraRel.classLoaded("ub");
    }

    RefreshCommand(final TienLenTable target) {
        this.target = target;
    }

    public final void run() {
        target.backToWaiting();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ub");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

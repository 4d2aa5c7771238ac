/*
 * Returns its TienLenTable to waiting through backToWaiting when run. The table is fixed at
 * construction, and the class load is reported under the tag "ub".
 */
package unnamed;

import calrarel.CalraRel;

final class HandDoneAction implements Action {

    private TienLenTable target;

    static {
        CalraRel.classLoaded("ub");
    }

    HandDoneAction(final TienLenTable target) {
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

/*
 * An Action that does nothing when run, given to FarmScreen's storage panel entries for produce
 * and seed bags so tapping them changes nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class FarmNoOpAction implements Action {
    static {
        CalraRel.classLoaded("wb");
    }

    /**
     * The gameState argument is not kept.
     */
    FarmNoOpAction(final FarmScreen gameState) {
        super();
    }

    /**
     * Left empty on purpose, so choosing one of those entries keeps the panel open and unchanged.
     */
    @Override
    public final void run() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("wb");
    }

    public static void staticSuperCleaningRoutine() {}
}

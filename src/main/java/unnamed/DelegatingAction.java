/*
 * Action wrapper whose run only calls the wrapped action's run, so it behaves exactly like the
 * inner action.
 */
package unnamed;

import calrarel.CalraRel;

final class DelegatingAction implements Action {
    private final Action inner;

    static {
        CalraRel.classLoaded("vt");
    }

    /**
     * The selectionMenu argument is not kept; run only forwards to inner.
     */
    DelegatingAction(final SelectionMenu selectionMenu, final Action inner) {
        super();
        this.inner = inner;
    }

    @Override
    public final void run() {
        this.inner.run();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vt");
    }

    public static void staticSuperCleaningRoutine() {}
}

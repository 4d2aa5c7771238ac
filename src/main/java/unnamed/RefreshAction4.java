package unnamed;

import calrarel.CalraRel;

/**
 * Joins whichever table the owning TableSelectScene currently holds.
 */
final class RefreshAction4 implements Action
{
    private TableSelectScene owner;

    RefreshAction4(final TableSelectScene scene) {
        owner = scene;
    }
    public final void run() {
        owner.joinTable();
    }
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uu");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

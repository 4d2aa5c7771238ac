/*
 * Keeps one TableSelectScene and passes each run on to its joinTable; the static initializer
 * reports the class by calling staticClinitSuperClone.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Joins whichever table the owning TableSelectScene currently holds.
 */
final class JoinTableAction implements Action
{
    private TableSelectScene owner;

    JoinTableAction(final TableSelectScene scene) {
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
        // Reusing the method keeps load-time and explicit reporting on one tag.
        staticClinitSuperClone();
    }
}

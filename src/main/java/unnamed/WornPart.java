/*
 * Holds a single public partId and, beyond the static load and cleanup hooks, has no behaviour.
 */
package unnamed;

import calrarel.CalraRel;

public final class WornPart {
    public int partId;

    static {
        CalraRel.classLoaded("ri");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ri");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

/*
 * Has no fields or behavior; it only reports its class load to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

public final class UnusedHolder {

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qn");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qn");
    }
}

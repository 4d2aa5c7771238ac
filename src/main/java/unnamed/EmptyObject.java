/*
 * Class with no fields or instance methods; its static hooks only record it as loaded.
 */
package unnamed;

import calrarel.CalraRel;

public final class EmptyObject {
    static {
        CalraRel.classLoaded("vv");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vv");
    }

    public static void staticSuperCleaningRoutine() {}
}

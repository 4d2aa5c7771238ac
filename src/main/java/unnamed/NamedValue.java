/*
 * Mutable pair of a name and an int value; the constructor leaves name null and value 0.
 */
package unnamed;

import calrarel.CalraRel;

public final class NamedValue {
    public String name;
    public int value;

    static {
        CalraRel.classLoaded("ov");
    }

    public NamedValue() {
        super();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ov");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

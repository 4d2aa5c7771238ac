/*
 * Plain data holder for one table entry, with public fields and no logic beyond reporting its
 * class load.
 */
package unnamed;

import calrarel.CalraRel;

public final class TableEntry {
    public byte number;
    public byte seated;
    public boolean locked;
    public int bet;
    public String betText;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qq");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qq");
    }
}

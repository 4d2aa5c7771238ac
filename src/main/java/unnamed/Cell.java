package unnamed;

import calrarel.CalraRel;

/**
 * Plain field holder with no behaviour beyond the load notice.
 */
public final class Cell {
    public byte col;
    public byte row;
    public boolean highlighted;
    public int count;
    public String label;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qq");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qq");
    }
}

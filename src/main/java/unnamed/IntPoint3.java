/*
 * Mutable triple of ints: column, row and layer. The two-argument constructor leaves layer at 0,
 * and the empty constructor leaves all three at 0.
 */
package unnamed;

import calrarel.CalraRel;

public final class IntPoint3
{
	public int column = 0;
	public int row = 0;
	public int layer;

	public IntPoint3() {
	}
	public IntPoint3(final int x, final int y) {
		column = x;
		row = y;
	}
	public IntPoint3(final int x, final int y, final int z) {
		column = x;
		row = y;
		layer = z;
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ux");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

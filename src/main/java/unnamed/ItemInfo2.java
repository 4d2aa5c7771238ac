package unnamed;

import calrarel.CalraRel;

/**
 * Plain holder: numbers start at 0 and name is null until set.
 */
public final class ItemInfo2
{
	public byte kind;
	public int amount;
	public String name;
	public int price;
	public int level;
	public int stock;
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vm");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

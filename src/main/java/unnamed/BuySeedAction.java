/*
 * Binds a farm screen and a seed index into an action; running it asks that farm screen to buy the
 * seed at the stored index.
 */
package unnamed;

import calrarel.CalraRel;

final class BuySeedAction implements Action
{
	private FarmScreen owner;
	private final int index;

	BuySeedAction(final FarmScreen f, final int index) {
		owner = f;
		this.index = index;
	}
	/**
	 * Buys the plant seed at the index fixed at construction.
	 */
	public final void run() {
		owner.buyPlantSeed(index);
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vn");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        // The class tag is registered on load through the same hook the public method exposes.
        staticClinitSuperClone();
    }
}

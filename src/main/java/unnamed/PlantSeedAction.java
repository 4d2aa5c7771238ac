/*
 * Plants the stored slot on the stored FarmScreen by passing both to the static
 * FarmScreen.plantAt.
 */
package unnamed;

import calrarel.CalraRel;

final class PlantSeedAction implements Action {

    private FarmScreen owner;
    private final int slot;

    PlantSeedAction(FarmScreen owner, int slot) {
        this.owner = owner;
        this.slot = slot;
    }

    public final void run() {
        FarmScreen.plantAt(this.owner, this.slot);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qx");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qx");
    }
}

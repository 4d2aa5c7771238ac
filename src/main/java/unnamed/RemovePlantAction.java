/*
 * Action fixed to one FarmScreen at construction; each run asks that screen to remove a plant, and
 * the class reports its load to CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class RemovePlantAction implements Action {
    private FarmScreen owner;

    static {
        CalraRel.classLoaded("rf");
    }

    RemovePlantAction(FarmScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        // Calls FarmScreen.removePlant on the owner; nothing else happens here.
        this.owner.removePlant();
    }

    /**
     * Repeats the static initializer's class-load report.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

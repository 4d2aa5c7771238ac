/*
 * Forwards a tap to its FarmScreen by calling handleTap. It holds no state besides the owner
 * passed in.
 */
package unnamed;

import calrarel.CalraRel;

final class FarmTapAction implements Action {
    private FarmScreen owner;

    FarmTapAction(FarmScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.handleTap();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qr");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qr");
    }
}

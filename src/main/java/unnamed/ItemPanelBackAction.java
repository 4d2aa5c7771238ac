/*
 * Handles the item panel's back step: it shows the screen below the panel, or, when skipNext is
 * set, only clears that flag.
 */
package unnamed;

import calrarel.CalraRel;

final class ItemPanelBackAction implements Action {
    private ItemPanel panel;

    static {
        CalraRel.classLoaded("md");
    }

    ItemPanelBackAction(ItemPanel dialogs) {
        this.panel = dialogs;
    }

    @Override // unnamed.Action
    public final void run() {
        if (panel.skipNext) {
            // Clearing it means just one run is skipped; the next run shows the screen below.
            panel.skipNext = false;
            return;
        }
        panel.screenBelow.onShow();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("md");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

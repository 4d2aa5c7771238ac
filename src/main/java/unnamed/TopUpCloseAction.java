package unnamed;

/**
 * "Đóng" on the top-up list: goes back to the park it was opened over, or home when no park map
 * is loaded.
 */
final class TopUpCloseAction implements Action {
    TopUpCloseAction(TopUpMenu owner) {
    }

    public final void run() {
        Main.g.closeDialog();
        if (Main.g.park != null && Main.g.world.state != -1) {
            Main.g.park.onShow();
        } else {
            SoundManager.getInstance().onShow();
        }
    }
}

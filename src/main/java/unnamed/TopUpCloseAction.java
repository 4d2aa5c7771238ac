package unnamed;

/**
 * "Đóng" on the top-up list: goes back to the park it was opened over, or home when no park map
 * is loaded.
 */
final class TopUpCloseAction implements Action {
    TopUpCloseAction(TopUpMenu owner) {
    }

    public final void run() {
        Main.game.closeDialog();
        if (Main.game.park != null && Main.game.world.state != -1) {
            Main.game.park.onShow();
        } else {
            HomeScreen.getInstance().onShow();
        }
    }
}

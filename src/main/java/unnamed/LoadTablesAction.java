package unnamed;

import calrarel.CalraRel;

final class LoadTablesAction implements Action {
    static {
        CalraRel.classLoaded("rk");
    }

    LoadTablesAction(TableController controller) {
    }

    /**
     * Closes the menu, shows the loading message, then sends the request. The room's gameId goes
     * out as its low 8 bits.
     */
    public final void run() {
        Main.game.closeDialog();
        Main.game.showLoading("Lấy danh sách bàn..");
        BoardRequests.getInstance().requestTables(ReadyScreen.getInstance().roomId);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

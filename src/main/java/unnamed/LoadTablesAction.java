package unnamed;

import calrarel.CalraRel;

final class LoadTablesAction implements Action {
    static {
        CalraRel.classLoaded("rk");
    }

    LoadTablesAction(TableController controller) {
    }

    /**
     * Closes the menu, shows the loading message, then sends the request. listType goes out as its
     * low 8 bits.
     */
    public final void perform() {
        Main.game.closeMenu();
        Main.game.showMessage("Lấy danh sách bàn..");
        BoardRequests.getInstance().requestStrongestList(ReadyScreen.getInstance().listType);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

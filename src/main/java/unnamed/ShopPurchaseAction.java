package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ShopPurchaseAction implements Action {
    private SalonScreen session;

    static {
        CalraRel.classLoaded("mi");
    }

    ShopPurchaseAction(SalonScreen session) {
        this.session = session;
    }

    @Override // unnamed.Action
    public final void run() {
        SalonScreen s = session;
        // tabIndex 0 picks from buyable, 1 from subItems, and any other value from ownedItems,
        // each with its own cursor.
        Item ap = s.tabIndex == 0 ? (Item) s.buyable.elementAt(s.buyCursor) : s.tabIndex == 1 ? (Item) s.subItems.elementAt(s.subCursor) : (Item) s.ownedItems.elementAt(s.ownedCursor);
        ScoreHolder oi = Player2.findScore(ap.type, Main.session.player.items);
        // The checks run in order: already worn, then money, then level. The first one that fails
        // shows its message and stops.
        if (oi != null && ap.id == oi.score) {
            Main.game.showMessage("Bạn đang sử dụng loại này.");
        } else if (Main.session.player.getMoney() < ap.price) {
            Main.game.showMessage("Bạn không đủ tiền mua.");
        } else if (Main.session.profile.level < ap.level) {
            Main.game.showMessage("Bạn chưa đủ cấp độ.");
        } else {
            int id = ap.id;
            // Only the part id is passed on. Confirming runs SelectCommand; declining runs
            // CloseCommand.
            SelectCommand ss = new SelectCommand(s, id);
            Vector<MenuItem> yesno = new Vector<>();
            yesno.addElement(new MenuItem("Có", ss));
            yesno.addElement(new MenuItem("Không", new CloseCommand(s)));
            Main.game.dialogs.setItems("Bạn có muốn mua không ?", yesno);
            Main.game.dialogs.onShow();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mi");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

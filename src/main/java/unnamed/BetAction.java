package unnamed;

import calrarel.CalraRel;

final class BetAction implements Action {
    private GameRoom table;

    static {
        CalraRel.classLoaded("rq");
    }

    BetAction(GameRoom table) {
        this.table = table;
    }

    public final void run() {
        try {
            int amount;
            // A negative amount returns with the menu still open. Non-numeric input throws into
            // the empty catch with the same result. Zero is sent.
            if ((amount = Integer.parseInt(Main.game.inputDialog.textField.getText())) < 0) {
                return;
            }

            Main.game.closeDialog();
            // Above the player's money, the menu is already closed and only an alert quoting the
            // balance appears. An amount exactly equal to the money is sent.
            if (amount > Main.session.player.getMoney()) {
                Main.game.showAlert(
                        (new StringBuffer("Bạn chỉ có ")).append(Main.session.player.getMoney())
                                .append(". Bạn chỉ có thể đặt tối đa được bao nhiêu đây.")
                                .toString(),
                        true);
                return;
            }

            NetworkSender.getInstance().sendBet(this.table.roomId, this.table.tableId, amount);
        } catch (Exception e) {
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

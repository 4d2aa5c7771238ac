package unnamed;

/**
 * "Nạp tiền": sends the top-up SMS for the selected row.
 */
final class DepositAction implements Action {
    private final TopUpMenu owner;

    DepositAction(TopUpMenu owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.sendTopUp();
    }
}

package unnamed;

/**
 * Runs when the top-up SMS has gone out: tells the player which option was sent.
 */
final class SmsSentCallback implements Action {
    private final ContactInfo item;

    SmsSentCallback(TopUpMenu owner, ContactInfo item) {
        this.item = item;
    }

    public final void run() {
        Main.game.showMessage("Đã gửi tin nhắn nạp tiền: " + this.item.label + ". Xin chờ giây lát.");
    }
}

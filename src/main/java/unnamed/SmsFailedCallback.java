package unnamed;

/**
 * Runs when the top-up SMS could not be sent.
 */
final class SmsFailedCallback implements Action {
    SmsFailedCallback(TopUpMenu owner) {
    }

    public final void run() {
        Main.game.showMessage("Không thể gởi tin nhắn nạp tiền. Xin kiểm tra tiền và thử lại.");
    }
}

/*
 * After a registration succeeds, shows a notice and then sends a text built from the stored
 * credentials and the login screen's password field to serverAddress.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterSuccessAction implements Action {
    private final String userName;
    private final String password;
    private final String serverAddress;

    RegisterSuccessAction(GameServer server, String userName, String password, String serverAddress) {
        this.userName = userName;
        this.password = password;
        this.serverAddress = serverAddress;
    }

    public final void run() {
        Main.game.showMessage("Đã gửi thông tin đăng ký thành công. Xin thoát game và chờ giây lát.");
        // userName and password are joined with no separator, then a space and the field text
        // follow; "ab", "12" and "xy" give "ab12 xy".
        NetworkSender.getInstance().sendPairText(new StringBuffer(String.valueOf(this.userName)).append(this.password).append(" ").append(Main.game.loginScreen.passwordField.getText()).toString(), this.serverAddress);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qw");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qw");
    }
}

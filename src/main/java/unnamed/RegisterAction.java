/*
 * Registers from the login screen: shows a loading message, starts connecting, then sends the
 * client login and a register request with the account text lowercased.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterAction implements Action {

    private LoginScreen owner;

    static {
        CalraRel.classLoaded("tx");
    }

    RegisterAction(final LoginScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        Main.game.showLoading("Đang đăng ký...");
        // connect returns at once; the sends below are queued while its thread is still alive.
        NetworkClient.getInstance().connect(Main.session.host, Main.session.port);
        NetworkSender.getInstance().sendClientLogin();
        NetworkSender.getInstance().sendRegister(this.owner.accountField.getText().toLowerCase());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

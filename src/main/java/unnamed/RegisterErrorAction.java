/*
 * Shows a message that the registration text could not be sent, asking the player to check their
 * money and restart. The server argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterErrorAction implements Action {

    RegisterErrorAction(GameServer server) {
    }

    public final void run() {
        Main.game.showMessage("Không thể gởi tin nhắn đăng ký. Xin kiểm tra tiền và thử khởi động lại game.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qu");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("qu");
    }
}

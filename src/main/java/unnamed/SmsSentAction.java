/*
 * Action built by OpenUrlAction2 for sendSms. Its run shows the message "Đã gửi tin nhắn", and it
 * keeps no reference to its argument.
 */
package unnamed;

import calrarel.CalraRel;

final class SmsSentAction implements Action
{
	SmsSentAction(final OpenUrlAction2 openUrlAction2) {
	}
	public final void run() {
		Main.game.showMessage("Đã gửi tin nhắn");
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vd");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

/*
 * Acts on a PromoLink. If its status string is non-empty, it is passed to platformRequest and the
 * MIDlet ends; otherwise an SMS is sent using its stake and code.
 */
package unnamed;

import calrarel.CalraRel;

final class OpenUrlAction2 implements Action
{
	private final PromoLink table;

	OpenUrlAction2(final PromoList list, final PromoLink info) {
		table = info;
	}
	public final void run() {
		if (table.status != null && !table.status.equals("")) {
			try {
				Main.session.midlet.platformRequest(table.status);
				// notifyDestroyed runs only after the request returns. An exception from either
				// call is printed, and the dialog still closes.
				Main.session.midlet.notifyDestroyed();
			}
			catch (Exception ex) {
                ex.printStackTrace();
            }
            Main.game.closeDialog();
			return;
		}
		Main.session.sendSms(table.stake, table.code, new SmsSentAction(this), null);
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vb");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

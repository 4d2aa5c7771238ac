package unnamed;

import calrarel.CalraRel;

final class SoldOutAction implements Action
{
	private final MenuItem item;

	SoldOutAction(final FarmScreen farmScreen, final MenuItem item) {
		this.item = item;
	}
	public final void run() {
		// Sends the sale of all produce, removes this item from the dialog tab open at run time, then shows
		// the message.
		FarmPacketSender.getInstance().sendSellAll();
		ItemPanel.getInstance().lists[ItemPanel.getInstance().tabIndex].removeElement(item);
		Main.game.showMessage("Đã bán hết nông sản.");
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vo");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

package unnamed;

import calrarel.CalraRel;

final class RetryConfirmAction implements Action {
    private final int shortValue;
    private final int byteValue;

    static {
        CalraRel.classLoaded("vx");
    }

    /**
     * The farm argument is not kept.
     */
    RetryConfirmAction(final FarmScreen farm, final int shortValue, final int byteValue) {
        super();
        this.shortValue = shortValue;
        this.byteValue = byteValue;
    }

    @Override
    public final void run() {
        // The values are cast down, so high bits are lost: 300 sent as a byte becomes 44. The
        // dialog flag is cleared before the dialog closes.
        FarmPacketSender.getInstance().sendShortByte((short)this.shortValue, (byte)this.byteValue);
        Dialogs.getInstance().open = false;
        Main.game.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vx");
    }

    public static void staticSuperCleaningRoutine() {}
}

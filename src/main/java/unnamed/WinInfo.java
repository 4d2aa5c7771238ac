package unnamed;

/**
 * A Tiến lên instant win ("Tới trắng"): the winner and the hand that won, null when not shown.
 */
public final class WinInfo {
    public int winnerId;
    public byte[] cards;
}

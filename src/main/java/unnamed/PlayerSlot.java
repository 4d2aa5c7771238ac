package unnamed;

/**
 * One dealt card of a Phỏm deal (S 20): rank card / 4 + 1, suit card % 4.
 */
public final class PlayerSlot {
    public byte card;

    public PlayerSlot(byte card) {
        this.card = card;
    }
}

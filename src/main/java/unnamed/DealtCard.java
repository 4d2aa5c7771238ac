package unnamed;

/**
 * One dealt card of a Phỏm deal (S 20): rank card / 4 + 1, suit card % 4.
 */
public final class DealtCard {
    public byte card;

    public DealtCard(byte card) {
        this.card = card;
    }
}

package unnamed;

import java.util.Vector;

/**
 * Tiến lên rules. A card is a byte rank * 4 + suit: rank 0 is the 3 up to 11 the ace and 12 the
 * 2 ("heo"); suit 0 ♠, 1 ♣, 2 ♦, 3 ♥. A higher byte is a higher card. Card vectors hold Bytes.
 */
public final class CardRules {
    public static final int NONE = 0, SINGLE = 1, PAIR = 2, TRIPLE = 3, FOUR = 4, STRAIGHT = 5, PAIRS = 6;

    private static byte[] sorted(Vector cards) {
        byte[] c = new byte[cards.size()];
        for (int i = 0; i < c.length; i++) c[i] = ((Byte) cards.elementAt(i)).byteValue();
        for (int i = 1; i < c.length; i++) {
            for (int j = i; j > 0 && c[j - 1] > c[j]; j--) {
                byte t = c[j];
                c[j] = c[j - 1];
                c[j - 1] = t;
            }
        }
        return c;
    }

    /** The kind of the set: a single, a pair, three or four of a rank, a straight of three or more
     * ranks without the 2, or three or more pairs of consecutive ranks; NONE for anything else. */
    public static int kind(Vector cards) {
        byte[] c = sorted(cards);
        int n = c.length;
        if (n == 0) return NONE;
        boolean sameRank = c[0] / 4 == c[n - 1] / 4;
        if (sameRank && n <= 4) return n;
        if (c[n - 1] / 4 == 12) return NONE;
        boolean straight = n >= 3;
        for (int i = 1; i < n && straight; i++) straight = c[i] / 4 == c[i - 1] / 4 + 1;
        if (straight) return STRAIGHT;
        boolean pairs = n >= 6 && n % 2 == 0;
        for (int i = 0; i < n && pairs; i += 2) pairs = c[i] / 4 == c[i + 1] / 4 && (i == 0 || c[i] / 4 == c[i - 2] / 4 + 1);
        return pairs ? PAIRS : NONE;
    }

    /** Whether the set may be played on the table's last set (empty: a free lead). The same kind
     * and size with a higher top card beats it; a bomb (four of a rank, three or more
     * consecutive pairs) cuts 2s: three pairs a single 2, four of a rank a single 2, a pair of 2s
     * or three pairs, four pairs any of these. */
    public static boolean canPlay(Vector cards, Vector table) {
        int k = kind(cards);
        if (k == NONE) return false;
        if (table.size() == 0) return true;
        int t = kind(table);
        byte[] c = sorted(cards), l = sorted(table);
        byte top = c[c.length - 1], lastTop = l[l.length - 1];
        if (k == t && c.length == l.length) return top > lastTop;
        boolean twos = lastTop / 4 == 12 && (t == SINGLE || t == PAIR);
        if (k == PAIRS && c.length == 6) return twos && t == SINGLE;
        if (k == FOUR) return twos || t == PAIRS && l.length == 6;
        if (k == PAIRS && c.length >= 8) return twos || t == FOUR || t == PAIRS && l.length == 6;
        return false;
    }

    /** A bomb played while a hand is on (betweenHands false) may have cut a 2: the table reports it
     * with 53 and the server pays the cut if it did. */
    public static boolean needsReport(Vector cards, boolean betweenHands) {
        int k = kind(cards);
        return !betweenHands && (k == FOUR || k == PAIRS);
    }
}

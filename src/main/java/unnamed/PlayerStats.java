/*
 * Plain holder of public player stat fields such as gold, score, experience against maxExp, rank
 * and an expiry time, with no logic beyond load-time registration.
 */
package unnamed;

import calrarel.CalraRel;

public final class PlayerStats {
    public short power;
    public int gold;
    public byte grade;
    public int score;
    public int exp;
    public int maxExp;
    public byte rank;
    public byte slot;
    public boolean locked;
    public boolean visible;
    public boolean active;
    public long expireTime;

    static {
        CalraRel.classLoaded("vs");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vs");
    }

    public static void staticSuperCleaningRoutine() {}
}

/*
 * Plain record of one game result: outcome code, percent, name, player id, experience and money,
 * as public fields with no logic.
 */
package unnamed;

import calrarel.CalraRel;

public final class GameResult
{
	public byte outcome;
	public int percent;
	public String name;
	public int playerId;
	public int experience;
	public int money;
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vm");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

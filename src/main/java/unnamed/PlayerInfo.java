package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class PlayerInfo {

    /**
     * ID of player
     */
    public String username;


    /**
     * Title of player
     */
    public String title;


    /**
     * Faction of player
     */
    public byte faction;


    /**
     * Gender of player
     */
    public byte gender;


    /**
     * List of equipment
     */
    public Vector items;


    /**
     * level
     */
    public short level;


    /**
     * strength
     */
    public short strength;


    /**
     * agility
     */
    public short agility;


    /**
     * rank
     */
    public byte rank;


    /**
     * money
     */
    public int money;

    static {
        CalraRel.classLoaded("qd");
    }


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qd");
    }


    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class MapItemType {

    /**
     * Name of the map item
     */
    public String name;


    /**
     * A stall's title, empty for other items
     */
    public String title;


    /**
     * x drawing offset from the tile
     */
    public byte dx;


    /**
     * The shop whose door it is (1 clothes, 2 gifts, 3 salon), or a stall's food category; 0 none
     */
    public byte shop;


    /**
     * The (column, row) cells it blocks (IntPoint3)
     */
    public Vector cells;


    /**
     * Map item id
     */
    public short id;


    /**
     * AvatarStore.spriteSlots index of its sprite
     */
    public short spriteSlot;


    /**
     * Read and saved with the item, used for nothing else
     */
    public short agility;


    /**
     * y drawing offset from the tile
     */
    public byte dy;


    /**
     * Read and saved with the item, used for nothing else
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

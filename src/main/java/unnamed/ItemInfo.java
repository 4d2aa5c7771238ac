/*
 * Item record holding id, sprite slot, category, price, level, name and description. `findById`
 * looks an item up by id in a list of these records.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class ItemInfo {
    public short itemId;
    public short spriteIndex;
    public byte category;
    public int price;
    public int level;
    public String name;
    public String description;

    static {
        CalraRel.classLoaded("ox");
    }
    
    /**
     * Only name gets a value (an empty string); description stays null.
     */
    public ItemInfo() {
        super();
        this.name = "";
    }

    /**
     * Linear scan that returns the first element whose short itemId equals targetId. It returns
     * null for an empty list or no match. Every element must be an `ItemInfo`, or the cast throws.
     */
    public static ItemInfo findById(Vector items, int targetId) {
        for(int i = 0; i < items.size(); ++i) {
            ItemInfo info = (ItemInfo)items.elementAt(i);
            if(info.itemId == targetId) {
                return info;
            }
        }

        return null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ox");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import calrarel.CalraRel;

// EntryData — holder of a number, a name and a description.
public final class EntryData {

    public String name;
    public int count;
    /**
     * description starts as an empty string; name stays null until set.
     */
    public String description = "";

    static {
        CalraRel.classLoaded("nj");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nj");
    }

    public static void staticSuperCleaningRoutine() {}
}

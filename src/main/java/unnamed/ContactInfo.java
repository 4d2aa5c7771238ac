/*
 * Holds three public strings, label, address and note, with no logic beyond calling
 * CalraRel.classLoaded when the class loads.
 */
package unnamed;

import calrarel.CalraRel;

public final class ContactInfo
{
	public String label;
	public String address;
	public String note;
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vi");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

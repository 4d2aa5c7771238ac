package unnamed;

import calrarel.CalraRel;

public final class ByteTriple
{
	public byte kind;
	public byte flags;
	public byte value;

	public ByteTriple() {
	}
	/**
	 * Only the fourth argument is stored. kind is always -1 and flags is 0.
	 */
	public ByteTriple(final byte b, final byte b2, final byte b3, final byte b4) {
		kind = -1;
		flags = 0;
		value = b4;
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ur");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

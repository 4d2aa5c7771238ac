package unnamed;

import calrarel.CalraRel;

public final class ByteTriple
{
	public byte number;
	public byte status;
	public byte tier;

	public ByteTriple() {
	}
	/**
	 * Only the fourth argument is stored. number is always -1 and status is 0.
	 */
	public ByteTriple(final byte b, final byte b2, final byte b3, final byte b4) {
		number = -1;
		status = 0;
		tier = b4;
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

package unnamed;

import calrarel.CalraRel;

/**
 * Holder of three public ints that start at zero.
 */
public final class IntTriple {

	public int first;
	public int second;
	public int third;
	
	static {
		CalraRel.classLoaded("ph");
	}
	
	public IntTriple() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ph");
	}

	public static void staticSuperCleaningRoutine() {
	}
}

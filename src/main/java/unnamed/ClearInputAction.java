/*
 * Action that, when run, empties the text field of the InputScreen given at construction and sets
 * that screen's active flag to false.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearInputAction implements Action
{
	private InputScreen owner;

	ClearInputAction(final InputScreen i) {
		this.owner = i;
	}
	public final void run() {
		owner.textField.setText("");
		owner.active = false;
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vf");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

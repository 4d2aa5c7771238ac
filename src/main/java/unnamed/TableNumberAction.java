/*
 * Takes the number typed in the input dialog as the scene's tableId, then asks for the password.
 */
package unnamed;

import calrarel.CalraRel;

final class TableNumberAction implements Action
{
	private TableSelectScene owner;

	TableNumberAction(final TableSelectScene scene) {
		owner = scene;
	}
	public final void run() {

		int number;
		try
		{
			number = Integer.parseInt(Main.game.inputDialog.textField.getText());
		}
		catch (Exception ex) {
			// Text that is not an integer leaves tableId as it was and shows no prompt.
			return;
		}
        owner.tableId = number;
		owner.promptPassword();
	}
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("us");
    }
    public static void staticSuperCleaningRoutine() {
    }
    static {
        staticClinitSuperClone();
    }
}

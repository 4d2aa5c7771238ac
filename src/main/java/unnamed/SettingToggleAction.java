package unnamed;

/**
 * A settings row: flips its flag.
 */
final class SettingToggleAction implements Action {
	private Dialog2 owner;
	private final int index;

	SettingToggleAction(Dialog2 owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public final void run() {
		owner.toggle(index);
	}
}

package unnamed;

/**
 * A settings row: flips its flag.
 */
final class SettingToggleAction implements Action {
	private Settings owner;
	private final int index;

	SettingToggleAction(Settings owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	public final void run() {
		owner.toggle(index);
	}
}

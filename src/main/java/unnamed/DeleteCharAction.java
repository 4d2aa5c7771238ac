package unnamed;

/**
 * The "Xóa" soft key of a text field: deletes its last character.
 */
final class DeleteCharAction implements Action {
	private Dialog owner;

	DeleteCharAction(Dialog owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.deleteChar();
	}
}

package unnamed;

/**
 * The "Xóa" soft key of a text field: deletes its last character.
 */
final class DeleteCharAction implements Action {
	private MultiTapField owner;

	DeleteCharAction(MultiTapField owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.deleteChar();
	}
}

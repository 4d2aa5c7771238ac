package unnamed;

/**
 * The "Gửi" key of the chat line: sends what was typed.
 */
final class SendInputAction implements Action {
	private InputScreen owner;

	SendInputAction(InputScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.send();
	}
}

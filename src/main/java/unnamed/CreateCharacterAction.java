package unnamed;

/**
 * "Xong" on the character creation screen: sends the chosen gender and parts (-35); the
 * reply (GameServer.onCharacterCreated) closes the wait box.
 */
final class CreateCharacterAction implements Action {
   private final CharCreateScreen screen;

   CreateCharacterAction(CharCreateScreen screen) {
      this.screen = screen;
   }

   public final void run() {
      Main.game.showLoading("Đang tạo nhân vật..");
      NetworkSender.getInstance().sendNewCharacter();
   }
}

/*
 * Receives table events as a RoomListener and turns them into changes on the ReadyScreen
 * singleton, the running GomokuBoard and the dialogs of Main.game. Events that carry a room and
 * table are applied only when they match the table ReadyScreen is showing. applyResults credits a
 * finished game's money and experience to the session player and the seated players, computes each
 * player's level percent and hands the list to the result screen.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class TableController implements RoomListener {

   private static TableController instance = null;

   static {
      CalraRel.classLoaded("tq");
   }

   public static TableController getInstance() {
      // The controller is created on the first call and reused after that.
      return instance != null?instance:(instance = new TableController());
   }

   /**
    * The open dialog is closed before the room loads. The owner is then marked ready before the
    * seats are laid out and the screen is shown.
    */
   public final void onRoomEntered(byte gameId, byte gameIndex, int ownerId, int bet, Vector players) {
      Main.game.closeDialog();
      ReadyScreen.getInstance().loadRoom(gameId, gameIndex, ownerId, bet, players);

      for(int index = 0; index < players.size(); ++index) {
         Avatar player = (Avatar)players.elementAt(index);
         if(player.id == ownerId) {
            player.ready = true;
         }
      }

      ReadyScreen.getInstance().layoutSeats(16);
      ReadyScreen.getInstance().onShow();
   }

   public final void onPlayerEnter(int position, Avatar player) {
      ReadyScreen.getInstance().placePlayer(position, player);
   }

   /**
    * A running game is ended in the remaining player's favour first. The leaver is then removed,
    * ownership passes to newOwnerId and all ready flags are cleared.
    */
   public final void onPlayerLeft(int leftPlayerId, int newOwnerId) {
      if(GomokuBoard.getInstance().playing) {
         GomokuBoard.getInstance().endGame("Đối thủ thoát ngang khỏi bàn. Bạn giành chiến thắng");
      }

      ReadyScreen.getInstance().removePlayer(leftPlayerId);
      ReadyScreen.getInstance().setOwner(newOwnerId);
      ReadyScreen.getInstance().clearReady();
   }

   public final void onPlayerReady(int playerId, boolean ready) {
      // Only a ready change for the local player closes the open dialog.
      if(playerId == Main.session.player.id) {
         Main.game.closeDialog();
      }

      ReadyScreen.getInstance().setReady(playerId, ready);
   }

   public final void onBetChanged(byte gameId, byte gameIndex, int bet) {
      // Events for any other room or table are dropped.
      if(ReadyScreen.getInstance().roomId == gameId && ReadyScreen.getInstance().tableId == gameIndex) {
         ReadyScreen.getInstance().setBet(bet);
      }

   }

   public final void onChatMessage(byte gameId, byte gameIndex, String message, int playerId) {
      if(ReadyScreen.getInstance().roomId == gameId && ReadyScreen.getInstance().tableId == gameIndex) {
         ReadyScreen.getInstance().showChatBubble(playerId, message);
      }

   }

   public final void onPlayerKicked(byte gameId, byte gameIndex, int playerId) {
      if(ReadyScreen.getInstance().roomId == gameId && ReadyScreen.getInstance().tableId == gameIndex) {
         ReadyScreen.getInstance().removePlayer(playerId);
         // A local player who is kicked gets a dialog whose OK runs LoadTablesAction.
         if(playerId == Main.session.player.id) {
            Main.game.closeDialog();
            Vector buttons = new Vector();
            buttons.addElement(new MenuItem("OK", new LoadTablesAction(this)));
            Main.game.showDialog("Bạn bị kick bởi chủ bàn", buttons);
         }
      }

   }

   /**
    * When a result's id matches the session player, that player's money and experience change,
    * with experience held at 0 or above. A matching seated player also gets a name and percent =
    * experience * 100 / maxExp, using integer division that truncates toward zero: 30 of 250 gives
    * 12, -7 of 100 gives -7 and 1 of 300 gives 0.
    */
   public static void applyResults(Vector results) {
      for(int index = 0; index < results.size(); ++index) {
         GameResult result = (GameResult)results.elementAt(index);
         if(result.playerId == Main.session.player.id) {
            Main.session.player.setMoney(Main.session.player.getMoney() + result.money);
            int level = Main.session.player.getExperience() + result.experience;
            if(level < 0) {
               level = 0;
            }

            Main.session.player.setExperience(level);
         }

         for(int playerIndex = 0; playerIndex < ReadyScreen.getInstance().players.size(); ++playerIndex) {
            Avatar player = (Avatar)ReadyScreen.getInstance().players.elementAt(playerIndex);
            if(result.playerId == player.id) {
               result.name = player.name;
               result.percent = result.experience * 100 / player.levelInfo.maxExp;
               int newLevel = player.getExperience() + result.experience;
               if(newLevel < 0) {
                  newLevel = 0;
               }

               player.setExperience(newLevel);
               player.setMoney(player.getMoney() + result.money);
            }
         }
      }

      // The result screen draws these GameResult objects, so the names and percents set above
      // appear in its entries.
      Main.game.resultScreen.results = results;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("tq");
   }

   public static void staticSuperCleaningRoutine() {
      // Clearing the instance makes the next getInstance call build a new controller.
      instance = null;
   }
}

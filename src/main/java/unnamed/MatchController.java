package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Applies room events to RoomScene. Events that carry roomId and tableId are applied only when
 * they match the room RoomScene has loaded.
 */
public final class MatchController implements RoomListener {

    private static MatchController instance = null;

    static {
        CalraRel.classLoaded("qo");
    }

    public static MatchController getInstance() {
        if (instance == null) {
            instance = new MatchController();
        }
        return instance;
    }

    public final void onRoomEntered(byte gameId, byte gameIndex, int ownerId, int bet, Vector players) {
        Main.game.closeDialog();
        RoomScene.getInstance().loadRoom(gameId, gameIndex, ownerId, bet, players);
        // After the room is loaded, the owner's entry in the player list is marked active.
        for (int index = 0; index < players.size(); index++) {
            Avatar player = (Avatar) players.elementAt(index);
            if (player.id == ownerId) {
                player.ready = true;
            }
        }
        RoomScene.getInstance().layoutSeats(16);
        RoomScene.getInstance().onShow();
    }

    public final void onPlayerEnter(int seat, Avatar player) {
        RoomScene.getInstance().placePlayer(seat, player);
    }

    public final void onPlayerLeft(int leftId, int newOwnerId) {
        // The notice that the opponent left and you win appears only while a game is on the
        // board. The seat is freed either way, ownership moves to newOwnerId, and all ready flags
        // are cleared.
        if (BattleScreen.getInstance().playing) {
            BattleScreen.getInstance().endGame("Đối thủ thoát ngang khỏi bàn. Bạn giành chiến thắng");
        }
        RoomScene.getInstance().removePlayer(leftId);
        RoomScene.getInstance().setOwner(newOwnerId);
        RoomScene.getInstance().clearReady();
    }

    public final void onPlayerReady(int playerId, boolean ready) {
        // The menu is hidden only when the local player's ready state changes.
        if (playerId == Main.session.player.id) {
            Main.game.closeDialog();
        }
        RoomScene.getInstance().setReady(playerId, ready);
    }

    public final void onBetChanged(byte gameId, byte gameIndex, int bet) {
        if (RoomScene.getInstance().roomId == gameId && RoomScene.getInstance().tableId == gameIndex) {
            RoomScene.getInstance().setBet(bet);
        }
    }

    public final void onChatMessage(byte gameId, byte gameIndex, String text, int playerId) {
        if (RoomScene.getInstance().roomId == gameId && RoomScene.getInstance().tableId == gameIndex) {
            RoomScene.getInstance().showChatBubble(playerId, text);
        }
    }

    public final void onPlayerKicked(byte gameId, byte gameIndex, int playerId) {
        if (RoomScene.getInstance().roomId == gameId && RoomScene.getInstance().tableId == gameIndex) {
            RoomScene.getInstance().removePlayer(playerId);
            // The id is compared with the local profile id here, so only a kicked local player gets
            // the dialog and loses input.
            if (playerId == Main.session.player.id) {
                Main.game.closeDialog();
                Vector buttons;
                (buttons = new Vector()).addElement(new MenuItem("OK", new ChessTableListAction(this)));
                Main.game.showDialog("Bạn bị kick bởi chủ bàn", buttons);
            }
        }
    }

    /**
     * For each reward, playerId holds the player id, money the gold change and experience the level
     * change. Levels are clamped at 0. Both the local profile and the matching room player are
     * updated, and then the list becomes the result screen's data.
     */
    public static void applyResults(Vector rewards) {
        for (int index = 0; index < rewards.size(); index++) {
            GameResult reward = (GameResult) rewards.elementAt(index);
            if (reward.playerId == Main.session.player.id) {
                Main.session.player.setMoney(Main.session.player.getMoney() + reward.money);
                int newLevel;
                if ((newLevel = Main.session.player.getExperience() + reward.experience) < 0) newLevel = 0;
                Main.session.player.setExperience(newLevel);
            }
            for (int j = 0; j < RoomScene.getInstance().players.size(); j++) {
                Avatar player = (Avatar) RoomScene.getInstance().players.elementAt(j);
                if (reward.playerId == player.id) {
                    reward.name = player.name;
                    // Truncated percentage of maxExp. An experience of 30 with maxExp 200 gives 15.
                    reward.percent = reward.experience * 100 / player.levelInfo.maxExp;
                    int newLevel2;
                    if ((newLevel2 = player.getExperience() + reward.experience) < 0) newLevel2 = 0;
                    player.setExperience(newLevel2);
                    player.setMoney(player.getMoney() + reward.money);
                }
            }
        }
        Main.game.resultScreen.results = rewards;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qo");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}

package unnamed;

import java.util.Vector;

/**
 * Room and table event callbacks; each game's listener applies them to its table screen.
 */
public interface RoomListener {
    void onRoomEntered(byte gameId, byte gameIndex, int ownerId, int bet, Vector players);

    void onPlayerEnter(int seat, Avatar player);

    void onPlayerLeft(int leftId, int newOwnerId);

    void onPlayerReady(int playerId, boolean ready);

    void onBetChanged(byte gameId, byte gameIndex, int bet);

    void onChatMessage(byte gameId, byte gameIndex, String text, int playerId);

    void onPlayerKicked(byte gameId, byte gameIndex, int playerId);
}

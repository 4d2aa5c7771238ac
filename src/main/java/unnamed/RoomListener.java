package unnamed;

import java.util.Vector;

/**
 * Room and table event callbacks; RoomController applies them to GameRoom2.
 */
public interface RoomListener {
    void onRoomEntered(byte p0, byte p1, int p2, int p3, Vector p4);

    void onPlayerEnter(int p0, Player2 p1);

    void onPlayerScored(int p0, int p1);

    void onPlayerReady(int p0, boolean p1);

    void onPlayerChanged(byte p0, byte p1, int p2);

    void onChatMessage(byte p0, byte p1, String p2, int p3);

    void onPlayerKicked(byte p0, byte p1, int p2);
}

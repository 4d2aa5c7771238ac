package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Table settings of the owner.
 * <pre>
 *  17 [b room, b table, b n]  sendAction: seats at the table (2 "Solo", 3 or 4 players)
 * </pre>
 */
public final class PlayerCountRequest {
    private static PlayerCountRequest instance;

    public static PlayerCountRequest getInstance() {
        if (instance == null) {
            instance = new PlayerCountRequest();
        }
        return instance;
    }

    public final void sendPlayerCount(byte gameId, byte gameIndex, int count) {
        CalraRel.out.println("do set player count: " + count);
        Packet pk = new Packet((byte) 17);
        try {
            pk.getWriter().writeByte(gameId);
            pk.getWriter().writeByte(gameIndex);
            pk.getWriter().writeByte(count);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }
}

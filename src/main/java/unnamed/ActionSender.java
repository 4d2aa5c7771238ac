package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Requests of the park: where the server answers, the reply has the same type byte (handled in
 * GamePacketHandler, -21 in PacketReader). s = short, b = byte, i = int.
 * <pre>
 *  50 [b mapId, b area]   joinArea: enter a park area (-1 = the server picks one)
 *  60 [b mapId]           requestAreas: the areas of a map; reply 60 [b n, n x b state]
 *                         (0 full), shown as the "Khu vực" grid (AreaSelectScreen)
 *  54 [s x, s y, b mode]  sendMove: own position; others get 54 [i id, s x, s y, b mode]
 *                         (read there as facing)
 *  55 [utf text]          sendChat: area chat; everyone gets 55 [i id, utf text]
 *  58 [i target, s part]  giveItem: give a part (index in AvatarStore.partInfos)
 *  59 [i target, s code]  requestAction: 0 flower, 100 hit, 101 kiss
 * -21 [i target]          sendFriendInvite: the target gets -21 [i id, utf name]
 * -19 [i inviter, z yes]  sendFriendReply: the inviter gets -19 [i id, utf name, z yes]
 * -22 [i playerId]        requestPlayerInfo: reply -22 [i id, 7 x b stats] or [i -1]
 * -38 [s itemId]          sendEat: reply -38 [s itemId, i newMoney] or [s -1]
 * </pre>
 */
public final class ActionSender {
    private static ActionSender instance;

    public static ActionSender getInstance() {
        if (instance == null) {
            instance = new ActionSender();
        }
        return instance;
    }

    public final void joinArea(int mapId, int area) {
        CalraRel.out.println("do join park: " + mapId + " " + area);
        Packet pk = new Packet((byte) 50);
        try {
            pk.getWriter().writeByte(mapId);
            pk.getWriter().writeByte(area);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    public final void requestAreas(int mapId) {
        Packet pk = new Packet((byte) 60);
        try {
            pk.getWriter().writeByte(mapId);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    public final void sendMove(int x, int y, int mode) {
        Packet pk = new Packet((byte) 54);
        try {
            pk.getWriter().writeShort(x);
            pk.getWriter().writeShort(y);
            pk.getWriter().writeByte(mode);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    public final void sendChat(String text) {
        Packet pk = new Packet((byte) 55);
        try {
            pk.getWriter().writeUTF(text);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    public final void giveItem(int targetId, int part) {
        sendToPlayer((byte) 58, targetId, part);
    }

    public final void requestAction(int targetId, int code) {
        sendToPlayer((byte) 59, targetId, code);
    }

    public final void sendFriendInvite(int targetId) {
        Packet pk = new Packet((byte) -21);
        try {
            pk.getWriter().writeInt(targetId);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    public final void sendFriendReply(int inviterId, boolean accepted) {
        Packet pk = new Packet((byte) -19);
        try {
            pk.getWriter().writeInt(inviterId);
            pk.getWriter().writeBoolean(accepted);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    public final void requestPlayerInfo(int playerId) {
        Packet pk = new Packet((byte) -22);
        try {
            pk.getWriter().writeInt(playerId);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    public final void sendEat(short itemId) {
        Packet pk = new Packet((byte) -38);
        try {
            pk.getWriter().writeShort(itemId);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }

    private void sendToPlayer(byte type, int targetId, int value) {
        Packet pk = new Packet(type);
        try {
            pk.getWriter().writeInt(targetId);
            pk.getWriter().writeShort(value);
        } catch (IOException e) {
        }
        NetworkClient.getInstance().send(pk);
        pk.close();
    }
}

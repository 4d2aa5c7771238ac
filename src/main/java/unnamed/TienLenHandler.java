package unnamed;

import java.io.DataInputStream;
import java.util.Vector;

/**
 * Tiến lên's game packets (LobbyPacketHandler hands them over at a Tiến lên table), all
 * [b room, b table, ...]; a card is a byte (CardRules):
 * 20 [.., b secondsPerMove, i firstId] the hand starts;
 * 51 [.., i playerId, b n, n x card] the player's new hand (RoomController.dealHand);
 * 21 [.., i playerId, b n, n x card, b cardsLeft, i nextId] a play, n 0 a pass (applyPlay);
 * 52 [.., i playerId, i amount, utf text] money won or lost (addScore);
 * 66 [.., i winnerId, b n, n x card] an instant win, "Tới trắng" (showInstantWin).
 */
public final class TienLenHandler implements PacketListener {
    public static final TienLenHandler INSTANCE = new TienLenHandler();

    private static byte[] cards(DataInputStream in) throws java.io.IOException {
        byte[] cards = new byte[in.readByte()];
        for (int i = 0; i < cards.length; i++) cards[i] = in.readByte();
        return cards;
    }

    public final void handlePacket(Packet packet) {
        try {
            DataInputStream in = packet.getReader();
            byte room = in.readByte();
            byte table = in.readByte();
            TienLenTable screen = TienLenTable.getInstance();
            if (screen.roomId != room || screen.tableId != table) return;
            switch (packet.type) {
                case 20: {
                    byte seconds = in.readByte();
                    screen.startHand(seconds, in.readInt());
                    break;
                }
                case 51: {
                    int playerId = in.readInt();
                    RoomController.dealHand(playerId, cards(in));
                    break;
                }
                case 21: {
                    int playerId = in.readInt();
                    byte[] played = cards(in);
                    Vector cards = new Vector();
                    for (int i = 0; i < played.length; i++) cards.addElement(new Byte(played[i]));
                    byte left = in.readByte();
                    int nextId = in.readInt();
                    RoomController.applyPlay(table, room, cards, playerId, left);
                    screen.setTurn(nextId);
                    break;
                }
                case 52: {
                    int playerId = in.readInt();
                    int amount = in.readInt();
                    RoomController.addScore(table, room, playerId, amount, in.readUTF());
                    break;
                }
                case 66: {
                    WinInfo win = new WinInfo();
                    win.winnerId = in.readInt();
                    win.cards = cards(in);
                    RoomController.showInstantWin(table, room, win);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

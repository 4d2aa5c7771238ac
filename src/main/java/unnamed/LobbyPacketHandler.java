package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The game lobby's packet handler, installed when the server selects service 3:
 * 6 [b n, n x (b roomNo, b status, b tier)] the room list,
 * 7 [b roomNo, b mode, b n, n x (b tableNo, b seated, z locked, i bet, utf label)] a room's tables,
 * 8 [b room, b table, i ownerId, i bet, b n, n x seat] this player sits at a table,
 * 10 [b seatIndex, seat] another player sits down,
 * 15 [i leftId, i newOwnerId] a player left the table,
 * 16 [i playerId, z ready],
 * 19 [b room, b table, i bet] the owner's new bet (every ready flag is cleared),
 * 9 [b room, b table, utf text, i playerId] table chat,
 * 11 [b room, b table, i playerId] the owner kicked a player,
 * 20 to 27 and 37 at a Caro table: BattleMessageHandler, which lists their layouts,
 * 20-27 and 37 of a Cờ tướng table go to PacketHandler,
 * 20, 21, 51, 52 and 66 at a Tiến lên table: TienLenHandler, which lists their layouts,
 * 20, 21, 49, 51, 52, 62-70 of a Phỏm table go to GameMessageHandler,
 * -1 [b service] another service: the park's handler takes the packet;
 * seat = i id (-1: an empty seat, nothing follows), utf name, i money, z ready, b m, m x s itemId.
 * The table events go to the RoomListener of the game chosen in the games hall.
 */
public final class LobbyPacketHandler implements PacketListener {
    public static final LobbyPacketHandler INSTANCE = new LobbyPacketHandler();
    /** The games hall's tabs, by park.selectedGame. */
    private static final String[] GAMES = {"Tiến lên", "Phỏm", "Cờ tướng", "Caro"};

    /** The waiting room's listener of the chosen game. */
    private static RoomListener listener() {
        switch (Main.game.park.selectedGame) {
            case 0:
                return RoomController.getInstance();
            case 1:
                return RoomManager.getInstance();
            case 2:
                return MatchController.getInstance();
            case 3:
                return TableController.getInstance();
        }
        return null;
    }

    private static Avatar readSeat(DataInputStream in) throws IOException {
        Avatar player = new Avatar();
        player.id = in.readInt();
        if (player.id != -1) {
            player.setName(in.readUTF());
            player.setMoney(in.readInt());
            player.ready = in.readBoolean();
            byte n = in.readByte();
            for (int i = 0; i < n; i++) {
                WornPart item = new WornPart();
                item.partId = in.readShort();
                player.items.addElement(item);
            }
        }
        return player;
    }

    public final void handlePacket(Packet packet) {
        RoomListener listener = listener();
        // a game's own packets go to its handler: Cờ tướng's to PacketHandler, Caro's to BattleMessageHandler
        if (packet.type >= 20 && packet.type <= 27 || packet.type == 37) {
            if (listener == MatchController.getInstance()) {
                PacketHandler.INSTANCE.handlePacket(packet);
                return;
            }
            if (listener == TableController.getInstance()) {
                BattleMessageHandler.instance.handlePacket(packet);
                return;
            }
        }
        if (listener == RoomController.getInstance() && (packet.type == 20 || packet.type == 21 || packet.type == 51 || packet.type == 52 || packet.type == 66)) {
            TienLenHandler.INSTANCE.handlePacket(packet);
            return;
        }
        // a Phỏm table's game packets go to GameMessageHandler
        if (listener == RoomManager.getInstance() && (packet.type == 20 || packet.type == 21 || packet.type == 49
                || packet.type == 51 || packet.type == 52 || packet.type >= 62 && packet.type <= 70)) {
            GameMessageHandler.instance.handlePacket(packet);
            return;
        }
        try {
            DataInputStream in = packet.getReader();
            switch (packet.type) {
                case 6: {
                    Vector rooms = new Vector();
                    byte n = packet.getReader().readByte();
                    for (int i = 0; i < n; i++) {
                        ByteTriple room = new ByteTriple();
                        room.number = packet.getReader().readByte();
                        room.status = packet.getReader().readByte();
                        room.tier = packet.getReader().readByte();
                        rooms.addElement(room);
                    }
                    Main.game.closeDialog();
                    RoomSelectScreen screen = RoomSelectScreen.getInstance();
                    int game = Main.game.park.selectedGame;
                    screen.title = game >= 0 && game < GAMES.length ? GAMES[game] : "";
                    screen.setRooms(rooms);
                    if (Main.game.currentScreen != screen) {
                        screen.onShow();
                        screen.show();
                    }
                    break;
                }
                case 7: {
                    TableSelectScene scene = TableSelectScene.getInstance();
                    scene.gameId = packet.getReader().readByte();
                    scene.mode = packet.getReader().readByte();
                    Vector tables = new Vector();
                    byte n = packet.getReader().readByte();
                    for (int i = 0; i < n; i++) {
                        TableEntry cell = new TableEntry();
                        cell.number = packet.getReader().readByte();
                        cell.seated = packet.getReader().readByte();
                        cell.locked = packet.getReader().readBoolean();
                        cell.bet = packet.getReader().readInt();
                        cell.betText = packet.getReader().readUTF();
                        tables.addElement(cell);
                    }
                    Main.game.closeDialog();
                    scene.setTables(tables);
                    if (Main.game.currentScreen != scene) scene.onShow();
                    break;
                }
                case 8: {
                    byte room = in.readByte();
                    byte table = in.readByte();
                    int ownerId = in.readInt();
                    int bet = in.readInt();
                    Vector players = new Vector();
                    byte n = in.readByte();
                    for (int i = 0; i < n; i++) players.addElement(readSeat(in));
                    if (listener != null) listener.onRoomEntered(room, table, ownerId, bet, players);
                    break;
                }
                case 10: {
                    byte seat = in.readByte();
                    Avatar player = readSeat(in);
                    if (listener != null) listener.onPlayerEnter(seat, player);
                    break;
                }
                case 15: {
                    int leftId = in.readInt();
                    int ownerId = in.readInt();
                    if (listener != null) listener.onPlayerLeft(leftId, ownerId);
                    break;
                }
                case 16: {
                    int playerId = in.readInt();
                    boolean ready = in.readBoolean();
                    if (listener != null) listener.onPlayerReady(playerId, ready);
                    break;
                }
                case 19: {
                    byte room = in.readByte();
                    byte table = in.readByte();
                    int bet = in.readInt();
                    if (listener != null) listener.onBetChanged(room, table, bet);
                    break;
                }
                case 9: {
                    byte room = in.readByte();
                    byte table = in.readByte();
                    String text = in.readUTF();
                    int playerId = in.readInt();
                    if (listener != null) listener.onChatMessage(room, table, text, playerId);
                    break;
                }
                case 11: {
                    byte room = in.readByte();
                    byte table = in.readByte();
                    int playerId = in.readInt();
                    if (listener != null) listener.onPlayerKicked(room, table, playerId);
                    break;
                }
                case -1:
                    GameContext.getInstance().handler = GamePacketHandler.instance;
                    GamePacketHandler.instance.handlePacket(packet);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

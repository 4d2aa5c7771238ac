package unnamed;

import java.util.Vector;

/**
 * The game lobby's packet handler, installed when the server selects service 3:
 * 6 [b n, n x (b roomNo, b status, b tier)] the room list,
 * 7 [b roomNo, b mode, b n, n x (b tableNo, b seated, z locked, i bet, utf label)] a room's tables.
 */
public final class InputModeNormal implements PacketHandler2 {
    public static final InputModeNormal INSTANCE = new InputModeNormal();

    public final void handlePacket(Packet packet) {
        try {
            switch (packet.type) {
                case 6: {
                    Vector rooms = new Vector();
                    byte n = packet.getStream().readByte();
                    for (int i = 0; i < n; i++) {
                        ByteTriple room = new ByteTriple();
                        room.kind = packet.getStream().readByte();
                        room.flags = packet.getStream().readByte();
                        room.value = packet.getStream().readByte();
                        rooms.addElement(room);
                    }
                    Main.game.closeDialog();
                    RoomSelectScreen screen = RoomSelectScreen.getInstance();
                    screen.setRooms(rooms);
                    if (Main.game.currentScreen != screen) {
                        screen.onShow();
                        screen.show();
                    }
                    break;
                }
                case 7: {
                    TableSelectScene scene = TableSelectScene.getInstance();
                    scene.playerIndex = packet.getStream().readByte();
                    scene.mode = packet.getStream().readByte();
                    Vector tables = new Vector();
                    byte n = packet.getStream().readByte();
                    for (int i = 0; i < n; i++) {
                        Cell cell = new Cell();
                        cell.col = packet.getStream().readByte();
                        cell.row = packet.getStream().readByte();
                        cell.highlighted = packet.getStream().readBoolean();
                        cell.count = packet.getStream().readInt();
                        cell.label = packet.getStream().readUTF();
                        tables.addElement(cell);
                    }
                    Main.game.closeDialog();
                    scene.setTables(tables);
                    if (Main.game.currentScreen != scene) scene.onShow();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

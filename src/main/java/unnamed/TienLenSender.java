/*
 * Builds and sends card-play packets for a table. Type 21 carries the room, the table, a count
 * byte and one byte per card; type 49 carries only room and table, for a pass. Each packet goes
 * through the NetworkClient held since construction and is closed after sending.
 */
package unnamed;

import calrarel.CalraRel;

public final class TienLenSender {
    private static TienLenSender instance;
    NetworkClient connection = NetworkClient.getInstance();

    static {
        CalraRel.classLoaded("mb");
    }

    /**
     * Created on the first call; after staticSuperCleaningRoutine the next call makes a new one.
     */
    public static TienLenSender getInstance() {
        if (instance == null) {
            instance = new TienLenSender();
        }
        return instance;
    }

    public final void sendCards(byte roomId, byte tableId, byte[] cards) {
        Packet packet = new Packet((byte) 21);
        try {
            packet.getWriter().writeByte(roomId);
            packet.getWriter().writeByte(tableId);
            packet.getWriter().writeByte(cards.length);
            for (int i = 0; i < cards.length; i++) {
                packet.getWriter().write(cards[i]);
            }
        } catch (Exception e) {
        }
        // The packet is sent even if writing threw, with whatever was written before the
        // exception.
        connection.send(packet);
        packet.close();
    }

    public final void sendPass(byte roomId, byte tableId) {
        Packet packet = new Packet((byte) 49);
        try {
            packet.getWriter().writeByte(roomId);
            packet.getWriter().writeByte(tableId);
        } catch (Exception e) {
        }
        connection.send(packet);
        packet.close();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mb");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}

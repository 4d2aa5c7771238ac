/*
 * Callback contract for receiving a `Packet`; `GameMessageHandler` implements it.
 */
package unnamed;

public interface PacketListener {
    void handlePacket(Packet packet);
}

package unnamed;

/**
 * Receives one decoded packet per call.
 */
public interface PacketHandler2 {
    void handlePacket(Packet packet);
}

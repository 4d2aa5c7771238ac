/*
 * Builds request packets and hands them to the shared network client. Each method creates a Packet
 * with a one-byte command code, writes any arguments through the packet's writer, sends it, then
 * closes it. An IOException while writing is caught and ignored, and the packet is still sent. A
 * single lazily created instance is shared.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class BoardRequests {
    /**
     * Looked up once, when the instance is constructed.
     */
    private NetworkClient network = NetworkClient.getInstance();
    private static BoardRequests instance;

    static {
        CalraRel.classLoaded("rb");
    }

    /**
     * Lazy creation. After staticSuperCleaningRoutine, the next call builds a new instance, which
     * fetches NetworkClient again.
     */
    public static BoardRequests getInstance() {
        if (instance == null) {
            instance = new BoardRequests();
        }

        return instance;
    }

    public final void requestLobby() {
        // Command 6 has no payload; only the code goes out.
        Packet packet = new Packet((byte) 6);
        network.send(packet);
        packet.close();
    }

    public final void requestTables(byte room) {
        Packet packet = new Packet((byte) 7);
        try {
            packet.getWriter().writeByte(room);
        } catch (IOException e) {
        }
        network.send(packet);
        packet.close();
    }

    public final void sendJoinBoard(byte room, byte table, String password) {
        CalraRel.out.println("join board");
        Packet packet = new Packet((byte) 8);
        try {
            // The fields go out in the order room, table, password, and the receiver must read
            // them in that order.
            packet.getWriter().writeByte(room);
            packet.getWriter().writeByte(table);
            packet.getWriter().writeUTF(password);
        } catch (IOException e) {
        }
        network.send(packet);
        packet.close();
    }

    public final void findTable() {
        Packet packet = new Packet((byte) 28);
        network.send(packet);
        packet.close();
    }

    public final void requestStrongestList(int type) {
        CalraRel.out.println("do request strongest list");
        Packet packet = new Packet((byte) 30);

        try {
            // The payload layout matches requestRichestList; only the command code differs (30
            // here, 31 there).
            packet.getWriter().writeByte(type);
        } catch (IOException e) {
        }

        this.network.send(packet);
        packet.close();
    }

    public final void requestFriendList() {
        CalraRel.out.println("do request friend list");
        // The code is a negative byte value, which is unlike the positive codes used by the other
        // requests.
        Packet packet = new Packet((byte) -18);
        network.send(packet);
        packet.close();
    }

    public final void requestRichestList(int type) {
        CalraRel.out.println("do request richest list");
        Packet packet = new Packet((byte) 31);
        try {
            packet.getWriter().writeByte(type);
        } catch (IOException e) {
        }
        network.send(packet);
        packet.close();
    }

    /**
     * Repeats the static initializer's call so it can be run again on demand.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rb");
    }

    public static void staticSuperCleaningRoutine() {
        // Only the instance reference is dropped, so the next getInstance call makes a new one.
        instance = null;
    }
}

/*
 * Owns the single socket connection to the game server and writes framed packets to it. connect
 * runs a SocketConnectTask on its own thread, so the call returns before the socket or output
 * stream exists. send only queues packets in a SendQueue. writePacket frames each packet as a type
 * byte, a two-byte big-endian length and the body. While encrypted is set, every one of those
 * bytes is XORed with key, using a write position kept apart from the read position that
 * decryptByte uses.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

public final class NetworkClient {
    private static NetworkClient instance;
    public boolean connected;
    public boolean connecting;
    /**
     * Created along with the client and emptied by closeFor when a connection is lost.
     */
    private final SendQueue sender = new SendQueue(this);
    private Thread connectThread;
    public Thread readThread;
    public DataInputStream input;
    private DataOutputStream output;
    private SocketConnection socket;
    public GameContext context;
    /**
     * When true, writePacket XORs every outgoing byte with key; connect resets it to false for
     * each new connection.
     */
    boolean encrypted;
    public int bytesSent;
    public int bytesReceived;
    /**
     * XOR key, cleared by disconnect. It must be set before encrypted is turned on, because
     * encryptByte indexes it directly.
     */
    public byte[] key = null;
    /**
     * Read and write positions are separate, so decoding received bytes doesn't move the key for
     * sent bytes; disconnect resets both to 0.
     */
    private byte readKeyPos;
    private byte writeKeyPos;
    public static boolean timedOut;

    static {
        CalraRel.classLoaded("tu");
        instance = new NetworkClient();
    }

    public static NetworkClient getInstance() {
        return instance;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final void setContext(GameContext context) {
        this.context = context;
    }

    public final void connect(String host, int port) {
        // A call made while a connection is up or being made is ignored, so the existing thread
        // and socket are kept.
        if ((!this.connected) && (!this.connecting)) {
            this.encrypted = false;
            this.socket = null;
            this.connectThread = new Thread(new SocketConnectTask(this, host, port));
            this.connectThread.start();
        }
    }

    public final void send(Packet packet) {
        // kept only for a connection that is up or being made: not after connectServer has failed
        if (!this.connected && (this.connectThread == null || !this.connectThread.isAlive())) {
            return;
        }
        this.sender.enqueue(packet);
    }

    /**
     * Synchronized so that callers can't interleave the bytes of two packets or advance the write
     * key position out of order.
     */
    synchronized void writePacket(Packet packet) {
        byte[] data = packet.getBody();
        // an empty body's length is encoded like any other
        if (data == null && this.encrypted) data = new byte[0];
        try {
            if (this.encrypted) {
                byte type = encryptByte(packet.type);
                this.output.writeByte(type);
            } else {
                this.output.writeByte(packet.type);
            }

            if (data != null) {
                int length = data.length;
                byte lengthByte;
                // Each length byte takes the next key byte, high byte first; a length of 300 goes
                // out as 1 and then 44 before the XOR.
                if (this.encrypted) {
                    lengthByte = encryptByte((byte) (length >> 8));
                    this.output.writeByte(lengthByte);
                    lengthByte = encryptByte((byte) length);
                    this.output.writeByte(lengthByte);
                } else {
                    this.output.writeShort(length);
                }

                // The body is XORed in place in the array returned by getBody.
                if (this.encrypted) {
                    for (int i = 0; i < data.length; i++) {
                        data[i] = encryptByte(data[i]);
                    }
                }

                this.output.write(data);
                // The counter grows by 5 for each packet, plus the body length.
                this.bytesSent += 5 + data.length;
            } else {
                this.output.writeShort(0);
                this.bytesSent += 5;
            }
            this.output.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * XORs with the key byte at writeKeyPos, then wraps the position to 0 when it reaches the key
     * length; with a 4-byte key the positions run 0, 1, 2, 3, 0.
     */
    private byte encryptByte(byte value) {
        int plain = value & 0xFF;
        int keyByte = this.key[this.writeKeyPos++] & 0xFF;
        byte result = (byte) (plain ^ keyByte);
        if (this.writeKeyPos >= this.key.length) {
            this.writeKeyPos = (byte) (this.writeKeyPos % this.key.length);
        }
        return result;
    }

    // Decodes one received byte with the key, keeping its own position in the key
    byte decryptByte(byte value) {
        byte result = (byte) (this.key[this.readKeyPos++] & 0xFF ^ value & 0xFF);
        // Wraps like encryptByte, so reading and writing each cycle through the whole key
        // independently.
        if (this.readKeyPos >= this.key.length) {
            this.readKeyPos = (byte) (this.readKeyPos % this.key.length);
        }
        return result;
    }

    public final void disconnect() {
        // Resetting the key and both positions makes the next encrypted session start at the
        // beginning of its key.
        this.key = null;
        this.writeKeyPos = 0;
        this.readKeyPos = 0;
        try {
            this.connected = false;
            this.connecting = false;
            if (this.socket != null) {
                ((Connection) socket).close();
                this.socket = null;
            }

            if (this.output != null) {
                this.output.close();
                this.output = null;
            }

            if (this.input != null) {
                this.input.close();
                this.input = null;
            }

            this.readThread = null;
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Package accessors for SocketConnectTask, SendQueue and PacketReader.
    static void setSocket(NetworkClient client, SocketConnection socket) {
        client.socket = socket;
    }

    static SocketConnection getSocket(NetworkClient client) {
        return client.socket;
    }

    static void setOutput(NetworkClient client, DataOutputStream output) {
        client.output = output;
    }

    static SendQueue getSender(NetworkClient client) {
        return client.sender;
    }

    // A lost connection drops what was queued for it
    static void closeFor(NetworkClient client) {
        client.sender.clear();
        client.disconnect();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tu");
        instance = new NetworkClient();
    }

    /**
     * getInstance returns null after this until staticClinitSuperClone creates a new client.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        timedOut = false;
    }
}

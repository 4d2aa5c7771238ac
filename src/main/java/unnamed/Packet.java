package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message of the protocol: a type byte and a body. An outgoing packet is written through
 * getWriter(); an incoming one is read through getReader(), which hands out the same stream on
 * every call, so successive calls read successive fields.
 */
public final class Packet {
    public byte type;
    private ByteArrayOutputStream buffer;
    private DataOutputStream output;
    private DataInputStream input;
    // body frozen by close(), or the received data
    private byte[] body;

    /**
     * An outgoing packet with an empty body.
     */
    public Packet(byte type) {
        this.type = type;
        this.buffer = new ByteArrayOutputStream();
        this.output = new DataOutputStream(this.buffer);
    }

    /**
     * A received packet over its (already decoded) body.
     */
    public Packet(byte type, byte[] data) {
        this.type = type;
        this.body = data;
        this.input = new DataInputStream(new ByteArrayInputStream(data));
    }

    public final DataOutputStream getWriter() {
        return this.output;
    }

    // The reader: the same stream each time.
    public final DataInputStream getReader() {
        return this.input;
    }

    /**
     * A fresh copy of the body (the sender encodes it in place), or null when it is empty.
     */
    public final synchronized byte[] getBody() {
        byte[] data;
        if (this.buffer != null) {
            data = this.buffer.toByteArray();
        } else if (this.body != null) {
            data = new byte[this.body.length];
            System.arraycopy(this.body, 0, data, 0, data.length);
        } else {
            return null;
        }
        return data.length == 0 ? null : data;
    }

    /**
     * Ends writing. send() only queues the packet, so the bytes written so far are kept for the
     * sender thread; the writer is dropped.
     */
    public final synchronized void close() {
        if (this.buffer != null) {
            this.body = this.buffer.toByteArray();
            this.buffer = null;
            this.output = null;
        }
    }
}

package Main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Test helper: a second player as a plain socket client of the stand-in, speaking the client's
 * framing and XOR key (see stubs/standin/Session.java).
 */
final class Peer {
    private final Socket socket;
    private final InputStream in;
    private final OutputStream out;
    private byte[] key;
    private int inPos, outPos;
    final int id;

    /** Connects and logs in (the name is made with any password the first time). */
    Peer(int port, String name, String password) throws IOException {
        socket = new Socket("127.0.0.1", port);
        socket.setSoTimeout(20000);
        in = socket.getInputStream();
        out = socket.getOutputStream();
        out.write(new byte[] {(byte) 0xE5, 0, 0});
        DataInputStream reply = new DataInputStream(in);
        reply.readByte();
        reply.readUnsignedShort();
        key = new byte[reply.readByte()];
        reply.readFully(key);
        for (int i = 1; i < key.length; i++) key[i] ^= key[i - 1];
        send(-2, name, password, "1.2");
        id = receive(-4).readInt();
    }

    /** Sends a packet whose body holds the fields: Integer as int, Byte as byte, String as UTF. */
    void send(int type, Object... fields) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(body);
        for (Object f : fields) {
            if (f instanceof Integer) data.writeInt((Integer) f);
            else if (f instanceof Byte) data.writeByte((Byte) f);
            else data.writeUTF((String) f);
        }
        byte[] b = body.toByteArray();
        byte[] frame = new byte[3 + b.length];
        frame[0] = (byte) type;
        frame[1] = (byte) (b.length >> 8);
        frame[2] = (byte) b.length;
        System.arraycopy(b, 0, frame, 3, b.length);
        for (int i = 0; i < frame.length; i++) frame[i] ^= key[outPos++ % key.length];
        out.write(frame);
        out.flush();
    }

    /** The body of the next packet of that type; the packets before it are passed over. */
    DataInputStream receive(int type) throws IOException {
        while (true) {
            byte t = next();
            int length = (next() & 0xFF) << 8 | next() & 0xFF;
            byte[] body = new byte[length];
            for (int i = 0; i < length; i++) body[i] = next();
            if (t == type) return new DataInputStream(new ByteArrayInputStream(body));
        }
    }

    private byte next() throws IOException {
        int b = in.read();
        if (b < 0) throw new IOException("closed");
        return (byte) (b ^ key[inPos++ % key.length]);
    }

    void close() throws IOException {
        socket.close();
    }
}

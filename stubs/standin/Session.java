// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Random;

/**
 * One connected client: the key exchange, the framing with the XOR key in both directions, and
 * the dispatch of each request to the server's handlers.
 */
public final class Session implements Runnable {
    final StandInServer server;
    private final Socket socket;
    private final InputStream in;
    private final DataOutputStream out;
    /** The effective key, XORed over every byte after the -27 exchange, both ways. */
    private final byte[] key;
    private int inPos, outPos;
    public Account account;
    public byte clientType;
    /** The last service index confirmed with -1. */
    public byte service = -1;

    Session(StandInServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.in = socket.getInputStream();
        this.out = new DataOutputStream(socket.getOutputStream());
        Random random = new Random();
        key = new byte[4 + random.nextInt(8)];
        for (int i = 0; i < key.length; i++) key[i] = (byte) random.nextInt(256);
    }

    public void run() {
        try {
            // The client opens with -27 and an empty body, in plain text.
            if ((byte) readRaw() != -27 || readRaw() != 0 || readRaw() != 0) return;
            // The reply carries the key as the client chains it: r[0] = K[0], r[i] = K[i] ^ K[i-1].
            Out reply = new Out(-27);
            reply.writeByte(key.length);
            for (int i = 0; i < key.length; i++) reply.writeByte(i == 0 ? key[0] : key[i] ^ key[i - 1]);
            writeFrame(reply, false);
            while (true) {
                byte type = decode(readRaw());
                int length = (decode(readRaw()) & 0xFF) << 8 | decode(readRaw()) & 0xFF;
                byte[] body = new byte[length];
                for (int i = 0; i < length; i++) body[i] = decode(readRaw());
                server.dispatch(this, type, new DataInputStream(new ByteArrayInputStream(body)));
            }
        } catch (IOException e) {
            // The client left or the server closed the socket.
        } finally {
            close();
            server.left(this);
        }
    }

    private int readRaw() throws IOException {
        int b = in.read();
        if (b < 0) throw new EOFException();
        return b;
    }

    private byte decode(int b) {
        byte result = (byte) (b ^ key[inPos]);
        inPos = (inPos + 1) % key.length;
        return result;
    }

    public void send(Out packet) {
        try {
            writeFrame(packet, true);
        } catch (IOException e) {
            close();
        }
    }

    private synchronized void writeFrame(Out packet, boolean encode) throws IOException {
        byte[] body = packet.body();
        byte[] frame = new byte[3 + body.length];
        frame[0] = packet.type;
        frame[1] = (byte) (body.length >> 8);
        frame[2] = (byte) body.length;
        System.arraycopy(body, 0, frame, 3, body.length);
        if (encode) {
            for (int i = 0; i < frame.length; i++) {
                frame[i] ^= key[outPos];
                outPos = (outPos + 1) % key.length;
            }
        }
        out.write(frame);
        out.flush();
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
        }
    }
}

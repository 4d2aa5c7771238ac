package Main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Test helper: a second player, a plain socket client that speaks the game's protocol to the
 * stand-in (the framing and key of stubs/standin/Session.java).
 */
final class Player {
    private final DataInputStream in;
    private final OutputStream out;
    private final byte[] key;
    private int inPos, outPos;
    final int id;

    /** Connects and logs in. */
    Player(String name, String password) throws IOException {
        Socket socket = new Socket("127.0.0.1", Phone.server.gamePort());
        socket.setSoTimeout(10000);
        in = new DataInputStream(socket.getInputStream());
        out = socket.getOutputStream();
        out.write(new byte[] {(byte) 0xE5, 0, 0});
        in.readByte();
        in.readShort();
        key = new byte[in.readByte()];
        for (int i = 0; i < key.length; i++) key[i] = (byte) (in.readByte() ^ (i > 0 ? key[i - 1] : 0));
        send(-1, (byte) 1);
        send(-2, name, password, "1.2");
        id = expect(-4).readInt();
    }

    /** Sends a packet whose fields are Byte, Boolean, Integer or String values. */
    void send(int type, Object... fields) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(body);
        for (Object f : fields) {
            if (f instanceof Byte) data.writeByte((Byte) f);
            else if (f instanceof Boolean) data.writeBoolean((Boolean) f);
            else if (f instanceof Integer) data.writeInt((Integer) f);
            else data.writeUTF((String) f);
        }
        byte[] b = body.toByteArray();
        byte[] frame = new byte[3 + b.length];
        frame[0] = (byte) type;
        frame[1] = (byte) (b.length >> 8);
        frame[2] = (byte) b.length;
        System.arraycopy(b, 0, frame, 3, b.length);
        // as the client: an empty body's length goes plain
        for (int i = 0; i < (b.length == 0 ? 1 : frame.length); i++) frame[i] ^= key[outPos++ % key.length];
        out.write(frame);
    }

    private byte read() throws IOException {
        return (byte) (in.readByte() ^ key[inPos++ % key.length]);
    }

    /** The body of the next packet of this type; packets of other types are passed over. */
    DataInputStream expect(int type) throws IOException {
        while (true) {
            byte t = read();
            byte[] body = new byte[(read() & 0xFF) << 8 | read() & 0xFF];
            for (int i = 0; i < body.length; i++) body[i] = read();
            if (t == type) return new DataInputStream(new ByteArrayInputStream(body));
        }
    }

    /** Goes to the lobby of a game (service 3, then 61 with the game's code). */
    void enterLobby(int game) throws IOException {
        send(-1, (byte) 3);
        expect(-1);
        send(61, (byte) game);
        expect(6);
    }
}

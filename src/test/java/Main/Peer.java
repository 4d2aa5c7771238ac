package Main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Another player for the tests: a plain socket client of the stand-in that speaks the game's
 * protocol (the -27 key exchange, then every byte XORed with the key, as stubs/standin/Session).
 */
final class Peer {
    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    private final byte[] key;
    private int inPos, outPos;
    /** The account id the server gave at login. */
    final int id;

    /** Connects to Phone.server and logs in under that name (its account made by the test). */
    Peer(String name) throws IOException {
        this(name, "1");
    }

    Peer(String name, String password) throws IOException {
        socket = new Socket("127.0.0.1", Phone.server.gamePort());
        socket.setSoTimeout(20000);
        in = new DataInputStream(socket.getInputStream());
        out = socket.getOutputStream();
        out.write(new byte[] {-27, 0, 0});
        in.readByte();
        in.readShort();
        key = new byte[in.readByte()];
        for (int i = 0; i < key.length; i++) {
            byte r = in.readByte();
            key[i] = (byte) (i == 0 ? r : r ^ key[i - 1]);
        }
        send(-1, (byte) 1);
        send(-2, name, password, "1.2");
        id = read(-4).readInt();
    }

    /** A packet body of the fields in order: Byte, Short, Integer, Boolean or String (UTF). */
    static byte[] body(Object... fields) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(body);
        for (Object f : fields) {
            if (f instanceof Byte) data.writeByte((Byte) f);
            else if (f instanceof Short) data.writeShort((Short) f);
            else if (f instanceof Integer) data.writeInt((Integer) f);
            else if (f instanceof Boolean) data.writeBoolean((Boolean) f);
            else data.writeUTF((String) f);
        }
        return body.toByteArray();
    }

    /** Sends a packet whose body is the fields in order (body). */
    void send(int type, Object... fields) throws IOException {
        byte[] b = body(fields);
        byte[] frame = new byte[3 + b.length];
        frame[0] = (byte) type;
        frame[1] = (byte) (b.length >> 8);
        frame[2] = (byte) b.length;
        System.arraycopy(b, 0, frame, 3, b.length);
        for (int i = 0; i < frame.length; i++) {
            frame[i] ^= key[outPos];
            outPos = (outPos + 1) % key.length;
        }
        out.write(frame);
        out.flush();
    }

    private int next() throws IOException {
        int b = (in.readByte() ^ key[inPos]) & 0xFF;
        inPos = (inPos + 1) % key.length;
        return b;
    }

    /** The body of the next packet of that type; packets of other types are passed over. */
    DataInputStream read(int type) throws IOException {
        while (true) {
            byte t = (byte) next();
            byte[] body = new byte[next() << 8 | next()];
            for (int i = 0; i < body.length; i++) body[i] = (byte) next();
            if (t == (byte) type) return new DataInputStream(new ByteArrayInputStream(body));
        }
    }

    /** Goes to the lobby of a game (service 3, then 61 with the game's code). */
    void enterLobby(int game) throws IOException {
        send(-1, (byte) 3);
        read(-1);
        send(61, (byte) game);
        read(6);
    }

    /**
     * Starts the game with "an" at home; "binh", a Peer, owns table 1 of room 1 of the game (its
     * server code) with the bet (none for 0), and "an" sits there through the games hall's tab.
     */
    static Peer ownerOfTable(int gameCode, int tab, int bet) throws Exception {
        Phone.startAtHome();
        Peer binh = new Peer("binh", "1");
        binh.enterLobby(gameCode);
        binh.send(8, (byte) 1, (byte) 1, "");
        binh.read(8);
        if (bet > 0) {
            binh.send(19, (byte) 1, (byte) 1, bet);
            binh.read(19);
        }
        game.park.selectedGame = (byte) tab;
        unnamed.AvatarRequests.getInstance().sendEnterScreen((byte) 3);
        Phone.waitForScreen(unnamed.RoomSelectScreen.getInstance());
        Phone.press(-5);
        Phone.waitForScreen(unnamed.TableSelectScene.getInstance());
        Phone.press(-5);
        binh.read(10);
        return binh;
    }

    void close() throws IOException {
        socket.close();
    }
}

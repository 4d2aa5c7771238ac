// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the game's server, which is not part of this project: it lets the client run here.
 * It listens on 127.0.0.1 only, keeps everything in memory and serves several clients at once.
 *
 * Two listeners:
 * - HTTP, reached as the JVM's HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=httpPort):
 *   the client's server-list GET (GameServer.connectServer) gets "127.0.0.1:gamePort".
 * - The game socket, with the client's framing and XOR key (Session).
 *
 * Packets handled here (C = from the client, S = to it), the layouts of protocol.md:
 * - C -1 [b clientType] before login; C -17 [b provider]: noted.
 * - C -2 [utf name, utf password, utf version]: S -4 [i id, b n, n x s part, b gender, b level,
 *   b stat, i money, b stat x 5] when the password is right; else S -9 [utf message]. An unknown
 *   name is refused: accounts come only from registration (57) or a test's own create call.
 * - C -30 [utf gameId]: S -30 [utf gameId, z free, utf smsPrefix, utf number].
 * - C 57 [utf prefix+gameId+" "+password, utf number] before login: the registration SMS's
 *   confirmation makes the account.
 * - C -1 [b service] after login: S -1 [b service], and the parts (handlers) follow.
 * The other parts are Handlers, each listing its own packets.
 */
public final class StandInServer {
    public static final String SMS_PREFIX = "AV ";
    public static final String SMS_NUMBER = "8000";

    private final ServerSocket game;
    private final ServerSocket http;
    private final Hashtable accounts = new Hashtable();
    private final Vector sessions = new Vector();
    private final Vector handlers = new Vector();
    private int nextId = 1;
    /** The park maps and areas (Park's header lists what other parts may use). */
    public final Park park;
    /** The catalogue of avatar parts, food and map items. */
    public final AvatarData avatarData;

    public StandInServer(int gamePort, int httpPort) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        game = new ServerSocket(gamePort, 50, local);
        http = new ServerSocket(httpPort, 50, local);
        add(avatarData = new AvatarData(this));
        add(new Billing());
        add(new Lobby(this));
        add(new Social(this));
        add(park = new Park(this));
        add(new Farm(this));
        add(new Shop(avatarData));
        add(new Interactions(this, avatarData));
        new Thread(this::acceptGame, "stand-in game").start();
        new Thread(this::acceptHttp, "stand-in http").start();
    }

    public static void main(String[] args) throws IOException {
        int gamePort = args.length > 0 ? Integer.parseInt(args[0]) : 19190;
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 19180;
        StandInServer server = new StandInServer(gamePort, httpPort);
        System.out.println("stand-in server: game 127.0.0.1:" + server.gamePort() + ", HTTP proxy 127.0.0.1:" + server.httpPort());
        new Thread(() -> Social.console(server, System.in), "stand-in console").start();
    }

    public int gamePort() {
        return game.getLocalPort();
    }

    public int httpPort() {
        return http.getLocalPort();
    }

    public void add(Handler handler) {
        handlers.addElement(handler);
    }

    public synchronized Account account(String name) {
        return (Account) accounts.get(name);
    }

    public synchronized Account account(int id) {
        for (Enumeration e = accounts.elements(); e.hasMoreElements();) {
            Account a = (Account) e.nextElement();
            if (a.id == id) return a;
        }
        return null;
    }

    public synchronized Account create(String name, String password) {
        Account account = new Account(nextId++, name, password);
        accounts.put(name, account);
        log("account " + name + " created (id " + account.id + ")");
        return account;
    }

    public synchronized Account[] accounts() {
        Account[] all = new Account[accounts.size()];
        accounts.values().toArray(all);
        return all;
    }

    /** The sessions of logged-in players. */
    public synchronized Session[] online() {
        Vector v = new Vector();
        for (int i = 0; i < sessions.size(); i++) {
            Session s = (Session) sessions.elementAt(i);
            if (s.account != null) v.addElement(s);
        }
        Session[] result = new Session[v.size()];
        v.copyInto(result);
        return result;
    }

    public Session online(int id) {
        Session[] all = online();
        for (int i = 0; i < all.length; i++) if (all[i].account.id == id) return all[i];
        return null;
    }

    public static void log(String text) {
        System.out.println("[stand-in] " + text);
    }

    /** Closes both listeners and every client's socket. */
    public void stop() throws IOException {
        game.close();
        http.close();
        Session[] all;
        synchronized (this) {
            all = new Session[sessions.size()];
            sessions.copyInto(all);
        }
        for (int i = 0; i < all.length; i++) all[i].close();
    }

    private void acceptGame() {
        try {
            while (true) {
                Socket socket = game.accept();
                Session session = new Session(this, socket);
                synchronized (this) {
                    sessions.addElement(session);
                }
                new Thread(session, "stand-in client").start();
            }
        } catch (IOException e) {
            // stopped
        }
    }

    synchronized void left(Session session) {
        sessions.removeElement(session);
        for (int i = 0; i < handlers.size(); i++) ((Handler) handlers.elementAt(i)).left(session);
        if (session.account != null) log(session.account.name + " left");
    }

    /** Answers the server-list request of a client that uses this as its HTTP proxy. */
    private void acceptHttp() {
        while (true) {
            try (Socket socket = http.accept()) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                String request = reader.readLine();
                while (true) {
                    String header = reader.readLine();
                    if (header == null || header.isEmpty()) break;
                }
                String body = "127.0.0.1:" + gamePort();
                String status = "200 OK";
                if (request == null || !request.startsWith("GET ") || !request.contains("/srvip/")) {
                    body = "";
                    status = "404 Not Found";
                }
                log("HTTP " + request + " -> " + status);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.0 " + status + "\r\nContent-Type: text/plain\r\nContent-Length: " + body.length()
                        + "\r\nConnection: close\r\n\r\n" + body).getBytes("ISO-8859-1"));
                out.flush();
            } catch (IOException e) {
                if (http.isClosed()) return;
            }
        }
    }

    void dispatch(Session session, byte type, DataInputStream in) throws IOException {
        switch (type) {
            case -1:
                if (session.account == null) {
                    session.clientType = in.readByte();
                } else {
                    session.service = in.readByte();
                    Out reply = new Out(-1);
                    reply.writeByte(session.service);
                    session.send(reply);
                    break;
                }
                return;
            case -17:
                return;
            case -2:
                login(session, in.readUTF(), in.readUTF());
                return;
            case -30:
                register(session, in.readUTF());
                return;
            case 57:
                if (session.account == null) {
                    confirmRegistration(in.readUTF());
                    return;
                }
                break;
        }
        for (int i = 0; i < handlers.size(); i++) {
            if (((Handler) handlers.elementAt(i)).handle(session, type, in)) return;
        }
        if (type != -1) log("no answer for packet " + type);
    }

    private void login(Session session, String name, String password) throws IOException {
        Account account = account(name);
        if (account == null || !account.password.equals(password)) {
            log(name + (account == null ? ": no such account" : ": wrong password"));
            Out refused = new Out(-9);
            refused.writeUTF(account == null ? "Tài khoản chưa được đăng ký." : "Sai mật khẩu. Xin kiểm tra lại tài khoản và mật khẩu.");
            session.send(refused);
            return;
        }
        session.account = account;
        log(name + " logged in");
        Out reply = new Out(-4);
        reply.writeInt(account.id);
        reply.writeByte(account.items.length);
        for (int i = 0; i < account.items.length; i++) reply.writeShort(account.items[i]);
        reply.writeByte(account.gender);
        reply.writeByte(account.stats[0]);
        reply.writeByte(account.stats[1]);
        reply.writeInt(account.money);
        for (int i = 2; i < 7; i++) reply.writeByte(account.stats[i]);
        session.send(reply);
    }

    private void register(Session session, String gameId) throws IOException {
        boolean free = account(gameId) == null;
        log("register " + gameId + (free ? ": free" : ": taken"));
        Out reply = new Out(-30);
        reply.writeUTF(gameId);
        reply.writeBoolean(free);
        reply.writeUTF(free ? SMS_PREFIX : "");
        reply.writeUTF(free ? SMS_NUMBER : "");
        session.send(reply);
    }

    /** The text is the SMS body: the prefix, the Game ID, a space and the password. */
    private synchronized void confirmRegistration(String text) {
        if (!text.startsWith(SMS_PREFIX) || text.indexOf(' ', SMS_PREFIX.length()) < 0) return;
        String rest = text.substring(SMS_PREFIX.length());
        String gameId = rest.substring(0, rest.indexOf(' '));
        if (account(gameId) == null) create(gameId, rest.substring(rest.indexOf(' ') + 1));
    }
}

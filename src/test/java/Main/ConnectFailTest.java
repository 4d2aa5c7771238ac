/*
 * Runs the MIDlet headless with the JVM's HTTP proxy pointed at a port nobody listens on, so
 * fetching the server list fails and logging in shows the connection failure. A one-shot listener
 * on the same port then answers the list request with a bare host and no port, which fails the
 * same way. Last, a real server is opened on that port and exactly one login must reach it, so
 * neither failed attempt left a login behind.
 */
package Main;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import standin.StandInServer;

/**
 * With no server to answer, or a server list that gives no port, logging in shows the client's
 * connection failure, and that login is not sent once a server answers.
 */
public class ConnectFailTest {

    @Test
    public void noServerShowsTheConnectionFailure() throws Exception {
        // Binding port 0 lets the system pick a free port; closing it at once makes connections to
        // that port refused.
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main.GameMidlet"});
        Phone.waitFor(() -> game.currentScreen == game.loginScreen && game.loginScreen != null);
        Phone.logIn("2 66", "1 2222 3333");
        Phone.waitForText("Kết nối thất bại. Xin kiểm tra đường truyền.");
        Phone.press(-5);
        // The same port now accepts one connection.
        ServerSocket list = new ServerSocket(port);
        new Thread(() -> {
            try (Socket s = list.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // Reads request header lines up to the blank line that ends them.
                while (!request.readLine().isEmpty()) {
                }
                s.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: 9\r\n\r\n127.0.0.1".getBytes());
            } catch (IOException e) {
            }
        }).start();
        Phone.logIn("2 66", "1 2222 3333");
        Phone.waitForText("Kết nối thất bại. Xin kiểm tra đường truyền.");
        Phone.press(-5);
        list.close();
        // Only now does a server answer on the port the failed attempts used.
        Phone.server = new StandInServer(0, port);
        Phone.server.create("an", "123").items = new short[] {0};
        assertEquals(1, Phone.logInAnCountingLogins());
    }
}

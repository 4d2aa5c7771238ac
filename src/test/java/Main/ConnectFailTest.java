package Main;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.junit.Test;

import standin.StandInServer;

/**
 * With no server to answer, logging in shows the client's connection failure, and that login is
 * not sent once a server answers.
 */
public class ConnectFailTest {

    @Test
    public void noServerShowsTheConnectionFailure() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main.GameMidlet"});
        Phone.waitFor(() -> g.currentScreen == g.loginScreen && g.loginScreen != null);
        Phone.logIn("2 66", "1 2222 3333");
        Phone.waitForText("Kết nối thất bại. Xin kiểm tra đường truyền.");
        Phone.press(-5);
        Phone.server = new StandInServer(0, port);
        Phone.server.create("an", "123").items = new short[] {0};
        assertEquals(1, Phone.logInAnCountingLogins());
    }
}

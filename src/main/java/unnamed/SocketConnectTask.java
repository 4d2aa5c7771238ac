/*
 * Runnable that opens a socket to host and port for a NetworkClient, wires its output and input
 * streams, starts sender and reader threads and queues packet -27. A watchdog thread runs
 * alongside. If the open fails and timedOut is still false after a short wait, the failure is
 * logged and, when a context is attached, the client reconnects.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

final class SocketConnectTask implements Runnable {
    private final String host;
    private final int port;
    final NetworkClient owner;

    static {
        CalraRel.classLoaded("vz");
    }

    SocketConnectTask(final NetworkClient owner, final String host, final int port) {
        super();
        this.owner = owner;
        this.host = host;
        this.port = port;
    }

    @Override
    public final void run() {
        // Cleared before the watchdog starts, so a flag left from an earlier attempt is not read
        // as this attempt's timeout.
        NetworkClient.timedOut = false;
        CalraRel.out.println("Connect: " + this.host + ":" + this.port);
        new Thread(new ConnectWatchdog(this)).start();
        // connecting stays true for the whole setup and turns false only after packet -27 is queued.
        this.owner.connecting = true;
        // Priority 1 is Thread.MIN_PRIORITY.
        Thread.currentThread().setPriority(1);
        // connected is set before the socket exists.
        this.owner.connected = true;
        try {
            NetworkClient.setSocket(owner, (SocketConnection)Connector.open("socket://" + host + ":" + port));
            NetworkClient.setOutput(this.owner, ((OutputConnection)NetworkClient.getSocket(this.owner)).openDataOutputStream());
            this.owner.input = ((InputConnection)NetworkClient.getSocket(this.owner)).openDataInputStream();
            new Thread(NetworkClient.getSender(this.owner)).start();
            this.owner.readThread = new Thread(new PacketReader(this.owner));
            this.owner.readThread.start();
            // Packet -27 is queued only after both threads are running.
            this.owner.writePacket(new Packet((byte)(-27)));
            this.owner.connecting = false;
        }
        catch (Exception ex) {
            try {
                // Waits 500 ms. If another thread has set timedOut by then, the failure is
                // dropped.
                Thread.sleep(500L);
            }
            catch (InterruptedException ex2) {}
            if (NetworkClient.timedOut) {
                return;
            }
            CalraRel.out.println("cannot connect to " + this.host + ":" + this.port);
            // Reconnecting happens only while a context is attached, and only after a disconnect.
            if (this.owner.context != null) {
                this.owner.disconnect();
                GameServer.connectServer();
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("vz");
    }

    public static void staticSuperCleaningRoutine() {}
}

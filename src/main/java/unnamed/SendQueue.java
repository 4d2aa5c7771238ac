package unnamed;

import java.util.Vector;

import javax.microedition.io.SocketConnection;

/**
 * NetworkClient's send queue. send() only queues a packet; this runs on its own thread, one per
 * connection, and writes the queued packets in order. It holds them back until the key of the
 * -27 reply is installed, so the stream is: plaintext -27 request, -27 reply, then everything
 * else encoded. Packets queued before the connection is up (connect() then send()) wait here.
 */
final class SendQueue implements Runnable {
    private final NetworkClient owner;
    private final Vector queue = new Vector();

    SendQueue(NetworkClient owner) {
        this.owner = owner;
    }

    public final synchronized void enqueue(Packet packet) {
        this.queue.addElement(packet);
        notifyAll();
    }

    // Emptied where a connection is lost or an attempt ends; a failed connect that goes on to
    // the server list keeps the queue for that connection
    synchronized void clear() {
        this.queue.removeAllElements();
    }

    private synchronized Packet next() {
        if (this.owner.encrypted && this.queue.size() > 0) {
            Packet packet = (Packet) this.queue.elementAt(0);
            this.queue.removeElementAt(0);
            return packet;
        }
        try {
            // woken by enqueue; the timeout also notices the key and a closed connection
            wait(100L);
        } catch (InterruptedException e) {
        }
        return null;
    }

    public final void run() {
        // The socket is set before this thread starts; a new connection ends this thread.
        SocketConnection socket = NetworkClient.getSocket(this.owner);
        while (this.owner.connected && NetworkClient.getSocket(this.owner) == socket) {
            Packet packet = next();
            if (packet != null) {
                try {
                    this.owner.writePacket(packet);
                } catch (Exception e) {
                    // the streams were closed under us: the reader reports the disconnect
                    e.printStackTrace();
                }
            }
        }
    }
}

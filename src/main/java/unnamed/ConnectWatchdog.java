package unnamed;

import calrarel.CalraRel;

/**
 * Started by SocketConnectTask before its blocking open. If the connection setup is still
 * running after TIMEOUT ms, it gives up in the task's place: sets NetworkClient.timedOut so
 * that the task stays silent when its open fails later, closes what was opened and takes the
 * task's failure path (the server list, while a context is attached).
 */
final class ConnectWatchdog implements Runnable {
    private static final long TIMEOUT = 15000L;
    private final SocketConnectTask task;

    ConnectWatchdog(SocketConnectTask task) {
        this.task = task;
    }

    public final void run() {
        NetworkClient owner = this.task.owner;
        long end = System.currentTimeMillis() + TIMEOUT;
        // connecting turns true just after this starts, and false once the task has queued -27
        // or has run its failure path
        do {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
            }
        } while (owner.connecting && System.currentTimeMillis() < end);
        if (!owner.connecting || NetworkClient.timedOut) {
            return;
        }
        NetworkClient.timedOut = true;
        CalraRel.out.println("connect timeout");
        owner.disconnect();
        if (owner.context != null) {
            GameServer.connectServer();
        }
    }
}

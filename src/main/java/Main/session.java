/*
 * Keeps the session's shared statics (the running MIDlet, the local player and its profile stats,
 * the game mode, client type and server address) and sends SMS on a thread of its own.
 * staticSuperCleaningRoutine nulls or zeroes them, and staticClinitSuperClone builds a new player
 * and profile.
 */
package Main;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;
import unnamed.Action;
import unnamed.ProfileStats;
import unnamed.Avatar;

/**
 * The session: the MIDlet, the local player and the server address.
 */
public class session {
    public static GameMidlet midlet;
    // The local player.
    public static Avatar player;
    public static ProfileStats profile = new ProfileStats();
    public static byte gameMode;
    public static int clientType;
    public static String host;
    public static int port;

    static {
        CalraRel.classLoaded("Main.m");
        player = new Avatar();
    }

    /** Sends an SMS on its own thread, then runs onSent, or onFailed (may be null) on a failure. */
    public static void sendSms(final String body, final String address, final Action onSent, final Action onFailed) {
        // Opening and sending may block, so they run on this thread and sendSms returns at once.
        new Thread() {
            public void run() {
                try {
                    MessageConnection c = (MessageConnection) Connector.open(address);
                    TextMessage message = (TextMessage) c.newMessage(MessageConnection.TEXT_MESSAGE);
                    message.setPayloadText(body);
                    c.send(message);
                    c.close();
                } catch (Exception e) {
                    // Any exception from opening, the casts or sending runs onFailed and returns,
                    // so onSent runs only after a send that threw nothing.
                    if (onFailed != null) onFailed.run();
                    return;
                }
                if (onSent != null) onSent.run();
            }
        }.start();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Main.m");
        // Needed after staticSuperCleaningRoutine, which leaves player and profile null.
        player = new Avatar();
        profile = new ProfileStats();
    }

    public static void staticSuperCleaningRoutine() {
        midlet = null;
        player = null;
        profile = null;
        gameMode = 0;
        clientType = port = 0;
        host = null;
    }
}

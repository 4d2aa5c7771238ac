/*
 * Stand-in for a phone's SMS service: MicroEmulator opens "sms://..." through this class (it looks
 * up org.microemu.cldc.<scheme>.Connection). Sending is refused as unpaid; only a test may set
 * paid to let sends succeed, and each sent message is then kept in sent.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
    public static boolean paid;
    /** "address: text" of each message sent while paid. */
    public static final Vector sent = new Vector();

    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        Connection c = new Connection();
        c.address = name;
        return c;
    }

    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message message) throws IOException {
        if (!paid) throw new IOException("SMS not sent: unpaid");
        sent.addElement(address + ": " + ((Text) message).text);
    }

    public void close() {
    }

    private static final class Text implements TextMessage {
        String text;

        public void setPayloadText(String data) {
            text = data;
        }
    }
}

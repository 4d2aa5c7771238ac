// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.DataInputStream;
import java.io.IOException;

/** A part of the stand-in that answers some of the client's requests. */
public interface Handler {
    /** Answers the request if it is one of this part's and returns true; false leaves it to the others. */
    boolean handle(Session session, byte type, DataInputStream in) throws IOException;

    /** The client has gone. */
    void left(Session session);
}

// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/** One packet to a client: its type and the body written through the DataOutputStream methods. */
public final class Out extends DataOutputStream {
    final byte type;

    public Out(int type) {
        super(new ByteArrayOutputStream());
        this.type = (byte) type;
    }

    byte[] body() {
        return ((ByteArrayOutputStream) out).toByteArray();
    }
}

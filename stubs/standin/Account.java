// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.util.Vector;

/** A player's account as the stand-in keeps it in memory. */
public final class Account {
    public final int id;
    public final String name;
    public String password;
    public byte gender;
    /** Worn avatar parts (part ids); none until the character is created. */
    public short[] items = new short[0];
    public int money = 50000;
    /** Level, then the six stat bars, in the order of packet -4. */
    public byte[] stats = {1, 0, 50, 50, 50, 50, 50};
    public int x = 100, y = 100;
    public byte facing;
    /** Ids of friends. */
    public final Vector friends = new Vector();
    /** Games won, lost, drawn and quit (34, the top list 30). */
    public int wins, losses, draws, quits;
    /** Private messages not yet sent to this account: {Integer senderId, String name, String text}. */
    public final Vector inbox = new Vector();

    Account(int id, String name, String password) {
        this.id = id;
        this.name = name;
        this.password = password;
    }
}

package unnamed;

import calrarel.CalraRel;

// A private message (-6): the sender's id and name, and its text.
public final class PrivateMessage {

    public String senderName;
    public int senderId;
    /**
     * The text starts empty; the sender's name stays null until set.
     */
    public String text = "";

    static {
        CalraRel.classLoaded("nj");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nj");
    }

    public static void staticSuperCleaningRoutine() {}
}

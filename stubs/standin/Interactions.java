// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * What players do to each other in a park area, and to themselves: friend requests, gifts,
 * falling flowers, kisses and hits, a player's info, eating, dropping a worn item. Prices come
 * from the catalogue (AvatarData); money and stats are the accounts'.
 *
 * Packets (C = from the client, S = to it; b byte, s short, i int, z boolean, utf string):
 * - C -21 [i targetId]: the target, when online, gets -21 [i inviterId, utf inviterName]; the
 *   invitation is kept until the target answers.
 * - C -19 [i inviterId, z yes] (only for a kept invitation): yes makes the two friends
 *   (Account.friends, both ways); the inviter, when online, gets -19 [i id, utf name, z yes].
 * - C 58 [i targetId, s partId]: a gift of that avatar part at its price. The area, the sender
 *   too, gets 58 [i senderId, i targetId, s partId]; the money goes and the target wears the part
 *   (in place of one of the same type). Refused (too little money, unknown part, target not in
 *   the area): the sender gets 58 [i senderId, i targetId, s -1, utf message].
 * - C 59 [i targetId, s code], code 0 falling flowers (FLOWERS money), 100 hit, 101 kiss: the
 *   area, the sender too, gets 59 [i senderId, i targetId, s code]; refused as 58, 59 [.., s -1,
 *   utf message]. A hit makes the hitter hungrier and angrier (S -22 with the new stats to it).
 * - C -22 [i playerId]: S -22 [i playerId, 7 x b stats (level, then the six bars)], or
 *   S -22 [i -1] when that player is not online.
 * - C -38 [s itemId]: food or drink at its price: S -22 with the fuller stats, then
 *   S -38 [s itemId, i newMoney]; S -38 [s -1] when the money is short, the player is full or the
 *   item unknown.
 * - C -36 [s partId]: the worn part comes off (not the body parts, types 10 to 50); the others in
 *   the area get -36 [i playerId, s partId].
 */
public final class Interactions implements Handler {
    static final int FLOWERS = 10000, HIT = 100, KISS = 101;
    /** Stat indexes (Account.stats): G.Rối (anger) and S.Khỏe (how well fed). */
    static final int ANGER = 3, FED = 6;
    private final StandInServer server;
    private final AvatarData data;
    /** Target id -> Vector of the ids that invited it. */
    private final Hashtable invitations = new Hashtable();

    public Interactions(StandInServer server, AvatarData data) {
        this.server = server;
        this.data = data;
    }

    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        if (session.account == null) return false;
        Account me = session.account;
        switch (type) {
            case -21:
                invite(me, in.readInt());
                return true;
            case -19:
                answer(me, in.readInt(), in.readBoolean());
                return true;
            case 58:
            case 59:
                act(session, type, in.readInt(), in.readShort());
                return true;
            case -22: {
                Session other = server.online(in.readInt());
                session.send(other == null ? refusedInfo() : info(other.account));
                return true;
            }
            case -38:
                eat(session, in.readShort());
                return true;
            case -36:
                drop(session, in.readShort());
                return true;
        }
        return false;
    }

    public void left(Session session) {
    }

    private void invite(Account me, int targetId) throws IOException {
        Session target = server.online(targetId);
        if (target == null || targetId == me.id) return;
        synchronized (invitations) {
            Vector from = (Vector) invitations.get(targetId);
            if (from == null) invitations.put(targetId, from = new Vector());
            if (!from.contains(me.id)) from.addElement(me.id);
        }
        Out out = new Out(-21);
        out.writeInt(me.id);
        out.writeUTF(me.name);
        target.send(out);
        StandInServer.log(me.name + " invites " + target.account.name);
    }

    private void answer(Account me, int inviterId, boolean yes) throws IOException {
        synchronized (invitations) {
            Vector from = (Vector) invitations.get(me.id);
            if (from == null || !from.removeElement(inviterId)) return;
        }
        Account inviter = server.account(inviterId);
        if (yes) {
            if (!me.friends.contains(inviterId)) me.friends.addElement(inviterId);
            if (!inviter.friends.contains(me.id)) inviter.friends.addElement(me.id);
        }
        StandInServer.log(me.name + (yes ? " accepts " : " refuses ") + inviter.name);
        Session to = server.online(inviterId);
        if (to == null) return;
        Out out = new Out(-19);
        out.writeInt(me.id);
        out.writeUTF(me.name);
        out.writeBoolean(yes);
        to.send(out);
    }

    /** 58 (a gift of a part) or 59 (flowers, a hit, a kiss) to a player in the same area. */
    private void act(Session session, byte type, int targetId, short what) throws IOException {
        Account me = session.account;
        Session target = null;
        Session[] mates = server.park.mates(session);
        for (int i = 0; i < mates.length; i++) if (mates[i].account.id == targetId) target = mates[i];
        int price = type == 58 ? data.partPrice(what) : what == 0 ? FLOWERS : what == HIT || what == KISS ? 0 : -1;
        String refusal = null;
        synchronized (me) {
            if (target == null) refusal = "Người này không còn ở đây.";
            else if (price < 0) refusal = "Giao dịch không thành công.";
            else if (me.money < price) refusal = "Bạn không đủ tiền.";
            else me.money -= price;
        }
        if (refusal != null) {
            StandInServer.log(me.name + ": " + type + " " + what + " to " + targetId + " refused: " + refusal);
            Out out = new Out(type);
            out.writeInt(me.id);
            out.writeInt(targetId);
            out.writeShort(-1);
            out.writeUTF(refusal);
            session.send(out);
            return;
        }
        if (type == 58) wear(target.account, what);
        Out out = new Out(type);
        out.writeInt(me.id);
        out.writeInt(targetId);
        out.writeShort(what);
        server.park.toArea(session, out, true);
        StandInServer.log(me.name + ": " + type + " " + what + " to " + target.account.name + ", money " + me.money);
        if (type == 59 && what == HIT) {
            synchronized (me) {
                me.stats[ANGER] = (byte) Math.min(100, me.stats[ANGER] + 10);
                me.stats[FED] = (byte) Math.max(0, me.stats[FED] - 10);
            }
            session.send(info(me));
        }
    }

    /** Puts the part on, in place of a worn part of the same type. */
    private void wear(Account account, short part) {
        synchronized (account) {
            short[] items = account.items;
            for (int i = 0; i < items.length; i++) {
                if (data.partType(items[i]) == data.partType(part)) {
                    items[i] = part;
                    return;
                }
            }
            short[] more = new short[items.length + 1];
            System.arraycopy(items, 0, more, 0, items.length);
            more[items.length] = part;
            account.items = more;
        }
    }

    private void eat(Session session, short itemId) throws IOException {
        Account me = session.account;
        int price = data.foodPrice(itemId);
        boolean done;
        synchronized (me) {
            done = price >= 0 && me.money >= price && me.stats[FED] < 100;
            if (done) {
                me.money -= price;
                me.stats[FED] = (byte) Math.min(100, me.stats[FED] + 10);
            }
        }
        StandInServer.log(me.name + (done ? " eats " : " cannot eat ") + itemId + ", money " + me.money);
        // the stats first: their -22 closes the message box the -38 opens
        if (done) session.send(info(me));
        Out out = new Out(-38);
        out.writeShort(done ? itemId : -1);
        if (done) out.writeInt(me.money);
        session.send(out);
    }

    private void drop(Session session, short part) throws IOException {
        Account me = session.account;
        int type = data.partType(part);
        synchronized (me) {
            int at = -1;
            for (int i = 0; i < me.items.length; i++) if (me.items[i] == part) at = i;
            if (at < 0 || (type >= 10 && type <= 50)) return;
            short[] fewer = new short[me.items.length - 1];
            System.arraycopy(me.items, 0, fewer, 0, at);
            System.arraycopy(me.items, at + 1, fewer, at, fewer.length - at);
            me.items = fewer;
        }
        StandInServer.log(me.name + " drops part " + part);
        Out out = new Out(-36);
        out.writeInt(me.id);
        out.writeShort(part);
        server.park.toArea(session, out, false);
    }

    private static Out info(Account a) throws IOException {
        Out out = new Out(-22);
        out.writeInt(a.id);
        out.write(a.stats);
        return out;
    }

    private static Out refusedInfo() throws IOException {
        Out out = new Out(-22);
        out.writeInt(-1);
        return out;
    }
}

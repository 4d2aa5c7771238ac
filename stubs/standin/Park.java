// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The park part of the stand-in: the park maps, each cut into numbered areas ("Khu vực N") with a
 * capacity, who is in which area, where each one stands, and what they do there.
 *
 * Maps (the server's map id; the client shows scene id + 1): 8 the park with the bus stop
 * (15 areas of 12), 9 the games hall (5 areas of 20). Other parts add theirs with addMap.
 *
 * Packets (C = from the client, S = to it; b byte, s short, i int, utf string):
 * - C 60 [b mapId]: S 60 [b n, n x b state], one state per area: 0 full, 1 half full or more,
 *   2 room (the frame of /stat.png).
 * - C 50 [b mapId, b area] (area -1: the first with room): leaves the area the session is in, then
 *   S 50 [b mapId, b area, s count, s capacity, b n, n x player] to the joiner, the n players
 *   being those already there, with player = [i id, utf name, b k, k x s part, s x, s y];
 *   the others in the area get 51 [player] and then 54 [i id, s x, s y, b facing] (the client
 *   puts an arrival on the map when that 54 comes). A full area, an unknown map or area:
 *   S 50 [b mapId, b -1] ("Phòng đã hết chổ.").
 * - C 54 [s x, s y, b facing]: kept as the player's position; the others get
 *   54 [i id, s x, s y, b facing].
 * - C 55 [utf text]: everyone in the area, the sender too, gets 55 [i id, utf text].
 * - C 57 [b value] (a pose, or an action + 100): the others get 57 [i id, b value].
 * - C -1 [b service] other than 9 (8 home or a shop, 3 the game lobby, 10 the farm) or a
 *   disconnect: leaves the area; the others get 53 [i id].
 * - C -1 [b 9] back from the game lobby: joins the area left for it again, as C 50.
 *
 * For the other parts (park interactions, shops, games hall): mapOf(s) and areaOf(s) say where a
 * session is (-1: nowhere), mates(s) gives the other sessions in its area, toArea(s, packet,
 * withSender) sends to the area, join(s, mapId, area) and leave(s) move a session, addMap(mapId,
 * areas, capacity) defines a map.
 */
public final class Park implements Handler {
    private final StandInServer server;
    /** Map id -> Vector[] of the sessions in each area. */
    private final Hashtable maps = new Hashtable();
    /** Map id -> capacity of each of its areas. */
    private final Hashtable capacities = new Hashtable();
    /** Session -> int[] {mapId, area}. */
    private final Hashtable places = new Hashtable();
    /** Session -> int[] {mapId, area} it left for the game lobby. */
    private final Hashtable away = new Hashtable();

    public Park(StandInServer server) {
        this.server = server;
        addMap(8, 15, 12);
        addMap(9, 5, 20);
    }

    /** Defines (or redefines, emptying it) a map of that many areas, each for that many players. */
    public synchronized void addMap(int mapId, int areas, int capacity) {
        Vector[] members = new Vector[areas];
        for (int i = 0; i < areas; i++) members[i] = new Vector();
        maps.put(mapId, members);
        capacities.put(mapId, capacity);
    }

    public synchronized int mapOf(Session session) {
        int[] place = (int[]) places.get(session);
        return place == null ? -1 : place[0];
    }

    public synchronized int areaOf(Session session) {
        int[] place = (int[]) places.get(session);
        return place == null ? -1 : place[1];
    }

    /** The other sessions in the session's area (none when it is in no area). */
    public synchronized Session[] mates(Session session) {
        int[] place = (int[]) places.get(session);
        if (place == null) return new Session[0];
        Vector members = ((Vector[]) maps.get(place[0]))[place[1]];
        Vector others = new Vector(members);
        others.removeElement(session);
        Session[] result = new Session[others.size()];
        others.copyInto(result);
        return result;
    }

    /** Sends the packet to the others in the session's area, and to the session if withSender. */
    public void toArea(Session session, Out packet, boolean withSender) {
        Session[] others = mates(session);
        for (int i = 0; i < others.length; i++) others[i].send(packet);
        if (withSender) session.send(packet);
    }

    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        if (session.account == null) return false;
        // on the farm (service 10) 54, 55 and 60 are the farm's own requests
        if (type != -1 && session.service == 10) return false;
        Account me = session.account;
        switch (type) {
            case -1:
                // the core has switched the service already; the other parts may react too
                int[] place = (int[]) away.remove(session);
                if (session.service == 9 && place != null) join(session, place[0], place[1]);
                else if (session.service != 8 && session.service != 9 && mapOf(session) != -1) away.put(session, new int[] {mapOf(session), areaOf(session)});
                if (session.service != 9) leave(session);
                return false;
            case 60: {
                int mapId = in.readByte();
                Out reply = new Out(60);
                synchronized (this) {
                    Vector[] areas = (Vector[]) maps.get(mapId);
                    int capacity = areas == null ? 0 : (Integer) capacities.get(mapId);
                    reply.writeByte(areas == null ? 0 : areas.length);
                    for (int i = 0; areas != null && i < areas.length; i++) {
                        int count = areas[i].size();
                        reply.writeByte(count >= capacity ? 0 : 2 * count >= capacity ? 1 : 2);
                    }
                }
                session.send(reply);
                return true;
            }
            case 50: {
                int mapId = in.readByte();
                int area = in.readByte();
                if (!join(session, mapId, area)) {
                    server.log(me.name + " cannot join map " + mapId + " area " + area);
                    Out refused = new Out(50);
                    refused.writeByte(mapId);
                    refused.writeByte(-1);
                    session.send(refused);
                }
                return true;
            }
            case 54:
                synchronized (this) {
                    me.x = in.readShort();
                    me.y = in.readShort();
                    me.facing = in.readByte();
                }
                toArea(session, moved(me), false);
                return true;
            case 55: {
                Out line = new Out(55);
                line.writeInt(me.id);
                line.writeUTF(in.readUTF());
                toArea(session, line, true);
                return true;
            }
            case 57: {
                Out pose = new Out(57);
                pose.writeInt(me.id);
                pose.writeByte(in.readByte());
                toArea(session, pose, false);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Puts the session in that area of the map (-1: the first with room), out of the one it was
     * in, and tells it and the others there. False, and nothing changes, when there is no room.
     */
    public boolean join(Session session, int mapId, int area) {
        synchronized (this) {
            Vector[] areas = (Vector[]) maps.get(mapId);
            if (areas == null) return false;
            int capacity = (Integer) capacities.get(mapId);
            int[] place = (int[]) places.get(session);
            if (area == -1) {
                for (int i = 0; i < areas.length && area == -1; i++) {
                    if (areas[i].size() < capacity || areas[i].contains(session)) area = i;
                }
            }
            if (area < 0 || area >= areas.length) return false;
            if (areas[area].size() >= capacity && !areas[area].contains(session)) return false;
            if (place != null && (place[0] != mapId || place[1] != area)) leave(session);
            if (!areas[area].contains(session)) areas[area].addElement(session);
            places.put(session, new int[] {mapId, area});
        }
        server.log(session.account.name + " joins map " + mapId + " area " + area);
        session.send(joined(session));
        toArea(session, player(new Out(51), session.account), false);
        toArea(session, moved(session.account), false);
        return true;
    }

    /** Takes the session out of its area; the others there see it go. */
    public void leave(Session session) {
        Session[] others;
        synchronized (this) {
            int[] place = (int[]) places.get(session);
            if (place == null) return;
            others = mates(session);
            ((Vector[]) maps.get(place[0]))[place[1]].removeElement(session);
            places.remove(session);
        }
        Out gone = new Out(53);
        try {
            gone.writeInt(session.account.id);
        } catch (IOException e) {
        }
        for (int i = 0; i < others.length; i++) others[i].send(gone);
    }

    public void left(Session session) {
        leave(session);
    }

    /** 50 for the session's area: the map, the area, its count and capacity, and the others there. */
    private synchronized Out joined(Session session) {
        int[] place = (int[]) places.get(session);
        Session[] others = mates(session);
        Out reply = new Out(50);
        try {
            reply.writeByte(place[0]);
            reply.writeByte(place[1]);
            reply.writeShort(others.length + 1);
            reply.writeShort((Integer) capacities.get(place[0]));
            reply.writeByte(others.length);
            for (int i = 0; i < others.length; i++) player(reply, others[i].account);
        } catch (IOException e) {
        }
        return reply;
    }

    private static Out player(Out out, Account a) {
        try {
            out.writeInt(a.id);
            out.writeUTF(a.name);
            out.writeByte(a.items.length);
            for (int i = 0; i < a.items.length; i++) out.writeShort(a.items[i]);
            out.writeShort(a.x);
            out.writeShort(a.y);
        } catch (IOException e) {
        }
        return out;
    }

    private static Out moved(Account a) {
        Out out = new Out(54);
        try {
            out.writeInt(a.id);
            out.writeShort(a.x);
            out.writeShort(a.y);
            out.writeByte(a.facing);
        } catch (IOException e) {
        }
        return out;
    }
}

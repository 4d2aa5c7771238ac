// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The shops of the park (clothes, gifts, the beauty salon): avatar parts bought from AvatarData's
 * catalogue with the account's money.
 *
 * Packets (C = from the client, S = to it; s short, i int):
 * - C -37 [s part]: buys that part (its id, as in -14). It has to be for sale (a price), for the
 *   account's gender or both, not worn already, within the account's money and level (stats[0]).
 *   Then the money drops by the price, the part is worn in place of the worn one of its type (or
 *   added), and S -37 [s part, i money left]; otherwise S -37 [s -1].
 *
 * The way in and out is the park's: at a shop's door (a map item of AvatarData naming that shop)
 * the client switches to service 8 (C -1 [b 8], which takes it out of its park area); leaving
 * the shop, C -1 [b 9] and C 50 [b map, b area] back into that area.
 */
public final class Shop implements Handler {
    private final AvatarData data;

    public Shop(AvatarData data) {
        this.data = data;
    }

    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        if (type != -37 || session.account == null) return false;
        short id = in.readShort();
        Account a = session.account;
        AvatarData.Part part = data.part(id);
        String refused = null;
        Out reply = new Out(-37);
        synchronized (a) {
            int same = -1;
            for (int i = 0; part != null && i < a.items.length; i++) {
                AvatarData.Part worn = data.part(a.items[i]);
                if (worn != null && worn.type == part.type) same = i;
            }
            if (part == null || part.price <= 0) refused = "part " + id + " is not for sale";
            else if (part.gender != 0 && part.gender != a.gender) refused = "part " + id + " is for the other gender";
            else if (same != -1 && a.items[same] == id) refused = "part " + id + " is worn already";
            else if (a.money < part.price) refused = "money " + a.money + " below the price " + part.price;
            else if (a.stats[0] < part.level) refused = "level " + a.stats[0] + " below " + part.level;
            else {
                a.money -= part.price;
                if (same == -1) {
                    short[] items = new short[a.items.length + 1];
                    System.arraycopy(a.items, 0, items, 0, a.items.length);
                    a.items = items;
                    same = items.length - 1;
                }
                a.items[same] = id;
                reply.writeShort(id);
                reply.writeInt(a.money);
            }
        }
        if (refused != null) {
            StandInServer.log(a.name + " cannot buy: " + refused);
            reply.writeShort(-1);
        } else {
            StandInServer.log(a.name + " buys part " + id + " (" + part.name + "), money left " + a.money);
        }
        session.send(reply);
        return true;
    }

    public void left(Session session) {
    }
}

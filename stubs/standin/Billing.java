// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The stand-in's payments and promotion links, from small data of its own.
 *
 * Packets (C = from the client, S = to it; b byte, s short, i int, utf string):
 * - C -23 []: S -23 [n x (utf label, utf smsPrefix, utf smsAddress)] the top-up list
 *   (TopUpMenu), read to the end of the packet. The client sends the SMS
 *   smsPrefix + its name to "sms://" + smsAddress itself; the stand-in never sees it.
 * - C -20 [i coins]: S -10 [utf notice].
 * - C -1 [b 9] (entering the park, after login; the core answers it): S -42 [b n, n x (s id,
 *   utf title, utf host, utf url, utf smsText, utf smsAddress, b k, k x (b map, b column, b row))]
 *   the promotion links and where each stands; a link with no url sends smsText to smsAddress.
 */
public final class Billing implements Handler {
    /** Top-up rows: coins credited, price of the SMS, SMS prefix, SMS number. */
    private static final Object[][] TOP_UPS = {
        {15000, "1.000đ", "AV NAP1 ", "8100"},
        {50000, "3.000đ", "AV NAP3 ", "8300"},
        {100000, "5.000đ", "AV NAP5 ", "8500"},
    };
    /** Park service index (C -1 [b 9], EnterAreaCommand). */
    private static final byte PARK = 9;

    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        if (session.account == null) return false;
        switch (type) {
            case -23: {
                Out o = new Out(-23);
                for (Object[] row : TOP_UPS) {
                    o.writeUTF(String.format(java.util.Locale.ROOT, "%,d", (Integer) row[0]).replace(',', '.') + "$ - tin " + row[1]);
                    o.writeUTF((String) row[2]);
                    o.writeUTF((String) row[3]);
                }
                session.send(o);
                StandInServer.log(session.account.name + " asks for the top-up list");
                return true;
            }
            case -20: {
                int coins = in.readInt();
                Out o = new Out(-10);
                o.writeUTF(coins <= 0 ? "Số xu không hợp lệ."
                        : "Đã nhận yêu cầu " + coins + " xu. Tiền hiện có: " + session.account.money + "$.");
                session.send(o);
                return true;
            }
            case -1:
                // The core has switched the service; the other parts see it too.
                if (session.service == PARK) session.send(links(session));
                return false;
            default:
                return false;
        }
    }

    /** Two links: a web page on the stand-in's HTTP port, and an SMS gift signed with the name. */
    private Out links(Session session) throws IOException {
        Out o = new Out(-42);
        o.writeByte(2);
        link(o, 1, "Khuyến mãi tháng này", "Trang tin của game",
                "http://127.0.0.1:" + session.server.httpPort() + "/khuyenmai", "", "",
                new int[][] {{8, 12, 7}, {9, 12, 6}});
        link(o, 2, "Quà tặng qua SMS", "Tổng đài 8200", "", "AV QUA " + session.account.name, "sms://8200",
                new int[][] {{8, 17, 7}});
        return o;
    }

    private static void link(Out o, int id, String title, String host, String url, String smsText, String smsAddress,
            int[][] places) throws IOException {
        o.writeShort(id);
        o.writeUTF(title);
        o.writeUTF(host);
        o.writeUTF(url);
        o.writeUTF(smsText);
        o.writeUTF(smsAddress);
        o.writeByte(places.length);
        for (int[] p : places) {
            o.writeByte(p[0]);
            o.writeByte(p[1]);
            o.writeByte(p[2]);
        }
    }

    public void left(Session session) {
    }
}

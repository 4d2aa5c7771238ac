// Part of the stand-in for the game's server, which is not part of this project.
package standin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * The stand-in's farm: farm data of its own (four plant kinds, one PNG sheet of eight frames
 * each drawn at start-up, their frames, seed and produce prices) and each account's farm: plots,
 * plants that grow with the clock, grass and worms, storage, seed bags and money.
 *
 * Farm time runs fast: one farm minute lasts msPerMinute real milliseconds (1000: a plant of one
 * hour is ripe after a real minute). Plant kind k: grows k+1 hours, stays ripe 10 hours, then
 * withers. At each quarter of its growth a plant may get grass or worms; each one there at the
 * next quarter costs it 15 health, and the harvest is yield x health%.
 *
 * Packets, only in the farm service (-1 [10]); C = from the client, S = to it; b byte, s short,
 * i int, z boolean, u utf; the layouts of src/main/java/unnamed/PacketHandler3.java:
 * - C 51 []: S 51 [b n, n x (s image, s version), i framesVersion, i kindsVersion].
 * - C 54 [s image]: S 54 [s image, s version, s length, length x b PNG] (8 frames of 16x24 per row).
 * - C 55 []: S 55 [s n, n x (s frame, s image, b x, b y, b w, b h)]; frame 8k+f is kind k's stage f
 *   (0-3 growing, 4 ripe, 5 picked, 6 withered, 7 icon).
 * - C 56 []: S 56 [s n, n x (b kind, u name, b 0, b 0, s growHours, s ripeHours, s 16, s 24, s 0,
 *   8 x s frame), s m, m x (b kind, s seedPrice)].
 * - C 60 []: S 60 [b n, n x (b id, s count) produce by kind and special items (101 fertiliser),
 *   b m, m x (b kind, s count) seed bags].
 * - C 61 [i owner]: S 61 [i owner, b n, n x plot] or [i -1] for no such farm; plot = b -1 (land
 *   not bought yet), or b kind (-2 bought and empty), s farm minutes grown, b health, b stolen %,
 *   z true, z worms, z grass. The farm shown is reported again (S 61) while it changes.
 * - C 62 [b kind, b count] buy seed bags: S 62 [b kind, b count, i money], or [b -1, b 0, i money].
 * - C 63 [] sell all produce: S 63 [i -1, i money].
 * - C 64 [i owner, b cell, b kind] plant (own farm): S 64 [i owner, b cell, b kind or -1].
 * - C 65 [i owner, b cell, b what] care: 1 weed, 2 catch worms, 3 remove the plant (own farm),
 *   101 fertiliser (own farm: a quarter of the growth and full health): S 65 [b cell, b state]
 *   with state = what (101 followed by b item), or 0 when refused.
 * - C 66 [i owner, b cell] harvest a ripe plant: S 66 [b cell, s fruits], -1 refused. On a
 *   friend's farm it is a theft (once per visitor and plant, a fifth of the yield, at most half
 *   in all), and the owner, when in the farm, gets S 67 [i kind].
 * - C 69 [i index of the price list]: S 69 [u the seed's price and more].
 * - C 70 [i owner] buy the next land cell (own farm, LAND_PRICE): S 70 [i money, i cell or -1].
 */
public final class Farm implements Handler {
    static final int SERVICE = 10, CELLS = 16, OPEN = 6, LAND_PRICE = 2000, FERTILISER = 101;
    static final String[] NAMES = {"Cà rốt", "Cà chua", "Dâu tây", "Bí ngô"};
    static final int[] COLORS = {0xF28C28, 0xE53935, 0xD81B60, 0xEF6C00};
    static final int[] SEED_PRICE = {100, 200, 300, 400}, SELL_PRICE = {20, 35, 45, 110}, YIELD = {10, 12, 15, 8};
    static final int RIPE_HOURS = 10;

    /** Real milliseconds per farm minute. */
    public volatile long msPerMinute = 1000;
    /** Versions sent in 51: changing one makes clients fetch it again. */
    public final short[] imageVersions = new short[NAMES.length];
    public int framesVersion = 1, kindsVersion = 1;

    private final StandInServer server;
    private final byte[][] images = new byte[NAMES.length][];
    private final Map<Integer, Land> farms = new HashMap<>();
    /** The farm each session in the farm shows, and what it was last told of it. */
    private final Map<Session, Integer> shown = new HashMap<>();
    private final Map<Session, String> told = new HashMap<>();
    private final Map<Integer, Integer> asked = new HashMap<>();
    private final Random random = new Random();

    static final class Plot {
        boolean open;
        int kind = -1;
        long planted;
        int bonus, quarter, health;
        boolean grass, worms;
        int stolen;
        final java.util.Set<Integer> thieves = new java.util.HashSet<>();
    }

    static final class Land {
        final Plot[] plots = new Plot[CELLS];
        final Map<Integer, Integer> store = new TreeMap<>(), bags = new TreeMap<>();

        Land() {
            for (int i = 0; i < CELLS; i++) {
                plots[i] = new Plot();
                plots[i].open = i < OPEN;
            }
            store.put(FERTILISER, 3);
        }
    }

    public Farm(StandInServer server) throws IOException {
        this.server = server;
        for (int k = 0; k < NAMES.length; k++) {
            imageVersions[k] = 1;
            images[k] = sheet(k);
        }
        Thread reporter = new Thread(this::report, "stand-in farm");
        reporter.setDaemon(true);
        reporter.start();
    }

    /** How many requests of that type have come. */
    public synchronized int asked(int type) {
        Integer n = asked.get(type);
        return n == null ? 0 : n;
    }

    public synchronized boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        if (type == -1) {
            // a change of service: nothing is reported until the farm is asked for again
            shown.remove(session);
            told.remove(session);
            return false;
        }
        if (session.account == null || session.service != SERVICE) return false;
        asked.merge((int) type, 1, Integer::sum);
        Account me = session.account;
        Out out = new Out(type);
        switch (type) {
            case 51:
                out.writeByte(NAMES.length);
                for (int k = 0; k < NAMES.length; k++) {
                    out.writeShort(k);
                    out.writeShort(imageVersions[k]);
                }
                out.writeInt(framesVersion);
                out.writeInt(kindsVersion);
                break;
            case 54: {
                int k = in.readShort();
                if (k < 0 || k >= images.length) return true;
                out.writeShort(k);
                out.writeShort(imageVersions[k]);
                out.writeShort(images[k].length);
                out.write(images[k]);
                break;
            }
            case 55:
                out.writeShort(NAMES.length * 8);
                for (int i = 0; i < NAMES.length * 8; i++) {
                    out.writeShort(i);
                    out.writeShort(i / 8);
                    out.writeByte(i % 8 * 16);
                    out.writeByte(0);
                    out.writeByte(16);
                    out.writeByte(24);
                }
                break;
            case 56:
                out.writeShort(NAMES.length);
                for (int k = 0; k < NAMES.length; k++) {
                    out.writeByte(k);
                    out.writeUTF(NAMES[k]);
                    out.writeByte(0);
                    out.writeByte(0);
                    out.writeShort(k + 1);
                    out.writeShort(RIPE_HOURS);
                    out.writeShort(16);
                    out.writeShort(24);
                    out.writeShort(0);
                    for (int f = 0; f < 8; f++) out.writeShort(k * 8 + f);
                }
                out.writeShort(NAMES.length);
                for (int k = 0; k < NAMES.length; k++) {
                    out.writeByte(k);
                    out.writeShort(SEED_PRICE[k]);
                }
                break;
            case 60: {
                Land land = land(me.id);
                writeCounts(out, land.store);
                writeCounts(out, land.bags);
                break;
            }
            case 61: {
                int owner = in.readInt();
                if (server.account(owner) == null) {
                    out.writeInt(-1);
                    break;
                }
                shown.put(session, owner);
                told.put(session, writeFarm(out, owner));
                break;
            }
            case 62: {
                int kind = in.readByte(), count = in.readByte();
                Land land = land(me.id);
                if (kind >= 0 && kind < NAMES.length && count > 0 && me.money >= SEED_PRICE[kind] * count) {
                    me.money -= SEED_PRICE[kind] * count;
                    land.bags.merge(kind, count, Integer::sum);
                    out.writeByte(kind);
                    out.writeByte(count);
                } else {
                    out.writeByte(-1);
                    out.writeByte(0);
                }
                out.writeInt(me.money);
                break;
            }
            case 63: {
                Land land = land(me.id);
                for (int k = 0; k < NAMES.length; k++) {
                    Integer n = land.store.remove(k);
                    if (n != null) me.money += n * SELL_PRICE[k];
                }
                out.writeInt(-1);
                out.writeInt(me.money);
                break;
            }
            case 64: {
                int owner = in.readInt(), cell = in.readByte(), kind = in.readByte();
                Land land = land(me.id);
                Plot plot = owner == me.id && cell >= 0 && cell < CELLS ? land.plots[cell] : null;
                Integer bags = land.bags.get(kind);
                boolean ok = plot != null && plot.open && plot.kind == -1 && bags != null && bags > 0;
                if (ok) {
                    if (bags == 1) land.bags.remove(kind);
                    else land.bags.put(kind, bags - 1);
                    plot.kind = kind;
                    plot.planted = System.currentTimeMillis();
                    plot.bonus = plot.quarter = plot.stolen = 0;
                    plot.health = 100;
                    plot.grass = plot.worms = false;
                    plot.thieves.clear();
                }
                out.writeInt(owner);
                out.writeByte(cell);
                out.writeByte(ok ? kind : -1);
                break;
            }
            case 65: {
                int owner = in.readInt(), cell = in.readByte(), what = in.readByte() & 0xFF;
                Plot plot = plot(owner, cell);
                int state = 0;
                if (plot != null && plot.kind >= 0) {
                    grow(plot);
                    Land mine = land(me.id);
                    Integer items = mine.store.get(what);
                    if (what == 1 && plot.grass) {
                        plot.grass = false;
                        state = 1;
                    } else if (what == 2 && plot.worms) {
                        plot.worms = false;
                        state = 2;
                    } else if (what == 3 && owner == me.id) {
                        plot.kind = -1;
                        state = 3;
                    } else if (what == FERTILISER && owner == me.id && items != null && items > 0 && stage(plot) < 4) {
                        if (items == 1) mine.store.remove(what);
                        else mine.store.put(what, items - 1);
                        plot.bonus += (plot.kind + 1) * 15;
                        plot.health = 100;
                        grow(plot);
                        state = 101;
                    }
                }
                out.writeByte(cell);
                out.writeByte(state);
                if (state == 101) out.writeByte(what);
                break;
            }
            case 66: {
                int owner = in.readInt(), cell = in.readByte();
                Plot plot = plot(owner, cell);
                int fruits = -1;
                if (plot != null && plot.kind >= 0 && stage(plot) == 4) {
                    int crop = Math.max(1, YIELD[plot.kind] * plot.health / 100);
                    if (owner == me.id) {
                        fruits = Math.max(1, crop * (100 - plot.stolen) / 100);
                        land(me.id).store.merge(plot.kind, fruits, Integer::sum);
                        plot.kind = -1;
                    } else if (plot.stolen < 50 && plot.thieves.add(me.id)) {
                        fruits = Math.max(1, crop / 5);
                        plot.stolen += 20;
                        land(me.id).store.merge(plot.kind, fruits, Integer::sum);
                        Session victim = server.online(owner);
                        if (victim != null && victim.service == SERVICE) {
                            Out thief = new Out(67);
                            thief.writeInt(plot.kind);
                            victim.send(thief);
                        }
                    }
                }
                out.writeByte(cell);
                out.writeShort(fruits);
                break;
            }
            case 69: {
                int k = in.readInt();
                if (k < 0 || k >= NAMES.length) {
                    out.writeUTF("Không có hạt giống này.");
                } else {
                    out.writeUTF("Hạt " + NAMES[k] + ": " + SEED_PRICE[k] + "$ một túi. Chín sau " + (k + 1)
                            + " giờ, được " + YIELD[k] + " quả, mỗi quả bán " + SELL_PRICE[k] + "$.");
                }
                break;
            }
            case 70: {
                int owner = in.readInt();
                Land land = land(me.id);
                int cell = -1;
                for (int i = 0; i < CELLS && cell == -1; i++) if (!land.plots[i].open) cell = i;
                if (owner == me.id && cell != -1 && me.money >= LAND_PRICE) {
                    me.money -= LAND_PRICE;
                    land.plots[cell].open = true;
                } else {
                    cell = -1;
                }
                out.writeInt(me.money);
                out.writeInt(cell);
                break;
            }
            default:
                return false;
        }
        session.send(out);
        return true;
    }

    public synchronized void left(Session session) {
        shown.remove(session);
        told.remove(session);
    }

    private Land land(int id) {
        return farms.computeIfAbsent(id, i -> new Land());
    }

    private Plot plot(int owner, int cell) {
        if (server.account(owner) == null || cell < 0 || cell >= CELLS) return null;
        return land(owner).plots[cell];
    }

    private int minutes(Plot plot) {
        return (int) Math.min(Short.MAX_VALUE, (System.currentTimeMillis() - plot.planted) / msPerMinute + plot.bonus);
    }

    /** The client's stages: 0-3 growing, 4 ripe, 6 withered. */
    private int stage(Plot plot) {
        int grow = (plot.kind + 1) * 60, age = minutes(plot);
        if (age > grow + RIPE_HOURS * 60) return 6;
        return age >= grow ? 4 : age * 4 / grow;
    }

    /** Pests come and do harm at each quarter of the growth that has passed. */
    private void grow(Plot plot) {
        int now = Math.min(4, stage(plot));
        while (plot.quarter < now) {
            plot.quarter++;
            if (plot.grass) plot.health -= 15;
            if (plot.worms) plot.health -= 15;
            plot.health = Math.max(10, plot.health);
            if (plot.quarter < 4) {
                int r = random.nextInt(5);
                if (r == 0) plot.grass = true;
                if (r == 1) plot.worms = true;
            }
        }
    }

    /** Writes 61's body for that farm; returns what it tells, to know when it has changed. */
    private String writeFarm(Out out, int owner) throws IOException {
        StringBuilder said = new StringBuilder();
        Land land = land(owner);
        out.writeInt(owner);
        out.writeByte(CELLS);
        for (Plot plot : land.plots) {
            if (!plot.open) {
                out.writeByte(-1);
                said.append("x");
                continue;
            }
            if (plot.kind >= 0) grow(plot);
            int age = plot.kind >= 0 ? minutes(plot) : 0;
            out.writeByte(plot.kind >= 0 ? plot.kind : -2);
            out.writeShort(age);
            out.writeByte(plot.kind >= 0 ? plot.health : 100);
            out.writeByte(plot.stolen);
            out.writeBoolean(true);
            out.writeBoolean(plot.kind >= 0 && plot.worms);
            out.writeBoolean(plot.kind >= 0 && plot.grass);
            said.append(plot.kind).append(plot.kind >= 0 ? "/" + stage(plot) + "/" + age / 5 + "/" + plot.health + "/"
                    + plot.stolen + plot.worms + plot.grass : "").append(";");
        }
        return said.toString();
    }

    /** Reports the farm each player in the farm shows, when it has changed (every 5 farm minutes at most). */
    private void report() {
        while (true) {
            try {
                Thread.sleep(Math.max(20, Math.min(500, msPerMinute / 2)));
                synchronized (this) {
                    for (Map.Entry<Session, Integer> e : shown.entrySet()) {
                        Session s = e.getKey();
                        if (s.service != SERVICE || s.account == null) continue;
                        Out out = new Out(61);
                        String said = writeFarm(out, e.getValue());
                        if (!said.equals(told.get(s))) {
                            told.put(s, said);
                            s.send(out);
                        }
                    }
                }
            } catch (InterruptedException | IOException e) {
                return;
            }
        }
    }

    private static void writeCounts(Out out, Map<Integer, Integer> counts) throws IOException {
        out.writeByte(counts.size());
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            out.writeByte(e.getKey());
            out.writeShort(e.getValue());
        }
    }

    /** Kind k's eight frames of 16 x 24: four growing stages, ripe, picked, withered, and the icon. */
    private static byte[] sheet(int k) throws IOException {
        BufferedImage image = new BufferedImage(128, 24, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color fruit = new Color(COLORS[k]), leaf = new Color(0x2E7D32), dry = new Color(0x8D6E3C);
        for (int f = 0; f < 8; f++) {
            Graphics2D c = (Graphics2D) g.create(f * 16, 0, 16, 24);
            if (f == 7) {
                c.setColor(fruit);
                c.fillOval(2, 8, 12, 13);
                c.setColor(leaf);
                c.fillRect(7, 4, 2, 5);
                c.fillOval(8, 3, 6, 4);
            } else {
                c.setColor(new Color(0x5D3A1A));
                c.fillOval(2, 19, 12, 5);
                int height = f == 6 ? 12 : f >= 4 ? 18 : 4 + f * 4;
                c.setStroke(new BasicStroke(2));
                c.setColor(f == 6 ? dry : leaf);
                c.drawLine(8, 21, 8, 21 - height);
                for (int l = 0; l <= Math.min(f, 3) && f != 6; l++) {
                    int y = 21 - height * (l + 1) / 5;
                    c.fillOval(l % 2 == 0 ? 2 : 9, y - 3, 6, 4);
                }
                if (f == 6) {
                    c.drawLine(8, 12, 3, 15);
                    c.drawLine(8, 14, 13, 18);
                }
                if (f == 3) {
                    c.setColor(Color.WHITE);
                    c.fillOval(6, 21 - height - 3, 5, 5);
                }
                if (f == 4) {
                    c.setColor(fruit);
                    c.fillOval(1, 6, 6, 6);
                    c.fillOval(9, 9, 6, 6);
                    c.fillOval(4, 13, 6, 6);
                }
            }
            c.dispose();
        }
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}

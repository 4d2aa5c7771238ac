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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The stand-in's avatar data: a small catalogue of its own (avatar parts, food, map items and
 * where they stand on the park's maps), the PNG sheets the parts are cut from (plain coloured
 * shapes drawn at start-up, one colour per part), and character creation.
 *
 * Packets (C = from the client, S = to it; s short, b byte, i int, z boolean; the layouts of
 * src/main/java/unnamed/AvatarRequests.java, read by GamePacketHandler):
 * - C -11 []: S -11 [b n, n x s sheetId, i slotVersion, i partVersion, i itemListVersion,
 *   i mapItemVersion, i mapTypeVersion]. A sheet id is that sheet's version.
 * - C -12 [s n]: S -12 [s n, s length, length x b PNG] (sheet n).
 * - C -13 []: S -13 [s n, n x (s frameId, s sheet, i x, i y, b width, b height)] sprite slots.
 * - C -14 []: S -14 [s n, n x (s id, utf name, i price, b type, b category, b gender, b level,
 *   s flags, 15 x (s slot, b dx, b dy))] avatar parts, part i having id i. type: 10 trousers,
 *   20 shirt, 30 face, 40 eyes, 50 hair, 60 gift; category: 1 clothes shop, 2 salon, 3 gifts;
 *   gender 0 both, 1 Nam, 2 Nữ. The 15 entries are the animation frames (Avatar): the slot
 *   drawn (-1 none) and its offset from the feet.
 * - C -15 []: S -15 [s n, n x (s id, utf name, utf description, i price, b category, s slot)]
 *   food and drinks (category 1 food, 2 drinks).
 * - C -16 []: S -16 [s n, n x (s id, utf name, utf title, s slot, s 0, b dx, b dy, i 0,
 *   b shop or category, b m, m x (b column, b row))] map item types: sprite, offset from the tile,
 *   the shop whose door it is (0 none, 1 clothes, 2 gifts, 3 beauty salon: the tile row below it,
 *   see Shop) or, for a stall (an item with a title), the category of the food it sells (-15),
 *   tiles blocked.
 * - C -3 []: S -3 [s n, n x (s mapId, s mapItemId, b tileX, b tileY, b layer)] the items on the
 *   maps 8 (bus stop park), 9 (square with the game doors), 10 and 11 (park areas).
 * - C -35 [b gender, b n, n x s partId]: the new character. It is taken when the account has
 *   none yet, the gender is 1 or 2, and the parts are free ones of that gender (or of both),
 *   one each of trousers, shirt, face and hair and at most one pair of eyes: the account keeps
 *   gender and parts, and S -35 [z true]; otherwise S -35 [z false].
 */
public final class AvatarData implements Handler {
    static final int PANTS = 10, SHIRT = 20, FACE = 30, EYES = 40, HAIR = 50, GIFT = 60;
    /** The sheets: one per body slot, then the gift and food icons, then the map items. */
    public static final int SHEETS = 7, ICONS = 5, MAP = 6;

    /** Each sheet's version, sent in -11: changing one makes clients fetch that sheet again. */
    public final short[] sheetIds = new short[SHEETS];
    public int slotVersion = 2, partVersion = 2, itemListVersion = 1, mapItemVersion = 2, mapTypeVersion = 2;

    private final StandInServer server;
    private final byte[][] sheets = new byte[SHEETS][];
    /** Sprite slots: sheet, x, y, width, height. */
    private final List<int[]> slots = new ArrayList<>();
    private final List<Part> parts = new ArrayList<>();
    private final List<Food> foods = new ArrayList<>();
    private final List<MapItem> mapItems = new ArrayList<>();
    /** Placed map items: map id, map item id, tile x, tile y, layer. */
    private final List<int[]> placed = new ArrayList<>();
    private final Map<Integer, Integer> asked = new HashMap<>();

    static final class Part {
        short id;
        String name;
        int price;
        byte type, category, gender, level;
        int color, style;
        final int[] slot = new int[15], dx = new int[15], dy = new int[15];
    }

    static final class Food {
        short id;
        String name, description;
        int price;
        byte category;
        int color, style, slot;
    }

    static final class MapItem {
        short id;
        String name, title = "";
        /** A stall's list: the category of the food it sells (-15), 0 for other items. */
        byte category;
        int width, height, slot, dx, dy, shop;
        int[][] cells;
    }

    public AvatarData(StandInServer server) {
        this.server = server;
        for (int i = 0; i < SHEETS; i++) sheetIds[i] = 2;
        // Free parts for character creation: per gender at least one of each slot it offers.
        // The screens put "Quần", "áo", "mặt", "Tóc" before a part's name.
        part("jean", 0, PANTS, 1, 1, 0, 0x2F4F8F, 0);
        part("kaki", 0, PANTS, 1, 1, 0, 0xA08050, 0);
        part("váy hồng", 0, PANTS, 1, 2, 0, 0xE07AA0, 1);
        part("trắng", 0, PANTS, 1, 2, 0, 0xDADADA, 0);
        part("thun xanh", 0, SHIRT, 1, 1, 0, 0x3C9A5A, 0);
        part("sơ mi", 0, SHIRT, 1, 1, 0, 0xF0F0F0, 0);
        part("hồng", 0, SHIRT, 1, 2, 0, 0xF29AC0, 1);
        part("vàng", 0, SHIRT, 1, 2, 0, 0xF2D24C, 1);
        part("tươi", 0, FACE, 2, 0, 0, 0xF5C9A0, 0);
        part("ngăm", 0, FACE, 2, 0, 0, 0xC98F5E, 0);
        part("đen", 0, EYES, 2, 0, 0, 0x202020, 0);
        part("ngắn", 0, HAIR, 2, 1, 0, 0x3A2410, 0);
        part("dựng", 0, HAIR, 2, 1, 0, 0x7A4A20, 2);
        part("dài", 0, HAIR, 2, 2, 0, 0x5A3015, 1);
        part("buộc", 0, HAIR, 2, 2, 0, 0xC08040, 3);
        // For sale: the clothes shop, the salon and the gift shop.
        part("vest", 5000, SHIRT, 1, 1, 1, 0x1F2F5F, 0);
        part("đầm đỏ", 6000, SHIRT, 1, 2, 1, 0xD03030, 1);
        part("đùi", 3000, PANTS, 1, 0, 0, 0xF08A30, 0);
        part("vàng", 8000, HAIR, 2, 0, 2, 0xF0C020, 0);
        part("xanh", 4000, EYES, 2, 0, 1, 0x2060E0, 0);
        part("hồng hào", 4000, FACE, 2, 0, 1, 0xF8B0A0, 0);
        part("Hoa hồng", 1000, GIFT, 3, 0, 0, 0xE02040, 0);
        part("Gấu bông", 3000, GIFT, 3, 0, 0, 0xA0703C, 1);
        part("lông thú", 90000, SHIRT, 1, 0, 0, 0xC8B89A, 0);
        part("nâu", 5000, HAIR, 2, 0, 1, 0x8B5A2B, 2);
        food("Bánh mì", "Ăn cho no bụng.", 500, 1, 0xD8A860, 0);
        food("Cơm gà", "Một đĩa cơm gà nóng.", 1500, 1, 0xF8F0E0, 1);
        food("Kem", "Kem mát lạnh.", 800, 2, 0xF8D0E0, 2);
        food("Nước cam", "Nước cam tươi.", 600, 2, 0xF8A020, 3);
        mapItem("Cây", 32, 48, -4, -24, new int[][] {{0, 0}});
        mapItem("Ghế đá", 32, 14, -4, 10, new int[0][]);
        mapItem("Đèn", 8, 44, 8, -20, new int[][] {{0, 0}});
        mapItem("Đài phun nước", 48, 32, 0, -8, new int[][] {{0, 0}, {1, 0}});
        mapItem("Quầy ăn", 40, 36, 4, -12, new int[][] {{0, 0}, {1, 0}});
        mapItems.get(4).title = "Quầy ăn";
        mapItems.get(4).category = 1;
        mapItem("Bồn hoa", 24, 10, 0, 14, new int[0][]);
        mapItem("Thời trang", 48, 48, 0, -24, new int[][] {{0, 0}, {1, 0}}).shop = 1;
        mapItem("Quà tặng", 48, 48, 0, -24, new int[][] {{0, 0}, {1, 0}}).shop = 2;
        mapItem("Thẩm mỹ viện", 48, 48, 0, -24, new int[][] {{0, 0}, {1, 0}}).shop = 3;
        // map 8: the park with the bus stop (40 tiles wide); 9: the square (20); 10 and 11: park areas
        int[][] trees = {{3, 4}, {11, 4}, {19, 4}, {27, 4}, {35, 4}};
        for (int[] t : trees) place(8, 1, t[0], t[1], 1);
        place(8, 2, 7, 6, 1);
        place(8, 2, 23, 6, 1);
        place(8, 3, 15, 5, 1);
        place(8, 3, 31, 5, 1);
        place(8, 6, 5, 7, 0);
        place(8, 7, 13, 4, 1);
        place(8, 8, 21, 4, 1);
        place(8, 9, 29, 4, 1);
        place(8, 5, 25, 6, 1);
        place(9, 4, 9, 5, 1);
        place(9, 2, 4, 7, 1);
        place(9, 2, 14, 7, 1);
        place(9, 3, 2, 4, 1);
        place(9, 3, 17, 4, 1);
        place(10, 1, 1, 4, 1);
        place(10, 1, 8, 4, 1);
        place(10, 2, 4, 6, 1);
        place(10, 6, 6, 5, 0);
        place(11, 5, 5, 4, 1);
        place(11, 1, 12, 4, 1);
        place(11, 1, 20, 4, 1);
        place(11, 2, 16, 6, 1);
        place(11, 3, 25, 5, 1);
        try {
            drawSheets();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many requests of this type have come in (for tests). */
    public synchronized int asked(int type) {
        Integer n = asked.get(type);
        return n == null ? 0 : n;
    }

    /** The price of that avatar part, -1 for none. */
    public int partPrice(int id) {
        return id >= 0 && id < parts.size() ? parts.get(id).price : -1;
    }

    /** The type of that avatar part (10 trousers ... 60 gift), -1 for none. */
    public int partType(int id) {
        return id >= 0 && id < parts.size() ? parts.get(id).type : -1;
    }

    /** The price of that food or drink, -1 for none. */
    public int foodPrice(int id) {
        for (Food f : foods) if (f.id == id) return f.price;
        return -1;
    }

    public boolean handle(Session session, byte type, DataInputStream in) throws IOException {
        switch (type) {
            case -11: case -12: case -13: case -14: case -15: case -16: case -3: case -35:
                break;
            default:
                return false;
        }
        synchronized (this) {
            asked.merge((int) type, 1, Integer::sum);
        }
        if (type != -35) StandInServer.log((session.account == null ? "?" : session.account.name) + " asks for avatar data " + type);
        Out o = new Out(type);
        switch (type) {
            case -11:
                o.writeByte(SHEETS);
                for (short id : sheetIds) o.writeShort(id);
                o.writeInt(slotVersion);
                o.writeInt(partVersion);
                o.writeInt(itemListVersion);
                o.writeInt(mapItemVersion);
                o.writeInt(mapTypeVersion);
                break;
            case -12: {
                short n = in.readShort();
                if (n < 0 || n >= SHEETS) {
                    StandInServer.log("no sheet " + n);
                    return true;
                }
                o.writeShort(n);
                o.writeShort(sheets[n].length);
                o.write(sheets[n]);
                break;
            }
            case -13:
                o.writeShort(slots.size());
                for (int i = 0; i < slots.size(); i++) {
                    int[] s = slots.get(i);
                    o.writeShort(i);
                    o.writeShort(s[0]);
                    o.writeInt(s[1]);
                    o.writeInt(s[2]);
                    o.writeByte(s[3]);
                    o.writeByte(s[4]);
                }
                break;
            case -14:
                o.writeShort(parts.size());
                for (Part p : parts) {
                    o.writeShort(p.id);
                    o.writeUTF(p.name);
                    o.writeInt(p.price);
                    o.writeByte(p.type);
                    o.writeByte(p.category);
                    o.writeByte(p.gender);
                    o.writeByte(p.level);
                    o.writeShort(0);
                    for (int f = 0; f < 15; f++) {
                        o.writeShort(p.slot[f]);
                        o.writeByte(p.dx[f]);
                        o.writeByte(p.dy[f]);
                    }
                }
                break;
            case -15:
                o.writeShort(foods.size());
                for (Food f : foods) {
                    o.writeShort(f.id);
                    o.writeUTF(f.name);
                    o.writeUTF(f.description);
                    o.writeInt(f.price);
                    o.writeByte(f.category);
                    o.writeShort(f.slot);
                }
                break;
            case -16:
                o.writeShort(mapItems.size());
                for (MapItem m : mapItems) {
                    o.writeShort(m.id);
                    o.writeUTF(m.name);
                    o.writeUTF(m.title);
                    o.writeShort(m.slot);
                    o.writeShort(0);
                    o.writeByte(m.dx);
                    o.writeByte(m.dy);
                    o.writeInt(0);
                    o.writeByte(m.shop > 0 ? m.shop : m.category);
                    o.writeByte(m.cells.length);
                    for (int[] c : m.cells) {
                        o.writeByte(c[0]);
                        o.writeByte(c[1]);
                    }
                }
                break;
            case -3:
                o.writeShort(placed.size());
                for (int[] p : placed) {
                    o.writeShort(p[0]);
                    o.writeShort(p[1]);
                    o.writeByte(p[2]);
                    o.writeByte(p[3]);
                    o.writeByte(p[4]);
                }
                break;
            case -35:
                o.writeBoolean(createCharacter(session, in));
                break;
        }
        session.send(o);
        return true;
    }

    public void left(Session session) {
    }

    private boolean createCharacter(Session session, DataInputStream in) throws IOException {
        byte gender = in.readByte();
        short[] ids = new short[in.readByte()];
        for (int i = 0; i < ids.length; i++) ids[i] = in.readShort();
        Account account = session.account;
        String refused = null;
        if (account == null) refused = "not logged in";
        else if (account.items.length > 0) refused = "has a character";
        else if (gender != 1 && gender != 2) refused = "gender " + gender;
        Map<Integer, Integer> worn = new HashMap<>();
        for (int i = 0; refused == null && i < ids.length; i++) {
            if (ids[i] < 0 || ids[i] >= parts.size()) {
                refused = "no part " + ids[i];
                break;
            }
            Part p = parts.get(ids[i]);
            if (p.price != 0 || (p.gender != 0 && p.gender != gender) || p.type == GIFT) refused = "part " + p.id + " not free for this gender";
            worn.merge((int) p.type, 1, Integer::sum);
        }
        for (int t : new int[] {PANTS, SHIRT, FACE, HAIR}) {
            if (refused == null && !Integer.valueOf(1).equals(worn.get(t))) refused = "needs one part of type " + t;
        }
        if (refused == null && worn.containsKey(EYES) && worn.get(EYES) > 1) refused = "two pairs of eyes";
        if (refused != null) {
            StandInServer.log("character refused: " + refused);
            return false;
        }
        synchronized (account) {
            account.gender = gender;
            account.items = ids;
        }
        StandInServer.log(account.name + " created a character (gender " + gender + ")");
        return true;
    }

    private void part(String name, int price, int type, int category, int gender, int level, int color, int style) {
        Part p = new Part();
        p.id = (short) parts.size();
        p.name = name;
        p.price = price;
        p.type = (byte) type;
        p.category = (byte) category;
        p.gender = (byte) gender;
        p.level = (byte) level;
        p.color = color;
        p.style = style;
        parts.add(p);
    }

    private void food(String name, String description, int price, int category, int color, int style) {
        Food f = new Food();
        f.id = (short) (foods.size() + 1);
        f.name = name;
        f.description = description;
        f.price = price;
        f.category = (byte) category;
        f.color = color;
        f.style = style;
        foods.add(f);
    }

    /** The part of that id, or null. */
    Part part(int id) {
        return id >= 0 && id < parts.size() ? parts.get(id) : null;
    }

    private MapItem mapItem(String name, int width, int height, int dx, int dy, int[][] cells) {
        MapItem m = new MapItem();
        m.id = (short) (mapItems.size() + 1);
        m.name = name;
        m.width = width;
        m.height = height;
        m.dx = dx;
        m.dy = dy;
        m.cells = cells;
        mapItems.add(m);
        return m;
    }

    private void place(int map, int item, int x, int y, int layer) {
        placed.add(new int[] {map, item, x, y, layer});
    }

    private int slot(int sheet, int x, int y, int w, int h) {
        slots.add(new int[] {sheet, x, y, w, h});
        return slots.size() - 1;
    }

    // Cell size, cells per part and the offset of the cell from the feet, per body slot.
    private static int[] layout(int type) {
        switch (type) {
            case PANTS: return new int[] {14, 12, 4, -7, -12};
            case SHIRT: return new int[] {18, 13, 1, -9, -24};
            case FACE: return new int[] {14, 14, 1, -7, -37};
            case EYES: return new int[] {7, 2, 1, -2, -32};
            case HAIR: return new int[] {18, 20, 1, -9, -40};
            default: return new int[] {12, 12, 1, -6, -12};
        }
    }

    /**
     * Draws the sheets and cuts the slots. Frames (Avatar): 0 stand, 1 and 2 walk, 3 sit, 4 sit
     * on the ground, 5 lie (no image: the standing one is drawn), 6 kneel, 7 and 8 dance, 9 to 12
     * give, hit, kiss, cheer. Trousers have a cell of their own for walking and sitting; the
     * other parts are lowered when sitting and raised in the second dance frame.
     */
    private void drawSheets() throws IOException {
        int[] types = {PANTS, SHIRT, FACE, EYES, HAIR};
        for (int sheet = 0; sheet < types.length; sheet++) {
            int type = types[sheet];
            int[] l = layout(type);
            List<Part> ofType = new ArrayList<>();
            for (Part p : parts) if (p.type == type) ofType.add(p);
            BufferedImage image = new BufferedImage(l[0] * l[2], l[1] * ofType.size(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            for (int row = 0; row < ofType.size(); row++) {
                Part p = ofType.get(row);
                int[] cells = new int[l[2]];
                for (int c = 0; c < l[2]; c++) {
                    Graphics2D cg = (Graphics2D) g.create(c * l[0], row * l[1], l[0], l[1]);
                    paintPart(cg, p, c);
                    cg.dispose();
                    cells[c] = slot(sheet, c * l[0], row * l[1], l[0], l[1]);
                }
                for (int f = 0; f < 15; f++) {
                    boolean sitting = f == 3 || f == 4 || f == 6;
                    int cell = type != PANTS ? 0 : f == 1 || f == 2 ? f : sitting ? 3 : 0;
                    p.slot[f] = f == 5 ? -1 : cells[cell];
                    p.dx[f] = l[3];
                    p.dy[f] = l[4] + (type != PANTS && sitting ? 5 : 0) + (f == 8 ? -2 : 0);
                }
            }
            g.dispose();
            sheets[sheet] = png(image);
        }
        // Icons of the gifts and the food, 12 x 12 each in one row.
        List<Object> icons = new ArrayList<>();
        for (Part p : parts) if (p.type == GIFT) icons.add(p);
        icons.addAll(foods);
        BufferedImage image = new BufferedImage(12 * icons.size(), 12, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        for (int i = 0; i < icons.size(); i++) {
            Graphics2D cg = (Graphics2D) g.create(12 * i, 0, 12, 12);
            int slot = slot(ICONS, 12 * i, 0, 12, 12);
            if (icons.get(i) instanceof Part) {
                Part p = (Part) icons.get(i);
                paintGift(cg, p.color, p.style);
                for (int f = 0; f < 15; f++) {
                    p.slot[f] = f == 0 ? slot : -1;
                    p.dx[f] = -6;
                    p.dy[f] = -12;
                }
            } else {
                Food f = (Food) icons.get(i);
                paintFood(cg, f.color, f.style);
                f.slot = slot;
            }
            cg.dispose();
        }
        g.dispose();
        sheets[ICONS] = png(image);
        // The map items side by side, each as large as it says.
        int width = 0, height = 0;
        for (MapItem m : mapItems) {
            width += m.width;
            height = Math.max(height, m.height);
        }
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        int x = 0;
        for (MapItem m : mapItems) {
            Graphics2D cg = (Graphics2D) g.create(x, 0, m.width, m.height);
            paintMapItem(cg, m.id, m.width, m.height);
            cg.dispose();
            m.slot = slot(MAP, x, 0, m.width, m.height);
            x += m.width;
        }
        g.dispose();
        sheets[MAP] = png(image);
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    private static Color shade(int color, double f) {
        Color c = new Color(color);
        return new Color((int) Math.min(255, c.getRed() * f), (int) Math.min(255, c.getGreen() * f), (int) Math.min(255, c.getBlue() * f));
    }

    /** One cell of a part, facing right. */
    private static void paintPart(Graphics2D g, Part p, int cell) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        Color main = new Color(p.color), dark = shade(p.color, 0.7);
        switch (p.type) {
            case PANTS: {
                Color skin = new Color(0xF5C9A0);
                if (cell == 3) {
                    // sitting: the thighs forward, the shins down at the front
                    g.setColor(p.style == 1 ? skin : main);
                    g.fillRect(9, 8, 4, 4);
                    g.setColor(main);
                    g.fillRect(p.style == 1 ? 0 : 1, 5, p.style == 1 ? 14 : 12, 4);
                    return;
                }
                int left = cell == 1 ? -1 : cell == 2 ? 1 : 0;
                int right = -left;
                if (p.style == 1) {
                    // a skirt and bare legs
                    g.setColor(skin);
                    g.fillRect(3 + left, 8, 3, 4);
                    g.fillRect(8 + right, 8, 3, 4);
                    g.setColor(main);
                    g.fillPolygon(new int[] {3, 11, 14, 0}, new int[] {0, 0, 9, 9}, 4);
                    g.setColor(dark);
                    g.drawLine(1, 8, 12, 8);
                } else {
                    g.setColor(main);
                    g.fillRect(1, 0, 12, 4);
                    g.fillRect(1 + left, 3, 5, 9);
                    g.fillRect(8 + right, 3, 5, 9);
                    g.setColor(dark);
                    g.fillRect(1, 0, 12, 1);
                }
                return;
            }
            case SHIRT:
                g.setColor(main);
                g.fillRect(2, 0, 14, 13);
                g.setColor(dark);
                g.fillRect(0, 1, 3, 8);
                g.fillRect(15, 1, 3, 8);
                g.drawRect(2, 0, 13, 12);
                if (p.style == 1) {
                    g.setColor(Color.WHITE);
                    g.fillPolygon(new int[] {6, 12, 9}, new int[] {0, 0, 4}, 3);
                }
                return;
            case FACE:
                g.setColor(main);
                g.fillOval(0, 0, 14, 14);
                g.setColor(dark);
                g.drawOval(0, 0, 13, 13);
                g.setColor(new Color(0xB04040));
                g.fillRect(8, 10, 3, 1);
                return;
            case EYES:
                g.setColor(main);
                g.fillRect(0, 0, 2, 2);
                g.fillRect(5, 0, 2, 2);
                return;
            case HAIR:
                g.setColor(main);
                // the head sits at (2, 3, 14, 14) in this cell
                switch (p.style) {
                    case 1: // long
                        g.fillArc(1, 1, 16, 14, 0, 180);
                        g.fillRect(1, 7, 4, 13);
                        g.fillRect(13, 7, 4, 7);
                        break;
                    case 2: // spiky
                        g.fillArc(1, 2, 16, 12, 0, 180);
                        g.fillPolygon(new int[] {2, 5, 8, 11, 14, 16, 17, 1}, new int[] {3, 0, 3, 0, 3, 0, 8, 8}, 8);
                        break;
                    case 3: // tied at the back
                        g.fillArc(1, 1, 16, 12, 0, 180);
                        g.fillOval(0, 6, 5, 8);
                        break;
                    default:
                        g.fillArc(1, 1, 16, 12, 0, 180);
                        g.fillRect(10, 6, 6, 2);
                }
                g.setColor(dark);
                g.setStroke(new BasicStroke(1));
                g.drawArc(1, 1, 15, 12, 0, 180);
                return;
        }
    }

    private static void paintGift(Graphics2D g, int color, int style) {
        if (style == 1) {
            // a bear
            g.setColor(new Color(color));
            g.fillOval(2, 5, 8, 7);
            g.fillOval(3, 0, 6, 6);
            g.fillOval(2, 0, 3, 3);
            g.fillOval(7, 0, 3, 3);
            return;
        }
        g.setColor(new Color(0x2E8B3A));
        g.fillRect(5, 5, 2, 7);
        g.setColor(new Color(color));
        g.fillOval(2, 0, 8, 7);
    }

    private static void paintFood(Graphics2D g, int color, int style) {
        Color main = new Color(color);
        switch (style) {
            case 0: // bread
                g.setColor(main);
                g.fillRoundRect(0, 3, 12, 7, 6, 6);
                break;
            case 1: // rice on a plate
                g.setColor(new Color(0x9090A0));
                g.fillOval(0, 7, 12, 5);
                g.setColor(main);
                g.fillOval(2, 3, 8, 6);
                break;
            case 2: // ice cream
                g.setColor(new Color(0xC89048));
                g.fillPolygon(new int[] {3, 9, 6}, new int[] {6, 6, 12}, 3);
                g.setColor(main);
                g.fillOval(2, 0, 8, 7);
                break;
            default: // a glass
                g.setColor(new Color(0xE0E0F0));
                g.fillRect(3, 1, 6, 11);
                g.setColor(main);
                g.fillRect(4, 4, 4, 7);
        }
    }

    private static void paintMapItem(Graphics2D g, int id, int w, int h) {
        switch (id) {
            case 1: // tree
                g.setColor(new Color(0x7A4E2A));
                g.fillRect(w / 2 - 3, h - 20, 6, 20);
                g.setColor(new Color(0x2F7F35));
                g.fillOval(0, 0, w, h - 14);
                break;
            case 2: // bench
                g.setColor(new Color(0x8C8C8C));
                g.fillRect(0, 2, w, 5);
                g.fillRect(3, 7, 4, 7);
                g.fillRect(w - 7, 7, 4, 7);
                break;
            case 3: // lamp
                g.setColor(new Color(0x404040));
                g.fillRect(3, 6, 2, h - 6);
                g.fillRect(1, h - 3, 6, 3);
                g.setColor(new Color(0xFFE070));
                g.fillOval(0, 0, 8, 8);
                break;
            case 4: // fountain
                g.setColor(new Color(0xA0A0A8));
                g.fillOval(0, h - 18, w, 18);
                g.setColor(new Color(0x60B0F0));
                g.fillOval(4, h - 15, w - 8, 11);
                g.fillRect(w / 2 - 2, 2, 4, h - 12);
                g.fillOval(w / 2 - 6, 0, 12, 6);
                break;
            case 5: // food stall
                g.setColor(new Color(0xB07040));
                g.fillRect(2, 14, w - 4, h - 14);
                for (int i = 0; i < w; i += 8) {
                    g.setColor((i / 8) % 2 == 0 ? new Color(0xE04040) : Color.WHITE);
                    g.fillRect(i, 0, 8, 10);
                }
                break;
            case 7: case 8: case 9: // a shop: wall, awning in its colour, windows, the door
                Color awning = new Color(id == 7 ? 0x3C7AD0 : id == 8 ? 0xE04080 : 0x9B59B6);
                g.setColor(new Color(0xF2E6C8));
                g.fillRect(0, 10, w, h - 10);
                g.setColor(awning);
                g.fillRect(0, 2, w, 10);
                g.setColor(Color.WHITE);
                for (int i = 0; i < w; i += 12) g.fillRect(i, 2, 6, 10);
                g.setColor(new Color(0x8FD0F0));
                g.fillRect(4, 20, 10, 10);
                g.fillRect(w - 14, 20, 10, 10);
                g.setColor(new Color(0x6B4226));
                g.fillRect(w / 2 - 8, h - 22, 16, 22);
                g.setColor(awning);
                g.fillOval(w / 2 - 5, 14, 10, 6);
                break;
            default: // flower bed
                g.setColor(new Color(0x6A4A2A));
                g.fillRect(0, 4, w, h - 4);
                g.setColor(new Color(0xF05080));
                for (int i = 2; i < w; i += 5) g.fillRect(i, 1, 3, 3);
        }
    }
}

/*
 * Provides whole-degree fixed-point trigonometry, where 1024 stands for 1.0, along with small
 * helpers that load images and keep single values in record stores. The static initializer fills
 * sinTable for 0 to 90 degrees. initTables must then run before cos is used, because it builds
 * cosTable and tanTable by mirroring that sine table. sin and cos fold an angle into the first
 * quadrant and choose the sign by quadrant. Each named store keeps its value in record id 1, which
 * saveRecord writes and loadRecord reads; the byte and UTF-8 string helpers are built on those
 * two.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class GameUtils {
    /**
     * Sine of 0..90 whole degrees scaled by 1024; for example, index 30 holds 512, which is half
     * of 1024. Index 0 keeps the array default of 0.
     */
    private static short[] sinTable;
    /**
     * Filled by initTables, with cosTable[i] equal to sinTable[90 - i].
     */
    private static short[] cosTable;
    /**
     * Tangent per degree scaled by 1024, holding Integer.MAX_VALUE where the cosine is zero.
     */
    private static int[] tanTable;

    /**
     * Needs sinTable to be filled already, which the static initializer or staticClinitSuperClone
     * does. cos reads cosTable, so it fails with a NullPointerException if this has not run.
     */
    public static void initTables() {
        cosTable = new short[91];
        tanTable = new int[91];

        for (int i = 0; i <= 90; i++) {
            // Cosine by complement: cosTable[0] = sinTable[90] = 1024, and cosTable[60] =
            // sinTable[30] = 512.
            cosTable[i] = sinTable[90 - i];
            // Only i = 90 reads sinTable[0], which is 0, so that one entry takes the largest int
            // instead of dividing by zero.
            if (cosTable[i] == 0) {
                tanTable[i] = Integer.MAX_VALUE;
            } else {
                // Shifting left by 10 keeps the quotient on the same 1024 scale: at 45 degrees,
                // (724 << 10) / 724 = 1024, that is, tan 45 = 1.0.
                tanTable[i] = (sinTable[i] << 10) / cosTable[i];
            }
        }
    }

    /**
     * Returns null instead of throwing when the image can't be created. Any exception from the
     * load is swallowed and an error line is printed.
     */
    public static final Image loadImage(String fileName) {
        Image image = null;

        try {
            image = CalraRel.createImage(fileName, "ud");
        } catch (Exception ex) {
        }

        if (image == null) {
            CalraRel.out.println("Load image '" + fileName + "': ERROR!!!");
        }

        return image;
    }

    /**
     * Returns the sine times 1024 by quadrant. Angles 0..89 read the table directly, 90..179 use
     * sin(180 - a), 180..269 negate sin(a - 180), and 270..359 negate sin(360 - a). For example,
     * sin(210) = -sinTable[30] = -512.
     */
    public static final int sin(int angle) {
        angle = normalizeAngle(angle);
        if (angle >= 0 && angle < 90) {
            return sinTable[angle];
        } else if (angle >= 90 && angle < 180) {
            return sinTable[180 - angle];
        } else {
            return angle >= 180 && angle < 270 ? -sinTable[angle - 180] : -sinTable[360 - angle];
        }
    }

    /**
     * Folds angles the same way as sin, but with cosine's signs: positive in the first and fourth
     * quadrants, negative in the second and third. For example, cos(120) = -cosTable[60] = -512
     * and cos(300) = cosTable[60] = 512.
     */
    public static final int cos(int angle) {
        angle = normalizeAngle(angle);
        if (angle >= 0 && angle < 90) {
            return cosTable[angle];
        } else if (angle >= 90 && angle < 180) {
            return -cosTable[180 - angle];
        } else {
            return angle >= 180 && angle < 270 ? -cosTable[angle - 180] : cosTable[360 - angle];
        }
    }

    /**
     * Adds or removes 360 at most once, so the result lands in 0..359 only for inputs from -360 to
     * 719. For example, 400 gives 40 and -30 gives 330, but 800 gives 440, which sin and cos would
     * use as a table index beyond 90.
     */
    public static final int normalizeAngle(int angle) {
        if (angle >= 360) {
            angle -= 360;
        }

        if (angle < 0) {
            angle += 360;
        }

        return angle;
    }

    /**
     * Stores only the low 8 bits of value and ignores any failure. loadByte returns the byte
     * signed, so saving 200 reads back as -56.
     */
    public static void saveByte(String recordName, int value) {
        try {
            saveRecord(recordName, new byte[] {(byte) value});
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the named store, creating it if absent. Record 1 is overwritten when the store already
     * has records; otherwise data is added as its first record. Exceptions reach the caller, and
     * the store is closed only on success.
     */
    public static void saveRecord(String recordName, byte[] data) throws Exception {
        RecordStore store = CalraRel.openRecordStore(recordName, true, "ud");
        if (store.getNumRecords() > 0) {
            store.setRecord(1, data, 0, data.length);
        } else {
            store.addRecord(data, 0, data.length);
        }

        store.closeRecordStore();
    }

    /**
     * Opens without creating, so a missing store or any read error gives null rather than an
     * exception.
     */
    public static byte[] loadRecord(String recordName) {
        try {
            RecordStore store = CalraRel.openRecordStore(recordName, false, "ud");
            byte[] data = store.getRecord(1);
            store.closeRecordStore();
            return data;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Encodes as UTF-8 so that non-ASCII text round-trips through loadString. Failures are
     * printed, not thrown.
     */
    public static void saveString(String recordName, String value) {
        try {
            saveRecord(recordName, value.getBytes("UTF-8"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gives null when no record exists. The bytes are decoded as UTF-8, falling back to the
     * platform default charset if UTF-8 is unsupported.
     */
    public static String loadString(String recordName) {
        byte[] data = loadRecord(recordName);
        if (data == null) {
            return null;
        } else {
            try {
                return new String(data, "UTF-8");
            } catch (Exception ignored) {
                return new String(data);
            }
        }
    }

    /**
     * Gives -1 when the record is missing; otherwise it returns the first stored byte as a signed
     * value in -128..127.
     */
    public static int loadByte(String recordName) {
        byte[] data = loadRecord(recordName);
        return data == null ? -1 : data[0];
    }

    static {
        CalraRel.classLoaded("ud");
        new Random();
        // Entries 1..90 are set below, and entry 0 stays 0 for sin 0. At this precision, 89 and 90
        // degrees both hold 1024.
        sinTable = new short[91];
        sinTable[1] = 18;
        sinTable[2] = 36;
        sinTable[3] = 54;
        sinTable[4] = 71;
        sinTable[5] = 89;
        sinTable[6] = 107;
        sinTable[7] = 125;
        sinTable[8] = 143;
        sinTable[9] = 160;
        sinTable[10] = 178;
        sinTable[11] = 195;
        sinTable[12] = 213;
        sinTable[13] = 230;
        sinTable[14] = 248;
        sinTable[15] = 265;
        sinTable[16] = 282;
        sinTable[17] = 299;
        sinTable[18] = 316;
        sinTable[19] = 333;
        sinTable[20] = 350;
        sinTable[21] = 367;
        sinTable[22] = 384;
        sinTable[23] = 400;
        sinTable[24] = 416;
        sinTable[25] = 433;
        sinTable[26] = 449;
        sinTable[27] = 465;
        sinTable[28] = 481;
        sinTable[29] = 496;
        sinTable[30] = 512;
        sinTable[31] = 527;
        sinTable[32] = 543;
        sinTable[33] = 558;
        sinTable[34] = 573;
        sinTable[35] = 587;
        sinTable[36] = 602;
        sinTable[37] = 616;
        sinTable[38] = 630;
        sinTable[39] = 644;
        sinTable[40] = 658;
        sinTable[41] = 672;
        sinTable[42] = 685;
        sinTable[43] = 698;
        sinTable[44] = 711;
        sinTable[45] = 724;
        sinTable[46] = 737;
        sinTable[47] = 749;
        sinTable[48] = 761;
        sinTable[49] = 773;
        sinTable[50] = 784;
        sinTable[51] = 796;
        sinTable[52] = 807;
        sinTable[53] = 818;
        sinTable[54] = 828;
        sinTable[55] = 839;
        sinTable[56] = 849;
        sinTable[57] = 859;
        sinTable[58] = 868;
        sinTable[59] = 878;
        sinTable[60] = 887;
        sinTable[61] = 896;
        sinTable[62] = 904;
        sinTable[63] = 912;
        sinTable[64] = 920;
        sinTable[65] = 928;
        sinTable[66] = 935;
        sinTable[67] = 943;
        sinTable[68] = 949;
        sinTable[69] = 956;
        sinTable[70] = 962;
        sinTable[71] = 968;
        sinTable[72] = 974;
        sinTable[73] = 979;
        sinTable[74] = 984;
        sinTable[75] = 989;
        sinTable[76] = 994;
        sinTable[77] = 998;
        sinTable[78] = 1002;
        sinTable[79] = 1005;
        sinTable[80] = 1008;
        sinTable[81] = 1011;
        sinTable[82] = 1014;
        sinTable[83] = 1016;
        sinTable[84] = 1018;
        sinTable[85] = 1020;
        sinTable[86] = 1022;
        sinTable[87] = 1023;
        sinTable[88] = 1023;
        sinTable[89] = 1024;
        sinTable[90] = 1024;
    }

    /**
     * Repeats the static initializer, so the sine table can be rebuilt after
     * staticSuperCleaningRoutine. cosTable and tanTable stay null until initTables runs again.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ud");
        new Random();
        sinTable = new short[91];
        sinTable[1] = 18;
        sinTable[2] = 36;
        sinTable[3] = 54;
        sinTable[4] = 71;
        sinTable[5] = 89;
        sinTable[6] = 107;
        sinTable[7] = 125;
        sinTable[8] = 143;
        sinTable[9] = 160;
        sinTable[10] = 178;
        sinTable[11] = 195;
        sinTable[12] = 213;
        sinTable[13] = 230;
        sinTable[14] = 248;
        sinTable[15] = 265;
        sinTable[16] = 282;
        sinTable[17] = 299;
        sinTable[18] = 316;
        sinTable[19] = 333;
        sinTable[20] = 350;
        sinTable[21] = 367;
        sinTable[22] = 384;
        sinTable[23] = 400;
        sinTable[24] = 416;
        sinTable[25] = 433;
        sinTable[26] = 449;
        sinTable[27] = 465;
        sinTable[28] = 481;
        sinTable[29] = 496;
        sinTable[30] = 512;
        sinTable[31] = 527;
        sinTable[32] = 543;
        sinTable[33] = 558;
        sinTable[34] = 573;
        sinTable[35] = 587;
        sinTable[36] = 602;
        sinTable[37] = 616;
        sinTable[38] = 630;
        sinTable[39] = 644;
        sinTable[40] = 658;
        sinTable[41] = 672;
        sinTable[42] = 685;
        sinTable[43] = 698;
        sinTable[44] = 711;
        sinTable[45] = 724;
        sinTable[46] = 737;
        sinTable[47] = 749;
        sinTable[48] = 761;
        sinTable[49] = 773;
        sinTable[50] = 784;
        sinTable[51] = 796;
        sinTable[52] = 807;
        sinTable[53] = 818;
        sinTable[54] = 828;
        sinTable[55] = 839;
        sinTable[56] = 849;
        sinTable[57] = 859;
        sinTable[58] = 868;
        sinTable[59] = 878;
        sinTable[60] = 887;
        sinTable[61] = 896;
        sinTable[62] = 904;
        sinTable[63] = 912;
        sinTable[64] = 920;
        sinTable[65] = 928;
        sinTable[66] = 935;
        sinTable[67] = 943;
        sinTable[68] = 949;
        sinTable[69] = 956;
        sinTable[70] = 962;
        sinTable[71] = 968;
        sinTable[72] = 974;
        sinTable[73] = 979;
        sinTable[74] = 984;
        sinTable[75] = 989;
        sinTable[76] = 994;
        sinTable[77] = 998;
        sinTable[78] = 1002;
        sinTable[79] = 1005;
        sinTable[80] = 1008;
        sinTable[81] = 1011;
        sinTable[82] = 1014;
        sinTable[83] = 1016;
        sinTable[84] = 1018;
        sinTable[85] = 1020;
        sinTable[86] = 1022;
        sinTable[87] = 1023;
        sinTable[88] = 1023;
        sinTable[89] = 1024;
        sinTable[90] = 1024;
    }

    /**
     * Drops all three tables, so sin and cos fail until staticClinitSuperClone and then initTables
     * run again.
     */
    public static void staticSuperCleaningRoutine() {
        sinTable = null;
        cosTable = null;
        tanTable = null;
    }
}

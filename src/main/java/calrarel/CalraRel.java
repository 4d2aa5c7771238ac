package calrarel;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Runtime helper: the console, resource and record store calls, and the record of loaded classes
 * by their ClassManager key.
 */
public final class CalraRel {
    public static PrintStream out = System.out;

    /** Keys of the classes loaded so far, in load order. */
    public static final Vector loaded = new Vector();

    /** A MIDlet has run in this VM; whether its classes were cleaned since. */
    private static boolean started, cleaned;

    public static void classLoaded(String key) {
        if (!loaded.contains(key)) loaded.addElement(key);
    }

    /** Runs ClassManager.cleanClass for every recorded key, in load order, once per run. */
    public static void cleanAll() {
        if (cleaned) return;
        cleaned = true;
        for (int i = 0; i < loaded.size(); i++) ClassManager.cleanClass((String) loaded.elementAt(i));
    }

    /** Called as a MIDlet starts: after an earlier run in this VM, cleans what it left and reinitialises every recorded class. */
    public static void starting() {
        if (started) {
            cleanAll();
            String[] keys = new String[loaded.size()];
            loaded.copyInto(keys);
            for (int i = 0; i < keys.length; i++) ClassManager.reinitClass(keys[i]);
        }
        started = true;
        cleaned = false;
    }

    public static Image createImage(String path, String caller) throws IOException {
        return Image.createImage(path);
    }

    public static InputStream getResourceAsStream(Class c, String path, String caller) {
        return c.getResourceAsStream(path);
    }

    public static RecordStore openRecordStore(String name, boolean create, String caller) throws RecordStoreException {
        return RecordStore.openRecordStore(name, create);
    }
}

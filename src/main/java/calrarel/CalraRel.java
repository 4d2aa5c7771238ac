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

    public static void classLoaded(String key) {
        if (!loaded.contains(key)) loaded.addElement(key);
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

package welletro;

import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts ParachuteCrash once per test JVM in MicroEmulator's Headless, as the README's start
 * command does in a window, and hands the tests the phone's display.
 */
class HeadlessPhone {

    static final Vector messages = new Vector();

    static synchronized ParachuteCrash start() {
        if (ParachuteCrash.Jigsaw == null) {
            // Headless answers a platformRequest with a message naming the URL.
            Message.addListener((level, title, text, throwable) -> messages.addElement(text));
            Headless.main(new String[]{"--resizableDevice", "240", "320", "--appclassloader", "system", "welletro.ParachuteCrash"});
            waitUntil(() -> current() != null);
        }
        return ParachuteCrash.Jigsaw;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(ParachuteCrash.Jigsaw).getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            pause(20);
        }
    }

    static void pause(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Waits until the phone was asked to open url. MicroEmulator reports other things through
     * the same messages, so the others are passed over.
     */
    static void waitUntilOpened(String url) {
        waitUntil(() -> messages.toString().contains(url));
        messages.removeAllElements();
    }

    /**
     * Paints the current screen on an image the size of the display and returns the colour of the
     * pixel at x, y.
     */
    static int pixel(int x, int y) {
        Image screen = Image.createImage(240, 320);
        display().paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}

package welletro;

import static welletro.HeadlessPhone.current;
import static welletro.HeadlessPhone.display;
import static welletro.HeadlessPhone.start;
import static welletro.HeadlessPhone.waitUntil;

import Hello.MenuCanvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit ends the MIDlet, so this runs alone in its own test JVM.
 */
public class MenuExitTest {

    @Test
    public void exitEndsTheMidlet() {
        ParachuteCrash midlet = start();
        midlet.StartMenuScreen();
        waitUntil(() -> current() instanceof MenuCanvas);
        display().keyPressed(-2);
        display().keyPressed(-5);
        waitUntil(() -> MIDletBridge.getMIDletContext(midlet) == null);
    }
}

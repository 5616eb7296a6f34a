/*
 * Checks the MIDlet's screen flow in the headless phone: first start through the wrapper ad and
 * loading screen to the menu, the menu's Play item and ad strips, and what startApp does after a
 * pause. The tests share one running MIDlet, so each first moves to a known screen with
 * StartMenuScreen or by setting ScreenNo.
 */
package welletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static welletro.HeadlessPhone.current;
import static welletro.HeadlessPhone.display;
import static welletro.HeadlessPhone.start;
import static welletro.HeadlessPhone.waitUntil;
import static welletro.HeadlessPhone.waitUntilOpened;

import Hello.LoadingCanvas;
import Hello.MenuCanvas;
import Hello.WrapperAd;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class ParachuteCrashTest {

    @Test
    public void firstStartShowsWrapperAdThenLoadingScreenThenMenu() throws Exception {
        ParachuteCrash midlet = start();
        // With ScreenNo at 0, startApp is expected to show the wrapper ad holding its one house-ad
        // item.
        ParachuteCrash.ScreenNo = 0;
        MIDletBridge.getMIDletAccess(midlet).startApp();
        waitUntil(() -> current() instanceof WrapperAd);
        WrapperAd wrapper = (WrapperAd) current();
        assertEquals(1, wrapper.size());
        display().commandAction(wrapper.nextCommand, wrapper);
        waitUntil(() -> current() instanceof LoadingCanvas);
        waitUntil(() -> current() instanceof MenuCanvas);
    }

    @Test
    public void menuPlayStartsNewGameAndAdStripsOpenTheirLinks() {
        ParachuteCrash midlet = start();
        midlet.StartMenuScreen();
        waitUntil(() -> current() instanceof MenuCanvas);
        // Play must start over whatever score is left: score 1, 7 lives and the ready state.
        MyGameCanvas.score = 5;
        display().keyPressed(-5);
        waitUntil(() -> current() == midlet.gameCanvas);
        assertEquals(1, MyGameCanvas.score);
        assertEquals(7, midlet.gameCanvas.life);
        assertTrue(midlet.gameCanvas.boolready);

        midlet.StartMenuScreen();
        waitUntil(() -> current() instanceof MenuCanvas);
        MenuCanvas.addURL = "http://top.example/";
        MenuCanvas.addURL1 = "http://bottom.example/";
        try {
            // -1 moves from Play up to the top strip and FIRE opens its URL; y 300 is in the
            // bottom strip, below y 285.
            display().keyPressed(-1);
            display().keyPressed(-5);
            waitUntilOpened("http://top.example/");
            display().pointerPressed(120, 300);
            waitUntilOpened("http://bottom.example/");
        } finally {
            MenuCanvas.addURL = MenuCanvas.addURL1 = "http://www.gamestudio.example/";
        }
    }

    @Test
    public void resumeReturnsToMenuOrRestartsGame() throws Exception {
        ParachuteCrash midlet = start();
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        midlet.StartMenuScreen();
        waitUntil(() -> current() instanceof MenuCanvas);
        access.pauseApp();
        // Another screen shown while paused must not keep startApp from bringing back the menu.
        Display.getDisplay(midlet).setCurrent(new Form("call"));
        waitUntil(() -> current() instanceof Form);
        access.startApp();
        waitUntil(() -> current() instanceof MenuCanvas);

        midlet.StartGameScreen();
        waitUntil(() -> current() == midlet.gameCanvas);
        // Paused and resumed mid-game, the game starts over at score 1 with ScreenNo 2.
        MyGameCanvas.score = 5;
        access.pauseApp();
        access.startApp();
        assertEquals(1, MyGameCanvas.score);
        assertEquals(2, ParachuteCrash.ScreenNo);
    }
}

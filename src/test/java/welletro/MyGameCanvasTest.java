/*
 * Drives the game canvas of one running ParachuteCrash through the headless MicroEmulator display,
 * checking ship moves, falling parachutes, catches, splashes, pausing, ad strips, the level
 * change, game over and canvas size. Each test starts a new game from the menu, then moves sprites
 * by writing their fields and waits on the canvas flags, because the game runs on its own timers.
 * Score, the ad images and URLs and the display size are statics shared by every test in the JVM,
 * so tests that change them put them back in finally blocks.
 */
package welletro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static welletro.HeadlessPhone.current;
import static welletro.HeadlessPhone.display;
import static welletro.HeadlessPhone.pause;
import static welletro.HeadlessPhone.pixel;
import static welletro.HeadlessPhone.start;
import static welletro.HeadlessPhone.waitUntil;
import static welletro.HeadlessPhone.waitUntilOpened;

import Hello.MenuCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

public class MyGameCanvasTest {

    // Colours of the placeholder images under src/main/resources/res.
    static final int PAUSE = 0x969696, GAME_OVER = 0xC81E1E, FULL_SCREEN_AD = 0x645AC8;
    static final int PLANE = 0x787882, PARACHUTE = 0xE6501E, BANNER = 0xFFC800;

    MyGameCanvas canvas;

    /**
     * A new game from the menu, with every parachute parked far above the screen.
     */
    @Before
    public void playFromMenu() {
        ParachuteCrash midlet = start();
        canvas = midlet.gameCanvas;
        midlet.StartMenuScreen();
        waitUntil(() -> current() instanceof MenuCanvas);
        midlet.StartGameScreen();
        waitUntil(() -> current() == canvas && MyGameCanvas.beginGame);
        // At 3 or 6 px a step, y -100000 keeps every parachute off screen for the whole test, so
        // no stray catch or splash changes the score or lives.
        for (int i = 0; i < canvas.MaxParachute; i++) {
            canvas.pa[i].x = -1000;
            canvas.pa[i].y = -100000;
        }
    }

    /**
     * 30 px above the ship and 20 px in from its left edge, a spot the tests expect to count as a
     * catch.
     */
    void dropOnShip(Parachute p) {
        p.y = canvas.ship_y - 30;
        p.x = canvas.ship_x + 20;
    }

    /**
     * Level with the ship but at x 10, a spot the tests expect to count as a splash in the water.
     */
    void dropInWater(Parachute p) {
        p.y = canvas.ship_y;
        p.x = 10;
    }

    /**
     * Waits for the left direction to clear, then checks the ship stays where it stopped.
     */
    int shipStoppedAt() {
        waitUntil(() -> !MyGameCanvas.boolleft);
        // Lets a step already under way when the flag cleared finish before the stopped position
        // is read.
        pause(100);
        int stopped = canvas.ship_x;
        pause(300);
        assertEquals(stopped, canvas.ship_x);
        return stopped;
    }

    @Test
    public void arrowKeysMoveShipWhileHeld() {
        int start = canvas.ship_x;
        // -3 and -4 are the left and right arrow codes of the emulated device; the ship must move
        // more than 8 px while the key is held.
        display().keyPressed(-3);
        waitUntil(() -> canvas.ship_x < start - 8);
        display().keyReleased(-3);
        int stopped = shipStoppedAt();
        display().keyPressed(-4);
        waitUntil(() -> canvas.ship_x > stopped + 8);
        display().keyReleased(-4);
    }

    @Test
    public void tapOnArrowMovesShipOnlyWhilePressed() {
        int start = canvas.ship_x;
        // On 240x320 the point 18, 268 is on the left arrow, above the bottom ad strip that starts
        // at y 285.
        display().pointerPressed(18, 268);
        waitUntil(() -> canvas.ship_x < start - 8);
        display().pointerReleased(18, 268);
        shipStoppedAt();
    }

    @Test
    public void planesBirdsAndParachutesMoveAcrossTheSky() {
        waitUntil(() -> !canvas.boolready);
        Plane plane = canvas.plane;
        plane.plane_x = 100;
        // With plane_x forced to 100, a pixel 10 px in must show the plane before it drifts left
        // past 90.
        assertEquals(PLANE, pixel(110, plane.plane_y + 25));
        waitUntil(() -> plane.plane_x < 90);

        Bird bird = canvas.bird[0];
        int birdX = bird.bird_x, frame = bird.spriteBird.getFrame();
        // Both position and frame must change, so flying and flapping are each checked.
        waitUntil(() -> bird.bird_x != birdX && bird.spriteBird.getFrame() != frame);

        Parachute p = canvas.pa[2];
        // A 30x40 parachute at 60, 175 covers x 60 to 89 and y 175 to 214, so 75, 200 is inside
        // it.
        p.y = 175;
        p.x = 60;
        assertEquals(PARACHUTE, pixel(75, 200));
        waitUntil(() -> p.y > 185);
        // 330 is past the 320 px bottom, so the next fall must restart it above the top at an x of
        // 0 or more.
        p.y = 330;
        waitUntil(() -> p.y < 0 && p.x >= 0);
    }

    @Test
    public void failedOrEmptyAdPutsHouseBannerInBothStrips() {
        Image house = MenuCanvas.addImg, received = Image.createImage(240, 35);
        Vector ad = new Vector();
        ad.addElement(received);
        ad.addElement("http://ad.example/");
        // The vector holds the image then the URL; the test expects them in the top strip, addImg1
        // and addURL.
        canvas.adsReceived(ad);
        assertSame(received, MenuCanvas.addImg1);
        assertEquals("http://ad.example/", MenuCanvas.addURL);

        // A failed request must put the house banner and URL back in both strips.
        canvas.adsReceivedError(0);
        assertSame(house, MenuCanvas.addImg);
        assertSame(house, MenuCanvas.addImg1);
        assertEquals("http://www.gamestudio.example/", MenuCanvas.addURL1);

        // A null image counts as no ad and falls back the same way; pixel 120, 10 is in the top
        // strip above y 35.
        ad.setElementAt(null, 0);
        canvas.adsReceived(ad);
        assertSame(house, MenuCanvas.addImg);
        assertSame(house, MenuCanvas.addImg1);
        assertEquals("http://www.gamestudio.example/", MenuCanvas.addURL);
        assertEquals(BANNER, pixel(120, 10));
        canvas.pointerPressed(120, 160);
    }

    @Test
    public void parachuteOnShipScoresOneAndLeaves() {
        Parachute p = canvas.pa[0];
        dropOnShip(p);
        // A new game starts at score 1 with 7 lives, so one catch gives 2 and costs no life.
        waitUntil(() -> MyGameCanvas.score == 2);
        assertTrue(p.x < 0);
        assertEquals(7, canvas.life);
    }

    @Test
    public void parachuteInWaterShowsLifeLostAndCostsOneLife() {
        Parachute p = canvas.pa[1];
        dropInWater(p);
        waitUntil(() -> canvas.boollifelost);
        assertTrue(p.x < 0);
        // The life is taken once: after the splash it must stay at 6, with the score still 1.
        waitUntil(() -> canvas.life == 6);
        pause(300);
        assertEquals(6, canvas.life);
        assertEquals(1, MyGameCanvas.score);
    }

    @Test
    public void scoreTenLevelsUpThenFullScreenAdThenLevelTwo() {
        // From 9 one catch crosses 10; the test expects 11 once the level-up flag is up, then the
        // full-screen ad, which any key closes.
        MyGameCanvas.score = 9;
        dropOnShip(canvas.pa[0]);
        waitUntil(() -> canvas.boollevelup);
        assertEquals(11, MyGameCanvas.score);
        waitUntil(() -> MyGameCanvas.CurrentScreen == MyGameCanvas.FSAScreen);
        assertEquals(FULL_SCREEN_AD, pixel(120, 160));
        display().keyPressed(-5);
        waitUntil(() -> MyGameCanvas.CurrentScreen == MyGameCanvas.GScreen);
        assertTrue(MyGameCanvas.boolLevel2Image);
        waitUntil(() -> !MyGameCanvas.boolLevel2Image && MyGameCanvas.beginGame);
        // After the level-2 image clears, one Movement call must drop the current parachute by at
        // least the level-2 step of 6 px.
        Parachute p = canvas.pa[canvas.parachuteIndex];
        p.y = 0;
        canvas.Movement(null);
        assertTrue(p.y >= 6);
    }

    @Test
    public void starPausesAndPoundOrTapResumes() {
        // 42 and 35 are the character codes of * and #; while paused, parachute and bird must stay
        // put.
        display().keyPressed(42);
        waitUntil(() -> canvas.boolpause && !MyGameCanvas.beginGame);
        assertEquals(PAUSE, pixel(120, 160));
        pause(100);
        int parachuteY = canvas.pa[0].y, birdX = canvas.bird[0].bird_x;
        pause(300);
        assertEquals(parachuteY, canvas.pa[0].y);
        assertEquals(birdX, canvas.bird[0].bird_x);
        display().keyPressed(35);
        waitUntil(() -> !canvas.boolpause && MyGameCanvas.beginGame);
        display().keyPressed(42);
        waitUntil(() -> canvas.boolpause);
        display().pointerPressed(120, 160);
        waitUntil(() -> !canvas.boolpause && MyGameCanvas.beginGame);
    }

    @Test
    public void noLivesLeftShowsGameOverAndBackReturnsToMenu() {
        // From 1 life a splash leaves 0 and must end the game with the game-over picture.
        canvas.life = 1;
        dropInWater(canvas.pa[1]);
        waitUntil(() -> MyGameCanvas.boolexit && !MyGameCanvas.beginGame);
        assertEquals(0, canvas.life);
        assertEquals(GAME_OVER, pixel(120, 80));
        // Neither a tap nor # may restart play once the game is over.
        display().pointerPressed(120, 160);
        display().keyPressed(35);
        pause(200);
        assertFalse(MyGameCanvas.beginGame);
        // The test expects -7 to act as Back; Play is selected when the menu shows, so FIRE (-5)
        // starts a game with 7 lives.
        display().keyPressed(-7);
        waitUntil(() -> current() instanceof MenuCanvas);
        display().keyPressed(-5);
        waitUntil(() -> current() == canvas && MyGameCanvas.beginGame);
        assertEquals(7, canvas.life);
        assertFalse(MyGameCanvas.boolexit);

        canvas.life = 1;
        canvas.loseLife();
        // 235, 315 is inside the 40x26 back button, which covers x 200 to 239 and y 294 to 319 on
        // 240x320.
        display().pointerPressed(235, 315);
        waitUntil(() -> current() instanceof MenuCanvas);
    }

    @Test
    public void tapOnAdStripOpensItsLinkAndPauses() {
        MenuCanvas.addURL = "http://top.example/";
        MenuCanvas.addURL1 = "http://bottom.example/";
        try {
            // y 10 is in the top strip, which opens addURL, and y 300 in the bottom strip, which
            // opens addURL1; each tap must also pause.
            display().pointerPressed(120, 10);
            waitUntilOpened("http://top.example/");
            waitUntil(() -> canvas.boolpause);
            display().pointerPressed(120, 160);
            waitUntil(() -> !canvas.boolpause);
            display().pointerPressed(100, 300);
            waitUntilOpened("http://bottom.example/");
            waitUntil(() -> canvas.boolpause);
        } finally {
            MenuCanvas.addURL = MenuCanvas.addURL1 = "http://www.gamestudio.example/";
        }
    }

    static void resize(int w, int h) {
        ((DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, w, h));
        display().sizeChanged();
    }

    @Test
    public void otherCanvasSizeShowsNoticeAndIgnoresInput() {
        // Landscape 320x240 is not the 240x320 layout, so the notice in 0x191919 shows and * must
        // not pause.
        resize(320, 240);
        try {
            waitUntil(() -> !canvas.screen_size);
            assertEquals(0x191919, pixel(120, 160));
            display().keyPressed(42);
            pause(200);
            assertFalse(canvas.boolpause);
        } finally {
            resize(240, 320);
        }
        waitUntil(() -> canvas.screen_size);
        display().keyPressed(42);
        waitUntil(() -> canvas.boolpause);
    }

    @Test
    public void getTextRowsWrapsWordsAndBreaksAfterBang() {
        Font font = MyGameCanvas.ResultFont;
        // With room for only "aaa b", each word takes its own row; a ! forces a break and is
        // dropped.
        assertArrayEquals(new String[]{"aaa", "bbb", "ccc"}, MyGameCanvas.getTextRows("aaa bbb ccc", font, font.stringWidth("aaa b")));
        assertArrayEquals(new String[]{"one", "two three"}, MyGameCanvas.getTextRows("one !two three", font, 1000));
    }
}

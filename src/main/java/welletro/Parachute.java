package welletro;

import Hello.Constants;
import Hello.LoadingCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A parachute that falls from above the play area at a random x. Once past the bottom of the
 * canvas it starts again from the top at a new random x, which also brings back one that the game
 * parked at a negative x after a catch or a splash.
 */
public class Parachute {

    static Random random = new Random();
    public int x;
    int y;
    Sprite spriteparachuteBoy;
    public Image imgparachuteBoy;
    int ScreenW = Constants.CANVAS_WIDTH, ScreenH = Constants.CANVAS_HEIGHT;

    Parachute() {
        try {
            // Scaled from screen size, e.g. 240x320 gives 30x40 pixels.
            imgparachuteBoy = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/parachute.png"), ScreenW / 8, ScreenH / 8);
        } catch (Exception e) {
            System.out.println("Parachute image not loading");
        }
        spriteparachuteBoy = new Sprite(imgparachuteBoy);
        startFromTop();
    }

    /**
     * Starts up to half a screen above the top, so the parachutes do not fall side by side.
     */
    void startFromTop() {
        x = random.nextInt(ScreenW - imgparachuteBoy.getWidth());
        y = -imgparachuteBoy.getHeight() - random.nextInt(ScreenH / 2);
    }

    void fall(int step) {
        y += step;
        if (y > ScreenH) {
            startFromTop();
        }
    }

    /**
     * One level-1 step down.
     */
    void fallLevel1() {
        fall(3);
    }

    /**
     * One level-2 step down.
     */
    void fallLevel2() {
        fall(6);
    }

    void draw(Graphics g) {
        spriteparachuteBoy.setPosition(x, y);
        spriteparachuteBoy.paint(g);
    }
}

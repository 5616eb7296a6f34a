package welletro;

import Hello.Constants;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A bird that flies left to right across the sky band, wrapping round, and flaps through the
 * frames of its strip.
 */
public class Bird {

    static Random random = new Random();
    Sprite spriteBird;
    int bird_x, bird_y;
    int ScreenW = Constants.CANVAS_WIDTH, ScreenH = Constants.CANVAS_HEIGHT;
    Timer BirdTimer;

    void createSprite(Image imgBird, int frameW, int frameH) {
        spriteBird = new Sprite(imgBird, frameW, frameH);
    }

    /**
     * The sky band runs from the top strip line (y 50) down to the middle of the screen.
     */
    void setCoordinates() {
        bird_x = random.nextInt(ScreenW);
        bird_y = 50 + random.nextInt(ScreenH / 2 - 50);
    }

    /**
     * The null guard keeps it to one timer, however many games are started.
     */
    void startTimer() {
        if (BirdTimer == null) {
            BirdTimer = new Timer();
            BirdTimer.schedule(new TimerTask() {

                public void run() {
                    // Held still, like the parachutes, while play is paused or over.
                    if (MyGameCanvas.beginGame) {
                        fly();
                    }
                }
            }, 100, 100);
        }
    }

    void fly() {
        bird_x += 2;
        if (bird_x > ScreenW) {
            bird_x = -spriteBird.getWidth();
        }
        spriteBird.nextFrame();
    }

    void draw(Graphics g) {
        spriteBird.setPosition(bird_x, bird_y);
        spriteBird.paint(g);
    }
}

package Hello;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import welletro.MyGameCanvas;
import welletro.ParachuteCrash;

/**
 * The full-screen ad that the game canvas shows after a level-up banner. A key or a tap closes
 * it, and play goes on to the level-2 image.
 */
public class FullScreenAd {

    public static Image addImg;
    ParachuteCrash AppMidlet;

    public FullScreenAd(ParachuteCrash midlet) {
        AppMidlet = midlet;
    }

    public void LoadImages(int w, int h) {
        try {
            addImg = LoadingCanvas.scaleImage(Image.createImage("/res/ads/fullscreen.png"), w, h);
        } catch (Exception e) {
            System.out.println("Full-screen ad not loading");
        }
    }

    public void DrawFullScreenAd(Graphics g) {
        g.drawImage(addImg, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    void closeAd() {
        MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
        MyGameCanvas.boolLevel2Image = true;
    }

    public void keyPressed(int keyCode) {
        closeAd();
    }

    public void pointerReleased(int x, int y) {
        closeAd();
    }
}

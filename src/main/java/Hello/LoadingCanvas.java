package Hello;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import welletro.ParachuteCrash;

/**
 * Loading screen shown after the wrapper ad. Once shown it goes on to the menu by itself. It also
 * loads the back button, which the game canvas draws, so it is built before the game canvas.
 */
public class LoadingCanvas extends Canvas {

    public static Image back;
    ParachuteCrash AppMidlet;
    Timer LoadingTimer;

    public LoadingCanvas(ParachuteCrash midlet) throws IOException {
        setFullScreenMode(true);
        AppMidlet = midlet;
        // On 240x320 the back button is 40x26, in the bottom-right corner below the arrows.
        back = scaleImage(Image.createImage("/res/item/decorator/back.png"), Constants.CANVAS_WIDTH / 6, Constants.CANVAS_HEIGHT / 12);
    }

    /**
     * Nearest-pixel resize. The alpha of every pixel is kept, so transparent parts stay
     * transparent.
     */
    public static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcPixels = new int[srcW * srcH];
        src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int srcRow = (y * srcH / h) * srcW;
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = srcPixels[srcRow + x * srcW / w];
            }
        }
        return Image.createRGBImage(pixels, w, h, true);
    }

    protected void showNotify() {
        if (LoadingTimer == null) {
            LoadingTimer = new Timer();
        }
        LoadingTimer.schedule(new TimerTask() {

            public void run() {
                AppMidlet.StartMenuScreen();
            }
        }, 1000);
    }

    protected void paint(Graphics g) {
        g.setColor(0X191919);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0XFFFFFF);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }
}

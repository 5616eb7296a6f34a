package Hello;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import welletro.MyGameCanvas;
import welletro.ParachuteCrash;

/**
 * Main menu. selectedMenu 0 is the top ad strip, 1 to MaxMenuItem the items and MaxMenuItem + 1
 * the bottom ad strip. As on the game canvas, addImg1 is drawn in the top strip and addImg in the
 * bottom one, and the top strip opens addURL and the bottom one addURL1.
 */
public class MenuCanvas extends Canvas {

    public static Image addImg, addImg1;
    public static String addURL, addURL1;
    ParachuteCrash AppMidlet;
    String[] menuItems = {"Play", "Exit"};
    int MaxMenuItem = menuItems.length;
    int selectedMenu = 1;
    int ScreenW = Constants.CANVAS_WIDTH, ScreenH = Constants.CANVAS_HEIGHT;
    int itemW = 120, itemH = 30, itemGap = 40;

    public MenuCanvas(ParachuteCrash midlet) throws IOException {
        setFullScreenMode(true);
        AppMidlet = midlet;
        // The house banner: full width and 35 px tall, the strip above y = 50 - 15 on 240x320.
        addImg = addImg1 = LoadingCanvas.scaleImage(Image.createImage("/res/ads/banner.png"), ScreenW, 35);
        addURL = addURL1 = "http://www.gamestudio.example/";
    }

    protected void showNotify() {
        selectedMenu = 1;
    }

    int itemY(int item) {
        return ScreenH / 2 - itemH + (item - 1) * itemGap;
    }

    /**
     * The lines where the game canvas ends the top ad strip and starts the bottom one.
     */
    int stripTop() {
        return 50 - MyGameCanvas.AdsHeightDisplacement;
    }

    int stripBottom() {
        return ScreenH - 50 + MyGameCanvas.AdsHeightDisplacement;
    }

    protected void paint(Graphics g) {
        g.drawImage(MyGameCanvas.imgbg, 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 1; i <= MaxMenuItem; i++) {
            g.setColor(i == selectedMenu ? 0X00FF00 : 0X808080);
            g.fillRect((ScreenW - itemW) / 2, itemY(i), itemW, itemH);
            g.setColor(0, 0, 0);
            g.drawString(menuItems[i - 1], ScreenW / 2, itemY(i) + (itemH - g.getFont().getHeight()) / 2, Graphics.HCENTER | Graphics.TOP);
        }
        g.setColor(0, 255, 0);
        if (selectedMenu == 0) {
            g.fillRect(0, stripTop(), ScreenW, 2);
        }
        if (selectedMenu == MaxMenuItem + 1) {
            g.fillRect(0, stripBottom() - 2, ScreenW, 2);
        }
        g.drawImage(addImg1, 0, stripTop(), Graphics.LEFT | Graphics.BOTTOM);
        g.drawImage(addImg, 0, stripBottom(), Graphics.TOP | Graphics.LEFT);
    }

    void HandelOKKey() {
        if (selectedMenu == 0) {
            AppMidlet.iOpenUrl(addURL);
        } else if (selectedMenu == 1) {
            AppMidlet.StartGameScreen();
        } else if (selectedMenu == 2) {
            AppMidlet.midpStop();
        } else if (selectedMenu == MaxMenuItem + 1) {
            AppMidlet.iOpenUrl(addURL1);
        }
    }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        if (action == UP && selectedMenu > 0) {
            selectedMenu--;
        } else if (action == DOWN && selectedMenu < MaxMenuItem + 1) {
            selectedMenu++;
        } else if (action == FIRE) {
            HandelOKKey();
        }
        repaint();
    }

    /**
     * Acts on the press: a release that follows a Back tap in the game lands here and is ignored.
     */
    protected void pointerPressed(int x, int y) {
        int tapped = -1;
        if (y < stripTop()) {
            tapped = 0;
        } else if (y >= stripBottom()) {
            tapped = MaxMenuItem + 1;
        } else if (x >= (ScreenW - itemW) / 2 && x < (ScreenW + itemW) / 2) {
            for (int i = 1; i <= MaxMenuItem; i++) {
                if (y >= itemY(i) && y < itemY(i) + itemH) {
                    tapped = i;
                }
            }
        }
        if (tapped != -1) {
            selectedMenu = tapped;
            HandelOKKey();
            repaint();
        }
    }
}

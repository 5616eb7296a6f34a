/*
 * Draws two plane sprites that cross the game screen in opposite directions, both built from the
 * same scaled image. The constructor loads the image, scales it to the canvas size and sets the
 * start positions. Each draw call paints a plane and then moves it, so the planes advance once per
 * frame.
 */
package welletro;

import Hello.LoadingCanvas;
import Hello.MenuCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Plane {

    Sprite planesprite;
    Sprite planesprite1;
    Sprite spriteparachuteBoy;
    public Image imgplane;
    public Image imgplane1;
    public Image imgparachuteBoy;
    int plane_x;
    int plane_y;
    int plane1_x;
    int plane1_y;
    int width;
    int height;
    int boy;
    int man_x;
    int man_y;
    private final MyGameCanvas gameCanvas;
    int ScreenH, ScreenW;
    public MenuCanvas MC;
    private int Randomy;
    int maximumman = 3;
    int spare;
    private int life;

    Plane(MyGameCanvas GC) throws IOException {
        gameCanvas = GC;
        ScreenH = gameCanvas.getHeight();
        ScreenW = gameCanvas.getWidth();
        // The image is scaled to about 11.5% of the screen width and 15.6% of its height; on a 240
        // by 320 screen that is 27 by 50 pixels.
        imgplane = LoadingCanvas.scaleImage(
                Image.createImage("/res/item/gameobject/plane.png"), (int) ((.22916666666666663 * ScreenW) / 2), (int) ((0.3125 * ScreenH) / 2.0));
        // Both sprites draw the same Image object.
        imgplane1 = imgplane;
        planesprite = new Sprite(imgplane);
        planesprite1 = new Sprite(imgplane1);
        setInitialValues();
     
    }
    void setInitialValues(){

        plane_x = ScreenW - imgplane.getWidth();
        // The ad displacement is subtracted from 50, so the planes move up by the height reserved
        // for ads.
        plane_y =    50 - gameCanvas.AdsHeightDisplacement;
        plane1_x = 0;
        // The second plane starts one image height lower, so the two rows do not overlap.
        plane1_y =    50 - gameCanvas.AdsHeightDisplacement + imgplane1.getHeight();


    }

    void draw(Graphics g) {
        planesprite.setFrame(0);
        planesprite.setPosition(plane_x, plane_y);
        planesprite.paint(g);
        planeMove(g);
        planesprite1.setFrame(0);
        planesprite1.setPosition(plane1_x, plane1_y);
        planesprite1.paint(g);
        planeMove_1(g);

    }

    void planeMove(Graphics g) {
        // The plane only wraps once it is fully off the left edge, and then it jumps to a spot
        // fully inside the right edge.
        if (plane_x > -imgplane.getWidth()) {
            plane_x -= 2;
        } else {
            plane_x = ScreenW - imgplane.getWidth();
        }
    }

    void planeMove_1(Graphics g) {
        // The plane wraps once its left edge reaches the screen width, and it reappears fully
        // visible at x 0.
        if (plane1_x < ScreenW) {
            plane1_x += 3;
        } else {
            plane1_x = 0;
        }
    }
}

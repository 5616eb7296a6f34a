/*
 * Runs a parachute-catching game: a ship that moves left and right near the bottom catches falling
 * parachutes before they reach the water, with birds, a plane, score, lives and ad banners drawn
 * around them. The constructor loads scaled images, builds the birds, parachutes and sprites, then
 * starts a 100 ms timer. Each tick of the GameAnimation task counts down the timed overlays,
 * animates the water, moves the parachutes and requests a repaint. Paint then draws the scene and
 * also applies ship movement, collisions, scoring and level change. Key and pointer handlers only
 * set flags such as direction, pause and beginGame, which the timer thread and paint read; many of
 * these flags are static.
 */
package welletro;

import Hello.Constants;
import Hello.FullScreenAd;
import Hello.LoadingCanvas;
import Hello.MenuCanvas;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MyGameCanvas extends Canvas {

    public static int screenH, screenW;
    public static Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Number of Bird objects; Generate, createSprite, drawBird and setInitialValues all loop up to
     * this count.
     */
    public static int MaxBird = 3;
    public static int Maxwater = 2;
    Timer GameTimer;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    int MaxMenuItem;
    int selectedMenu;
    ParachuteCrash AppMidlet;
    public static int AdsHeightDisplacement = 0;
    public static int MaxAdHeight = 0;
    /**
     * Index 0 is the top banner and index 1 the bottom one; selectedMenuMinMaxValue widens the
     * selectable range to 0 or MaxMenuItem + 1 when the matching entry is true.
     */
    public boolean[] isAsdOn = new boolean[]{true, true};
    /**
     * True only while the canvas has exactly the Constants size. When it is false, paint shows the
     * orientation message and the key and pointer-release handlers ignore input.
     */
    boolean screen_size = true;
    /**
     * All layout uses these fixed Constants sizes rather than getWidth or getHeight, so positions
     * assume that canvas size.
     */
    int ScreenH = Constants.CANVAS_HEIGHT, ScreenW = Constants.CANVAS_WIDTH;
    /**
     * Holds the sizes in portrait order, with the shorter side as width: 240x320 and 320x240 both
     * give 240 and 320. Bird and full-screen ad sizes come from these.
     */
    public int tempScreenW = 0, tempScreenH = 0;
    MenuCanvas MC;
    public boolean boolfirstlevel = false, boolsecondLevel = false, boollifelost = false, boollevelthree = false, boolimglevel2 = false;
    public static Image imgbg, imgship, imgwater, imggameover, imgready, imgpause, imgBird, imglevel2, imgLifeLost, imglevelup;
    /**
     * beginGame gates the per-frame game logic in gameDrawSection and the parachute moves in the
     * timer. boolexit marks game over and stops pound or a tap from resuming.
     */
    public static boolean beginGame, boolleft = false, boolexit = true, boollevelup = false;
    public boolean boolright = false, boolready = false, boolpause = true;
    /**
     * setInitialValues starts this at 1, and each caught parachute adds 1.
     */
    public static int score;
    public Timer AnimationTimer;
    private Image tempImg;
    FullScreenAd fsa;
    Plane plane;
    Bird[] bird;
    int max = 2;
    public static Parachute[] para;
    public static boolean MoveFlower = true;
    int MaxParachute = 3;
    int spareCounter = 0;
    /**
     * Water animation alternates between its two stacked frames.
     */
    int[] frameSequence = {0, 1};
    /**
     * setInitialValues sets this to 7. The game ends when loseLife or Life brings it to 0.
     */
    int life;
    public Sprite spriteShip, spritewater;

    int ship_x, ship_y, water_x, water_y;
    private boolean boolrightship = true;
    private boolean boolleftship = true;
    private int CenterH;
    int parachuteIndex;
    /**
     * CurrentScreen selects what paint draws and whether input goes to the game or to the
     * full-screen ad.
     */
    public static int GScreen = 1, RScreen = 2, FSAScreen = 3;
    public static int CurrentScreen = GScreen;
    public boolean boolforscore = false;
    private int count4 = 0;

    private int count5 = 0;
    public static boolean boolLevel2Image = false, boolforlifeshow;
    /**
     * Has room for 5, but only the first MaxParachute entries are created, and every loop stops at
     * MaxParachute. MaxParachute must therefore stay at 5 or below.
     */
    public Parachute pa[];
    int spareIndex;

    private Image imgLeft, imgRight;

    protected void sizeChanged(int w, int h) {
        // A rotated screen, such as 320x240 when Constants is 240x320, sets screen_size to false
        // and freezes the game.
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    MyGameCanvas(ParachuteCrash midlet) throws IOException {
        // The order of these calls matters. fsa must exist before LoadImages calls fsa.LoadImages.
        // Birds from Generate and imgBird from LoadImages must both exist before createSprite. The
        // timer starts last because its task reads spritewater and pa at once.
        setFullScreenMode(true);
        plane = new Plane(this);
        AppMidlet = midlet;
        // Screens 320 px tall or smaller move the top text and banner up 15 px, to y 35, and the
        // bottom banner and arrows down 15 px.
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }
        screen_size = true;
        // The house banner that MenuCanvas starts with, for adsReceived and adsReceivedError.
        tempImg = MenuCanvas.addImg;
        fsa = new FullScreenAd(AppMidlet);
        LoadImages();
        Generate();
        GenerateParachute();
        createSprite();
        startTimer();

    }

    private void Generate() {
        bird = new Bird[MaxBird];

        for (int i = 0; i < MaxBird; i++) {
            bird[i] = new Bird();
        }
    }

    /**
     * Creates the first MaxParachute parachutes; slots 3 and 4 of the five stay null.
     */
    void GenerateParachute() {
        pa = new Parachute[5];
        for (int i = 0; i < MaxParachute; i++) {
            pa[i] = new Parachute();

            new Thread(new Runnable() {

                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception ee) {

                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Resets state for a new game. It reads spriteShip, so LoadImages must have run. boolready
     * shows the Ready overlay for 10 timer ticks.
     */
    void setInitialValues() {
        screen_size = true;
        score = 1;
        life = 7;
        boolexit = false;
        boolLevel2Image = false;
        boolleft = false;
        boolright = false;
        boolready = true;
        boolpause = false;
        boolforlifeshow = false;
        boolforscore = false;
        boolfirstlevel = true;
        boolsecondLevel = false;
        boollifelost = false;
        boolimglevel2 = false;
        boollevelup = false;

        // Places the ship 50 px inside the bottom-right corner. On 240x320 the ship is 75x30,
        // giving x = 240 - 50 - 75 = 115 and y = 320 - 50 - 30 = 240.
        ship_x = ScreenW - 50 - spriteShip.getWidth();
        ship_y = ScreenH - 50 - spriteShip.getHeight();
        for (int i = 0; i < MaxBird; i++) {
            bird[i].setCoordinates();
            // Also restarts each bird's own timer, so birds move again on each new game.
            bird[i].startTimer();
        }
    }

    protected void hideNotify() {
        super.hideNotify();
        beginGame = false;
        selectedMenu = 1;
    }

    protected void showNotify() {
        super.showNotify();
        // If boolpause is still set, the next paint clears beginGame again, so returning to the
        // canvas does not unpause.
        beginGame = true;
        selectedMenu = 1;
    }

    /**
     * Only the parachute at parachuteIndex is moved here. The level flag picks fallLevel1 or
     * fallLevel2.
     */
    public void Movement(Graphics g) {
        if (boolfirstlevel) {
            pa[parachuteIndex].fallLevel1();
        }
        if (boolsecondLevel) {
            pa[parachuteIndex].fallLevel2();
        }
    }

    public void levelChange() {
        // Runs on every frame. Adding 1 right away keeps the check from firing on the next frame;
        // for example, score 10 becomes 11 and level 2 starts with the level-up overlay. Later
        // multiples such as 20 fire again but leave the level at 2.
        if (score % 10 == 0) {
            score++;

            boolfirstlevel = false;
            boollevelup = true;

            boolsecondLevel = true;
        }
    }

    public void exit(Graphics g) {
        // Drawing errors are ignored, for example when an image failed to load and is null.
        try {
            g.drawImage(imgbg, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(imggameover, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
        } catch (Exception ex) {
        }
        drawAdd(g);
        drawBack(g);
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        // The x offset also adds AdsHeightDisplacement, so the score line shifts right by 15 px on
        // short screens.
        g.drawString("Your Score is:" + score + "", ScreenW / 2 - 50 + AdsHeightDisplacement, ScreenH / 2, Graphics.TOP | Graphics.LEFT);
        g.drawString("Press Back to Play Again", ScreenW / 2, ScreenH - 50 + AdsHeightDisplacement - ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Every size is a fraction of the canvas; on 240x320, 0.8333 x 240 gives 200 px and 0.3125 x
     * 320 gives 100 px for the overlays. One failure stops the rest of this try, leaving later
     * images null; the birds, water and ad images below still load.
     */
    private void LoadImages() {
        try {
            imglevel2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/level2.png"), (int) (ScreenW * 0.8333333), (int) (ScreenH * 0.3125));
            imgbg = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/background.png"), ScreenW, ScreenH);
            imgship = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/ship.png"), (int) (ScreenW * .3125), (int) (ScreenH * .09375));
            imggameover = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) (ScreenW * .8333333333333334), (int) (ScreenH * .3125));
            spriteShip = new Sprite(imgship);
            imgLifeLost = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/lost.png"), (int) (ScreenW * .8333333333333334), (int) (ScreenH * .3125));
            imgready = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) (ScreenW * .8333333333333334), (int) (ScreenH * .3125));
            imgpause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) (ScreenW * .8333333333333334), (int) (ScreenH * .3125));
            imglevelup = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/level3.png"), (int) (ScreenW * .8333333), (int) (ScreenH * .3125));
            imgLeft = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/left.png"), (int) (ScreenW * .15416666666666667), (int) (ScreenH * .103125));
            imgRight = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/right.png"), (int) (ScreenW * .15416666666666667), (int) (ScreenH * .103125));
        } catch (Exception e) {
            System.out.println("Images not loading");
        }
        loadBird();
        loadWater();
        fsa.LoadImages(tempScreenW, tempScreenH);

    }

    void drawParachute(Graphics g) {

        for (int i = 0; i < MaxParachute; i++) {
            pa[i].draw(g);
        }
    }

    void loadBird() {
        int birdW = 0, birdH = 0;
        // The bird sheet is three frames side by side in a single row.
        int MaxCol = 3;
        int MaxRow = 1;
        try {
            // Frame height is one twenty-fourth of the portrait width. For a width of 240 that is
            // 10 px, so the sheet is scaled to 30x10 and createSprite cuts 10 px frames.
            birdH = (int) (tempScreenW * 0.041666666666666664);
            if (birdH % MaxRow != 0) {
                int remainder = birdH % MaxRow;
                birdH = (birdH - remainder);
            }
            birdW = birdH * MaxCol;
            birdH = birdH * MaxRow;
            imgBird = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/bird.png"), birdW, birdH);

        } catch (Exception e) {
        }
    }

    void loadWater() {
        int waterW = 0, waterH = 0;
        try {

            waterW = ScreenW;
            // The water sheet holds two frames stacked vertically. On a 320 px screen each frame
            // is 18 px high, so the sheet is 36 px.
            waterH = (int) (ScreenH * .05625);
            waterH = waterH * 2;
            imgwater = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/water.png"), waterW, waterH);
            System.out.println("sprite1 inmaage created");
        } catch (Exception e) {
            System.out.println("Helloo error");
        }
        // This sits outside the try, so it needs imgwater to have loaded; each frame is half the
        // sheet height.
        spritewater = new Sprite(imgwater, imgwater.getWidth(), imgwater.getHeight() / 2);
        spritewater.setFrameSequence(frameSequence);
    }

    private void startTimer() {

        // The null check keeps a single timer. It first runs after 100 ms and then every 100 ms,
        // about 10 ticks a second, on the Timer thread and not on the UI thread.
        if (GameTimer == null) {
            GameTimer = new Timer();
            GameTimer.schedule(new GameAnimation(this), 100, 100);
        }
    }

    void endTimer() {
    }

    /**
     * Creating Sprite
     */
    private void createSprite() {

        for (int i = 0; i < MaxBird; i++) {
            // Frame width is one third of the sheet, matching the three-column layout from
            // loadBird.
            bird[i].createSprite(imgBird, imgBird.getWidth() / 3, imgBird.getHeight());
            System.out.println("sprite1 created");
        }

    }

    protected void paint(Graphics g) {
        if (!screen_size) {
            // Clearing beginGame here keeps the game stopped after the screen is restored, until
            // pound, a tap or showNotify sets it again.
            beginGame = false;
            showisOrientationChange(g);
            return;
        }

        g.setColor(0X191919);
        g.fillRect(0, 0, ScreenW, ScreenH);
        // Limits drawing to the fixed Constants area. RScreen has no branch, so it shows only this
        // fill.
        g.setClip(0, 0, ScreenW, ScreenH);
        g.setColor(0XFFFFFF);

        if (CurrentScreen == GScreen) {
            gameDrawSection(g);

        } else if (CurrentScreen == FSAScreen) {
            fsa.DrawFullScreenAd(g);
        }


    }

    /**
     * Game logic runs inside paint, so the game advances once per repaint, from timer ticks or
     * input. Sprites are drawn before this frame's moves, so the picture lags the logic by one
     * frame.
     */
    public void gameDrawSection(Graphics g) {
        drawBackground(g);

        if (beginGame) {
            spriteShip.setFrame(0);
            spriteShip.setPosition(ship_x, ship_y);
            spriteShip.paint(g);
            drawWater(g);
            drawParachute(g);
            drawBird(g);
            plane.draw(g);
            drawLifeShow(g);
            drawScore(g);
            Shipleftrightmove();
            collision(g);
            drawlevelfinish(g);
            levelChange();
            Movement(g);
            for (int i = 0; i < MaxParachute; i++) {
                // Pixel-level test; a caught parachute adds 1 to the score and is moved to x = -2
                // * ScreenH, which is -640 on a 320 px screen, so it cannot score again in place.
                if (spriteShip.collidesWith(pa[i].spriteparachuteBoy, true)) {

                    boolforscore = true;

                    if (boolforscore) {
                        System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhh");
                        score++;

                        pa[i].x = -2 * ScreenH;
                        boolforscore = false;

                    }
                }
            }
        }

        // Overlays are drawn whether or not beginGame is set, so they stay visible while play is
        // stopped.
        if (boolready) {
            drawReady(g);
        }
        if (boollifelost) {
            lifelost(g);
        }

        levelSwitching(g);
        if (boolexit) {
            exit(g);
            // Game over takes priority: pause is cleared so the pause image is not drawn over the
            // game-over screen.
            boolpause = false;
        }
        if (boolpause) {
            // Clearing beginGame on every paused frame stops showNotify or the timer from resuming
            // play.
            beginGame = false;
            drawPause(g);
        }
        // Arrow buttons sit in the bottom corners with their bottom edge at ScreenH - 50 +
        // AdsHeightDisplacement; the pointer handlers test these same rectangles.
        g.drawImage(imgLeft, 0, ScreenH - 50 + AdsHeightDisplacement - imgLeft.getHeight(), Graphics.TOP | Graphics.LEFT);
        g.drawImage(imgRight, ScreenW - imgRight.getWidth(), ScreenH - 50 + AdsHeightDisplacement - imgRight.getHeight(), Graphics.TOP | Graphics.LEFT);
        drawAdd(g);
        drawBack(g);

    }

    /**
     * A parachute touching the water sets boollifelost. GameAnimation then calls loseLife two ticks
     * later. The parachute moves far left, for example to -11200 on a 320 px canvas.
     */
    public void collision(Graphics g) {
        for (int i = 0; i < MaxParachute; i++) {

            if (spritewater.collidesWith(pa[i].spriteparachuteBoy, true)) {
                boollifelost = true;
                boolforlifeshow = true;
                if (boolforlifeshow) {
                    // Moves the parachute 35 screen heights to the left, for example to -11200 on
                    // a 320 px screen.
                    pa[i].x = -35 * ScreenH;
                    life -= 0;

                }
                boolforlifeshow = false;
                System.out.println("wwwwwwwww");
            }
            System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhh");
        }

    }

    /**
     * Always uses fallLevel1 whatever the level, so level-2 speed comes only from the extra
     * Movement call made during paint.
     */
    void moveParachute() {
        for (int i = 0; i < MaxParachute; i++) {
            pa[i].fallLevel1();
        }
    }

    public void drawLifeShow(Graphics g) {
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        g.drawString("Life :" + life + "", ScreenW / 2 + ResultFont.getHeight(), 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
    }

    public void drawLevel2Image(Graphics g) {

        g.drawImage(imglevel2, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawlevelfinish(Graphics g) {
        if (boollevelup == true) {
            g.drawImage(imglevelup, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * Reaching 0 sets game over and clears the Ready and life-lost overlays, so only the game-over
     * screen shows.
     */
    public void loseLife() {
        life--;
        if (life == 0) {
            boolexit = true;
            beginGame = false;
            boolready = false;
            boollifelost = false;


        }
    }

    void lifelost(Graphics g) {

        g.drawImage(imgLifeLost, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void MoveRight() {
        // The bound is checked before the 4 px step, so the ship can pass ScreenW minus the ship
        // width by up to 3 px; MoveLeft can likewise reach -3.
        if (ship_x < (ScreenW - imgship.getWidth())) {
            ship_x += 4;
        }
    }

    public void MoveLeft() {
        if (ship_x > 0) {
            ship_x += -4;
        }
    }

    void drawBird(Graphics g) {

        for (int i = 0; i < MaxBird; i++) {
            bird[i].draw(g);
        }
    }

    public void levelSwitching(Graphics g) {
        if (boolLevel2Image == true) {
            drawLevel2Image(g);
        }
    }

    /**
     * -3 and -4 set opposite direction flags, which stay set until the key is released. Pound
     * resumes unless the game is over, star pauses, and -7 leaves for the menu.
     */
    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {

            case -3:
                boolleft = true;
                boolright = false;
                break;
            case -4:
                boolright = true;
                boolleft = false;
                break;
            case Canvas.KEY_POUND:
                boolpause = false;
                // After game over pound only clears pause; play stays stopped.
                beginGame = !boolexit;


                break;
            case Canvas.KEY_STAR:
                boolpause = true;
                beginGame = false;

                break;
            case -7:
                System.out.println("fgfggggggg");
                beginGame = false;
                AppMidlet.StartMenuScreen();
                break;

        }
    }

    public void keyPressed(int keyCode) {
        // Input is dropped while the screen size is wrong, and in that case no repaint is
        // requested.
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPresssedMenu(keyCode);
            } else {
                // Any screen other than GScreen sends keys to the full-screen ad.
                fsa.keyPressed(keyCode);
            }
            repaint();
        }
    }

    /**
     * A -7 press already clears beginGame, so keyReleased skips this method and the menu opens
     * only once.
     */
    public void keyReleasedMenu(int key) {
        switch (key) {

            case -3:
                boolleft = false;
                break;
            case -4:
                boolright = false;
                break;
            case -7:
                beginGame = false;
                AppMidlet.StartMenuScreen();
                break;
        }
    }

    protected void keyReleased(int keyCode) {
        if (screen_size) {
            // Releases are ignored while play is stopped, so an arrow released during pause keeps
            // its flag and the ship moves again on resume.
            if (beginGame) {
                keyReleasedMenu(keyCode);
            }
        }
    }

    public void Shipleftrightmove() {
        // A key press always clears the opposite flag, so only one direction is active at a time
        // from keys.
        if (boolleft) {
            MoveLeft();
        }
        if (boolright) {
            MoveRight();
        }

    }

    private void drawBackground(Graphics g) {

        g.drawImage(imgbg, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    private void drawWater(Graphics g) {
        // The water sits a sixth of the sheet height above ScreenH - 50. With a 36 px sheet on 320
        // px that is y = 264, and an 18 px frame covers down to 282.
        spritewater.setPosition(0, ScreenH - 50 - imgwater.getHeight() / 6);
        spritewater.paint(g);

    }

    public void drawScore(Graphics g) {

        int gap = ResultFont.getHeight();
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        g.drawString("SCORE :" + score + "", gap, 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * The back button sits in the bottom-right corner, the same area that pointerPressed and
     * pointerReleased test.
     */
    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void drawReady(Graphics g) {


        // All overlays share the same scaled size, so the ready width and game-over height center
        // it.
        g.drawImage(imgready, ScreenW / 2 - imgready.getWidth() / 2, ScreenH / 2 - imggameover.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

    }

    public void drawPause(Graphics g) {
        g.drawImage(imgpause, ScreenW / 2 - imgready.getWidth() / 2, ScreenH / 2 - imggameover.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
    }

    public void mypaint() {
        // serviceRepaints blocks until the paint finishes, so a newly received banner shows before
        // adsReceived returns.
        repaint();
        serviceRepaints();
    }

    //Menu
    private void selectedMenuMinMaxValue() {
        // For example, with MaxMenuItem 3 and both ads on, the selection range is 0 to 4.
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    public void adsReceived(Vector vector) {
        // Element 0 is the image and element 1 the link; the same pair fills both the top and
        // bottom banners.
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        // A missing image falls back to the banner held in tempImg, together with the default
        // link.
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.gamestudio.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = tempImg;
            MenuCanvas.addURL1 = "http://www.gamestudio.example/";
        }
        mypaint();
    }

    public void adsReceivedError(int i) {
        try {
            // On any ad error both banners go back to tempImg with the default link.
            MenuCanvas.addImg = MenuCanvas.addImg1 = tempImg;
            MenuCanvas.addURL = "http://www.gamestudio.example/";
            MenuCanvas.addURL1 = "http://www.gamestudio.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void drawAdd(Graphics g) {
        try {
            // Highlight bars show only when selectedMenu is 0 or MaxMenuItem + 1; show and hide
            // set it to 1, so normally no bar is drawn.
            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            // The top banner is anchored at its bottom edge, so it ends at y = 50 -
            // AdsHeightDisplacement. The bottom banner starts at ScreenH - 50 +
            // AdsHeightDisplacement. Errors are ignored, such as a banner that is not yet set.
            g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
            g.drawImage(MenuCanvas.addImg, 0, ScreenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
        }
    }

    //openBottumURl
    void openBottumURl() {
        // Pauses the game before handing the link to the platform; failures of platformRequest are
        // ignored.
        boolpause = true;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {
        boolpause = true;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }

    private void showisOrientationChange(Graphics g) {
        g.setColor(0X191919);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setColor(0XFFFFFF);
        g.drawString("screen orientation change", ScreenW / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", ScreenW / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", ScreenW / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", ScreenW / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Same countdown as loseLife, but it leaves the Ready and life-lost flags as they are.
     */
    public void Life() {
        life--;

        if (life == 0) {
            beginGame = false;
            boolexit = true;
        }
    }

    /**
     * Tap zones are tested in order: the top band of ad height, the bottom band, then the left and
     * right arrows. Any tap first clears pause, and play goes on unless the game is over. Arrow
     * taps go through keyPressed, so its size and screen checks apply.
     */
    void calculateSelectionitem(int x, int y) {
        beginGame = !boolexit;
        boolpause = false;

        // Both ad bands use the height of addImg. After a top tap, HandelOKKey requests the top
        // link again when selectedMenu is 0 or MaxMenuItem + 1; otherwise it only sets pause.
        if (y < MenuCanvas.addImg.getHeight()) {
            System.out.println("Top ADS");
            openTopURl();
            beginGame = false;
            boolpause = true;
            HandelOKKey();
        } else if (y >= ScreenH - MenuCanvas.addImg.getHeight()) {
            System.out.println("Bottum ADS");
            openBottumURl();
            beginGame = false;
            boolpause = true;
        } else if (x > 0 && x < imgLeft.getWidth() && y > ScreenH - 50 + AdsHeightDisplacement - imgLeft.getHeight() && y < ScreenH - 50 + AdsHeightDisplacement) {
            keyPressed(-3);

        } else if (x > ScreenW - imgRight.getWidth() && x < ScreenW && y > ScreenH - 50 + AdsHeightDisplacement - imgRight.getHeight() && y < ScreenH - 50 + AdsHeightDisplacement) {
            keyPressed(-4);

        }

        // Forces an immediate paint so the new pause or direction state shows at once.
        mypaint();
    }

    protected void pointerPressed(int x, int y) {
        // The back corner is tested first and works even while screen_size is false.
        if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
            AppMidlet.StartMenuScreen();
        } else {
            calculateSelectionitem(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
                    beginGame = false;
                    AppMidlet.StartMenuScreen();
                } else if (x > 0 && x < imgLeft.getWidth() && y > ScreenH - 50 + AdsHeightDisplacement - imgLeft.getHeight() && y < ScreenH - 50 + AdsHeightDisplacement) {
                    keyReleased(-3);
                } else if (x > ScreenW - imgRight.getWidth() && x < ScreenW && y > ScreenH - 50 + AdsHeightDisplacement - imgRight.getHeight() && y < ScreenH - 50 + AdsHeightDisplacement) {
                    keyReleased(-4);
                }
            } else {
                fsa.pointerReleased(x, y);
            }
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Wraps text greedily by pixel width, breaking only at spaces; a word wider than width gets
     * its own row and is never split. An empty string gives an empty array.
     */
    public static String[] getTextRows(String text, Font font, int width) {
        //creaating the vector
        char spaceChar = ' ';
        String ispaceChar = "";

        // a "!" after a space forces a line break
        String temp = "!";
        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();

        int prevIndex = 0;
        int currIndex = text.indexOf(spaceChar);
        if (currIndex == -1) {
            currIndex = text.length();
        }

        int rowWidth = 0;
        int tokenWidth = 0;
        int whitespaceWidth = font.stringWidth(" ");

        String currentToken = null;

        // The loop always ends through the break below, because a missing next space is replaced
        // by text.length().
        while (currIndex != -1) {
            currentToken = text.substring(prevIndex, currIndex);

            // Lookahead is taken only before the last three characters. Otherwise there is none.
            if (currIndex < (text.length() - 3)) {
                ispaceChar = text.substring(currIndex + 1, currIndex + 2);
            } else {
                ispaceChar = "";
            }

            ispaceChar.trim();

            tokenWidth = font.stringWidth(currentToken);
            rowWidth += tokenWidth;

            if (currentRowText.length() > 0) {
                rowWidth += whitespaceWidth;
            }

            // For "ab !cd", the token "ab" has the lookahead "!", so "ab" closes its row; the
            // index then skips the space and the "!", and "cd" starts the next row.
            if ((currentRowText.length() > 0 && rowWidth > width) || (temp.equalsIgnoreCase(ispaceChar))) {
                if (temp.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                if (!temp.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                // The new row starts with the width of the token just carried over.
                rowWidth = tokenWidth;
            } else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);
            }
            if (currIndex == text.length()) {
                break;
            }
            if (temp.equalsIgnoreCase(ispaceChar)) {
                // Skips both the space and the "!" so the marker never appears in a row.
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }

            currIndex = text.indexOf(spaceChar, prevIndex);
            if (currIndex == -1) {
                currIndex = text.length();
            }
        }

        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }
        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);
        return rowsArray;
    }

    private void HandelOKKey() {
        // Both ad selections request the top link; any other selection only pauses.
        if (selectedMenu == 0) {
            //Top ads
            openTopURl();
        } else if (selectedMenu == MaxMenuItem + 1) {
            //bottom ads
            openTopURl();
        } else {
            boolpause = true;

        }

    }

    /**
     * Periodic tick: counts down the timed overlays, animates the water
     * and moves the parachutes.
     */
    static class GameAnimation extends TimerTask {

        int count5;
        /**
         * Each counter counts ticks while its overlay flag is set and resets only when it reaches
         * its limit. If the flag is cleared early, for example readyTicks at 5 when loseLife ends
         * the game, the next overlay lasts only the remaining ticks.
         */
        int levelUpTicks;
        int readyTicks;
        int lifeLostTicks;
        int count3;
        int level2ImageTicks;
        MyGameCanvas gameCanvas;

        public GameAnimation(MyGameCanvas gameCanvas) {
            count5 = levelUpTicks = readyTicks = lifeLostTicks = count3 = level2ImageTicks = 0;
            this.gameCanvas = gameCanvas;
        }

        public void run() {

            if (gameCanvas.boolLevel2Image == true) {
                level2ImageTicks++;
            }
            // The level-2 image shows for 5 ticks, about half a second, then play resumes.
            if (level2ImageTicks == 5) {
                gameCanvas.boolLevel2Image = false;
                gameCanvas.beginGame = true;
                level2ImageTicks = 0;
            }

            gameCanvas.spritewater.nextFrame();
            if (gameCanvas.boolready) {
                readyTicks++;
            }
            if (readyTicks == 10) {
                gameCanvas.boolready = false;
                readyTicks = 0;
            }
            if (gameCanvas.boollevelup) {
                levelUpTicks++;
            }
            // After 10 ticks of level-up, play switches to the full-screen ad if FullScreenAd has
            // an image; otherwise the level-2 image shows and play resumes.
            if (levelUpTicks == 10) {
                levelUpTicks = 0;
                gameCanvas.boollevelup = false;
                if (FullScreenAd.addImg != null) {
                    gameCanvas.beginGame = false;
                    gameCanvas.CurrentScreen = gameCanvas.FSAScreen;
                } else {
                    gameCanvas.boollevelup = false;
                    gameCanvas.boolLevel2Image = true;
                    gameCanvas.beginGame = true;
                }
            }

            if (gameCanvas.boollifelost) {
                lifeLostTicks++;
            }
            if (lifeLostTicks == 2) {
                gameCanvas.boollifelost = false;
                lifeLostTicks = 0;
                gameCanvas.loseLife();
            }

            gameCanvas.boolforlifeshow = true;
            // Runs every tick while beginGame is true, on top of the Movement call made during
            // paint, so pause and game over hold the parachutes still.
            if (gameCanvas.beginGame) {
                gameCanvas.moveParachute();
            }
            // This repaint drives gameDrawSection, so the game logic in paint runs about 10 times
            // a second, plus repaints from input.
            gameCanvas.repaint();

        }
    }
}

/*
 * Runs the game as a MIDlet: the constructor stores a static reference to itself, reads the App-ID
 * property and builds the ad, loading, menu and game screens once. ScreenNo records which screen
 * was last chosen, where 0 is the ad wrapper, 1 the menu and 2 the game. startApp uses it to pick
 * the screen to show, and other classes can switch screens through the public Start methods on the
 * static Jigsaw instance.
 */
package welletro;

import Hello.LoadingCanvas;
import Hello.MenuCanvas;
import Hello.WrapperAd;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ParachuteCrash extends MIDlet {

    WrapperAd wrapperAd;
    LoadingCanvas loadingCanvas;
    MenuCanvas menuCanvas;
    MyGameCanvas gameCanvas;
    public static int ScreenNo;
    /**
     * Set in the constructor so other screens can reach this instance without having it passed in.
     */
    public static ParachuteCrash Jigsaw;
    public static String App_ID = "";

    private String showAdd = "showadd";
    boolean isShowWrapper = false;
    boolean isLiveonOVI = false;
    static Hashtable configHashTable;

    public ParachuteCrash()throws IOException {
        Jigsaw = this;
        // Read from the application descriptor; getAppProperty returns null when the attribute is
        // missing.
        App_ID = getAppProperty("App-ID");

        ScreenNo = 0;
        wrapperAd = new WrapperAd(this);
        loadingCanvas = new LoadingCanvas(this);
        menuCanvas = new MenuCanvas(this);
        gameCanvas = new MyGameCanvas(this);


    }

    protected void destroyApp(boolean unconditional) {
     

    }


    public void StartMenuScreen() {
        ScreenNo = 1;
       
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    public void StartGameScreen() {
        // Recording the screen before showing it lets a later startApp call reopen the game.
        ScreenNo = 2;
        // Resets the game every time, so reopening the game through startApp starts over, while
        // gameResume shows the canvas without resetting it.
        gameCanvas.setInitialValues();

        Display.getDisplay(this).setCurrent(gameCanvas);

    }

    public void StartResultAnimation() {


    }

    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);
        // Any failure from the platform request is swallowed, so the caller is not told whether
        // the URL opened.
        try {
            platformRequest(URL);
        } catch (Exception e) {
        }
    }



    public void midpStop() {
        this.notifyDestroyed();
     
    }

    protected void pauseApp() {
     
    }

    void gameResume() {
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    protected void pauseMainApp() {
        System.out.println("This is pauseapp called");
    }

    public void startMainApp() {
     
        Display.getDisplay(this).setCurrent(loadingCanvas);
    }

  
    public void startApp() {
       
        // startApp runs on first launch and again after each pause, so it goes back to the last
        // screen recorded in ScreenNo.
        if (ScreenNo == 0) {
            wrapperAd.AdsForm(true);
            Display.getDisplay(this).setCurrent(wrapperAd);
        } else if (ScreenNo == 1) {
            StartMenuScreen();
        } else if (ScreenNo == 2) {

            StartGameScreen();

        }
    }
}

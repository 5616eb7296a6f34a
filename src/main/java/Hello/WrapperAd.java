package Hello;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import welletro.ParachuteCrash;

/**
 * The ad shown on the first start. Its command goes on to the loading screen.
 */
public class WrapperAd extends Form implements CommandListener {

    ParachuteCrash AppMidlet;
    public Command nextCommand = new Command("Next", Command.OK, 1);

    public WrapperAd(ParachuteCrash midlet) {
        super("");
        AppMidlet = midlet;
        addCommand(nextCommand);
        setCommandListener(this);
    }

    /**
     * Fills the form again, so a second start does not add the ad twice. With showAd it holds
     * the house ad that the menu starts with.
     */
    public void AdsForm(boolean showAd) {
        deleteAll();
        if (showAd) {
            append(MenuCanvas.addImg);
        }
    }

    public void commandAction(Command c, Displayable d) {
        if (c == nextCommand) {
            AppMidlet.startMainApp();
        }
    }
}

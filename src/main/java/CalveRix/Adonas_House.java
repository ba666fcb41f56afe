/*
 * Creates each screen once and reuses it: the loading screen on the first startApp, and the menu
 * and game the first time each is requested. A later Play calls resetObjects on the existing game
 * instead of building a new one.
 */
package CalveRix;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. It opens on the loading screen and switches between the menu and the game.
 */
public class Adonas_House extends MIDlet {

    Display display;
    LoadingCanvas LScreen;
    MenuCanvas MScreen;
    GameCanvas GScreen;

    public void startApp() {
        // The null check keeps a second startApp, such as after a pause, from reloading and
        // replacing the current screen.
        if (display == null) {
            display = Display.getDisplay(this);
            LScreen = new LoadingCanvas(this);
            display.setCurrent(LScreen);
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void StartMenuScreen() {
        if (MScreen == null) {
            MScreen = new MenuCanvas(this);
        }
        display.setCurrent(MScreen);
    }

    public void StartGameScreen() {
        if (GScreen == null) {
            GScreen = new GameCanvas(this);
        } else {
            GScreen.resetObjects();
        }
        GameCanvas.CurrentScreen = GameCanvas.GScreen;
        display.setCurrent(GScreen);
    }
}

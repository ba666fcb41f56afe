/*
 * Walks the whole app: loading, menu Play, the game's -7 key back to the menu, then Exit, which
 * must end the MIDlet within five seconds.
 */
package CalveRix;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class AdonasHouseTest {

    @Test
    public void loadsThenTheMenuPlaysAndExits() throws Exception {
        GameCanvasTest.boot();
        Adonas_House midlet = GameCanvasTest.midlet;
        assertNotNull(midlet.LScreen);
        assertNotNull(LoadingCanvas.back);
        MenuCanvas menu = midlet.MScreen;

        // MenuTop is 160 - 30 = 130, so y 145 is row (145 - 130) / 30 = 0, which is Play.
        menu.pointerPressed(120, 145);
        GameCanvasTest.waitFor(GameCanvas.class);
        midlet.GScreen.keyPressed(-7);
        GameCanvasTest.waitFor(MenuCanvas.class);

        menu.keyPressed(-2);
        menu.keyPressed(-5);
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(50);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}

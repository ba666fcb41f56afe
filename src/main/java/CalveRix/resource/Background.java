/*
 * Loads a background image scaled to the full screen and paints it at the origin; after
 * deleteBackground, draw needs loadImage to succeed again first.
 */
package CalveRix.resource;

import CalveRix.GameCanvas;
import CalveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Background {

    GameCanvas GC;
    public Image BG;
    private int AdsHeightDisplacement = 0;

    public Background(GameCanvas canvas) {
        this.GC = canvas;
    }

    public void loadImage() {
        try {
            BG = LoadingCanvas.scaleImage(Image.createImage("/res/items/backgrounds/gamebackground1.png"), GC.ScreenW, GC.ScreenH);
        } catch (Exception e) {
            // On failure BG keeps its earlier value.
            System.out.println("Exce background");
        }
    }

    public void deleteBackground() {
        BG = null;
    }

    public void draw(Graphics g) {
        g.drawImage(BG, 0, 0, 0);
    }
}

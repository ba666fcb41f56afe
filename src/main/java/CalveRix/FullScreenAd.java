package CalveRix;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The ad shown over the whole screen after a level is cleared.
 *
 * Ad stand-in: no ad service is part of this game. The ad is the placeholder image /res/add.png
 * and its link is a fixed placeholder.
 */
public class FullScreenAd {

    public static Image addImg;
    static String addURL = "http://localhost/ads/full";
    Adonas_House AppMidlet;
    int ScreenW, ScreenH;

    public FullScreenAd(Adonas_House appMidlet) {
        this.AppMidlet = appMidlet;
    }

    public void LoadImages(int w, int h) {
        ScreenW = w;
        ScreenH = h;
        try {
            addImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), w, h);
        } catch (IOException ex) {
            System.out.println("Exception FullScreenAd " + ex);
        }
    }

    public void DrawFullScreenAd(Graphics g) {
        g.drawImage(addImg, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP
                | Graphics.LEFT);
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -5) { // select key
            openURL();
        } else {
            close();
        }
    }

    public void pointerReleased(int x, int y) {
        if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
            close();
        } else {
            openURL();
        }
    }

    void openURL() {
        try {
            AppMidlet.platformRequest(addURL);
        } catch (Exception e) {
            System.out.println("Exception FullScreenAd " + e);
        }
    }

    void close() {
        GameCanvas.CurrentScreen = GameCanvas.GScreen;
        GameCanvas.boolgamebegin = true;
    }
}

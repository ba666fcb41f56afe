package CalveRix;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu: Play and Exit. It also holds the ad banners that the game draws.
 *
 * Ad stand-in: no ad service is part of this game. Both banners are the placeholder image
 * /res/add.png and their links are fixed placeholders.
 */
public class MenuCanvas extends Canvas {

    public static Image addImg, addImg1;
    public static String addURL = "http://localhost/ads/top";
    public static String addURL1 = "http://localhost/ads/bottom";
    public static Image iFScreen;
    String[] MenuItem = {"Play", "Exit"};
    int selectedMenu = 0;
    int ItemH = 30;
    Adonas_House AppMidlet;

    MenuCanvas(Adonas_House appMidlet) {
        setFullScreenMode(true);
        this.AppMidlet = appMidlet;
        try {
            addImg = addImg1 = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), Constants.CANVAS_WIDTH, 50);
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/menu.png"), Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        } catch (IOException ex) {
            System.out.println("Exception MenuCanvas " + ex);
        }
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(iFScreen, getWidth() / 2, getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        for (int i = 0; i < MenuItem.length; i++) {
            int y = MenuTop() + i * ItemH;
            if (i == selectedMenu) {
                g.setColor(0, 255, 0);
                g.fillRect(0, y, getWidth(), ItemH);
                g.setColor(0, 0, 0);
            } else {
                g.setColor(255, 255, 255);
            }
            g.drawString(MenuItem[i], getWidth() / 2, y + ItemH / 4, Graphics.HCENTER | Graphics.TOP);
        }
    }

    int MenuTop() {
        return getHeight() / 2 - ItemH;
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -1: // up key
            case -2: // down key
                // With two items, either key moves the focus to the other one.
                selectedMenu = 1 - selectedMenu;
                break;
            case -5: // select key
                HandleOkKey();
                break;
            default:
                break;
        }
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        if (y >= MenuTop() && y < MenuTop() + MenuItem.length * ItemH) {
            selectedMenu = (y - MenuTop()) / ItemH;
            HandleOkKey();
        }
    }

    void HandleOkKey() {
        if (selectedMenu == 0) {
            AppMidlet.StartGameScreen();
        } else {
            AppMidlet.notifyDestroyed();
        }
    }
}

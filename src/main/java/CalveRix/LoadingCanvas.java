package CalveRix;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The first screen. It shows a loading text while the shared images load, then opens the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    public static Image back;
    Adonas_House AppMidlet;
    boolean loading = false;

    LoadingCanvas(Adonas_House appMidlet) {
        setFullScreenMode(true);
        this.AppMidlet = appMidlet;
    }

    public void run() {
        try {
            back = scaleImage(Image.createImage("/res/back.png"), Constants.CANVAS_WIDTH / 6, 30);
        } catch (IOException ex) {
            System.out.println("Exception LoadingCanvas " + ex);
        }
        AppMidlet.StartMenuScreen();
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
        // Loading starts once the loading text has been drawn.
        if (!loading) {
            loading = true;
            new Thread(this).start();
        }
    }

    /**
     * Nearest-neighbour scaling to width x height. The alpha channel is kept.
     */
    public static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] dstRGB = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                dstRGB[y * width + x] = srcRGB[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        return Image.createRGBImage(dstRGB, width, height, true);
    }
}

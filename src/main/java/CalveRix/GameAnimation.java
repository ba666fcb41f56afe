package CalveRix;

import java.util.TimerTask;

/**
 * The animation tick. The game's logic runs in GameCanvas.paint, so each run repaints.
 */
public class GameAnimation extends TimerTask {

    GameCanvas GC;

    public GameAnimation(GameCanvas GC) {
        this.GC = GC;
    }

    public void run() {
        GC.repaint();
    }
}

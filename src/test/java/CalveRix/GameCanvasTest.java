/*
 * Runs the real MIDlet headless once per class and starts a new game before each test. Tests drive
 * the canvas through its own key, pointer and paint methods, then check its fields, single pixel
 * colours and the link texts the emulator reports. Toys are moved off screen around each frame, so
 * only sprites a test places can collide.
 */
package CalveRix;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Boots the MIDlet in MicroEmulator and drives the game canvas. The animation timer is cancelled,
 * so each frame is one call of paint on an offscreen image.
 */
public class GameCanvasTest {

    /**
     * Shared by all tests, so game state carries from one test into the next except what a new
     * Play resets.
     */
    static Adonas_House midlet;
    static GameCanvas gc;
    static Image screen;
    static Graphics g;
    static final List urls = new Vector();
    static final int WIN = 0xE6BE28, GAMEOVER = 0xC82828, SCORE_PANEL = 0x1E3C6E, GREEN = 0x00FF00;

    static void boot() throws Exception {
        // The system class loader makes the MIDlet's classes the test's own, so the cast below
        // holds and the static fields the tests read are the ones the game uses. The 240x320
        // device size matches Constants.
        Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system", "CalveRix.Adonas_House"});
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                urls.add(text);
            }
        });
        // Polls at most 100 times at 50 ms, about five seconds, for the emulator to report the
        // MIDlet as running.
        for (int i = 0; i < 100 && !(MIDletBridge.getCurrentMIDlet() instanceof Adonas_House); i++) {
            Thread.sleep(50);
        }
        midlet = (Adonas_House) MIDletBridge.getCurrentMIDlet();
        waitFor(MenuCanvas.class);
    }

    static Displayable waitFor(Class screenClass) throws InterruptedException {
        for (int i = 0; i < 100 && !screenClass.isInstance(Display.getDisplay(midlet).getCurrent()); i++) {
            Thread.sleep(50);
        }
        assertTrue(screenClass.isInstance(Display.getDisplay(midlet).getCurrent()));
        return Display.getDisplay(midlet).getCurrent();
    }

    static String waitForUrl() throws InterruptedException {
        // Returns null on timeout, so the caller's assertEquals fails showing both values;
        // remove(0) takes the URLs oldest first, each only once.
        for (int i = 0; i < 100 && urls.isEmpty(); i++) {
            Thread.sleep(50);
        }
        return urls.isEmpty() ? null : (String) urls.remove(0);
    }

    @BeforeClass
    public static void bootGame() throws Exception {
        boot();
        screen = Image.createImage(240, 320);
        g = screen.getGraphics();
    }

    /** A new game from the menu's Play, past the ready image. */
    @Before
    public void play() throws Exception {
        midlet.MScreen.keyPressed(-5);
        gc = (GameCanvas) waitFor(GameCanvas.class);
        // Cancelling timer1 stops the background repaints; the sleep and serviceRepaints let a
        // repaint that is already queued finish before the test draws its own frames.
        gc.timer1.cancel();
        Thread.sleep(100);
        gc.serviceRepaints();
        // 42 frames take the game past its ready image, which the assert confirms through
        // gameReadyB.
        frames(42);
        assertFalse(gc.gameReadyB);
        // No ball is launched for the next 149 frames unless a test places one.
        gc.timer = 1;
        urls.clear();
    }

    /**
     * Frames with the toys parked off screen first. MicroEmulator's pixel-level Sprite collision
     * reads the wrong part of a one-row frame strip for any frame but 0 and throws, so a test
     * that turns the player keeps the toys away from it.
     */
    static void frames(int n) {
        for (int i = 0; i < n; i++) {
            parkToys();
            gc.paint(g);
        }
    }

    static void parkToys() {
        for (int i = 0; i < gc.maxToys; i++) {
            gc.toys[i].getSprite().setPosition(-500, -500);
        }
    }

    static void press(int key) {
        parkToys();
        gc.keyPressed(key);
        gc.serviceRepaints();
    }

    static int pixel(int x, int y) {
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    static Sprite player() {
        return gc.jerryPlayer.getSprite();
    }

    static void placeOnPlayer(Sprite s) {
        s.setVisible(true);
        s.setPosition(player().getX(), player().getY());
    }

    @Test
    public void keysMoveThePlayerWhileHeldAndAcrossFourLanes() {
        int x = player().getX();
        press(Canvas.KEY_NUM6);
        frames(5);
        gc.keyReleased(Canvas.KEY_NUM6);
        frames(5);
        // Six 8-pixel steps: the frame serviceRepaints drew inside press plus five held frames;
        // the five frames after the release add none.
        assertEquals(x + 6 * 8, player().getX());
        press(Canvas.KEY_NUM4);
        frames(2);
        gc.keyReleased(Canvas.KEY_NUM4);
        // Three steps back, one from press and two from held frames: x + 48 - 24 = x + 24.
        assertEquals(x + 3 * 8, player().getX());

        int laneTop = player().getY();
        for (int i = 0; i < 5; i++) {
            press(Canvas.KEY_NUM8);
        }
        // Five presses down stop three gc.R steps below the top, and five presses up stop back at
        // the top, which gives four lanes.
        assertEquals(laneTop + 3 * gc.R, player().getY());
        for (int i = 0; i < 5; i++) {
            press(Canvas.KEY_NUM2);
        }
        assertEquals(laneTop, player().getY());
    }

    @Test
    public void touchesMoveThePlayer() {
        int x = player().getX();
        gc.pointerPressed(200, 150);
        frames(3);
        gc.pointerReleased(200, 150);
        frames(3);
        // pointerPressed draws no frame, unlike press, so three held frames give exactly three
        // 8-pixel steps to the right.
        assertEquals(x + 3 * 8, player().getX());
        gc.pointerDragged(10, 150);
        frames(1);
        gc.pointerReleased(10, 150);
        // Dragging to x 10 turns the move left for one frame: x + 24 - 8.
        assertEquals(x + 2 * 8, player().getX());
        // The second quarter of the width moves neither way.
        gc.pointerPressed(90, 150);
        frames(2);
        gc.pointerReleased(90, 150);
        assertEquals(x + 2 * 8, player().getX());

        int laneTop = player().getY();
        // A touch at this height in the middle column moves one lane down; a touch at gc.R + 10
        // moves back up.
        gc.pointerPressed(90, 4 * gc.R + 10);
        gc.pointerReleased(90, 4 * gc.R + 10);
        assertEquals(laneTop + gc.R, player().getY());
        gc.pointerPressed(90, gc.R + 10);
        gc.pointerReleased(90, gc.R + 10);
        assertEquals(laneTop, player().getY());
    }

    @Test
    public void touchingAToyScoresAndToysComeBackInALane() {
        Sprite toy = gc.toys[0].getSprite();
        placeOnPlayer(toy);
        // One paint with the toy on the player adds a point and parks the toy at y -500.
        gc.paint(g);
        assertEquals(1, gc.point);
        assertEquals(-500, toy.getY());
        for (int i = 0; i < 100 && toy.getY() == -500; i++) {
            frames(1);
        }
        int bottom = toy.getY() + toy.getHeight();
        // The returned toy's bottom edge is a multiple of gc.R from 2R to 5R, and the toy lies
        // fully inside the 240-pixel width.
        assertEquals(0, bottom % gc.R);
        assertTrue(bottom >= 2 * gc.R && bottom <= 5 * gc.R);
        assertTrue(toy.getX() >= 0 && toy.getX() + toy.getWidth() <= 240);
    }

    @Test
    public void touchingTheBallEndsTheGameWithTheScore() {
        // At stage one the ball turns one frame in every three draws.
        Sprite ball = gc.ball.getSprite();
        // Waiting for the frame to change makes f the frame just turned to, so the next two draws
        // keep it and the third advances it modulo three.
        int f = ball.getFrame();
        for (int i = 0; i < 3 && ball.getFrame() == f; i++) {
            frames(1);
        }
        f = ball.getFrame();
        frames(2);
        assertEquals(f, ball.getFrame());
        frames(1);
        assertEquals((f + 1) % 3, ball.getFrame());

        gc.point = 7;
        placeOnPlayer(ball);
        // The next draw keeps frame 0, the one frame that the host collides right.
        ball.setFrame(0);
        frames(1);
        assertTrue(gc.gameoverB);
        boolean gameOverShown = false;
        // Runs up to 60 frames until the score panel fills the centre, noting whether the
        // game-over colour showed there first.
        for (int i = 0; i < 60 && pixel(120, 160) != SCORE_PANEL; i++) {
            gameOverShown |= pixel(120, 160) == GAMEOVER;
            frames(1);
        }
        assertTrue(gameOverShown);
        assertEquals(SCORE_PANEL, pixel(120, 160));
        assertEquals(7, gc.point);
        // Keys no longer move the player.
        int x = player().getX();
        press(Canvas.KEY_NUM6);
        frames(3);
        assertEquals(x, player().getX());
    }

    @Test
    public void theCountdownReachingZeroEndsTheGame() {
        // With the countdown one away from zero, the game must end within 25 frames.
        gc.gametimer = 1;
        for (int i = 0; i < 25 && !gc.gameoverB; i++) {
            frames(1);
        }
        assertTrue(gc.gameoverB);
    }

    @Test
    public void fortyPointsClearTheLevelAndTheAdLeadsToStageTwo() throws Exception {
        gc.point = 39;
        // Two toys at once. A player image of as many rows as columns keeps the host's
        // pixel-level collision right for the frame that the first pickup turns to.
        Image grid = Image.createImage(3 * player().getWidth(), 3 * player().getHeight());
        player().setImage(grid, player().getWidth(), player().getHeight());
        placeOnPlayer(gc.toys[2].getSprite());
        placeOnPlayer(gc.toys[3].getSprite());
        // Both toys touch in this one paint, yet the asserts expect 40 points, stage two and P at
        // 90.
        gc.paint(g);
        assertEquals(2, gc.stageNo);
        assertEquals(40, gc.point);
        assertEquals(90, gc.P);
        frames(1);
        assertEquals(WIN, pixel(120, 160));
        boolean levelClearShown = false;
        // Runs up to 200 frames while the game screen stays current, watching the centre for the
        // level-clear colour.
        for (int i = 0; i < 200 && GameCanvas.CurrentScreen == GameCanvas.GScreen; i++) {
            frames(1);
            levelClearShown |= pixel(120, 160) == 0x78C878;
        }
        assertTrue(levelClearShown);
        assertEquals(GameCanvas.FSAScreen, GameCanvas.CurrentScreen);
        frames(1);
        assertEquals(0xE1E1E1, pixel(120, 160));

        // FullScreenAd.keyPressed closes the ad on any key but select, so NUM1 returns to the
        // game, where the countdown reads 50 again.
        press(Canvas.KEY_NUM1);
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        assertEquals(50, gc.gametimer);
        Sprite ball = gc.ball.getSprite();
        ball.setVisible(true);
        ball.setPosition(200, 200);
        frames(1);
        // One stage-two frame moves the ball from x 200 to 194, six pixels.
        assertEquals(194, ball.getX());
    }

    @Test
    public void theFullScreenAdOpensItsLinkOrCloses() throws Exception {
        GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
        GameCanvas.boolgamebegin = false;
        // The emulator reports each platformRequest as this fixed sentence followed by the link.
        press(-5);
        assertEquals("MIDlet requests that the device handle the following URL: " + FullScreenAd.addURL, waitForUrl());
        gc.pointerPressed(100, 100);
        gc.pointerReleased(100, 100);
        assertEquals("MIDlet requests that the device handle the following URL: " + FullScreenAd.addURL, waitForUrl());
        assertEquals(GameCanvas.FSAScreen, GameCanvas.CurrentScreen);

        // The back image is scaled to 240 / 6 = 40 by 30 pixels, so a release at 239,319 falls
        // inside it and closes the ad.
        gc.pointerPressed(239, 319);
        gc.pointerReleased(239, 319);
        assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
        assertTrue(GameCanvas.boolgamebegin);
        // Display changes are queued: wait until the queue has reached this point.
        final CountDownLatch queued = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                queued.countDown();
            }
        });
        queued.await(5, TimeUnit.SECONDS);
        assertSame(gc, Display.getDisplay(midlet).getCurrent());
    }

    @Test
    public void starPausesAndPoundSelectOrATouchResume() {
        press(Canvas.KEY_STAR);
        int x = player().getX();
        press(Canvas.KEY_NUM6);
        frames(3);
        gc.keyReleased(Canvas.KEY_NUM6);
        assertEquals(x, player().getX());
        press(Canvas.KEY_POUND);
        assertFalse(gc.gamePauseB);

        press(Canvas.KEY_STAR);
        press(-5);
        assertFalse(gc.gamePauseB);

        press(Canvas.KEY_STAR);
        // A release near the top leaves the game paused; one at the centre resumes it and sets
        // boolgamebegin.
        gc.pointerReleased(120, 10);
        assertTrue(gc.gamePauseB);
        gc.pointerReleased(120, 160);
        assertFalse(gc.gamePauseB);
        assertTrue(GameCanvas.boolgamebegin);
    }

    @Test
    public void upAndDownFocusTheBannersWhichOpenTheirLinks() throws Exception {
        // Up pauses the game and focuses the top banner, drawn with green behind it at 5,35;
        // select then opens that banner's link.
        press(-1);
        assertTrue(gc.gamePauseB);
        frames(1);
        assertEquals(GREEN, pixel(5, 35));
        press(-5);
        assertEquals("MIDlet requests that the device handle the following URL: " + MenuCanvas.addURL, waitForUrl());

        press(-2);
        press(-2);
        frames(1);
        assertEquals(GREEN, pixel(5, 284));
        press(-5);
        assertEquals("MIDlet requests that the device handle the following URL: " + MenuCanvas.addURL1, waitForUrl());

        gc.pointerPressed(100, 10);
        assertEquals("MIDlet requests that the device handle the following URL: " + MenuCanvas.addURL, waitForUrl());
        gc.pointerPressed(100, 300);
        assertEquals("MIDlet requests that the device handle the following URL: " + MenuCanvas.addURL1, waitForUrl());
    }

    @Test
    public void softKeyAndBackImageReturnToTheMenuAndPlayStartsAfresh() throws Exception {
        gc.point = 12;
        gc.gametimer = 30;
        // The -7 soft key returns to the menu; calling play again opens the game, where
        // StartGameScreen calls resetObjects on the existing canvas.
        press(-7);
        waitFor(MenuCanvas.class);
        play();
        assertEquals(0, gc.point);
        assertEquals(50, gc.gametimer);

        gc.pointerPressed(239, 319);
        waitFor(MenuCanvas.class);
    }

    @Test
    public void anotherSizeShowsTheOrientationMessageAndIgnoresKeys() {
        // A landscape size makes the canvas draw a plain background and ignore keys, so moveRightB
        // stays false; restoring 240x320 brings the game back.
        gc.sizeChanged(320, 240);
        frames(1);
        assertEquals(0x191919, pixel(5, 5));
        press(Canvas.KEY_NUM6);
        assertFalse(gc.moveRightB);
        gc.sizeChanged(240, 320);
        frames(1);
        assertTrue(pixel(5, 5) != 0x191919);
    }

    @Test
    public void winningTheLastStageShowsTheWinImage() {
        // Stage three with point one below P; a single pickup must set gameWinB, clear ball.T and
        // show the win colour.
        gc.stageNo = 3;
        gc.P = 190;
        gc.point = 189;
        gc.ball.T = 1;
        placeOnPlayer(gc.toys[1].getSprite());
        gc.paint(g);
        frames(2);
        assertTrue(gc.gameWinB);
        assertEquals(0, gc.ball.T);
        assertEquals(WIN, pixel(120, 160));
    }
}

/*
 * Drives the playing screen of a lane game on a full-screen MIDP Canvas, with an ad strip above
 * and below the play area. Construction builds a Background, a Dog (the moving hazard), an Adona
 * player sprite and four Toy pickups, loads and scales images, builds sprites, resets the level
 * values and starts a java.util.Timer task. Each paint shows a size warning, draws the full-screen
 * ad, or draws the game. While no ready, pause, game-over, next-level or win flag blocks it, the
 * game frame also runs walking, collision, spawning, level change and the countdown, in that
 * order. Key and pointer handlers set flags, the ad index and lane moves for the next paint to act
 * on. A single counter, mTimer, is shared by the ready, level-clear and game-over phases and by
 * the countdown.
 */
package CalveRix;

import CalveRix.resource.Adona;
import CalveRix.resource.Background;
import CalveRix.resource.Dog;
import CalveRix.resource.Toy;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * This class use key handling and animation.
 */
public class GameCanvas extends Canvas {

    int lastX = 0;
    int lastY = 0;
    public int man_x, man_y;
    public int water_x, water_y;
    Timer timer1;
    /**
     * Index of the game itself in the ad selection; 0 is the top ad and MaxMenuItem + 1 the bottom
     * ad.
     */
    int MaxMenuItem = 1;
    public int p;
    public int framenum = 0;
    public int s = 0, st = 0;
    public int ScreenH = Constants.CANVAS_HEIGHT,
            ScreenW = Constants.CANVAS_WIDTH;
    /**
     * Pixels by which both ad strips move toward the screen edges; the constructor sets it to 15
     * on screens 320 pixels tall or less and to 0 otherwise.
     */
    public static int AdsHeightDisplacement = 0;
    public static int k = 0;
//%%%%%%%%%%%%%Graphics %%%%%%%%%%%%%//
    public static Image imgbg;
    public static Image imgpowerballon;
    public static Image imgballoon;
    public static Image imgman;
    public static Image imgcoin;
    public static Image imgwater;
    public static Image imggate;
    public Sprite balloonsprite;
    public Sprite mansprite;
    public Sprite imgcoinsprite;
    public Image imgmanlevel2;
    public Image imgmanLevel3;
    public Image imggift;
    public Image exitBackground;
    public Sprite manlevel2;
    public Sprite manlevel3;
    /**
     * Current ad-selection index, kept between selectedMenuMinValue and selectedMenuMaxValue by
     * HandleUp and HandleDown and drawn as a green bar by drawAdd.
     */
    int selectedMenu = 1;
    int tempScreenW = 0;
    int tempScreenH = 0;
    int count5 = 0;
    int maxbg = 2, maxcoin = 3, maxballoon = 4;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    public boolean boolbackslow = true, boolbackfast = false, bool1 = false;
    public boolean boolmanleftmove = true, boolcollide = false, collision = true;
    /**
     * Index 0 makes the top ad a selectable entry and index 1 the bottom ad;
     * selectedMenuMinMaxValue reads both.
     */
    public static boolean[] isAdsOn = {true, true};
    //%%%%%%%%%% For Check Canvas Size %%%%%%%%%/
    boolean screen_size = true;
    int random_x = 0, y, tempX = 0, tempY = 0;
    int x = 0, n = 0;
    int MaxCol_man1 = 2, Tempx, Tempy, MaxRow_man1 = 1;
    public int f, d, c;
    public int power = 0, counter, count3;
    public boolean booldrawballon = true;
    public boolean boolmanmovement = false, boolballoonrandom = false, boolforframe = false, boolleftmove = false, boolrightmove = false, booldownmove = false, boolupmove = false;
    public boolean boolforCounter = true;
    public boolean boolmandied = false, boolmanmovedown = true, bool = false, boolmanmoveup = true;
    public static boolean boolmanmoveright = true, boolexit = false, boolPause = false, boolReady = true, boolgamebegin = true;
    public Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public Image imgovr;
    //%%%%%%%%%%%%% For Level %%%%%%%%//
    private boolean boolwater = false;
    public boolean boolwin = false;
    Image[] imageEx = new Image[2];
    public boolean boolman1 = true, boolman2 = false, level = false;
    public int t = 0, count6 = 0;
    private boolean boolrandom = false;
    public boolean level1 = true, level2 = false, level3 = false;
    public boolean boollevelimg3 = true, boollevelimg2 = true, boolcollide1 = false;
    private int count_1 = 0, count_2 = 0, count = 0;
    private Image imglevel2;
    private Image imglevel3;
    public boolean boolframe = false, boolmanup = false;
    public static int GScreen = 1, RScreen = 2,
            FSAScreen = 3;
    /**
     * Chooses what paint draws and where key and pointer input goes: GScreen runs the game,
     * FSAScreen passes both to fsa.
     */
    public static int CurrentScreen = GScreen;
    private Image imglevelup;
    private int count7 = 0;
    private boolean boollevelup = false;
    private int count8 = 0;
    private boolean movement;
    Adonas_House AppMidlet;
    Background gameBackground;
    Adona jerryPlayer;
    Dog ball;
    int maxToys = 4, i = 0;
    /**
     * Four pickups; AIOfGame moves each one on its own period, and checkCollision parks a
     * collected one at -500, -500 until then.
     */
    Toy toys[] = new Toy[maxToys];
    FullScreenAd fsa;
    public int scoreS;
    public int scoreM;
    public int x2, y2;// toy random position
    public int tomLife;
    public int jerryLife;
    /**
     * Shared frame counter; the ready banner, level-clear hold, game-over delay and countdown all
     * read or reset it, so changing one phase's use shifts the others.
     */
    int mTimer;
    int mBalloonRandomNo;
    int mBulletTimer;
    int mNoOfBullet;
    /**
     * timer paces ball spawns; timr is advanced four times per AIOfGame call, once after each toy
     * check.
     */
    int timer, timr;
    boolean moveLeftB;
    boolean moveRightB;
    boolean moveUpB;
    boolean moveDownB;
    /**
     * Play-area edges; left and right limit the player's walk and the ball and toy x positions.
     */
    public int mBoundLeftX;
    public int mBoundRightX;
    public int mBoundUpY;
    public int mBoundDownY;
    String str_score = "";
    public static double score;
    public static double MAXscore = 0;
    Sprite balloonLeftSprite;
    int balloonLeft;
    boolean nextLevelB;
    Image levelClearImage;
    Image gameOverImage;
    int stageNo;
    int mTimerRange;
    public boolean gameoverB;
    public boolean gamePauseB;
    public boolean gameReadyB;
    public Image imgReady;
    public Image imgLeft;
    public Image imgRight;
    public Image imgPause;
    Sprite tomScoreSprite;
    Sprite jerryScoreSprite;
    Sprite totalScoreSprite;
    Sprite catchMeSprite;
    Image tempImg;
    Image tomScoreImage;
    Image jerryScoreImage;
    Image catchMeImage;
    Image jerryWinImage;
    Image tomWinImage;
    Image blastImage;
    boolean gameReady;
    public Graphics g;
    int IncreasLifeRect;
    int decreasLifeRect;
    /**
     * Frames between ball spawns (timer % S); changeLevel lowers it by 20 each stage.
     */
    int S;
    /**
     * Divisor for the ball's step: it moves ScreenW / B pixels left per frame, so a smaller B
     * gives a faster ball.
     */
    int B;
    /**
     * Points needed to clear the current stage; changeLevel sets it to 2P + 10, so 40, then 90,
     * then 190.
     */
    int P;
    public int x1, y1;
    private int jerryframeNo;
    boolean gameBool;
    boolean tomBool;
    boolean jerryBool;
    boolean gameWinB;
    /**
     * Lane height, ScreenH / 6; lanes have their bottoms at 2R, 3R, 4R and 5R.
     */
    public int R;
    /**
     * Highest lane index, so lanes are numbered 0 to 3.
     */
    public int MaxPosition;
    /**
     * point is the score, capped at P; gametimer is the countdown that ends the game at zero and
     * restarts at 50 each stage.
     */
    int point, gametimer;

    /** Creates a new instance of GameCanvas */
    GameCanvas(Adonas_House appMidlet) {
        setFullScreenMode(true);
        this.AppMidlet = appMidlet;

        // Example: with ScreenH 320 the top ad's bottom edge sits at y 35 and the bottom ad starts
        // at y 305, as drawn by drawAdd.
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }

        // tempScreenW keeps the shorter side and tempScreenH the longer, whichever way the
        // constants are oriented.
        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }
        // fsa must exist before resetObjects, because loadImage calls fsa.LoadImages.
        fsa = new FullScreenAd(AppMidlet);
        resetObjects();
    }

    /**
     * Order matters: the menu range first, then images, then sprites built from those images, then
     * setInitials, which positions the score sprites, and last the timer, which startTimer creates
     * only once even if this runs again.
     */
    void resetObjects() {
        gameBackground = new Background(this);
        ball = new Dog(this);
        jerryPlayer = new Adona(this);
        for (i = 0; i < maxToys; i++) {
            toys[i] = new Toy(this);
        }
        selectedMenuMinMaxValue();
        loadImage();
        createSprite();
        setInitials();
        startTimer();
    }

    void selectedMenuMinMaxValue() {
        // Menu indexes are 0 for the top ad, MaxMenuItem for the game and MaxMenuItem + 1 for the
        // bottom ad. An ad index is reachable only if its isAdsOn flag is set, so with both on the
        // range is 0 to 2.
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }

        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Resets every per-game value to stage 1: ready banner on, all end states off, ball hidden and
     * all sprites repositioned. It reads MenuCanvas.addImg for the vertical bounds and needs the
     * score sprites built by createSprite.
     */
    public void setInitials() {
        gameBackground.deleteBackground();
        gameBackground.loadImage();
        // Example: ScreenH 320 gives R 53, so lane bottoms fall at 106, 159, 212 and 265.
        R = ScreenH / 6;
        gameReadyB = true;
        gamePauseB = false;
        gameoverB = false;
        gameWinB = false;
        nextLevelB = false;
        boolgamebegin = true;
        selectedMenu = 1;
        mBoundLeftX = 0;
        mBoundRightX = getWidth();
        mBoundUpY = MenuCanvas.addImg.getHeight();
        mBoundDownY = getHeight() - MenuCanvas.addImg.getHeight();
        mTimer = 0;
        stageNo = 1;
        // Stage 1 values: a ball every 150 frames, stepping ScreenW / 50 pixels (4 on a 240-wide
        // screen), and 40 points to clear.
        S = 150;
        B = 50;
        P = 40;
        mTimerRange = 4;
        count=0;
        count_1 = 0;
        count_2 = 0;
        point = 0;
        gametimer = 50;
        MaxPosition = 3;
        ball.T = 3;

        ball.setPosition();
        jerryPlayer.setPosition();
        jerryScoreSprite.setPosition(0, ScreenH / 4 - jerryScoreImage.getHeight());
        tomScoreSprite.setPosition(ScreenW - tomScoreImage.getWidth(), ScreenH / 4 - tomScoreImage.getHeight());
        ball.getSprite().setVisible(false);
        for (i = 0; i < maxToys; i++) {
            toys[i].setPosition();
        }
    }

    /**
     * Any size other than the fixed canvas constants blocks input and drawing; returning to
     * exactly those sizes enables them again.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    /**
     * Lines sit at fixed y offsets 55 to 115 in steps of 20, centred on the current width.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(0xffffff);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);
    }

    protected void paint(Graphics g) {

        // On a wrong size the game is stopped through boolgamebegin and only the warning is drawn;
        // the flag is not set back when the size returns, so play resumes only through select,
        // pound or a touch.
        if (!screen_size) {
            boolgamebegin = false;
            showisOrientationChange(g);
            return;
        }
        // Clears with dark gray before either screen draws; RScreen draws nothing beyond this.
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setClip(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == GScreen) {
            gameDrawSection(g);
        } else if (CurrentScreen == FSAScreen) {
            fsa.DrawFullScreenAd(g);
        }
    }

    /**
     * Draws back to front: background, player, toys, score sprites, ball, then the point and
     * countdown text; the overlays, ads and back image come last so they sit on top.
     */
    public void gameDrawSection(Graphics g) {
        gameBackground.draw(g);
        jerryPlayer.draw(g);
        for (i = 0; i < maxToys; i++) {
            toys[i].draw(g);
        }
        tomScoreSprite.paint(g);
        jerryScoreSprite.paint(g);
        ball.draw(g);
        g.setColor(0, 12, 255);
        g.drawString(point + " ", ScreenW / 80, ScreenH / 4, Graphics.TOP | Graphics.LEFT);
        g.setColor(0, 12, 255);
        g.drawString(gametimer + " ", ScreenW - 30, ScreenH / 4, Graphics.TOP | Graphics.LEFT);

        if (gamePauseB) {
            drawPause(g);
        }
        // The ready banner stays while mTimer counts from 0 past 40, which is 42 frames after a
        // fresh reset; game logic stays blocked during it.
        if (gameReadyB) {
            drawReady(g);
            if (mTimer > 40) {
                gameReadyB = false;
                mTimer = 0;
            }
            mTimer++;
        }
        // The call order matters because changeLevel reads the point that checkCollision has just
        // updated.
        if (boolgamebegin && !nextLevelB && !gameoverB && !gamePauseB && !gameReadyB && !jerryBool && !gameWinB) {
            checkBounds();
            checkCollision();
            AIOfGame();
            changeLevel();
            gameTimer();
        }
        // Level clear has two phases: 50 frames of tomWinImage counted by count, then
        // levelClearImage until mTimer reaches a multiple of 50. changeLevel and gameTimer leave
        // mTimer at 3, so the second phase runs while it climbs to 50. Then the full-screen ad is
        // shown if it has an image; otherwise play resumes.
        if (nextLevelB) {
            if (count < 50) {
                count++;
                g.drawImage(tomWinImage, 0, 0, Graphics.LEFT | Graphics.TOP);
            } else {
                g.drawImage(levelClearImage, 0, 0, Graphics.LEFT | Graphics.TOP);
                if (mTimer % 50 == 0) {
                    mTimer = 0;
                    count = 0;
                    nextLevelB = false;
                    if (FullScreenAd.addImg != null) {
                        boolgamebegin = false;
                        CurrentScreen = GameCanvas.FSAScreen;
                    } else {
                        boolgamebegin = true;
                    }
                } else {
                    mTimer++;
                }
            }
        }
        // mTimer keeps the value it had when play stopped. The game-over image shows while it
        // counts to the next multiple of 60. Then exit draws the score screen and mTimer stays at
        // 0, so that screen repeats every frame.
        if (gameoverB) {
            if (mTimer % 60 == 0) {
                exit(g);
                mTimer = 0;
            } else {
                g.drawImage(gameOverImage, getWidth() / 2 - gameOverImage.getWidth() / 2, getHeight() / 2 - gameOverImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
                mTimer++;
            }
        }
        // The win state has no timed exit: tomWinImage is drawn every frame until input returns to
        // the menu.
        if (gameWinB) {
            g.drawImage(tomWinImage, 0, 0, Graphics.LEFT | Graphics.TOP);
            mTimer++;
        }
        drawAdd(g);
        drawBack(g);
    }

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, ScreenW / 2 - imgPause.getWidth() / 2, ScreenH / 2 - imgPause.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
    }

    public void drawLeftButton(Graphics g) {
    }

    public void drawRightButton(Graphics g) {
    }

    public void drawTotalScore(Graphics g) {
    }

    /**
     * Runs once per unblocked frame: spawns or moves the ball, relocates toys and ends the game
     * when the countdown reaches zero.
     */
    public void AIOfGame() {
        R = ScreenH / 6;
        Random r = new Random();
        // A spawn happens whenever timer is a multiple of S, even if a ball is still crossing,
        // which restarts it at the right edge. y1 picks lane 0 to MaxPosition, and the sprite's
        // bottom lands on (y1 + 2) * R.
        if (timer % S == 0) {
            y1 = r.nextInt(MaxPosition + 1);
            ball.getSprite().setVisible(true);
            ball.getSprite().setPosition(mBoundRightX, (y1 + 2) * R - ball.getSprite().getHeight()); // place the ball at the right edge in a random lane

        }
        timer++;
        if (ball.getSprite().isVisible()) {
            ball.getSprite().move(-ScreenW / B, 0);    //  ball move through right to left
            if (ball.getSprite().getX() + ball.getSprite().getWidth() < mBoundLeftX) {       // ball is out of the canvas, so it is hidden and reset at the right edge
                ball.getSprite().setVisible(false);
                ball.getSprite().setPosition(mBoundRightX, (y1 + 2) * R - ball.getSprite().getHeight());
            }

        }
        // Because timr rises by one after each toy check, call k tests the values 4k, 4k+1, 4k+2
        // and 4k+3. So toys[1] moves every 25 calls (4k divisible by 50). toys[2], toys[0] and
        // toys[3] move every 75, 65 and 85 calls, since 4 shares no factor with those periods.
        Random r1 = new Random();
        if (timr % 50 == 0) {
            toys[1].getSprite().setPosition(x2, y2);
            // x2 is drawn from mBoundLeftX up to mBoundRightX minus the toy width; Random.nextInt
            // needs that span to be positive, so the play area must be wider than the toy.
            x2 = r1.nextInt(mBoundRightX - toys[1].getSprite().getWidth() - mBoundLeftX) + mBoundLeftX;
            y2 = r1.nextInt(MaxPosition + 1);
            toys[1].getSprite().setPosition(x2, (y2 + 2) * R - toys[1].getSprite().getHeight());// place the toy at a random spot in a random lane
        }
        timr++;
        if (timr % 75 == 0) {
            toys[2].getSprite().setPosition(x2, y2);
            x2 = r1.nextInt(mBoundRightX - toys[2].getSprite().getWidth() - mBoundLeftX) + mBoundLeftX;
            y2 = r1.nextInt(MaxPosition + 1);
            toys[2].getSprite().setPosition(x2, (y2 + 2) * R - toys[2].getSprite().getHeight());// place the toy at a random spot in a random lane
        }
        timr++;
        if (timr % 65 == 0) {
            toys[0].getSprite().setPosition(x2, y2);
            x2 = r1.nextInt(mBoundRightX - toys[0].getSprite().getWidth() - mBoundLeftX) + mBoundLeftX;
            y2 = r1.nextInt(MaxPosition + 1);
            toys[0].getSprite().setPosition(x2, (y2 + 2) * R - toys[0].getSprite().getHeight());// place the toy at a random spot in a random lane
        }
        timr++;
        if (timr % 85 == 0) {
            toys[3].getSprite().setPosition(x2, y2);
            x2 = r1.nextInt(mBoundRightX - toys[3].getSprite().getWidth() - mBoundLeftX) + mBoundLeftX;
            y2 = r1.nextInt(MaxPosition + 1);
            toys[3].getSprite().setPosition(x2, (y2 + 2) * R - toys[3].getSprite().getHeight());// place the toy at a random spot in a random lane
        }
        timr++;
        // The countdown reaching zero ends the game and refills gametimer for the next start.
        if (gametimer == 0) {
            gameoverB = true;
            gametimer = 50;
        }
        // mTimer is also advanced in changeLevel and gameTimer, so it rises by three per logic
        // frame.
        if (mTimer >= 10000) {
            mTimer = 0;
        } else {
            mTimer++;
        }
    }

    /**
     * Pixel-level checks against each toy, then the ball. A collected toy goes off screen, the
     * player's frame switches to a pickup pose, and point rises but never past P.
     */
    public void checkCollision() {

        for (i = 0; i < maxToys; i++) {
            if (jerryPlayer.getSprite().collidesWith(toys[i].getSprite(), true)) {   // my character picks up the toy
                toys[i].getSprite().setPosition(-500, -500);
                //my character image frame acording to Right position
                if (jerryPlayer.getSprite().getFrame() <= 2) {
                    jerryframeNo = 7;
                    jerryPlayer.getSprite().setFrame(jerryframeNo);
                }
                //my character image frame acording to Left position
                if (jerryPlayer.getSprite().getFrame() >= 3 && jerryPlayer.getSprite().getFrame() <= 6) {
                    jerryframeNo = 6;
                    jerryPlayer.getSprite().setFrame(jerryframeNo);
                }
                if (point < P) {
                    point++;
                }

            }
        }

        // Touching the ball sets gameoverB; the rest of this frame's logic still runs.
        if ((jerryPlayer.getSprite().collidesWith(ball.getSprite(), true))) {  // if my character touch with ball then end of the game or gameOver
            gameoverB = true;
        }
   }

    public void changeLevel() {
        // The stage advances when point equals P. checkCollision stops point at P, even when two
        // toys are taken in one frame.
        if (point == P) {
            // Worked stages: P goes 40, 90, 190; S goes 150, 130, 110; B goes 50, 40, 30; the
            // countdown refills to 50. Setting mTimer to 1 starts the level-clear timing in
            // gameDrawSection.
            nextLevelB = true;
            stageNo += 1;
            mTimer = 1;
            ball.T -= 1;
            gametimer = 50;
            S -= 20;
            B -= 10;
            P += P + 10;
            // point is set to the previous target (40 or 90), which it already equals, so the
            // score carries over. Reaching P on stage 3 makes stageNo 4, which clears nextLevelB
            // and shows the win screen instead of level clear.
            if (stageNo == 2) {
                gameBackground.deleteBackground();
                gameBackground.loadImage();
                point = 40;
            } else if (stageNo == 3) {
                gameBackground.deleteBackground();
                gameBackground.loadImage();
                point = 90;
            } else if (stageNo == 4) {
                boolgamebegin = false;
                nextLevelB = false;
                gameWinB = true;
            }
        }
        mTimer++;
    }

    public void gameover() {
        if (tomLife == 0) {
            gameoverB = true;
            g.drawImage(jerryWinImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
    }

    /**
     * Decrements the countdown when mTimer is a multiple of 20. mTimer rises by three per logic
     * frame and 3 shares no factor with 20, so this happens about once every 20 frames until the
     * reset at 1000.
     */
    public void gameTimer() {

        if (mTimer % 20 == 0 && gametimer > 0) {
            gametimer--;

        }
        if (mTimer >= 1000) {
            mTimer = 0;
        } else {
            mTimer++;
        }

    }

    /**
     * Applies held left or right movement, one step of ScreenW / 30 pixels per frame (8 on a
     * 240-wide screen). The bound is checked before the step, so the sprite may stop up to one
     * step past it. Left wins when both flags are set.
     */
    public void checkBounds() {
        if (moveLeftB) {                                                  // when left key is pressed then my chatecter move left, when right key is pressed move right

            if (jerryPlayer.getSprite().getX() > mBoundLeftX) {
                jerryPlayer.getSprite().move(-ScreenW / 30, 0);
                jerryframeNo = 3;
                // Walking left advances the frame only from frames above 5 other than 6 and
                // otherwise snaps to 3; walking right advances from frames above 2 other than 7
                // and otherwise snaps to 0.
                if (jerryPlayer.getSprite().getFrame() > 5 && jerryPlayer.getSprite().getFrame() != 6) {
                    jerryPlayer.getSprite().nextFrame();
                } else {
                    jerryPlayer.getSprite().setFrame(jerryframeNo);
                }
            }
        } else if (moveRightB) {
            if (jerryPlayer.getSprite().getX() + jerryPlayer.getSprite().getWidth() < mBoundRightX) {
                jerryPlayer.getSprite().move(ScreenW / 30, 0);
                jerryframeNo = 0;
                if ((jerryPlayer.getSprite().getFrame() > 2) && (jerryPlayer.getSprite().getFrame() != 7)) {
                    jerryPlayer.getSprite().nextFrame();
                } else {
                    jerryPlayer.getSprite().setFrame(jerryframeNo);
                }
            }
        }
     }

    /**
     * Scales each overlay to a fraction of the screen; the pause and ready images, for example,
     * get 0.5875 of the width, 141 pixels on a 240-wide screen. An IOException skips the remaining
     * images in the try and leaves them null, but the loads after the catch still run.
     */
    public void loadImage() {
        try {
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), ScreenW, 50);
            jerryScoreImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/jry.png"), (int) (ScreenW * .14583333333333334), (int) (ScreenH * 0.096875));
            tomScoreImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/tom.png"), (int) (ScreenW * .16826666666666668), (int) (ScreenH * .05));
            tomWinImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/Twin.png"), ScreenW, ScreenH);
            levelClearImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/levelclear.png"), ScreenW, ScreenH);
            gameOverImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gameover.png"), (int) (ScreenW * .8083333333333333), (int) (ScreenH * .3375));
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/pause.png"), (int) (ScreenW * 0.5875), (int) (ScreenH * .24375));
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/ready.png"), (int) (ScreenW * 0.5875), (int) (ScreenH * .24375));
        } catch (IOException ex) {
            System.out.println("Exception loadImage--MyGameCanvas " + ex);
        }
        fsa.LoadImages(ScreenW, ScreenH);
        gameBackground.loadImage();
        ball.loadImage();
        jerryPlayer.loadImage();
        for (i = 0; i < maxToys; i++) {
            toys[i].loadImage(i);
        }
    }

    /**
     * Must follow loadImage: the score sprites wrap tomScoreImage and jerryScoreImage, and the
     * sub-objects build their sprites from images they loaded.
     */
    public void createSprite() {
        ball.createSprite();
        jerryPlayer.createSprite();
        for (i = 0; i < maxToys; i++) {
            toys[i].createSprite();
        }
        tomScoreSprite = new Sprite(tomScoreImage);
        jerryScoreSprite = new Sprite(jerryScoreImage);
    }

    /*
     *Key Pressed
     */
    public void keyPressedMenu(int keyCode) {
        // Lane moves happen at once, by R pixels: up only while the sprite's y is greater than 2R,
        // down only while it is less than 4R. Left and right only set flags, which checkBounds
        // acts on each frame until release.
        switch (keyCode) {
            case Canvas.KEY_NUM2:
                if (!gameoverB && !gamePauseB) {
                    if (jerryPlayer.getSprite().getY() > 2 * R) {
                        jerryPlayer.getSprite().move(0, -R);    // this function used for move up to my character
                    }
                }
                break;
            case Canvas.KEY_NUM8:
                if (!gameoverB && !gamePauseB) {
                    if (jerryPlayer.getSprite().getY() < 4 * R) {  // my chatecter can still move one lane down
                        jerryPlayer.getSprite().move(0, R);    // this function used for move down to my chatecter
                    }
                }
                break;
            case Canvas.KEY_NUM4:
                if (!gameoverB && !gamePauseB) {
                    jerryframeNo = 3;
                    jerryPlayer.getSprite().setFrame(jerryframeNo);
                    moveLeftB = true;
                }
                break;

            case Canvas.KEY_NUM6:
                if (!gameoverB && !gamePauseB) {
                    jerryframeNo = 0;
                    jerryPlayer.getSprite().setFrame(jerryframeNo);
                    moveRightB = true;
                }
                break;
            // Select, star and pound are not gated on game over; star pauses, pound resumes, and
            // select acts on the current ad index.
            case -5: // select key
                HandleOkKey();
                break;
            case Canvas.KEY_POUND:
                gamePauseB = false;
                boolgamebegin = true;
                break;
            case Canvas.KEY_STAR:
                gamePauseB = true;
                boolgamebegin = false;
                break;
            case -7: // right soft key
                AppMidlet.StartMenuScreen();
                break;
            // Up and down always pause before moving the ad selection, so browsing the ads freezes
            // play.
            case -2: // down key
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                this.HandleDown();
                break;
            case -1: // up key
                if (!gamePauseB) {
                    gamePauseB = true;
                }
                this.HandleUp();
                break;
            default:
                break;
        }
    }

    /**
     * Input is ignored while the size check fails; every handled key forces a repaint.
     */
    protected void keyPressed(int keyCode) {

        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPressedMenu(keyCode);
            } else {
                fsa.keyPressed(keyCode);
            }
            repaint();
        }
    }

    /*
     *Key Released
     */
    public void keyReleasedMenu(int key) {
        switch (key) {
            case -7: // right soft key
                boolgamebegin = false;
                AppMidlet.StartMenuScreen();
                break;
            case Canvas.KEY_NUM2:
                moveUpB = false;
                break;
            case Canvas.KEY_NUM8:
                moveDownB = false;
                break;
            case Canvas.KEY_NUM4:
                moveLeftB = false;
                break;
            case Canvas.KEY_NUM6:
                moveRightB = false;
                break;
            default:
                break;
        }
    }

    /**
     * Releases are processed only while boolgamebegin is true, so a key let go during pause, or
     * while an ad is selected, leaves its move flag as it was.
     */
    protected void keyReleased(int keyCode) {


        if (screen_size) {
            if (boolgamebegin) {
                this.keyReleasedMenu(keyCode);
            }
        }
    }

    /**
     * With both ads on, the index steps down through 2, 1, 0 and wraps from -1 to 2. boolgamebegin
     * is true only on index 1, the game, and landing there unpaused forces a pause, so select
     * resumes play. With both ads off, the index returns to 1 but boolgamebegin stays false.
     */
    public void HandleUp() {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;
        }
        if (selectedMenu == MaxMenuItem) {
            boolgamebegin = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        } if(selectedMenu==1&&gamePauseB==false){
        gamePauseB=true;}
    }

    /**
     * Mirrors HandleUp: it wraps past the maximum to the minimum and forces a pause on index 1
     * only once the ready banner has cleared.
     */
    public void HandleDown() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            boolgamebegin = false;
        }
        if (selectedMenu == MaxMenuItem) {
            boolgamebegin = true;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }if(selectedMenu==1&&gamePauseB==false&&gameReadyB==false){
        gamePauseB=true;
        }
        }

    /**
     * Index 0 and MaxMenuItem + 1 open the top and bottom ad links; any other index unpauses and
     * resets the selection to the game.
     */
    public void HandleOkKey() {
        if (selectedMenu == 0) {
            openTopURL();
        } else if (selectedMenu == MaxMenuItem + 1) {
            openBottomURL();
        } else {
            if (gamePauseB) {
                gamePauseB = false;
            }
            selectedMenu = 1;
            boolgamebegin = true;
        }
    }

    /**
     * Drawn last in each game frame at the bottom-right; the pointer handlers treat the same
     * rectangle as the back button.
     */
    public void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP
                | Graphics.LEFT);
    }

    public void drawGameover(Graphics g) {
        g.drawImage(imgovr, ScreenW / 2, ScreenH / 3, Graphics.VCENTER
                | Graphics.HCENTER);
    }

    /**
     * Covers the whole screen in black, centres MenuCanvas.iFScreen, and writes point one font
     * height above the centre and the prompt one font height below.
     */
    public void exit(Graphics g) { ////////Shows the final score at the end of the game////////////
        g.setFont(ResultFont);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawImage(MenuCanvas.iFScreen, ScreenW / 2, ScreenH / 2, Graphics.VCENTER
                | Graphics.HCENTER);
        g.drawString("Your Score is: " + point + "", ScreenW / 2, ScreenH / 2 - ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        g.drawString("Press Back to Play Again", ScreenW / 2, ScreenH / 2 + ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Draws the green bar for the selected ad, then the top ad with its bottom at 50 -
     * AdsHeightDisplacement and the bottom ad with its top at ScreenH - 50 +
     * AdsHeightDisplacement. An exception such as a missing ad image is printed and the frame
     * continues.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(0, 255, 0);
                g.fillRect(0, 50 - AdsHeightDisplacement, ScreenW, 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0, 255, 0);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, ScreenW, 2);
            }
            g.drawImage(MenuCanvas.addImg1, (getWidth() / 2)
                    - (MenuCanvas.addImg1.getWidth() / 2), 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            g.drawImage(MenuCanvas.addImg, (getWidth() / 2)
                    - (MenuCanvas.addImg.getWidth() / 2), ScreenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
            System.out.println("Exception drawAdd with GameCanvas : " + e);
        }
    }

    /**
     * Schedules GameAnimation after 100 ms and then every 50 ms; the null check stops a second
     * resetObjects call from adding another timer.
     */
    public void startTimer() {
        if (timer1 == null) {
            timer1 = new Timer();
            timer1.schedule(new GameAnimation(this), 100, 50);
        }
    }

    protected void pointerPressed(int x, int y) {
        // The bottom-right corner matching the back image's size returns to the menu. On the
        // full-screen ad, FullScreenAd.pointerReleased handles that corner instead.
        if (CurrentScreen == GScreen && x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
            AppMidlet.StartMenuScreen();
        } else
        {
            // Other touches act only while playing or paused.
            if (boolgamebegin || gamePauseB) {
                calculateSelectionitem(x, y);
            }
        }
    }

    /**
     * Ad strips match drawAdd's positions, and a touch there selects that ad and opens it through
     * HandleOkKey. The same touch is then tested for movement: the left quarter walks left, the
     * right half walks right, y between 4R and the bottom ad moves down one lane, and y between R
     * and 2R moves up one lane, within the same lane limits as the keys. Example with ScreenW 240:
     * x 1 to 59 walks left, 121 to 239 walks right.
     */
    void calculateSelectionitem(int x, int y) {
        if (y >= ScreenH - 50 + AdsHeightDisplacement) {
            selectedMenu = MaxMenuItem + 1;
            HandleOkKey();
        } else if (y < 50 - AdsHeightDisplacement) {
            selectedMenu = 0;
            HandleOkKey();
        }

        if (x > 0 && x < ScreenW / 4) {   // touch on the left quarter of the screen moves my character left
            jerryframeNo = 3;
            jerryPlayer.getSprite().setFrame(jerryframeNo);
            moveLeftB = true;
        }
        if (y > 4 * R && y < ScreenH - MenuCanvas.addImg.getHeight() && jerryPlayer.getSprite().getY() < 4 * R) {
            jerryPlayer.getSprite().move(0, R);     // touch below the lanes moves my character one lane down
        }
        if (x > 2 * ScreenW / 4 && x < ScreenW) {   // touch on the right half of the screen moves my character right
            jerryframeNo = 0;
            jerryPlayer.getSprite().setFrame(jerryframeNo);
            moveRightB = true;
        }

        if (y > R && y < 2 * R && jerryPlayer.getSprite().getY() > 2 * R) {
            jerryPlayer.getSprite().move(0, -R); // touch above the lanes moves my character one lane up
        }
    }

    /**
     * Lifting any touch clears all move flags, so walking lasts only while the finger is down. A
     * tap in the band one pause-image height either side of the vertical centre resumes a paused
     * game; the back corner returns to the menu.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
                moveLeftB = false;
                moveRightB = false;
                moveUpB = false;
                moveDownB = false;
                if (x > 0 && x < (ScreenW) && y > (getHeight() / 2 - imgPause.getHeight()) && y < (getHeight() / 2 + imgPause.getHeight()) && gamePauseB) {
                    gamePauseB = false;
                    selectedMenu = 1;
                    boolgamebegin = true;
                }
                if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
                    boolgamebegin = false;
                    AppMidlet.StartMenuScreen();
                }
            } else {
                fsa.pointerReleased(x, y);
            }
        }

    }

    protected void pointerDragged(int x, int y) {
        // Dragging runs the same touch mapping on every move event, including ad selection,
        // regardless of screen or pause state.
        this.calculateSelectionitem(x, y);
    }

    /**
     * Pauses play and stops logic before asking the platform to open MenuCanvas.addURL1;
     * exceptions are ignored and play stays paused.
     */
    void openBottomURL() {
        gamePauseB = true;
        boolgamebegin = false;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    /**
     * Same as openBottomURL, but for the top ad's MenuCanvas.addURL.
     */
    void openTopURL() {
        gamePauseB = true;
        boolgamebegin = false;
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception e) {
        }
    }
}

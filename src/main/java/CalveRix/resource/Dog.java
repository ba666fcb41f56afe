package CalveRix.resource;

import CalveRix.GameCanvas;
import CalveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Dog {

	GameCanvas GC;
	Image ballImage;
	Sprite ballSprite;
	private int time;
	public int T;

	public Dog(GameCanvas GC) {
		this.GC = GC;
	}

	public void loadImage() {
		try {
			int TempBallX = (int) (GC.ScreenW * 0.2083333);
			int TempBallY = (int) (GC.ScreenH * 0.109375);
			ballImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/actor/ball.png"),
					 3* TempBallX, TempBallY);
		} catch (Exception e) {
			System.out.println("Exception in loading Player " + e);
		}
	}

	public void createSprite() {
		ballSprite = new Sprite(ballImage, ballImage.getWidth() / 3,
				ballImage.getHeight());
	}

	public Sprite getSprite() {
		return ballSprite;
	}

	public void setPosition() {
		ballSprite.setPosition(
							GC.mBoundRightX,
							(GC.y1+2) * GC.R - ballSprite.getHeight());
	}

	public void draw(Graphics g) {
		ballSprite.paint(g);
		time++;
		// The frame advances once every T draws. T drops to 0 when the last stage is won; the
		// frame then stays. The frame does not advance while paused or after game over.
		if (T > 0 && time % T == 0 && !GC.gamePauseB && !GC.gameoverB) {
			ballSprite.nextFrame();
		}
	}
}

package CalveRix.resource;

import CalveRix.GameCanvas;
import CalveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Dog {

	GameCanvas GC;
	Image jeepImage;
	Sprite jeepSprite;
	private int time;
	public int T;

	public Dog(GameCanvas GC) {
		this.GC = GC;
	}

	public void loadImage() {
		try {
			int TempPlayerX = (int) (GC.ScreenW * 0.2083333);
			int TempPlayerY = (int) (GC.ScreenH * 0.109375);
			jeepImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/actor/ball.png"),
					 3* TempPlayerX, TempPlayerY);
		} catch (Exception e) {
			System.out.println("Exception in loading Player " + e);
		}
	}

	public void createSprite() {
		jeepSprite = new Sprite(jeepImage, jeepImage.getWidth() / 3,
				jeepImage.getHeight());
	}

	public Sprite getSprite() {
		return jeepSprite;
	}

	public void setPosition() {
		jeepSprite.setPosition(
							GC.mBoundRightX,
							(GC.y1+2) * GC.R - jeepSprite.getHeight());
	}

	public void draw(Graphics g) {
		jeepSprite.paint(g);
		time++;
		// The frame advances once every T draws. T drops to 0 when the last stage is won; the
		// frame then stays. The frame does not advance while paused or after game over.
		if (T > 0 && time % T == 0 && !GC.gamePauseB && !GC.gameoverB) {
			jeepSprite.nextFrame();
		}
	}
}

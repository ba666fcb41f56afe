/*
 * Scales an eight-frame sprite strip, builds a sprite from it, places it one frame width right of
 * the left bound, and paints it; call loadImage, createSprite, then setPosition or draw.
 */
package CalveRix.resource;

import CalveRix.GameCanvas;
import CalveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Adona {

	GameCanvas GC;
	Image jerryImage;
	Sprite jerrySprite;

	public Adona(GameCanvas GC) {
		this.GC = GC;
	}

	public void loadImage() {
		try {
			int TempPlayerX = (int) (GC.ScreenW * 0.1666666);
			int TempPlayerY = (int) (GC.ScreenH * 0.1625);
			// Width is eight frames: a 240-pixel screen gives 39 per frame, 312 in all.
			jerryImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/actor/jerry.png"),
					8 * TempPlayerX, TempPlayerY);
		} catch (Exception e) {
			System.out.println("Exception in loading Player " + e);
		}
	}

	public void createSprite() {
		jerrySprite = new Sprite(jerryImage, jerryImage.getWidth() / 8, jerryImage
				.getHeight());
	}

	public Sprite getSprite() {
		return jerrySprite;
	}

	public void setPosition() {
		jerrySprite.setPosition(GC.mBoundLeftX + jerrySprite.getWidth(), 2*GC.R - jerrySprite.getHeight());
	}

	public void draw(Graphics g) {
		jerrySprite.paint(g);
	}
}

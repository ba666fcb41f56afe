package CalveRix.resource;

import CalveRix.GameCanvas;
import CalveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Toy {

	GameCanvas GC;
	Image toyImage;
	Sprite toySprite;
	
	public Toy(GameCanvas GC) {
		this.GC = GC;
	}

	public void loadImage(int toyIndex) {
		try {
			int TempToyX = (int) (GC.ScreenW * 0.125);
			int TempToyY = (int) (GC.ScreenH * 0.09375);
			// toyIndex picks the file toy_<toyIndex>.png. If it is missing, the exception is
			// caught and toyImage keeps its earlier value, which may be null.
			toyImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/chz/toy_" + toyIndex + ".png"), 
					TempToyX, TempToyY);

		} catch (Exception e) {
			System.out.println("Exception in loading Player " + e);
		}
	}

	public void createSprite() {
		// One frame covering the whole scaled image.
		toySprite = new Sprite(toyImage);
	}

	public Sprite getSprite() {
		return toySprite;
	}

	public void setPosition() {
		// x is the distance between the two bounds. The top edge sits one pixel past
		// GC.MaxPosition.
		toySprite.setPosition(GC.mBoundRightX-GC.mBoundLeftX, GC.MaxPosition+1);
	}
	
	public void draw(Graphics g) {	
		toySprite.paint(g);
	}
}

package CalveRix.resource;

import CalveRix.GameCanvas;
import CalveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Toy {

	GameCanvas GC;
	Image cheezImage;
	Sprite cheezSprite;
	
	public Toy(GameCanvas GC) {
		this.GC = GC;
	}

	public void loadImage(int toyIndex) {
		try {
			int TempPlayerX = (int) (GC.ScreenW * 0.125);
			int TempPlayerY = (int) (GC.ScreenH * 0.09375);
			// toyIndex picks the file toy_<toyIndex>.png. If it is missing, the exception is
			// caught and cheezImage keeps its earlier value, which may be null.
			cheezImage = LoadingCanvas.scaleImage(Image.createImage("/res/items/chz/" + "toy_" + toyIndex + ".png"), 
					TempPlayerX, TempPlayerY);

		} catch (Exception e) {
			System.out.println("Exception in loading Player " + e);
		}
	}

	public void createSprite() {
		// One frame covering the whole scaled image.
		cheezSprite = new Sprite(cheezImage);
	}

	public Sprite getSprite() {
		return cheezSprite;
	}

	public void setPosition() {
		// x is the distance between the two bounds. The top edge sits one pixel past
		// GC.MaxPosition.
		cheezSprite.setPosition(GC.mBoundRightX-GC.mBoundLeftX, GC.MaxPosition+1);
	}
	
	public void draw(Graphics g) {	
		cheezSprite.paint(g);
	}
}

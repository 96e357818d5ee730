/*
 * Draws the full-screen background image through an ImageBoard and, as a separate call, a small
 * version label whose size is derived from the owning GameScreen's dimensions. The two draw
 * methods are split so the caller can draw the opaque background first and turn on alpha blending
 * before the label.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.hiyokoshiwake2.Assets;

public class Background extends BaseObject {
	
	private ImageBoard background;
	private String label;
	private float label_x, label_y, label_w, label_h;
	
	public Background(GameScreen game, float x, float y, float width,
			float height) {
		super(x, y, width, height, 0xff);
		background = new ImageBoard(x, y, width, height, 0xff, null,	Assets.tr_image_background);
		label =" Ver." + Util.getVersionName();
		label_x = 0;
		label_y = game.screenHeight / 30f / 2f;
		// Each character gets an equal share of one fifth of the screen width; with a
		// three-character version name, " Ver.x.y" has length 8, so each character is
		// screenWidth/5/7 wide.
		label_w = game.screenWidth /5f / (label.length() - 1);
		label_h = game.screenHeight/30f;
	}
	
	// Draws the version label
	public void presentLabel(SpriteBatcher batcher ) {
		Assets.font.drawText(batcher, label, label_x, label_y, label_w, label_h);
	}

	public void present(SpriteBatcher batcher) {
		background.draw(batcher);
	}

}

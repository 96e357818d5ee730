/*
 * A rail image board built at the given position and size with the rail-piece texture from Assets;
 * its update does nothing and drawing is left to ImageBoard.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.hiyokoshiwake2.Assets;

/*
 * レール.
 */
public class RailPiece extends ImageBoard{

	public RailPiece(final RailBase railBase,
			float x,float y,float width,float height){
		super(x,y,width,height,255,null,Assets.tr_image_railpiece);
	}

	/*
	 * 更新.
	 */
	public void update(float deltaTime) {}

	@Override
	public void draw(SpriteBatcher batcher) {
		super.draw(batcher);
	}
}

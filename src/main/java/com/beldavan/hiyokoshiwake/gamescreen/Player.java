/*
 * Tracks the one item the player may hold and the lives shown as icons. update maps TOUCH_DOWN to
 * grabbing the first WAIT item under the touch point, which turns HANGED and cries. TOUCH_DRAGGED
 * moves the held item to the touch point, and TOUCH_UP calls doDrop and lets go.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import com.torsaria.framework.Input;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.hiyokoshiwake2.Assets;

public class Player {
	public static final int STATE_NOHANG = 0;
	public static final int STATE_HANGED = 1;

	ImageBoard lifePoint;

	int state;
	/**
	 * Starts at 2 and is decremented by Hiyokos.update for missed items.
	 */
	int currentLife;
	float tamagoLength;
	float tamagoX;

	Hiyoko hiyoko;

	public Player(GameScreen screen) {
		this.state = STATE_NOHANG;
		this.currentLife = 2;
		this.tamagoLength = screen.screenWidth/12.0f;
		this.tamagoX = tamagoLength/2;
		this.lifePoint = new ImageBoard(tamagoX ,screen.screenHeight*0.9f-tamagoLength/2, tamagoLength,tamagoLength,255,null,Assets.tr_icon_tamago);
	}

	public void setHiyoko(Hiyokos hiyokos,Vector2 touchPoint){
		// Ignored while an item is already held, so a new touch cannot swap it.
		if(this.hiyoko==null){
			int len = hiyokos.hiyokos.size();
			Hiyoko hiyoko;
			for (int i = 0; i < len; i++) {
				hiyoko = hiyokos.hiyokos.get(i);
				if (hiyoko.state == Hiyoko.STATE_WAIT) {
					if(hiyoko.isHit(touchPoint.x,touchPoint.y)){
						this.hiyoko = hiyoko;
						this.hiyoko.state = Hiyoko.STATE_HANGED;
						this.hiyoko.soundCry();
						this.state = STATE_HANGED;
						return;
					}
				}
			}
		}
	}
	
	public void moveHiyoko(Vector2 touchPoint){
		if(this.hiyoko!=null){
			this.hiyoko.setx(touchPoint.x);
			this.hiyoko.sety(touchPoint.y);
		}
	}

	public void releaseHiyoko(){
		if(this.hiyoko!=null){
			this.hiyoko.doDrop();
			this.hiyoko = null;
			this.state = STATE_NOHANG;
		}
	}
	
	/**
	 * TouchEventに対する処理を行う
	 */
	public void update(float deltaTime,Hiyokos hiyokos,int  event,Vector2 touchPoint){
		
		// 0:タッチ 1:離す 2:ドラッグ
		switch(event){
		case Input.TouchEvent.TOUCH_DOWN:
			this.setHiyoko(hiyokos,touchPoint);
			break;
		case Input.TouchEvent.TOUCH_UP:
			this.releaseHiyoko();
			break;
		case Input.TouchEvent.TOUCH_DRAGGED:
			this.moveHiyoko(touchPoint);
			break;
		}
	}
	
	public void present(SpriteBatcher batcher) {
		

		// One ImageBoard is reused and shifted for each life. With screenWidth 480, icons are 40
		// wide at x 20, 60 and onward; zero or negative lives draw nothing.
		for(int i = 0 ; i < currentLife ;i++){
			this.lifePoint.setx(tamagoX + (tamagoLength)*i);
			this.lifePoint.draw(batcher);
		}
	}
}

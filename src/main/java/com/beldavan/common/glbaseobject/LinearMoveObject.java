/*
 * Eases a sprite's position and alpha towards a target, one moveAction call per frame, and keeps
 * the start values so setDefault can send it back. setTarget and setDefault arm a countdown;
 * moveAction does nothing once it is below zero. Each step halves the remaining gap, and the step
 * at count zero snaps onto the target.
 */
package com.beldavan.common.glbaseobject;

public class LinearMoveObject extends BaseObject{
	// 座標移動用
	// defaultX, defaultYは初期座標、TargetX,TargetYは目標座標を設定
	private float defaultX;
	private float defaultY;
	private int defaultA;
	private float targetX;
	private float targetY;
	private int targetA;
	// 移動量（-1はノンアクション、0はすぐにある座標へ。それ以上は線形）
	private int moveCount;

	public LinearMoveObject(float x, float y, float w, float h, int a) {
		super(x, y, w, h, a);
		this.setMoveCount(-1);
		// 初期座標の設定
		this.setDefaultX(x);
		this.setDefaultY(y);
		this.setDefaultA(a);
		// 目標座標の設定
		this.setTargetX(x);
		this.setTargetY(y);
		this.setTargetA(a);
	}
	
	// 移動処理
	public void moveAction(){
		// E.g. count 2, x 0, target 100: calls give 50, 75, then 100 at count 0, after which count
		// is -1 and further calls do nothing.
		if(this.getMoveCount() >= 0){
			if(this.getMoveCount() == 0){
				this.setx(this.getTargetX());
				this.sety(this.getTargetY());
				this.seta(this.getTargetA());
			}else{
				this.setx(this.getx()+(this.getTargetX()-this.getx())/2);
				this.sety(this.gety()+(this.getTargetY()-this.gety())/2);
				// Alpha is an int, so the halved gap truncates, e.g. 0 towards 255 gives 127.
				this.seta(this.geta()+(this.getTargetA()-this.geta())/2);
			}
			this.setMoveCount(this.getMoveCount()-1);
		}
	}
	
	// 基準ポジションに戻す
	public void setDefault(int count){
		this.setTargetX(this.getDefaultX());
		this.setTargetY(this.getDefaultY());
		this.setTargetA(this.getDefaultA());
		this.setMoveCount(count);
	}
	
	// 座標の設定
	public void setTarget(float x,float y,int a,int count){
		// 目標座標の設定
		this.setTargetX(x);
		this.setTargetY(y);
		this.setTargetA(a);
		this.setMoveCount(count);
	}

	public int getMoveCount() {
		return moveCount;
	}

	public void setMoveCount(int moveCount) {
		this.moveCount = moveCount;
	}

	public float getDefaultX() {
		return defaultX;
	}

	public void setDefaultX(float defaultX) {
		this.defaultX = defaultX;
	}

	public float getDefaultY() {
		return defaultY;
	}

	public void setDefaultY(float defaultY) {
		this.defaultY = defaultY;
	}

	public float getTargetX() {
		return targetX;
	}

	public void setTargetX(float targetX) {
		this.targetX = targetX;
	}

	public float getTargetY() {
		return targetY;
	}

	public void setTargetY(float targetY) {
		this.targetY = targetY;
	}

	public int getDefaultA() {
		return defaultA;
	}

	public void setDefaultA(int defaultA) {
		this.defaultA = defaultA;
	}

	public int getTargetA() {
		return targetA;
	}

	public void setTargetA(int targetA) {
		this.targetA = targetA;
	}

}

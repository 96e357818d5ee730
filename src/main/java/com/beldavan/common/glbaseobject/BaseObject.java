/*
 * Holds a sprite's centre position, full size and an integer alpha, and draws it through a
 * SpriteBatcher at that centre. The getImage* methods turn centre and size into edge coordinates
 * that subclasses use for hit areas. Subclasses override the empty update and draw hooks, and
 * setFix shrinks the size to fit a texture region's aspect ratio.
 */
package com.beldavan.common.glbaseobject;

import android.util.Log;

import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;

public class BaseObject{
	// オブジェクトの座標を保持
	private float x;
	private float y;
	// オブジェクトの画像サイズを保持
	private float w;
	private float h;
	// 透明度保持
	private int alfa;

	/**
	 * Alpha defaults to 255 when not given.
	 */
	public BaseObject(float x,float y,float w,float h){
		this.setxywha(x, y, w, h, 255);
	}
	
	public BaseObject(float x,float y,float w,float h,int a){
		this.setxywha(x, y, w, h, a);
	}

	// xの座標を設定
	public void setx(float x){ 
		this.x = x;
	}
	
	// yの座標を設定
	public void sety(float y){
		this.y = y;
	}

	// width（画像の幅）の設定（描画用）
	public void setw(float w){
		this.w = w;
	}
	
	// height（画像の高さ）の設定（描画用）
	public void seth(float h){
		this.h = h;
	}
	
	// xとyの座標を設定
	public void setxy(float x,float y){ 
		this.setx(x);
		this.sety(y);
	}
	
	// 幅、高さの設定
	public void setwh(float w,float h){
		this.setw(w);
		this.seth(h);
	}
	
	// xとyの座標と幅、高さを設定
	public void setxywh(float x,float y,float w,float h){
		this.setxy(x, y);
		this.setwh(w, h);
	}
	
	// xの座標を取得
	public float getx(){
		return x;
	}
	// yの座標を取得
	public float gety(){
		return y;
	}
	// wの画像サイズを取得
	public float getw(){
		return w;
	}
	// hの画像サイズを取得
	public float geth(){
		return h;
	}
	
	// 描画のX座標
	public float getImagex(){
		// Left edge: centre minus half the width, e.g. x=100, w=40 gives 80.
		return this.getx() - this.getw()/2;
	}
	
	// 描画のY座標
	public float getImagey(){
		return this.gety() - this.geth()/2;
	}
	
	// 描画の幅
	public float getImagew(){
		// Right edge coordinate, not a width: x=100, w=40 gives 120.
		return this.getx() + this.getw()/2;
	}
	
	// 描画の高さ
	public float getImageh(){
		return this.gety() + this.geth()/2;
	}
	
	// 透明度の設定
	public void seta(int a){
		this.alfa = a;
	}
	
	// 透明度の取得
	public int geta(){
		return alfa;
	}
	
	// 設定
	public void setxywha(float x,float y,float w,float h,int a){
		this.setxywh(x, y, w, h);
		this.seta(a);
	}
	
	// 更新処理（サブクラスで実装）
	public void update(){
	}

	public void update(float deltaTime){
	}

	// 描画処理（サブクラスで実装）
	public void draw(SpriteBatcher sb){
	}

	// 描画処理
	public void draw(SpriteBatcher sb,TextureRegion tex){
		if(tex != null){
			// Passes the stored centre and full size; a null region is skipped with a verbose log
			// instead.
			sb.drawSprite(this.x, this.y, this.w, this.h, tex);
		}else{
			Log.v("BaseObject.draw()","TextureRegion is null");
		}
	}
	
	// 画像サイズ補正
	public void setFix(TextureRegion tex){
		if(tex != null){
			// Keeps the height and takes the width the region's u/v ratio implies; if that exceeds
			// the current width, the width is kept and the height derived instead. E.g. w=h=100
			// and a region twice as wide as tall: new_w=200 > 100, so the result is 100 by 50.
			float new_w = this.geth()*(tex.u2-tex.u1)/(tex.v2-tex.v1);
			float new_h = this.geth();
			if(new_w > this.getw()){
				new_w = this.getw();
				new_h = this.getw()*(tex.v2-tex.v1)/(tex.u2-tex.u1);
			}
			this.setwh(new_w, new_h);
		}
	}
	
}

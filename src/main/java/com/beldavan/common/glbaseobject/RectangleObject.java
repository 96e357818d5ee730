/*
 * Axis-aligned box hit area centred on the object's position, with hit width and height starting
 * equal to the drawn size but settable separately. The getImageHit* methods give its left, top,
 * right and bottom edges, which the point and box tests compare; the circle and segment tests
 * return false here.
 */
package com.beldavan.common.glbaseobject;

import android.graphics.Point;

public class RectangleObject extends BaseObject{
	// 当たり判定用(x方向はself.w,y方向はself.h)
	private float hit_w;
	private float hit_h;
	
	public RectangleObject(float x, float y, float w, float h, int a) {
		super(x, y, w, h, a);
		hit_w = w;
		hit_h = h;
	}
	
	public void setHitw(float w){
		hit_w = w;
	}
	
	public void setHith(float h){
		hit_h = h;
	}
	
	public void setHitwh(float w,float h){
		hit_w = w;
		hit_h = h;
	}
	
	public float getHitw(){
		return hit_w;
	}
	
	public float getHith(){
		return hit_h;
	}
	
	public float getImageHitx(){
		return getx()-getHitw()/2;
	}
	
	public float getImageHity(){
		return gety()-getHith()/2;
	}
	
	public float getImageHitw(){
		return getx()+getHitw()/2;
	}
	
	public float getImageHith(){
		return gety()+getHith()/2;
	}

	/* 当たり判定に関する処理 */
	
	// 点
	public boolean isHit(float x,float y){
		// Edges are inclusive, e.g. x=100 with hit width 40 accepts x from 80 to 120.
		return !(this.getImageHitx() > x) && !(this.getImageHitw() < x)
				&& !(this.getImageHity() > y) && !(this.getImageHith() < y);
	}

	public boolean isHit(Point p) {
		return this.isHit(p.x, p.y);
	}
	
	public boolean isHit(CircleObject co) {
		return false;
	}

	public boolean isHit(LineObject lo) {
		return false;
	}

	// 矩形
	public boolean isHit(RectangleObject ro) {
		// True when the two boxes overlap with some area, so boxes that only touch at an edge do
		// not count.
		return this.getImageHitx() < ro.getImageHitw() && ro.getImageHitx() < this.getImageHitw()
				&& this.getImageHity() < ro.getImageHith() && ro.getImageHity() < this.getImageHith();
	}
}

/*
 * Abstract segment hit area held as a point array, of which CircleObject uses the first two; its
 * own isHit overloads all return false, so contact is only found from the circle side.
 */
package com.beldavan.common.glbaseobject;

import android.graphics.Point;

public abstract class LineObject extends BaseObject{
	// 当たり判定用点
	private Point[] points;
	
	public LineObject(float x, float y,float w,float h,Point[] p) {
		super(x,y,w,h);
		points = new Point[2];
		setPoints(p);
	}
	
	// 円
	public boolean isHit(CircleObject co){
		return false;
	}
	// 矩形
	public boolean isHit(RectangleObject ro){
		return false;
	}
	// 多角形
	public boolean isHit(PolygonObject po){
		return false;
	}
	// 線分
	public boolean isHit(LineObject lo){
		return false;
	}
	
	// 当たり判定用点の設定
	public void setPoints(Point[] p){
		points = p;
	}
	
	// 当たり判定用点の取得
	public Point[] getPoints(){
		return points;
	}
}

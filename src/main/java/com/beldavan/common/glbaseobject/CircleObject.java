/*
 * Circle hit area centred on the object's position with its own radius, separate from the drawn
 * size, tested against points, circles, rectangles, polygon edges and segments. Each test compares
 * squared distances, so no square root is taken. The polygon and segment tests use the same
 * distance-to-segment check.
 */
package com.beldavan.common.glbaseobject;

import android.graphics.Point;

public abstract class CircleObject extends BaseObject{
	// 当たり判定用
	private float hit_r;

	public CircleObject(float x, float y,float w,float h,float hr) {
		super(x,y,w,h);
		hit_r = hr;
	}
	
	// 当たり判定用半径の取得
	public float getHitr(){
		return hit_r;
	}
	
	// 当たり判定用サイズの設定
	public void setHitr(float hr){
		hit_r = hr;
	}
	
	/* 当たり判定に関する処理 */
	
	// 円
	public boolean isHit(float x,float y){
		// Inclusive: a point exactly on the rim counts, e.g. radius 5 and a point offset 3,4 gives
		// 25 <= 25.
		return (Math.pow(x-this.getx(), 2) + Math.pow(y-this.gety(), 2)) <= Math.pow(getHitr(), 2);
	}
	public boolean isHit(Point p){
		return this.isHit(p.x,p.y);
	}
	public boolean isHit(CircleObject co){
		return (Math.pow(co.getx()-this.getx(), 2) + Math.pow(co.gety()-this.gety(), 2)) <= Math.pow(co.getHitr()+this.getHitr(), 2);
	}
	
	// 矩形
	public boolean isHit(RectangleObject ro){
		// Treats the rectangle as a circle whose radius is half the smaller of its hit width and
		// hit height.
		return (Math.pow(ro.getx()-this.getx(), 2) + Math.pow(ro.gety()-this.gety(), 2)) <= Math.pow(Math.min(ro.getHitw(),ro.getHith())/2+this.getHitr(), 2);
	}
	
	// 多角形
	public boolean isHit(PolygonObject po){
		Point[] p = po.getHitp();
		// Treats each consecutive pair of vertices as an edge and returns on the first edge within
		// the radius.
		for(int i=0;i<(p.length-1);i++){
			double oa_ouseki_x = getx()-p[i].x;
			double oa_ouseki_y = gety()-p[i].y;
			double ob_ouseki_x = p[i+1].x-p[i].x;
			double ob_ouseki_y = p[i+1].y-p[i].y;
			double abs_ob = ob_ouseki_x*ob_ouseki_x+ob_ouseki_y*ob_ouseki_y;
			double ba_ouseki_x = getx()-p[i+1].x;
			double ba_ouseki_y = gety()-p[i+1].y;
			double hit_r = getHitr()*getHitr();
			// Squared cross product over squared edge length is the squared distance from the
			// centre to the edge's infinite line; only within the radius does it check where along
			// the edge the centre falls.
			if((Math.pow((oa_ouseki_x*ob_ouseki_y-oa_ouseki_y*ob_ouseki_x),2)/abs_ob) <= hit_r){
				// The dot products from each end have opposite signs, or one is zero, only when
				// the centre projects between the endpoints; otherwise it still hits if within the
				// radius of either endpoint.
				if((oa_ouseki_x*ob_ouseki_x+oa_ouseki_y*ob_ouseki_y)*(ba_ouseki_x*ob_ouseki_x+ba_ouseki_y*ob_ouseki_y) <=0){
					return true;
				}else if(((ba_ouseki_x*ba_ouseki_x+ba_ouseki_y*ba_ouseki_y) <= hit_r) || (oa_ouseki_x*oa_ouseki_x+oa_ouseki_y*oa_ouseki_y <= hit_r)){
					return true;
				}
			}
		}
		return false;
	}
	
	// 線分
	public boolean isHit(LineObject lo){
		// Uses the first two points as the segment.
		Point[] p = lo.getPoints();
		
		double oa_ouseki_x = getx()-p[0].x;
		double oa_ouseki_y = gety()-p[0].y;
		double ob_ouseki_x = p[1].x-p[0].x;
		double ob_ouseki_y = p[1].y-p[0].y;
		double abs_ob = ob_ouseki_x*ob_ouseki_x+ob_ouseki_y*ob_ouseki_y;
		double ba_ouseki_x = getx()-p[1].x;
		double ba_ouseki_y = gety()-p[1].y;
		double hit_r = getHitr()*getHitr();
		
		if((Math.pow((oa_ouseki_x*ob_ouseki_y-oa_ouseki_y*ob_ouseki_x),2)/abs_ob) <= hit_r){
			if((oa_ouseki_x*ob_ouseki_x+oa_ouseki_y*ob_ouseki_y)*(ba_ouseki_x*ob_ouseki_x+ba_ouseki_y*ob_ouseki_y) <=0){
				return true;
			}else if(((ba_ouseki_x*ba_ouseki_x+ba_ouseki_y*ba_ouseki_y) <= hit_r) || (oa_ouseki_x*oa_ouseki_x+oa_ouseki_y*oa_ouseki_y <= hit_r)){
				return true;
			}
		}
		
		return false;
	}
}

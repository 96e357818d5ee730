/*
 * Polygon hit area as a vertex array, by default the four corners of the drawn box as computed at
 * construction, so those corners do not follow later moves. A point is inside when it lies on the
 * same side of every edge; two polygons hit when a vertex of one is inside the other or two edges
 * cross, using the cross helper.
 */
package com.beldavan.common.glbaseobject;

import android.graphics.Point;

public class PolygonObject extends BaseObject{
	// 当たり判定用座標
	Point[] hit_p;
	
	public PolygonObject(float x, float y,float w,float h) {
		super(x,y,w,h);
		// デフォルトではそのまま当たり判定に使う
		this.sethitp(new Point[] {
				new Point((int) this.getImagex(),(int) this.getImagey()),
				new Point((int) this.getImagew(),(int) this.getImagey()),
				new Point((int) this.getImagew(),(int) this.getImageh()),
				new Point((int) this.getImagex(),(int) this.getImageh())
				});
	}
	
	public PolygonObject(float x,float y,float w,float h,Point[] p){
		super(x,y,w,h);
		this.sethitp(p);
	}
	
	public Point[] getHitp(){
		return hit_p;
	}
	
	public void sethitp(Point[] p){
		hit_p = p;
	}
	
	/* 
	 * 当たり判定に関する処理
	 */

	// 点
	public boolean isHit(float x,float y){
		for(int i=0;i<(hit_p.length-1);i++){
			// 外積計算
			if(((hit_p[i+1].x-hit_p[i].x)*(y-hit_p[i].y)-(x-hit_p[i].x)*(hit_p[i+1].y-hit_p[i].y))<0){
				return false;
			}
		}
		
		// The closing edge from the last vertex back to vertex 0.
		int i = hit_p.length-1;
		
		if(((hit_p[0].x-hit_p[i].x)*(y-hit_p[i].y)-(x-hit_p[i].x)*(hit_p[0].y-hit_p[i].y))<0){
			return false;
		}
		
		return true;
	}
	
	public boolean isHit(Point p){
		return this.isHit(p.x,p.y);
	}
	
	// 円
	public boolean isHit(CircleObject co) {
		return false;
	}

	// 多角形
	public boolean isHit(PolygonObject po) {
		// Hits when a vertex of either polygon lies inside the other, or when two edges cross.
		for(int i=0;i<po.hit_p.length;i++){
			if(this.isHit(po.hit_p[i].x,po.hit_p[i].y)){
				return true;
			}
		}
		for(int i=0;i<hit_p.length;i++){
			if(po.isHit(hit_p[i].x,hit_p[i].y)){
				return true;
			}
		}
		for(int i=0;i<hit_p.length;i++){
			Point a = hit_p[i], b = hit_p[(i+1)%hit_p.length];
			for(int j=0;j<po.hit_p.length;j++){
				Point c = po.hit_p[j], d = po.hit_p[(j+1)%po.hit_p.length];
				if(cross(a,b,c)*cross(a,b,d)<0 && cross(c,d,a)*cross(c,d,b)<0){
					return true;
				}
			}
		}
		return false;
	}

	// 外積計算 (sign tells on which side of the line o-p the point q lies)
	private static long cross(Point o,Point p,Point q){
		// Cast to long so products of int coordinates do not overflow.
		return (long)(p.x-o.x)*(q.y-o.y)-(long)(q.x-o.x)*(p.y-o.y);
	}

	// 線分
	public boolean isHit(LineObject lo) {
		return false;
	}

}

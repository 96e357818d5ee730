/*
 * A mutable 2D point; set returns itself so calls can chain.
 */
package com.torsaria.framework.math;

public class Vector2 {
	public float x, y;

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
}

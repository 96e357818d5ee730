package com.torsaria.framework.gl;

import com.torsaria.framework.impl.GLGraphics;
import com.torsaria.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the world from 0, 0 (bottom left) to frustumWidth, frustumHeight on the whole view.
 */
public class Camera2D {
	final GLGraphics glGraphics;
	final float frustumWidth;
	final float frustumHeight;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Turns a point on the view (pixels, y downward) into world units (y upward).
	 */
	public void touchToWorld(Vector2 touch) {
		touch.x = touch.x / glGraphics.getWidth() * frustumWidth;
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight;
	}
}

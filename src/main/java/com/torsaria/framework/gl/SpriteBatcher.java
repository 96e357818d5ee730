/*
 * Batches textured quads into one vertex array and draws them with a single glDrawElements call.
 * beginBatch binds the texture and resets the counters, each drawSprite appends four corners, and
 * endBatch copies what was added into a direct buffer and draws it; every sprite between begin and
 * end uses the texture bound at begin.
 */
package com.torsaria.framework.gl;

import com.torsaria.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects the sprites of one texture and draws them in one call at endBatch().
 */
public class SpriteBatcher {
	// x, y, u, v for each of a sprite's four corners
	static final int FLOATS_PER_SPRITE = 16;

	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		// No more than maxSprites sprites fit between beginBatch and endBatch; one more runs past
		// the array.
		verticesBuffer = new float[maxSprites * FLOATS_PER_SPRITE];
		// GL reads from direct buffers in native byte order: 4 bytes per float, 2 per short index.
		vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder())
				.asShortBuffer();
		for (int i = 0; i < maxSprites; i++) {
			// Each quad becomes two triangles over its four corners; sprite 2 gives 8, 9, 10, 10,
			// 11, 8.
			short j = (short) (i * 4);
			indices.put(new short[] { j, (short) (j + 1), (short) (j + 2), (short) (j + 2),
					(short) (j + 3), j });
		}
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		// Both pointers walk the same buffer with a 16-byte stride, and the texture coordinates
		// start two floats in.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 4 * 4, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 4 * 4, vertices);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	/**
	 * Adds a width by height sprite centred on x, y. World y grows upward, texture v downward.
	 */
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		float x1 = x - width / 2;
		float y1 = y - height / 2;
		float x2 = x1 + width;
		float y2 = y1 + height;
		corner(x1, y1, region.u1, region.v2);
		corner(x2, y1, region.u2, region.v2);
		corner(x2, y2, region.u2, region.v1);
		corner(x1, y2, region.u1, region.v1);
		numSprites++;
	}

	private void corner(float x, float y, float u, float v) {
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}

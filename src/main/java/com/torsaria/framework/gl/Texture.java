package com.torsaria.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.torsaria.framework.impl.GLGame;
import com.torsaria.framework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image from the assets, uploaded to the GL context as one texture.
 */
public class Texture {
	final GLGraphics glGraphics;
	final String fileName;
	int textureId;
	public int width;
	public int height;

	public Texture(GLGame game, String fileName) {
		this.glGraphics = game.getGLGraphics();
		this.fileName = fileName;
		reload(game);
	}

	/**
	 * Uploads the image again: a new GL context has lost every texture of the old one.
	 */
	public void reload(GLGame game) {
		GL10 gl = glGraphics.getGL();
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		try (InputStream in = game.getAssets().open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			bind();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			bitmap.recycle();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture " + fileName, e);
		}
	}

	public void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}

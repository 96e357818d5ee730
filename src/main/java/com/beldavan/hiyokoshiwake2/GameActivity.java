/*
 * Launcher activity that fills the shared Util fields, then lets GLGame build the views and run
 * GameScreen as the first screen; on each new GL surface it loads or reloads the assets before the
 * parent creates or resumes the screen.
 */
package com.beldavan.hiyokoshiwake2;

import android.os.Bundle;
import android.os.Handler;

import com.beldavan.hiyokoshiwake.gamescreen.GameScreen;
import com.torsaria.android.utility.Util;
import com.torsaria.framework.Screen;
import com.torsaria.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The launcher: starts the game on GameScreen.
 */
public class GameActivity extends GLGame {
	boolean firstTimeCreate = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so they are filled before the parent builds the views.
		Util.applicationContext = getApplicationContext();
		Util.currentActivity = this;
		Util.handler = new Handler();
		super.onCreate(savedInstanceState);
		Util.initAnalytics("/GameScreen", "GameScreen");
		Util.checkVer();
	}

	@Override
	public Screen getStartScreen() {
		return new GameScreen(this);
	}

	/**
	 * Textures live in the GL context, so a new surface needs them uploaded again.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Set first so the textures loaded next go to the new context; super then creates or
		// resumes the screen once the assets exist.
		glGraphics.setGL(gl);
		if (firstTimeCreate) {
			Assets.load(this);
			firstTimeCreate = false;
		} else {
			Assets.reload(this);
		}
		super.onSurfaceCreated(gl, config);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Assets.pauseMusic();
	}
}

/*
 * Ties the activity lifecycle to the GL render thread. onCreate builds the GL view, graphics,
 * audio and input and stacks the ranking overlay on top; each new surface hands its GL context to
 * GLGraphics and creates or resumes the screen; onDrawFrame passes the elapsed seconds to it; and
 * onPause pauses the screen, disposing it on finish. Subclasses supply only the first screen.
 */
package com.torsaria.framework.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.beldavan.hiyokoshiwake2.R;
import com.torsaria.framework.Audio;
import com.torsaria.framework.Game;
import com.torsaria.framework.Input;
import com.torsaria.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The activity that owns the GL view and renders it: each frame updates then presents the current
 * screen. A header and a list lie over the GL view for the ranking.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
	GLSurfaceView glView;
	protected GLGraphics glGraphics;
	Audio audio;
	Input input;
	Screen screen;
	long startTime;

	public LinearLayout headerViewLayout;
	public LinearLayout headderLayout;
	public EditText editText;
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glView = new GLSurfaceView(this);
		// setRenderer makes this activity receive onSurfaceCreated and onDrawFrame on the GL
		// thread.
		glView.setRenderer(this);
		glGraphics = new GLGraphics(glView);
		audio = new AndroidAudio(this);
		// AndroidInput makes the GL view focusable and takes its focus, so its key listener gets
		// events.
		input = new AndroidInput(glView);

		headerViewLayout = new LinearLayout(this);
		headerViewLayout.setOrientation(LinearLayout.VERTICAL);
		listView = new ListView(this);
		LinearLayout overlay = new LinearLayout(this);
		overlay.setOrientation(LinearLayout.VERTICAL);
		overlay.addView(headerViewLayout, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		overlay.addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		FrameLayout root = new FrameLayout(this);
		root.addView(glView);
		// The overlay keeps off the bottom fifth of the screen, where the menu buttons are.
		root.addView(overlay, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (getResources().getDisplayMetrics().heightPixels * 0.8f)));
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	protected void onPause() {
		// Rendering stops first, so no frame runs while the screen pauses; the screen is disposed
		// only when the activity is finishing, not on a mere trip to the background.
		glView.onPause();
		if (screen != null) {
			screen.pause();
			if (isFinishing()) {
				screen.dispose();
			}
		}
		super.onPause();
	}

	/**
	 * A new surface comes with a new GL context: the first one starts the game, a later one
	 * resumes the current screen.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		if (screen == null) {
			screen = getStartScreen();
		} else {
			screen.resume();
		}
		// Restarting the clock keeps the time spent without a surface out of the first deltaTime.
		startTime = SystemClock.uptimeMillis();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		// Seconds since the last frame: 16 ms between frames gives 0.016.
		float deltaTime = (now - startTime) / 1000.0f;
		startTime = now;
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	public abstract Screen getStartScreen();

	public Screen getCurrentScreen() {
		return screen;
	}

	public GLGraphics getGLGraphics() {
		return glGraphics;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		// Needs a current screen, so it works only once the first surface has made one.
		this.screen.pause();
		this.screen.dispose();
		this.screen = screen;
	}

	public void openHelpDialog() {
		// A null listener on the positive button just closes the dialog.
		new AlertDialog.Builder(this).setTitle(R.string.help_title)
				.setMessage(R.string.help_text).setPositiveButton(R.string.help_close, null)
				.show();
	}
}

package com.beldavan.hiyokoshiwake.gamescreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.beldavan.hiyokoshiwake2.Assets;
import com.beldavan.hiyokoshiwake2.GameActivity;

import device.NullGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the game under Robolectric, doing the device's part: it gives the GL view its surface and
 * frames (about 60 a second, with a GL10 that draws nothing), turns steps into touches, and after
 * each step prints what the screen shows. Steps, separated by ';', from -Dsteps:
 * down X Y, move X Y, up X Y (screen points, y downward; each then runs one frame), frames N,
 * type TEXT (into the focused field, then done), leave and return (the app goes to the background
 * and comes back), back (closes a dialog, or else a screen the game opened).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	static final String[] GAME_STATES = { "ready (Tap To Start)", "running", "paused", "level end",
			"game over" };
	static final String[] KINDS = { "male", "male2", "female", "female2", "sparrow", "stone" };
	static final String[] STATES = { "wait", "hanged", "walk", "drop", "rage", "angry", "sad" };

	final GL10 gl = NullGL10.create();
	public ActivityController<GameActivity> controller;
	public GameActivity game;
	/** A screen the game opened, in front of it. */
	public ActivityController<? extends Activity> front;
	long downTime;

	@Test
	public void run() throws Exception {
		launch();
		show("start");
		String steps = System.getProperty("steps", "frames 60");
		for (String step : steps.split(";")) {
			step = step.trim();
			if (!step.isEmpty()) {
				step(step);
				show(step);
			}
		}
	}

	public StartExample launch() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = controller.get();
		surface();
		return this;
	}

	public GameScreen screen() {
		return (GameScreen) game.getCurrentScreen();
	}

	public View glView() {
		ViewGroup content = game.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** A new surface, as after the start or a return: a new GL context. */
	void surface() {
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, glView().getWidth(), glView().getHeight());
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			game.onDrawFrame(gl);
		}
		shadowOf(Looper.getMainLooper()).idle();
		// the ranking is fetched on its own thread, and its list is set through the main looper
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("ranking")) {
				try {
					thread.join();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(game).getNextStartedActivity();
		if (started != null) {
			System.out.println("  started: " + started.getComponent().getClassName());
			controller.pause().stop();
			front = Robolectric.buildActivity(classOf(started), started).setup();
		}
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Touches the GL view at a screen point, then runs one frame. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
		glView().dispatchTouchEvent(event);
		event.recycle();
		frames(1);
	}

	/** Touches down and up at the centre of a world point (y upward), as a finger would. */
	public void tapWorld(float x, float y) {
		float[] p = toScreen(x, y);
		touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
		touch(MotionEvent.ACTION_UP, p[0], p[1]);
	}

	public float[] toScreen(float x, float y) {
		GameScreen s = screen();
		return new float[] { x / s.screenWidth * glView().getWidth(),
				(1 - y / s.screenHeight) * glView().getHeight() };
	}

	public void type(String text) {
		EditText field = game.editText;
		if (field == null) {
			throw new IllegalStateException("no field shows yet: press the rank button first");
		}
		field.setText(text);
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void leave() {
		controller.pause().stop();
	}

	public void comeBack() {
		controller.restart().resume();
		surface();
	}

	/** Back closes a dialog if one shows, else the screen the game opened. */
	public void back() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			shadowOf(Looper.getMainLooper()).idle();
			return;
		}
		front.get().onBackPressed();
		front.pause().stop().destroy();
		front = null;
		comeBack();
	}

	void step(String step) {
		String[] w = step.split("\\s+", 2);
		String[] a = w.length > 1 ? w[1].split("\\s+") : new String[0];
		switch (w[0]) {
		case "down":
			touch(MotionEvent.ACTION_DOWN, Float.parseFloat(a[0]), Float.parseFloat(a[1]));
			break;
		case "move":
			touch(MotionEvent.ACTION_MOVE, Float.parseFloat(a[0]), Float.parseFloat(a[1]));
			break;
		case "up":
			touch(MotionEvent.ACTION_UP, Float.parseFloat(a[0]), Float.parseFloat(a[1]));
			break;
		case "frames":
			frames(Integer.parseInt(a[0]));
			break;
		case "type":
			type(w[1]);
			break;
		case "leave":
			leave();
			break;
		case "return":
			comeBack();
			break;
		case "back":
			back();
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + step);
		}
	}

	void show(String step) {
		GameScreen s = screen();
		System.out.println("> " + step);
		System.out.println("  game: " + GAME_STATES[s.state] + ", eggs " + Math.max(0, s.hand.currentLife)
				+ ", males " + s.osuCount + ", females " + s.mesuCount + ", music "
				+ (Assets.music != null && Assets.music.isPlaying() ? "playing" : "stopped"));
		for (Hiyoko h : s.hiyokos.hiyokos) {
			float[] p = toScreen(h.getx(), h.gety());
			System.out.println("  " + KINDS[h.type] + " " + STATES[h.state] + " at "
					+ Math.round(p[0]) + "," + Math.round(p[1]));
		}
		Activity top = front != null ? front.get() : game;
		printTexts(top.getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog instanceof AlertDialog && ((AlertDialog) dialog).isShowing()) {
			System.out.println("  dialog: " + shadowOf((AlertDialog) dialog).getTitle() + ": "
					+ shadowOf((AlertDialog) dialog).getMessage());
		}
	}

	void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, (ViewGroup) view);
				StringBuilder line = new StringBuilder("  row:");
				rowTexts((ViewGroup) row, line);
				System.out.println(line);
			}
		} else if (view instanceof TextView) {
			System.out.println("  text: " + ((TextView) view).getText()
					+ (view instanceof EditText ? " (field)" : ""));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	static void rowTexts(ViewGroup row, StringBuilder line) {
		for (int i = 0; i < row.getChildCount(); i++) {
			View child = row.getChildAt(i);
			if (child instanceof TextView) {
				TextView tv = (TextView) child;
				boolean bold = tv.getTypeface() != null && (tv.getTypeface().getStyle() & Typeface.BOLD) != 0;
				line.append(" ").append(tv.getText()).append(bold ? "(bold)" : "");
			} else if (child instanceof android.widget.ImageView) {
				line.append(((android.widget.ImageView) child).getDrawable() != null ? " [flag]" : "");
			}
		}
	}
}

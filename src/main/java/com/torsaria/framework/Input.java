package com.torsaria.framework;

import android.view.KeyEvent;

import java.util.List;

public interface Input {
	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
		public int pointer;
	}

	/**
	 * The touch events that came in since the last call, oldest first.
	 */
	public List<TouchEvent> getTouchEvents();

	/**
	 * The key events that came in since the last call, oldest first.
	 */
	public List<KeyEvent> getKeyEvents();
}

package com.torsaria.framework.impl;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.torsaria.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's touches and keys as they come, on the UI thread, for the game to take once a
 * frame.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

	public AndroidInput(View view) {
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) {
		int type;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			type = TouchEvent.TOUCH_UP;
			break;
		default:
			return true;
		}
		// A move reports every pointer; the other actions only the one that went down or up.
		int first = type == TouchEvent.TOUCH_DRAGGED ? 0 : event.getActionIndex();
		int last = type == TouchEvent.TOUCH_DRAGGED ? event.getPointerCount() : first + 1;
		for (int i = first; i < last; i++) {
			TouchEvent touchEvent = new TouchEvent();
			touchEvent.type = type;
			touchEvent.pointer = event.getPointerId(i);
			touchEvent.x = (int) event.getX(i);
			touchEvent.y = (int) event.getY(i);
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	@Override
	public synchronized boolean onKey(View v, int keyCode, KeyEvent event) {
		keyEventsBuffer.add(event);
		// Not consumed, so back still leaves the activity.
		return false;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> touchEvents = touchEventsBuffer;
		touchEventsBuffer = new ArrayList<TouchEvent>();
		return touchEvents;
	}

	@Override
	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> keyEvents = keyEventsBuffer;
		keyEventsBuffer = new ArrayList<KeyEvent>();
		return keyEvents;
	}
}

/*
 * Wraps a GoogleAnalyticsTracker. The constructor starts it with the fixed ID, and each page view
 * or event is dispatched as soon as it is recorded; with a null tracker every method does nothing.
 */
package com.torsaria.android.utility;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class Analytics {
	private GoogleAnalyticsTracker tracker;
	public static final String ID = "UA-00000000-0";

	public Analytics(GoogleAnalyticsTracker tracker, Context context){
		if(tracker != null){
			this.tracker = tracker;
			this.tracker.start(ID, context);
		}
	}

	public void trackPageView(String page){
		if(tracker != null){
			tracker.trackPageView(page);
			// Dispatching after each hit sends it immediately rather than leaving it queued.
			tracker.dispatch();
		}
	}

	public void trackEvent(String category, String action, String label, int value){
		if(tracker != null){
			tracker.trackEvent(category, action, label, value);
			tracker.dispatch();
		}
	}
}

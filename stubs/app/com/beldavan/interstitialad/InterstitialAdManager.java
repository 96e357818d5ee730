// Stand-in for the interstitial ad service (stubs/): it shows no ad.
package com.beldavan.interstitialad;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the interstitial ad service, with the members the game calls. It shows no ad: it
 * logs the unit it is given and each load under the tag "InterstitialAdManager".
 */
public class InterstitialAdManager {
	private static final String TAG = "InterstitialAdManager";
	private static String adUnitId;

	public static void init(Activity activity, String unitId) {
		adUnitId = unitId;
		Log.i(TAG, "init " + unitId);
	}

	public static void load() {
		Log.i(TAG, "load " + adUnitId);
	}
}

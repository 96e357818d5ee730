/*
 * Static holder for application-wide state: context, activity and handler references, cached
 * display, device and app info, one database adapter and the analytics wrapper. Most getters read
 * applicationContext, so it must be set before their first call; each stores its result in a
 * static field and returns that afterwards. sendUserPoint opens the database, loads the user,
 * closes the database and posts the score. checkVer compares the stored version name with the
 * installed one and records install or update events through analytics, which initAnalytics must
 * create first.
 */
package com.torsaria.android.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.beldavan.hiyokoshiwake.database.DatabaseAdapter;
import com.beldavan.hiyokoshiwake.database.User;
import com.beldavan.hiyokoshiwake2.R;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Util {
	//DebugMode
	public final static boolean ISDEBUG = true;
	//GlobalTag
	public final static int TRUE = 1;
	public final static int FALSE = 0;
	/**
	 * checkVer uses this both as the SharedPreferences file name and as the key inside that file.
	 */
	public final static String KEY_VERSION_NAME =
		"com.beldavan.android.utility.versionname";
	/**
	 * checkVer falls back to this when nothing is stored, and a stored value equal to it counts as
	 * a first install.
	 */
	public final static String preVersionName = "0.0.0";
	//DefaultName
	private final static String defaultName = "Player";
	//Application所属のContext
	public static Context applicationContext = null;
	public static Activity currentActivity = null;
	//Handler
	public static Handler handler = null;
	//画面クラス
	private static Display display = null;
	//画面の横縦をfloatで保持
	public static float displayWidth = -1;
	/**
	 * Like displayWidth, -1 means not yet read; the getter fills it on first call, and setting it
	 * back to -1 forces a re-read.
	 */
	public static float displayHeight = -1;
	//DeviceID
	private static String deviceId = null;
	//CountryCode
	private static String countryCode = null;
	//日付フォーマット用クラス
	private static SimpleDateFormat dateFormat = null;
	//DB
	private static DatabaseAdapter dbAdapter = null;
	/**
	 * アプリケーション情報
	 */
	public static String appName = null;
	public static String appCode = null;
	public static String versionName = null;
	public static Analytics analytics = null;
	public static String page = null;
	public static String category = null;
	public static User userInfo = null;

	/**
	 * @return defaultName
	 */
	public static String getDefaultName() {
		return defaultName;
	}

	/**
	 * 広告１個の高さ
	 * @return 広告の縦サイズ
	 */
	public static float getAdHeight() {
		// Ten percent of the display height, read from the display on each call rather than from
		// the cached displayHeight; for example, 800 pixels gives 80.
		return getDisplay().getHeight() * 0.1f;
	}

	/**
	 * 画面クラスの取得を行います。
	 * @return 画面クラス
	 */
	public static Display getDisplay(){
		// Cached after the first lookup; applicationContext must be set or this throws
		// NullPointerException.
		if(display == null){
			display = ((WindowManager)applicationContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		}
		return display;
	}

	/**
	 * 画面のX軸サイズ
	 * @return 横サイズ
	 */
	public static float getDisplayWidth(){
		// The int width from the display widens to float and replaces the -1 sentinel.
		if(displayWidth == -1){
			displayWidth = getDisplay().getWidth();
		}
		return displayWidth;
	}
	/**
	 * 画面のY軸サイズ
	 * @return 縦サイズ
	 */
	public static float getDisplayHeight(){
		if(displayHeight == -1){
			displayHeight = getDisplay().getHeight();
		}
		return displayHeight;
	}

	/**
	 * DeviceIDを取得します。
	 * @return DeviceID
	 */
	public static String getDeviceId(){
		if(deviceId == null){
			// 電話情報サービス取得
			TelephonyManager telManager = (TelephonyManager)
					applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telManager.getDeviceId();
		}
		// A null ID becomes an empty string, so request parameters never carry null; that empty
		// value is then cached, so later calls do not query again.
		if(deviceId == null){ deviceId = ""; }
		return deviceId;
	}

	/**
	 * ロケールを取得します。
	 * @return ロケール文字列
	 */
	public static String getCountryCode(){
		if(countryCode == null){
			countryCode = applicationContext.getResources().getConfiguration().locale.getCountry();
		}
		if(countryCode == null){ countryCode = ""; }
		return countryCode;
	}

	/**
	 * SimpleDateFormatを取得します。
	 * @return 日付フォーマット用AdapterClass
	 */
	public static SimpleDateFormat getSimpleDateFormat(){
		// One shared instance that formats year through seconds as 14 digits with no separators;
		// SimpleDateFormat holds mutable state, so use from several threads needs outside
		// synchronization.
		if(dateFormat == null){
			//パターン
			dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
		}
		return dateFormat;
	}

	/**
	 * アプリ名を取得します。
	 * @return アプリ名
	 */
	public static String getAppName(){
		if(appName == null){
			appName = applicationContext.getString(R.string.app_name);
		}
		return appName;
	}

	/**
	 * アプリ名識別コードを取得します。
	 * @return アプリ名識別コード
	 */
	public static String getAppCode(){
		if(appCode == null){
			appCode = applicationContext.getString(R.string.app_code);
		}
		return appCode;
	}

	/**
	 * アプリのversion名を取得します。
	 * @return versionName
	 */
	public static String getVersionName(){
		if(versionName == null){
			PackageInfo taskPackageInfo;
			try {
				taskPackageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
				versionName = taskPackageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				// The fallback is cached like a real value, so the lookup is not retried.
				versionName = "Unknown";
			}
		}
		return versionName;
	}
	/**
	 * DBの初期化を行います。
	 */
	public static void initDB(){
		if(dbAdapter == null){
			// open() returns the adapter, so the opened instance is stored, and repeated initDB
			// calls reuse it.
			dbAdapter = new DatabaseAdapter(applicationContext).open();
		}
	}

	public static DatabaseAdapter getDatabaseAdapter(){
		// Null before initDB and after termDB.
		return dbAdapter;
	}

	/**
	 * DBを終了します。
	 */
	public static void termDB(){
		// Requires an open adapter from initDB, otherwise this throws NullPointerException;
		// clearing the field lets the next initDB open a new one.
		dbAdapter.close();
		dbAdapter = null;
	}

	public static boolean sendUserPoint(int point) {
		// Becomes true only if webPost returns without throwing.
		boolean statue = false;

		// ユーザーネームを取得
		initDB();
		// The database stays open only for this read; the loaded user is also kept in the shared
		// userInfo field.
		userInfo = Util.getDatabaseAdapter().loadUser();
		termDB();

		RestWebServiceClient restClient = new RestWebServiceClient(Constants.URL_INSER_POINT);
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// Because of the "" + concatenation, a null user name is sent as the text "null".
		nameValuePairs.add(new BasicNameValuePair("user_name", "" + userInfo.getUserName()));
		nameValuePairs.add(new BasicNameValuePair("user_point", "" + point));
		nameValuePairs.add(new BasicNameValuePair("country_code", "" + Util.getCountryCode()));
		nameValuePairs.add(new BasicNameValuePair("device_id", "" + Util.getDeviceId()));
		nameValuePairs.add(new BasicNameValuePair("user_level", "0"));

		try {
			// An empty path posts straight to URL_INSER_POINT; any exception, including a network
			// failure, is printed and leaves the result false.
			restClient.webPost("", nameValuePairs);
			statue = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return(statue);

	}

	public static void initAnalytics(String page_st, String category_st){
		// The wrapper is created only once; later calls just replace page and category.
		if(analytics == null){
			analytics = new Analytics(GoogleAnalyticsTracker.getInstance(), Util.applicationContext);
		}

		page = page_st;
		category = category_st;

	}

	public static void termAnalytics(){
		// checkVer dereferences analytics whenever the version has changed, so it needs
		// initAnalytics to run again after this.
		analytics = null;
		page = null;
		category = null;
	}

	//インストール情報のみを保持
	public static String oldVersionName = "";
	/**
	 * Hold the values from the most recent checkVer run.
	 */
	public static String newVersionName = "";

	//バージョンを確認します。
	public static void checkVer(){

		SharedPreferences pref = applicationContext.getSharedPreferences(KEY_VERSION_NAME, Context.MODE_PRIVATE);
		oldVersionName = pref.getString(KEY_VERSION_NAME, preVersionName);
		newVersionName = "";
		// 現在のVersionNameの取得
		try {
			newVersionName =
				applicationContext
					.getPackageManager()
					.getPackageInfo(
							applicationContext.getPackageName(),
							PackageManager.GET_META_DATA)
					.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup fails, "" differs from the stored value, so the events are tracked
			// with an empty version and "" is stored.
			newVersionName = "";
		}

		// Example: stored "1.0.0" and installed "1.1.0" give an Update event labelled
		// "1.0.0_to_1.1.0"; equal values track nothing and write nothing.
		if(! newVersionName.equals(oldVersionName)){
			// トラッキング
			if(oldVersionName.equals(preVersionName)){
				analytics.trackEvent("Download", "New Install", "" + newVersionName, 1);
			} else {
				analytics.trackEvent("Download", "Update", oldVersionName + "_to_" + newVersionName, 1);
			}
			// Install fires on both new installs and updates; committing the new name afterwards
			// stops the same change from being tracked again on the next run.
			analytics.trackEvent("Download", "Install", "" + newVersionName, 1);
			//バージョン情報をアップデート
			pref.edit().putString(KEY_VERSION_NAME, newVersionName).commit();
		}
	}
}

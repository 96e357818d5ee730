/*
 * Runs one round of the chick-sorting game as an OpenGL screen. Each update gathers touch events,
 * lets the menu buttons consume them first, then advances a small state machine (ready, running,
 * paused, level end, game over). Running frames drive the player hand, rail and chicks, then
 * rebuild the score from the two counters. Present draws three sprite batches over two texture
 * atlases. The ranking overlay is built as Android views: the header is built at once, while the
 * ranking list is fetched on a worker thread and handed back through Util.handler.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.torsaria.android.utility.Constants;
import com.torsaria.android.utility.MoreActivity;
import com.torsaria.android.utility.RestWebServiceClient;
import com.torsaria.android.utility.UserPointDto;
import com.torsaria.android.utility.Util;
import com.torsaria.framework.Input;
import com.torsaria.framework.gl.Camera2D;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.impl.GLGame;
import com.torsaria.framework.impl.GLScreen;
import com.torsaria.framework.math.Vector2;
import com.beldavan.hiyokoshiwake2.Assets;
import com.beldavan.hiyokoshiwake2.R;
import com.beldavan.interstitialad.InterstitialAdManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GameScreen extends GLScreen{

	// Game states
	public static final int GAME_READY = 0;
	public static final int GAME_RUNNING = 1;
	public static final int GAME_PAUSED = 2;
	public static final int GAME_LEVEL_END = 3;
	public static final int GAME_OVER = 4;
	// Game modes
	public static final int MODE_TIMEATTACK = 0;
	public static final int MODE_ENDRESS = 1;

	String presentReadyString = "Tap To Start!!";
	String presentPausedString = "Paused...";
	String presentLevelEndString = "Stage Clear !!";
	String presentGameOverString = "Game Over!!";

	/**
	 * These are computed once, when the class is first loaded, from the display size at that
	 * moment.
	 */
	private static final float TEXT_X = Util.getDisplayWidth() / 3f;
	private static final float TEXT_Y = Util.getDisplayHeight() / 2f;
	private static final float LOGO_X = Util.getDisplayWidth() * 0.5f;
	private static final float LOGO_Y = Util.getDisplayHeight() * 0.5f;
	private static final float LOGO_W = Util.getDisplayWidth() * 0.8f;
	private static final float LOGO_H = Util.getDisplayHeight() * 0.1f;

	/**
	 * Blocks the pause toggle while set, and lets a late ranking response be dropped after the
	 * overlay is closed.
	 */
	boolean isRank = false; // whether the ranking view is shown

	// Drawing
	public float screenWidth, screenHeight, mUnit;
	Camera2D guiCam;
	SpriteBatcher batcher;

	// Components
	Vector2 touchPoint;						// touch position
	/**
	 * Holds the type of the last pointer-0 event in the frame, or -1 when there was none.
	 */
	int type;								// touch event type
	/**
	 * Set by a TOUCH_UP from any pointer, not just pointer 0.
	 */
	boolean touchOnced;						// whether a touch was released this frame
	Random rand;
	Background background;
	MenuButtons menuButton;
	RailBase railBase;
	Hiyokos hiyokos;
	Player hand;

	int state; // Game State //
	int mode; // Game Mode /// Endless //

	/**
	 * osuCount and mesuCount are zeroed right before hiyokos.update on every running frame, so
	 * their values are built up during that call; currentPoint is their sum.
	 */
	public int osuCount, mesuCount, currentPoint;

	public GameScreen(GLGame game) {
		super(game);

		// Start background music
		Assets.setMusic(game, Assets.music_main);

		screenWidth = Util.getDisplayWidth();
		screenHeight = Util.getDisplayHeight();
		mUnit = screenHeight / 4f;

		guiCam = new Camera2D(glGraphics, screenWidth, screenHeight);
		batcher = new SpriteBatcher(glGraphics, 1600);

		touchPoint = new Vector2();
		type = 0;
		touchOnced = false;
		rand = new Random();

		background = new Background(this, screenWidth * 0.5f,
				screenHeight * 0.5f, screenWidth, screenHeight);

		menuButton = new MenuButtons(this, screenWidth * 0.5f,
				screenHeight * 0.5f, screenWidth, screenHeight);

		railBase = new RailBase(this, screenWidth * 0.5f,
				screenHeight * 0.5f, screenWidth * 0.3f, screenHeight);

		hiyokos = new Hiyokos(this, screenWidth / 6f, screenWidth / 6f, railBase);

		hand = new Player(this);

		state = GAME_READY;

		mode = MODE_ENDRESS;

		osuCount = 0;
		mesuCount = 0;
		currentPoint = 0;
		Util.analytics.trackEvent("category", "event", "label", 1);

		// Ad setup runs as a posted task on Util.handler instead of inside the constructor.
		Util.handler.post(new Runnable() {
			@Override
			public void run() {
				loadInterstitialAdManager(game);
			}
		});
	}

	public void loadInterstitialAdManager(GLGame game) {
		InterstitialAdManager.init(game,
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		InterstitialAdManager.load();
	}

	@Override
	public void update(float deltaTime) {
		// Clamp deltaTime to avoid large jumps
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();

		// Touch state is cleared every frame, so it reflects only this frame's events.
		touchPoint.set(0, 0);
		type = -1;
		touchOnced = false;

		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP)
				touchOnced = true;// touch released

			// Only pointer 0 sets the position and type; a later pointer-0 event overwrites an
			// earlier one, so the last one wins.
			if (event.pointer == 0) {
				touchPoint.set(event.x, event.y);
				type = event.type;
				guiCam.touchToWorld(touchPoint);

				// When a menu button takes the event, the rest of the events and the whole state
				// update are skipped for this frame.
				if (menuButton.update(event, touchPoint))
					return;
			}
		}

		switch (state) {
		case GAME_READY:
			updateReady(len);
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime, touchPoint, type);
			// Checked right after the running update so a lost life ends the game in the same
			// frame.
			checkGameOver();
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_LEVEL_END:
			updateLevelEnd();
			break;
		case GAME_OVER:
			updateGameOver(touchOnced);
			break;
		default:
			break;
		}
	}

	private void checkGameOver() {
		// This guard keeps the score from being sent more than once.
		if (state == GAME_OVER)
			return;
		// A life of exactly zero still plays; the game ends only once it goes below zero.
		if (hand.currentLife < 0) {
			state = GAME_OVER;
			Util.sendUserPoint(currentPoint);
		}
	}

	public void updateReady(int len) {
		// Any touch event on any pointer, including a press, starts play.
		if (len > 0) {
			state = GAME_RUNNING;
		}
	}

	public void updateRunning(float deltaTime, Vector2 point, int type) {
		hand.update(deltaTime, hiyokos, type, touchPoint);
		railBase.update(deltaTime);

		osuCount = 0;
		mesuCount = 0;

		hiyokos.update(deltaTime, hand, railBase, point);

		currentPoint = osuCount + mesuCount;

		// The leading spaces leave room on the button for its icon.
		menuButton.imageBoards[0].label = "   " + osuCount + " ";
		menuButton.imageBoards[1].label = "   " + mesuCount + " ";
	}

	public void updatePaused() {
	}

	public void updateLevelEnd() {
	}

	public void updateGameOver(boolean touched) {
		// Restarting builds a brand-new GameScreen, which resets all state, sets the music again
		// and loads another ad.
		if (touched)
			game.setScreen(new GameScreen(glGame));
	}

	// Toggle pause (ignored while the ranking is shown)
	public void onPauseButton() {
		// Only RUNNING and PAUSED switch into each other; other states are left as they are.
		if (!isRank) {
			if (state == GAME_PAUSED)
				state = GAME_RUNNING;
			else if (state == GAME_RUNNING)
				state = GAME_PAUSED;
		}
	}

	public void onHintButton() {
		if (state == GAME_RUNNING)
			state = GAME_PAUSED;
		// The dialog is opened through Util.handler because it is Android UI and cannot be opened
		// from the GL thread.
		Util.handler.post(new Runnable() {
			@Override
			public void run() {
				glGame.openHelpDialog();
			}
		});
	}

	public void onRankButton() {
		// The ranking views are Android widgets, so they are switched through Util.handler and not
		// from the GL thread.
		Util.handler.post(new Runnable() {
			public void run() {
				swichRankingLayout();
			}
		});
	}

	public void onMoerButton() {
		glGame.startActivity(new Intent(glGame, MoreActivity.class));
	}

	// // Present///////
	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();

		// Clear the screen
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.tx_images01);

		// The background is drawn before blending is enabled, so it is drawn opaque.
		background.present(batcher);

		// Enable alpha blending
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		background.presentLabel(batcher);
		railBase.draw(batcher);

		batcher.endBatch();

		// The chicks use the second atlas, so the first batch must be ended before this one
		// begins, and the first atlas is bound again afterwards.
		batcher.beginBatch(Assets.tx_images02);
		hiyokos.draw(batcher);
		batcher.endBatch();

		batcher.beginBatch(Assets.tx_images01);

		menuButton.present(batcher);

		switch (state) {
		case GAME_READY:
			presentReady();
			break;
		case GAME_RUNNING:
			presentRunning();
			break;
		case GAME_PAUSED:
			presentPaused();
			break;
		case GAME_LEVEL_END:
			presentLevelEnd();
			break;
		case GAME_OVER:
			presentGameOver();
			break;
		default:
			break;
		}

		// Draw the player
		hand.present(batcher);

		batcher.endBatch();

		// Blending is turned off again so that the next frame's background is drawn opaque.
		gl.glDisable(GL10.GL_BLEND);
	}

	public void presentReady() {
		batcher.drawSprite(LOGO_X, LOGO_Y, LOGO_W, LOGO_H,
				Assets.tr_logo_taptostart);
	}

	public void presentRunning() {
	}

	public void presentPaused() {
		Assets.font.drawText(batcher, presentPausedString, TEXT_X, TEXT_Y);
	}

	public void presentLevelEnd() {
		Assets.font.drawText(batcher, presentLevelEndString, TEXT_X, TEXT_Y);
	}

	public void presentGameOver() {
		batcher.drawSprite(LOGO_X, LOGO_Y, LOGO_W, LOGO_H,
				Assets.tr_logo_gameover);
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
		// Restart the music when returning to the screen
		Assets.setMusic(glGame, Assets.music_main);
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public int getState() {
		// Returns 0 whatever value the state field holds.
		return 0;
	}

	// Ranking
	public void swichRankingLayout() {
		// Closing sets play to RUNNING from any state except GAME_OVER and GAME_READY, so a game
		// paused by hand before the ranking opened also resumes.
		if (isRank) {
			removeRankingLayout();
			if ((state != GAME_OVER) && (state != GAME_READY))
				state = GAME_RUNNING;
			isRank = false;
		} else {
			setRankingLayout();
			if (state == GAME_RUNNING)
				state = GAME_PAUSED;
			isRank = true;
		}
	}

	public void setRankingLayout() {
		// load user info
		Util.initDB();
		// The stored user is reloaded each time, so a name saved from the edit box is used in the
		// next request.
		Util.userInfo = Util.getDatabaseAdapter().loadUser();
		Util.termDB();
		RestWebServiceClient restClient = new RestWebServiceClient(
				Constants.URL_GET_RANKING);
		Map<String, String> params = new HashMap<String, String>();
		params.put("category", Constants.RANKING_CATEGORY_ALL);
		params.put("country_code", Constants.RANKING_COUNTRY_WORLD);
		params.put("user_name", Util.userInfo.getUserName()); // user name
		params.put("device_id", Util.userInfo.getDeviceId()); // device id

		// get user rank list/ご自分のユーザ名でユーザポイント（スコア）のランキング表示
		// The request runs on its own thread, and the list is set on the UI thread.
		new Thread(new Runnable() {
			public void run() {
				ListAdapter listViewAdapter = null;
				try {
					String result = restClient.webGet("", params);
					// create list
					JSONObject topObject = (JSONObject) new JSONTokener(
							result).nextValue();
					// self_rank is the caller's own position; list_rank holds the entries in
					// server order.
					int userRank = topObject.getInt("self_rank");
					JSONArray arrayJson = topObject.getJSONArray("list_rank");
					List<UserPointDto> upDtoList = new ArrayList<UserPointDto>();
					for (int i = 0; i < arrayJson.length(); i++) {
						JSONObject obj = arrayJson.getJSONObject(i);
						upDtoList.add(new Gson().fromJson(obj.toString(),
								UserPointDto.class));
					}
					List<RankingBean> listItem = new ArrayList<RankingBean>();
					// Positions follow list order starting at 1: the third entry gets rank 3,
					// whatever its score.
					int rank = 1;
					for (UserPointDto dto : upDtoList) {
						listItem.add(new RankingBean(dto.getUserName(), dto
								.getCountryCode(), dto.getUserLevel(),
								(int) dto.getUserPoint(), 0, dto.getInsertTime(),
								rank++));
					}
					// create adapter /ランキング表示のためのアダプター設定
					listViewAdapter = new RankingAdapter(
							Util.currentActivity, listItem, userRank);
				} catch (Exception e) {
					// Any failure, whether network, JSON or parsing, leaves the adapter null, and
					// the posted task then clears the list and shows a toast.
					e.printStackTrace();
				}
				final ListAdapter adapter = listViewAdapter;
				Util.handler.post(new Runnable() {
					public void run() {
						// If the overlay was closed before the response arrived, isRank is false
						// and the result is dropped.
						if (isRank && glGame.listView != null) {
							glGame.listView.setAdapter(adapter);
							if (adapter == null)
								Toast.makeText(Util.currentActivity, "Ranking not available",
										Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}, "ranking").start();
		// ここからヘッダー部分のView
		glGame.headderLayout = new LinearLayout(Util.currentActivity);
		glGame.headderLayout.setBackgroundResource(R.drawable.black_filter);
		glGame.headderLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams headderLayout_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		headderLayout_params.weight = 1.0f;
		glGame.headderLayout.setLayoutParams(headderLayout_params);
		// プレイヤー名表示用
		LinearLayout headderLayout2 = new LinearLayout(Util.currentActivity);
		headderLayout2.setBackgroundResource(R.drawable.tb_shop);
		headderLayout2.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams headderLayout_params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				(int) (Util.getDisplayHeight() * 0.1f));
		headderLayout_params2.weight = 1.0f;
		headderLayout2.setLayoutParams(headderLayout_params2);

		TextView textView = new TextView(Util.currentActivity);
		final LinearLayout.LayoutParams textViewLayout_params = new LinearLayout.LayoutParams(
				(int) (Util.getDisplayWidth() * 0.5f),
				(int) (Util.getDisplayHeight() * 0.085f));
		textViewLayout_params.weight = 1.0f;
		textView.setLayoutParams(textViewLayout_params);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.WHITE);
		// The text size follows the display height, for example 2.5% of a 1280-pixel height gives
		// 32.
		textView.setTextSize((int) (Util.getDisplayHeight() * 0.025f));
		textView.setText(" Player Name: ");
		headderLayout2.addView(textView);

		glGame.editText = new EditText(Util.currentActivity);
		final LinearLayout.LayoutParams editTextLayout_params = new LinearLayout.LayoutParams(
				(int) (Util.getDisplayWidth() * 0.5f),
				(int) (Util.getDisplayHeight() * 0.085f));
		editTextLayout_params.weight = 1.0f;
		glGame.editText.setLayoutParams(editTextLayout_params);
		glGame.editText.setText(Util.userInfo.getUserName());
		// 入力完了時のリスナー登録
		glGame.editText
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// On any editor action the user is reloaded, renamed with the box's text
						// and saved back; returning false leaves the default action handling in
						// place.
						Util.initDB();
						Util.userInfo = Util.getDatabaseAdapter().loadUser();
						Util.userInfo.setUserName(glGame.editText.getText()
								.toString());
						Util.userInfo = Util.getDatabaseAdapter().saveUser(
								Util.userInfo);
						Util.termDB();
						return false;
					}
				});
		headderLayout2.addView(glGame.editText);
		glGame.headderLayout.addView(headderLayout2);
		// 世界ランキング表示用
		LinearLayout headderLayout3 = new LinearLayout(Util.currentActivity);
		headderLayout3.setBackgroundResource(R.drawable.tb_shop2);
		headderLayout3.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams headderLayout_params3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				(int) (Util.getDisplayHeight() * 0.05f));
		headderLayout_params3.weight = 1.0f;
		headderLayout3.setLayoutParams(headderLayout_params3);
		TextView textView2 = new TextView(Util.currentActivity);
		final LinearLayout.LayoutParams textViewLayout_params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		textViewLayout_params2.weight = 1.0f;
		textView2.setLayoutParams(textViewLayout_params2);
		textView2.setGravity(Gravity.CENTER_HORIZONTAL);
		textView2.setTextColor(Color.WHITE);
		textView2.setTextSize((int) (Util.getDisplayHeight() * 0.02f));
		textView2.setText("World Ranking");
		headderLayout3.addView(textView2);
		glGame.headderLayout.addView(headderLayout3);

		// Old views are cleared first so that opening the ranking again does not stack a second
		// header.
		glGame.headerViewLayout.removeAllViews();
		glGame.headerViewLayout.addView(glGame.headderLayout);
	}

	public void removeRankingLayout() {
		// Clearing the adapter and the header together undoes what setRankingLayout and its worker
		// thread put on screen.
		glGame.listView.setAdapter(null);
		glGame.headerViewLayout.removeAllViews();
	}
}

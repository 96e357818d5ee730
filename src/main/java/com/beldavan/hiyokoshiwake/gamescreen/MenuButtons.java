/*
 * Builds and runs the game screen's HUD: two text panels and four fixed buttons, two placed from
 * each side. update feeds each touch event to every button, then acts on at most one pressed
 * button in the order pause, hint, more, rank. For that button it clears the pressed flag and
 * calls the matching GameScreen handler. present draws the panels first and the buttons after
 * them.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.Input;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.common.glbaseobject2.ImageButton;
import com.beldavan.hiyokoshiwake2.Assets;

public class MenuButtons extends BaseObject {
	private static final int BUTTON_MAX = 4;
	private static final int BUTTON_PAUSE = 0;
	private static final int BUTTON_HINT = 1;
	private static final int BUTTON_MORE = 2;
	private static final int BUTTON_RANK = 3;
	public static final int PANEL_MAX = 2;
	public static final int PANEL_OSU = 0;
	public static final int PANEL_MESU = 1;

	/**
	 * Indexed by PANEL_OSU and PANEL_MESU, and public, unlike the buttons.
	 */
	public ImageBoard[] imageBoards = new ImageBoard[PANEL_MAX];

	private ImageButton[] imageButton = new ImageButton[BUTTON_MAX];

	GameScreen screen;

	public MenuButtons(GameScreen screen,float x, float y, float w, float h) {
		super(x, y, w, h, 255);
		this.screen = screen;
		
		float screen_width = screen.screenWidth;
		float screen_hight = screen.screenHeight;
		// Each panel is a third of the screen wide and a tenth high. Example: on a 480 by 800
		// screen each is 160 by 80, with x 80 or 400 and y 760, before the 95% shrink.
		float panel_width = screen_width/3;
		float panel_hight = screen_hight/10;
		int panel_a = 255;
		// Buttons are square and sized from Util.displayWidth rather than screen.screenWidth.
		// Example: with displayWidth 480 a button is about 68.6 wide. That puts pause and hint at
		// x about 34.3 and 102.9, and rank and more at screen_width minus 102.9 and minus 34.3.
		float button_width = Util.displayWidth / 7.0f;
		float button_hight = button_width;
		float button_width_h = button_width / 2;
		float button_hight_h = button_hight / 2;
		int button_a = 255;

		// ImageBoardを生成
		this.imageBoards[PANEL_OSU] =new ImageBoard(panel_width/2,screen_hight-panel_hight/2,panel_width,panel_hight,panel_a,"    0 ",Assets.tr_textback_osu);
		this.imageBoards[PANEL_MESU] =new ImageBoard(screen_width-panel_width/2,screen_hight-panel_hight/2,panel_width,panel_hight,panel_a,"    0 ",Assets.tr_textback_mesu);

		for (int i = 0; i < PANEL_MAX; i++) {
			imageBoards[i].setwh(imageBoards[i].getw() * 0.95f, imageBoards[i]
					.geth() * 0.95f);
			imageBoards[i].setFix();
		}

		// ImageButtonを生成

		imageButton[BUTTON_PAUSE] = new ImageButton(button_width_h, 0.1f
				* screen_hight + button_hight_h, button_width, button_hight,
				button_a, null, Assets.tr_button_panse,
				Assets.tr_button_filter, Assets.tr_button_filter);

		// Hint sits one button width right of pause, mirroring rank's offset from more on the
		// right.
		imageButton[BUTTON_HINT] = new ImageButton(button_width_h
				+ button_width, 0.1f * screen_hight + button_hight_h,
				button_width, button_hight, button_a, null,
				Assets.tr_button_hint, Assets.tr_button_filter,
				Assets.tr_button_filter);

		imageButton[BUTTON_RANK] = new ImageButton(screen_width-button_width-button_width_h, 0.1f
				* screen_hight + button_hight_h, button_width, button_hight,
				button_a, null, Assets.tr_button_rink,
				Assets.tr_button_filter, Assets.tr_button_filter);
		
		imageButton[BUTTON_MORE] = new ImageButton(screen_width-button_width_h, 0.1f * screen_hight + button_hight_h,
				button_width, button_hight, button_a, null,
				Assets.tr_button_more, Assets.tr_button_filter,
				Assets.tr_button_filter);

		for (int i = 0; i < BUTTON_MAX; i++) {
			// Buttons are placed one full width apart and then shrunk to 95%, so neighbours no
			// longer touch.
			imageButton[i].setwh(imageButton[i].getw() * 0.95f, imageButton[i]
					.geth() * 0.95f);
			imageButton[i].setFix();
			// 押すアニメ用のアニメID
			imageButton[i].setAnimId(ImageButton.ANIME_FLTER);
		}

	}

	/**
	 * TouchEventに対する処理を行う
	 * 
	 * @return ボタンが押された場合はtrue
	 */
	public boolean update(Input.TouchEvent event,Vector2 touchPoint){
		//オブジェクトの押下状態を更新
		for (int i = 0; i < BUTTON_MAX; i++) {
			// Every button is updated before any is checked, so each sees the event even when
			// another one fires.
			imageButton[i].update(event, touchPoint);
		}

		
		// Only one button is handled per call, in this order, and buttonOff clears just the
		// handled one.
		if(imageButton[BUTTON_PAUSE].isButtonOn()){
			//中断ボタン押下時の処理
			imageButton[BUTTON_PAUSE].buttonOff();
			this.screen.onPauseButton();
			
		}else if(this.imageButton[BUTTON_HINT].isButtonOn()){
			//ヒントボタン押下時の処理
			imageButton[BUTTON_HINT].buttonOff();
			this.screen.onHintButton();
		}else if(this.imageButton[BUTTON_MORE].isButtonOn()){
			imageButton[BUTTON_MORE].buttonOff();
			this.screen.onMoerButton();
		}else if(this.imageButton[BUTTON_RANK].isButtonOn()){
			imageButton[BUTTON_RANK].buttonOff();
			this.screen.onRankButton();
		}else{
			return false;
		}
		// true tells the caller that a button took this event.
		return true;
	}

	public void present(SpriteBatcher batcher) {

		this.imageBoards[PANEL_OSU].draw(batcher);
		this.imageBoards[PANEL_MESU].draw(batcher);

		imageButton[BUTTON_PAUSE].draw(batcher);
		imageButton[BUTTON_RANK].draw(batcher);
		imageButton[BUTTON_HINT].draw(batcher);
		imageButton[BUTTON_MORE].draw(batcher);

	}
}

/*
 * Models one item riding the rail as a small state machine. Its type (0 to 5) fixes which
 * animations or single image it uses, and its state picks the frame drawn and how Hiyokos moves
 * it. Player sets HANGED on grab and calls doDrop on release. update then lets the item fall for
 * dropTime seconds and calls doSorting, which judges the landing side by type, plays sounds, may
 * take a life in endless mode and asks Hiyokos.doAngry to upset others. actTime restarts on state
 * changes and times the fall and the anger.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import com.torsaria.framework.gl.Animation;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;
import com.beldavan.common.glbaseobject.RectangleObject;
import com.beldavan.hiyokoshiwake2.Assets;

public class Hiyoko extends RectangleObject {
	public static final int TYPE_HIYOKO_OSU1 = 0;
	public static final int TYPE_HIYOKO_OSU2 = 1;
	public static final int TYPE_HIYOKO_MESU1 = 2;
	public static final int TYPE_HIYOKO_MESU2 = 3;
	public static final int TYPE_SUZUME_OSU1 = 4;
	public static final int TYPE_ISI = 5;
	public static final int TYPE_MAX = 6;

	public static final int STATE_WAIT = 0;
	public static final int STATE_HANGED = 1;
	public static final int STATE_WALK = 2;
	public static final int STATE_DROP = 3;
	public static final int STATE_RAGE = 4;
	public static final int STATE_ANGRY = 5;
	public static final int STATE_SAD = 6;

	/**
	 * Seconds an item keeps falling after release before doSorting judges where it landed; shared
	 * by all instances.
	 */
	static float dropTime = 0.25f;
	/**
	 * Seconds an item stays ANGRY before update switches it to WALK.
	 */
	static float angryTime = 1.0f;

	/**
	 * Never reset, so an animation keeps running when the state changes; it is only used to pick
	 * key frames.
	 */
	float stateTime = 0.0f;
	/**
	 * Time in the current state. The do* methods and most doSorting branches set it back to 0, but
	 * Player's switch to HANGED does not.
	 */
	float actTime = 0.0f;
	int type;
	int state;
	Animation an_stand;
	Animation an_walk;
	Animation an_drop;
	Animation an_rage;
	Animation an_feelangry;
	Animation an_feeldown;
	TextureRegion tr_image;
	/**
	 * Static, so every constructor call overwrites it and all items share the last Hiyokos passed
	 * in; doSorting reaches the screen, rail and hand through it.
	 */
	static Hiyokos hiyokos;

	public Hiyoko(Hiyokos hiyokos, float x, float y, float w, float h, int type) {
		super(x, y, w, h, 255);

		Hiyoko.hiyokos = hiyokos;

		this.type = type;
		this.state = STATE_WAIT;

		// TYPE_ISI sets only tr_image and leaves the animations null, which is why draw tests the
		// type before the state.
		switch (type) {
		case TYPE_HIYOKO_OSU1:
			an_stand = Assets.an_hiyoko_osu1_stand;
			an_walk = Assets.an_hiyoko_osu1_walk;
			an_drop = Assets.an_hiyoko_osu1_drop;
			an_rage = Assets.an_hiyoko_osu1_rage;
			an_feelangry = Assets.an_hiyoko_osu1_feelangry;
			an_feeldown = Assets.an_hiyoko_osu1_feeldown;
			break;
		case TYPE_HIYOKO_OSU2:
			an_stand = Assets.an_hiyoko_osu2_stand;
			an_walk = Assets.an_hiyoko_osu2_walk;
			an_drop = Assets.an_hiyoko_osu2_drop;
			an_rage = Assets.an_hiyoko_osu2_rage;
			an_feelangry = Assets.an_hiyoko_osu2_feelangry;
			an_feeldown = Assets.an_hiyoko_osu2_feeldown;
			break;
		case TYPE_HIYOKO_MESU1:
			an_stand = Assets.an_hiyoko_mesu1_stand;
			an_walk = Assets.an_hiyoko_mesu1_walk;
			an_drop = Assets.an_hiyoko_mesu1_drop;
			an_rage = Assets.an_hiyoko_mesu1_rage;
			an_feelangry = Assets.an_hiyoko_mesu1_feelangry;
			an_feeldown = Assets.an_hiyoko_mesu1_feeldown;
			break;
		case TYPE_HIYOKO_MESU2:
			an_stand = Assets.an_hiyoko_mesu2_stand;
			an_walk = Assets.an_hiyoko_mesu2_walk;
			an_drop = Assets.an_hiyoko_mesu2_drop;
			an_rage = Assets.an_hiyoko_mesu2_rage;
			an_feelangry = Assets.an_hiyoko_mesu2_feelangry;
			an_feeldown = Assets.an_hiyoko_mesu2_feeldown;
			break;
		case TYPE_SUZUME_OSU1:
			an_stand = Assets.an_suzume_osu1_stand;
			an_walk = Assets.an_suzume_osu1_walk;
			an_drop = Assets.an_suzume_osu1_drop;
			an_rage = Assets.an_suzume_osu1_rage;
			an_feelangry = Assets.an_suzume_osu1_feelangry;
			an_feeldown = Assets.an_suzume_osu1_feeldown;
			break;
		case TYPE_ISI:
			tr_image = Assets.tr_object_0200;
			break;

		}
	}

	/**
	 * Called from Player.releaseHiyoko; the guard keeps a repeated call from restarting the fall
	 * timer.
	 */
	public void doDrop() {
		// 離されて落ちている時
		if (state != STATE_DROP) {
			state = STATE_DROP;
			actTime = 0.0f;
		}
	}

	/**
	 * The cry plays only on entering ANGRY, so repeated calls during the same anger neither
	 * restart the one-second timer nor replay the sound.
	 */
	public void doAngry() {
		// 怒り
		if (state != STATE_ANGRY) {
			state = STATE_ANGRY;
			actTime = 0.0f;
			soundCry();
		}
	}

	public void doWalk() {
		// 歩き
		if (state != STATE_WALK) {
			state = STATE_WALK;
			actTime = 0.0f;
		}
	}

	public void doSad() {
		// 悲しみ
		if (state != STATE_SAD) {
			state = STATE_SAD;
			actTime = 0.0f;
		}
	}

	public void doSorting() {
		// Acts only in DROP. Between the rail's getImagex and getImagew the item returns to WAIT
		// and rides the rail again without an actTime reset. Left of getImagex is the OSU side,
		// otherwise the MESU side. If x equals getImagex exactly, no branch matches and the item
		// stays in DROP, so update calls this again next frame.
		if (state == STATE_DROP && hiyokos.screen.railBase.getImagex() < getx()
				&& getx() < hiyokos.screen.railBase.getImagew()) {

			// 線路の上に戻る
			state = STATE_WAIT;
		} else if (state == STATE_DROP
				&& getx() < hiyokos.screen.railBase.getImagex()) {

			// 左に落ちた時の処理
			if (type == TYPE_HIYOKO_OSU1 || type == TYPE_HIYOKO_OSU2) {
				// 雄なのでセーフ
				state = STATE_WALK;
				actTime = 0.0f;
				Assets.playSound(Assets.sp_good);
				soundCry();
			} else if (type == TYPE_HIYOKO_MESU1 || type == TYPE_HIYOKO_MESU2) {
				// 雌なのでアウト
				state = STATE_SAD;
				actTime = 0.0f;
				Assets.playSound(Assets.sp_bad);
				soundCry();
				// A wrong drop costs a life only in endless mode.
				if(hiyokos.screen.mode == GameScreen.MODE_ENDRESS){
					hiyokos.screen.hand.currentLife--;
				}
				// Passes itself so Hiyokos.doAngry can skip it and choose targets by its side and
				// type.
				hiyokos.doAngry(this);
			} else if (type == TYPE_ISI) {
				// 石なのでそのまま
				state = STATE_WAIT;
				actTime = 0.0f;
			} else {
				// 雀なのでアウト
				state = STATE_WALK;
				actTime = 0.0f;
				// A SUZUME on either side counts as a mistake: bad sound, a life in endless mode
				// and doAngry, but it walks off instead of turning SAD and does not cry.
				Assets.playSound(Assets.sp_bad);
				if(hiyokos.screen.mode == GameScreen.MODE_ENDRESS){
					hiyokos.screen.hand.currentLife--;
				}
				hiyokos.doAngry(this);
			}

		} else if (state == STATE_DROP
				&& hiyokos.screen.railBase.getImagex() < getx()) {

			// 右に落ちた時の処理
			if (type == TYPE_HIYOKO_MESU1 || type == TYPE_HIYOKO_MESU2) {
				// 雌なのでセーフ
				state = STATE_WALK;
				actTime = 0.0f;
				Assets.playSound(Assets.sp_good);
				soundCry();
			} else if (type == TYPE_HIYOKO_OSU1 || type == TYPE_HIYOKO_OSU2) {
				// 雄なのでアウト
				state = STATE_SAD;
				actTime = 0.0f;
				Assets.playSound(Assets.sp_bad);
				soundCry();
				if(hiyokos.screen.mode == GameScreen.MODE_ENDRESS){
					hiyokos.screen.hand.currentLife--;
				}
				hiyokos.doAngry(this);
			} else if (type == TYPE_ISI) {
				// 石なのでそのまま
				state = STATE_WAIT;
				actTime = 0.0f;
			} else {
				// 雀なのでアウト
				state = STATE_WALK;
				actTime = 0.0f;
				Assets.playSound(Assets.sp_bad);
				if(hiyokos.screen.mode == GameScreen.MODE_ENDRESS){
					hiyokos.screen.hand.currentLife--;
				}
				hiyokos.doAngry(this);
			}

		}

	}

	@Override
	public void update(float deltaTime) {
		// Only DROP and ANGRY are timed here; the other states are changed from outside by Hiyokos
		// and Player.
		switch (state) {
		case STATE_DROP:
			if (actTime < dropTime) {
				// Falls a fixed 0.25 per frame, not scaled by deltaTime. At 60 frames per second
				// actTime passes 0.25 after about 15 frames, so the item sinks about 3.75 units
				// before doSorting runs.
				sety(gety() - (0.25f));
			} else {
				doSorting();
			}
			break;

		case STATE_ANGRY:
			if (actTime < angryTime) {
			} else {
				// doWalk resets actTime, and the increment below then starts WALK at one frame's
				// worth of time.
				doWalk();
			}
			break;
		default:
		}
		actTime += deltaTime;
		stateTime += deltaTime;
	}

	@Override
	public void draw(SpriteBatcher batcher) {

		if(this.type == TYPE_ISI){
			batcher.drawSprite(this.getx(), this.gety(), this.getw(), this.geth(), this.tr_image);
		}else{
			switch (this.state) {
			case STATE_WAIT:
				batcher.drawSprite(this.getx(), this.gety(), this.getw(),
						this.geth(), this.an_stand.getKeyFrame(stateTime,
								Animation.ANIMATION_LOOPING));
				break;
			// A held item uses the same an_rage animation as RAGE.
			case STATE_HANGED:
				batcher.drawSprite(this.getx(), this.gety(), this.getw(),
						this.geth(), this.an_rage.getKeyFrame(stateTime,
								Animation.ANIMATION_LOOPING));
				break;
			case STATE_WALK:
				batcher.drawSprite(this.getx(), this.gety(), this.getw(),
						this.geth(), this.an_walk.getKeyFrame(stateTime,
								Animation.ANIMATION_LOOPING));
				break;
			case STATE_DROP:
				batcher.drawSprite(this.getx(), this.gety(), this.getw(),
						this.geth(), this.an_drop.getKeyFrame(stateTime,
								Animation.ANIMATION_LOOPING));
				break;
			case STATE_RAGE:
				batcher.drawSprite(this.getx(), this.gety(), this.getw(),
						this.geth(), this.an_rage.getKeyFrame(stateTime,
								Animation.ANIMATION_LOOPING));
				break;
			case STATE_ANGRY:
				batcher.drawSprite(this.getx(), this.gety(), this.getw(),
						this.geth(), this.an_feelangry.getKeyFrame(stateTime,
								Animation.ANIMATION_LOOPING));
				break;
			case STATE_SAD:
				batcher.drawSprite(this.getx(), this.gety(), this.getw(),
						this.geth(), this.an_feeldown.getKeyFrame(stateTime,
								Animation.ANIMATION_LOOPING));
				break;
			default:
			}
		}
			
	}
	
	/**
	 * SUZUME shares the OSU1 sound; ISI and unknown types stay silent. Called on grab, on entering
	 * ANGRY and on OSU or MESU landings.
	 */
	public void soundCry(){
		if(type==TYPE_ISI){
			// 石の時は泣かない
			return;
		}
		switch(type){
		case TYPE_HIYOKO_OSU1:
			Assets.playSound(Assets.sp_osu1);
			return;
		case TYPE_HIYOKO_OSU2:
			Assets.playSound(Assets.sp_osu2);
			return;
		case TYPE_HIYOKO_MESU1:
			Assets.playSound(Assets.sp_mesu1);
			return;
		case TYPE_HIYOKO_MESU2:
			Assets.playSound(Assets.sp_mesu2);
			return;
		case TYPE_SUZUME_OSU1:
			Assets.playSound(Assets.sp_osu1);
			return;
		default:
			return;	
		}
	}
}

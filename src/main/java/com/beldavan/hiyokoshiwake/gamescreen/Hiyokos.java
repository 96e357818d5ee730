/*
 * Keeps the list of items on the rail and runs their per-frame life cycle. The constructor puts
 * one random item at the top of the rail. update does the rest each frame: it moves each resting
 * item down with the rail, removes items past the bottom and charges the player for missed ones,
 * and turns low WAIT items SAD or ANGRY. It also steps each item's timers and spawns a new random
 * item once the interval has passed. doAngry is called back by Hiyoko.doSorting after a wrong
 * drop, and draw sorts the list so overlapping items stack in a fixed order.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.math.Vector2;
import com.beldavan.hiyokoshiwake2.Assets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class Hiyokos {
	/**
	 * Floor in seconds for the spawn interval.
	 */
	public static final float MIN_I = 0.5f;
	float last_gen;
	Random rand;
	GameScreen screen;
	List<Hiyoko> hiyokos;
	List<Hiyoko> hiyokos2;
	/**
	 * Scratch reference reused by update and draw; it does not mark a selected item.
	 */
	Hiyoko hiyoko;
	static public float hiyokoW;
	static public float hiyokoH;
	/**
	 * Seconds between spawns. It starts at 2.0 and shrinks by 0.02 per spawn, reaching MIN_I after
	 * about 75 spawns ((2.0 - 0.5) / 0.02).
	 */
	float interbal = 2.0f;

	/**
	 * hiyokoW and hiyokoH are static, so every later spawn uses the size given to the most recent
	 * construction.
	 */
	public Hiyokos(GameScreen screen, float w, float h, RailBase railBase) {
		last_gen = 0.0f;
		this.screen = screen;
		this.hiyokos = new ArrayList<Hiyoko>();
		Hiyokos.hiyokoW = w;
		Hiyokos.hiyokoH = h;
		rand = new Random();

		// １匹ひよこを生成
		hiyokos.add(new Hiyoko(this, railBase.getx(), railBase.getImageh()
				+ hiyokoH, hiyokoW, hiyokoH, rand.nextInt(Hiyoko.TYPE_MAX)));

	}

	public void update(float deltaTime, Player player, RailBase railBase,
			Vector2 touchPoint) {

		int len = hiyokos.size();
		// Removing inside the loop shrinks len, and index i is visited again for the item that
		// slides into it.
		for (int i = 0; i < len; i++) {
			// Held and falling items are left out of the rail move. Only items resting between
			// getImagex and getImagew scroll, by the same mUnit * railVelocity step as RailBase's
			// pieces, applied per call and not scaled by deltaTime.
			hiyoko = hiyokos.get(i);

			// 通常処理
			if ((hiyoko.state == Hiyoko.STATE_WAIT
					|| hiyoko.state == Hiyoko.STATE_SAD
					|| hiyoko.state == Hiyoko.STATE_ANGRY || hiyoko.state == Hiyoko.STATE_WALK)
					&& railBase.getImagex() < hiyoko.getx()
					&& hiyoko.getx() < railBase.getImagew()) {

				// 線路の動きにあわせて動く
				hiyoko.sety(hiyoko.gety()
						- (railBase.screen.mUnit * railBase.railVelocity));
			}

			// 線路の下端に来たら除外
			if (hiyoko.state != Hiyoko.STATE_HANGED
					&& hiyoko.state != Hiyoko.STATE_DROP
					&& hiyoko.getImagey() < 0
					&& railBase.getImagex() < hiyoko.getx()
					&& hiyoko.getx() < railBase.getImagew()) {
				// 除外処理
				if (hiyoko.type == Hiyoko.TYPE_SUZUME_OSU1) {
					Assets.playSound(Assets.sp_good);
				} else if (hiyoko.type == Hiyoko.TYPE_ISI) {
					// 石の場合は何もなし
				} else {
					Assets.playSound(Assets.sp_bad);
					// A missed OSU or MESU costs a life in every mode, whereas a wrong drop in
					// Hiyoko.doSorting does so only in endless mode.
					player.currentLife--;
				}

				hiyokos.remove(hiyoko);
				len = hiyokos.size();
				i--;
				continue;
			}

			// 下の方まで来た雀は怒る
			if (hiyoko.state == Hiyoko.STATE_WAIT
					&& hiyoko.type == Hiyoko.TYPE_SUZUME_OSU1
					&& hiyoko.gety() < 120
					&& railBase.getImagex() < hiyoko.getx()
					&& hiyoko.getx() < railBase.getImagew()) {

				// Once y is below 120, a waiting SUZUME turns ANGRY and any other type, ISI
				// included, turns SAD; both leave WAIT, so this fires once per item.
				hiyoko.doAngry();
			} else if (hiyoko.state == Hiyoko.STATE_WAIT && hiyoko.gety() < 120
					&& railBase.getImagex() < hiyoko.getx()
					&& hiyoko.getx() < railBase.getImagew()) {
				// 普通の場合は落ち込む
				hiyoko.doSad();
			}

			// Runs after the rail move, so a falling item's timer and doSorting see this frame's
			// position.
			hiyoko.update(deltaTime);
			if (hiyoko.getx() < railBase.getImagex()
					&& (hiyoko.type == Hiyoko.TYPE_HIYOKO_OSU1 || hiyoko.type == Hiyoko.TYPE_HIYOKO_OSU2)) {
				// The counters grow by one on each frame for each OSU item left of getImagex and
				// each MESU item right of getImagew.
				this.screen.osuCount++;
			} else if (railBase.getImagew() < hiyoko.getx()
					&& (hiyoko.type == Hiyoko.TYPE_HIYOKO_MESU1 || hiyoko.type == Hiyoko.TYPE_HIYOKO_MESU2)) {
				this.screen.mesuCount++;
			}
		}

		last_gen += deltaTime;
		// Strict comparison: with interbal 2.0 and 1/60 s frames, the spawn happens on the first
		// frame where the sum exceeds 2.0.
		if (interbal < last_gen) {
			// 出現間隔を超えたら

			// ランダムな種類のひよこを出現させる
			hiyokos.add(new Hiyoko(this, railBase.getx(), railBase.getImageh()
					+ hiyokoH, hiyokoW, hiyokoH, rand.nextInt(Hiyoko.TYPE_MAX)));
			len++;
			// Time past the interval is dropped, not carried into the next wait.
			last_gen = 0.0f;
			if(interbal > MIN_I){
				interbal -= 0.02f;
			}else{
				interbal = MIN_I;
			}
		}
	}

	/**
	 * Splits the field at railBase.getx() and targets only items on the dropped item's side.
	 * SUZUME, ISI and SAD items never react, and items in the dropped item's own group (OSU or
	 * MESU) are spared. Example: a MESU dropped left makes left-side OSU items ANGRY while
	 * left-side MESU items stay as they are. A dropped SUZUME upsets every OSU and MESU item on
	 * its side. An x exactly equal to railBase.getx() matches neither side.
	 */
	public void doAngry(Hiyoko dropped) {
		int len = hiyokos.size();
		for (int i = 0; i < len; i++) {
			Hiyoko hiyoko = hiyokos.get(i);
			if (hiyoko == dropped) {
				// 自分は除外
				continue;
			}
			if (hiyoko.type == Hiyoko.TYPE_SUZUME_OSU1) {
				// 雀は除外
				continue;
			}
			if (hiyoko.type == Hiyoko.TYPE_ISI) {
				// 石は除外
				continue;
			}
			if (hiyoko.state == Hiyoko.STATE_SAD) {
				continue;
			}

			if (dropped.getx() < screen.railBase.getx()) {
				// 左側に落ちた場合さらにそれぞれの性別で怒り対象を変える
				if (!(hiyoko.getx() < screen.railBase.getx())) {
					// 左側のひよこのみターゲット
					continue;
				}
				// オスの場合はオス以外を
				if ((dropped.type == Hiyoko.TYPE_HIYOKO_OSU1 || dropped.type == Hiyoko.TYPE_HIYOKO_OSU2)
						&& (hiyoko.type == Hiyoko.TYPE_HIYOKO_OSU1 || hiyoko.type == Hiyoko.TYPE_HIYOKO_OSU2)) {
					// 除外
					continue;
				}
				// メスの場合はメス以外を
				if ((dropped.type == Hiyoko.TYPE_HIYOKO_MESU1 || dropped.type == Hiyoko.TYPE_HIYOKO_MESU2)
						&& (hiyoko.type == Hiyoko.TYPE_HIYOKO_MESU1 || hiyoko.type == Hiyoko.TYPE_HIYOKO_MESU2)) {
					// 除外
					continue;
				}
				// 石の場合は誰も怒らない
				if (dropped.type == Hiyoko.TYPE_ISI) {
					// 除外
					continue;
				}
				hiyoko.doAngry();
			} else if (dropped.getx() > screen.railBase.getx()) {
				// 右側に落ちた場合
				if (!(hiyoko.getx() > screen.railBase.getx())) {
					// 右側のひよこのみターゲット
					continue;
				}
				// オスの場合はオス以外を
				if ((dropped.type == Hiyoko.TYPE_HIYOKO_OSU1 || dropped.type == Hiyoko.TYPE_HIYOKO_OSU2)
						&& (hiyoko.type == Hiyoko.TYPE_HIYOKO_OSU1 || hiyoko.type == Hiyoko.TYPE_HIYOKO_OSU2)) {
					// 除外
					continue;
				}
				// メスの場合はメス以外を
				if ((dropped.type == Hiyoko.TYPE_HIYOKO_MESU1 || dropped.type == Hiyoko.TYPE_HIYOKO_MESU2)
						&& (hiyoko.type == Hiyoko.TYPE_HIYOKO_MESU1 || hiyoko.type == Hiyoko.TYPE_HIYOKO_MESU2)) {
					// 除外
					continue;
				}
				// 石の場合は誰も怒らない
				if (dropped.type == Hiyoko.TYPE_ISI) {
					// 除外
					continue;
				}
				hiyoko.doAngry();
			}

		}
	}

	public void draw(SpriteBatcher batcher) {
		// Sorted every frame by y, highest first, so lower items are drawn over higher ones. The
		// held item is drawn last.
		Collections.sort(this.hiyokos, new HiyokoComparator());
		// Sorting in place also changes the order in which update walks the list on the next
		// frame.
		int len = hiyokos.size();
		for (int i = 0; i < len; i++) {
			hiyoko = hiyokos.get(i);
			hiyoko.draw(batcher);
		}

	}
	public class HiyokoComparator implements Comparator<Hiyoko>{

		@Override
		public int compare(Hiyoko hiyoko0, Hiyoko hiyoko1) {
			// Example: items at y 300 and 100 plus a held one at y 500 sort as 300, 100, held.
			// Collections.sort is stable, so equal y values keep their previous order.
			int result=1;
			// A HANGED item sorts after every other item. All other pairs are ordered by y alone.
			if((hiyoko0.state == Hiyoko.STATE_HANGED) != (hiyoko1.state == Hiyoko.STATE_HANGED)){
				// つかんでいるひよこを後に描画する
				result = hiyoko0.state == Hiyoko.STATE_HANGED ? 1 : -1;
			}else if (hiyoko0.gety()==hiyoko1.gety()) {
				result = 0 ;
			} else if (hiyoko0.gety()>hiyoko1.gety()) {
				result = -1 ;
			} else {
				result = 1 ;
			}
			return result;
		}
		
	}
}

/*
 * Plays the game through the StartExample launcher as a player would. Each test launches afresh,
 * and the first tap at (240, 400) leaves the ready state. Positions are given in world coordinates
 * and converted to screen touches, and time passes through whole frames. The helpers put, drag,
 * loseLastEgg and tapMenu are also used by the menu and ranking tests.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.beldavan.hiyokoshiwake2.Assets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of the game itself, each run from the launcher as a player would.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
	/**
	 * A fresh launcher for each test, set in launch.
	 */
	StartExample play;

	@Before
	public void launch() {
		play = new StartExample().launch();
	}

	/** Puts the only chick on the rail: one of the given kind at a world point. */
	static Hiyoko put(StartExample play, int type, float x, float y) {
		Hiyokos hiyokos = play.screen().hiyokos;
		// Emptying the list first makes the new chick the only one, at least until the next spawn.
		hiyokos.hiyokos.clear();
		Hiyoko hiyoko = new Hiyoko(hiyokos, x, y, Hiyokos.hiyokoW, Hiyokos.hiyokoH, type);
		hiyokos.hiyokos.add(hiyoko);
		return hiyoko;
	}

	/** Drags a chick from where it is to a world point and lets go. */
	static void drag(StartExample play, Hiyoko hiyoko, float x, float y) {
		// The launcher's touch takes screen coordinates, so both ends of the drag are converted
		// from world points.
		float[] from = play.toScreen(hiyoko.getx(), hiyoko.gety());
		float[] to = play.toScreen(x, y);
		// The press on the chick picks it up, and the move carries it to the target before the
		// release drops it.
		play.touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
		play.touch(MotionEvent.ACTION_MOVE, to[0], to[1]);
		play.touch(MotionEvent.ACTION_UP, to[0], to[1]);
	}

	/** The last egg lost: a male joins the rail at its bottom with no egg left. */
	static void loseLastEgg(StartExample play) {
		// With no eggs left, one frame that handles the male at the bottom of the rail ends the
		// game, as the bottom test shows.
		play.screen().hand.currentLife = 0;
		Hiyokos hiyokos = play.screen().hiyokos;
		hiyokos.hiyokos.add(new Hiyoko(hiyokos, play.screen().railBase.getx(), 0,
				Hiyokos.hiyokoW, Hiyokos.hiyokoH, Hiyoko.TYPE_HIYOKO_OSU1));
		play.frames(1);
	}

	/** Taps a menu button: pause 0, hint 1, rank 5, more 6 in button widths from the left. */
	static void tapMenu(StartExample play, int column) {
		GameScreen s = play.screen();
		// Seven buttons fit across the width. Column c's centre is at (2c + 1) / 14 of the width:
		// column 0 is at width / 14 and column 6 at 13 · width / 14. The y value lies width / 14
		// below 0.1 of the screen height.
		play.tapWorld(s.screenWidth * (2 * column + 1) / 14, 0.1f * s.screenHeight + s.screenWidth / 14);
	}

	@Test
	public void startsOnTapToStartWithMusic() {
		// A fresh launch already plays the music while it waits for the first tap.
		assertEquals(GameScreen.GAME_READY, play.screen().state);
		assertTrue(Assets.music.isPlaying());
	}

	@Test
	public void tapStartsTheGameAndChicksRideDownTheRail() {
		// The tap starts the game. Over 150 frames the first chick's y value falls, so the rail
		// carries chicks toward smaller y, and new chicks spawn.
		play.tapWorld(240, 400);
		assertEquals(GameScreen.GAME_RUNNING, play.screen().state);
		Hiyoko first = play.screen().hiyokos.hiyokos.get(0);
		float y = first.gety();
		play.frames(150);
		assertTrue(first.gety() < y);
		assertTrue(play.screen().hiyokos.hiyokos.size() > 1);
	}

	@Test
	public void maleDroppedLeftWalksAndCounts() {
		play.tapWorld(240, 400);
		Hiyoko male = put(play, Hiyoko.TYPE_HIYOKO_OSU1, 240, 400);
		// x = 60 is the left side. After 30 frames the male is walking and counted, and the eggs
		// stay at the starting 2, so a right sort costs nothing.
		drag(play, male, 60, 400);
		play.frames(30);
		assertEquals(Hiyoko.STATE_WALK, male.state);
		assertEquals(1, play.screen().osuCount);
		assertEquals(2, play.screen().hand.currentLife);
	}

	@Test
	public void chickAtTheBottomCostsAnEggUntilTheGameIsOver() {
		play.tapWorld(240, 400);
		// A female that reaches the bottom is removed within one frame and costs an egg, taking
		// the count from 2 to 1.
		put(play, Hiyoko.TYPE_HIYOKO_MESU1, play.screen().railBase.getx(), 0);
		play.frames(1);
		assertEquals(1, play.screen().hand.currentLife);
		assertTrue(play.screen().hiyokos.hiyokos.isEmpty());

		loseLastEgg(play);
		GameScreen over = play.screen();
		assertEquals(GameScreen.GAME_OVER, over.state);
		// Tapping the game-over screen builds a new GameScreen, back in the ready state with 2
		// eggs.
		play.tapWorld(240, 400);
		assertNotSame(over, play.screen());
		assertEquals(GameScreen.GAME_READY, play.screen().state);
		assertEquals(2, play.screen().hand.currentLife);
	}

	@Test
	public void pauseButtonPausesAndResumes() {
		play.tapWorld(240, 400);
		Hiyoko chick = put(play, Hiyoko.TYPE_HIYOKO_OSU1, 240, 400);
		tapMenu(play, 0);
		assertEquals(GameScreen.GAME_PAUSED, play.screen().state);
		float y = chick.gety();
		// Paused for 30 frames, the chick does not move at all. Tapping column 0 again resumes the
		// game.
		play.frames(30);
		assertEquals(y, chick.gety(), 0);
		tapMenu(play, 0);
		assertEquals(GameScreen.GAME_RUNNING, play.screen().state);
	}

	@Test
	public void leavingPausesMusicAndComingBackReloadsAndPlays() {
		play.leave();
		assertFalse(Assets.music.isPlaying());
		// Zeroing the width shows that comeBack reloads the texture, which reads 1024 wide again.
		Assets.tx_images01.width = 0;
		play.comeBack();
		assertEquals(1024, Assets.tx_images01.width);
		assertTrue(Assets.music.isPlaying());
	}
}

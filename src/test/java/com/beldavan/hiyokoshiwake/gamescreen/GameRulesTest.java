/*
 * Tests the game rules on a launched game's own objects, calling their methods directly instead of
 * touching the screen. Each test launches the game, keeps its GameScreen and empties the chick
 * list, so only the chicks a test adds are in play. The drop sides are the fixed x values LEFT and
 * RIGHT. The rail's own x counts as neither side.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.beldavan.common.glbaseobject2.ImageButton;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the game's jobs rest on, on a launched game's own objects.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	/**
	 * The drop points these tests use for the left and right sides.
	 */
	static final float LEFT = 60, RIGHT = 420;
	GameScreen screen;
	Hiyokos hiyokos;

	@Before
	public void launch() {
		screen = new StartExample().launch().screen();
		hiyokos = screen.hiyokos;
		hiyokos.hiyokos.clear();
	}

	Hiyoko add(int type, float x, int state) {
		// Every added chick starts at y = 400 with its state forced, so sorting or an update sees
		// it exactly as set.
		Hiyoko hiyoko = new Hiyoko(hiyokos, x, 400, Hiyokos.hiyokoW, Hiyokos.hiyokoH, type);
		hiyoko.state = state;
		hiyokos.hiyokos.add(hiyoko);
		return hiyoko;
	}

	/** Drops a chick of the kind at x, sorts it, and checks its state and the eggs lost. */
	void assertSorted(int type, float x, int state, int eggsLost) {
		// Reading the eggs first lets the difference count the eggs this one sort loses.
		int life = screen.hand.currentLife;
		Hiyoko hiyoko = add(type, x, Hiyoko.STATE_DROP);
		hiyoko.doSorting();
		assertEquals(state, hiyoko.state);
		assertEquals(eggsLost, life - screen.hand.currentLife);
	}

	@Test
	public void sortingBySideAndKind() {
		// Males sorted left and females sorted right both walk off and cost no egg.
		assertSorted(Hiyoko.TYPE_HIYOKO_OSU2, LEFT, Hiyoko.STATE_WALK, 0);
		assertSorted(Hiyoko.TYPE_HIYOKO_OSU1, LEFT, Hiyoko.STATE_WALK, 0);
		assertSorted(Hiyoko.TYPE_HIYOKO_MESU2, RIGHT, Hiyoko.STATE_WALK, 0);
		assertSorted(Hiyoko.TYPE_HIYOKO_MESU1, RIGHT, Hiyoko.STATE_WALK, 0);

		// A wrong side makes the chick sad and costs one egg. A sparrow walks but costs an egg on
		// either side, and a stone just waits at no cost.
		assertSorted(Hiyoko.TYPE_HIYOKO_MESU1, LEFT, Hiyoko.STATE_SAD, 1);
		assertSorted(Hiyoko.TYPE_HIYOKO_OSU1, RIGHT, Hiyoko.STATE_SAD, 1);
		for (float x : new float[] { LEFT, RIGHT }) {
			assertSorted(Hiyoko.TYPE_SUZUME_OSU1, x, Hiyoko.STATE_WALK, 1);
			assertSorted(Hiyoko.TYPE_ISI, x, Hiyoko.STATE_WAIT, 0);
		}
		// A chick dropped back at the rail's x waits and costs nothing.
		assertSorted(Hiyoko.TYPE_HIYOKO_OSU1, screen.railBase.getx(), Hiyoko.STATE_WAIT, 0);
	}

	@Test
	public void wrongDropAngersTheOtherSexOnItsSideOnly() {
		Hiyoko maleLeft = add(Hiyoko.TYPE_HIYOKO_OSU1, LEFT, Hiyoko.STATE_WALK);
		Hiyoko femaleLeft = add(Hiyoko.TYPE_HIYOKO_MESU2, LEFT, Hiyoko.STATE_SAD);
		Hiyoko otherFemale = add(Hiyoko.TYPE_HIYOKO_MESU1, LEFT, Hiyoko.STATE_WALK);
		Hiyoko sparrowLeft = add(Hiyoko.TYPE_SUZUME_OSU1, LEFT, Hiyoko.STATE_WALK);
		Hiyoko maleRight = add(Hiyoko.TYPE_HIYOKO_OSU2, RIGHT, Hiyoko.STATE_WALK);
		// The female dropped wrongly on the left angers only the male walking on the left. The sad
		// female, the other female, the sparrow and the male on the right keep their states.
		add(Hiyoko.TYPE_HIYOKO_MESU1, LEFT, Hiyoko.STATE_DROP).doSorting();
		assertEquals(Hiyoko.STATE_ANGRY, maleLeft.state);
		assertEquals(Hiyoko.STATE_SAD, femaleLeft.state);
		assertEquals(Hiyoko.STATE_WALK, otherFemale.state);
		assertEquals(Hiyoko.STATE_WALK, sparrowLeft.state);
		assertEquals(Hiyoko.STATE_WALK, maleRight.state);

		Hiyoko femaleRight = add(Hiyoko.TYPE_HIYOKO_MESU1, RIGHT, Hiyoko.STATE_WALK);
		// A sparrow dropped on the right angers the walking chicks of both sexes there.
		add(Hiyoko.TYPE_SUZUME_OSU1, RIGHT, Hiyoko.STATE_DROP).doSorting();
		assertEquals(Hiyoko.STATE_ANGRY, maleRight.state);
		assertEquals(Hiyoko.STATE_ANGRY, femaleRight.state);

		// anger passes after a second
		maleRight.update(1.0f);
		// The state is read only after a further zero-length update that follows the one-second
		// one.
		maleRight.update(0);
		assertEquals(Hiyoko.STATE_WALK, maleRight.state);
	}

	@Test
	public void reachingTheBottomRemovesAndCostsAnEggButNotForASparrowOrStone() {
		float x = screen.railBase.getx();
		// The held chick stays at the bottom. The sparrow and the stone leave for free, and the
		// female costs one egg, so the count goes from 2 to 1.
		Hiyoko held = add(Hiyoko.TYPE_HIYOKO_OSU1, x, Hiyoko.STATE_HANGED);
		for (int type : new int[] { Hiyoko.TYPE_SUZUME_OSU1, Hiyoko.TYPE_ISI, Hiyoko.TYPE_HIYOKO_MESU2 }) {
			add(type, x, Hiyoko.STATE_WAIT).sety(0);
		}
		held.sety(0);
		hiyokos.update(0, screen.hand, screen.railBase, null);
		assertEquals(1, hiyokos.hiyokos.size());
		assertTrue(hiyokos.hiyokos.contains(held));
		assertEquals(1, screen.hand.currentLife);
	}

	@Test
	public void heldChickIsDrawnOverTheOthers() {
		Hiyoko held = add(Hiyoko.TYPE_HIYOKO_OSU1, LEFT, Hiyoko.STATE_HANGED);
		add(Hiyoko.TYPE_HIYOKO_MESU1, RIGHT, Hiyoko.STATE_DROP).sety(100);
		add(Hiyoko.TYPE_HIYOKO_MESU1, RIGHT, Hiyoko.STATE_WAIT).sety(50);
		hiyokos.draw(new SpriteBatcher(null, 16));
		// Drawing moves the held chick, added first, to the end of the list, so it is drawn after
		// the others.
		assertSame(held, hiyokos.hiyokos.get(2));
	}

	@Test
	public void oneCharacterLabelSpansTheButton() {
		final List<Float> widths = new ArrayList<Float>();
		// Records the width of each sprite drawn, so the label's size can be read back.
		SpriteBatcher batcher = new SpriteBatcher(null, 1) {
			@Override
			public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
				widths.add(width);
			}
		};
		new ImageButton(50, 50, 40, 20, 255, "A", null, null, null).drawLabel(batcher);
		// The single character "A" is drawn as wide as the 40-wide button.
		assertEquals(40, widths.get(0), 0);
	}

	@Test
	public void spawnIntervalShrinksToItsFloor() {
		// each update is longer than any interval, so each spawns one
		for (int i = 0; i < 100; i++) {
			// With each update at 2.1 s, 100 updates give 100 chicks and bring the interval down
			// to MIN_I. One more update of exactly MIN_I then adds no chick.
			hiyokos.update(2.1f, screen.hand, screen.railBase, null);
		}
		assertEquals(100, hiyokos.hiyokos.size());
		assertEquals(Hiyokos.MIN_I, hiyokos.interbal, 0);
		hiyokos.update(Hiyokos.MIN_I, screen.hand, screen.railBase, null);
		assertEquals(100, hiyokos.hiyokos.size());
	}

	@Test
	public void railKeepsItsPieceCountAndSpacing() {
		RailBase rail = screen.railBase;
		int count = rail.pieces.size();
		// Over 3000 frames at 1/60 s, that is 50 s, the rail keeps the same number of pieces.
		for (int i = 0; i < 3000; i++) {
			rail.update(1 / 60f);
			assertEquals(count, rail.pieces.size());
		}
		// no hole between the pieces, and they reach past the top of the rail
		for (int i = 1; i < count; i++) {
			float gap = rail.pieces.get(i).gety() - rail.pieces.get(i - 1).gety();
			// Each gap is positive and shorter than a piece, so the pieces are in rising y order
			// with no hole between them.
			assertTrue(gap > 0 && gap < rail.piece_length);
		}
		assertTrue(rail.pieces.get(count - 1).getImageh() > rail.getImageh());
	}
}

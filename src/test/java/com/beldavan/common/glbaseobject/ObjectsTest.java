/*
 * Checks the shared screen objects directly, with no launched game. The button tests push touches
 * through the touch helper and read back the latch flag and the image id. The hit tests compare
 * rectangles, circles and polygons, including cases that fall exactly on an edge. The move test
 * steps LinearMoveObject toward a target and traces the positions and alpha. Each test builds its
 * own objects, so the tests share no state.
 */
package com.beldavan.common.glbaseobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.beldavan.common.glbaseobject2.ImageButton;
import com.torsaria.framework.Input.TouchEvent;
import com.torsaria.framework.math.Vector2;

import org.junit.Test;

/**
 * The screen objects' rules: the button's latch, lock and hide, the hit tests and the halving move.
 */
public class ObjectsTest {

	/**
	 * Builds a TouchEvent with only its type set and passes the touch point to update as a
	 * separate Vector2, so the button reads the position from that vector.
	 */
	static void touch(ImageButton button, int type, float x, float y) {
		TouchEvent event = new TouchEvent();
		event.type = type;
		button.update(event, new Vector2().set(x, y));
	}

	@Test
	public void buttonLatchesOnReleaseInsideUntilTurnedOff() {
		// The button is 20 by 20, centred on (50, 50). A release at (60, 40) lies on its corner
		// and still counts as inside, while (90, 90) is well outside.
		ImageButton button = new ImageButton(50, 50, 20, 20, 255, null, null, null, null);
		// A press only switches the image to the focused one; the button turns on when the press
		// is released.
		touch(button, TouchEvent.TOUCH_DOWN, 50, 50);
		assertEquals(ImageButton.IMAGE_FOCUSD, button.getImageId());
		assertFalse(button.isButtonOn());
		touch(button, TouchEvent.TOUCH_UP, 90, 90);
		assertFalse(button.isButtonOn());
		// The release inside latches the button on, and the following press elsewhere does not
		// clear it; only buttonOff does.
		touch(button, TouchEvent.TOUCH_UP, 60, 40);
		touch(button, TouchEvent.TOUCH_DOWN, 0, 0);
		assertTrue(button.isButtonOn());
		button.buttonOff();
		assertFalse(button.isButtonOn());
	}

	@Test
	public void lockedOrHiddenButtonIgnoresTouches() {
		ImageButton button = new ImageButton(50, 50, 20, 20, 255, null, null, null, null);
		// While locked, even a release on the centre is ignored and the locked image is shown.
		button.setLock(true);
		touch(button, TouchEvent.TOUCH_UP, 50, 50);
		assertFalse(button.isButtonOn());
		assertEquals(ImageButton.IMAGE_LOCKED, button.getImageId());
		button.setLock(false);
		// Unlocking leaves the image id as it was last set until the next touch; a drag at (0, 0),
		// outside the button, then brings back the normal image.
		assertEquals(ImageButton.IMAGE_INVISIBLE, button.getImageId());
		touch(button, TouchEvent.TOUCH_DRAGGED, 0, 0);
		assertEquals(ImageButton.IMAGE_NORMAL, button.getImageId());

		// A hidden button ignores a release inside it and reports the invisible image. Once shown
		// again, the same release latches it.
		button.setVisible(false);
		touch(button, TouchEvent.TOUCH_UP, 50, 50);
		assertFalse(button.isButtonOn());
		assertEquals(ImageButton.IMAGE_INVISIBLE, button.getImageId());
		button.setVisible(true);
		touch(button, TouchEvent.TOUCH_UP, 50, 50);
		assertTrue(button.isButtonOn());
	}

	@Test
	public void rectangleHits() {
		// The hit area is centred on the position: 20 by 10 at (50, 50) spans 40 to 60 and 45 to
		// 55. So (60, 55) sits on a corner and hits, while x = 60.5 misses.
		RectangleObject box = new RectangleObject(50, 50, 20, 10, 255);
		assertTrue(box.isHit(60, 55));
		assertFalse(box.isHit(60.5f, 50));
		// Widens only the hit area to 40 by 40, that is 30 to 70 on both axes. The corner (70, 30)
		// then counts as inside.
		box.setHitwh(40, 40);
		assertTrue(box.isHit(new Point(70, 30)));
		// A 4 by 4 box at (69, 69) spans 67 to 71, so it overlaps the widened area.
		assertTrue(box.isHit(new RectangleObject(69, 69, 4, 4, 255)));
		// a corner on the edge does not count
		assertFalse(box.isHit(new RectangleObject(72, 50, 4, 4, 255)));
		// the same box, a box around it and a crossing bar overlap it
		assertTrue(box.isHit(new RectangleObject(50, 50, 40, 40, 255)));
		assertTrue(box.isHit(new RectangleObject(50, 50, 80, 80, 255)));
		// Neither box has a corner inside the other here: the bar spans 10 to 90 by 48 to 52, and
		// the hit area spans 30 to 70. The overlap test therefore cannot rest on corners alone.
		assertTrue(box.isHit(new RectangleObject(50, 50, 80, 4, 255)));
	}

	/**
	 * Centres a circle of radius r on (x, y), with an image 2r wide and high.
	 */
	static class Circle extends CircleObject {
		Circle(float x, float y, float r) {
			super(x, y, 2 * r, 2 * r, r);
		}
	}

	@Test
	public void circleHits() {
		Circle circle = new Circle(0, 0, 5);
		// (3, 4) is exactly 5 from the centre and hits, so the boundary is inclusive; (4, 4) is
		// about 5.66 away and misses.
		assertTrue(circle.isHit(3, 4));
		assertFalse(circle.isHit(4, 4));
		// Two circles of radius 5 whose centres are exactly 10 apart touch and count as a hit. At
		// (9, 6) the centres are about 10.8 apart.
		assertTrue(circle.isHit(new Circle(8, 6, 5)));
		assertFalse(circle.isHit(new Circle(9, 6, 5)));
		// a 20 by 20 box reaches 10 from its centre
		assertTrue(circle.isHit(new RectangleObject(15, 0, 20, 20, 255)));
		// A box at x = 16 reaches only to x = 6, which is 6 from the centre, beyond the radius of
		// 5.
		assertFalse(circle.isHit(new RectangleObject(16, 0, 20, 20, 255)));
		// the edge from (4, -10) to (4, 10) passes 4 from the centre
		Point[] near = { new Point(4, -10), new Point(4, 10), new Point(20, 10) };
		// The polygon is placed at the origin. None of its vertices lies within 5 of the centre,
		// so only the edge distance decides the hit.
		assertTrue(circle.isHit(new PolygonObject(0, 0, 1, 1, near)));
		Point[] far = { new Point(6, -10), new Point(6, 10), new Point(20, 10) };
		assertFalse(circle.isHit(new PolygonObject(0, 0, 1, 1, far)));
		// the last edge, from (20, 4) to (-20, 4), passes 4 from the centre too
		Point[] lastEdge = { new Point(20, -20), new Point(20, 4), new Point(-20, 4) };
		// All three vertices lie far from the circle, so this hit can only come from an edge test.
		assertTrue(circle.isHit(new PolygonObject(0, 0, 1, 1, lastEdge)));
	}

	@Test
	public void polygonHitsByVertexOrder() {
		// Built without points, the polygon is the 20 by 20 square spanning 40 to 60. Its corner
		// (40, 60) hits, and (61, 50) misses.
		PolygonObject square = new PolygonObject(50, 50, 20, 20);
		assertTrue(square.isHit(40, 60));
		assertTrue(square.isHit(55, 45));
		assertFalse(square.isHit(61, 50));
		// A 10 by 10 square at (65, 65) spans 60 to 70 and shares only the corner (60, 60). Unlike
		// rectangles, polygons count that corner as a hit.
		assertTrue(square.isHit(new PolygonObject(65, 65, 10, 10)));
		// A 5 by 5 square at (75, 75) spans 72.5 to 77.5 and stays clear of the square.
		assertFalse(square.isHit(new PolygonObject(75, 75, 5, 5)));
		// a crossing bar has no vertex inside the square, nor the square one inside it
		assertTrue(square.isHit(new PolygonObject(50, 50, 40, 4)));
		// The 60 by 60 square spans 20 to 80. Only the smaller square's vertices fall inside the
		// other one.
		assertTrue(square.isHit(new PolygonObject(50, 50, 60, 60)));
		Point[] clockwise = { new Point(40, 40), new Point(40, 60), new Point(60, 60),
				new Point(60, 40) };
		// With the same square listed in this turning order, even its centre tests as outside. The
		// point test therefore needs vertices in the other order.
		assertFalse(new PolygonObject(50, 50, 20, 20, clockwise).isHit(50, 50));
	}

	@Test
	public void linearMoveHalvesTheGapThenSnaps() {
		LinearMoveObject move = new LinearMoveObject(0, 0, 10, 10, 255);
		// Sets the target to (100, -40) with alpha 0. Each step halves the remaining gap: x goes
		// 0, 50, 75, then snaps to 100. Alpha drops from 255 to 128 on the first step.
		move.setTarget(100, -40, 0, 2);
		move.moveAction();
		assertEquals(50, move.getx(), 0);
		assertEquals(-20, move.gety(), 0);
		assertEquals(128, move.geta());
		move.moveAction();
		assertEquals(75, move.getx(), 0);
		// The third step lands exactly on 100 with alpha 0, instead of halving to 87.5.
		move.moveAction();
		assertEquals(100, move.getx(), 0);
		assertEquals(0, move.geta());
		// Once arrived, a position set by hand stays put, because the step no longer moves it.
		move.setx(10);
		move.moveAction();
		assertEquals(10, move.getx(), 0);
		// After setDefault(0), one step brings the object back to its constructed x = 0 and alpha
		// 255.
		move.setDefault(0);
		move.moveAction();
		assertEquals(0, move.getx(), 0);
		assertEquals(255, move.geta());
	}
}

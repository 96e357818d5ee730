/*
 * Covers the menu's hint and more buttons and the install tracking, all through the launcher. The
 * hint button in column 1 pauses the game and opens the help dialog. The more button in column 6
 * opens MoreActivity and pauses the music, and back returns to the same screen. installEvents
 * stores a version, launches the game, and collects the download events logged by the analytics
 * tracker.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldavan.hiyokoshiwake2.Assets;
import com.beldavan.hiyokoshiwake2.R;
import com.torsaria.android.utility.MoreActivity;
import com.torsaria.android.utility.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The hint and more buttons, and the install tracking at start, from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	@Test
	public void hintPausesTheGameAndShowsHowToPlay() {
		StartExample play = new StartExample().launch();
		// The game is started first, so the hint has a running game to pause.
		play.tapWorld(240, 400);
		GameJobsTest.tapMenu(play, 1);
		assertEquals(GameScreen.GAME_PAUSED, play.screen().state);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(play.game.getString(R.string.help_text), shadowOf(dialog).getMessage().toString());
		// Back closes the dialog but leaves the game paused.
		play.back();
		assertFalse(dialog.isShowing());
		assertEquals(GameScreen.GAME_PAUSED, play.screen().state);
	}

	@Test
	public void moreOpensTheMoreScreenAndBackReturns() {
		StartExample play = new StartExample().launch();
		GameScreen game = play.screen();
		GameJobsTest.tapMenu(play, 6);
		// front holds the activity shown over the game; after back it is null again.
		assertTrue(play.front.get() instanceof MoreActivity);
		assertFalse(Assets.music.isPlaying());
		ViewGroup content = play.front.get().findViewById(android.R.id.content);
		assertEquals(play.game.getString(R.string.more_text),
				((TextView) content.getChildAt(0)).getText().toString());
		play.back();
		assertNull(play.front);
		assertTrue(Assets.music.isPlaying());
		// The very same GameScreen returns, rather than a new one.
		assertSame(game, play.screen());
	}

	static List<String> installEvents(String storedVersion) {
		Context context = RuntimeEnvironment.getApplication();
		// Null stores nothing, as on a first start.
		if (storedVersion != null) {
			context.getSharedPreferences(Util.KEY_VERSION_NAME, Context.MODE_PRIVATE).edit()
					.putString(Util.KEY_VERSION_NAME, storedVersion).commit();
		}
		new StartExample().launch();
		List<String> events = new ArrayList<String>();
		// The tracker logs each event as "trackEvent category / action / label / value", so this
		// prefix keeps only the download events.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalyticsTracker")) {
			if (item.msg.startsWith("trackEvent Download")) {
				events.add(item.msg);
			}
		}
		// Whatever version was stored before, the launch leaves "1.0" stored.
		assertEquals("1.0", context.getSharedPreferences(Util.KEY_VERSION_NAME, Context.MODE_PRIVATE)
				.getString(Util.KEY_VERSION_NAME, null));
		return events;
	}

	@Test
	public void firstStartTracksANewInstall() {
		assertEquals(List.of("trackEvent Download / New Install / 1.0 / 1",
				"trackEvent Download / Install / 1.0 / 1"), installEvents(null));
	}

	@Test
	public void startAfterAnUpdateTracksTheUpdate() {
		// An update logs the old and new versions joined by "_to_", then the install.
		assertEquals(List.of("trackEvent Download / Update / 0.9_to_1.0 / 1",
				"trackEvent Download / Install / 1.0 / 1"), installEvents("0.9"));
	}

	@Test
	public void startWithTheSameVersionTracksNoInstall() {
		// A start with the version already stored logs no download events.
		assertEquals(List.of(), installEvents("1.0"));
	}
}

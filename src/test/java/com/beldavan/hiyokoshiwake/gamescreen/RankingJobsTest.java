/*
 * Exercises the ranking through the launcher, with the game already started in each test. Tests
 * that need the ranking server start it on the port of the service address and stop it afterwards.
 * ranking() reads the list back over the same REST service. The rank button in column 5 opens the
 * ranking over the paused game, and a second tap closes it.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.beldavan.hiyokoshiwake2.R;
import com.torsaria.android.utility.Constants;
import com.torsaria.android.utility.RestWebServiceClient;
import com.torsaria.android.utility.Util;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rankingserver.RankingServer;

/**
 * The ranking's jobs, from the launcher, against the ranking server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingJobsTest {
	StartExample play;
	/**
	 * Null unless startServer ran, which is why stopServer checks it.
	 */
	RankingServer server;

	@Before
	public void launch() throws Exception {
		play = new StartExample().launch();
		play.tapWorld(240, 400);
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	void startServer() throws Exception {
		// The port is taken from the client's address, so client and server meet on the same port.
		server = new RankingServer(URI.create(Constants.URL_PREFIX).getPort());
	}

	static String ranking() throws Exception {
		return new RestWebServiceClient(Constants.URL_GET_RANKING).webGet("",
				Collections.singletonMap("device_id", "any"));
	}

	/** Ends the game with one male sorted to the left: a score of 1. */
	void endGameScoringOne() {
		// The chick is set to walk directly, on the left, instead of being dragged; losing the
		// last egg then ends the game.
		Hiyoko sorted = GameJobsTest.put(play, Hiyoko.TYPE_HIYOKO_OSU1, 60, 400);
		sorted.state = Hiyoko.STATE_WALK;
		GameJobsTest.loseLastEgg(play);
		assertEquals(GameScreen.GAME_OVER, play.screen().state);
	}

	@Test
	public void gameOverSendsTheScoreWithTheStoredName() throws Exception {
		startServer();
		endGameScoringOne();
		String ranking = ranking();
		// The score goes out under the name stored by default, with 1 point.
		assertTrue(ranking, ranking.contains("\"userName\":\"Player\""));
		assertTrue(ranking, ranking.contains("\"userPoint\":1,"));
	}

	@Test
	public void rankButtonShowsTheWorldRankingOverThePausedGame() throws Exception {
		startServer();
		// Another player posts 9 points before our 5, so the list has two rows and ours is the
		// second.
		List<NameValuePair> other = Arrays.<NameValuePair>asList(
				new BasicNameValuePair("user_name", "Eve"), new BasicNameValuePair("user_point", "9"),
				new BasicNameValuePair("country_code", "US"), new BasicNameValuePair("device_id", "x"));
		new RestWebServiceClient(Constants.URL_INSER_POINT).webPost("", other);
		Util.sendUserPoint(5);

		GameJobsTest.tapMenu(play, 5);
		assertEquals(GameScreen.GAME_PAUSED, play.screen().state);
		// The name field shows the stored name.
		assertEquals("Player", play.game.editText.getText().toString());
		View bars = play.game.headerViewLayout.getChildAt(0);
		assertTrue(bars.isShown());
		ListAdapter rows = play.game.listView.getAdapter();
		assertEquals(2, rows.getCount());
		View own = rows.getView(1, null, play.game.listView);
		assertEquals("2nd", text(own, R.id.tv_ra));
		assertEquals("5Pt", text(own, R.id.tv_sc));
		assertEquals("Player", text(own, R.id.tv_na));
		assertEquals(Typeface.BOLD, ((TextView) own.findViewById(R.id.tv_na)).getTypeface().getStyle());

		// The second tap removes the list and the header and resumes the game.
		GameJobsTest.tapMenu(play, 5);
		assertNull(play.game.listView.getAdapter());
		assertEquals(0, play.game.headerViewLayout.getChildCount());
		assertEquals(GameScreen.GAME_RUNNING, play.screen().state);
	}

	@Test
	public void theRankingIsFetchedWhileTheScreenGoesOn() throws Exception {
		CountDownLatch release = new CountDownLatch(1);
		AtomicBoolean answered = new AtomicBoolean();
		// A socket bound to the service port on the loopback address takes the request. Its thread
		// holds back the reply until release is counted down, or for 5 s at most.
		try (ServerSocket slow = new ServerSocket(URI.create(Constants.URL_PREFIX).getPort(), 1,
				InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket socket = slow.accept()) {
					release.await(5, TimeUnit.SECONDS);
					answered.set(true);
					socket.getOutputStream().write(
							"HTTP/1.0 200 OK\r\n\r\n{\"self_rank\":0,\"list_rank\":[]}".getBytes());
				} catch (Exception e) {
					// An error inside the thread is rethrown as an unchecked exception.
					throw new IllegalStateException(e);
				}
			}).start();
			play.screen().onRankButton();
			shadowOf(Looper.getMainLooper()).idle();
			// the header shows while the server has not answered yet
			assertFalse(answered.get());
			// The header is already shown while the reply is still held back, so the fetch does
			// not block the main thread.
			assertEquals(1, play.game.headerViewLayout.getChildCount());
			release.countDown();
			play.frames(1);
			// After the reply and one frame, the empty list_rank gives an adapter with no rows.
			assertEquals(0, play.game.listView.getAdapter().getCount());
		}
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void withTheServerDownTheListStaysEmptyAndTheGameGoesOn() {
		// With no server, no list is shown, yet the stored name still fills the field and the game
		// resumes.
		GameJobsTest.tapMenu(play, 5);
		assertNull(play.game.listView.getAdapter());
		assertEquals("Player", play.game.editText.getText().toString());
		GameJobsTest.tapMenu(play, 5);
		assertEquals(GameScreen.GAME_RUNNING, play.screen().state);
	}

	@Test
	public void typedNameIsStoredAndSentWithTheNextScore() throws Exception {
		startServer();
		GameJobsTest.tapMenu(play, 5);
		play.type("Dora");
		// Opens the database around a direct read of the stored user, then closes it, before the
		// next score is sent.
		Util.initDB();
		assertEquals("Dora", Util.getDatabaseAdapter().loadUser().getUserName());
		Util.termDB();
		GameJobsTest.tapMenu(play, 5);
		endGameScoringOne();
		assertTrue(ranking().contains("\"userName\":\"Dora\""));
	}
}

/*
 * Checks what the ranking rests on, with no launched game. UserDao inserts, updates, loads, lists
 * and deletes rows in the user table, which starts with user 1 named Player. RankingAdapter fills
 * ranking rows and resets them when they are reused. RecordsUtility turns ranks into ordinal text.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldavan.hiyokoshiwake.database.DatabaseOpenHelper;
import com.beldavan.hiyokoshiwake.database.User;
import com.beldavan.hiyokoshiwake.database.UserDao;
import com.beldavan.hiyokoshiwake2.R;
import com.torsaria.android.utility.MoreActivity;
import com.torsaria.android.utility.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * What the ranking rests on: the user table, the ranking rows and the rank text.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingRulesTest {

	@Before
	public void context() {
		// Util's static context is set before each test for the code that reads it.
		Util.applicationContext = RuntimeEnvironment.getApplication();
	}

	@Test
	public void userDaoInsertsUpdatesLoadsListsAndDeletes() {
		SQLiteDatabase db = new DatabaseOpenHelper(Util.applicationContext).getWritableDatabase();
		User seeded = UserDao.loadByQuery(db, "select * from tbl_user where user_id = '1'");
		assertEquals("Player", seeded.getUserName());

		User added = new User();
		added.setUserId("2");
		added.setUserName("Ann");
		// Saving a user without a rowid inserts a row and returns it with a rowid; the country
		// code it never set stays null.
		added = UserDao.saveDto(db, added);
		assertNotNull(added.getRowid());
		assertNull(added.getCountryCode());

		User rename = new User();
		rename.setRowid(added.getRowid());
		rename.setUserName("Bea");
		// Saving with a rowid updates that row. The result still carries user id 2 even though
		// rename never set it.
		User updated = UserDao.saveDto(db, rename);
		assertEquals("Bea", updated.getUserName());
		assertEquals("2", updated.getUserId());
		assertEquals(2, UserDao.getList(db, "select * from tbl_user").size());

		// Delete reports one row, and the row can no longer be loaded by id or listed.
		assertEquals(1, UserDao.delete(db, updated));
		assertNull(UserDao.loadById(db, updated.getRowid()));
		assertEquals(0, UserDao.getList(db, "select * from tbl_user where user_id = '2'").size());
		db.close();
	}

	@Test
	public void rankingRowsShowFlagsBoldOwnRankAndClearReusedRows() {
		// The activity serves as the context for inflating the rows.
		Activity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
		RankingAdapter adapter = new RankingAdapter(activity, Arrays.asList(
				new RankingBean("Ann", "us", 0, 30, 0, "2026-12-01 10:00:00.0", 1),
				new RankingBean("Bea", "zz", 0, 20, 0, "2026-12-02 11:00:00", 2)), 1);
		View row = adapter.getView(0, null, null);
		// "us" is shown in upper case with a flag, and the trailing ".0" is cut from the time. Row
		// 0 is the own rank given to the adapter, so its rank is bold.
		assertEquals("US", RankingJobsTest.text(row, R.id.tv_cc));
		assertEquals("2026-12-01 10:00:00", RankingJobsTest.text(row, R.id.tv_dt));
		assertNotNull(((ImageView) row.findViewById(R.id.iv_fl)).getDrawable());
		assertEquals(Typeface.BOLD, ((TextView) row.findViewById(R.id.tv_ra)).getTypeface().getStyle());

		// Reusing row 0 for "zz" clears the flag and the bold left over from the first row.
		View reused = adapter.getView(1, row, null);
		assertEquals("2nd", RankingJobsTest.text(reused, R.id.tv_ra));
		assertEquals("Bea", RankingJobsTest.text(reused, R.id.tv_na));
		assertNull(((ImageView) reused.findViewById(R.id.iv_fl)).getDrawable());
		assertEquals(Typeface.NORMAL, ((TextView) reused.findViewById(R.id.tv_ra)).getTypeface().getStyle());
	}

	@Test
	public void rankTextHasItsOrdinal() {
		// 11, 12, 13 and 111 take "th", while 21 and 102 follow their last digit.
		String[] expected = { "1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "102nd", "111th" };
		int[] ranks = { 1, 2, 3, 4, 11, 12, 13, 21, 102, 111 };
		for (int i = 0; i < ranks.length; i++) {
			assertEquals(expected[i], RecordsUtility.getStringRank(ranks[i]));
		}
	}
}

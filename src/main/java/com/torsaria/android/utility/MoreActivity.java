/*
 * Fills the whole activity with a single text view showing the more_text string resource, and sets
 * up nothing else.
 */
package com.torsaria.android.utility;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.beldavan.hiyokoshiwake2.R;

/**
 * The "more" screen. Back returns to the game.
 */
public class MoreActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.more_text);
		setContentView(text);
	}
}

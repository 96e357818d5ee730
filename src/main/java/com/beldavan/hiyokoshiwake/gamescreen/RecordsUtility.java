/*
 * Helpers for the ranking list views: they set one text or one typeface on several TextViews found
 * by id, turn a rank into an English ordinal, and look up a flag drawable by country code.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.torsaria.android.utility.Util;

/*
 * ランキング表示用ユーティリティ.
 */
public class RecordsUtility {

    public static void setTextOfTextView(View view, int[] ids, String text) {
        for (int id : ids) {
            ((TextView) view.findViewById(id)).setText(text);
        }
    }

    public static void setStyleOfTextViews(View view, int[] ids, Typeface typeface, int style) {
        for (int id : ids) {
            ((TextView) view.findViewById(id)).setTypeface(typeface, style);
        }
    }

    /*
     * 順位の表示: 1st, 2nd, 3rd, 4th ... 11th, 12th, 13th ... 21st.
     */
    public static String getStringRank(Integer rank) {
        String suffix = "th";
        // Ranks ending in 11, 12 or 13 keep "th", so 112 gives 112th, while 22 gives 22nd.
        if (rank % 100 < 11 || rank % 100 > 13) {
            switch (rank % 10) {
            case 1: suffix = "st"; break;
            case 2: suffix = "nd"; break;
            case 3: suffix = "rd"; break;
            }
        }
        return rank + suffix;
    }

    /*
     * 国旗画像 (drawable flag_xx) のID、なければ -1.
     */
    public static int getFlagImgIdByCountryCode(String countryCode) {
        int id = Util.applicationContext.getResources().getIdentifier(
                "flag_" + countryCode.toLowerCase(), "drawable",
                Util.applicationContext.getPackageName());
        // getIdentifier answers 0 when no such drawable exists, and that becomes -1 here.
        return id == 0 ? -1 : id;
    }
}

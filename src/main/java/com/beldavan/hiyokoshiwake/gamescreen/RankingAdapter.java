/*
 * Binds a list of RankingBean entries to rows of the ranking_list layout, one row per item.
 * getView either reuses a recycled row or inflates a new one, clears it, and then fills in rank,
 * score, name, country code with its flag, and update time. The row whose rank equals the player's
 * own rank is drawn bold and every other row normal.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldavan.hiyokoshiwake2.R;

import java.util.List;

/*
 * ランキングアダプタ.
 */
public class RankingAdapter extends ArrayAdapter<RankingBean>{
    private Activity activity = null;
    private int selfRank = 0;

    private LayoutInflater mInflater;

    /**
     * Ids of the row's text views, which are always cleared together and share one style, either
     * bold or normal.
     */
    private final int[] tvIds = {R.id.tv_ra,R.id.tv_sc,R.id.tv_na,R.id.tv_cc,R.id.tv_lv,R.id.tv_dt};

    /*
     * コンストラクタ.
     */
    public RankingAdapter(Activity context, List<RankingBean> objects, int selfRank) {
        super(context, 0, objects);
        this.activity = context;
        // Taken from the activity once and reused for every new row.
        mInflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.selfRank = selfRank;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(null == convertView){
            // Inflated without a parent, and only when the list offers no recycled row to reuse.
            convertView = mInflater.inflate(R.layout.ranking_list, null);
        }
        RankingBean bean = getItem(position);

        // A recycled row may still hold another entry's text and flag, so both are blanked first;
        // with a null bean the row stays empty.
        RecordsUtility.setTextOfTextView(convertView, tvIds, "");
        ImageView imv = (ImageView)convertView.findViewById(R.id.iv_fl);
        imv.setImageDrawable(null);

        if (bean != null) {
            // IF ***** 自分のスコアの順位と同じ場合 *****
            if(bean.getRank() == selfRank){
                // Style is set on every row, not just the matching one, so a reused bold row goes
                // back to normal.
                RecordsUtility.setStyleOfTextViews(convertView, tvIds, Typeface.DEFAULT,Typeface.BOLD);
            }
            // IF_ENDIF ***** 自分のスコアの順位と同じ場合 *****
            else{
                RecordsUtility.setStyleOfTextViews(convertView, tvIds, Typeface.DEFAULT, Typeface.NORMAL);
            }

            TextView tv;

            tv = (TextView)convertView.findViewById(R.id.tv_ra);
            tv.setText(RecordsUtility.getStringRank(bean.getRank()));

            tv = (TextView)convertView.findViewById(R.id.tv_sc);
            tv.setText(bean.getPoint02() + "Pt");

            tv = (TextView)convertView.findViewById(R.id.tv_na);
            tv.setText(bean.getUserName() + "");

            tv = (TextView)convertView.findViewById(R.id.tv_cc);
            // Appending "" turns a null country code into the text "null" instead of throwing, and
            // the same text is then used for the flag lookup.
            tv.setText((bean.getCountryCode() + "").toUpperCase());
            // 国旗を表示する.
            Integer flId = RecordsUtility.getFlagImgIdByCountryCode((bean.getCountryCode() + "").toUpperCase());
            // A result of -1 means there is no flag for this code, so the image cleared above
            // stays empty.
            if(-1!=flId){
	            imv = (ImageView)convertView.findViewById(R.id.iv_fl);
	            imv.setImageDrawable(activity.getResources().getDrawable(flId));
            }

            tv = (TextView)convertView.findViewById(R.id.tv_dt);
            // Only the first 19 characters of the update time are shown; a shorter string makes
            // substring throw.
            tv.setText(bean.getUpdateTime().substring(0, 19) + "");
        }

        return convertView;
    }
}

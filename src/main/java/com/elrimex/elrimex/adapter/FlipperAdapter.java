/*
 * Supplies single-line text views for a flipping display of search hint words. setData rebuilds
 * showList through setWords and then notifies observers, and getView renders one entry and records
 * it in currentWord. A config value looked up for the current city chooses one random word or two
 * joined by " | " per entry. A fixed placeholder fills in for empty input or a failed pick.
 */
package com.elrimex.elrimex.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.single.AppContent;

import java.util.AbstractCollection;
import java.util.ArrayList;

public class FlipperAdapter extends BaseAdapter {

    /**
     * Text of the position most recently passed to getView; null until the first bind.
     */
    private String currentWord;

    private final ArrayList<String> showList = new ArrayList<String>();

    private final Context mContext;

    public FlipperAdapter(Context context) {
        mContext = context;

    }

    public String getCurrentWord() {
        return currentWord;
    }

    /**
     * With null or empty input showList holds only the placeholder, and a single word is shown as
     * is. Larger inputs get ten entries, apart from the exact two-word pair case below.
     */
    private void setWords(ArrayList<String> words) {
        showList.clear();
        if (words == null || words.isEmpty()) {
            showList.add("搜索");
            return;
        }
        if (words.size() == 1) {
            showList.add(words.get(0));
            return;
        }

        // Defaults to two words per entry; the config lookup overrides it, and any exception from
        // the lookup keeps the default.
        int home_page_search_num = 2;

        try {
            home_page_search_num = (Integer) BaseConfigUtil.Parse.parse(new TypeToken<Integer>() {
            }.getType(), "home_page_search_num", AppContent.getCityName());
        } catch (Exception e) {

        }

        // Each of the ten rounds asks randomCommon for exactly one index; a null or differently
        // sized result adds the placeholder, so the list still ends up with ten entries.
        if (home_page_search_num == 1) {
            for (int i = 0; i < 10; i++) {
                AbstractCollection<Integer> indexes = CommonUtil.randomCommon(0, words.size(), 1);
                if (indexes == null || indexes.size() != 1) {
                    showList.add("搜索");
                    continue;
                }
                for (int index : indexes) {
                    String word = words.get(index);
                    showList.add(word);

                }
            }
        } else {
            // Exactly two words make only one pair, so a single entry "a | b" replaces the ten
            // random rounds.
            if (words.size() == 2) {
                showList.add(words.get(0).concat(" | ").concat(words.get(1)));
                return;
            }

            for (int i = 0; i < 10; i++) {
                AbstractCollection<Integer> indexes = CommonUtil.randomCommon(0, words.size(), 2);
                if (indexes == null || indexes.size() != 2) {
                    showList.add("搜索");
                    continue;
                }
                String word = "";
                for (int index : indexes) {
                    word = word.concat(words.get(index)).concat(" | ");
                }
                // Drops the trailing three-character separator: picks of words a and c build "a |
                // c | ", which becomes "a | c".
                word = word.substring(0, word.length() - 3);
                showList.add(word);

            }
        }

    }

    @Override
    public int getCount() {
        return showList.size();
    }

    @Override
    public Object getItem(int position) {
        return showList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // New views get their styling once; recycled views keep it, and only their text is
        // replaced.
        if (convertView == null) {
            tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setLines(1);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_text));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            convertView = tv;
        } else {
            tv = (TextView) convertView;
        }
        currentWord = showList.get(position);
        tv.setText(currentWord);
        return convertView;
    }

    public void setData(ArrayList<String> data) {
        setWords(data);
        notifyDataSetChanged();
    }
}

/*
 * Turns the caller's list of post boards into cells. Each cell is a bare TextView, not an inflated
 * layout, holding the board's cname. Its text colour and background come from the board's selected
 * flag. Because the adapter keeps the caller's own list, a selection changed there shows on the
 * next notifyDataSetChanged without passing anything new in.
 */
package com.elrimex.elrimex.a;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.data.PostBandData;

import java.util.List;

/**
 * The boards a post can go to, one cell each with its name; the selected one is highlighted. The
 * list is shared with the screen, which changes the selection and calls notifyDataSetChanged.
 */
public class BandAdapter extends BaseAdapter {

    private final Context context;
    private final List<PostBandData> bands;

    public BandAdapter(Context context, List<PostBandData> bands) {
        this.context = context;
        this.bands = bands;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no cells and never asks for a view.
        return bands == null ? 0 : bands.size();
    }

    @Override
    public Object getItem(int position) {
        return bands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any recycled TextView is reused, and every property below is set again on each call, so
        // a reused cell never keeps the size, text or look of the board it showed before.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The row height is a fixed 32 dp turned into pixels for this screen, and the width fills
        // the column.
        textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(context, 32)));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        PostBandData band = bands.get(position);
        textView.setText(band.getCname());
        // Both branches set the text colour and the background together; setting only one would
        // let a recycled cell keep the other from a board it showed while selected.
        if (band.isSelected()) {
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.select_item_background);
        } else {
            textView.setTextColor(Color.DKGRAY);
            textView.setBackgroundResource(R.drawable.select_item_background_off);
        }
        return textView;
    }
}

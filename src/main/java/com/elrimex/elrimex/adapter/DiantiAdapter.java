/*
 * Shows a list of replies, one line each, with the floor number and a single-line text, and
 * highlights the row at dwPosition. A tap records a statistics event and posts a MessageEvent
 * named dianTiEvent, carrying the reply's pid, on the default EventBus; any subscriber decides
 * what happens next. setPosition moves the highlight, but the list only redraws when the caller
 * asks it to.
 */
package com.elrimex.elrimex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.GetGoodReplyResponseData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiantiAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference; getCount, getItem and getView read it directly.
     */
    private final List<GetGoodReplyResponseData.ReplyListResponseData> ReplyResponseData;
    /**
     * Index of the highlighted row; if it falls outside 0 to count minus one, no row is
     * highlighted.
     */
    private int dwPosition;

    public DiantiAdapter(Context context, int dwPosition, List<GetGoodReplyResponseData.ReplyListResponseData> ReplyResponseData) {
        this.context = context;
        this.dwPosition = dwPosition;
        this.ReplyResponseData = ReplyResponseData;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int pos) {
        return 0;
    }

    @Override
    public int getCount() {
        return ReplyResponseData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return ReplyResponseData.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View contentView;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            contentView = LayoutInflater.from(context).inflate(
                    R.layout.dianti_layout_item, null);
            viewHolder.diantiId = (TextView) contentView.findViewById(R.id.dianti_id);
            viewHolder.diantiName = (TextView) contentView.findViewById(R.id.dianti_name);
            contentView.setTag(viewHolder);
        } else {
            contentView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Floor number followed by a slash.
        viewHolder.diantiId.setText(ReplyResponseData.get(position).getFloor() + "/");
        viewHolder.diantiName.setSingleLine(true);
        // The subject is shown when present, otherwise the message. Either way the text stays on
        // one line, truncated at the end.
        if (TextUtils.isEmpty(ReplyResponseData.get(position).getSubject())) {
            viewHolder.diantiName.setText(ReplyResponseData.get(position).getMessage());
            viewHolder.diantiName.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        } else {
            viewHolder.diantiName.setText(ReplyResponseData.get(position).getSubject());
            viewHolder.diantiName.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }

        // The highlighted row uses new_color for both texts; every other row uses index_rec_txt
        // for the floor and myhome_color for the text.
        if ((position) == dwPosition) {
            viewHolder.diantiId.setTextColor(context.getResources().getColor(R.color.new_color));
            viewHolder.diantiName.setTextColor(context.getResources().getColor(R.color.new_color));
        } else {
            viewHolder.diantiId.setTextColor(context.getResources().getColor(R.color.index_rec_txt));
            viewHolder.diantiName.setTextColor(context.getResources().getColor(R.color.myhome_color));
        }

        // A new listener is made on each bind and captures this position, so a recycled view
        // always reports the reply it currently shows.
        contentView.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("990007");
                EventBus.getDefault().post(new MessageEvent("dianTiEvent", ReplyResponseData.get(position).getPid()));
            }
        });
        return contentView;
    }

    /**
     * Sets the highlight index without calling notifyDataSetChanged; the caller must refresh the
     * list to see the change.
     */
    public void setPosition(int id) {
        dwPosition = id;
    }

    public static class ViewHolder {
        public TextView diantiId;
        public TextView diantiName;

    }
}

/*
 * Shows search results from within a board as rows of title, content excerpt, board name and
 * creation time in MM-dd HH:mm form, with the search key highlighted. Each item supplies its own
 * city name, tid and fid for the ThreadDetailActivity launched on tap. Child views are looked up
 * once per inflated layout, cached in a ViewHolder tag and refilled on every bind.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.SearchThreadForBoardResponseData;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class PostSearchInCricleAdapter
        extends
        ArrayListAdapter<com.elrimex.elrimex.communication.data.SearchThreadForBoardResponseData.BoardThreadListResponseData> {

    /**
     * Text highlighted in titles and content; setText passes it to String.replace, so it needs a
     * value before any row is bound.
     */
    private String key;

    public PostSearchInCricleAdapter(Activity context) {
        super(context);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchThreadForBoardResponseData.BoardThreadListResponseData searchResponseData = (SearchThreadForBoardResponseData.BoardThreadListResponseData) getItem(position);
        ViewHolder holder;
        // Views are looked up only when a row is first inflated; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.search_post_itmes_view, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_message = (TextView) convertView
                    .findViewById(R.id.tv_message);
            holder.tv_descirpt = (TextView) convertView
                    .findViewById(R.id.tv_descirpt);
            holder.tv_dt = (TextView) convertView.findViewById(R.id.tv_dt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setText(holder.tv_title, searchResponseData.getSubject());
        String date = DateTool.transDate(searchResponseData.getCreated_at(), "MM-dd HH:mm");
        holder.tv_descirpt.setText(searchResponseData.getBoard().getName());
        holder.tv_dt.setText(date);
        setText(holder.tv_message, searchResponseData.getContent());
        // The listener is replaced on each bind so it captures the current item, and the cname,
        // tid and fid extras all come from that item.
        convertView.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                Intent intent = new Intent(mContext,
                        ThreadDetailActivity.class);
                intent.putExtra("cname", searchResponseData.getCity_name());
                intent.putExtra("tid", searchResponseData.getTid());
                intent.putExtra("fid", searchResponseData.getFid());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Hides the view for empty text and shows it otherwise, because a recycled row may have been
     * hidden. Only the first 80 characters are kept, then every occurrence of key in them is
     * wrapped in a green font tag and rendered through Html.fromHtml, e.g. key "abc" in "xabcx"
     * becomes "x<font color=...>abc</font>x".
     */
    private void setText(TextView tv, String message) {
        Log.i("内容", "message===========" + message);
        if (CommonUtil.isEmpty(message)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(Html.fromHtml((message.length() > 80 ? message
                    .substring(0, 80) : message).replace(key,
                    "<font color=\"#7abd11\">" + key + "</font>")));
        }
    }

    static class ViewHolder {
        public TextView tv_title;
        public TextView tv_message;
        public TextView tv_descirpt;
        public TextView tv_dt;
    }

}

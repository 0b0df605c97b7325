/*
 * Binds a section title for the education screens, with a "more" marker that shows only when the
 * title leads somewhere. Each bind stores the EduItemTitleData as the item view's tag. The single
 * listener from onCreateViewHolder reads that tag to either start the title's target activity or
 * open its URL. The holder remembers the title's layout margins, so per-item margins can be
 * applied and later undone on recycled views.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.model.EduItemTitleData;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class EduItemTitleProvider extends BaseItemOpenProvider<EduItemTitleData, EduItemTitleProvider.ViewHolder> {
    public Activity mActivity;

    public EduItemTitleProvider(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EduItemTitleData data) {
        holder.itemView.setTag(data);
        holder.title.setText(data.getTitle());
        // The marker is hidden only when there is neither a URL nor a target class.
        if (CommonUtil.isEmpty(data.getUrl()) && data.getTarget() == null) {
            holder.more.setVisibility(View.GONE);
        } else {
            holder.more.setVisibility(View.VISIBLE);
        }

        // Margins are applied only when positive. Zero restores the margin the title view
        // has in its layout.
        ((ViewGroup.MarginLayoutParams) holder.title.getLayoutParams()).bottomMargin = data.getBottomMargin() > 0 ? data.getBottomMargin() : holder.defaultBottomMargin;
        ((ViewGroup.MarginLayoutParams) holder.title.getLayoutParams()).topMargin = data.getTopMargin() > 0 ? data.getTopMargin() : holder.defaultTopMargin;
    }

    @NonNull
    @Override
    public EduItemTitleProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edu_title_layout, parent, false);
        view.setOnClickListener(listener);
        return new EduItemTitleProvider.ViewHolder(view);
    }
    private final OnSingleClickListener listener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View view) {
            EduItemTitleData data = (EduItemTitleData) view.getTag();
            if (data != null) {
                // A target activity class wins over a URL when both are set. With neither set, the
                // tap does nothing.
                if (data.getTarget() != null) {
                    Intent intent = new Intent(mActivity, data.getTarget());
                    mActivity.startActivity(intent);
                } else if (CommonUtil.isNotEmpty(data.getUrl())) {
                    WebviewLoadUtil.addWebviewLoadJS(mActivity, data.getUrl());
                }
            }
        }
    };

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View more;
        /**
         * Captured in the constructor, before any bind changes the params, so these hold the
         * margins from the layout file.
         */
        private final int defaultBottomMargin;
        private final int defaultTopMargin;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv);
            more = itemView.findViewById(R.id.more);
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).bottomMargin;
            defaultTopMargin = ((ViewGroup.MarginLayoutParams) title.getLayoutParams()).topMargin;
        }
    }

}

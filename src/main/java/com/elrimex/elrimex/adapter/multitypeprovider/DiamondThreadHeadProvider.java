/*
 * Binds the header row of the diamond thread list: the user's diamond total, the thread count, an
 * avatar, and two tappable views that open the same in-app page. onCreateViewHolder inflates the
 * header layout, and ViewHolder looks up its views once. onBindViewHolder fills those views from a
 * DiamondHeadBean and registers the click listeners again on each bind. The activity passed to the
 * constructor is kept for the provider's whole life, and every click opens its page from it.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.DiamondThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.DiamondHeadBean;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class DiamondThreadHeadProvider extends BaseItemProvider<DiamondHeadBean, DiamondThreadHeadProvider.ViewHolder> {
    /**
     * The owning activity, which doIntro uses as the context for opening the page.
     */
    private final DiamondThreadListActivity activity;
    public DiamondThreadHeadProvider(DiamondThreadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull DiamondThreadHeadProvider.ViewHolder holder, @NonNull DiamondHeadBean data) {
        // Each count is written only when it is non-null, so a null count leaves the view's
        // current text unchanged. Both counts are formatted by CommonUtil.getWanNum.
        if (data.getUser_diamond()!= null) holder.mZuanNum.setText(CommonUtil.getWanNum(data.getUser_diamond()));
        if(data.getDiamond_thread_count()!= null)holder.mThreadNum.setText(CommonUtil.getWanNum(data.getDiamond_thread_count()));
        holder.mIntro.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                doIntro();
            }
        });
        // Tapping this icon does the same as tapping the intro text.
        holder.mZanQus.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                doIntro();
            }
        });

        // The bean's avatar value is appended to a fixed address prefix, so the bean only holds
        // the trailing part of the address.
        String url = "https://avatar2.example/m" + data.getAvatar();
        NearByHelper.loadAvatar(holder.avatar, url);
    }

    @NonNull
    @Override
    public DiamondThreadHeadProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.diamond_header, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView mIntro;
        public TextView mZuanNum;
        public TextView mThreadNum;
        public ImageView mZanQus;

        public ViewHolder(View view) {
            super(view);
            avatar = itemView.findViewById(R.id.avatar);
            mZuanNum = itemView.findViewById(R.id.total_zuan_num);
            mThreadNum = itemView.findViewById(R.id.total_thread_num);
            mIntro = itemView.findViewById(R.id.diamond_intro);
            mZanQus = itemView.findViewById(R.id.zuan_qus);
        }
    }

    /**
     * Opens a fixed in-app address through WebviewLoadUtil, with the activity as context. Both
     * clickable header views call this method.
     */
    public void doIntro() {
        WebviewLoadUtil.addWebviewLoadJS(activity, " exampleapp://diamondRankingRule");
    }
}

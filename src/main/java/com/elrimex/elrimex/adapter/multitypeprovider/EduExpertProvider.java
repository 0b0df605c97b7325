/*
 * Shows an education expert as a tile with avatar, name and description, sized so that four tiles
 * span the screen width, and opens the expert's page on tap. Binding keeps the EduExpertData as
 * the item view's tag. The single listener attached in onCreateViewHolder reads the data back from
 * that tag.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.model.EduExpertData;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class EduExpertProvider extends BaseItemOpenProvider<EduExpertData, EduExpertProvider.ViewHolder> {
    public Activity mActivity;

    public EduExpertProvider(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EduExpertData data) {
        holder.itemView.setTag(data);
        holder.name.setText(data.getName());
        holder.desc.setText(data.getDesc());
        // The text is always bound, but the avatar load is skipped once the activity is destroyed.
        if (!mActivity.isDestroyed()) {
            Glide.with(mActivity)
                    .load(data.getAvatar())
                    .error(R.drawable.default_img)
                    .placeholder(R.drawable.default_img)
                    .into(holder.avatar);
        }
    }

    @NonNull
    @Override
    public EduExpertProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.education_expert_layout, parent, false);
        // The width is the screen width minus 45 dp, split four ways with integer division. For
        // example, 1080 px at density 3 gives (1080 - 135) / 4 = 236 px.
        view.getLayoutParams().width = (CommonUtil.getScreen(mActivity).s_width - CommonUtil.dp2px(mActivity, 45)) / 4;
        ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(listener);
        return holder;
    }

    private final OnSingleClickListener listener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View view) {
            // A null tag or an empty URL makes the tap do nothing. Otherwise the trimmed URL opens
            // through WebviewLoadUtil.
            EduExpertData data = (EduExpertData) view.getTag();
            if (data != null && CommonUtil.isNotEmpty(data.getUrl())) {
                WebviewLoadUtil.addWebviewLoadJS(mActivity, data.getUrl().trim());
            }
        }
    };

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView desc;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            desc = itemView.findViewById(R.id.desc);
            name = itemView.findViewById(R.id.name);
        }
    }

}

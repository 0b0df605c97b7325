/*
 * Shows one education portal entry as a fixed-size tile in a strip, and opens the entry's content
 * page on tap. onCreateViewHolder sizes each tile from the screen width and attaches one shared
 * click listener. onBindViewHolder stores the AppPortalInfo as the item view's tag and fills in
 * the name and logo. The listener reads that tag back, so a click acts only on an entry that
 * binding has already tagged.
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
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.AppPortalInfo;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class EduEntranceProvider extends BaseItemProvider<AppPortalInfo, EduEntranceProvider.ViewHolder> {
    private final Activity mActivity;

    public EduEntranceProvider(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AppPortalInfo data) {
        // The tag is set before the null check, so a null entry clears it, and the click listener
        // then does nothing.
        holder.itemView.setTag(data);
        // Returns before touching Glide when the activity is destroyed.
        if (data == null || mActivity.isDestroyed()) return;
        holder.getName().setText(data.getName());
        Glide.with(mActivity)
                .load(data.getLogo_url())
                .error(R.drawable.default_img)
                .placeholder(R.drawable.default_img)
                .into(holder.getImg());

    }

    @NonNull
    @Override
    public EduEntranceProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.education_entrance_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Example: a screen 1080 px wide at density 3, where 45 dp is 135 px and 4 dp is 12 px,
        // gives size = (1080 - 135) / 3.5 = 270.
        int margin = CommonUtil.dp2px(parent.getContext(), 4);
        // 3.5 items fit across the screen width
        int size = (int) ((CommonUtil.getScreen(parent.getContext()).s_width - CommonUtil.dp2px(parent.getContext(), 45)) / 3.5);
        holder.itemView.getLayoutParams().width = size + margin;
        // For a size of 270, minSize is 256 and maxSize is 156. The tile is 282 wide and 280 tall,
        // the logo 156 tall and the name 100 tall, so logo and name together fill minSize.
        int minSize = (int) (size * 0.95);
        int maxSize = (int) (size * 0.58);
        holder.itemView.getLayoutParams().height = minSize + margin + margin;
        holder.getImg().getLayoutParams().height = maxSize;
        holder.getName().getLayoutParams().height = minSize - maxSize;
        // One listener serves every tile and finds the entry through the view tag set in
        // onBindViewHolder.
        view.setOnClickListener(listener);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            img = itemView.findViewById(R.id.img);
        }
        public ImageView getImg() {
            return img;
        }

        public TextView getName() {
            return name;
        }

    }

    private final OnSingleClickListener listener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View view) {
            if (view.getTag() instanceof
                    AppPortalInfo) {
                AppPortalInfo info = (AppPortalInfo) view.getTag();
                // The statistics event is sent with the city name, "edu2" and the entry name
                // before the URL check, so a tap is counted even when no page opens.
                CommonUtil.setStatistics("410161_%s_%s_%s", AppContent.getCityName(), "edu2", info.getName());
                if (CommonUtil.isEmpty(info.getContent_url())) {
                    return;
                }
                // The URL is trimmed of surrounding whitespace before it is loaded.
                WebviewLoadUtil.addWebviewLoadJS(mActivity, info.getContent_url().trim());
            }
        }
    };
}

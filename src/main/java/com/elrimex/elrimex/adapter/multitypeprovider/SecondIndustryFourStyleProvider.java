/*
 * Binds a row of equal-width portal entries from a SecondFindFourMore item, one slot per child of
 * the layout's content_layout. onCreateViewHolder builds the slots, gives them equal weight, pads
 * the row and sets the divider once. onBindViewHolder then fills slot i with the i-th entry or
 * hides it. The provider itself is the click listener: each visible slot carries its AppPortalInfo
 * as its tag. onClick applies the teenage-mode check, logs a statistic and opens the entry's
 * content URL in a web view.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.AppPortalInfo;
import com.elrimex.elrimex.model.SecondFindFourMore;

import java.util.ArrayList;
import java.util.List;

public class SecondIndustryFourStyleProvider extends BaseItemProvider<SecondFindFourMore, SecondIndustryFourStyleProvider.ViewHolder> implements View.OnClickListener {
    private final Activity mActivity;
    private final String sid;
    /**
     * Read only when holders are created, so the divider setting is fixed per provider instance.
     */
    private boolean hasDivider;

    public SecondIndustryFourStyleProvider(Activity activity, String sid, boolean hasDivider) {
        super();
        this.mActivity = activity;
        this.sid = sid;
        this.hasDivider = hasDivider;
    }


    /**
     * Zero width paired with a weight lets the LinearLayout divide space among the slots by
     * weight.
     */
    private LinearLayout.LayoutParams getLayoutParam() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, @NonNull SecondFindFourMore item) {
        // Slots beyond the list, or all slots when the list is null, are hidden: with four slots
        // and three entries the fourth goes GONE.
        for (int i = 0; i < helper.children.size(); i++) {
            SecondIndustryFourStyleProvider.ViewHolder.ChildViewHolder childVH = helper.children.get(i);
            if (item.getDiscoveryItemList() != null && item.getDiscoveryItemList().size() > i) {
                AppPortalInfo data = item.getDiscoveryItemList().get(i);
                ViewHolder.ChildViewHolder.getChildLayout(childVH).setVisibility(View.VISIBLE);
                ViewHolder.ChildViewHolder.getNameView(childVH).setText(data.getName());
                // The tag set here is what onClick reads back, and the provider serves as every
                // slot's listener.
                ViewHolder.ChildViewHolder.getChildLayout(childVH).setTag(data);
                ViewHolder.ChildViewHolder.getChildLayout(childVH).setOnClickListener(this);
                // The logo URL is passed through imgToAtt3Size with "m200x" before Glide loads it
                // with the activity.
                Glide.with(mActivity)
                        .load(CommonUtil.imgToAtt3Size(data.getLogo_url(), "m200x"))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(ViewHolder.ChildViewHolder.getImageView(childVH));
            } else {
                ViewHolder.ChildViewHolder.getChildLayout(childVH).setVisibility(View.GONE);
            }

        }
        // Runs after the slots are filled, passing the holder's absolute adapter position to
        // BlackAndWhiteUtil.
        BlackAndWhiteUtil.INSTANCE.setViewGray(helper.itemView, helper.getAbsoluteAdapterPosition());

    }


    @Override
    public void onClick(View v) {
        // Views without an AppPortalInfo tag are ignored.
        if (v.getTag() instanceof AppPortalInfo) {
            AppPortalInfo data = (AppPortalInfo) v.getTag();
            // The restriction applies only outside the elrimex package, and only when this
            // provider's sid matches TeenageSetting's sid. With the mode open, "找学校" shows a toast
            // and stops before statistics and navigation.
            if (!CommonUtil.isElrimexPackage() && TextUtils.equals(sid, TeenageSetting.getSid())) {
                boolean open = TeenageSetting.isOpen();
                if (open && TextUtils.equals(data.getName(), "找学校")) {
                    ToastShow.show(mActivity, "您正在青少年模式中，无法使用该功能");
                    return;
                }
            }
            // The statistic is logged before the URL check, so entries without a content URL are
            // counted but open nothing.
            CommonUtil.setStatistics("410161_%s_%s_%s", AppContent.getCityName(), sid, data.getName());
            if (!CommonUtil.isEmpty(data.getContent_url())) {
                WebviewLoadUtil.addWebviewLoadJS(mActivity, data.getContent_url().trim());
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.second_indestry_five_layout, viewGroup, false);
        SecondIndustryFourStyleProvider.ViewHolder viewHolder = new SecondIndustryFourStyleProvider.ViewHolder(view);
        // Converts 9 dp to pixels for the current display; the result is applied as the left and
        // right padding of the slot row.
        int padding = CommonUtil.dip2px(mActivity, 9.0F);
        ViewHolder.getContentLayout(viewHolder).setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams param = getLayoutParam();
        // One LayoutParams object with weight 1 is shared by every slot, so all slots get equal
        // width.
        param.weight = 1;
        for (int i = 0; i < viewHolder.children.size(); i++) {
            ViewHolder.ChildViewHolder.getChildLayout(viewHolder.children.get(i)).setLayoutParams(param);

        }
        ViewHolder.getDivider(viewHolder).setVisibility(hasDivider ? View.VISIBLE : View.GONE);
        return viewHolder;
    }

    /**
     * Each direct child of content_layout is cast to FrameLayout and wrapped as a slot, so that
     * layout must hold only FrameLayouts.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final List<ChildViewHolder> children = new ArrayList<ChildViewHolder>();
        private final View divider;
        private final LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            linearLayout = itemView.findViewById(R.id.content_layout);

            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                FrameLayout frameLayout = (FrameLayout) linearLayout.getChildAt(i);
                children.add(new SecondIndustryFourStyleProvider.ViewHolder.ChildViewHolder(frameLayout));
            }
        }

        public static View getDivider(ViewHolder viewHolder) {
            return viewHolder.divider;
        }

        public static LinearLayout getContentLayout(ViewHolder viewHolder) {
            return viewHolder.linearLayout;
        }

        /**
         * Wraps one slot and caches its image view (R.id.img) and label (R.id.txt); the static
         * getters give the provider access to these private fields.
         */
        public class ChildViewHolder {
            private final FrameLayout chidlayout;
            private final ImageView img;
            private final TextView name;

            public ChildViewHolder(FrameLayout chidlayout) {
                this.chidlayout = chidlayout;
                this.img = chidlayout.findViewById(R.id.img);
                this.name = chidlayout.findViewById(R.id.txt);
            }

            public static FrameLayout getChildLayout(SecondIndustryFourStyleProvider.ViewHolder.ChildViewHolder childViewHolder) {
                return childViewHolder.chidlayout;
            }

            public static ImageView getImageView(SecondIndustryFourStyleProvider.ViewHolder.ChildViewHolder childViewHolder) {
                return childViewHolder.img;
            }

            public static TextView getNameView(SecondIndustryFourStyleProvider.ViewHolder.ChildViewHolder childViewHolder) {
                return childViewHolder.name;
            }
        }

    }
}

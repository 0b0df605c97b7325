/*
 * Renders a row of side-by-side item cards for a SecondFindTwoLess entry, sized from the screen
 * width. onCreateViewHolder inflates the row, lets ViewHolder split content_layout's children into
 * card slots and a footer view, then fixes each slot's size and title margins once.
 * onBindViewHolder fills slot i from discovery item i, hides unused slots and stores each item as
 * its slot's tag. The provider is the click listener for every slot, so onClick reads that tag
 * back to log a statistic and open the item's content URL.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.AppPortalInfo;
import com.elrimex.elrimex.model.SecondFindTwoLess;

import java.util.ArrayList;
import java.util.List;

public class SecondIndustryTwoStyleProvider extends BaseItemProvider<SecondFindTwoLess, SecondIndustryTwoStyleProvider.ViewHolder> implements View.OnClickListener {
    private final Activity mActivity;
    private final String sid;
    /**
     * Screen width in pixels, read once in the constructor; every holder created later is sized
     * from this value.
     */
    private final int mScreenWidth;
    /**
     * Read only in onCreateViewHolder, so it sets divider visibility once per holder, not on each
     * bind.
     */
    private boolean hasDivider;

    public SecondIndustryTwoStyleProvider(Activity activity, String sid, boolean hasDivider) {
        this.mActivity = activity;
        this.sid = sid;
        mScreenWidth = CommonUtil.getScreen(activity).s_width;
        this.hasDivider = hasDivider;
    }

    @Override
    public void onBindViewHolder(@NonNull SecondIndustryTwoStyleProvider.ViewHolder viewHolder, @NonNull SecondFindTwoLess secondFindTwoLess) {
        // The footer is shown only when at least two items exist; with a null list or fewer items
        // it is removed from layout.
        if (secondFindTwoLess.getDiscoveryItemList() != null && secondFindTwoLess.getDiscoveryItemList().size() >= 2) {
            viewHolder.footerView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.footerView.setVisibility(View.GONE);
        }
        // Slots are matched to items by index, so slot i shows item i. A slot past the list's end
        // is hidden, and items past the slot count are not shown; e.g. three items with two slots
        // show only the first two.
        for (int i = 0; i < viewHolder.childHolders.size(); i++) {
            SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder childViewHolder = viewHolder.childHolders.get(i);
            if (secondFindTwoLess.getDiscoveryItemList() != null && secondFindTwoLess.getDiscoveryItemList().size() > i) {
                AppPortalInfo appPortalInfo = secondFindTwoLess.getDiscoveryItemList().get(i);
                SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder.getLayout(childViewHolder).setVisibility(View.VISIBLE);
                SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder.getName(childViewHolder).setText(appPortalInfo.getName());
                SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder.getContent(childViewHolder).setText(appPortalInfo.getActivity_text());
                Glide.with(mActivity)
                        .load(CommonUtil.imgToAtt3Size(appPortalInfo.getLogo_url(), "m320x"))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder.getImage(childViewHolder));
                // The bound item is kept as the tag so onClick can recover it, since one listener
                // instance serves all slots.
                SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder.getLayout(childViewHolder).setTag(appPortalInfo);
                SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder.getLayout(childViewHolder).setOnClickListener(this);
            } else {
                SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder.getLayout(childViewHolder).setVisibility(View.GONE);
            }
        }
        BlackAndWhiteUtil.INSTANCE.setViewGray(viewHolder.itemView, viewHolder.getAbsoluteAdapterPosition());
    }


    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof AppPortalInfo) {
            AppPortalInfo appInfo = (AppPortalInfo) v.getTag();
            // The statistic is recorded before the URL check, so it is logged even when the item
            // has no content URL.
            CommonUtil.setStatistics("410161_%s_%s_%s", AppContent.getCityName(), sid, appInfo.getName());
            if (!CommonUtil.isEmpty(appInfo.getContent_url())) {
                WebviewLoadUtil.addWebviewLoadJS(mActivity, appInfo.getContent_url().trim());
            }
        }
    }

    @NonNull
    @Override
    public SecondIndustryTwoStyleProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.home_industry_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // With a 1080 px screen, height is (int)(1080*0.285)=307, each card is (1080-1)/2=539 wide
        // and the footer gets 1080-539*2=2. Title margins are (int)(0.14*539)=75 on top and
        // (int)(0.46*539)=247 on the left. Subtracting 1 before halving keeps the footer at least
        // 1 px wide: 1081 gives cards of 540 and a footer of 1.
        int itemHeight = (int) (mScreenWidth * 0.285);
        int itemWidth = (mScreenWidth - 1) / 2;
        int lastItemWidth = mScreenWidth - itemWidth * 2;
        int marginTop = (int) (0.14d * itemWidth);
        int marginLeft = (int) (0.46d * itemWidth);
        // This single LayoutParams instance is shared by every card slot.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        for (int j = 0; j < viewHolder.childHolders.size(); j++) {
            SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder.getLayout(viewHolder.childHolders.get(j)).setLayoutParams(params);
            // The cast requires the title's parent to be a RelativeLayout. The margins are changed
            // on the existing params object before the view is first laid out.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder.getName(viewHolder.childHolders.get(j)).getLayoutParams();
            layoutParams.setMargins(marginLeft, marginTop, 0, 0);
        }
        viewHolder.divider.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
        viewHolder.footerView.setLayoutParams(new LinearLayout.LayoutParams(lastItemWidth, itemHeight));
        return viewHolder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final List<ChildViewHolder> childHolders = new ArrayList<>();
        public LinearLayout contentLayout;
        public View footerView = null;
        public View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.content_layout);
            divider = itemView.findViewById(R.id.divider);
            // Each RelativeLayout child of content_layout becomes a card slot in order. Any other
            // child becomes the footer, and the last one wins if there are several. footerView is
            // used without a null check, so the layout needs at least one non-RelativeLayout
            // child.
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                View childLayout = contentLayout.getChildAt(i);
                if (childLayout instanceof RelativeLayout) {
                    childHolders.add(new ChildViewHolder((RelativeLayout) childLayout));
                } else {
                    footerView = childLayout;
                }
            }

        }

        /**
         * Caches one card slot's container, image, title and content views, each looked up once by
         * id. The static accessors below expose these private fields to the provider.
         */
        public class ChildViewHolder {

            private final ImageView img;
            private final TextView name;
            private final TextView content;
            private final RelativeLayout chidlayout;

            public ChildViewHolder(RelativeLayout view) {
                this.chidlayout = view;
                this.img = view.findViewById(R.id.bg_img);
                this.name = view.findViewById(R.id.title);
                this.content = view.findViewById(R.id.content);
            }

            public static RelativeLayout getLayout(SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder viewHolder) {
                return viewHolder.chidlayout;
            }

            public static TextView getContent(SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder viewHolder) {
                return viewHolder.content;
            }

            public static ImageView getImage(SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder viewHolder) {
                return viewHolder.img;
            }

            public static TextView getName(SecondIndustryTwoStyleProvider.ViewHolder.ChildViewHolder viewHolder) {
                return viewHolder.name;
            }
        }
    }
}

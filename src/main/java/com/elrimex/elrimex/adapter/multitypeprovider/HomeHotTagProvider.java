/*
 * Lays out one row of hot tags that fits the screen width. Each bind reuses or inflates TextView
 * children and measures each one at its natural width. It subtracts that width plus a 4dp margin
 * from the available width until a tag no longer fits. That last tag is either shrunk to the
 * remaining space or dropped, depending on minimum widths measured once in the constructor, and
 * surplus children are removed. One click listener serves the more button and every tag, telling
 * them apart by view id and data stored in view tags. sId, set through setsId, suffixes the
 * statistics codes it sends.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.AllTopicActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.HomeHotTag;
import com.elrimex.elrimex.model.HomeHotTagDatas;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class HomeHotTagProvider extends BaseItemProvider<HomeHotTagDatas, HomeHotTagProvider.Viewholder> {

    private final Activity mActivity;
    private final boolean showMoreBtn;
    private final int miniWidth;
    private final int minWidthTag;
    private String sId = "";

    public class Viewholder extends RecyclerView.ViewHolder {
        public View moreButton;
        public View divider;
        public LinearLayout container;

        public Viewholder(View root) {
            super(root);
            this.moreButton = root.findViewById(R.id.more);
            this.divider = root.findViewById(R.id.divider);
            this.container = root.findViewById(R.id.container);
        }
    }

    /**
     * Measures once the narrowest width worth showing. miniWidth is a short sample label with the
     * layout's default padding. minWidthTag is the same label styled as a topic tag, with icon,
     * 4.5dp drawable padding and 5dp left padding, as onBindViewHolder styles topic tags.
     */
    public HomeHotTagProvider(Activity activity, boolean showMoreBtn) {
        this.mActivity = activity;
        this.showMoreBtn = showMoreBtn;

        //初始测量
        TextView child = (TextView) LayoutInflater.from(activity).inflate(R.layout.home_hot_tag_item, null, false);
        child.setText("一...");
        miniWidth = measureTextViewWidth(child);
        child.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.lou_topic), null, null, null);
        child.setCompoundDrawablePadding(DensityUtil.dp2px(4.5f));
        child.setPadding(DensityUtil.dp2px(5f), child.getPaddingTop(), child.getPaddingRight(), child.getPaddingBottom());
        minWidthTag = measureTextViewWidth(child);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, @NonNull HomeHotTagDatas data) {
        // The more button keeps the whole row data so the shared listener can pass the full tag
        // list to AllTopicActivity.
        holder.moreButton.setTag(data);
        holder.divider.setVisibility(data != null && data.isHasDivider() ? View.VISIBLE:View.GONE);
        holder.container.setPadding(holder.container.getPaddingLeft(),
                holder.container.getPaddingTop(),
                holder.container.getPaddingRight(),
                data!=null&&data.isBottomPadding() ? DensityUtil.dp2px(7.5f):DensityUtil.dp2px(1f));


        // Missing or empty data clears every tag; the grayscale call at the end runs only when
        // tags are shown.
        if (data == null || data.getDatas() == null || data.getDatas().isEmpty()) {
            holder.container.removeAllViews();
        } else {
            TextView childview;
            // Available width is the screen width less 3.5dp, then less 25dp when the more button
            // shows or 7.5dp otherwise.
            int total = CommonUtil.getScreen(mActivity).s_width - (DensityUtil.dp2px(3.5f));
            total -= showMoreBtn ? CommonUtil.dp2px(mActivity,25f):DensityUtil.dp2px(7.5f);
            final int len = data.getDatas().size();
            int childCount = len;
            for (int i = 0; i < data.getDatas().size(); i++) {
                HomeHotTag info = data.getDatas().get(i);
                // Children from an earlier bind are reused by index. New ones are inflated with a
                // 4dp left margin, the same 4dp subtracted per tag below.
                if (holder.container.getChildCount() > i) {
                    childview = (TextView) holder.container.getChildAt(i);
                } else {
                    childview = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.home_hot_tag_item, holder.container, false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = DensityUtil.dp2px(4f);
                    holder.container.addView(childview, params);
                }
                childview.setText(info.getTag());
                // The view tag holds the HomeHotTag and tag_first holds its index; the click
                // listener reads both back.
                childview.setTag(info);
                childview.setTag(R.id.tag_first, i);
                childview.setOnClickListener(listener);

                // Any non-zero type is a topic tag and gets the icon and 5dp left padding; other
                // tags get no icon and 9dp.
                boolean isTopic = info.getType() !=0;
                childview.setCompoundDrawablesWithIntrinsicBounds(isTopic ? mActivity.getResources().getDrawable(R.drawable.lou_topic) : null, null, null, null);
                childview.setPadding(DensityUtil.dp2px(isTopic?5f:9f), childview.getPaddingTop(), childview.getPaddingRight(), childview.getPaddingBottom());
                childview.setCompoundDrawablePadding(DensityUtil.dp2px(4.5f));

                // A reused child may still carry the fixed width it was shrunk to earlier;
                // WRAP_CONTENT restores its natural width.
                ViewGroup.LayoutParams p = childview.getLayoutParams();
                p.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                int w = measureTextViewWidth(childview);
                // Example: total 300px, margin 12px, widths 100, 120, 90. Tag 0 leaves 188 and tag
                // 1 leaves 56. Tag 2 sees left = 44, not above 90, so it stays at width 44 if 44
                // reaches its minimum; otherwise only two tags remain. If every tag fits,
                // childCount stays at the list size.
                int left = total - DensityUtil.dp2px(4f);
                if (left > w) {
                    total = left - w;
                } else {
                    // No room left: keep a shrunk last tag if it still fits its minimum width
                    if (left < (isTopic ? minWidthTag:miniWidth)) {
                        childCount = i;
                    } else {
                        childCount = i+1;
                        childview.getLayoutParams().width = left;
                    }
                    break;
                }
            }

            // Drops children past the shown count, including leftovers from a longer earlier list.
            if (childCount < holder.container.getChildCount()) {
                holder.container.removeViews(childCount, holder.container.getChildCount() - childCount);
            }

            BlackAndWhiteUtil.INSTANCE.setViewGray(holder.itemView, holder.getAbsoluteAdapterPosition());
        }
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_hot_tag_layout, parent, false);
        Viewholder viewholder = new Viewholder(view);
        viewholder.moreButton.setVisibility(showMoreBtn ? View.VISIBLE : View.GONE);
        viewholder.moreButton.setOnClickListener(listener);

        return viewholder;
    }

    /**
     * UNSPECIFIED specs in both directions give the content's natural size free of any parent
     * limit, so call this after text, drawable and padding are set.
     */
    public int measureTextViewWidth(TextView textView) {
        textView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = textView.getMeasuredWidth();
        return measuredWidth;
    }

    /**
     * A more-button tap opens AllTopicActivity with the row's tags and background, then sends
     * 410263, suffixed with _sId when sId is non-empty. A tag tap opens its topic. Only for
     * indexes below 4 does it then send 401325 plus the index, so index 2 sends 401327.
     */
    private final OnSingleClickListener listener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            if (v.getId() == R.id.more) {
                if (!(v.getTag() instanceof HomeHotTagDatas)) {
                    return;
                }
                HomeHotTagDatas datas = (HomeHotTagDatas) v.getTag();
                AllTopicActivity.start(mActivity, datas.getDatas(), datas.getHotTagsBg());
                String stat = CommonUtil.isNotEmpty(sId) ? "410263" + "_" + sId : "410263";
                HomeHotTagProvider.this.setStatistics(stat);
            } else {
                if (!(v.getTag() instanceof HomeHotTag)) {
                    return;
                }
                ActivityStartTools.gotoTopic(mActivity, (HomeHotTag) v.getTag(), null);
                int p = (int)v.getTag(R.id.tag_first);
                if (p < 4) {
                    String stat = String.valueOf(401325 + p);
                    stat = CommonUtil.isNotEmpty(sId) ? stat + "_" + sId : stat;
                    HomeHotTagProvider.this.setStatistics(stat);
                }
            }
        }
    };

    /**
     * Until a non-empty value is set here, statistics codes go out without the sId suffix.
     */
    public void setsId(String sId) {
        this.sId = sId;
    }
}

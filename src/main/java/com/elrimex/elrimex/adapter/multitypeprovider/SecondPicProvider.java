/*
 * Lays out one to five banner pictures of a list item in fixed card slots, sizing each card from
 * the screen width and opening the picture's content link when it is tapped. The constructor
 * computes every card width and height once. onBindViewHolder then hides all cards and picks a
 * layout from the number of pictures to show (and, for three, from the item's mode). For each
 * visible slot it calls setHeight with a size code, loadImage, and a click handler that goes
 * through onClick. The provider is also handed to the binding as its model view, and
 * setLeaveTopViewMargin only takes effect on binds that run after it is called.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.SecondlouPicLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.SecondLouPicData;
import com.elrimex.elrimex.model.SecondLouPicListData;

import java.util.ArrayList;

public class SecondPicProvider extends BaseBindingItemProvider<SecondLouPicListData> {

    /**
     * Cap on how many pictures are shown; a negative value or one larger than the list means the
     * whole list is used.
     */
    private final int size;
    private final String sid;
    private final Activity activity;
    /**
     * Top margin for the image container, used only when the head is hidden and this is zero or
     * more.
     */
    private int topMargin;
    /**
     * Card widths in pixels: width_1 is the full row, width_2 is half a row, and width_31 is a
     * third of a row.
     */
    private final int width_1, width_2, width_31;
    /**
     * Card heights derived from the widths by fixed ratios, with height_3 equal to two height_4
     * rows plus their 10dp gap.
     */
    private final int height_1, height_2, height_4, height_3, height_31;

    public SecondPicProvider(Activity activity, int size, String sid, int topMargin) {
        super(R.layout.secondlou_pic_layout);
        this.activity = activity;
        this.size = size;
        this.sid = sid;
        this.topMargin = topMargin;

        // Row width is the screen width less 30dp. Every other size below is derived from it, so
        // all cards scale with the screen.
        width_1 = CommonUtil.getScreen(this.activity).s_width - CommonUtil.dp2px(this.activity, 30);
        // Two cards share the row with a 10dp gap. For example, with width_1 = 690 px and 10dp =
        // 30 px, width_2 = 330.
        width_2 = (width_1 - CommonUtil.dp2px(this.activity, 10)) / 2;
        width_31 = (width_1 - DensityUtil.dp2px(9)) / 3;

        // Multiplying before dividing keeps integer precision. With width_1 = 690, height_1 = 140;
        // with width_2 = 330, height_2 = 46200/340 = 135 after truncation, and height_4 =
        // 49500/335 = 147.
        height_1 = width_1 * 140 / 690;
        height_2 = width_2 * 140 / 340;
        height_4 = width_2 * 150 / 335;
        // The tall card spans two small rows plus their gap. Continuing the example, height_3 =
        // 147*2 + 30 = 324, so it lines up with the 2x2 block beside it.
        height_3 = height_4 * 2 + CommonUtil.dp2px(this.activity, 10);
        height_31 = width_31 * 140 / 224;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, @NonNull SecondLouPicListData item) {
        SecondlouPicLayoutBinding secondPicLayoutBinding = (SecondlouPicLayoutBinding) helper.getBinding();
        secondPicLayoutBinding.setEntity(item);
        secondPicLayoutBinding.setModelView(this);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) secondPicLayoutBinding.head.getLayoutParams();
        // -1 means setLeaveTopViewMargin was never called, so the head sits flush with a top
        // margin of 0.
        lp.topMargin = leaveTopViewMargin == -1 ? 0 : leaveTopViewMargin;

        lp = (ConstraintLayout.LayoutParams) secondPicLayoutBinding.imgContainer.getLayoutParams();
        // The caller's topMargin is used only when the head is hidden; a visible head, or a
        // negative topMargin, gives a fixed 9dp gap instead.
        lp.topMargin = (headVisiable(item) == View.GONE && topMargin >= 0) ? topMargin : DensityUtil.dp2px(9);

        final int picListSize;
        ArrayList<SecondLouPicData> picDatas = item.getPic_list();
        // Picks the count to lay out. For example, size 3 with a 5-picture list shows 3, while
        // size 8 or -1 shows all 5.
        if (size >= 0 && size <= picDatas.size()) {
            picListSize = size;
        } else {
            picListSize = picDatas.size();
        }
        // Item views are recycled, so every card is hidden first; otherwise cards from an earlier
        // bind with more pictures would stay visible.
        secondPicLayoutBinding.card1.setVisibility(View.GONE);
        secondPicLayoutBinding.card21.setVisibility(View.GONE);
        secondPicLayoutBinding.card22.setVisibility(View.GONE);
        secondPicLayoutBinding.card23.setVisibility(View.GONE);
        secondPicLayoutBinding.card3.setVisibility(View.GONE);
        secondPicLayoutBinding.card43.setVisibility(View.GONE);
        secondPicLayoutBinding.card44.setVisibility(View.GONE);
        switch (picListSize) {
            // With no pictures, all cards stay hidden. Counts above five match no case and also
            // leave every card hidden.
            case 0:
                return;
            case 1:
                secondPicLayoutBinding.card1.setVisibility(View.VISIBLE);
                setHeight(secondPicLayoutBinding.card1, 1);
                loadImage(secondPicLayoutBinding.img1, picDatas.get(0).getLogo_url());
                // The lambda captures picDatas and the index, so a tap reports the position within
                // the list and opens that picture's content link.
                secondPicLayoutBinding.img1.setOnClickListener(v -> onClick(0, picDatas.get(0).getContent_url()));
                break;
            case 2:
                // Two half-width cards sit side by side. card21's right margin makes the 10dp gap,
                // and card22's margin is reset to 0 because a recycled view may still carry 4.5dp
                // from the three-column layout.
                secondPicLayoutBinding.card21.setVisibility(View.VISIBLE);
                secondPicLayoutBinding.card22.setVisibility(View.VISIBLE);
                setHeight(secondPicLayoutBinding.card21, 2);
                setHeight(secondPicLayoutBinding.card22, 2);
                ((ConstraintLayout.LayoutParams) secondPicLayoutBinding.card21.getLayoutParams()).rightMargin = DensityUtil.dp2px(10);
                ((ConstraintLayout.LayoutParams) secondPicLayoutBinding.card22.getLayoutParams()).rightMargin = DensityUtil.dp2px(0);
                loadImage(secondPicLayoutBinding.img21, picDatas.get(0).getLogo_url());
                loadImage(secondPicLayoutBinding.img22, picDatas.get(1).getLogo_url());
                secondPicLayoutBinding.img21.setOnClickListener(v -> onClick(0, picDatas.get(0).getContent_url()));
                secondPicLayoutBinding.img22.setOnClickListener(v -> onClick(1, picDatas.get(1).getContent_url()));
                break;
            case 3:
                // Mode 1 puts three equal columns in one row. Three width_31 cards plus two 4.5dp
                // margins add back to width_1, since width_31 was computed by removing 9dp and
                // dividing by 3.
                if (item.getMode() == 1) {
                    secondPicLayoutBinding.card21.setVisibility(View.VISIBLE);
                    secondPicLayoutBinding.card22.setVisibility(View.VISIBLE);
                    secondPicLayoutBinding.card23.setVisibility(View.VISIBLE);
                    setHeight(secondPicLayoutBinding.card21, 31);
                    setHeight(secondPicLayoutBinding.card22, 31);
                    setHeight(secondPicLayoutBinding.card23, 31);
                    ((ConstraintLayout.LayoutParams) secondPicLayoutBinding.card21.getLayoutParams()).rightMargin = DensityUtil.dp2px(4.5f);
                    ((ConstraintLayout.LayoutParams) secondPicLayoutBinding.card22.getLayoutParams()).rightMargin = DensityUtil.dp2px(4.5f);
                    loadImage(secondPicLayoutBinding.img21, picDatas.get(0).getLogo_url());
                    loadImage(secondPicLayoutBinding.img22, picDatas.get(1).getLogo_url());
                    loadImage(secondPicLayoutBinding.img23, picDatas.get(2).getLogo_url());
                    secondPicLayoutBinding.img21.setOnClickListener(v -> onClick(0, picDatas.get(0).getContent_url()));
                    secondPicLayoutBinding.img22.setOnClickListener(v -> onClick(1, picDatas.get(1).getContent_url()));
                    secondPicLayoutBinding.img23.setOnClickListener(v -> onClick(2, picDatas.get(2).getContent_url()));
                } else {
                    // Any other mode shows one tall card3 beside a 2x2 block of small cards.
                    // Picture 0 goes into img3, picture 1 into img22 and picture 2 into img44.
                    secondPicLayoutBinding.card3.setVisibility(View.VISIBLE);
                    secondPicLayoutBinding.card21.setVisibility(View.VISIBLE);
                    secondPicLayoutBinding.card22.setVisibility(View.VISIBLE);
                    secondPicLayoutBinding.card43.setVisibility(View.VISIBLE);
                    secondPicLayoutBinding.card44.setVisibility(View.VISIBLE);
                    setHeight(secondPicLayoutBinding.card3, 3);
                    setHeight(secondPicLayoutBinding.card21, 4);
                    setHeight(secondPicLayoutBinding.card22, 4);
                    setHeight(secondPicLayoutBinding.card43, 4);
                    setHeight(secondPicLayoutBinding.card44, 4);
                    ((ConstraintLayout.LayoutParams) secondPicLayoutBinding.card21.getLayoutParams()).rightMargin = DensityUtil.dp2px(10);
                    ((ConstraintLayout.LayoutParams) secondPicLayoutBinding.card22.getLayoutParams()).rightMargin = DensityUtil.dp2px(0);
                    loadImage(secondPicLayoutBinding.img3, picDatas.get(0).getLogo_url());
                    loadImage(secondPicLayoutBinding.img22, picDatas.get(1).getLogo_url());
                    loadImage(secondPicLayoutBinding.img44, picDatas.get(2).getLogo_url());
                    secondPicLayoutBinding.img3.setOnClickListener(v -> onClick(0, picDatas.get(0).getContent_url()));
                    secondPicLayoutBinding.img22.setOnClickListener(v -> onClick(1, picDatas.get(1).getContent_url()));
                    secondPicLayoutBinding.img44.setOnClickListener(v -> onClick(2, picDatas.get(2).getContent_url()));
                }
                break;
            // Four pictures fill a 2x2 grid of height_4 cards in order: img21, img22, img43,
            // img44.
            case 4:
                secondPicLayoutBinding.card21.setVisibility(View.VISIBLE);
                secondPicLayoutBinding.card22.setVisibility(View.VISIBLE);
                secondPicLayoutBinding.card43.setVisibility(View.VISIBLE);
                secondPicLayoutBinding.card44.setVisibility(View.VISIBLE);
                setHeight(secondPicLayoutBinding.card21, 4);
                setHeight(secondPicLayoutBinding.card22, 4);
                setHeight(secondPicLayoutBinding.card43, 4);
                setHeight(secondPicLayoutBinding.card44, 4);
                ((ConstraintLayout.LayoutParams) secondPicLayoutBinding.card21.getLayoutParams()).rightMargin = DensityUtil.dp2px(10);
                ((ConstraintLayout.LayoutParams) secondPicLayoutBinding.card22.getLayoutParams()).rightMargin = DensityUtil.dp2px(0);
                loadImage(secondPicLayoutBinding.img21, picDatas.get(0).getLogo_url());
                loadImage(secondPicLayoutBinding.img22, picDatas.get(1).getLogo_url());
                loadImage(secondPicLayoutBinding.img43, picDatas.get(2).getLogo_url());
                loadImage(secondPicLayoutBinding.img44, picDatas.get(3).getLogo_url());
                secondPicLayoutBinding.img21.setOnClickListener(v -> onClick(0, picDatas.get(0).getContent_url()));
                secondPicLayoutBinding.img22.setOnClickListener(v -> onClick(1, picDatas.get(1).getContent_url()));
                secondPicLayoutBinding.img43.setOnClickListener(v -> onClick(2, picDatas.get(2).getContent_url()));
                secondPicLayoutBinding.img44.setOnClickListener(v -> onClick(3, picDatas.get(3).getContent_url()));
                break;
            // Five pictures show a full-width banner above the 2x2 grid. Here the click listeners
            // are set on the card views, not on the images.
            case 5:
                secondPicLayoutBinding.card1.setVisibility(View.VISIBLE);
                secondPicLayoutBinding.card21.setVisibility(View.VISIBLE);
                secondPicLayoutBinding.card22.setVisibility(View.VISIBLE);
                secondPicLayoutBinding.card43.setVisibility(View.VISIBLE);
                secondPicLayoutBinding.card44.setVisibility(View.VISIBLE);
                setHeight(secondPicLayoutBinding.card1, 1);
                setHeight(secondPicLayoutBinding.card21, 4);
                setHeight(secondPicLayoutBinding.card22, 4);
                setHeight(secondPicLayoutBinding.card43, 4);
                setHeight(secondPicLayoutBinding.card44, 4);
                loadImage(secondPicLayoutBinding.img1, picDatas.get(0).getLogo_url());
                loadImage(secondPicLayoutBinding.img21, picDatas.get(1).getLogo_url());
                loadImage(secondPicLayoutBinding.img22, picDatas.get(2).getLogo_url());
                loadImage(secondPicLayoutBinding.img43, picDatas.get(3).getLogo_url());
                loadImage(secondPicLayoutBinding.img44, picDatas.get(4).getLogo_url());
                // Index 0 belongs to the banner, so the grid cards report positions 1 to 4.
                secondPicLayoutBinding.card1.setOnClickListener(v -> onClick(0, picDatas.get(0).getContent_url()));
                secondPicLayoutBinding.card21.setOnClickListener(v -> onClick(1, picDatas.get(1).getContent_url()));
                secondPicLayoutBinding.card22.setOnClickListener(v -> onClick(2, picDatas.get(2).getContent_url()));
                secondPicLayoutBinding.card43.setOnClickListener(v -> onClick(3, picDatas.get(3).getContent_url()));
                secondPicLayoutBinding.card44.setOnClickListener(v -> onClick(4, picDatas.get(4).getContent_url()));
        }
    }

    /**
     * Returns VISIBLE when the item has either a right-side default content or a right link; a
     * null item gives GONE.
     */
    public int arrowVisiable(SecondLouPicListData item) {
        if (item != null && (CommonUtil.isNotEmpty(item.getPic_right_default_content())
                || CommonUtil.isNotEmpty(item.getPic_right_link()))) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Returns GONE for a null item or when all three head texts are null or empty, and VISIBLE
     * otherwise. onViewHolder also reads this result to choose the image container's top margin.
     */
    public int headVisiable(SecondLouPicListData item) {
        if (item == null) {
            return View.GONE;
        } else if (TextUtils.isEmpty(item.getPic_right_default_content())
                && TextUtils.isEmpty(item.getPic_right_link())
                && TextUtils.isEmpty(item.getPic_nav_content())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * The URL is first rewritten by CommonUtil.imgToAtt3Size with the size argument "m640x". The
     * image is center-cropped to the card, and the placeholder shows while it loads.
     */
    private void loadImage(ImageView img, String uri) {
        Glide.with(img.getContext())
                .load(CommonUtil.imgToAtt3Size(uri, "m640x"))
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.default_img_space))
                .into(img);
    }

    /**
     * Despite the name, this sets both width and height from a size code: 1 full row, 2 half row,
     * 4 small grid card, 3 tall card, 31 third of a row. Any other code leaves the params
     * unchanged but still reapplies them.
     */
    public void setHeight(View img, int mode) {
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        switch (mode) {
            case 1:
                layoutParams.width = width_1;
                layoutParams.height = height_1;
                break;
            case 2:
                layoutParams.width = width_2;
                layoutParams.height = height_2;
                break;
            case 4:
                layoutParams.width = width_2;
                layoutParams.height = height_4;
                break;
            case 3:
                layoutParams.width = width_2;
                layoutParams.height = height_3;
                break;
            case 31:
                layoutParams.width = width_31;
                layoutParams.height = height_31;
                break;
        }
        // Reassigning the params makes the view request a new layout with the changed size.
        img.setLayoutParams(layoutParams);
    }

    private void onClick(int position, String url) {
        // Logs a statistics event formatted with the current city name, this provider's sid and
        // the picture's list position, then opens the trimmed URL.
        CommonUtil.setStatistics("410162_%s_%s_%d", AppContent.getCityName(), sid, position);
        WebviewLoadUtil.addWebviewLoadJS(activity, url.trim());
    }

    /**
     * Opens the trimmed URL and returns true only when CommonUtil.isNotEmpty accepts it; otherwise
     * it does nothing and returns false.
     */
    public boolean gotoUrl(String url) {
        if (CommonUtil.isNotEmpty(url)) {
            WebviewLoadUtil.addWebviewLoadJS(activity, url.trim());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Read on every bind, so a value set here shows up the next time items are bound.
     */
    private int leaveTopViewMargin = -1;

    /**
     * 设置topView的margin，没有就是0
     */
    public SecondPicProvider setLeaveTopViewMargin(int leaveTopViewMargin) {
        // Returns the provider so the call can be chained onto the constructor.
        this.leaveTopViewMargin = leaveTopViewMargin;
        return this;
    }
}

/*
 * Backs a list whose first row is a notice (an image and a text chosen by the DisableType),
 * followed by one row per circle from the list given to setList. Row 0 is built once and kept in
 * disabled19View. Each getView call restyles it from the current type and from whether the list
 * has entries. Every other position maps to dataList index position minus one. Item rows reuse
 * convertView through a HotViewHolder tag. Their join button goes to the listener passed in,
 * tagged with the item and its list index, so one shared listener can tell rows apart.
 */
package com.elrimex.elrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

import java.util.List;

/**
 * 圈子列表 adapter
 */
public class BbsDisabledAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final View.OnClickListener onClickListener;
    /**
     * Base unit in pixels (10dp) for the header text padding; the bottom padding is always twice
     * this value.
     */
    private final int padding;
    public int largeSpacing = 0;
    public int smallSpacing = 0;
    /**
     * Pixel widths subtracted from screenWidth to cap the circle name's width, chosen by the bid
     * and verify branches in getView. Going from pixel4 to pixel1 and from pixel2 to pixel3 adds
     * 32dp (hotBbsIcon shown). Going from pixel4 to pixel2 and from pixel1 to pixel3 adds 21dp
     * (authenticationIcon shown).
     */
    private final int pixel1;
    private final int pixel2;
    private final int pixel3;
    private final int pixel4;
    private final int screenWidth;
    /**
     * Null until setDisableType is called; getView only tests for OnlyMember, so a null type is
     * styled the same as DisableShow.
     */
    private DisableType type;

    /**
     * Kept by reference. getCount, getItem and getView read it directly, so changes to the
     * caller's list appear after the next notifyDataSetChanged.
     */
    private List<CircleBBsItemResponseData> dataList;
    private TextView disabledTv;
    private ImageView disabledImg;
    private View disabledTp;
    /**
     * Header view for row 0, inflated once and returned for that row whatever convertView is
     * passed; the three view fields above point into it.
     */
    private View disabled19View;

    public BbsDisabledAdapter(Context context, View.OnClickListener onClickListener) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        padding = CommonUtil.dp2px(context, 10.0F);
        largeSpacing = CommonUtil.dp2px(context, 32.0F);
        smallSpacing = CommonUtil.dp2px(context, 21.0F);

        pixel1 = CommonUtil.dp2px(context, 157.0F);
        pixel2 = CommonUtil.dp2px(context, 146.0F);
        pixel3 = CommonUtil.dp2px(context, 178.0F);
        pixel4 = CommonUtil.dp2px(context, 125.0F);
        screenWidth = CommonUtil.getScreen(context).s_width;
    }

    /**
     * Two view types keep the header out of the recycling pool used by item rows. A convertView
     * handed to an item row therefore always carries a HotViewHolder tag, and the cast in getView
     * holds.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int pos) {
        if (pos == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * One extra slot for the header row: a null list gives 1, and a list of 3 circles gives 4.
     */
    @Override
    public int getCount() {
        if (dataList == null) {
            return 1;
        }
        return dataList.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position 0 is the header and has no item; for example, position 3 returns dataList.get(2).
     */
    @Override
    public CircleBBsItemResponseData getItem(int position) {
        if (position == 0) {
            return null;
        }
        return dataList.get(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            if (disabled19View == null) {
                disabled19View = inflater.inflate(R.layout.bbs_disable_view, null);
                disabledImg = (ImageView) disabled19View.findViewById(R.id.img);
                disabledTv = (TextView) disabled19View.findViewById(R.id.tv);
                disabledTp = disabled19View.findViewById(R.id.type);
            }

            // For OnlyMember the image takes a third of the screen (1080px gives 360px), with
            // padding above and below the text. Any other type gives an image at 0.67 of the
            // screen (1080px gives 723px after the int cast) and no top padding.
            if (type == DisableType.OnlyMember) {
                disabledImg.getLayoutParams().width = screenWidth / 3;
                disabledTv.setText(mContext.getText(R.string.bbs_only_member));
                disabledImg.setImageResource(R.drawable.bbs_nodata);
                disabledTv.setPadding(0, padding, 0, padding * 2);
            } else {
                disabledImg.getLayoutParams().width = (int) (screenWidth * .67);
                disabledTv.setText(mContext.getText(R.string.bbs_disable));
                disabledImg.setImageResource(R.drawable.bbs_disable);
                disabledTv.setPadding(0, 0, 0, padding * 2);
            }

            // The header's type view is shown only when there are circles listed beneath it.
            if (dataList == null || dataList.isEmpty()) {
                disabledTp.setVisibility(View.GONE);
            } else {
                disabledTp.setVisibility(View.VISIBLE);
            }

            return disabled19View;
        }

        HotViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.circle_hot_items_view, null);
            holder = new HotViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HotViewHolder) convertView.getTag();
        }

        // Recycled state is reset first: nextLayout is hidden and the default icon is set, so a
        // previous row's image isn't left showing while the cover loads or when this item has no
        // usable cover.
        holder.nextLayout.setVisibility(View.GONE);
        holder.circleIcon.setImageResource(R.drawable.default_img);
        CircleBBsItemResponseData city = getItem(position);
        // Only a non-empty cover that doesn't end in /init.png is loaded, as a 120x120 thumbnail
        // URL; otherwise the default image stays.
        if (CommonUtil.isNotEmpty(city.getCover()) && !city.getCover().endsWith("/init.png")) {
            String thumbUrl = CommonUtil.imgToAtt3Size(city.getCover(), "120x120");
            NearByHelper.loadImage(holder.circleIcon, thumbUrl);
        }
        holder.bottomLine.getLayoutParams().height = 2;
        // The last position is getCount() minus one, so with 3 circles row 3 gets no divider and
        // every other item row shows one.
        int mItemsCount = this.getCount() - 1;
        if (position == mItemsCount) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }


        holder.nameText.setText(city.getName());
        holder.nameText.setPadding(0, 0, 0, 0);
        // A bid of "0" shows hotBbsIcon. verify picks the badge: 0 means no badge, 1 means
        // community_authentication, and any other value means merchant_authentication. The name's
        // max width is screenWidth minus the pixel value that matches the visible icons, so a hot,
        // verified circle loses pixel3 (178dp).
        if ("0".equals(city.getBid())) {
            holder.hotBbsIcon.setVisibility(View.VISIBLE);
            if ((city.getVerify() == 0)) {
                holder.nameText.setMaxWidth(screenWidth - pixel1);
                holder.authenticationIcon.setVisibility(View.GONE);
            } else if ((city.getVerify()) == 1) {
                holder.nameText.setMaxWidth(screenWidth - pixel3);
                holder.authenticationIcon.setVisibility(View.VISIBLE);
                holder.authenticationIcon.setImageResource(R.drawable.community_authentication);
            } else {
                holder.nameText.setMaxWidth(screenWidth - pixel3);
                holder.authenticationIcon.setVisibility(View.VISIBLE);
                holder.authenticationIcon.setImageResource(R.drawable.merchant_authentication);
            }
        } else {
            holder.hotBbsIcon.setVisibility(View.GONE);
            if ((city.getVerify() == 0)) {
                holder.nameText.setMaxWidth(screenWidth - pixel4);
                holder.authenticationIcon.setVisibility(View.GONE);
            } else if ((city.getVerify()) == 1) {
                holder.nameText.setMaxWidth(screenWidth - pixel2);
                holder.authenticationIcon.setVisibility(View.VISIBLE);
                holder.authenticationIcon.setImageResource(R.drawable.community_authentication);
            } else {
                holder.nameText.setMaxWidth(screenWidth - pixel2);
                holder.authenticationIcon.setVisibility(View.VISIBLE);
                holder.authenticationIcon.setImageResource(R.drawable.merchant_authentication);
            }
        }
        // The detail line joins two labelled counts, each formatted by CommonUtil.getMillon and
        // separated by three spaces.
        StringBuilder builder = new StringBuilder("\u5e16\u5b50:");
        builder.append(CommonUtil.getMillon(city.getTotal_tid_num())).append("   ")
                .append("\u6210\u5458:").append(CommonUtil.getMillon(city.getSubscribe_num()));
        holder.detailText.setText(builder.toString());

        if (city.isSubscribe()) {
            holder.joinButton.setImageResource(R.drawable.circle_bbs_joined);
        } else {
            holder.joinButton.setImageResource(R.drawable.home_join);
        }
        // The shared click listener reads the item from tag_first and its dataList index from
        // tag_second (position minus one, to skip the header).
        holder.joinButton.setTag(R.id.tag_first, city);
        holder.joinButton.setTag(R.id.tag_second, position - 1);
        holder.joinButton.setOnClickListener(onClickListener);

        return convertView;
    }

    /**
     * Doesn't refresh the list; the new type appears the next time row 0 is drawn, for example
     * after setList.
     */
    public void setDisableType(DisableType type) {
        this.type = type;
    }

    /**
     * Stores the list and redraws. The redraw also restyles the header and updates whether its
     * type view is visible.
     */
    public void setList(List<CircleBBsItemResponseData> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public enum DisableType {
        OnlyMember,//仅限成员
        DisableShow,//不可查看
    }

    /**
     * Caches the child views of one circle_hot_items_view row; it is created once per inflated row
     * and kept as that row's tag.
     */
    public class HotViewHolder {
        public ImageView circleIcon;
        public ImageView hotBbsIcon;
        public TextView nameText;
        public TextView detailText;
        public ImageButton joinButton;
        public View bottomLine;
        public ImageView authenticationIcon;
        public LinearLayout nextLayout;

        public HotViewHolder(View v) {
            nextLayout = (LinearLayout) v.findViewById(R.id.ll_next);
            circleIcon = (ImageView) v.findViewById(R.id.img_circle_icon);
            hotBbsIcon = (ImageView) v.findViewById(R.id.img_circle_hot_bbs);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            detailText = (TextView) v.findViewById(R.id.tv_detail);
            joinButton = (ImageButton) v.findViewById(R.id.img_circle_join_in);
            bottomLine = v.findViewById(R.id.bottom_line);
            authenticationIcon = (ImageView) v
                    .findViewById(R.id.authentication);
        }
    }
}

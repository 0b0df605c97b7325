/*
 * Builds a home-list section with up to three album cards under a title. Each card opens its
 * album's page, and tapping the section opens a "more" screen chosen by the type given at
 * construction. onBindViewHolder hides every card in the row's container, then shows and rebinds
 * only the cards the item needs. It inflates a new card only where the holder's cache slot is
 * empty. One shared single-click listener handles both kinds of tap: it reads the source board id
 * from the row's tag for the section and the AlbumInfo from a card's tag.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MoreBidNewsActivity;
import com.elrimex.elrimex.activity.MoreNewstivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.Board;
import com.elrimex.elrimex.model.HomeExperienceEntity;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;

public class HomeExperienceProvider extends BaseItemProvider<HomeExperienceEntity, HomeExperienceProvider.ViewHolder> {


    private final Activity mActivity;
    private int mScreenWidth;
    private String sId;
    /**
     * Caps the cards per row and sets the size of each holder's card cache; entries beyond the
     * third are not shown.
     */
    private final int maxSize = 3;
    /**
     * 1 opens MoreNewstivity and any other value opens MoreBidNewsActivity. For 2, taps with a
     * non-positive board id are also refused.
     */
    private int type = 0;
    private OnSingleClickListener clickListener;

    public HomeExperienceProvider(Activity activity, int type, String sId) {
        this.sId = sId;
        mActivity = activity;
        mScreenWidth = CommonUtil.getScreen(mActivity).s_width;
        this.type = type;
        initClickListener();
    }

    private void initClickListener() {
        clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(@NonNull View view) {
                int id = view.getId();
                if (id == R.id.layout) {
                    // The row root's tag holds the source board id written in onBindViewHolder;
                    // the cast expects a Long there.
                    long bidl = (long) view.getTag();
                    gotoMoreThread(bidl);
                } else if (id == R.id.card) {
                    // The instanceof check makes a card with a missing or unexpected tag do
                    // nothing instead of failing the cast.
                    if (view.getTag() instanceof AlbumInfo) {
                        AlbumInfo data = (AlbumInfo) view.getTag();
                        gotoDetail(data);
                    }
                }
            }
        };
    }

    private void gotoDetail(AlbumInfo data) {
        // Cards without a show URL do nothing. The statistics event is sent only when sId was
        // given, while the page opens either way, followed by a slide-left transition.
        if (data != null && !CommonUtil.isEmpty(data.getShow_url())) {
            //点击统计
            if (sId != null) {
                CommonUtil.setStatistics("401137_%s_%s_%d",
                        AppContent.getCityName(), sId, data.getTid());
            }
            WebviewLoadUtil.addWebviewLoadJS(mActivity, data.getShow_url().trim());
            mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View v = inflater.inflate(R.layout.home_experience_layout, parent, false);
        // The holder starts with an empty cache of maxSize slots; cards are inflated lazily during
        // binding.
        ViewHolder holder = new ViewHolder(v, maxSize);
        // The row root gets the listener once here, while its tag is replaced on every bind.
        holder.itemView.setOnClickListener(clickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeExperienceEntity item) {

        holder.itemView.setTag(item.getSourceBid());

        ArrayList<AlbumInfo> thm = item.getData();

        // Every existing card is hidden first, so a row recycled from an item with more cards
        // shows none of the extra ones; only the cards needed below are made visible again.
        for (int i = 0; i < ViewHolder.getContainer(holder).getChildCount(); i++) {
            ViewHolder.getContainer(holder).getChildAt(i).setVisibility(View.GONE);
        }

        // With null or empty data, only the hiding above takes effect and the title text is left
        // as it was.
        if (thm != null && thm.size() > 0) {

            //描述文案设置
            Board board = thm.get(0).getBoard();
            String title;
            if (board == null) {
                title = null;
            } else {
                title = board.getDescription();
            }
            if (CommonUtil.isEmpty(title)) {
                title = "同城活动";
            } else {
                title = title.trim();
            }
            ViewHolder.getDescribe(holder).setText(title);

            // A cached card is just made visible and rebound. An empty slot gets a newly inflated
            // card, which is stored in the slot and appended to the container, so each holder
            // inflates at most three cards over its life.
            for (int i = 0; i < thm.size() && i < maxSize; i++) {
                //原先的view复用
                if (ViewHolder.getItems(holder)[i] != null) {
                    ViewHolder.getItems(holder)[i].root.setVisibility(View.VISIBLE);
                    onBindItemView(ViewHolder.getItems(holder)[i], thm.get(i), i);
                } else {
                    //新增的view，需要设置 宽高 并绑定ViewHolder
                    //宽为屏幕宽的2/3
                    int itemViewWidth = mScreenWidth * 2 / 3;
                    //高为宽的0.48
                    int itemViewHeight = (int) (itemViewWidth * (9.0 / 18.75));
                    // The card is inflated without attaching, so addView below attaches it. Its
                    // size is set first: on a 1080-pixel screen the width is 720 and the height is
                    // 720 × 9 / 18.75 = 345.6, truncated to 345 pixels.
                    View itemView = LayoutInflater.from(mActivity).inflate(R.layout.home_experience_item, ViewHolder.getContainer(holder), false);
                    itemView.getLayoutParams().height = itemViewHeight;
                    itemView.getLayoutParams().width = itemViewWidth;
                    ItemViewHolder itemHolder = new ItemViewHolder(itemView);
                    ViewHolder.getItems(holder)[i] = itemHolder;
                    ViewHolder.getContainer(holder).addView(itemView);
                    onBindItemView(itemHolder, thm.get(i), i);
                }
            }
        }

        BlackAndWhiteUtil.INSTANCE.setViewGray(holder.itemView, holder.getAbsoluteAdapterPosition());
    }

    private void gotoMoreThread(long bid) {
        // For type 2, a non-positive board id stops both the jump and its statistics event; other
        // types go on even with id 0.
        if (type == 2 && bid <= 0) {
            return;
        }
        if (sId != null) {
            // The event name is joined from the city name and sId, and is sent only when sId is
            // non-null.
            setStatistics("401146_" + AppContent.getCityName() + "_" + sId);
        }
        if (type == 1) {
            MoreNewstivity.open(mActivity);
        } else {
            MoreBidNewsActivity.open(mActivity, bid, "Experience", null);
        }
    }


    /**
     * Tag, listener and the hidden count text are reset on each bind because card views are reused
     * across items; position is not used.
     */
    private void onBindItemView(ItemViewHolder itemHolder, AlbumInfo ablum, int position) {
        itemHolder.title.setText(ablum.getSubject());
        itemHolder.root.setTag(ablum);
        itemHolder.root.setOnClickListener(clickListener);
        itemHolder.countText.setVisibility(View.GONE);

        //设置图片
        if (!mActivity.isDestroyed()) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(mActivity)
                    .load(CommonUtil.imgToAtt3Size(ablum.getFirst_pic_url(), "m640x"))
                    .placeholder(R.drawable.default_img_wide))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(itemHolder.cover);
        }
    }

    /**
     * Static holder for one section: the title view, the card container and a fixed-length cache
     * of card holders, reached through its static getters.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView describe;//描述文案
        private final LinearLayout container; //item的父容器
        private final ItemViewHolder[] items; //item的缓存

        public ViewHolder(@NonNull View itemView, int maxSize) {
            super(itemView);
            items = new ItemViewHolder[maxSize];
            describe = itemView.findViewById(R.id.describe);
            container = itemView.findViewById(R.id.container);
        }

        public static LinearLayout getContainer(@NonNull ViewHolder holder) {
            return holder.container;
        }

        public static TextView getDescribe(@NonNull ViewHolder holder) {
            return holder.describe;
        }

        public static ItemViewHolder[] getItems(@NonNull ViewHolder holder) {
            return holder.items;
        }
    }

    //view的视图缓存
    public class ItemViewHolder {
        public ImageView cover; //封面
        public TextView title; //描述文字
        public TextView countText; //数量
        public View root;

        /**
         * Wraps one inflated card and finds its image, title and count views once. root is the
         * view that carries the AlbumInfo tag and the click listener.
         */
        public ItemViewHolder(View itemView) {
            root = itemView;
            cover = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            countText = itemView.findViewById(R.id.count);
        }
    }

}

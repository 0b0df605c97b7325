/*
 * Builds a home feed row for one time-slot news block: a slot name, a post button, up to three
 * news thumbnails and a "more" tile. onCreateViewHolder sizes each thumbnail and the more tile
 * from the screen width, which the constructor measures once. onBindViewHolder stores each click
 * target in the view's tags and attaches one shared OnSingleClickListener. That listener reads the
 * tag back by view id and calls gotoPostActivity, gotoMoreThread or gotoUtlTarget. A row with no
 * current entity collapses to zero height.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.MoreAllTimeNewsActivity;
import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.HomeInterValEntity;
import com.elrimex.elrimex.model.HomeIntervalAll;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeTimeNewsProvider extends BaseItemProvider<HomeIntervalAll, HomeTimeNewsProvider.ViewHolder> {
    /**
     * Measured once at construction, so later width changes do not reach new holders.
     */
    private final int mScreenWidth;
    /**
     * Single listener shared by all rows; each branch depends on the view's tag having the type
     * set in onBindViewHolder.
     */
    private OnSingleClickListener clickListener;
    private final AppCompatActivity mActivity;

    public HomeTimeNewsProvider(AppCompatActivity activity) {
        this.mActivity = activity;
        mScreenWidth = CommonUtil.getScreen(activity).s_width;
        initClickListener();
    }

    /**
     * Passes the whole HomeIntervalAll as the "data" extra, so the type must be serializable or
     * parcelable for putExtra to accept it.
     */
    private void gotoMoreThread(HomeIntervalAll homeIntervalAll) {
        setStatistics("401118_" + AppContent.getCityName());
        Intent intent = new Intent(mActivity, MoreAllTimeNewsActivity.class);
        intent.putExtra("data", homeIntervalAll);
        mActivity.startActivity(intent);
    }

    /**
     * A missing token or a zero user id sends the user to login with flag 1 and the custom enter
     * animation, and nothing else happens.
     */
    private void gotoPostActivity(long bid) {
        if ("".equals(LoginUser.getToken()) || (LoginUser.getUserId() == 0)) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("flag", 1);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.myhome_in, 0);
            return;
        }
        // The task runs on App.LIMITED_TASK_EXECUTOR. A null or unsuccessful response opens the
        // post screen. A successful one calls gotoRenzhen, or does nothing if the activity is not
        // a BaseFragmentActivity.
        new MustDoRealNameTask(response -> {
            if (response == null || !((MustDoRealNameResponseData) response).isSuccess()) {
                CommonUtil.setStatistics("401119_%s_%d",
                        AppContent.getCityName(),
                        bid);
                Intent intent = new Intent();
                intent.setClass(mActivity, NewPostActivity.class);
                // Board ids go in as mBid with a fixed city domain; other ids go in as fid with
                // the current city.
                if (CommonUtil.isBoard(bid)) {
                    intent.putExtra("mBid", bid);
                    intent.putExtra("isGroupThread", true);
                    intent.putExtra("dominCity", "hangzhou");
                } else {
                    intent.putExtra("fid", bid);
                    intent.putExtra("dominCity", AppContent.getCityName());
                    intent.putExtra("isGroupThread", false);
                }
                mActivity.startActivity(intent);
            } else if (mActivity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) mActivity).gotoRenzhen();
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * cid is the source bid joined to the slot index, taken from tag_first in onBindViewHolder.
     */
    private void gotoUtlTarget(String url, String cid) {
        setStatistics("401117_" + cid);
        WebviewLoadUtil.addWebviewLoadJS(mActivity, url);
    }

    private void initClickListener() {
        clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Each cast matches the tag set in onBindViewHolder: a Long for the post button,
                // the HomeIntervalAll for the more tile, and the show URL plus the tag_first
                // string for a news item.
                int id = v.getId();
                if (id == R.id.post) {
                    gotoPostActivity((Long) v.getTag());
                } else if (id == R.id.item_more) {
                    gotoMoreThread((HomeIntervalAll) v.getTag());
                } else if (id == R.id.news_item_layout) {
                    gotoUtlTarget((String) v.getTag(), (String) v.getTag(R.id.tag_first));
                }
            }
        };

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeIntervalAll homeIntervalItemType) {
        // A missing current entity collapses the row to zero height. Otherwise the height goes
        // back to WRAP_CONTENT, because a recycled holder may still be collapsed.
        HomeInterValEntity entity = homeIntervalItemType.getNowEntity();
        if (entity == null) {
            if (ViewHolder.getLayout(holder).getLayoutParams() != null) {
                ViewHolder.getLayout(holder).getLayoutParams().height = 0;
            }
            return;
        } else {
            if (ViewHolder.getLayout(holder).getLayoutParams() != null) {
                ViewHolder.getLayout(holder).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        ViewHolder.getTimeNameView(holder).setText(entity.getInterval_name());

        // The publish bid is stored as the tag and read back as a Long in the click listener.
        ViewHolder.getPostView(holder).setTag(entity.getPublish_bid());
        ViewHolder.getPostView(holder).setOnClickListener(clickListener);

        // Fills three slots and resets every slot that falls past the end of the thread list.
        for (int i = 0; i < 3; i++) {
            ViewHolder.NewItemHolder newItemHolder = (ViewHolder.NewItemHolder) ViewHolder.getNewsList(holder).get(i);
            List<AlbumInfo> threads = entity.getThread_list();
            // Empty slots lose their listener, hide the title and show the wide placeholder, so a
            // recycled slot keeps no click target or picture from an earlier row.
            if (threads == null || threads.size() <= i) {
                ViewHolder.NewItemHolder.getNewsLayout(newItemHolder).setOnClickListener(null);
                ViewHolder.NewItemHolder.getNewsTitle(newItemHolder).setVisibility(View.GONE);
                ViewHolder.NewItemHolder.getNewsImg(newItemHolder).setImageResource(R.drawable.default_img_wide);
            } else {
                if (CommonUtil.isNotEmpty(threads.get(i).getSubject())) {
                    ViewHolder.NewItemHolder.getNewsTitle(newItemHolder).setVisibility(View.VISIBLE);
                    ViewHolder.NewItemHolder.getNewsTitle(newItemHolder).setText(threads.get(i).getSubject());
                } else {
                    ViewHolder.NewItemHolder.getNewsTitle(newItemHolder).setVisibility(View.GONE);
                }
                // Requests the m320x sized variant of the first picture URL through
                // CommonUtil.imgToAtt3Size.
                NearByHelper.loadImage(ViewHolder.NewItemHolder.getNewsImg(newItemHolder), CommonUtil.imgToAtt3Size(threads.get(i).getFirst_pic_url(), "m320x"));
                ViewHolder.NewItemHolder.getNewsLayout(newItemHolder).setTag(threads.get(i).getShow_url());
                // For example, source bid 12 in slot 1 gives "12_1", which gotoUtlTarget reports.
                ViewHolder.NewItemHolder.getNewsLayout(newItemHolder).setTag(R.id.tag_first, entity.getSource_bid() + "_" + i);
                ViewHolder.NewItemHolder.getNewsLayout(newItemHolder).setOnClickListener(clickListener);
            }
            // The more tile shows only when there are more than three threads, that is more than
            // the slots can hold.
            if (threads != null && threads.size() > 3) {
                ViewHolder.getMoreThreadView(holder).setVisibility(View.VISIBLE);
                ViewHolder.getMoreThreadView(holder).setTag(homeIntervalItemType);
                ViewHolder.getMoreThreadView(holder).setOnClickListener(clickListener);
            } else {
                ViewHolder.getMoreThreadView(holder).setVisibility(View.GONE);
            }
        }

        BlackAndWhiteUtil.INSTANCE.setViewGray(holder.itemView, holder.getAbsoluteAdapterPosition());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Each thumbnail is two units wide and one unit tall. With a 1080 px screen and 20 dp at
        // 60 px, the unit is (1080 - 60) / 3 = 340, giving 680 by 340 items and a 340 by 340 more
        // tile.
        int singleItem = (mScreenWidth - CommonUtil.dip2px(mActivity, 20)) / 3;
        int firstLeftMargin = CommonUtil.dip2px(mActivity, 15);
        int gapMargin = CommonUtil.dip2px(mActivity, 10);
        View view = inflater.inflate(R.layout.home_news_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < ViewHolder.getNewsList(holder).size(); i++) {
            // each item needs its own params so the first one keeps its own left margin
            layoutParams = new LinearLayout.LayoutParams(singleItem * 2, singleItem);
            layoutParams.setMargins(i == 0 ? firstLeftMargin : gapMargin, 0, 0, 0);
            ViewHolder.NewItemHolder.getNewsLayout((ViewHolder.NewItemHolder) ViewHolder.getNewsList(holder).get(i)).setLayoutParams(layoutParams);
        }
        // The more tile is square, one unit per side, with the same gap before it.
        layoutParams = new LinearLayout.LayoutParams(singleItem, singleItem);
        layoutParams.setMargins(gapMargin, 0, 0, 0);
        ViewHolder.getMoreThreadView(holder).setLayoutParams(layoutParams);

        return holder;
    }

    /**
     * Caches the row's views once, with one NewItemHolder for each qualifying FrameLayout child of
     * the news layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final View layout;
        private final TextView timeShowName;
        private final ImageView post;
        private final LinearLayout newslayout;
        private final View moreThread;
        private final List<NewItemHolder> newsList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.layout = itemView;
            timeShowName = itemView.findViewById(R.id.time_name);
            post = itemView.findViewById(R.id.post);
            newslayout = itemView.findViewById(R.id.news_layout);
            moreThread = itemView.findViewById(R.id.item_more);
            newsList = new ArrayList<>();
            // The loop stops before the last child of newslayout, and only FrameLayout children
            // become item holders.
            for (int i = 0; i < newslayout.getChildCount() - 1; i++) {
                if (newslayout.getChildAt(i) instanceof FrameLayout) {
                    newsList.add(new NewItemHolder((FrameLayout) newslayout.getChildAt(i)));
                }
            }
        }

        public static View getLayout(ViewHolder holder) {
            return holder.layout;
        }

        public static TextView getTimeNameView(ViewHolder holder) {
            return holder.timeShowName;
        }

        public static ImageView getPostView(ViewHolder holder) {
            return holder.post;
        }

        /**
         * Returns a raw List, so callers cast each element to NewItemHolder.
         */
        public static List getNewsList(ViewHolder holder) {
            return holder.newsList;
        }

        public static View getMoreThreadView(ViewHolder holder) {
            return holder.moreThread;
        }

        /**
         * Wraps one thumbnail FrameLayout together with its image (R.id.img) and title
         * (R.id.title).
         */
        public class NewItemHolder {
            private final FrameLayout newsLayout;
            private final ImageView newsImg;
            private final TextView newsTitle;

            public NewItemHolder(FrameLayout layout) {
                this.newsLayout = layout;
                this.newsImg = layout.findViewById(R.id.img);
                this.newsTitle = layout.findViewById(R.id.title);
            }

            public static ImageView getNewsImg(NewItemHolder holder) {
                return holder.newsImg;
            }

            public static FrameLayout getNewsLayout(NewItemHolder holder) {
                return holder.newsLayout;
            }

            public static TextView getNewsTitle(NewItemHolder holder) {
                return holder.newsTitle;
            }
        }
    }
}

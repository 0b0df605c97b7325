/*
 * Binds a single-image thread row in the home feed through data binding and supplies the actions
 * that row can trigger. onViewHolderCreated passes sId, closeEnable and the weak adapter reference
 * to the row's user view once per holder. onBindViewHolder fills in the data, position, text and
 * topic tags on every bind. A tap leads either to gotoDetail, which records a statistic and opens
 * a URL or a detail screen, or to imgClick, which opens a fullscreen video player. setCloseEnable,
 * setAdapter and setTopViewCount change shared state that those paths read later.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.HomeHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.HomeSingleImgLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.IndexFaceManager;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HomeSingleImgProvider extends BaseBindingItemProvider<ThreadNormalData> {

    private final String sId;
    private final Activity activity;
    private boolean closeEnable = false;
    private int topViewCount = 0;

    /**
     * Held weakly so the provider does not keep the adapter alive, and null until setAdapter is
     * called.
     */
    private WeakReference<RecyclerView.Adapter> mAdapterRef = null;

    public HomeSingleImgProvider(Activity activity, String sId) {
        super(R.layout.home_single_img_layout);
        this.sId = sId;
        this.activity = activity;
    }

    /**
     * Reads closeEnable and mAdapterRef when the holder is created, so setCloseEnable and
     * setAdapter only affect holders created after those calls.
     */
    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        ((HomeSingleImgLayoutBinding) holder.getBinding()).user
                .setsId(sId)
                .setCloseEnable(closeEnable)
                .setAdapterRef(mAdapterRef);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingItemProvider.ViewHolder holder, @NonNull ThreadNormalData data) {
        HomeSingleImgLayoutBinding binding = (HomeSingleImgLayoutBinding) holder.getBinding();
        binding.setData(data);
        // Hands this provider to the binding as its model view, next to the data and the adapter
        // position.
        binding.setModelView(this);
        final int position = holder.getAdapterPosition();
        binding.setPosition(position);
        binding.user.updateView(data, position);
        setContent(binding.content, data);
        HomeHelper.setTopics(binding.tagsLayout, data, "\u7efc\u5408");

        // Uses the absolute adapter position, not the one stored above, for the gray treatment.
        BlackAndWhiteUtil.INSTANCE.setViewGray(binding.getRoot(), holder.getAbsoluteAdapterPosition());
    }

    /**
     * Returns the first image URL, or null when the data is null, has no list or has an empty
     * list.
     */
    public String getSingleImg(ThreadNormalData data) {
        if (null == data || null == data.getImgList() || data.getImgList().isEmpty()) {
            return null;
        }
        return data.getImgList().get(0);
    }

    public void gotoDetail(ThreadNormalData data, int position) {
        String cityName = data.getCityname();
        if (TextUtils.isEmpty(cityName)) {
            cityName = AppContent.getCityName();
        }
        // The statistic records a one-based position that excludes rows above the feed: position 5
        // with topViewCount 2 records 4.
        if (CommonUtil.isNotEmpty(sId)) {
            CommonUtil.setStatistics("400848_%s_%s_%d_%d_%d",
                    cityName,
                    sId,
                    data.getFid(),
                    data.getTid(),
                    (position + 1) - topViewCount);
        }
        // A non-empty URL takes priority over the detail screen; the DetailParam below takes the
        // item's own city name, not the fallback computed above.
        if (!CommonUtil.isEmpty(data.getUrl())) {
            WebviewLoadUtil.globalLoadUrl(activity, data.getUrl().trim());
        } else {
            ActivityStartTools.gotoDetailActivity(
                    activity,
                    new DetailParam(data.getFid(), data.getTid(), data.getCityname())
                            .setPid(data.getPid())
                            .setPicType(false)
            );

        }
    }

    public void imgClick(ThreadNormalData data, int position) {
        // Only items that hold a video with a non-empty address respond to the tap.
        if (!imgClickable(data)) {
            return;
        }
        ArrayList<OpenVideoEntity> list = new ArrayList<>();
        list.add(new OpenVideoEntity(data, position));
        ListVideoPlayerStadard.firstOpenWithFullscreen(activity, list);
    }

    public boolean imgClickable(ThreadNormalData data) {
        return data.isHoldVideo() && CommonUtil.isNotEmpty(data.getVideoAddr());
    }

    public HomeSingleImgProvider setAdapter(RecyclerView.Adapter adapter) {
        mAdapterRef = new WeakReference<>(adapter);
        return this;
    }

    public HomeSingleImgProvider setCloseEnable(boolean enable) {
        closeEnable = enable;
        return this;
    }

    /**
     * Prefers the trimmed subject and falls back to the trimmed content, leaving an empty string
     * when both are empty; a null item clears the view.
     */
    public void setContent(TextView textContent, ThreadNormalData threadNormalData) {
        if (threadNormalData == null) {
            textContent.setText(null);
            return;
        }
        CharSequence content = "";
        if (CommonUtil.isNotEmpty(threadNormalData.getSubject())) {
            content = threadNormalData.getSubject().trim();
        } else if (CommonUtil.isNotEmpty(threadNormalData.getContent())) {
            content = threadNormalData.getContent().trim();
        }
        boolean isVote = threadNormalData.isVote();
        boolean isPk = threadNormalData.isPk();
        // A vote item gets the vote prefix even when it is also a pk item, and only prefixed text
        // is run through IndexFaceManager to build a spannable.
        if (isVote || isPk) {
            String prefix = "[vote] ";
            if (!isVote) {
                prefix = "[pk] ";
            }
            content = IndexFaceManager.getInstance().convertNormalStringToSpannableString(prefix + content, textContent);
        }
        textContent.setText(content);
    }

    /**
     * Records the statistic only when sId is non-empty, the same check gotoDetail makes.
     */
    public void setStatisticsWithCheck(String codeContent) {
        if (CommonUtil.isNotEmpty(sId)) {
            setStatistics(codeContent);
        }
    }

    /**
     * Subtracted from the one-based position in gotoDetail's statistic.
     */
    public void setTopViewCount(int count) {
        topViewCount = count;
    }
}

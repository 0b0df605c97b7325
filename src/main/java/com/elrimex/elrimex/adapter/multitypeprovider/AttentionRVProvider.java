/*
 * Shows a recommended-friends card with up to three users drawn at random from the server list,
 * plus follow buttons, profile taps and a change button that draws again. allList mirrors the
 * latest recommend list and list holds the entries on screen. Both survive rebinds, so the same
 * picks stay until the data changes or the user asks for new ones. A follow goes through
 * HomeHelper and, on success, marks the item followed and redraws only that row. The random draw
 * skips entries whose attention is 1 or 3.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.HomeHelper;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.communication.data.GetRecommendAttendUserResponseData;
import com.elrimex.elrimex.databinding.HomeRecommendFriendsItemBinding;
import com.elrimex.elrimex.databinding.HomeRecommendFriendsLayoutBinding;
import com.elrimex.elrimex.util.DoubleUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class AttentionRVProvider extends BaseBindingItemProvider<GetRecommendAttendUserResponseData> {

    /**
     * Entries currently shown; at most three when they come from a random draw.
     */
    private final ArrayList<GetRecommendAttendUserResponseData.RecommendListBean> list = new ArrayList<>();
    /**
     * Copy of the last bound recommend list, used as the pool for draws.
     */
    private final ArrayList<GetRecommendAttendUserResponseData.RecommendListBean> allList = new ArrayList<>();

    public AttentionRVProvider() {
        super(R.layout.home_recommend_friends_layout);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingItemProvider.ViewHolder holder, @NonNull GetRecommendAttendUserResponseData data) {
        HomeRecommendFriendsLayoutBinding binding = (HomeRecommendFriendsLayoutBinding) holder.getBinding();
        // Without a list the card keeps whatever the view already showed.
        if (data.getRecommend_list() == null) {
            return;
        }
        // && binds tighter than ||. So the shown picks are dropped when the list size changed, or
        // when three or fewer are shown and the count of attention 1 or 3 differs. Example: new
        // data with 2 such entries against a shown list with 1 clears it.
        if (data.getRecommend_list().size() != allList.size() || list.size() <= 3 && getNoAttendCount(data.getRecommend_list()) != getNoAttendCount(list)) list.clear();
        allList.clear();
        allList.addAll(data.getRecommend_list());
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.rv.setTouchEventPriority(1);
        // A new layout manager and adapter are built on every bind, each wrapping the same list.
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        // Draws only when nothing is kept, so a plain rebind shows the same users.
        if (list.size()==0)addData();
        final SimpleItemAdapter mAdapter = new SimpleItemAdapter<GetRecommendAttendUserResponseData.RecommendListBean>(R.layout.home_recommend_friends_item, list) {
            @Override
            public void convert(ModelViewHolder helper, GetRecommendAttendUserResponseData.RecommendListBean item) {
                super.convert(helper, item);
                HomeRecommendFriendsItemBinding binding = (HomeRecommendFriendsItemBinding) helper.getBinding();
                if (binding == null) {
                    return;
                }
                binding.setModeView(AttentionRVProvider.this);
                binding.fav.setOnClickListener(view -> {
                    // Taps are dropped on a fast double click, when the user is missing, or when
                    // attention is already 1 or 3.
                    if (DoubleUtils.isFastDoubleClick() || item == null || item.getUser() == null || item.getAttention() == 1 || item.getAttention() == 3)
                        return;
                    // When the response arrives the item is looked up in the list again, since the
                    // list may have been reshuffled.
                    // The subscription is disposed at ON_DESTROY, so the callback does not run
                    // after that.
                    HomeHelper.attention(String.valueOf(item.getUser().getUid()), null).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) view.getContext(), Lifecycle.Event.ON_DESTROY))).subscribe(data -> {
                        // The follow counts as done if the call succeeded or the returned exist
                        // array, turned into text, contains this user's uid.
                        if (data != null && (data.getSuccess() || data.getExist() != null && Arrays.toString(data.getExist()).contains(String.valueOf(item.getUser().getUid())))) {
                            CommonUtil.setStatistics("410413_" + item.getUser().getUid());
                            item.setAttention(1);
                            int index = getList(AttentionRVProvider.this).indexOf(item);
                            if (index >= 0) {
                                // This is the inner adapter's notify, so only that row is redrawn.
                                notifyItemChanged(index);
                            }
                        }
                    });
                });
                binding.getRoot().setOnClickListener(view -> {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    gotoHomeFor(AttentionRVProvider.this, item);
                });
                binding.executePendingBindings();
            }
        };
        binding.rv.setAdapter(mAdapter);
        binding.change.setOnClickListener(view -> {
            // getNoAttendCount returns -1 only for a null or empty list; in that case the outer
            // adapter is refreshed instead of drawing again.
            if (getNoAttendCount(data.getRecommend_list()) == -1) {
                getAdapter().notifyDataSetChanged();
                return;
            }
            setStatistics("410415");
            list.clear();
            addData();
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Counts entries with attention 1 or 3. It returns -1 for a null or empty list so callers can
     * tell that case apart from zero.
     */
    private int getNoAttendCount(List<GetRecommendAttendUserResponseData.RecommendListBean> arrayList) {
        if (arrayList == null || arrayList.size() == 0) {
            return -1;
        }
        int count = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getAttention() == 1 || arrayList.get(i).getAttention() == 3) {
                count++;
            }
        }
        return count;
    }

    private void addData() {
        // With more than three users, three are drawn at random. Otherwise all are shown,
        // including those with attention 1 or 3.
        if (allList.size() > 3) {
            list.addAll(getRandomList(allList));
        } else {
            list.addAll(allList);
        }
    }

    private ArrayList<GetRecommendAttendUserResponseData.RecommendListBean> getRandomList(List<GetRecommendAttendUserResponseData.RecommendListBean> arrayList) {
        ArrayList<GetRecommendAttendUserResponseData.RecommendListBean> data = new ArrayList<GetRecommendAttendUserResponseData.RecommendListBean>();
        List temp = new ArrayList();
        Random random = new Random();
        int count = 0;
        // Keeps drawing until three distinct indices with attention other than 1 and 3 are found,
        // or as many as arrayList holds when it has fewer than three such entries.
        int target = Math.min(3, arrayList.size() - getNoAttendCount(arrayList));
        // Example: ten users, eight of them with attention 1 or 3, give target min(3, 2) = 2, so
        // the loop ends after two picks.
        while (count < target) {
            int indexList = random.nextInt(arrayList.size());
            if (!temp.contains(indexList) && arrayList.get(indexList).getAttention() != 1 && arrayList.get(indexList).getAttention() != 3) {
                temp.add(indexList);
                data.add(arrayList.get(indexList));
                count++;
                if (count == 3) {
                    break;
                }
            }
        }
        return data;
    }

    public static void gotoHomeFor(AttentionRVProvider provider, GetRecommendAttendUserResponseData.RecommendListBean item) {
        provider.gotoHisHome(item);
    }

    public Drawable getFavBg(GetRecommendAttendUserResponseData.RecommendListBean entity) {
        // Sums ElderSetting's scaled 6.5 and DensityUtil's 6.5 dp in pixels.
        int RADIUS = ElderSetting.getScaleDPtoPx(6.5f) + DensityUtil.dp2px(6.5f);
        // Attention 0 or 3 gets a filled rounded background; any other value gets an outlined one
        // with stroke width 1.
        if (entity.getAttention() == 0 || entity.getAttention() == 3) {
            return ShapeUtil.getRoundedRectanglePX(R.color.text_primary, RADIUS);
        }
        return ShapeUtil.getRoundedStrokeRectanglePX(R.color.color_text_secondary, 1, RADIUS);
    }

    private void gotoHisHome(GetRecommendAttendUserResponseData.RecommendListBean item) {
        if (item == null || item.getUser() == null) return;
        // context is the one saved when a holder was created, cast to Activity for the navigation
        // call.
        ActivityStartTools.gotoHisHome((Activity) context, item.getUser().getUid(),null);
    }

    /**
     * Static accessor for the shown list, used by the follow callback to find the row's current
     * index.
     */
    public static ArrayList getList(AttentionRVProvider provider) {
        return provider.list;
    }
}

/*
 * Shows a three-column grid of recommended users with an apply button that opens a configured web
 * page. onViewHolderCreated loads that page's URL from configuration for the current city,
 * computes an item width and creates the LoveCheckState. These are stored in fields shared by
 * every holder. onBindViewHolder builds a fresh grid adapter and decoration for each non-empty
 * list and wires the apply button. The button click passes double-click, login, user-info and
 * state checks before logging and loading the page. Tapping a user opens that user's thread URL.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.LoveCheckState;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.LoveUserEntity;
import com.elrimex.elrimex.communication.data.LoveUserInfoResponseData;
import com.elrimex.elrimex.databinding.ItemLoveRecommendUserBinding;
import com.elrimex.elrimex.databinding.LoveLuckNumTop1LayoutBinding;
import com.elrimex.elrimex.fragment.LoveLuckNumFragment;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.util.DoubleUtils;

import java.util.List;

public class LoveLuckNumTop2Provider extends BaseBindingItemProvider<List<LoveUserEntity>> {
    private int itemW;
    private String gotoUrl;
    private int w;
    private LoveCheckState loveCheckState;
    private String sId;

    public LoveLuckNumTop2Provider(String sId) {
        super(R.layout.love_luck_num_top_1_layout);
        this.sId=sId;
    }

    @Override
    public void onViewHolderCreated(BaseBindingItemProvider<List<LoveUserEntity>>.ViewHolder viewHolder) {
        // Read when a holder is created, so gotoUrl reflects the city at that moment and each new
        // holder overwrites it.
        gotoUrl = (String) BaseConfigUtil.Parse.parse(new TypeToken<String>() {
        }.getType(), true, new String[]{"recommendLoveUrl", AppContent.getCityName()});
        w = DensityUtil.getAppWidth();
        // A third of the screen width after 33dp: a 1080px screen at density 3 gives (1080 - 99) /
        // 3 = 327px; a negative result falls back to 109dp.
        itemW = (w - DensityUtil.dp2px(33)) / 3;
        if (itemW<0){
            itemW=DensityUtil.dp2px(109);
        }
        loveCheckState = new LoveCheckState(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull List<LoveUserEntity> loveUserEntities) {
        LoveLuckNumTop1LayoutBinding b = (LoveLuckNumTop1LayoutBinding) viewHolder.getBinding();
        // A null or empty list leaves the grid with whatever adapter and decoration an earlier
        // bind of this holder set.
        if (loveUserEntities != null && loveUserEntities.size() > 0) {
            SimpleItemAdapter<LoveUserEntity> adapter = new SimpleItemAdapter<LoveUserEntity>(R.layout.item_love_recommend_user, loveUserEntities) {
                @Override
                public void convert(ModelViewHolder helper, LoveUserEntity item) {
                    super.convert(helper, item);
                    ItemLoveRecommendUserBinding binding = (ItemLoveRecommendUserBinding) helper.getBinding();
                    Glide.with(context).load(item.getAvatar())
                            .placeholder(R.drawable.avatar_love_bg_oval).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.avatar);
                    binding.setIsPayUser(item.getIs_pay_user() == 1);
                    // Taps are ignored on a fast second click or when the user has no thread URL.
                    binding.getRoot().setOnClickListener(v -> {
                        if (DoubleUtils.isFastDoubleClick() || TextUtils.isEmpty(item.getThread_url())) {
                            return;
                        }
                        // 跳转到用户的帖子
                        setStatistics("400012");
                        WebviewLoadUtil.globalLoadUrl(context, item.getThread_url());
                    });
                    binding.executePendingBindings();
                }
            };
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            // Removes the decoration left by an earlier bind of this recycled holder so offsets do
            // not pile up; only index 0 is removed, and each bind here adds one.
            if (b.rv.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration decor = b.rv.getItemDecorationAt(0);
                if (decor != null) {
                    b.rv.removeItemDecoration(decor);
                }
            }
            b.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int chlildIndex = parent.getChildAdapterPosition(view);
                    // Negative offsets pull neighbouring cells 0.5dp together on each side so they
                    // overlap slightly.
                    outRect.left = outRect.right = -DensityUtil.dp2px(0.5f);
                    //非第一行
                    if (chlildIndex > 2) {
                        // With 3 columns, indices 3 and above sit below the first row, and each is
                        // pulled up 11dp.
                        outRect.top = -DensityUtil.dp2px(11);
                    }
                }
            });
            b.rv.setLayoutManager(layoutManager);
            b.rv.setAdapter(adapter);
        }
        // The button is hidden when no URL is configured for the city read at holder creation.
        b.apply.setVisibility(TextUtils.isEmpty(gotoUrl) ? View.GONE : View.VISIBLE);
        b.apply.setOnClickListener(view -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            if (!ActivityStartTools.isLogin(context)) {
                return;
            }
            // User info comes from a static field on LoveLuckNumFragment; while it is null, the
            // click does nothing.
            LoveUserInfoResponseData loveUserInfoResponseData = LoveLuckNumFragment.currentUserInfo;
            if (loveUserInfoResponseData == null) {
                return;
            }
            // A true result from checkUserState ends the click before the event is logged or the
            // page opened.
            if (loveCheckState.checkUserState(loveUserInfoResponseData)) {
                return;
            }
            setStatistics("400013");
            WebviewLoadUtil.globalLoadUrl(context, gotoUrl);
        });
        b.executePendingBindings();
    }


}

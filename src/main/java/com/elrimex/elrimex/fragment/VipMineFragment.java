/*
 * Shows the logged-in member's dating area and sends its taps to web pages or screens. The data
 * binding is inflated once and kept in a field. Later view creations reuse it after detaching it
 * from its old parent. Each onResume calls getData, which fetches the member's details using a
 * check time saved per user and city. The results fill the binding, the new-likes or new-visits
 * hint and up to four service tiles. The layout calls itemClick with a type number, and most
 * targets are web pages under the current city's domain from getDomain.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.LoveAndVisitActivity;
import com.elrimex.elrimex.activity.VipSettingActivity;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.LoveHelper;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.GetLoveUserDetailResponseData;
import com.elrimex.elrimex.databinding.ActivityVipMimeBinding;
import com.elrimex.elrimex.databinding.ItemVipServiceBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.DoubleUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class VipMineFragment extends BaseFragment {

    /**
     * Config URL for the current city, loaded once in initUrlItem. When it is empty, the order
     * row's tip and arrows are hidden.
     */
    private String gotoOrderUrl = "";

    public ActivityVipMimeBinding binding;
    /**
     * Thread URL taken from the detail response, or from getUserInfo when that is empty. Case 11
     * opens it only when it is non-empty.
     */
    private String gotoMyThread = "";
    /**
     * Passed to LoveAndVisitActivity. getData sets it to 0 only when there are no new likes but
     * there are new visits; otherwise it is 1.
     */
    private int loveOrVisit = 1;

    public static VipMineFragment getInstance() {
        return new VipMineFragment();
    }

    /**
     * The service section needs at least four entries and renders only the first four. With 6
     * entries, indexes 0 to 3 get tiles; with 3 or null, the tip, "more" link and container are
     * all hidden.
     */
    private void addServiceItem(List<GetLoveUserDetailResponseData.LoveLuckInfoListEntity> love_luck_info_list) {
        if (binding == null) {
            return;
        }
        if (love_luck_info_list == null || love_luck_info_list.size() < 4) {
            binding.serviceTip.setVisibility(View.GONE);
            binding.serviceMore.setVisibility(View.GONE);
            binding.llService.setVisibility(View.GONE);
            return;
        } else {
            binding.serviceTip.setVisibility(View.VISIBLE);
            binding.serviceMore.setVisibility(View.VISIBLE);
            binding.llService.setVisibility(View.VISIBLE);
        }
        // getData runs on every resume, so old tiles are cleared first; without this each resume
        // would append four more.
        binding.llService.removeAllViewsInLayout();
        for (int i = 0; i < 4; i++) {
            GetLoveUserDetailResponseData.LoveLuckInfoListEntity entity = love_luck_info_list.get(i);
            // Inflated without a parent; the layout params come from the addView call below.
            View view = getLayoutInflater().inflate(R.layout.item_vip_service, null);
            ItemVipServiceBinding itemBinding = DataBindingUtil.bind(view);
            itemBinding.name.setText(entity.getSubject());
            NearByHelper.loadImage(itemBinding.icon, entity.getImage_url());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Equal weight lets the four tiles share the container's spare space evenly.
            layoutParams.weight = 1;
            binding.llService.addView(view, layoutParams);
            // The statistics key carries the tile's subject. A tile with an empty URL only records
            // the statistic.
            itemBinding.getRoot().setOnClickListener(v -> {
               if (!DoubleUtils.isFastDoubleClick()) {
                   setStatistics("460021_" + entity.getSubject());
                   if (!TextUtils.isEmpty(entity.getUrl())) {
                       WebviewLoadUtil.globalLoadUrl(activity, entity.getUrl());
                   }
               }
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding outlives the view, so inflation, the model hookup and the config lookup
        // happen only the first time.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.activity_vip_mime, container, false);
            binding.setModelView(this);
            initUrlItem();
        }
        // A reused root can still be attached to the previous container, and Android throws if a
        // view with a parent is added again.
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    /**
     * Parses the config entry for the current city as a String. A missing value also hides arrow4,
     * not only the tip6 and arrow6 pair.
     */
    private void initUrlItem() {
        gotoOrderUrl = (String) BaseConfigUtil.Parse.parse(
                new TypeToken<String>() {}.getType(),
                true,
                new String[]{"love_me_order", AppContent.getCityName()});
        if (!TextUtils.isEmpty(gotoOrderUrl)) {
            binding.tip6.setVisibility(View.VISIBLE);
            binding.arrow6.setVisibility(View.VISIBLE);
        } else {
            binding.tip6.setVisibility(View.GONE);
            binding.arrow6.setVisibility(View.GONE);
            binding.arrow4.setVisibility(View.GONE);
        }
        // The flag defaults to true, so the auth-center tip shows until case 1 stores false.
        if (SpUtil.get("ISFIRSTINTOLOVEAUTHS", true)) {
            binding.tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early before the binding exists and on fast repeat taps. Types not listed, such as
     * 5, do nothing.
     */
    public void itemClick(int type) {
        if (binding == null) {
            return;
        }
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (type) {
            case -1:
                if (activity != null) {
                    activity.finish();
                }
                break;
            case 0: // 编辑相亲资料
            {
                setStatistics("460019");
                WebviewLoadUtil.globalLoadUrl(activity,
                        getDomain() + "/valueApp/loveluckynum/wap/edit");
            }
            break;
            case 1: // 认证中心
            {
                if (binding != null && binding.tip.getVisibility() == View.VISIBLE) {
                    // Persisting false keeps the tip hidden on later views, not only this one.
                    SpUtil.editor().putBoolean("ISFIRSTINTOLOVEAUTHS", false).apply();
                    binding.tip.setVisibility(View.GONE);
                }
                setStatistics("460022_认证中心");
                WebviewLoadUtil.globalLoadUrl(activity, getDomain()
                        + "/app/love/auth/index.html");
            }
            break;
            case 2: // 资料编辑 我的相册
            {
                setStatistics("460022_我的相册");
                WebviewLoadUtil.globalLoadUrl(activity,
                        getDomain() + "/valueApp/loveluckynum/wap/edit");
            }
            break;
            case 3: // 资料编辑 基本资料
            {
                setStatistics("460022_基本资料");
                WebviewLoadUtil.globalLoadUrl(activity,
                        getDomain() + "/valueApp/loveluckynum/wap/edit/detail");
            }
            break;
            case 4: // 资料编辑 择偶标准
            {
                setStatistics("460022_择偶标准");
                WebviewLoadUtil.globalLoadUrl(activity,
                        getDomain() + "/valueApp/loveluckynum/wap/edit/detail?mate");
            }
            break;
            case 6: {
                setStatistics("460022_设置");
                VipSettingActivity.start(activity);
            }
            break;
            case 7: {
                setStatistics("460021_more");
                WebviewLoadUtil.globalLoadUrl(activity,
                        getDomain() + "/valueApp/loveluckynum/service");
            }
            break;
            case 8:
            // Both types open the same VIP page with the same statistic.
            case 9: {
                setStatistics("460020");
                WebviewLoadUtil.globalLoadUrl(activity,
                        getDomain() + "/valueApp/love/vip/index");
            }
            break;
            case 10: {
                setStatistics("460022_我的订单");
                WebviewLoadUtil.globalLoadUrl(activity, gotoOrderUrl);
            }
            break;
            case 11: {
                setStatistics("460022_我的相亲帖");
                if (!TextUtils.isEmpty(gotoMyThread)) {
                    WebviewLoadUtil.globalLoadUrl(activity, gotoMyThread);
                }
            }
            break;
            case 12: {
                setStatistics("460022_心动与来访");
                LoveAndVisitActivity.start(activity, loveOrVisit);
                // Clearing the stored time makes the next getData send an empty check time and
                // save the new last_time from the response.
                SpUtil.editor().putString(getKey(), "").apply();
                // The hint is cleared at once, without waiting for the next fetch.
                binding.loveOrVisitTip.setText("");
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("DefaultLocale")
    private void getData() {
        // Empty when no check time has been saved yet for this user and city.
        String checkStr = SpUtil.get(getKey());
        // Results are delivered on the main thread so the binding can be touched. AutoDispose ends
        // the subscription at the fragment's ON_DESTROY.
        LoveHelper.getLoveUserDetail(checkStr)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(data -> {
                    GetLoveUserDetailResponseData.LoveDetailEntity entity = data.getLove_detail();
                    List<GetLoveUserDetailResponseData.LoveLuckInfoListEntity> love_luck_info_list = data.getLove_luck_info_list();
                    if (entity != null) {
                        gotoMyThread = entity.getThread_url();
                        // Only the first response stores last_time; after that the saved value
                        // stays until case 12 clears it.
                        if (TextUtils.isEmpty(checkStr)) {
                            SpUtil.editor().putString(getKey(), entity.getLast_time()).apply();
                        }
                        if (binding != null) {
                            binding.setEntity(entity);
                            binding.executePendingBindings();
                            // New likes take precedence. With 2 likes and 5 visits the hint shows
                            // the like count and loveOrVisit becomes 1; with 0 likes and 5 visits
                            // it shows the visit count and becomes 0.
                            if (entity.getLove_count() > 0) {
                                binding.loveOrVisitTip.setText(String.format("新增%d个心动", entity.getLove_count()));
                                loveOrVisit = 1;
                            } else if (entity.getVisit_count() > 0) {
                                binding.loveOrVisitTip.setText(String.format("新增%d个来访", entity.getVisit_count()));
                                loveOrVisit = 0;
                            } else {
                                loveOrVisit = 1;
                                binding.loveOrVisitTip.setText("");
                            }
                        }
                    }
                    // Runs even when the detail entity is null, so the tiles follow the list on
                    // its own.
                    addServiceItem(love_luck_info_list);
                    // Fallback source for the thread URL. If this request also fails, gotoMyThread
                    // stays empty.
                    if (TextUtils.isEmpty(gotoMyThread)) {
                        LoveHelper.getUserInfo()
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(
                                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                                ))
                                .subscribe(data2 -> {
                                    if (data2 != null) {
                                        gotoMyThread = data2.getThread_url();
                                    }
                                }, e -> {

                                });
                    }
                }, e -> {

                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counts and tiles every time the fragment becomes visible again.
        getData();
    }
    @NonNull
    private String getDomain() {
        // The host comes from the current city's name, so every web link follows the selected
        // city.
        return "https://" + CommonUtil.getCityToDomin(activity, AppContent.getCityName());
    }

    /**
     * One check time is kept per user and city. For example, user 42 in a city named "x" gives
     * "42_x_loveCheckTime".
     */
    public static String getKey() {
        return LoginUser.getUserId() + "_" + AppContent.getCityName() + "_loveCheckTime";
    }
}

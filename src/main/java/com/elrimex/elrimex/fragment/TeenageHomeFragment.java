/*
 * Builds the teenage-mode home screen: a search bar pushed below the status bar, a background
 * image URL read off the main thread from config keyed by city, a city label, a child fragment in
 * the container, and a more-actions popup menu. initView runs once per binding, starting the
 * background load and adding the child fragment. onResume compares the stored city name with
 * AppContent's current one and, when they differ, refreshes the label and replaces the child.
 * bgUrl is bound into the layout through setModelView and also decides whether the status bar uses
 * a dark font.
 */
package com.elrimex.elrimex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ChooseCityActivity;
import com.elrimex.elrimex.activity.SettingTeenageModeActivity;
import com.elrimex.elrimex.adapter.PopAdapter;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.HomeTopSearchBgData;
import com.elrimex.elrimex.databinding.TeenageHomeFragmentBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.PopItem;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.CommonPopupWindow;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.backHandler.FragmentBackHandler;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TeenageHomeFragment extends BaseFragment implements FragmentBackHandler {

    /**
     * Child currently in R.id.container; kept so addFragment can remove it before adding a
     * replacement.
     */
    private HomeChildFragment fragment;
    private FragmentManager mFragmentManager;
    private TeenageHomeFragmentBinding mBinding;
    /**
     * Bound by the layout; an empty value means no background image, and then the status bar font
     * is dark.
     */
    public ObservableField<String> bgUrl = new ObservableField<>("");

    /**
     * Always returns false, so this fragment never claims the back press for itself.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding outlives the view, so inflation and initView happen only the first time;
        // later calls return the same view tree.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.teenage_home_fragment, container, false);
            mBinding.setModelView(this);
            initView();
        }
        // A reused root may still be attached to its previous container, and Android throws when a
        // view that has a parent is added again, so it is detached first.
        ViewGroup parentViewGroup = (ViewGroup) mBinding.getRoot().getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    private void initView() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.search.getLayoutParams();
        // Edits the existing params object in place without calling setLayoutParams; this works
        // because it runs before the view is first laid out.
        params.topMargin = DensityUtil.getStatusBarHeight();
        setTopSearchBg();
        mFragmentManager = mActivity.getSupportFragmentManager();
        latestCityName = AppContent.getCityName();
        addFragment();
        setCity();
    }

    private void addFragment() {
        // Removal and addition share one transaction so the container never holds two children;
        // commitAllowingStateLoss lets this also run from onResume after state may have been
        // saved, at the cost of the change not being restored.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (fragment != null) {
            transaction.remove(fragment);
        }
        // The child is always a SecondLouFragment for the teenage sid, held through its
        // HomeChildFragment type.
        fragment = SecondLouFragment.getInstance(TeenageSetting.getSid());
        fragment.setFragmentVisible(true);
        transaction.add(R.id.container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling belongs to the window, so it is reapplied on every resume: dark font
        // when there is no background image.
        WindowUtil.setStatusBarFontDark(mActivity, TextUtils.isEmpty(bgUrl.get()));
        // A changed city rebuilds both the label and the child fragment; the background image is
        // not reloaded here.
        if (!latestCityName.equals(AppContent.getCityName())) {
            latestCityName = AppContent.getCityName();
            setCity();
            addFragment();
        }
    }

    private String latestCityName = "";

    private void setCity() {
        // Guard for calls made before the view is inflated.
        if (mBinding == null) {
            return;
        }
        // The city picker is shown only for this package; otherwise the label is hidden and gets
        // no click listener.
        boolean isElrimex = CommonUtil.isElrimexPackage();
        if (isElrimex) {
            mBinding.city.setVisibility(View.VISIBLE);
            ArrayList<String> cityList = CommonUtil.getCityNames();
            // Uses the located city only if it is in the supported list, removing the suffix
            // character from the label; any other location shows the fixed default city.
            if (cityList.contains(AppContent.INSTANCE.getLocationCity())) {
                mBinding.city.setText(AppContent.INSTANCE.getLocationCity().replace("市", ""));
            } else {
                mBinding.city.setText("杭州");
            }
            mBinding.city.setOnClickListener(view -> {
                // Ignores rapid repeated taps so only one picker activity starts.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                setStatistics("400004");
                Intent intent = new Intent(view.getContext(), ChooseCityActivity.class);
                startActivity(intent);
            });
        } else {
            mBinding.city.setVisibility(View.GONE);
        }
    }

    private void setTopSearchBg() {
        // Reads the config on an io thread and delivers the result on the main thread; AutoDispose
        // ties the subscription to this fragment's lifecycle.
        Observable.create((ObservableOnSubscribe<HomeTopSearchBgData>) emitter -> {
            Type type = new TypeToken<List>() {
            }.getType();
            // Lookup path is the home_background entry under the current city name; the cover is
            // the list's first element, and a null or empty list leaves the cover unset.
            String[] keys = new String[]{"home_background", AppContent.getCityName()};
            List data = (List) BaseConfigUtil.Parse.parse(type, keys);
            HomeTopSearchBgData searchBgData = new HomeTopSearchBgData();
            if (data != null && !data.isEmpty()) {
                searchBgData.setCover((String) data.get(0));
            }
            emitter.onNext(searchBgData);
            emitter.onComplete();

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(homeTopSearchBgData -> {
                    // Skips UI work once the fragment no longer has an activity.
                    if (mActivity == null) {
                        return;
                    }
                    if (homeTopSearchBgData != null) {
                        bgUrl.set(homeTopSearchBgData.getCover());
                    } else {
                        bgUrl.set("");
                    }
                    WindowUtil.setStatusBarFontDark(mActivity, TextUtils.isEmpty(bgUrl.get()));
                }, throwable -> {
                    // On any config error, fall back to no background and a dark status bar font.
                    if (mActivity == null) {
                        return;
                    }
                    bgUrl.set("");
                    WindowUtil.setStatusBarFontDark(mActivity, true);
                });
    }

    private void needCustomerService() {
        String url = "https://www.app.example/wap/board/notice/kefu";
        WebviewLoadUtil.addWebviewLoadJS(mActivity, url);
    }

    public void showMoreAction() {
        setStatistics("401272");
        // Menu items are built once and reused on later taps.
        if (mPopLists == null) {
            mPopLists = new ArrayList<>();
            mPopLists.add(new PopItem(R.drawable.home_menu_help, "帮助与反馈"));
            mPopLists.add(new PopItem(R.drawable.teenage_icon, "青少年模式"));
        }
        showPopupWindow(mPopLists, 0, 0, (view, childPosition) -> {
            // The action is chosen by the title stored as a view tag, not by position, so
            // reordering the list does not change which action runs.
            String title = (String) view.getTag(R.id.pop_title);
            if ("帮助与反馈".equals(title)) {
                setStatistics("401277");
                needCustomerService();
            }
            if ("青少年模式".equals(title)) {
                Intent intent = new Intent(mActivity, SettingTeenageModeActivity.class);
                startActivity(intent);
            }
            // Every tap closes the menu, whichever item was chosen.
            popupWindow.close();
        });
    }

    public CommonPopupWindow popupWindow;
    public PopAdapter popAdapter;
    private List<PopItem> mPopLists;

    /**
     * The popup and its adapter are created on the first call only, so the rows and height come
     * from the first popList; later calls just replace the click listener and show it again.
     */
    public void showPopupWindow(List<PopItem> popList, int xoff, int yoff,
                                PopAdapter.OnRecyclerViewItemClickListener listener) {
        if (popupWindow == null) {
            popAdapter = new PopAdapter(popList, mActivity);
            View menuview = LayoutInflater.from(mActivity).inflate(R.layout.popup_gravity, null);
            View bg = menuview.findViewById(R.id.bg);
            RecyclerView lv = menuview.findViewById(R.id.list);
            View contentView = menuview.findViewById(R.id.shadow_content);
            lv.setLayoutManager(new LinearLayoutManager(mActivity));
            lv.setAdapter(popAdapter);
            // Height is 40 dp per row, converted to pixels; the background gets 25 extra pixels.
            // With two rows the content is 80 dp in pixels and the background that plus 25.
            int popWindowHeight = CommonUtil.dp2px(mActivity, popList.size() * 40);
            bg.getLayoutParams().height = popWindowHeight + 25;
            contentView.getLayoutParams().height = popWindowHeight;
            // A tap on the full-screen root view closes the popup.
            menuview.setOnClickListener(new OnSingleClickListener() {

                @Override
                public void doOnClick(View v) {
                    popupWindow.close();
                }
            });
            popupWindow = new CommonPopupWindow(mActivity, menuview, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT) {
            };

        }
        popAdapter.setOnItemClickListener(listener);
        // gravity flags for placing the menu relative to the anchor
        CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(132, mActivity);

        // Anchored to the more-action button with the given offsets, which showMoreAction passes
        // as 0 and 0.
        popupWindow.showBashOfAnchor(mBinding.moreAction, layoutGravity, xoff, yoff);
    }


}

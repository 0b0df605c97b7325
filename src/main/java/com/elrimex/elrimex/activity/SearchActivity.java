/*
 * Runs a search screen with a query field, live suggestions, hot tags and history, and a five-tab
 * pager of result fragments. Typing goes through afterTextChanged, which stores the text in the
 * static mKeyWord and pushes it into mPublishSubject. The debounced pipeline in initAssociate
 * fetches suggestions off the main thread, and showSearchResult shows them only if they still
 * match the current keyword. Every way of submitting (keyboard, hot tag, history row, prompt row,
 * suggestion, button) ends in searchKeyword. It runs a SearchThreadAllBaFTask, records the key,
 * then either opens a redirect URL or switches to the result layout and posts a SearchEvent.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SearchAdapter;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.BbsSearchKeyData;
import com.elrimex.elrimex.communication.data.SearchAllThreadResponseData;
import com.elrimex.elrimex.communication.data.SearchHotKeyWordRequestData;
import com.elrimex.elrimex.communication.data.SearchHotKeyWordResponseData;
import com.elrimex.elrimex.database.dao.BbsSearchKeyDao;
import com.elrimex.elrimex.databinding.ActivitySearchBinding;
import com.elrimex.elrimex.databinding.SearchItemBinding;
import com.elrimex.elrimex.fragment.OptimisedBusinessFragment;
import com.elrimex.elrimex.fragment.OptimisedCircleFragment;
import com.elrimex.elrimex.fragment.OptimisedPicFragment;
import com.elrimex.elrimex.fragment.OptimisedPostFragment;
import com.elrimex.elrimex.fragment.OptimisedUserFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.model.SearchCustom;
import com.elrimex.elrimex.model.SearchEvent;
import com.elrimex.elrimex.task.SearchThreadAllBaFTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.sql.SQLException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Caps how many hot tags are drawn at random from the configured list. With 20 configured, 14
     * are shown; with 5, all 5 are.
     */
    private static final int MAX_HOT_NUM = 14;
    /**
     * Static current query text. It is written by afterTextChanged, searchKeyword (trimmed) and
     * suggestion clicks, and cleared in onDestroy. showSearchResult compares against it to drop
     * stale suggestions, and it is appended to statistics keys.
     */
    public static String mKeyWord = "";
    private ActivitySearchBinding mBinding;
    /**
     * Raw "defaultSearch" extra; it may hold two prompt terms separated by " | ", or be empty or
     * "搜索", which hides the prompt row.
     */
    private String sendMessage = "";
    /**
     * Hint text for the field, and the query used when the user submits an empty field.
     */
    private String defaultSearch = "";
    private SearchAdapter hotAdapter, historyAdapter;
    /**
     * hotList holds the displayed hot tags, tmpList the full configured tag list (kept so setTop
     * can look up tags), and bsdList the displayed history, held at no more than 10 by showHistory
     * and searchKeyword.
     */
    private ArrayList<BbsSearchKeyData> hotList, tmpList, bsdList;
    private BbsSearchKeyDao bbsSearchKeyDao;
    /**
     * Read from the "fromid" extra with -1 as default; start does not set it, so launches through
     * start carry -1. It is only used in the crash report string.
     */
    private long fromid;
    private String cityName;
    /**
     * Background search task; searchKeyword cancels a running one before starting a new one, and
     * onDestroy cancels it.
     */
    private SearchThreadAllBaFTask getThreadTask;
    /**
     * Backing list of associateAdapter; it is cleared and refilled in place, so a
     * notifyDataSetChanged call is enough to refresh the view.
     */
    private ArrayList<String> associateList;
    private AssociateAdapter associateAdapter;
    /**
     * Suggestion requests always ask for page 1 with 7 entries, so at most 7 suggestions follow
     * the echoed query.
     */
    private static final int associatePage = 1;
    private static final int associatePerPage = 7;
    /**
     * Created in initAssociate; the focus and text listeners push into it, so it must exist before
     * setListeners runs.
     */
    private PublishSubject<String> mPublishSubject;
    //判断搜索
    public static int searchHot = 0, searchHistory = 0;
    /**
     * 搜索界面上面标题
     */
    private List<String> mTitleLists;

    /**
     * Created in initShowSearch before the fragments are added; setFragments also notifies it when
     * it clears the list.
     */
    private FragmentPagerAdapter mPagerAdapter;

    /**
     * Same pager as mBinding.viewpager, assigned at the end of initView.
     */
    public ViewPager mViewPager;
    /**
     * Backing list for HomePagerAdapter; its index order must match mTitleLists so tab i shows
     * title i.
     */
    public List<Fragment> fragments;
    /**
     * Static launch source; the value "3" makes the second tab the starting and restore tab.
     */
    public static String fromView = "";
    /**
     * Tab index the pager returns to whenever the field is cleared: 1 when fromView is "3", else
     * 0.
     */
    private int firstType = 0;
    /**
     * Checked first in searchKeyword; the hot, history and prompt click handlers set it to true
     * before searching.
     */
    private boolean canSearch = true;
    /**
     * Launches this screen, passing the source and the prompt text under the "fromView" and
     * "defaultSearch" extras that initData reads.
     */
    public static void start(Context context, String fromView, String defultSearch) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("fromView", fromView);
        intent.putExtra("defaultSearch", defultSearch);
        context.startActivity(intent);
    }

    /**
     * 是否显示联想词
     */
    private boolean showassociate = true;

    /**
     * Order matters: initData creates the binding and lists, and initView builds adapters that
     * later steps use. initAssociate creates the subject before setListeners attaches listeners
     * that feed it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        initAssociate();
        setListeners();
        initShowSearch();
    }

    @Override
    public void onDestroy() {
        // Clears the static keyword so the next instance does not start with the previous query.
        mKeyWord = "";
        // Stops a search still in flight when the screen goes away.
        if (getThreadTask != null) {
            getThreadTask.cancel(true);
        }
        super.onDestroy();
    }

    private void initData() {
        // Must run first; every later step reads views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        WindowUtil.setStatusBarFontDark(this, true);
        // Sizes the top spacer to the status bar height so content sits below it.
        mBinding.vTopBlank.getLayoutParams().height = DensityUtil.INSTANCE.getStatusBarHeight();
        cityName = AppContent.getCityName();
        fromView = getIntent().getStringExtra("fromView");
        fromid = getIntent().getLongExtra("fromid", -1);
        sendMessage = getIntent().getStringExtra("defaultSearch");
        hotList = new ArrayList<>();
        try {
            // If the DAO cannot be created, the error is logged and bbsSearchKeyDao stays null;
            // its later uses sit inside try/catch blocks that log the failure.
            bbsSearchKeyDao = new BbsSearchKeyDao(App.mDatabaseHelper);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        associateList = new ArrayList<>();
        bsdList = new ArrayList<>();
        mTitleLists = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    /**
     * 搜索
     */
    private void initShowSearch() {
        // Clears the titles first so a second call does not repeat them.
        mTitleLists.clear();
        mTitleLists.add("帖子");
        mTitleLists.add("圈圈");
        mTitleLists.add("用户");
        mTitleLists.add("商家");
        mTitleLists.add("图库");
        mPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        mBinding.viewpager.setAdapter(mPagerAdapter);

        OptimisedPostFragment mPostFragment = null;
        OptimisedCircleFragment mCircleFragment = null;
        OptimisedUserFragment mUserFragment = null;
        OptimisedBusinessFragment mBusinessFragment = null;
        OptimisedPicFragment mPicFragment = null;

        mPostFragment = OptimisedPostFragment.getInstance();
        mCircleFragment = OptimisedCircleFragment.getInstance();
        mUserFragment = OptimisedUserFragment.getInstance();
        mBusinessFragment = OptimisedBusinessFragment.getInstance();
        mPicFragment = OptimisedPicFragment.getInstance();

        // Added in the same order as the titles: posts, circles, users, business, pictures.
        setFragments(mPostFragment, mCircleFragment, mUserFragment, mBusinessFragment, mPicFragment);

        //搜索界面上边滑动开始
        mBinding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles across the indicator width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Guards against a null title list so the navigator shows no tabs rather than
                // failing.
                return mTitleLists == null ? 0 : mTitleLists.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ColorLinePageIndicator indicator = new ColorLinePageIndicator(context);

                // Draws a fixed 14dp by 3dp line with a 2dp radius, 5dp from the bottom, with a
                // gradient between the two indicator colors.
                indicator.setMode(ColorLinePageIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(DensityUtil.INSTANCE.dp2px(5f));
                indicator.setColor(getResources().getColor(R.color.indicator_gradient_1), getResources().getColor(R.color.indicator_gradient_2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.font_off));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_text));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                colorTransitionPagerTitleView.setText(mTitleLists.get(index));
                // A title tap switches the page and records a per-tab statistics key built from
                // the code, the city and the current keyword.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    mBinding.viewpager.setCurrentItem(index);
                    switch (index) {
                        case 0:
                            setStatistics("410107_" + cityName + "_" + mKeyWord);
                            break;
                        case 1:
                            setStatistics("410118_" + cityName + "_" + mKeyWord);
                            break;
                        case 2:
                            setStatistics("410121_" + cityName + "_" + mKeyWord);
                            break;
                        case 3:
                            setStatistics("410124_" + cityName + "_" + mKeyWord);
                            break;
                        case 4:
                            setStatistics("410126_" + cityName + "_" + mKeyWord);
                            break;
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });

        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so swipes and title taps stay in sync.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewpager);
        // When fromView is "3", the search opens on tab 1, and firstType remembers this so
        // clearing the field returns there.
        if ("3".equals(fromView)) {
            mBinding.viewpager.setCurrentItem(1);
            firstType = 1;
        } else {
            mBinding.viewpager.setCurrentItem(0);
            firstType = 0;
        }
        //搜索界面上边滑动结束
        mPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three buttons registered in setListeners by view id.
        int id = v.getId();
        if (id == R.id.delete) {
            // Clears the stored history of type "post", the only type this screen reads and
            // writes.
            doClearKyes("post");
        } else if (id == R.id.cancel) {
            doFindSearch();
        } else if (id == R.id.clear) {
            // Emptying the field triggers afterTextChanged, which restores the initial layout;
            // focus and keyboard then return.
            mBinding.searchText.setText("");
            showKeyBoard();
        }
    }

    /**
     * Pager adapter that reads the outer fragments and mTitleLists live, so changes to those lists
     * show after a notify.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title for positions beyond the title list instead of throwing.
            if (mTitleLists.size() > position) {
                return mTitleLists.get(position);
            }
            return "";
        }
    }

    /**
     * Appends the given fragments; a null or empty argument instead clears the list and notifies
     * the adapter.
     */
    public void setFragments(Fragment... fragment) {
        if (fragment != null && fragment.length != 0) {
            Collections.addAll(fragments, fragment);
        } else {
            fragments.clear();
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    //添加默认热词
    private void addHotSearchTags() {
        try {
            // Copies all configured tags into tmpList, which setTop later searches for tags.
            tmpList = new ArrayList<>(getCustomSearchTags());
            int len = tmpList.size();
            if (len > 0) {
                int displayNum = Math.min(len, MAX_HOT_NUM);
                // The returned integers are used as indexes into tmpList. The result is only used
                // when it holds exactly displayNum entries; otherwise no hot tags are added.
                AbstractCollection<Integer> randomNum = CommonUtil.randomCommon(0, len, displayNum);
                if (randomNum != null && randomNum.size() == displayNum) {
                    for (int i : randomNum) {
                        BbsSearchKeyData bsd = new BbsSearchKeyData();
                        bsd.setKey(tmpList.get(i).getKey());
                        bsd.setTag(tmpList.get(i).getTag());
                        // Alternates the flag by position: the 1st, 3rd and 5th tags get true and
                        // the others false, matching the left column of the 2-column grid.
                        bsd.setShowLine(hotList.size() % 2 == 0);
                        hotList.add(bsd);
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        //热词显示
        if (hotList.size() > 0) {
            hotAdapter = new SearchAdapter(hotList, hotClickListener);
            // Two-column grid with vertical scrolling turned off, so the list does not scroll
            // inside its own view.
            GridLayoutManager mlgr = new GridLayoutManager(this, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mBinding.hotView.setLayoutManager(mlgr);
            mBinding.hotView.setAdapter(hotAdapter);
            mBinding.hotLayout.setVisibility(View.VISIBLE);
        } else {
            // With no hot tags, the whole section is hidden; setLines reads this visibility later.
            mBinding.hotLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 默认热词点击事件
     */
    private final BaseQuickAdapter.OnItemClickListener hotClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Turned off before setText, because setText fires afterTextChanged, which would
            // otherwise push the keyword for suggestions.
            showassociate = false;
            String data = hotList.get(position).getKey();
            setStatistics("410104_" + cityName + "_" + data);
            mBinding.searchText.setText(data);
            searchHot = 1;
            searchHistory = 0;
            canSearch = true;
            // Goes straight to searchKeyword with the hot-tag flag set, bypassing doSearch.
            searchKeyword(data, true);
        }
    };
    private final BaseQuickAdapter.OnItemClickListener historyClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the key by position from bsdList, which is the list the history adapter shows.
            String data = bsdList.get(position).getKey();
            setStatistics("300204");
            showassociate = false;
            mBinding.searchText.setText(data);
            searchHot = 0;
            searchHistory = 1;
            canSearch = true;
            doSearch(data);
        }
    };

    private ArrayList<BbsSearchKeyData> getCustomSearchTags() {
        // Reads the "hot_search_custom" config for the current city; if that gives null or
        // nothing, it falls back to the "hangzhou" entry.
        ArrayList<SearchCustom> list = (ArrayList<SearchCustom>) BaseConfigUtil.Parse.parse(
                new TypeToken<ArrayList<SearchCustom>>() {
                }.getType(),
                new String[]{"hot_search_custom", AppContent.getCityName()}
        );

        if (list == null || list.size() == 0) {
            list = (ArrayList<SearchCustom>) BaseConfigUtil.Parse.parse(
                    new TypeToken<ArrayList<SearchCustom>>() {
                    }.getType(),
                    new String[]{"hot_search_custom", "hangzhou"});
        }
        ArrayList<BbsSearchKeyData> results = new ArrayList<>();
        // Maps each config entry's name to the key and keeps its tag; an empty or missing config
        // yields an empty list.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                BbsSearchKeyData bsd = new BbsSearchKeyData();
                bsd.setKey(list.get(i).getName());
                bsd.setTag(list.get(i).getTag());
                results.add(bsd);
            }
        }
        return results;
    }

    private void showHistory() {
        try {
            // Loads saved "post" keys and copies at most the first 10 into bsdList; 15 saved keys
            // show 10.
            List<BbsSearchKeyData> list = bbsSearchKeyDao.queryList("post");
            if (list != null && list.size() > 0) {
                mBinding.historyLayout.setVisibility(View.VISIBLE);
                int len = list.size();
                if (len > 10) {
                    bsdList.addAll(list.subList(0, 10));
                } else {
                    bsdList.addAll(list);
                }
            } else {
                mBinding.historyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        // Creates the adapter only once, so later changes to bsdList only need a notify.
        if (historyAdapter == null) {
            historyAdapter = new SearchAdapter(bsdList, historyClickListener);
            GridLayoutManager mlgr = new GridLayoutManager(this, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mBinding.historyView.setLayoutManager(mlgr);
            mBinding.historyView.setAdapter(historyAdapter);
        }
    }

    public void initView() {
        showKeyBoard();
        addHotSearchTags();
        showHistory();
        // The prompt row appears unless the extra is empty or equals "搜索".
        if (!TextUtils.isEmpty(sendMessage) && !"搜索".equals(sendMessage)) {
            mBinding.sendLayout.setVisibility(View.VISIBLE);
            // With " | ", "a | b" puts "a" in row 1 (with a line) and "b" in row 2, and "a"
            // becomes defaultSearch; the regex escapes the pipe. Without it, the whole text fills
            // row 1 and row 2 is hidden.
            if (sendMessage.contains(" | ")) {
                defaultSearch = sendMessage.split(" \\| ")[0];
                setTop(DataBindingUtil.bind(mBinding.shareItem1.getRoot()),
                        sendMessage.split(" \\| ")[0], true);
                setTop(DataBindingUtil.bind(mBinding.shareItem2.getRoot()),
                        sendMessage.split(" \\| ")[1], false);
            } else {
                defaultSearch = sendMessage;
                setTop(DataBindingUtil.bind(mBinding.shareItem1.getRoot()),
                        sendMessage, false);
                mBinding.shareItem2.getRoot().setVisibility(View.GONE);
            }
        } else {
            // With no prompt text, the hint comes from the local json.txt config.
            defaultSearch = getSearchText();
            mBinding.sendLayout.setVisibility(View.GONE);
        }
        mBinding.searchText.setHint(defaultSearch);
        // 热词联想
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mBinding.associateView.setLayoutManager(llm);
        associateAdapter = new AssociateAdapter(associateList);
        associateAdapter.isFirstOnly(false);
        mBinding.associateView.setAdapter(associateAdapter);
        // Handles both the IME search action and a hardware Enter key; any other action returns
        // false so the system handles it.
        mBinding.searchText.setOnEditorActionListener((v, actionId, event) -> {
            String name = ((actionId == EditorInfo.IME_ACTION_SEARCH)
                    || ((event != null)
                    && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))
                    ? mBinding.searchText.getText().toString().trim()
                    : null;
            if (name != null) {
                // An empty submission searches defaultSearch instead, writes it into the field,
                // and logs a different statistics key than a typed query.
                if (CommonUtil.isEmpty(name)) {
                    name = defaultSearch;
                    mBinding.searchText.setText(name);
                    setStatistics("410102_" + cityName + "_" + name);
                } else {
                    setStatistics("410103_" + cityName + "_" + name);
                }
                searchHot = 0;
                searchHistory = 0;
                doSearch(name);
                return true;
            }
            return false;
        });
        mViewPager = mBinding.viewpager;
        // Runs after the hot and history sections have set their visibility, which setLines reads.
        setLines();
    }

    public void setListeners() {
        mBinding.cancel.setOnClickListener(this);
        mBinding.clear.setOnClickListener(this);
        mBinding.delete.setOnClickListener(this);
        // Both prompt rows share doTopSearch, which reads the term from the view tag that setTop
        // assigned.
        mBinding.shareItem1.getRoot().setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                doTopSearch(v);
            }
        });
        mBinding.shareItem2.getRoot().setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                doTopSearch(v);
            }
        });
        // Regaining focus turns suggestions back on and re-requests them for the current keyword
        // when online; losing focus suppresses them.
        mBinding.searchText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showassociate = true;
                if (!TextUtils.isEmpty(mKeyWord) && NetworkUtil.isNetworkConnected(this)) { // 输入框有文字
                    mPublishSubject.onNext(mKeyWord);
                }
            } else {
                showassociate = false;
            }
        });
        mBinding.searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Stores the untrimmed text; searchKeyword later stores a trimmed copy.
                mKeyWord = s.toString();
                // Blank text restores the start layout: hot and history sections visible, results
                // hidden, start tab selected, suggestions cleared and hidden.
                if (s.toString().trim().length() == 0) {
                    mBinding.clear.setVisibility(View.GONE);
                    mBinding.allLayout.setVisibility(View.VISIBLE);
                    mBinding.resultLayout.setVisibility(View.GONE);
                    mBinding.viewpager.setCurrentItem(firstType);
                    associateList.clear();
                    associateAdapter.notifyDataSetChanged();
                    mBinding.associateView.setVisibility(View.GONE);
                } else {
                    // Text over 40 chars is cut to its first 40; setText re-enters this method
                    // with 40 chars, which skips this branch. The cursor is moved to the end.
                    if (s.length() > 40) {
                        mBinding.searchText.setText(s.toString().substring(0, 40));
                        mBinding.searchText.setSelection(mBinding.searchText.getText().toString().length());
                        ToastShow.show(SearchActivity.this, "您搜索内容太长啦~");
                    }
                    mBinding.clear.setVisibility(View.VISIBLE);
                    // Only feeds the suggestion pipeline when suggestions are enabled and the
                    // network is up.
                    if (showassociate && NetworkUtil.isNetworkConnected(SearchActivity.this)) {
                        mPublishSubject.onNext(s.toString());
                    }
                }
            }
        });
    }

    /**
     * 联想词列表适配器
     */
    public class AssociateAdapter extends SimpleItemAdapter<String> {

        public AssociateAdapter(List<String> data) {
            super(R.layout.search_associate_item, data);
            // The local mKeyWord shadows the static field, hence the qualified assignment. The
            // <strong> markup is stripped and the text capped at 40 chars before searching.
            // searchKeyword turns showassociate off, so a suggestion response triggered by this
            // setText is ignored.
            setOnItemClickListener((adapter, view, position) -> {
                try {
                    String mKeyWord = getItem(position);
                    if (!TextUtils.isEmpty(mKeyWord)) {
                        mKeyWord = mKeyWord.replaceAll("<strong>", "")
                                .replaceAll("</strong>", "");
                        String name = mKeyWord.length() > 40 ? mKeyWord.substring(0, 40) : mKeyWord;
                        SearchActivity.mKeyWord = name;
                        SearchActivity.this.mBinding.searchText.setText(name);
                        searchHot = 0;
                        searchHistory = 0;
                        SearchActivity.this.doSearch(name);
                    }
                } catch (Exception err) {
                    LoggerUtil.error(err);
                }
            });
        }

        @Override
        public void convert(ModelViewHolder helper, String item) {
            // Calls the base binding first, then replaces the text view content with the styled
            // suggestion.
            super.convert(helper, item);
            helper.setText(R.id.associate, CommonUtil.setLight(item));
        }
    }

    /**
     * Returns the text after the first ':' in the config's "searchName" value, or after a
     * full-width '：' if there is none; "label:term" gives "term", a value without a colon is
     * returned whole. Missing file or bad JSON gives "".
     */
    private String getSearchText() {
        String title = "";
        String result = CommonUtil.getConfigTxt(this, "json.txt");
        if (!"".equals(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String look = jsonObject.getString("searchName");
                if (!CommonUtil.isEmpty(look)) {
                    int index = look.indexOf(":");
                    title = look;
                    if (index < 0) {
                        index = look.indexOf("：");
                    }
                    if (index > -1) {
                        title = title.substring(index + 1);
                    }
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
        }
        return title;
    }

    public void searchKeyword(String name, boolean isHotTag) {
        // Stops the search and shows the too-long toast when the flag is false.
        if(!canSearch){
            ToastShow.show(this, "您搜索内容太长啦~");
            return;
        }
        // Hides and clears suggestions and disables them so responses still in the pipeline are
        // dropped by showSearchResult.
        associateList.clear();
        associateAdapter.notifyDataSetChanged();
        mBinding.associateView.setVisibility(View.GONE);
        showassociate = false;
        mKeyWord = name.trim();
        if (CommonUtil.isNotEmpty(mKeyWord)) {

            // Only one search task at a time; a running one is cancelled before the new one
            // starts.
            if (getThreadTask != null
                    && getThreadTask.getStatus() == AsyncTask.Status.RUNNING) {
                getThreadTask.cancel(true);
            }

            getThreadTask = new SearchThreadAllBaFTask(mKeyWord, cityName, 2, 6,
                    false, 1, 1, "全部", result -> {
                // On task completion the key is saved to the database before the result is
                // checked, including for redirects.
                doAddSearchKeyDb(mKeyWord);
                if (result instanceof SearchAllThreadResponseData) {
                    SearchAllThreadResponseData searchResponse = (SearchAllThreadResponseData) result;
                    // A non-empty redirect URL opens in the web loader and ends the callback; the
                    // result layout is not shown.
                    if (!TextUtils.isEmpty(searchResponse.getRedirect_url())) {
                        WebviewLoadUtil.globalLoadUrl(SearchActivity.this, searchResponse.getRedirect_url());
                        return;
                    }
                }
                // Clears focus, hides the keyboard, and swaps the start layout for results before
                // announcing the search on EventBus.
                mBinding.searchText.clearFocus();
                InputDisplayUtil.hideInput(SearchActivity.this);
                mBinding.allLayout.setVisibility(View.GONE);

                putCrashReport("Search Keyword=" + mKeyWord + "&fromid=" + fromid);
                mBinding.resultLayout.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new SearchEvent());
            });
            getThreadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
        // Updates the in-memory history: a key already present leaves the list unchanged, a full
        // list of 10 drops its last entry, and the new key goes first. With 10 entries, "x"
        // becomes entry 0 and the old entry 9 is removed.
        if (!TextUtils.isEmpty(mKeyWord)) {
            BbsSearchKeyData bs = new BbsSearchKeyData();
            bs.setKey(mKeyWord);
            for (int i = 0; i < bsdList.size(); i++) {
                if (mKeyWord.equals(bsdList.get(i).getKey()))
                    return;
            }
            if (bsdList.size() == 10) {
                bsdList.remove(bsdList.size() - 1);
            }
            bsdList.add(0, bs);
            historyAdapter.notifyDataSetChanged();
            // The first entry makes the history section appear, so the divider lines are
            // recomputed.
            if (mBinding.historyLayout.getVisibility() != View.VISIBLE) {
                mBinding.historyLayout.setVisibility(View.VISIBLE);
                setLines();
            }
        }
    }

    /**
     * Plain entry point for searches that are not hot tags.
     */
    public void doSearch(String mKeyWord) {
        searchKeyword(mKeyWord, false);
    }

    /**
     * 执行联想搜索任务
     */
    private void initAssociate() {
        // Debounce keeps only the last text within 200 ms, and empty strings are filtered out.
        // switchMap drops a request whose text has been replaced, errors become an empty list so
        // the stream keeps running, and AutoDispose ends the subscription with the activity
        // lifecycle.
        mPublishSubject = PublishSubject.create();
        mPublishSubject.debounce(200, TimeUnit.MILLISECONDS)
                .filter(s -> s.length() > 0)
                .switchMap(s -> getSearchObservable(s).onErrorReturnItem(new ArrayList<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object msgInfo) {
                        // Results arrive on the main thread, so the adapter is updated directly.
                        showSearchResult(msgInfo);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs the request synchronously when subscribed; debounce emits on a background scheduler, so
     * this happens off the main thread.
     */
    private Observable<ArrayList<String>> getSearchObservable(final String query) {
        return Observable.create(emitter -> {
            ArrayList<String> indexData = new ArrayList<>();
            // The query itself is element 0; showSearchResult compares it with the current keyword
            // to reject responses to older text.
            indexData.add(query);
            ApiAccessor accessor = new ApiAccessor(App.instance);
            // Suppresses the accessor's error, success and exception messages so background
            // suggestion calls stay silent.
            accessor.setShowSystemError(false);
            accessor.setShowSuccessMessage(false);
            accessor.setShowExceptionMessage(false);
            SearchHotKeyWordRequestData mRequestData = new SearchHotKeyWordRequestData();
            mRequestData.setPage(associatePage);
            mRequestData.setPerPage(associatePerPage);
            mRequestData.setKeyword(query);

            SearchHotKeyWordResponseData data = (SearchHotKeyWordResponseData) accessor.execute(mRequestData);
            if (data != null && data.getKeyword_list().size() > 0) {
                for (int i = 0; i < data.getKeyword_list().size(); i++) {
                    indexData.add(data.getKeyword_list().get(i).getSearch_key_word());
                }
            }
            emitter.onNext(indexData);
            emitter.onComplete();
        });
    }


    /**
     * Saves a searched key under type "post", the type showHistory loads and the delete button
     * clears; failures are only logged.
     */
    private void doAddSearchKeyDb(String key) {
        try {
            BbsSearchKeyData bsd = new BbsSearchKeyData();
            bsd.setKey(key);
            bsd.setType("post");
            bbsSearchKeyDao.addKey(bsd);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Clears the stored history of the given type, then hides the section, empties the list and
     * recomputes the lines.
     */
    private void doClearKyes(String type) {
        try {
            setStatistics("300205");
            bbsSearchKeyDao.clearTable(type);
            mBinding.historyLayout.setVisibility(View.GONE);
            bsdList.clear();
            historyAdapter.notifyDataSetChanged();
            setLines();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    private void doFindSearch() {
        // The button's current label decides the action: "取消" closes the screen (with a statistics
        // key that depends on whether a keyword exists), and "搜索" searches the current keyword.
        String text = mBinding.cancel.getText().toString().trim();
        if ("取消".equals(text)) {
            if (TextUtils.isEmpty(mKeyWord))
                setStatistics("410100_" + cityName);
            else
                setStatistics("410101_" + cityName);
            // Hides the keyboard before finishing.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            finish();
        } else if ("搜索".equals(text)) {
            searchHot = 0;
            searchHistory = 0;
            setStatistics("410103_" + cityName + "_" + mKeyWord);
            doSearch(mKeyWord);
        }
    }

    private void showKeyBoard() {
        // Waits 200 ms, then focuses the field and asks for the keyboard.
        new Handler().postDelayed(() -> {
            mBinding.searchText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mBinding.searchText, 0);
            }
        }, 200);
    }

    private void doTopSearch(View v) {
        // The tag holds the term that setTop stored on this row.
        String data = (String) v.getTag();
        showassociate = false;
        mBinding.searchText.setText(data);
        searchHot = 0;
        searchHistory = 0;
        canSearch = true;
        doSearch(data);
    }

    private void showSearchResult(Object msgInfo) {
        // Only acts while suggestions are enabled; once a search has started, late responses are
        // ignored.
        if (showassociate) {
            associateList.clear();
            if (msgInfo != null) {
                ArrayList<String> temp = (ArrayList<String>) msgInfo;
                if (temp.size() > 0) {
                    String value = temp.get(0);
                    if (!TextUtils.isEmpty(value)) {
                        // A response is kept only if its echoed query equals the current keyword.
                        // If the text went from "ab" to "abc", the "ab" response is discarded, the
                        // list ends empty and the view is hidden.
                        if (value.equals(mKeyWord)) {
                            temp.remove(0);
                            associateList.addAll(temp);
                        }
                    }
                }
            }
            associateAdapter.notifyDataSetChanged();
            // Hides the suggestion view when nothing is left to show.
            if (associateList.size() == 0) {
                mBinding.associateView.setVisibility(View.GONE);
            } else {
                mBinding.associateView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置热搜与历史搜索分段线
     */
    private void setLines() {
        // Net effect: line2 shows only with the prompt row plus hot tags or history, and line3
        // shows only when both hot tags and history are visible.
        boolean hasSend = !(TextUtils.isEmpty(sendMessage) || "搜索".equals(sendMessage));
        boolean hasHot = mBinding.hotLayout.getVisibility() == View.VISIBLE;
        boolean hasHistory = mBinding.historyLayout.getVisibility() == View.VISIBLE;
        if (hasSend) {
            if (hasHot) {
                if (hasHistory) {
                    mBinding.line2.setVisibility(View.VISIBLE);
                    mBinding.line3.setVisibility(View.VISIBLE);
                } else {
                    mBinding.line2.setVisibility(View.VISIBLE);
                    mBinding.line3.setVisibility(View.GONE);
                }
            } else {
                if (hasHistory) {
                    mBinding.line2.setVisibility(View.VISIBLE);
                    mBinding.line3.setVisibility(View.GONE);
                } else {
                    mBinding.line2.setVisibility(View.GONE);
                    mBinding.line3.setVisibility(View.GONE);
                }
            }
        } else {
            if (hasHot) {
                if (hasHistory) {
                    mBinding.line2.setVisibility(View.GONE);
                    mBinding.line3.setVisibility(View.VISIBLE);
                } else {
                    mBinding.line2.setVisibility(View.GONE);
                    mBinding.line3.setVisibility(View.GONE);
                }
            } else {
                mBinding.line2.setVisibility(View.GONE);
                mBinding.line3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a prompt row: it builds an entity for the key, copies the tag from the matching
     * configured tag in tmpList, and stores the key as the view tag for doTopSearch. initView
     * calls addHotSearchTags first so tmpList is filled.
     */
    private void setTop(SearchItemBinding binding, String key,
                        boolean showLine) {
        if (binding != null) {
            BbsSearchKeyData key1 = new BbsSearchKeyData();
            key1.setKey(key);
            key1.setShowLine(showLine);
            if (tmpList != null && tmpList.size() > 0) {
                for (int i = 0; i < tmpList.size(); i++) {
                    if (key.equals(tmpList.get(i).getKey())) {
                        key1.setTag(tmpList.get(i).getTag());
                        break;
                    }
                }
            }
            binding.setEntity(key1);
            // The adapter is attached only when hot tags exist, since hotAdapter is otherwise
            // null.
            if (hotAdapter != null)
                binding.setModelView(hotAdapter);
            binding.getRoot().setTag(key);
        }
    }
}

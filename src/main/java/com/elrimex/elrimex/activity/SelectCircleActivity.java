/*
 * Lets the user pick a forum board, either from a two-tab pager of fragments or by searching the
 * static board lists by name, and returns the choice to the caller through the activity result.
 * The pager, indicator and search list are set up in onCreate; typing in the search box swaps the
 * pager area for a filtered list, and clearing it swaps back. A pick comes in either as a click
 * routed to onClick or as a CircleEvent on the default EventBus. Both reach onback, which packs
 * the board's ids and names into the result Intent and finishes.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.SelectCircleItemProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.SwipeBackActivity;
import com.elrimex.elrimex.common.SwipeBackLayout;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.fragment.PosttoSelectFragment;
import com.elrimex.elrimex.model.eventbus.CircleEvent;
import com.elrimex.elrimex.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 选择圈圈/版块
 */

public class SelectCircleActivity extends SwipeBackActivity implements
        View.OnClickListener {
    private EditText edit;
    private ImageView delete;
    private TextView cancel, no_result;//无搜索结果提示
    private RecyclerView mRecyclerView;
    /**
     * Rebuilt on each search; it is the only source of the list shown while searching.
     */
    private ArrayList<CircleBBsItemResponseData> searchList;//保存搜索结果的数据
    /**
     * Holds, for each entry in searchList, its fid, or its bid when fid is 0, so entries from
     * recommendData already matched from allForumData are skipped.
     */
    private ArrayList<Long> fidList;//存储fid用于判断重复数据
    private boolean isSearch = false;//是否正在搜索
    /**
     * Static and public, and replaced with new empty lists in init, so doSearch matches against
     * whatever has been added to them since this activity was created.
     */
    public static ArrayList<CircleBBsItemResponseData> allForumData;
    public static ArrayList<CircleBBsItemResponseData> recommendData;
    private Items items;
    private LinearLayoutManager mRecyclerManager;
    private MultiTypeAdapter mAdapter;
    private View showLayout, line;

    //默认选中的版块
    public static String selectName = "";
    public static long selectFid;

    private MagicIndicator mMagicIndicator;
    private NoScrollViewPager mViewPager;
    private FragmentPagerAdapter mPagerAdapter;
    /**
     * Set only by the focus listener, so it tracks input focus; the code treats it as meaning the
     * soft keyboard is showing.
     */
    private boolean showKeyBoard = false;//输入框是否获得焦点(键盘是否展示)
    private SwipeBackLayout mSwipeBackLayout;

    /**
     * Titles for the two pages; the navigator and getPageTitle both index into it, so its order
     * must match fragmentList.
     */
    private final List<String> mTitleLists = new ArrayList<>();

    /**
     * Filled by setFragments; HomePagerAdapter reads its size and items directly, so the pager
     * shows whatever this list holds.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Each of the first two pages reports its own statistics code when selected; any other
            // position reports nothing.
            switch (position) {
                case 0:
                    setStatistics("401436");
                    break;

                case 1:
                    setStatistics("401437");
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 开始拖动列表时通知收起键盘
     */
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView,
                                         int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Type 3 with null data is handled by onCircleEvent's last branch, which clears focus
            // and hides the keyboard if the box is focused.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                EventBus.getDefault().post(new CircleEvent(3, null));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_circle);
        // Order matters: init uses the views found here, and initShowSearch needs the ViewPager
        // and indicator already looked up.
        findViewById();
        init();
        initShowSearch();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no further CircleEvent reaches this activity once
        // it is being torn down; it pairs with the register call in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void findViewById() {
        edit = findViewById(R.id.edit);
        delete = findViewById(R.id.delete);
        cancel = findViewById(R.id.cancel);
        no_result = findViewById(R.id.no_result);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.viewpager);
        showLayout = findViewById(R.id.showLayout);
        line = findViewById(R.id.line);
    }

    private void init() {
        EventBus.getDefault().register(this);
        selectName = getIntent().getStringExtra("theme");
        selectFid = getIntent().getLongExtra("fid", 0);
        mSwipeBackLayout = getSwipeBackLayout();
        // The swipe-back edge is widened to three quarters of the screen width, e.g. 810 px on a
        // 1080 px wide screen.
        mSwipeBackLayout.setEdgeTrackingEnabled(1);
        mSwipeBackLayout.setEdgeSize(CommonUtil.getScreen(this).s_width * 3 / 4);

        items = new Items();
        searchList = new ArrayList<>();
        fidList = new ArrayList<>();
        // Fresh empty lists drop any boards left in the static fields by a previous instance.
        allForumData = new ArrayList<>();
        recommendData = new ArrayList<>();
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);

        mRecyclerManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRecyclerManager);
        mRecyclerView.addOnScrollListener(onScrollListener);

        mAdapter = new MultiTypeAdapter();
        // The provider gets this activity as its click listener, which is how item taps reach
        // onClick with the board in the view's tag.
        mAdapter.register(CircleBBsItemResponseData.class, new SelectCircleItemProvider(this, this));
        mRecyclerView.setAdapter(mAdapter);

        // Starts unfocused so the hint is shown and showKeyBoard stays false until the user taps
        // the box.
        edit.clearFocus();
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Precedence makes this actionId == SEARCH OR (event non-null AND key is Enter);
                // the null check is needed because some editor actions arrive with no KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    setStatistics("401435");
                    //点击搜索,开始查询数据
                    String name = edit.getText().toString().trim();
                    doSearch(name);
                    return true;
                }
                return false;
            }
        });
        edit.addTextChangedListener(new TextWatcher() {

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
                // Trimmed length, so text of only spaces counts as empty and leaves search mode
                // instead of searching.
                int length = s.toString().trim().length();
                if (length == 0) {
                    //控制delete显示与否(edit为空隐藏,edit不空显示)
                    delete.setVisibility(View.GONE);
                    //退出搜索状态,恢复关注和推荐页
                    if (isSearch) {
                        // Only restores the pager area if a search was shown, so clearing text
                        // that never searched touches no other views.
                        isSearch = false;
                        mRecyclerView.setVisibility(View.GONE);
                        no_result.setVisibility(View.GONE);
                        showLayout.setVisibility(View.VISIBLE);
                        line.setVisibility(View.GONE);
                    }
                } else {
                    delete.setVisibility(View.VISIBLE);
                    //查询数据
                    String name = s.toString().trim();
                    // Searches on every change, so each keystroke rebuilds the result list.
                    doSearch(name); // 搜索所有
                }

            }
        });

        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is blanked while focused and put back on blur.
                if (hasFocus) {
                    // 获取焦点
                    edit.setHint("");
                    showKeyBoard = true;
                } else {
                    // 失去焦点
                    edit.setHint("搜索更多有趣圈圈|版块");
                    showKeyBoard = false;
                }
            }
        });


    }

    /**
     * 查询版块
     *
     * @param key 查询关键字
     */
    private void doSearch(String key) {
        // An empty or null key does nothing and leaves the current view state as it is.
        if (TextUtils.isEmpty(key)) return;
        isSearch = true;
        searchList.clear();
        fidList.clear();
        //设为搜索状态，隐藏关注和推荐状态
        showLayout.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);

        for (int i = 0; i < allForumData.size(); i++) {
            // Group boards have fid 0 and are keyed by bid instead; e.g. fid 0 with bid 123 gives
            // key 123.
            long fid = allForumData.get(i).getFid() == 0 ? Long.valueOf(allForumData.get(i).getBid()).longValue() : allForumData.get(i).getFid();
            // A case-sensitive substring match on the board name; entries from allForumData are
            // added without a duplicate check among themselves.
            if (allForumData.get(i).getName().contains(key)) {
                searchList.add(allForumData.get(i));
                fidList.add(fid);
            }
        }

        for (int i = 0; i < recommendData.size(); i++) {
            long fid = recommendData.get(i).getFid() == 0 ? Long.valueOf(recommendData.get(i).getBid()).longValue() : recommendData.get(i).getFid();
            // A recommended board whose key was already added from allForumData is skipped, so
            // each board appears once when both lists hold it.
            if (recommendData.get(i).getName().contains(key) && !fidList.contains(fid)) {
                searchList.add(recommendData.get(i));
                fidList.add(fid);
            }
        }
        // When nothing matches, the list is hidden and the no-result text is shown instead, while
        // the pager area stays hidden.
        if (searchList.size() > 0) {
            // 按订阅数从高到低排序
            Collections.sort(searchList, new Comparator<CircleBBsItemResponseData>() {
                @Override
                public int compare(CircleBBsItemResponseData o1, CircleBBsItemResponseData o2) {
                    // Sorts by subscriber count, highest first: with 50 and 20 the difference is
                    // 30, so the compare returns -1 and the 50 entry comes first; equal counts
                    // keep their order because the sort is stable.
                    int result = o1.getSubscribe_num() - o2.getSubscribe_num();
                    if (result > 0) {
                        return -1;
                    } else if (result < 0) {
                        return 1;
                    } else {
                        return 0; //相等为0
                    }
                }
            });
            // A new Items is built each time so the adapter holds a snapshot of this search's
            // results.
            items = new Items();
            items.addAll(searchList);
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            no_result.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            no_result.setVisibility(View.VISIBLE);
        }

    }

    private void initShowSearch() {
        mTitleLists.clear();
        mTitleLists.add("我关注的");
        mTitleLists.add("推荐");
        // The adapter is attached while fragmentList is still empty, which is why the
        // notifyDataSetChanged at the end of this method is needed.
        mPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);

        // Type 1 feeds the first tab and type 2 the second, matching the order of mTitleLists.
        setFragments(PosttoSelectFragment.newInstance(1), PosttoSelectFragment.newInstance(2));
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the indicator's full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return (mTitleLists == null) ? 0 : mTitleLists.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.title_base_txt));
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.font_off));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_text));
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                clipPagerTitleView.setText(mTitleLists.get(index));
                // Copied to a final local so the click listener can capture it.
                final int position = index;
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return clipPagerTitleView;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selected title in step with the pager's current page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Swiping between pages is turned off, so pages change only through title clicks or
        // CircleEvent types 1 and 2.
        mViewPager.setScroll(false);
        mViewPager.setCurrentItem(0);
        mPagerAdapter.notifyDataSetChanged();
    }


    /**
     * Hides the keyboard first if the box is focused, so it does not stay open over the caller
     * after finish.
     */
    private void onback(CircleBBsItemResponseData data) {
        if (showKeyBoard) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }

        Intent intent = new Intent();
        // fid 0 marks a group board: its bid is sent as mBid with mFid -1 and a fixed city name;
        // otherwise the fid is sent with mBid 0 and the board's own city.
        if (data.getFid() == 0) {
            //群组版块
            intent.putExtra("mBid", Long.valueOf(data.getBid()));
            intent.putExtra("mFid", -1L);
            intent.putExtra("cityName", "hangzhou");
            intent.putExtra("boardType", data.getBoard_type());
            intent.putExtra("isGroupThread", true);
        } else {
            //普通版块
            intent.putExtra("mFid", data.getFid());
            intent.putExtra("mBid", 0L);
            intent.putExtra("cityName", data.getCity_name());
            intent.putExtra("boardType", data.getBoard_type());
            intent.putExtra("isGroupThread", false);
        }
        intent.putExtra("mCname", "");
        intent.putExtra("mBandCname", data.getName());
        // The caller receives RESULT_OK only through this path; the cancel button and swipe-back
        // finish without setting a result here.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Delivered on the main thread, since the handler touches views and the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleEvent(CircleEvent event) {
        if (event == null) return;
        // Data always wins: any event carrying a board ends the activity regardless of its type.
        if (event.getData() != null) {
            onback(event.getData());
        } else {
            // With no data, type 1 shows the first page, type 2 the second, and every other type
            // only dismisses the keyboard.
            if (event.getType() == 1) {
                mViewPager.setCurrentItem(0);
            } else if (event.getType() == 2) {
                mViewPager.setCurrentItem(1);
            } else {
                if (showKeyBoard) {
                    edit.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // List items carry their CircleBBsItemResponseData in the view tag, which is cast here
        // without a check.
        if (id == R.id.my_circle_item) {
            onback((CircleBBsItemResponseData) v.getTag());
        } else if (id == R.id.delete) {
            // Clearing the text fires afterTextChanged with length 0, which leaves search mode
            // before focus returns to the box.
            edit.setText("");
            edit.requestFocus();
        } else if (id == R.id.cancel) {
            // Cancel acts in two steps: with the box focused it only drops focus and hides the
            // keyboard; pressed again, unfocused, it closes the activity.
            if (showKeyBoard) {
                edit.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Null or no arguments clear the list and refresh the pager; otherwise the fragments are
     * appended without a refresh, so the caller must notify the adapter afterwards.
     */
    public void setFragments(Fragment... frs) {
        if (frs == null || frs.length == 0) {
            fragmentList.clear();
            mPagerAdapter.notifyDataSetChanged();
            return;
        } else {
            for (Fragment f : frs) {
                fragmentList.add(f);
            }
        }
    }

    /**
     * Inner class so it reads the activity's fragmentList and mTitleLists directly;
     * FragmentPagerAdapter keeps each created fragment in the FragmentManager.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the titles gets an empty title instead of an index error.
            return mTitleLists.size() > position ? mTitleLists.get(position) : "";
        }
    }
}

/*
 * Shows the posts under one topic tag, found by city, tag name and tag id from the launching
 * intent. The screen has a collapsing header and a four-tab pager of TagListFragment instances,
 * one per sort type. After the tag info loads, it goes to the header binding and to each fragment
 * in the shared mFragments list. The filter popup and the search box also fan out to that list.
 * Header buttons go through onClickAction and the title bar listeners, and posting first checks
 * login and a real-name task. The comment input helper is driven by lifecycle callbacks, touches,
 * activity results and EventBus events received between onResume and onPause.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.FindHelper;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.KeyBoardVisiableHelper;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.SquareInputHelper;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.GetTagInfoResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.databinding.ActivityTagListBinding;
import com.elrimex.elrimex.fragment.TagListFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.LouCircleReplySimpeData;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.PostEvent;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.appcombo.OnSquareCommentClickListener;
import com.elrimex.elrimex.view.dialog.TagListFilterPopWindow;
import com.elrimex.elrimex.view.magicindicator.AppCommonNavigator;
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator;
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagListActivity
    extends BaseFragmentActivity
    implements OnSquareCommentClickListener {

    /**
     * Assigned in initView, so it is null until then; onMessageEvent checks it before use.
     */
    public ActivityTagListBinding mBinding;

    /**
     * tagId and tagName start from the intent extras and are replaced by the server's values once
     * getData succeeds.
     */
    private int tagId;
    private String tagName;
    private String cityName;
    /**
     * Null until a tag info response with a thread tag arrives; every action that reads it checks
     * it first or is reached only through such a check.
     */
    private GetTagInfoResponseData config;

    private SquareInputHelper inputHelper;
    private KeyBoardVisiableHelper keyBoardHelper;
    private TagListFilterPopWindow filterPopWindow;
    /**
     * titleList and sortType are parallel: tab i shows titleList[i] and holds the fragment of type
     * sortType[i]. Each sort type equals its index, which setFragments relies on when it rebuilds
     * the pager's fragment tags.
     */
    private final String[] titleList = {"最新", "热门", "回复最多", "阅读最多"};
    private final int[] sortType = {0,1,2,3};

    /**
     * Extra keys written by start and read back in initView.
     */
    private static final String PARAM_TYPE1 = "cityName";
    private static final String PARAM_TYPE2 = "tagName";
    private static final String PARAM_TYPE3 = "tagId";

    private final List<TagListFragment> mFragments = new ArrayList<>();
    /**
     * maxWidth is the screen width less 15dp on each side, and maxWidthVsTag removes a further
     * 21dp. For example, a 1080px screen at density 3 gives 1080 - 90 = 990 and 990 - 63 = 927.
     */
    private int maxWidth;
    private int maxWidthVsTag;

    /**
     * Shown as the collapsed toolbar title; empty until getData succeeds.
     */
    private String topic_name = "";


    /**
     * Order matters: the binding must exist before any view access, and the extras must be read
     * before setFragments, which passes cityName and tagName to new fragments. When both the tag
     * name is empty and the id is 0, the method returns early, so the pager, indicator, keyboard
     * helper and search listeners are never set up.
     */
    private void initView() {

        WindowUtil.setStatusBarFontDark(this,true);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tag_list);

        mBinding.setModelView(this);

        int width = CommonUtil.getScreen(mBinding.getRoot().getContext()).s_width;
        maxWidth = width - DensityUtil.INSTANCE.dp2px(15f)*2;
        maxWidthVsTag =  maxWidth - CommonUtil.dp2px(mBinding.getRoot().getContext(),21);
        inputHelper = new SquareInputHelper(mBinding.squareInput);
        mBinding.setInputModel(inputHelper);
        setSupportActionBar(mBinding.toolbar);

        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 with the header fully expanded and grows negative as it
                // collapses, so fragments are enabled only in the fully expanded state.
                for (TagListFragment fragment : mFragments) {
                    if (fragment != null) {
                        fragment.setEnable(verticalOffset >= 0);
                    }
                }

                // Collapsed means the offset has reached the whole scroll range. With a range of
                // 400, an offset of -400 shows the topic name on a white scrim with dark icons and
                // hides the search box. At -399 the scrim stays transparent, the icons stay light,
                // and the search box shows unless teenage mode is on.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mBinding.searchEt.setVisibility(View.GONE);
                    mBinding.collapsing.setTitle(topic_name);
                    mBinding.collapsing.setContentScrimColor(getResources().getColor(R.color.color_white));
                    mBinding.back.setImageResource(R.drawable.tag_head_back_b);
                    mBinding.share.setImageResource(R.drawable.tag_head_more_b);
                    mBinding.search.setImageResource(R.drawable.topic_search_img);
                } else {
                    mBinding.searchEt.setVisibility(TeenageSetting.isOpen()?View.GONE:View.VISIBLE);
                    mBinding.collapsing.setTitle("");
                    mBinding.collapsing.setContentScrimColor(getResources().getColor(R.color.transparent));
                    mBinding.back.setImageResource(R.drawable.tag_head_back);
                    mBinding.share.setImageResource(R.drawable.tag_head_more);
                    mBinding.search.setImageResource(R.drawable.search_white2);
                }
            }
        });

        setTitleBar();

        // A missing or empty city extra falls back to the app's current city.
        cityName = getIntent().getStringExtra(PARAM_TYPE1);
        if(TextUtils.isEmpty(cityName)) {
            cityName = AppContent.getCityName();
        }
        tagName = getIntent().getStringExtra(PARAM_TYPE2);
        // An id of 0 is the default when the extra is absent and is treated as no id.
        tagId = getIntent().getIntExtra(PARAM_TYPE3, 0);
        if (TextUtils.isEmpty(tagName) && tagId == 0) {
            return;
        }
        setFragments();


        // The adapter reads mFragments, so setFragments must already have filled it.
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(adapter);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Four titles, matching the four fragments built from sortType.
                return titleList.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Produces a 14dp by 3dp rounded line, offset 5dp, whose two ends move with
                // accelerating and decelerating interpolators as the pages change, coloured from
                // two gradient colours.
                ColorLinePageIndicator indicator = new ColorLinePageIndicator(context);
                indicator.setMode(ColorLinePageIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColor(getResources().getColor(R.color.indicator_gradient_1),getResources().getColor(R.color.indicator_gradient_2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTitleView simpleTitleView = new ScaleTitleView(context);
                simpleTitleView.setMinScale(1f);
                simpleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                simpleTitleView.setSelectedColor(getResources().getColor(R.color.color_text));
                simpleTitleView.setText(titleList[index]);
                simpleTitleView.setNormalColor(getResources().getColor(R.color.color_text_secondary));
                simpleTitleView.setOnClickListener(v -> {
                    // Tapping the tab already shown does nothing. Otherwise a statistics event is
                    // recorded, with "default" for index 1 and "new" for every other index, before
                    // switching pages.
                    if (mBinding.viewPager.getCurrentItem() != index) {
                        //统计
                        CommonUtil.setStatistics("420007_%s_%s_%s", cityName, tagName, index == 1?"default":"new");
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simpleTitleView;
            }
        };

        mBinding.magicIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));

        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(this);
        appCommonNavigator.setScrollPivotX(0.65F);
        appCommonNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.magicIndicator.setNavigator(appCommonNavigator);

        // Binds the indicator to the pager's scroll and selection so both stay in step.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);

        // Watches the root layout for keyboard-driven size changes and reports them to the input
        // helper's size listener, offset upward by the status bar height.
        keyBoardHelper = new KeyBoardVisiableHelper(mBinding.getRoot(),inputHelper.inputSizeChangedListener)
                .setRequestLayout(true)
                .setOffsetY(-DensityUtil.INSTANCE.getStatusBarHeight());

        mBinding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Both the IME search action and a hardware Enter key trigger search. The event is
            // null for plain IME actions, hence the null check, and returning true consumes the
            // action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });

        mBinding.searchEt.setOnFocusChangeListener((v, hasFocus) -> {
            // The keyboard listener is off while the search field has focus and back on when it
            // loses it, so keyboard changes caused by searching are not reported to the comment
            // input's listener.
            keyBoardHelper.setListenerEnable(!hasFocus);
        });

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check guards against positions beyond mFragments. Every selection,
                // including returning to an earlier tab, refreshes that fragment.
                if(mFragments.size() > position && position >= 0) {
                    mFragments.get(position).onRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Teenage mode hides search and share regardless of the header state.
        if(TeenageSetting.isOpen()) {
            mBinding.search.setVisibility(View.GONE);
            mBinding.searchEt.setVisibility(View.GONE);
            mBinding.share.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses fragments the FragmentManager restored after recreation. FragmentPagerAdapter tags
     * its fragments "android:switcher:<viewId>:<itemId>", and the item id defaults to the
     * position, which equals the sort type here. Without this lookup the list would hold fresh
     * instances while the pager shows the restored ones, so calls through mFragments would miss
     * the visible fragments. Clearing first keeps repeated calls from adding duplicates.
     */
    public void setFragments() {
        mFragments.clear();
        for (int type : sortType) {
            String tag = "android:switcher:" + mBinding.viewPager.getId() + ":" + type;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            // instanceof is false for null too, so a missing fragment is created anew.
            if (!(fragment instanceof TagListFragment)) {
                fragment = TagListFragment.getInstance(type, cityName, tagName);
            }
            mFragments.add((TagListFragment) fragment);
        }
    }

    private void popFilter() {
        // The popup and its selection callback are created once and reused, so the callback is
        // registered only once.
        if (filterPopWindow == null) {
            filterPopWindow = new TagListFilterPopWindow(this);
            filterPopWindow.getSelected().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    int select = filterPopWindow.getSelected().get();
                    // An out-of-range index is ignored. Index 0 restores the default post time
                    // label, while any other index shows that model's text, and every fragment
                    // receives the new time type.
                    if (select < 0 || select >= filterPopWindow.getModels().size()) return;
                    mBinding.filterTime.setText(select == 0 ? getString(R.string.post_time) : filterPopWindow.getModels().get(select));
                    for(TagListFragment fragment:mFragments) {
                        fragment.setTimeType(select);
                    }
                }
            });
        }

        // A second tap while the popup is open does nothing. Otherwise the popup drops down below
        // the filter label, shifted 5dp left and up and aligned right.
        if (filterPopWindow.isShowing()) return;
        filterPopWindow.showAsDropDown(mBinding.filterTime, DensityUtil.INSTANCE.dp2px(-5f), DensityUtil.INSTANCE.dp2px(-5f), Gravity.RIGHT);

    }

    /**
     * When the search box is hidden, because the header is collapsed or teenage mode is on, the
     * search button scrolls to the top instead. Otherwise the trimmed keyword, which may be empty,
     * goes to every fragment.
     */
    private void search() {
        if(mBinding.searchEt.getVisibility() == View.GONE) {
            moveToTop();
        } else {
            String keyword = mBinding.searchEt.getText().toString().trim();
            for (TagListFragment fragment:this.mFragments) {
                fragment.setSearchTag(keyword);
            }
        }

    }

    /**
     * Scrolls the current fragment to its top, then resets the app bar behavior's offset to 0, the
     * fully expanded position. Any exception is caught and ignored, leaving the screen as it was.
     */
    private void moveToTop() {
        try {
            if(mBinding.viewPager.getCurrentItem() >= 0 && mBinding.viewPager.getCurrentItem() < mFragments.size()) {
                mFragments.get(mBinding.viewPager.getCurrentItem()).moveToTop();
            }

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
        } catch (Exception e) {

        }
    }

    private void setTitleBar() {
        // Single-click listeners guard against repeated taps.
        mBinding.back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        mBinding.share.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Sharing works only after the tag info has loaded.
                if (config != null && config.getThread_tag() != null) {
                    //统计
                    CommonUtil.setStatistics("420013_%s", config.getThread_tag().getTopic_name());
                // The share link is built from the city's domain and the tag id.
                String shareUrl = String.format("https://%s/newtag-thread-%s-1",
                        CommonUtil.getCityToDomin(TagListActivity.this, cityName),
                        config.getThread_tag().getTag_id());
                Share share = new Share(TagListActivity.this);
                    share.setCityName(cityName);
                    share.setTopicTagData(config.getThread_tag());
                    // The fallback image depends on which app package is running and is used only
                    // when the tag has no image of its own.
                    String logo = CommonUtil.isElrimexPackage() ? "https://cdn.example/share/logo_main.png" :
                            "https://cdn.example/share/logo_alt.png";
                    String pic = TextUtils.isEmpty(config.getThread_tag().getImg_url())?logo:config.getThread_tag().getImg_url();
                    // Title and description use the topic name and the thread count formatted into
                    // the same sentence.
                    share.Shareforum(shareUrl,config.getThread_tag().getTopic_name(),String.format("已有%s人参与，快来看看吧~",config.getThread_tag().getThreads()),
                            pic, 0, false,"",String.format("已有%s人参与，快来看看吧~",config.getThread_tag().getThreads()),"","");
                }
            }
        });
    }

    /**
     * The callback is disposed at ON_DESTROY so it never touches the views of a destroyed
     * activity. Errors show a short message and leave config null.
     */
    private void getData() {
        // tagName may be empty or tagId 0, but not both, because initView returns before getData
        // would matter otherwise.
        FindHelper.getTagInfo(tagName, tagId, cityName).
                observeOn(AndroidSchedulers.mainThread()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                        this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    // A response without a thread tag is ignored, so config stays null and the
                    // config-dependent actions stay inert.
                    if(data.getThread_tag() != null) {
                        topic_name = data.getThread_tag().getShowName_1();
                        config = data;
                        // Config reaches every fragment in the list built by setFragments.
                        for (TagListFragment fragment : mFragments) {
                            if(fragment != null) {
                                fragment.setConfig(config);
                            }
                        }
                        // Server values replace the intent values, so later statistics and shares
                        // use them.
                        tagName = data.getThread_tag().getTopic_name();
                        tagId = data.getThread_tag().getTag_id();
                        if(!TextUtils.isEmpty(tagName)) {
                            CommonUtil.setStatistics("420013_" + tagName);
                        }
                        // The description shows two bold lines at screen width minus 30dp, expands
                        // with animation, has an empty close suffix and keeps links clickable.
                        mBinding.designerItem.des.setSetBold(true);
                        mBinding.setEntity(data.getThread_tag());

                        mBinding.designerItem.des.initWidth(CommonUtil.getScreen(this).s_width - CommonUtil.dp2px(this,30f));
                        mBinding.designerItem.des.setHasAnimation(true);
                        mBinding.designerItem.des.setMaxLines(2);
                        mBinding.designerItem.des.setCloseSuffix("");
                        mBinding.designerItem.des.setOpenSuffixColor(getResources().getColor(R.color.color_text));
                        mBinding.designerItem.des.setOriginalText(data.getThread_tag().getDesc(),true);
                        mBinding.designerItem.des.setMovementMethod(LinkMovementMethod.getInstance());
                        mBinding.designerItem.des.setOpenCode(String.format("420003_%s_%s",cityName,
                                TextUtils.isEmpty(tagName)?"":tagName));
                    }
                }, throwable -> {
                    Toast.makeText(this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Only called from onClickAction after a config check. A user with an empty token or a user id
     * of 0 is sent to LoginActivity with flag 1 and a slide-in animation, and nothing else
     * happens.
     */
    private void toPost() {
        if ("".equals(LoginUser.getToken()) || LoginUser.getUserId() == 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("flag", 1);
            startActivity(intent);
            overridePendingTransition(R.anim.myhome_in, 0);
            return;
        }

        new MustDoRealNameTask(response -> {
            // A non-null successful real-name response sends the user to gotoRenzhen instead of
            // posting.
            if(response != null && ((MustDoRealNameResponseData) response).isSuccess()) {
                gotoRenzhen();
                return;
            }

            ThreadTag tag = new ThreadTag();
            tag.setId(config.getThread_tag().getTag_id());
            tag.setName(config.getThread_tag().getTopic_name());

            // Tag type 1 opens TopicPostActivity. Every other type opens NewPostActivity with the
            // forum id, city, tag and needJump set.
            if(config.getThread_tag().getTag_type() != 1) {
                Intent intent = new Intent(TagListActivity.this, NewPostActivity.class);
                intent.putExtra("fid", config.getThread_tag().getFid());
                intent.putExtra("dominCity", cityName);
                intent.putExtra("bean", tag);
                intent.putExtra("needJump",true);
                startActivity(intent);
            } else {
                TopicPostActivity.start(TagListActivity.this, config.getThread_tag().getFid(), cityName, tag);
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Dispatches header actions by code. Codes 1, 2 and 4 need loaded config and do nothing before
     * it arrives, while 3 and unknown codes do nothing at all.
     */
    public void onClickAction(int type) {
        switch(type) {
            case 0:
                finish();
                break;
            case 1:
                if (config != null && config.getThread_tag() != null) {
                    //统计
                    CommonUtil.setStatistics("420012_%s_%s", cityName, tagName);
                    toPost();
                }
                break;
            case 2:
                if (config != null && config.getThread_tag() != null) {
                    //统计
                    CommonUtil.setStatistics("420004_%s_%s_%s", cityName, tagName, config.getThread_tag().getFid());
                    ForumThreadsListActivity.start(this, config.getThread_tag().getFid(), cityName);
                }
                break;
            case 4:
                if (config != null && config.getThread_tag() != null) {
                    //统计
                    CommonUtil.setStatistics("420006_%s_%s", cityName, tagName);
                    WebviewLoadUtil.globalLoadUrl(this, config.getThread_tag().getMark_url());
                }
                break;
            case 5:
                popFilter();
                break;
            case 6:
                search();
                break;
            default:break;
        }
    }

    /**
     * Writes the three extras that initView reads back under the same keys.
     */
    public static void start(Context context, String tagName, int tagId, String cityName) {

        Intent intent = new Intent(context, TagListActivity.class);
        intent.putExtra(PARAM_TYPE1, cityName);
        intent.putExtra(PARAM_TYPE2, tagName);
        intent.putExtra(PARAM_TYPE3, tagId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before getData because the response callback writes to mBinding and
        // mFragments.
        initView();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events arrive only while the activity is in the foreground; onPause unregisters it
        // again.
        EventBus.getDefault().register(this);
        if (inputHelper != null) {
            inputHelper.showInput();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (inputHelper != null) {
            // Pausing restores the input helper's state, and resuming shows the input again.
            inputHelper.recover();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (inputHelper != null) {
            // Forwards results so screens started by the input helper can report back to it.
            inputHelper.doActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostEvent event) {
        // Delivered on the main thread, so the input helper can touch views directly.
        if (inputHelper != null) {
            inputHelper.onEvent(event);
        }
    }

    /**
     * Only the "GOTO_REPLY" message is handled. Events arriving before the binding exists, or null
     * events, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (mBinding == null) return;
        if (event == null) return;

        if ("GOTO_REPLY".equals(event.getMessage())) {
            if (inputHelper != null) {
                inputHelper.replyByLocData();
            }
        }
    }

    @Override
    public void comment(BaseQuickAdapter adapter, ThreadNormalData bean, LouCircleReplySimpeData replyData) {
        // A null adapter or bean is ignored, while a null replyData is passed on as is.
        if (adapter == null || bean == null) return;
        if (inputHelper != null) {
            inputHelper.comment(adapter, bean, replyData);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch the helper rejects while the search field is focused clears that focus. Every
        // touch is also passed to the input helper, and normal dispatch still runs afterwards.
        if (mBinding.searchEt.isFocused() && InputDisplayUtil.hideInputWidthInvalidTouch(this, event, mBinding.searchEt)) {
            mBinding.searchEt.clearFocus();
        }
        if (inputHelper != null) {
            inputHelper.onDisTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // If VideoUtil handles the back press, the activity stays open.
        if (VideoUtil.onBackPressed(this)) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pages are backed by mFragments, and the default item id is the position, which matches the
     * tags setFragments looks up.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions beyond the title list get an empty title.
            return titleList.length>position?titleList[position]:"";
        }
    }

    public int getStatusBarHeight() {
        return CommonUtil.getStatusBarHeight(this);
    }

    /**
     * The title gets the narrower width when the tag image is visible. A null tag gets the full
     * width.
     */
    public int getMaxTitleWidth(TopicTagData tagData) {

        if(tagData == null) {
            return maxWidth;
        } else  if(tagData.tagImgVisible() == View.VISIBLE) {
            return maxWidthVsTag;
        } else {
            return maxWidth;
        }
    }
}

/*
 * Shows the signed-in user's own publications in four tabs (posts, reviews, replies and
 * collections), with a ViewPager fed by TabFragmentAdapter and an AppMagicIndicator tab strip
 * built in initNav. Each tab title carries a count. initView seeds the counts from SpUtil
 * preferences. The EventBus handlers and the collection fetch in getMyGather change them, then
 * rewrite the TabItem titles and refresh the navigator adapter. onCreate must run initView before
 * initNav and doChangeNavTitle, because mTitleLists is filled there and the title code indexes
 * positions 0 to 3. The activity stays registered on the default EventBus from onCreate until
 * onDestroy.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.HisHomeHelper;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.fragment.CommentFragment;
import com.elrimex.elrimex.fragment.HisPublishFragment;
import com.elrimex.elrimex.fragment.MyReplyFragment;
import com.elrimex.elrimex.kotlin.fragment.GatherFragment;
import com.elrimex.elrimex.kotlin.model.TabItem;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.GatherEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.magicindicator.AppMagicIndicator;
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的发布
 *
 */
public class MyPostActivity extends BaseFragmentActivity{
	/**
	 * Tab strip kept in step with mviewpager by the page-change listener added in initNav.
	 */
	private AppMagicIndicator magicIndicator;
	private ViewPager mviewpager;
	/**
	 * Set in initView and replaced in initNav by a new adapter over the same fragments.
	 */
	private TabFragmentAdapter viewpageradpt;
	/**
	 * Built in initNav; its count and titles read mTitleLists, so notifyDataSetChanged on it
	 * redraws the tab labels after any count change.
	 */
	private CommonNavigatorAdapter navAdapter;
	private TitleBar titlebar;
	/**
	 * Fragments created once in initView and handed out by position in TabFragmentAdapter.getItem:
	 * posts at 0, reviews at 1, replies at 2, collections at 3.
	 */
	private HisPublishFragment mPubFg;
	private MyReplyFragment mRepFg;
	private CommentFragment mCommentFg;
	private GatherFragment gatherFragment;
	/**
	 * Collection count, set from the fetched list size, lowered on delete events and mirrored in
	 * the "GATHERTOTALNUM " preference.
	 */
	private int mGatherNum;
	/**
	 * The four tab items in display order; their number is the page count for both the pager
	 * adapter and the navigator adapter.
	 */
	private final List<TabItem> mTitleLists = new ArrayList<>();
	/**
	 * Starting tab, read from the "index" intent extra with a default of 0.
	 */
	private int index = 0;
	/**
	 * Post, review and reply counts are kept as the strings that SpUtil stores.
	 */
	private String mPostNum;
	private String mFeedNum;
	private String mCommentNum;
	private String mReplyNum;

	/**
	 * Opens the screen on the first tab, since no "index" extra is added.
	 */
	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MyPostActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Rebuilds all four labels as the tab name, a space and the count passed through
	 * CommonUtil.getWanNum, then redraws the strip; mTitleLists must already hold four items.
	 */
	private void doChangeNavTitle() {
		mTitleLists.get(0).setTitle("帖子 " + CommonUtil.getWanNum(mPostNum));
		mTitleLists.get(1).setTitle("点评 " + CommonUtil.getWanNum(mCommentNum));
		mTitleLists.get(2).setTitle("回复 " + CommonUtil.getWanNum(mReplyNum));
		mTitleLists.get(3).setTitle("合集 " + CommonUtil.getWanNum(String.valueOf(mGatherNum)));
		navAdapter.notifyDataSetChanged();
	}

	/**
	 * 处理帖子发布成功之后的数量变更
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangeNumEvent(RefreshEvent event) {
		// The matching count field is updated with the title, so the next doChangeNavTitle keeps
		// the new number.
		if (event != null) {
			String message = event.getMessage();
			// Only the three listed messages change a title; any other message changes none, and
			// the strip is still redrawn below.
			switch (message) {
				case "refreshThread":
					mPostNum = String.valueOf(event.getTotalNum());
					mTitleLists.get(0).setTitle("帖子 " + CommonUtil.getWanNum(event.getTotalNum()));
					break;
				case "refreshComment":
					mCommentNum = String.valueOf(event.getTotalNum());
					mTitleLists.get(1).setTitle("点评 " + CommonUtil.getWanNum(event.getTotalNum()));
					break;
				case "refreshReply":
					mReplyNum = String.valueOf(event.getTotalNum());
					mTitleLists.get(2).setTitle("回复 " + CommonUtil.getWanNum(event.getTotalNum()));
					break;
				default:
					break;
			}
			navAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Moves a count by one, starting from the value stored in SpUtil rather than from the field,
	 * and writes the result back so the preference and the title agree; each stored value must
	 * parse as a long. Example: with "5" stored, "addThread" sets mPostNum to "6", stores "6" and
	 * rewrites the titles.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MessageEvent event) {
		if (event == null) return;
		// Read before the switch for every message; the comment branch replaces it with the stored
		// comment total.
		long num = Long.parseLong(SpUtil.get("POSTTOTALNUM ", "0"));
		switch (event.getMessage()) {
			case "addThread":
				mPostNum = String.valueOf(num + 1);
				SpUtil.editor().putString("POSTTOTALNUM ", mPostNum).apply();
				doChangeNavTitle();
				break;
			case "threadDel":
				// A delete with a stored total of 0 changes nothing, so the count never goes below
				// zero.
				if (num > 0) {
					mPostNum = String.valueOf(num - 1);
					SpUtil.editor().putString("POSTTOTALNUM ", mPostNum).apply();
					doChangeNavTitle();
				}
				break;
			case "commentDel": //删除点评
				num = Long.parseLong(SpUtil.get("COMMENTTOTALNUM ", "0"));
				if (num > 0) {
					mCommentNum = String.valueOf(num - 1);
					SpUtil.editor().putString("COMMENTTOTALNUM ", mCommentNum).apply();
					doChangeNavTitle();
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The video player may use up the back press; otherwise the activity closes.
		if (VideoUtil.onBackPressed(this)) return;
		finish();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mypost_top_layout);
		EventBus.getDefault().register(this);
		findView();
		// initView fills the count fields and mTitleLists that initNav and doChangeNavTitle read,
		// so these calls must keep this order.
		initView();
		initNav();
		doChangeNavTitle();
		showDecoration();
		getMyGather();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Looks up the views and sets up the title bar. The search button records a statistics event
	 * and opens HomeSearchActivity with the signed-in user's id.
	 */
	private void findView() {
		magicIndicator = findViewById(R.id.magic_indicator);
		mviewpager = findViewById(R.id.msg_notice_viewpager);
		titlebar = findViewById(R.id.title_bar);
		titlebar.setUnderLineGone();
		titlebar.setTitleText("我的发布");
		titlebar.setOnBackClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				finish();
			}
		}, "");
		titlebar.setRightButton(R.drawable.search_black, new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				//应该跳转到搜索本人的搜索页
				setStatistics("480012");
				HomeSearchActivity.start(MyPostActivity.this, LoginUser.getUserId());
			}
		});
	}

	/**
	 * Installs a CommonNavigator with navAdapter on the indicator and attaches a new
	 * TabFragmentAdapter to the pager. It selects the starting tab on both, then forwards every
	 * pager callback to the indicator so the strip follows swipes.
	 */
	private void initNav() {
		initNavAdapter();
		CommonNavigator mNavigator = new CommonNavigator(this);
		mNavigator.setAdapter(navAdapter);
		float aaa = 0.7f;
		mNavigator.setScrollPivotX(aaa);
		mNavigator.setAdjustMode(true);
		magicIndicator.setNavigator(mNavigator);
		viewpageradpt = new TabFragmentAdapter(getSupportFragmentManager());
		mviewpager.setAdapter(viewpageradpt);
		// Both pager and indicator are told the starting tab, because this setCurrentItem runs
		// before the listener below is added and so does not reach the indicator.
		mviewpager.setCurrentItem(index);
		magicIndicator.onPageSelected(index);
		mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				getMagicIndicator(MyPostActivity.this).onPageScrollStateChanged(state);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				getMagicIndicator(MyPostActivity.this).onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				getMagicIndicator(MyPostActivity.this).onPageSelected(position);
				// Selecting tabs 0 to 2 records one statistics event each; the collections tab
				// records none.
				if (position == 0) {
					setStatistics("410328");
				} else if (position == 1) {
					setStatistics("410329");
				} else if (position == 2) {
					setStatistics("410330");
				}
			}
		});
	}

	/**
	 * Builds the navigator adapter, which turns each TabItem into a clip title view and draws a
	 * single gradient underline.
	 */
	private void initNavAdapter() {
		navAdapter = new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return getTitleLists(MyPostActivity.this).size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
				// Each title view reads the current TabItem title, which is why
				// notifyDataSetChanged after a title change shows the new count.
				clipPagerTitleView.setText(((TabItem) getTitleLists(MyPostActivity.this).get(index)).getTitle());
				clipPagerTitleView.setTextSize(CommonUtil.dp2px(context, 14));
				clipPagerTitleView.setTextColor(getResources().getColor(R.color.font_off));
				clipPagerTitleView.setClipColor(getResources().getColor(R.color.font_on));
				// Tapping a title moves the pager to that tab; the pager listener then moves the
				// indicator.
				clipPagerTitleView.setOnClickListener(v -> getViewPager(MyPostActivity.this).setCurrentItem(index));
				return clipPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				ColorLinePageIndicator indicator = new ColorLinePageIndicator(context);
				indicator.setMode(ColorLinePageIndicator.MODE_EXACTLY);
				// Sizes go through UIUtil.dip2px, so the underline keeps the same size across
				// screen densities.
				indicator.setLineHeight(UIUtil.dip2px(context, 3));
				indicator.setLineWidth(UIUtil.dip2px(context, 14));
				indicator.setRoundRadius(UIUtil.dip2px(context, 2));
				indicator.setYOffset(UIUtil.dip2px(context, 5));
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				indicator.setColor(
						getResources().getColor(R.color.indicator_gradient_1),
						getResources().getColor(R.color.indicator_gradient_2)
				);
				return indicator;
			}
		};
	}

	/**
	 * Seeds the counts from preferences, with "0" when a key is absent. The collection count is
	 * parsed inside a try, so a malformed stored value falls back to 0.
	 */
	private void initView() {
		mPostNum = SpUtil.get("POSTTOTALNUM ", "0");
		mFeedNum = SpUtil.get("FEEDTOTALNUM ", "0");
		mCommentNum = SpUtil.get("COMMENTTOTALNUM ", "0");
		mReplyNum = SpUtil.get("REPLYTOTALNUM ", "0");
		try {
			mGatherNum = Integer.parseInt(SpUtil.get("GATHERTOTALNUM ", "0"));
		} catch (Exception e) {
			mGatherNum = 0;
		}
		// With four pages, a limit of 4 on each side keeps every created page alive while the user
		// switches tabs.
		mviewpager.setOffscreenPageLimit(4);
		mTitleLists.add(new TabItem("帖子"));
		mTitleLists.add(new TabItem("点评"));
		mTitleLists.add(new TabItem("回复"));
		mTitleLists.add(new TabItem("合集"));
		index = getIntent().getIntExtra("index", 0);
		mPubFg = new HisPublishFragment(LoginUser.getUserId(), 1, true);
		mRepFg = new MyReplyFragment();
		viewpageradpt = new TabFragmentAdapter(getSupportFragmentManager());
		mviewpager.setAdapter(viewpageradpt);
		mviewpager.setCurrentItem(index);
		mCommentFg = CommentFragment.getInstance(LoginUser.getUserId());
        gatherFragment = GatherFragment.Companion.instance(LoginUser.getUserId(), null);
	}

	/**
	 * Serves the four fragments made in initView by position; FragmentPagerAdapter calls getItem
	 * only for a page whose fragment it has not created yet.
	 */
	public class TabFragmentAdapter extends FragmentPagerAdapter {
		public TabFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return getTitleLists(MyPostActivity.this).size();
		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
				case 0:
					return getPubFragment(MyPostActivity.this);
				case 1:
					return getCommentFragment(MyPostActivity.this);
				case 2:
					return getReplyFragment(MyPostActivity.this);
				case 3:
					return getGatherFragment(MyPostActivity.this);
			}
			return null;
		}
	}

	/**
	 * Static accessors let the adapter classes reach the activity's fields through an explicit
	 * activity reference.
	 */
	public static HisPublishFragment getPubFragment(MyPostActivity activity) {
		return activity.mPubFg;
	}

	public static CommentFragment getCommentFragment(MyPostActivity activity) {
		return activity.mCommentFg;
	}

	public static MyReplyFragment getReplyFragment(MyPostActivity activity) {
		return activity.mRepFg;
	}

	/**
	 * Returns the raw list, so callers cast its items to TabItem, as getTitleView does.
	 */
	public static List getTitleLists(MyPostActivity activity) {
		return activity.mTitleLists;
	}

	public static AppMagicIndicator getMagicIndicator(MyPostActivity activity) {
		return activity.magicIndicator;
	}

	public static ViewPager getViewPager(MyPostActivity activity) {
		return activity.mviewpager;
	}

    public static GatherFragment getGatherFragment(MyPostActivity activity) {
        return activity.gatherFragment;
    }

    /**
     * Posting to the decor view runs the check after the window is set up. The stored data is
     * cleared before the dialog opens, so each stored value is shown once.
     */
    private void showDecoration() {
        getWindow().getDecorView().post(() -> {
            String data = SpUtil.get("REVIEW_DECORATION_DATA");
            if (!TextUtils.isEmpty(data)) {
                SpUtil.editor().putString("REVIEW_DECORATION_DATA", "").apply();
                SeedingPostUtils.showDecorationDialog(SeedingPostUtils.getDecorationData(data));
            }
        });
    }

    /**
     * Fetches the user's collections on the IO scheduler and handles them on the main thread;
     * AutoDispose ends the subscription at ON_DESTROY, so no result arrives after the activity is
     * destroyed.
     */
    private void getMyGather() {
        HisHomeHelper.getMyGather()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(gathers -> {
                    if (gathers != null) {
                        // The collections also go to the posts fragment. A null list counts as 0;
                        // a list of 3 entries stores "3" and shows the collections label with
                        // getWanNum("3").
                        mPubFg.setGathers(gathers);
                        mGatherNum = gathers.getGather_list() == null ? 0 : gathers.getGather_list().size();
                        SpUtil.editor().putString("GATHERTOTALNUM ", String.valueOf(mGatherNum)).apply();
                        doChangeNavTitle();
                    }
                }, e -> {
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGatherEvent(GatherEvent event) {
        if (event == null) return;
        // "create" fetches the whole list again to get the new count, while "delete" only lowers
        // the local count.
        switch (event.getMessage()) {
            case "create":
                getMyGather();
                break;
            case "delete":
                // A delete never takes the count below zero, and the new count is stored.
                if (mGatherNum > 0) {
                    mGatherNum --;
                    SpUtil.editor().putString("GATHERTOTALNUM ", String.valueOf(mGatherNum)).apply();
                    doChangeNavTitle();
                }
                break;
        }
    }
}

/*
 * Shows a user's medal wall: a header with the user's info and medal count, a vertical list of
 * medal categories each holding a three-column grid, and footers that depend on whose wall it is.
 * initView reads the intent extras and decides whether the wall is the logged-in user's own. It
 * then builds the adapter, whose header and footer builders also set the binding fields, and calls
 * onRefresh, which calls requestThread. requestThread sends independent requests whose main-thread
 * callbacks fill those bindings and fade in the hidden views. The own wall also loads the rules
 * link, the medal config, past medals and a one-time guide; another user's wall hides unawarded
 * medals and turns off pull-to-refresh.
 */
package com.elrimex.elrimex.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.GetAllMedalsResponseData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.GetMedalConfigResponseData;
import com.elrimex.elrimex.communication.data.GetPublishContentResponseData;
import com.elrimex.elrimex.communication.data.GetUserMedalPageInfoResponseData;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.databinding.UserMedalBottomItemBinding;
import com.elrimex.elrimex.databinding.UserMedalDesItemBinding;
import com.elrimex.elrimex.databinding.UserMedalHistoryImgItemBinding;
import com.elrimex.elrimex.databinding.UserMedalHistoryItemBinding;
import com.elrimex.elrimex.databinding.UserMedalItemBinding;
import com.elrimex.elrimex.databinding.UserMedalLayoutBinding;
import com.elrimex.elrimex.databinding.UserMedalTopItemBinding;
import com.elrimex.elrimex.databinding.UserMedalTypeItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.MedalTypeEntity;
import com.elrimex.elrimex.task.GetPublishContentTask;
import com.elrimex.elrimex.task.MedalTask;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.adapter.ItemDecoration.ListSpacingItemDecoration;
import com.elrimex.elrimex.view.guide.NewbieGuide;
import com.elrimex.elrimex.view.guide.core.Controller;
import com.elrimex.elrimex.view.guide.listener.OnGuideChangedListener;
import com.elrimex.elrimex.view.guide.model.GuidePage;
import com.elrimex.elrimex.view.guide.model.HighLight;
import com.elrimex.elrimex.view.guide.model.HighlightOptions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own refresh and click listener; onClick handles the back, share, rule, wear
 * and activity-picture ids, and the wear row is wired to it in getHeadView.
 */
public class UserMedalActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private static final String PARAM_CITY_NAME = "PARAM_CITY_NAME";
    private static final String PARAM_USER_ID = "PARAM_USER_ID";
    private static final String PARAM_GOTO_WHERE = "PARAM_GOTO_WHERE";
    /**
     * Callers pass this as the goto-where extra so that leaving the page opens HisHomeActivity for
     * the viewed user before finishing.
     */
    public static final String GOTO_HOME = "GOTO_HOME";

    private String gotoWhereStr;
    private String cityName;
    /**
     * Stays 0 when the extra is missing, which makes isMyMedal false.
     */
    private long mUserId;

    private UserMedalLayoutBinding mBinding;
    private SimpleItemAdapter<MedalTypeEntity> mAdapter;
    /**
     * Backing list of mAdapter; the medals callback clears and refills it in place and then calls
     * notifyDataSetChanged, so the adapter always reads this same instance.
     */
    private ArrayList<MedalTypeEntity> list = new ArrayList<>();

    /**
     * True only for a non-zero user id equal to the logged-in id; it is set once in initView and
     * chooses the requests, footers, medal tags and click behaviour.
     */
    public ObservableBoolean isMyMedal = new ObservableBoolean();
    /**
     * Filled by the publish-content request on the own wall; the rule button does nothing while it
     * is empty.
     */
    public ObservableField<String> ruleUrl = new ObservableField<>("");

    /**
     * Starts with an empty config object so that get() is not null before the config response
     * arrives.
     */
    public ObservableField<GetMedalConfigResponseData> medalConfig = new ObservableField<>(new GetMedalConfigResponseData());

    //顶部
    private UserMedalTopItemBinding medalTopItemBinding;
    //业务说明
    private UserMedalDesItemBinding desItemBinding;
    //往期勋章
    private UserMedalHistoryItemBinding historyItemBinding;
    //去我的勋章
    private UserMedalBottomItemBinding gotoMyMedalBinding;
    /**
     * Cached in initView and used for the bottom padding of each category grid.
     */
    private int dp15;
    private List<GetUserMedalPageInfoResponseData.MedalListEntity> medal_list;
    /**
     * Kept so the highlight's click listener can remove the guide it belongs to.
     */
    private Controller user_medal_guide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtil.setTranslucent(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.user_medal_layout);
        // Gives the layout's binding expressions access to this activity's public fields, such as
        // isMyMedal.
        mBinding.setModelView(this);

        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) mBinding.rlTitleBar.getLayoutParams();
        linearParams.topMargin = DensityUtil.INSTANCE.getStatusBarHeight();
        // initView must run after the binding exists, because it uses mBinding and starts the
        // first load.
        initView();
    }

    /**
     * Each call starts up to five requests that don't wait for one another; each result comes back
     * on the main thread and is disposed with the activity lifecycle. Because the results can
     * arrive in any order, each callback null-checks the bindings it touches.
     */
    @SuppressLint("DefaultLocale")
    private void requestThread() {
        // The rules link is fetched only on the own wall; the result runs on the limited executor
        // and a null result leaves the old URL in place.
        if (isMyMedal.get()) {
            new GetPublishContentTask(2312290, object -> {
                GetPublishContentResponseData obj = (GetPublishContentResponseData) object;
                if (obj != null) {
                    this.ruleUrl.set(obj.getContent());
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
        MedalTask.getUserInfo(cityName, String.valueOf(mUserId))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    if (data != null) {
                        // The users map is keyed by the user id as a string; only the entry for
                        // mUserId is shown, and a missing map or entry leaves the header hidden.
                        GetHisInfoResponseData.Hisuid hisuid = data.getUsers() == null ? null : data.getUsers().get(String.valueOf(mUserId));
                        if (mBinding == null || hisuid == null || medalTopItemBinding == null) {
                            return;
                        }
                        medalTopItemBinding.setEntity(hisuid);
                        medalTopItemBinding.setModelView(this);
                        showViewByAnimate(medalTopItemBinding.getRoot());
                        // Runs on every user-info response, so also after each pull-to-refresh;
                        // the flag check and the one-time animator set keep either effect from
                        // repeating.
                        showGuideOne();
                    }
                }, e -> {
                });
        MedalTask.getAllMedals(cityName, mUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                            // Runs on both success and error, so the spinner stops whatever the
                            // outcome.
                            mBinding.refreshLayout.setRefreshing(false);
                            if (data != null && data.getCategories() != null) {
                                list.clear();
                                if (!isMyMedal.get()) {
                                    // After the first good load on another user's wall,
                                    // pull-to-refresh is turned off.
                                    mBinding.refreshLayout.setEnabled(false);
                                }
                                // Counts awarded medals over all categories. Example on another
                                // user's wall with [awarded, unawarded, awarded]: j=0 counts 1;
                                // j=1 removes the unawarded medal and steps j back, so j=1 then
                                // reaches the third medal and counts 2. Two medals remain. On the
                                // own wall all three stay and the count is still 2.
                                int medalNum = 0;
                                for (int i = 0; i < data.getCategories().size(); i++) {
                                    GetAllMedalsResponseData.CategoriesEntity categoriesEntity = data.getCategories().get(i);
                                    List<Medal> medalList = categoriesEntity.getMedals();
                                    for (int j = 0; j < medalList.size(); j++) {
                                        if (medalList.get(j).isAwarded()) {
                                            medalNum++;
                                        } else {
                                            if (!isMyMedal.get()) {
                                                // Removes the medal from the response's own list in
                                                // place, which is why j is stepped back: so the next
                                                // element isn't skipped.
                                                medalList.remove(j);
                                                j--;
                                            }
                                        }
                                    }
                                    if (!medalList.isEmpty()) {
                                        // Categories left empty are skipped; the entity keeps the
                                        // category's index in the response, which can differ from
                                        // its position in list.
                                        list.add(new MedalTypeEntity(i, categoriesEntity.getName(), medalList));
                                    }
                                }
                                setMedalNum(medalNum);
                                // This footer exists only when a logged-in user views someone
                                // else's wall.
                                if (gotoMyMedalBinding != null) {
                                    showViewByAnimate(gotoMyMedalBinding.getRoot());
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        , e -> mBinding.refreshLayout.setRefreshing(false));

        if (isMyMedal.get()) {
            MedalTask.getMedalConfig(cityName).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(data -> {
                        // The config is dropped when the header or description footer has not been
                        // built.
                        if (medalTopItemBinding == null || desItemBinding == null || data == null) {
                            return;
                        }
                        medalConfig.set(data);
                        if (!TextUtils.isEmpty(data.getMedal_rules())) {
                            // The rules are parsed as HTML only when they contain both '<' and
                            // '>'; otherwise they are shown as plain text.
                            if (data.getMedal_rules().contains("<") && data.getMedal_rules().contains(">")) {
                                desItemBinding.des.setText(Html.fromHtml(data.getMedal_rules()));
                            } else {
                                desItemBinding.des.setText(data.getMedal_rules());
                            }
                            // The description footer is revealed only when the rules are
                            // non-empty.
                            showViewByAnimate(desItemBinding.getRoot());
                        }
                        if (!TextUtils.isEmpty(data.getActivity_pic())) {
                            // The picture URL is trimmed before loading, because surrounding
                            // whitespace would make the load fail.
                            Glide.with(App.instance).load(data.getActivity_pic().trim()).into(medalTopItemBinding.activityTip2);
                        }
                    }, e -> {
                    });
            // 往期勋章
            MedalTask.getHistoryUserMedal(cityName).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(data -> {
                        if (data != null) {
                            medal_list = data.getMedal_list();
                            // With no binding or an empty history list, the footer stays GONE.
                            if (historyItemBinding == null || medal_list.isEmpty()) {
                                return;
                            }
                            historyItemBinding.getRoot().setVisibility(View.VISIBLE);
                            // Sizing example, assuming dp2px(30) gives 90 on a 1080-pixel screen:
                            // width 990, strip height 990*8/23 = 344, side arrows 344*46/120 =
                            // 131. Each item is (990*0.37 - 60)/4 = 76 pixels wide, taking
                            // dp2px(20) as 60.
                            int screenWidth = DensityUtil.INSTANCE.getAppWidth() - DensityUtil.INSTANCE.dp2px(30);
                            int historyHeight = screenWidth * 8 / 23;
                            int itemW = (int) ((screenWidth * 0.37 - DensityUtil.INSTANCE.dp2px(20)) / 4);
                            historyItemBinding.historyMedalNum.setText(String.format("%d", medal_list.size()));
                            historyItemBinding.historyMedalL.getLayoutParams().height = historyHeight * 46 / 120;
                            historyItemBinding.historyMedalR.getLayoutParams().height = historyHeight * 46 / 120;
                            // The arrows appear only with more than four medals; INVISIBLE keeps
                            // their space so the strip does not shift.
                            historyItemBinding.historyMedalL.setVisibility(medal_list.size() > 4 ? View.VISIBLE : View.INVISIBLE);
                            historyItemBinding.historyMedalR.setVisibility(medal_list.size() > 4 ? View.VISIBLE : View.INVISIBLE);
                            historyItemBinding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                            // A new adapter is made each time the history loads, bound to the
                            // fresh medal_list.
                            SimpleItemAdapter mHistoryAdapter = new SimpleItemAdapter<GetUserMedalPageInfoResponseData.MedalListEntity>(R.layout.user_medal_history_img_item, medal_list) {
                                @Override
                                public void convert(ModelViewHolder helper, GetUserMedalPageInfoResponseData.MedalListEntity item) {
                                    super.convert(helper, item);
                                    UserMedalHistoryImgItemBinding binding = (UserMedalHistoryImgItemBinding) helper.getBinding();
                                    // Each cell gets the computed width, because it is set on
                                    // every bind rather than in the layout.
                                    binding.cl.getLayoutParams().width = itemW;
                                    binding.executePendingBindings();
                                }
                            };
                            historyItemBinding.rv.setAdapter(mHistoryAdapter);
                            historyItemBinding.executePendingBindings();
                        }
                    }, e -> {
                    });
        }
    }

    /**
     * Builds the count line and styles only the number. Example with 12: the prefix is 6
     * characters long, so the span covers indexes 6 to 8. It is bold, 13sp converted to pixels, in
     * the fixed red. Needs medalTopItemBinding to be set.
     */
    private void setMedalNum(int medalNum) {
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#EC4521"));
        String prefixTitle = "共获得勋章 ";
        String number = String.valueOf(medalNum);
        String prefixTitleless = prefixTitle + number + " 枚";

        SpannableStringBuilder builder = new SpannableStringBuilder(prefixTitleless);
        int startIndex = prefixTitle.length();
        int endIndex = startIndex + number.length();
        TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.BOLD, DensityUtil.INSTANCE.sp2px(13), colorStateList, null);
        // EXCLUSIVE_INCLUSIVE means text inserted right after the digits would also take the
        // style.
        builder.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        medalTopItemBinding.tvMedalNum.setText(builder);
    }

    /**
     * The guide shows only while the preference flag is true (true when absent) and the wall is
     * the user's own; otherwise the wear icon plays its animation.
     */
    private void showGuideOne() {
        if (SpUtil.get("ISFIRSTSHOWWEARMEDAL", true) && isMyMedal.get()) {
            // Posted so that the icon has been laid out and getLocationInWindow returns real
            // coordinates.
            medalTopItemBinding.ivMedalWear.post(() -> {
                int[] location = new int[2];
                medalTopItemBinding.ivMedalWear.getLocationInWindow(location);
                // Top of the icon minus 7.5dp, used below as the top padding of the guide's show
                // area.
                int medal_y = location[1] - DensityUtil.INSTANCE.dp2px(7.5f);
                HighlightOptions mHighlightOptions = new HighlightOptions.Builder().setOnClickListener(v -> {
                    // Clicking the highlighted icon removes the guide; the isShowing check keeps a
                    // second click from removing it twice.
                    if (user_medal_guide != null && user_medal_guide.isShowing()) {
                        user_medal_guide.remove();
                    }
                }).build();
                GuidePage page = GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .addHighLightWithOptions(medalTopItemBinding.ivMedalWear, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.INSTANCE.dp2px(36), 0, mHighlightOptions)
                        .setLayoutRes(R.layout.user_medal_guide_layout, R.id.iv_madel_guide3);
                user_medal_guide = NewbieGuide.with(UserMedalActivity.this)
                        .setLabel("user_medal_guide")
                        .anchor(getWindow().getDecorView())
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {

                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                // Clearing the flag on removal keeps the guide from showing on
                                // later visits.
                                SpUtil.editor().putBoolean("ISFIRSTSHOWWEARMEDAL", false).apply();
                            }
                        })
                        .showPaddingRect(new Rect(0, medal_y, 0, 0))
                        .alwaysShow(true)
                        .addGuidePage(page)
                        .show();
            });
        } else {
            wearAnimator(medalTopItemBinding.ivMedalWear);
        }
    }

    /**
     * Fades in only views that are GONE or INVISIBLE, so repeated responses don't restart the fade
     * on a view already shown; the ViewPropertyAnimator starts by itself.
     */
    private void showViewByAnimate(View view) {
        if (view != null && (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE)) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300);
        }
    }

    /**
     * Opens the wall with no goto-where extra, so leaving it just finishes.
     */
    public static void start(Context context, String cityName, long userID) {
        Intent intent = new Intent(context, UserMedalActivity.class);
        intent.putExtra(PARAM_CITY_NAME, cityName);
        intent.putExtra(PARAM_USER_ID, userID);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, plus the extra that onBackPressed checks against GOTO_HOME.
     */
    public static void start(Context context, String cityName, long userID, String gotoWhereStr) {
        Intent intent = new Intent(context, UserMedalActivity.class);
        intent.putExtra(PARAM_CITY_NAME, cityName);
        intent.putExtra(PARAM_USER_ID, userID);
        intent.putExtra(PARAM_GOTO_WHERE, gotoWhereStr);
        context.startActivity(intent);
    }

    /**
     * Built and started only once per activity; later calls to wearAnimator do nothing, and
     * onDestroy cancels it.
     */
    public AnimatorSet wearAnimatorSet;

    /**
     * After 700 ms the icon pulses twice in scale over 300 ms, then wobbles in rotation over 400
     * ms, which ends about 1.4 s after the start.
     */
    private void wearAnimator(View ivMedalWear) {
        if (wearAnimatorSet == null) {
            // 戴勋章动画
            wearAnimatorSet = new AnimatorSet();
            ObjectAnimator mAnimatorScaleX = ObjectAnimator.ofFloat(ivMedalWear, "scaleX", 1f, 1.2f, 1f, 1.2f, 1f);
            mAnimatorScaleX.setDuration(300);
            ObjectAnimator mAnimatorScaleY = ObjectAnimator.ofFloat(ivMedalWear, "scaleY", 1f, 1.2f, 1f, 1.2f, 1f);
            mAnimatorScaleY.setDuration(300);

            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(ivMedalWear, "rotation", 0, 8, -8, 0, 12, -12, 0);
            rotationAnimator.setDuration(400);

            wearAnimatorSet.play(mAnimatorScaleX).with(mAnimatorScaleY).before(rotationAnimator);
            wearAnimatorSet.setStartDelay(700);
            wearAnimatorSet.start();
        }
    }

    public void initView() {
        dp15 = DensityUtil.INSTANCE.dp2px(15);
        // Extras are read here, so isMyMedal is known before the header, footers and first
        // requests depend on it.
        cityName = getIntent().getStringExtra(PARAM_CITY_NAME);
        gotoWhereStr = getIntent().getStringExtra(PARAM_GOTO_WHERE);
        mUserId = getIntent().getLongExtra(PARAM_USER_ID, 0);
        isMyMedal.set(mUserId != 0 && mUserId == LoginUser.getUserId());
        mBinding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshLayout.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        (mAdapter = new SimpleItemAdapter<MedalTypeEntity>(R.layout.user_medal_type_item, list) {
            @Override
            public void convert(ModelViewHolder helper, MedalTypeEntity item) {
                super.convert(helper, item);
                // Index into list: the layout position minus the header count. With the single
                // header, layout position 1 maps to list index 0.
                int typePosition = helper.getLayoutPosition() - getHeaderLayoutCount();
                UserMedalTypeItemBinding binding = (UserMedalTypeItemBinding) helper.getBinding();
                binding.rv.setLayoutManager(new GridLayoutManager(binding.rv.getContext(), 3));
                // 最后一行的勋章距离底部距离为itemDecoration的两倍
                binding.rv.setPadding(0, 0, 0, 2 * dp15);
                // A new inner adapter is made on every bind, over the medals of that category.
                SimpleItemAdapter mMedalAdapter = new SimpleItemAdapter<Medal>(R.layout.user_medal_item, item.getData()) {
                    @Override
                    public void convert(ModelViewHolder helper, Medal item) {
                        super.convert(helper, item);
                        // Position inside this category's grid; the inner adapter has no header,
                        // so it indexes item.getData() directly.
                        int itemPositionO = helper.getLayoutPosition();
                        UserMedalItemBinding binding = (UserMedalItemBinding) helper.getBinding();
                        // Tag rules: another user's awarded medals show only the wearing tag; on
                        // the own wall "new" wins over "growing"; unawarded medals show none.
                        // Resource 0 clears the tag, because recycled cells would otherwise keep
                        // an old one.
                        if (item.isAwarded()) {
                            // 他人视角
                            if (!isMyMedal.get()) {
                                // 佩戴中
                                if (item.isWearing()) {
                                    binding.madelTag.setImageResource(R.drawable.icon_medal_is_wear_btn);
                                } else {
                                    binding.madelTag.setImageResource(0);
                                }
                            } else {
                                if (item.isIs_new()) {
                                    binding.madelTag.setImageResource(R.drawable.icon_medal_is_new_btn);
                                } else {
                                    if (item.isGrowing()) {
                                        // 特殊类型图标更新
                                        binding.madelTag.setImageResource(R.drawable.icon_medal_is_update_btn);
                                    } else {
                                        binding.madelTag.setImageResource(0);
                                    }
                                }
                            }
                        } else {
                            binding.madelTag.setImageResource(0);
                        }
                        binding.getRoot().setOnClickListener(v -> {
                            if (DoubleUtils.isFastDoubleClick()) {
                                return;
                            }
                            // On the own wall the first click on a new medal clears the flag on
                            // the item and on its copy in list, and redraws the cell. It then
                            // tells the server, and the server's result is ignored. The detail
                            // page opens in every case.
                            if (isMyMedal.get() && item.isIs_new()) {
                                item.setIs_new(false);
                                list.get(typePosition).getData().get(itemPositionO).setIs_new(false);
                                notifyItemChanged(itemPositionO);
                                MedalTask.removeNewStatus(item.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(UserMedalActivity.this)))
                                        .subscribe(data -> {
                                        }, e -> {
                                        });
                            }
                            MedalDetailActivity.start(UserMedalActivity.this, item.getGroup_id(), mUserId);
                        });
                    }
                };
                binding.rv.setAdapter(mMedalAdapter);
            }
        }).isFirstOnly(true);
        mAdapter.openLoadAnimation(1);
        // The header and footer lists are cleared before the adds below, so each is added once.
        mAdapter.removeAllHeaderView();
        mAdapter.removeAllFooterView();
        // The header is always added. The own wall gets history then the description, a logged-in
        // viewer of another wall gets the link to their own medals, and an anonymous viewer gets
        // no footer.
        mAdapter.addHeaderView(getHeadView());
        if (isMyMedal.get()) {
            mAdapter.addFooterView(getHistoryMedalView());
            mAdapter.addFooterView(getMedalDesView());
        } else if (LoginUser.getUserId() != 0) {
            mAdapter.addFooterView(getGotoMyMedalView());
        }
        mBinding.recyclerView.addItemDecoration(new ListSpacingItemDecoration(DensityUtil.INSTANCE.dp2px(15)));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Starts the first load; onRefresh turns the spinner on itself, because this call does not
        // come from a swipe.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mBinding.refreshLayout.setRefreshing(true);
        requestThread();
    }

    @Override
    public void onBackPressed() {
        // When opened with GOTO_HOME, leaving opens the viewed user's home page first; in every
        // case the activity then finishes.
        if (!TextUtils.isEmpty(gotoWhereStr) && GOTO_HOME.equals(gotoWhereStr)) {
            HisHomeActivity.start(UserMedalActivity.this, mUserId);
        }
        finish();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        // Ignores rapid repeat clicks on any handled view.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.iv_share) {
            // Sharing needs the header's user entity, since the title uses the user name.
            if (medalTopItemBinding == null || medalTopItemBinding.getEntity() == null) {
                return;
            }
            Share shareUtil = new Share(this);
            // Falls back to the app's current city when no city was passed.
            String shareCityName = TextUtils.isEmpty(cityName) ? AppContent.getCityName() : cityName;
            shareUtil.setSharePageType("medalwall");
            // The domain comes from the city, and the path holds mUserId, so the link points at
            // the viewed user's wall.
            String shareUrl = String.format("https://%s/app/" + "user/medal-%d-1.html?cityName=%s",
                    CommonUtil.getCityToDomin(this, shareCityName), mUserId, shareCityName);
            String shareTitle = medalTopItemBinding.getEntity().getUser_name() + "的勋章墙";
            String shareText = "更多有趣的勋章等你发现";
            shareUtil.Shareforum(shareUrl, shareTitle, shareText, "", 0, false, "", shareText, "", "");
        } else if (viewId == R.id.iv_rule) {
            if (!TextUtils.isEmpty(ruleUrl.get())) {
                WebviewLoadUtil.globalLoadUrl(this, ruleUrl.get());
            }
        } else if (viewId == R.id.ll_medal_wear) {
            setStatistics("410216");
            UserMedalWearActivity.start(this, "FROM_USER_MEDAL");
        } else if (viewId == R.id.activity_tip || viewId == R.id.activity_tip2) {
            // The activity page opens only when the config marks the activity open and gives a
            // non-empty URL.
            if (medalConfig != null && medalConfig.get().isOpen_activity() && !TextUtils.isEmpty(medalConfig.get().getActivity_url())) {
                setStatistics("800015");
                WebviewLoadUtil.globalLoadUrl(this, medalConfig.get().getActivity_url());
            }
        }
    }

    //------------------------------view-----------------------------------------
    public View getGotoMyMedalView() {
        // Inflated without a parent and hidden; the medals callback reveals it. Clicking opens a
        // new medal wall for the logged-in user in the app's current city.
        View view = LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.user_medal_bottom_item, null);
        view.setVisibility(View.GONE);
        gotoMyMedalBinding = DataBindingUtil.bind(view);
        view.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            UserMedalActivity.this.setStatistics("410232");
            start(UserMedalActivity.this, AppContent.getCityName(), LoginUser.getUserId());
        });
        return view;
    }

    public View getHistoryMedalView() {
        // Hidden until the history request returns a non-empty list; its binding is kept for that
        // callback.
        View view = LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.user_medal_history_item, null);
        view.setVisibility(View.GONE);
        historyItemBinding = DataBindingUtil.bind(view);
        return view;
    }

    public View getMedalDesView() {
        // Hidden until the config returns non-empty rules.
        View view = LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.user_medal_des_item, null);
        view.setVisibility(View.GONE);
        desItemBinding = DataBindingUtil.bind(view);
        return view;
    }

    public View getHeadView() {
        // Hidden until the user info arrives. The wear row sends clicks to onClick, and the count
        // starts at 0 until the medals load.
        View view = LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.user_medal_top_item, null);
        view.setVisibility(View.GONE);
        medalTopItemBinding = DataBindingUtil.bind(view);
        if (medalTopItemBinding != null) {
            medalTopItemBinding.llMedalWear.setOnClickListener(this);
        }
        setMedalNum(0);
        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the wear animation, which may still be running or waiting on its start delay when
        // the activity is destroyed.
        if (wearAnimatorSet != null) {
            wearAnimatorSet.cancel();
        }
        super.onDestroy();
    }
}

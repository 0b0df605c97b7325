/*
 * Builds the header row of a home feed thread item: the author avatar, badges and name width, a
 * subtitle line, and the close, report and not-interested actions. The view hands itself to its
 * data binding as the model view, so its public helpers supply visibility constants, avatar values
 * and widths from a ThreadNormalData. updateView binds the item and rebuilds the subtitle on every
 * call. closeAction removes an ad at once; for other items it opens a popup whose report or
 * not-interested choice either opens a report screen or uploads the choice and then removes the
 * item. setAdapterRef, setCloseEnable and setsId return this for chaining, and the close paths
 * read the values they set.
 */
package com.elrimex.elrimex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hanks.htextview.base.DisplayUtils;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.NewReportActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.AppClickableSpan;
import com.elrimex.elrimex.common.ClickLimitUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.HomeThreadTopLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.Author;
import com.elrimex.elrimex.model.CircleParam;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.task.UploadUninterestedThreadTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeThreadTopView extends FrameLayout {
    /**
     * Inserted into the statistics strings sent on close, not-interested and report, so it stays
     * null unless setsId is called.
     */
    private String sId;
    /**
     * A weak reference, so this row does not keep the adapter alive; item removal only works when
     * it points to an AppMultiTypeAdapter.
     */
    private WeakReference<RecyclerView.Adapter> adapterRef;
    // 是否显示关闭按钮
    public boolean closeEnable = false;
    /**
     * Worked out once in initView as screen width minus 90dp; for example, 1080px at density 3
     * gives 1080 - 270 = 810px.
     */
    private int maxNameWidth = 0;

    public HomeThreadTopView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeThreadTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeThreadTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public Activity activity;
    public HomeThreadTopLayoutBinding binding;

    private void initView(Context context) {
        // The context must be an Activity, or this cast throws; the later navigation, preference
        // and popup calls all use this field.
        activity = (Activity) context;
        maxNameWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(90);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.home_thread_top_layout, this, true);
        binding.setModelView(this);
        // This has to run after activity is set, because it reads SharedPreferences through it.
        saveHeaderFlagImg();
    }


    public HomeThreadTopView setAdapterRef(WeakReference<RecyclerView.Adapter> adapterRef) {
        this.adapterRef = adapterRef;
        return this;
    }

    public HomeThreadTopView setCloseEnable(boolean closeEnable) {
        this.closeEnable = closeEnable;
        return this;
    }

    // 是否显示十周年 0-显示， 8-不显示
    public int isTenYear(ThreadNormalData data) {
        // An item with no author hides the badge instead of failing.
        Author author = data.getAuthor();
        if (author != null && author.isTen_year()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

// 是否显示达人标签 0-显示， 8-不显示
    public int showTalent(ThreadNormalData data){
        Author author = data.getAuthor();
        if (author != null && author.getHonour_verify() > 0){
            return View.VISIBLE;
        }
        return View.GONE;
    }
    
    public String getViewsContent(ThreadNormalData data) {
        StringBuilder viewBuilder = new StringBuilder();
        // Goods items (show_type 3) and items with zero views give an empty string, which callers
        // take to mean there is nothing to append.
        if (!isGoods(data) && data.getViews() > 0) {
            viewBuilder.append(CommonUtil.getMillon(data.getViews())).append("浏览");
        }
        return viewBuilder.toString();
    }
    
    private boolean isGoods(ThreadNormalData data) {

        if (data.getShow_type() == 3) {
            return true;
        }
        return false;
    }

    private void setHeaderExtraView(ThreadNormalData data){
        // The bound view is reused across items, so each bind first resets the defaults: subtitle
        // hidden and username at least 30dp tall. Only a non-empty subtitle undoes that reset.
        binding.medal.update(data.getAuthor());
        binding.updateTime.setVisibility(View.GONE);
        binding.username.setMinHeight(DensityUtil.dp2px(30f));

        if (isGoods(data)) {
            return;
        }
        // Ads get plain, non-clickable text made of the forum name and views; other items use a
        // spannable so the forum name can be tapped.
        if (data.isAdv()) {
            StringBuilder span = new StringBuilder();
            if (CommonUtil.isNotEmpty(data.getFname())) {
                span.append("来自：").append(data.getFname());
            }
            if (data.getViews() > 0) {
                // The separator is added only when text already comes before it, so a lone views
                // label has no leading spaces.
                if (span.length() > 0) {
                    span.append("    ");
                }
                span.append(getViewsContent(data));
            }
            if (span.length() > 0) {
                binding.updateTime.setVisibility(View.VISIBLE);
                binding.username.setMinHeight(0);
                binding.updateTime.setText(span);
            }
        } else {
            SpannableStringBuilder span = new SpannableStringBuilder();
            if (CommonUtil.isNotEmpty(data.getLastPostTime())) {
                span.append(data.getLastPostTime());
            }
            if (CommonUtil.isNotEmpty(data.getFname())) {
                if (span.length() > 0) span.append("   ");
                span.append("来自：");
                int start = span.length();
                // The clickable range covers the name plus the zero-width space. For example, time
                // "1h" gives "1h" + 3 spaces + the 3-character prefix = 8, so a 4-letter name
                // spans 8 to 13. With INCLUSIVE_EXCLUSIVE, text appended later stays outside the
                // range.
                span.append(data.getFname()).append("\u200b");
                AppClickableSpan clickableSpan = new AppClickableSpan(getResources().getColor(R.color.color_text_secondary), false) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // A tap opens the forum only when ClickLimitUtil.isClickable() allows it.
                        if (ClickLimitUtil.isClickable()) {
                            interForum(data);
                        }
                    }
                };
                span.setSpan(clickableSpan, start, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            String viewsContent = getViewsContent(data);
            if(viewsContent.length()>0){
                if (span.length() > 0) {
                    span.append("   ");
                }
                span.append(viewsContent);
            }
            if (span.length() > 0) {
                binding.updateTime.setClickableSpannableString(span);
                binding.updateTime.setVisibility(View.VISIBLE);
                binding.username.setMinHeight(0);
            }
        }
    }

    /**
     * Returns an Object of mixed type: an empty String for missing data or author, a drawable
     * resource id for ads, or whatever NearByHelper returns for the author's avatar.
     */
    public Object getAvatar(ThreadNormalData data) {
        if(data==null){
            return "";
        }
        if (data.isAdv()) {
            return R.drawable.adv_avatar;
        }
        if (data.getAuthor() == null) {
            return "";
        }

        return NearByHelper.getShowAvatar(data.getAuthor().getAvatar());
    }

    // 是否显示关闭按钮 0-显示， 8-不显示
    public int getCloseVisiable(ThreadNormalData data) {
        if(data==null){
            return View.GONE;
        }
        // Ads follow only their own closable flag and ignore closeEnable.
        if (data.isAdv()) {
            if (data.isAdvClosable()) {
                return View.VISIBLE;
            } else {
                return View.GONE;
            }
        }
        // Non-ad items need all three: closeEnable set, a positive tid and stick equal to 0.
        if (closeEnable && data.getTid() > 0 && data.getStick() == 0) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public int getMaxNameWidth(ThreadNormalData data){
        // Each medal, counted by getMedalSize rather than the list length, takes 20dp off the name
        // width. For example, 810px with 2 medals at density 3 gives 810 - 120 = 690px.
        if(data.getAuthor()!=null&&data.getAuthor().getMedals()!=null&&!data.getAuthor().getMedals().isEmpty()){
            return maxNameWidth - DisplayUtils.dp2px(20)*data.getAuthor().getMedalSize();
        }
        return maxNameWidth;
    }

    public void updateView(ThreadNormalData data, int position) {
        binding.setData(data);
        binding.setPosition(position);
        setHeaderExtraView(data);

    }


    // 点击关闭
    public void closeAction(View v, ThreadNormalData data, int position) {
        // Ads are removed from the list locally, with no upload and no statistics.
        if (data == null) return;
        if (data.isAdv()) {
            removeDataFromList(data, position);
            return;
        }

        new ThreadActionPopupWindow(activity, new ThreadActionPopupWindow.UninterestedUploadListener() {
            @Override
            public void report() {
                reportIssue(data);
            }

            @Override
            public void uninterest() {
                uninterested(data, position);
            }
        }).show(v);
        // This statistic is sent as soon as the popup opens, whatever the user picks afterwards.
        CommonUtil.setStatistics("410057_%s_%s_%d",AppContent.getCityName(),sId,data.getTid());
    }

    // 不感兴趣
    private void uninterested(ThreadNormalData data, int position) {
        // Needs an AppCompatActivity, because the lifecycle scope below is taken from it, and a
        // logged-in user; otherwise nothing happens.
        if(!(activity instanceof AppCompatActivity)||!ActivityStartTools.isLogin(activity)){
            return;
        }
        UploadUninterestedThreadTask task = new UploadUninterestedThreadTask();
        // The result is observed on the main thread because removal touches the adapter, and it is
        // disposed with the activity lifecycle. The item is removed only when the upload returns
        // true; errors are only logged.
        task.upload(data.getTid())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((AppCompatActivity) activity))))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        removeDataFromList(data, position);
                    }
                }, LoggerUtil::error);
        // Sent right after subscribing, so it is recorded even if the upload later fails.
        CommonUtil.setStatistics("410058_%s_%s_%d",AppContent.getCityName(),sId,data.getTid());
    }

    // 从列表中移除
    private void removeDataFromList(ThreadNormalData data, int position) {
        int index;
        // Does nothing if the adapter was never set, has been collected, or is of another type.
        if (adapterRef != null && adapterRef.get() != null && adapterRef.get() instanceof AppMultiTypeAdapter) {
            AppMultiTypeAdapter adapter = (AppMultiTypeAdapter) adapterRef.get();
            List list = adapter.getItems();
            if (list != null) {
                index = list.indexOf(data);
                if (index >= 0) {
                    list.remove(data);
                }
                // If the item is still at its bound position, a single removal is notified.
                // Otherwise a full refresh runs; for example, bound at 4 but found at 3, or not
                // found at all (index -1).
                if (index == position) {
                    adapter.notifyItemRemoved(index);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void reportIssue(ThreadNormalData data) {
        // Without a login the report screen is not opened and no statistic is sent.
        if (!ActivityStartTools.isLogin(activity)) return;
        Intent intent = new Intent();
        intent.setClass(activity, NewReportActivity.class);
        intent.putExtra("fid", data.getFid());
        intent.putExtra("tid", data.getTid());
        intent.putExtra("cname", data.getCityname());
        activity.startActivity(intent);
        CommonUtil.setStatistics("410059_%s_%s_%d",AppContent.getCityName(),sId,data.getTid());
    }

    public void interForum(ThreadNormalData data) {
        if (data == null) return;
        // A category URL takes precedence and opens in a web view, skipping board and forum
        // navigation.
        if (!TextUtils.isEmpty(data.getCate_url())) {
            WebviewLoadUtil.globalLoadUrl(activity, data.getCate_url());
            return;
        }
        // 优先使用 boardId，否则使用 fid
        long id;
        if (data.getBoardId() > 0) {
            id = data.getBoardId();
        }else{
            id = data.getFid();
        }
        // With neither a board id nor a fid above zero, nothing opens and no statistic is sent.
        if(id<=0) return;
        CommonUtil.setStatistics("401285_%d_%d", id, data.getTid());
        ActivityStartTools.gotoBoardOrForum(activity,
                new CircleParam(id, data.getCityname())
                        .setBoardType(data.getBoard_type())
                        .setFrom("首页")
                        .setName(data.getFname()));

    }

    public void gotoHisHome(ThreadNormalData data) {
        if (data != null && data.getAuthor() != null && data.getAuthor().getUid() > 0 && ActivityStartTools.isLogin(activity)) {
            // In teenage mode, tapping an author opens the thread detail instead of a profile.
            if(TeenageSetting.isOpen()){
                gotoDetail(data);
                return;
            }
            long hostId = data.getAuthor().getUid();
            // The current user's own uid opens page 3 of MenuFragmentActivity instead of
            // HisHomeActivity.
            if (hostId == LoginUser.getUserId()) {
                MenuFragmentActivity.gotoPage(activity, 3);
            } else {
                HisHomeActivity.start(activity, hostId,  data.getCityname());
            }
            CommonUtil.setStatistics("410259_%s_%d",AppContent.getCityName(),hostId);
        }
    }

    public void gotoDetail(ThreadNormalData data) {
        // With no URL the native detail screen opens; otherwise the trimmed URL loads in a web
        // view.
        if (CommonUtil.isEmpty(data.getUrl())) {
            ActivityStartTools.gotoDetailActivity(activity, new DetailParam(data.getFid(), data.getTid(), data.getCityname())
                    .setPid(data.getPid())
                    .setPicType(false));
        } else {
            WebviewLoadUtil.globalLoadUrl(activity,data.getUrl().trim());
        }
    }

    /**
     * Stays null unless the "decorator_home" preference holds a non-empty value.
     */
    public String mHeaderFlagUrl = null;

    public void saveHeaderFlagImg() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        String decoratorHomeUrl = sharedPreferences.getString("decorator_home", "");
        if (CommonUtil.isNotEmpty(decoratorHomeUrl)) {
            mHeaderFlagUrl = decoratorHomeUrl;
        }
    }


    public HomeThreadTopView setsId(String sId) {
        this.sId = sId;
        return this;
    }


    /**
     * Sends the given content string straight to the statistics SDK, passing false as its second
     * argument.
     */
    public void setStatistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }





}

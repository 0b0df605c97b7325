/*
 * Shows a paged ranking list of threads for one top-list id and city, fetched in the background
 * and shown in a RecyclerView with pull-to-refresh and load-more. getDatas is the single fetch
 * path: onResume starts the first refresh when nothing is loaded, the swipe gesture starts
 * refreshes, and the adapter's load-more callback asks for later pages, all sharing mPage,
 * mDisposable, mDatas and mThreadRecord. The first page's response also sets the header title and
 * image and fills mTopListInfo, which the share button needs before it does anything. The public
 * helper methods are called from the data-binding layouts to format each row's rank, badge, tag
 * icons and view count.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetTopListRequestData;
import com.elrimex.elrimex.communication.data.GetTopListResponseData;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.databinding.ActivityRankingListBinding;
import com.elrimex.elrimex.databinding.RankingListItemBinding;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.ThreadCommon;
import com.elrimex.elrimex.model.TopListInfo;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.RecordSetUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.roundedimageview.VerticalImageSpan;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

public class RankingListActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener {

    public ActivityRankingListBinding binding;

    /**
     * Launches the screen; topId selects the list and cityName is sent as the request's city, with
     * init falling back to a default when it is empty.
     */
    public static void start(Context context, String topId, String cityName) {
        Intent intent = new Intent(context, RankingListActivity.class);
        intent.putExtra("topId", topId);
        intent.putExtra("cityname", cityName);
        context.startActivity(intent);
    }

    /**
     * Subscription of the running or last request; a value that is not yet disposed means a load
     * is in progress, which getDatas and onResume check to avoid stacking requests.
     */
    private Disposable mDisposable = null;
    private SimpleItemAdapter mAdapter;
    /**
     * Next page to request; reset to 1 on refresh and incremented only after a non-null response
     * has been handled.
     */
    private int mPage = 1;
    private RecordSetUtil.RecordSet mThreadRecord;
    private String mTopId;
    private String mCityName;
    /**
     * Backing list handed to the adapter, so each change to it must be paired with the matching
     * notify call.
     */
    private final ArrayList<ThreadCommon> mDatas = new ArrayList<>();
    /**
     * Set from the first page's response and null until then, which makes the share click do
     * nothing.
     */
    private TopListInfo mTopListInfo = null;

    /**
     * Builds the record that tracks loaded threads by a key made of fid, tid and pid; for example
     * fid 12, tid 345 and pid 6 give "12_345_6". Items with a non-positive fid or tid get a null
     * key, which illegal treats as invalid.
     */
    private RecordSetUtil.RecordSet getThreadRecord(){
        return new RecordSetUtil.RecordSet<ThreadCommon, String>(){
            @Override
            public boolean illegal(String value) {
                return value == null;
            }

            @Override
            public String getValue(ThreadCommon item) {
                if(item == null || item.getFid() <= 0 || item.getTid() <= 0){
                    return null;
                }
                return String.format(Locale.getDefault(), "%d_%d_%s",item.getFid(), item.getTid(), item.getPid());

            }
        };
    }

    /**
     * With isRefresh the load restarts at page 1, cancelling a running request only once paging
     * has begun (mPage > 1); a load-more call instead returns early while any request is still
     * running. The request runs on the IO scheduler, its result is handled on the main thread, and
     * AutoDispose ends the subscription at ON_DESTROY.
     */
    private void getDatas(boolean isRefresh) {
        if (isRefresh) {
            if(mPage > 1 && mDisposable != null && !mDisposable.isDisposed()){
                mDisposable.dispose();
            }
            mPage = 1;
        } else {
            if(mDisposable != null && !mDisposable.isDisposed()){
                return;
            }
        }
        // mTopId, mPage and mCityName are read when the work runs on the IO thread, and each
        // thread's parseExtra is also called there before the response reaches the main thread.
        mDisposable = Single.create((SingleOnSubscribe<GetTopListResponseData>) emitter -> {
            HttpRequestData httpRequestData = new GetTopListRequestData(mTopId, mPage);
            httpRequestData.setDominCity(mCityName);
            GetTopListResponseData getTopListResponseData = (GetTopListResponseData) ApiAccessor.getAccessor().execute(httpRequestData);
            if (getTopListResponseData != null && getTopListResponseData.getThread_list() != null && !getTopListResponseData.getThread_list().isEmpty()) {
                for (ThreadCommon threadCommonTmp : getTopListResponseData.getThread_list()) {
                    threadCommonTmp.parseExtra();
                }
            }
            emitter.onSuccess(getTopListResponseData);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(getTopListResponseData -> {
                    // The refresh spinner is stopped before the response is inspected.
                    binding.refreshLayout.setRefreshing(false);
                    if (getTopListResponseData != null) {
                        // A first-page response replaces the list, the record and the header; the
                        // isDestroyed check keeps the header views from being updated after the
                        // activity is gone.
                        if (mPage == 1) {
                            mDatas.clear();
                            mThreadRecord.clear();
                            mAdapter.notifyDataSetChanged();
                            if (getTopListResponseData.getTop_list_info() != null && !isDestroyed()) {
                                mTopListInfo = getTopListResponseData.getTop_list_info();
                                binding.titleBar.setTitleText(mTopListInfo.getName());
                                binding.setImgurl(mTopListInfo.getIcon_url());
                            }
                        }
                        if (getTopListResponseData.getThread_list() != null && !getTopListResponseData.getThread_list().isEmpty()) {
                            mThreadRecord.addValuesRemoveDuplicate(getTopListResponseData.getThread_list());
                            //集合数据改变回调
                            mDatas.addAll(getTopListResponseData.getThread_list());
                            //刷新适配器
                            mAdapter.notifyItemRangeInserted(mDatas.size() - getTopListResponseData.getThread_list().size(), getTopListResponseData.getThread_list().size());
                        }
                        mAdapter.loadMoreComplete();
                        // More pages remain while page times per_page is below total_count; with
                        // 10 per page and 25 in total, page 2 gives 20 < 25 and keeps loading on,
                        // while page 3 gives 30 and turns it off.
                        mAdapter.setEnableLoadMore(getTopListResponseData.getPage() * getTopListResponseData.getPer_page() < getTopListResponseData.getTotal_count());
                        // Advancing only after a handled response means a page that fails is
                        // requested again with the same number.
                        mPage++;
                    } else if (mPage > 1) mAdapter.loadMoreFail();
                }, ignore -> {
                    LoggerUtil.error(ignore);
                    binding.refreshLayout.setRefreshing(false);
                    // On an error the first page only stops the spinner, while a later page also
                    // marks the load-more footer as failed.
                    if (mPage > 1) mAdapter.loadMoreFail();
                });
    }

    /**
     * Reads the launch extras, then wires the title bar, refresh layout, adapter, record and
     * app-bar listener; mAdapter and mThreadRecord must exist before any getDatas response is
     * handled.
     */
    private void init(){
        mTopId = getIntent().getStringExtra("topId");
        mCityName = getIntent().getStringExtra("cityname");
        // A missing city falls back to a default that depends on the app package.
        if (CommonUtil.isEmpty(mCityName)) mCityName = CommonUtil.isElrimexPackage() ? "hangzhou" : "chongqing";
        binding.setModelView(this);
        binding.titleBar.setDividerType(0);
        binding.titleBar.setTitleText("标题");
        binding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        binding.titleBar.setOnRightClickListener(R.drawable.right_share, getShareChilckListener());
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_white);
        binding.refreshLayout.setColorSchemeResources(R.color.bg_main);
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        binding.refreshLayout.setOnRefreshListener(this);
        mAdapter = getSimpleAdapter();
        mThreadRecord = getThreadRecord();
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(mAdapter);
        binding.abl.addOnOffsetChangedListener(getOffSetChangeListener());
        // Threads that carry a URL open through the web loader; all others open the detail screen
        // by fid, tid and city.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(!(adapter.getItem(position) instanceof ThreadCommon)) return;
            ThreadCommon item = (ThreadCommon) adapter.getItem(position);
            if (CommonUtil.isNotEmpty(item.getUrl())) {
                WebviewLoadUtil.globalLoadUrl(this, item.getUrl());
                return;
            }
            ActivityStartTools.gotoDetailActivity(this, new DetailParam(item.getFid(), item.getTid(), item.getCityname()));
        });
        mAdapter.setOnLoadMoreListener(() -> {
            getDatas(false);
        }, binding.recyclerview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ranking_list);
        init();
    }

    @Override
    public void onRefresh() {
        getDatas(true);
    }


    /**
     * Called from the layout to size the header image: the height follows the image's
     * height-to-width ratio parsed from its URL, or 0.4 when the size is unknown or not positive,
     * so a 1000×500 image gives half the screen width.
     */
    public int getTopPicHeight(String imgurl){
        float ratio = 0.4f;
        int[] wh = StringUtil.getPictureSize(imgurl);
        if(wh != null && wh[0] > 0 && wh[1] > 0){
            ratio = (float) wh[1] / wh[0];
        }
        return DensityUtil.getHeightFromScreenWidth(ratio);
    }
    
    /**
     * Prefixes the subject with one icon per known tag type; each icon covers the first six
     * characters of the appended "[Flag] " placeholder, leaving its trailing space as a gap.
     * Unknown tag types add nothing, and without tags the plain subject is returned.
     */
    public CharSequence getContent(ThreadCommon item){
        if(item.getShowThreadTagType() != null && !item.getShowThreadTagType().isEmpty()){
            SpannableStringBuilder tags = new SpannableStringBuilder();
            int index;
            for(int i = 0; i < item.getShowThreadTagType().size(); i++){
                index = item.getShowThreadTagType().get(i);
                ImageSpan span = getDrawableSpan(16,index);
                if (span == null) continue;
                tags.append("[Flag] ");
                tags.setSpan(span, tags.length() - 7, tags.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tags.append(item.getSubject());
            return tags;
        }
        return item.getSubject();
    }

    /**
     * Positions are zero-based: rows 0, 1 and 2 each get their own badge colour and every later
     * row shares the base colour.
     */
    public Drawable getIndexBg(int index){
        int color;
        if(index < 3){
            if(index == 0) color = R.color.badge_color;
            else if ( index == 1) color = R.color.badge2_color;
            else color = R.color.badge3_color;
        }else {
            color = R.color.bg_base;
        }
        return ShapeUtil.getRoundedRectangle(color, 4, 0, 4, 0);
    }

    /**
     * Turns a zero-based position into a rank padded to two digits below 10: 0 gives "01", 9 gives
     * "10", 99 gives "100".
     */
    public String getIndexStr(int index){
        return index + 1 < 10 ? "0"+ (index + 1) : String.valueOf(index + 1);
    }

    /**
     * 获取标签文本 ImageSpan
     * @param textSize 字体大小
     * @param tagtype 标签类型
     * @return ImageSpan
     */
    private ImageSpan getDrawableSpan(int textSize,int tagtype) {
        switch (tagtype){
            case 1:
                //看原图标签
                return getImageSpan(R.drawable.icon_threadopenoriginal, textSize);
            case 2:
                //精华标签
                return getImageSpan(R.drawable.icon_digestlevel, textSize);
            case 3:
                //hot标签
                return getImageSpan(R.drawable.icon_hot, textSize);
            case 4:
                //推荐标签
                return getImageSpan(R.drawable.icon_recommend, textSize);
            default:
                //所有标签之外的返回null
                return null;
        }
    }

    /**
     * Scales the drawable to the text height in pixels while keeping its aspect ratio, so a 40×20
     * icon with a 48px target becomes 96×48; if the computed width truncates to 0 the intrinsic
     * width is used.
     */
    private ImageSpan getImageSpan(final int resImg, final int textSize){
        final Drawable drawable = getResources().getDrawable(resImg);
        final int targetHeight = DensityUtil.sp2px(this, textSize);
        int targetWidth = (int) (drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight() * targetHeight);
        drawable.setBounds(0, 0, targetWidth == 0 ? drawable.getIntrinsicWidth() : targetWidth, targetHeight);
        return new VerticalImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    /**
     * Binds each row to its thread, its zero-based position and this activity for the layout's
     * helper calls, then re-anchors viewNum: with a first picture it aligns to the image's bottom,
     * otherwise it sits between content and blank with a 14dp bottom margin. Each branch clears
     * the constraints the other one sets because row views are recycled.
     */
    private SimpleItemAdapter getSimpleAdapter(){
          return new SimpleItemAdapter<ThreadCommon>(R.layout.ranking_list_item, mDatas){
              @Override
              public void convert(ModelViewHolder helper, ThreadCommon item) {
                  RankingListItemBinding binding = (RankingListItemBinding) helper.getBinding();
                  binding.setEntity(item);
                  binding.setIndex(helper.getAdapterPosition());
                  binding.setModeView(RankingListActivity.this);
                  boolean existendImg = CommonUtil.isNotEmpty(item.getFirstPic());
                  ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.viewNum.getLayoutParams();
                  if(existendImg){
                      params .bottomToBottom = binding.img.getId();
                      params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                      params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                      params.bottomMargin = 0;
                  }else{
                      params .bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                      params.bottomToTop = binding.blank.getId();
                      params.topToBottom = binding.content.getId();
                      params.bottomMargin = DensityUtil.dp2px(14);
                  }
                  // Applies the bindings at once so a recycled row shows the new item before it is
                  // laid out.
                  binding.executePendingBindings();
              }
          };
    }

    /**
     *  AppBarLayout 偏移量爱你发生变化时回调，这里动态Enable 列表刷新控件
     * @return 监听器
     */
    private AppBarLayout.BaseOnOffsetChangedListener getOffSetChangeListener(){
        return new AppBarLayout.OnOffsetChangedListener() {
            // Last offset seen, so repeated callbacks with the same value are ignored.
            private int offset;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if(offset == i){
                    return;
                }
                offset = i;
                // The refresh gesture is enabled only while the app bar is fully expanded (offset
                // 0) and disabled once it collapses, except that it stays enabled while a refresh
                // is running.
                boolean canRefresh = i >= 0;
                boolean swipeRefreshEnabled = binding.refreshLayout.isEnabled();
                if(canRefresh == (swipeRefreshEnabled)){
                    return;
                }
                //当SwipeRefresh 获取到管理权后，再刷新中不能将其分发出去。
                if(offset < 0 && binding.refreshLayout.isRefreshing()){
                    return;
                }
                binding.refreshLayout.setEnabled(canRefresh);
            }
        };
    }

    /**
     * Formats the view count through CommonUtil.getDetailWanNum and appends the views suffix.
     */
    public String getViewsNum(ThreadCommon item){
        return String.format("%s浏览", CommonUtil.getDetailWanNum(String.valueOf(item.getViews())));
    }

    @Override
    public void onResume(){
        super.onResume();
        // Starts the first load only when the list is empty and no request is running; the spinner
        // is shown by hand because calling setRefreshing(true) from code does not invoke
        // onRefresh.
        if(mDatas.isEmpty() && (mDisposable == null || mDisposable.isDisposed())){
            onRefresh();
            binding.refreshLayout.setRefreshing(true);
        }

    }

    /**
     * 分享按钮点击事件实现
     * @return 点击事件实现类
     */
    private OnSingleClickListener getShareChilckListener(){
        return new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The title, icon and id of the share come from the first page's list info.
                if (mTopListInfo == null){
                    return;
                }
                try {
                    UMImage image = new UMImage(RankingListActivity.this, mTopListInfo.getIcon_url());
                    String webUrl = CommonUtil.isElrimexPackage()? "https://www.portal-one.example" : "https://go.portal-two.example";
                    UMMin min = new UMMin(webUrl);
                    min.setThumb(image);
                    min.setTitle(mTopListInfo.getName());
                    // The mini-program path carries the list id and the resolved city so the
                    // shared page opens the same list.
                    min.setPath("pagesA/topList/topList?topId=" + mTopListInfo.getId()+"&cityName="+mCityName);
                    if(CommonUtil.isElrimexPackage()) {
                        min.setUserName("MINI_PROGRAM_USER_NAME_A");
                    }
                    else {
                        min.setUserName("MINI_PROGRAM_USER_NAME_B");
                    }
                    // Shares to SHARE_MEDIA.WEIXIN; any exception while building or sending the
                    // share is logged and not rethrown.
                    new ShareAction(RankingListActivity.this)
                            .withMedia(min)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(getUMShareListener())
                            .share();
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        };
    }

    /**
     * Shows a toast for success or failure only while the activity is alive; start and cancel are
     * ignored.
     */
    private UMShareListener getUMShareListener(){
        return new UMShareListener(){
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (!isDestroyed()) {
                    ToastShow.show(RankingListActivity.this, "分享成功");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (!isDestroyed()) {
                    ToastShow.show(RankingListActivity.this, "分享失败：" + throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }
}

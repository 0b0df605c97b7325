/*
 * Binds one user's post list items in a RecyclerView multi-type adapter and handles what each
 * row's buttons do. setData fills a ViewHolder from a UserPostData and attaches click listeners
 * for liking, commenting, sharing, the owner's menu and opening the post. Those listeners call
 * server tasks, some run on App.LIMITED_TASK_EXECUTOR and some as RxJava requests, then update the
 * same UserPostData object in place and redraw through the adapter set by setFreshAdapter. The
 * owner's menu in doShare leads to sticking, editing, deleting, privacy changes and gather
 * membership. The edit path goes from doEditThread through doThreadEdit or doBoardThreadEdit to
 * doEditDraft, doChooseStructEdit or goToEditThread. Several mutable fields (isBidThread,
 * mDairyType, mDiaryCategoryId, mAuthorPid, theStrucDraftId, strucAttachment, isNeedEdit) are
 * shared by these steps, so each click handler sets them before it starts the chain that reads
 * them.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ImageDetailsActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.ModelPostActivity;
import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.activity.PostActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.activity.TopicPostActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData;
import com.elrimex.elrimex.communication.data.DelBoardThreadResponseData;
import com.elrimex.elrimex.communication.data.DeleteManageThreadResponseData;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.GetBoardPostEditViewResponseData;
import com.elrimex.elrimex.communication.data.GetDiaryBaseConfigResponseData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.GetPostEditViewResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.PostEditViewResponseData;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.database.entity.ExtraEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.api.JavaApiService;
import com.elrimex.elrimex.kotlin.api.RetrofitFactory;
import com.elrimex.elrimex.kotlin.api.response.Gathers;
import com.elrimex.elrimex.kotlin.fragment.GatherDialog;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.DetailShare;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.PostThreadData;
import com.elrimex.elrimex.model.ShareData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.postmodel.PostModelHelper;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity;
import com.elrimex.elrimex.task.CancleRateForAppTask;
import com.elrimex.elrimex.task.DelBoardThreadTask;
import com.elrimex.elrimex.task.DelForumThreadTask;
import com.elrimex.elrimex.task.EditBoardThreadTask;
import com.elrimex.elrimex.task.EditThreadTask;
import com.elrimex.elrimex.task.GetDairyInfoTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.PrivateThreadTask;
import com.elrimex.elrimex.task.RateTask;
import com.elrimex.elrimex.task.StickMyThreadTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.SpannableTextView;
import com.elrimex.elrimex.view.TextViewHelper;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

public class HisPostProvider extends BaseItemProvider<UserPostData, HisPostProvider.ViewHolder> {


    /**
     * Host activity for every dialog, toast, Glide load and startActivity call; it is also the
     * lifecycle owner whose ON_DESTROY disposes the gather requests.
     */
    private final AppCompatActivity activity;
    /**
     * Screen width in pixels minus 20dp; with a 1080px-wide screen at density 3 this is 1080 - 60
     * = 1020.
     */
    private int maxContentWidth = 0;
    /**
     * The value 1 makes rows show the more menu instead of the share button, adds status tags to
     * the subject, and lets the more menu open the owner actions.
     */
    private int isMine;
    private final GetHisInfoResponseData hisInfo;
    /**
     * Passed on unchanged to DetailShare.setSearchType when the owner menu is built.
     */
    private int type;
    private String show_decorator = "";
    private String decorator_group = "";
    /**
     * Written by the like, share and more click handlers from CommonUtil.isBoard(fid), and read
     * later by the menu lambda in doShare and by goToEditThread, so its value is that of the last
     * item clicked.
     */
    private boolean isBidThread = false;
    /**
     * Attachments and draft id of a structured post, stored by doThreadEdit before
     * doEditStuectDraft or doChooseStructEdit reads them.
     */
    private List<EditAttachment> strucAttachment;
    private long theStrucDraftId = 0;
    /**
     * Chosen in the structured-draft dialog; when true doChooseStructEdit passes theStrucDraftId,
     * otherwise it passes 0.
     */
    private boolean isNeedEdit = false;

    /**
     * Created lazily by getEditDao and stays null if creation throws SQLException.
     */
    private ThreadEditDraftDao mThreadEditDraftDao;
    /**
     * Reset to false on every more click and set to true only when GetDairyInfoTask returns a
     * diary config; while true, menu edit is refused and goToEditThread opens PostActivity with
     * diary extras.
     */
    private boolean mDairyType = false;
    private int mDiaryCategoryId = 0;
    private boolean isPressEdit = false;
    /**
     * Pid of the post being edited, stored by doEditThread; goToEditThread compares the pid
     * argument with it to decide which pid extra to send.
     */
    private String mAuthorPid = "0";
    /**
     * Zero makes the more button run a plain CommonUtil.doShare instead of the owner menu;
     * setPageType changes it.
     */
    private int pageType = 0;

    private AppMultiTypeAdapter mAdapter;
    /**
     * When false, setData leaves topTag empty, so no status tag is shown even for the owner.
     */
    private boolean abmormalThreadTagEnable = true;
    private String mCityname;
    /**
     * Handed to GatherDialog when a post is added to a gather; stays null until setGathers is
     * called.
     */
    private Gathers gathers = null;


    /**
     * isMine and type are stored as given; the content width and both decorator strings are
     * computed once here and never refreshed.
     */
    public HisPostProvider(AppCompatActivity activity, GetHisInfoResponseData hisInfo, int isMine, int type) {
        this.activity = activity;
        this.isMine = isMine;
        this.hisInfo = hisInfo;
        this.type = type;
        maxContentWidth = CommonUtil.getScreen(activity).s_width - CommonUtil.dp2px(activity, 20.0F);
        // Both decorator values default to "" when they are missing.
        SharedPreferences spfRrderMode = activity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        show_decorator = spfRrderMode.getString("show_decorator", "");
        decorator_group = spfRrderMode.getString("decorator_group", "");
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, @NonNull UserPostData item) {
        setData(helper, item);
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.my_list_item, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Caches every view of my_list_item once, so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public SpannableTextView thread_subject;
        public TextView created_time;
        public TextView thread_score;
        public LinearLayout yeka_zan_layout;
        public LinearLayout yeka_share_layout;
        public LinearLayout yeka_more_layout;
        public RelativeLayout yeka_image_layout;
        public ImageView yeka_zan;
        public TextView yeka_zan_text;
        public TextView mShareNum;
        public ImageView yeka_image;
        public TextView threadPicNum;
        public LinearLayout yeka_comment_layout;
        public View yeka_more_img;
        public View view;
        public LinearLayout videoLayout;
        public ImageView videoImg;
        public View mPlayBtn;
        public FrameLayout videoContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            thread_subject = itemView.findViewById(R.id.thread_subject);
            yeka_image = (ImageView) itemView.findViewById(R.id.yeka_image);
            threadPicNum = (TextView) itemView.findViewById(R.id.picNum);
            yeka_image_layout = (RelativeLayout) itemView.findViewById(R.id.yeka_image_layout);
            yeka_more_layout = (LinearLayout) itemView.findViewById(R.id.yeka_more_layout);
            //绑定视频提示布局
            videoContainer = (FrameLayout) itemView.findViewById(R.id.video_container);
            videoLayout = (LinearLayout) itemView.findViewById(R.id.video_layout);
            videoImg = (ImageView) itemView.findViewById(R.id.video_img);
            mPlayBtn = itemView.findViewById(R.id.play_btn);
            // The video container and play button are sized from VideoUtil's static values when
            // the holder is created; bindVideoCover later overwrites the container's width and
            // height.
            videoContainer.getLayoutParams().height = VideoUtil.sVideoHeight;
            mPlayBtn.getLayoutParams().height = VideoUtil.sPlayBtnHeight;
            mPlayBtn.getLayoutParams().width = VideoUtil.sPlayBtnHeight;
            created_time = (TextView) itemView.findViewById(R.id.created_time);
            yeka_share_layout = (LinearLayout) itemView.findViewById(R.id.yeka_share_layout);
            mShareNum = (TextView) itemView.findViewById(R.id.yeka_share_num);
            yeka_comment_layout = (LinearLayout) itemView.findViewById(R.id.yeka_comment_layout);
            thread_score = (TextView) itemView.findViewById(R.id.thread_score);
            yeka_zan = (ImageView) itemView.findViewById(R.id.yeka_zan);
            yeka_zan_text = (TextView) itemView.findViewById(R.id.yeka_zan_text);
            yeka_zan_layout = (LinearLayout) itemView.findViewById(R.id.yeka_zan_layout);
            view = itemView.findViewById(R.id.view);
            yeka_more_img = itemView.findViewById(R.id.yeka_more_img);
        }
    }


    /**
     * Hides the video block first, so an empty cover url leaves it hidden; otherwise it sizes the
     * container, shows the play button and loads the "m640x" variant of the url. videoInfo and
     * videoSize are not read here.
     */
    public void bindVideoCover(ViewHolder viewHolder, String imgurl, OpenVideoEntity videoInfo, int[] videoSize) {
        viewHolder.videoLayout.setVisibility(View.GONE);

        if (CommonUtil.isEmpty(imgurl)) {
            return;
        }
        //修改视频view的长宽
        ViewGroup.LayoutParams params = viewHolder.videoContainer.getLayoutParams();
        // With both entries of coverSize at 0, the else branch gives the container
        // VideoUtil.sVideoWidth by VideoUtil.sVideoHeight.
        int[] coverSize = {0, 0};
        if (coverSize[0] != 0 && coverSize[1] != 0) {
            params.width = coverSize[0];
            params.height = coverSize[1];
        } else {
            params.width = VideoUtil.sVideoWidth;
            params.height = VideoUtil.sVideoHeight;
        }
        viewHolder.videoLayout.setVisibility(View.VISIBLE);
        viewHolder.mPlayBtn.setVisibility(View.VISIBLE);
        String att3AspectSize = CommonUtil.imgToAtt3Size(imgurl, "m640x");
        viewHolder.videoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewHolder.videoImg.setBackgroundResource(R.color.transparent);
        loadImage(att3AspectSize, viewHolder.videoImg);
    }


    /**
     * Every view is set on both sides of each branch because holders are recycled; a view left
     * untouched would keep the previous item's state.
     */
    private void setData(ViewHolder holder, final UserPostData a) {
        String topTag = "";
        // Statuses -3, -1 and -14 each get a bracketed tag; -2, -12 and all other statuses get
        // none. getStatus must not be null or equals throws.
        if (abmormalThreadTagEnable) {
            if (a.getStatus().equals("-3")) {
                topTag = "[被屏蔽]";
            } else if (a.getStatus().equals("-2") || a.getStatus().equals("-12")) {
                topTag = "";
            } else if (a.getStatus().equals("-1")) {
                topTag = "[已删除]";
            } else if (a.getStatus().equals("-14")) {
                topTag = "[待修改]";
            }
        }
        // Subject is HTML-unescaped; if it ends up empty and a summary exists, the unescaped
        // summary is shown instead.
        String content;
        if (a.getSubject() == null) {
            content = "";
        } else {
            content = StringEscapeUtils.unescapeHtml4(a.getSubject());
        }
        if (CommonUtil.isEmpty(content) && CommonUtil.isNotEmpty(a.getSummary())) {
            content = StringEscapeUtils.unescapeHtml4(a.getSummary());
        }
        // A stuck post first gets the left image span; if it is also private, that text is
        // replaced by the plain spannable text, so the private case wins over the stuck image.
        if (a.getStick_time() > 0) {
            holder.thread_subject.setText(TextViewHelper.setLeftImage(activity, content));
            // The status tag is prefixed only when isMine is 1, in every branch of this block.
            if (a.getIs_private() == 1) {
                if (isMine == 1) {
                    holder.thread_subject.setText(TextViewHelper.getSpanableString(activity, topTag + content));
                } else {
                    holder.thread_subject.setText(TextViewHelper.getSpanableString(activity, content));
                }
            }
        } else {
            if (a.getIs_private() == 1) {
                if (isMine == 1) {
                    holder.thread_subject.setText(TextViewHelper.setLeftPrivate(activity, topTag + content));
                } else {
                    holder.thread_subject.setText(TextViewHelper.setLeftPrivate(activity, content));
                }
            } else {
                if (isMine == 1) {
                    holder.thread_subject.setText(CommonUtil.setLight(topTag + content));
                } else {
                    holder.thread_subject.setText(CommonUtil.setLight(content));
                }
            }
        }

        // The owner sees the more menu and never the share button; others see share only on public
        // posts.
        if (isMine == 1) {
            holder.yeka_more_layout.setVisibility(View.VISIBLE);
            holder.yeka_share_layout.setVisibility(View.GONE);
        } else {
            holder.yeka_more_layout.setVisibility(View.GONE);
            if (a.getIs_private() == 0) {
                holder.yeka_share_layout.setVisibility(View.VISIBLE);
            } else {
                holder.yeka_share_layout.setVisibility(View.GONE);
            }
        }
        if(!TextUtils.isEmpty(a.getCreated_at())){
            // Strings longer than 16 characters are cut to their first 16 characters. Shorter
            // strings are shown whole.
            if(a.getCreated_at().length()>16){
                holder.created_time.setText(a.getCreated_at().substring(0,16));
            } else {
                holder.created_time.setText(a.getCreated_at());
            }
        } else {
            holder.created_time.setText("");
        }
        // Both media blocks start hidden so a recycled row shows no stale image or video.
        holder.videoLayout.setVisibility(View.GONE);
        holder.yeka_image_layout.setVisibility(View.GONE);
        String picUrl = "";
        // Media comes from the extra field; with no extra entity or no image urls, neither block
        // is shown.
        ExtraEntity extraEntity = ExtraEntity.createExtraEntity(a.getExtra());
        if (extraEntity != null && CommonUtil.isNotEmpty(extraEntity.getImageUrls())) {
            holder.yeka_image_layout.setVisibility(View.VISIBLE);
            // Comma-separated urls are each rewritten to their "m300x" variant; for two urls
            // "u1,u2" the list holds two resized urls and the first becomes picUrl, the image used
            // when sharing.
            String[] imageUrls = extraEntity.getImageUrls().split(",");
            for (int i = 0; i < imageUrls.length; i++) {
                imageUrls[i] = CommonUtil.imgToAtt3Size(imageUrls[i], "m300x");
            }
            List<String> imageUrlsTemp = new ArrayList<>();
            Collections.addAll(imageUrlsTemp, imageUrls);
            if (imageUrlsTemp.size() > 0) {
                picUrl = imageUrlsTemp.get(0);
            }
            // A video post shows its first image as the video cover instead of the picture
            // thumbnail.
            if (imageUrls.length > 0 && a.isHoldVideo()) {
                holder.yeka_image_layout.setVisibility(View.GONE);
                OpenVideoEntity videoEntity = new OpenVideoEntity(a, 0, false);
                bindVideoCover(holder, imageUrls[0], videoEntity, a.getVideoSize());

            } else {
                holder.yeka_image_layout.setVisibility(View.VISIBLE);
                loadImage(imageUrlsTemp.get(0), holder.yeka_image);
                // The count badge appears only for more than one picture; with picNum 3 it shows
                // "3", with 1 it is hidden.
                if (extraEntity.getPicNum() > 1) {
                    holder.threadPicNum.setVisibility(View.VISIBLE);
                    holder.threadPicNum.setText(String.valueOf(extraEntity.getPicNum()));
                } else {
                    holder.threadPicNum.setVisibility(View.GONE);
                }
            }
        } else {
            holder.yeka_image_layout.setVisibility(View.GONE);
        }
        // The like icon and count reflect the item's local state, which addZanNum and miniZanNum
        // change before the server answers.
        if (a.isZan()) {
            holder.yeka_zan.setImageResource(R.drawable.feed_zan_on);
        } else {
            holder.yeka_zan.setImageResource(R.drawable.his_zan_off);
        }
        // Zero or a negative count shows a fixed label instead of a number; positive counts go
        // through CommonUtil.getWanNum.
        if (a.getZanNum() <= 0) {
            holder.yeka_zan_text.setText("点赞");
        } else {
            holder.yeka_zan_text.setText(CommonUtil.getWanNum(String.valueOf(a.getZanNum())));
        }
        holder.mShareNum.setText("分享");
        if (a.getReplies() == 0) {
            holder.thread_score.setText("评论");
        } else {
            holder.thread_score.setText(CommonUtil.getWanNum(String.valueOf(a.getReplies())));
        }
        // The first picture url, or "" when there is none. The share
        // actions pass it as the image.
        final String shareImageUrl = picUrl;
        // Likes are updated optimistically: the local count changes first and the matching
        // rollback runs if the server call returns null or a code other than 1.
        holder.yeka_zan_layout.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // These two fields are overwritten on each like click and stay set for later reads
                // through getCityname and isBidThread.
                mCityname = a.getCityname();
                isBidThread = CommonUtil.isBoard(a.getFid());
                final boolean bidThread = isBidThread;

                // Private posts can be neither liked nor unliked; only a toast is shown.
                if (a.getIs_private() == 1) {
                    if (a.isZan()) {
                        ToastShow.show(activity, "不允许取消点赞私密的帖子");
                    } else {
                        ToastShow.show(activity, "不允许点赞私密的帖子");
                    }
                } else {
                    // An author uid of 0 ends the click with no request and no statistic.
                    if ("0".equals(String.valueOf(a.getAuthor().getUid()))) {
                        return;
                    }
                    setStatistics("990100_" + mCityname + "_" + a.getFid() + "_" + a.getTid() + "_" + a.getPid());
                    // A real-name check runs first; a successful response sends the user to
                    // gotoRenzhen and no like is sent.
                    new MustDoRealNameTask(o -> {
                        if (o != null && ((MustDoRealNameResponseData) o).isSuccess()) {
                            gotoRenzhen();
                        } else {
                            if (a.isZan()) {
                                // Unlike: decrement now, then increment back if
                                // CancleRateForAppTask fails.
                                miniZanNum(a);
                                new CancleRateForAppTask(a.getTid(), a.getPid(), a.getCityname(), bidThread, new TaskCallBack() {
                                    @Override
                                    public void onTaskDataCallback(Object rzData) {
                                        if (rzData == null
                                                || ((CancleRateForAppResponseData) rzData).getCode() != 1) {
                                            addZanNum(a);
                                        }
                                    }

                                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            } else {
                                // Like: increment now, then decrement back if RateTask fails.
                                addZanNum(a);
                                new RateTask(a.getFid(), a.getTid(), a.getPid(), a.getCityname(), new TaskCallBack() {
                                    @Override
                                    public void onTaskDataCallback(Object rzdata) {
                                        if (rzdata == null || ((ThreadRateResponseData) rzdata).getCode() != 1) {
                                            miniZanNum(a);
                                        }
                                    }
                                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                            }
                        }
                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

                }
            }
        });
        // Posts with status -2 only show a toast, and only status 0 opens the detail page,
        // starting at pid "1"; any other status does nothing.
        holder.yeka_comment_layout.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if (a.getStatus().equals("-2")) {
                    ToastShow.show(activity, "帖子正在审核中");
                } else {
                    if (a.getStatus().equals("0")) {
                        setStatistics("900301");
                        DetailParam params = new DetailParam(a.getFid(), a.getTid(), a.getCityname());
                        params.setPid("1");
                        ActivityStartTools.gotoDetailActivity(activity, params);
                    }
                }
            }
        });
        // Opens the full-screen player with a single entry when the post has a video url,
        // otherwise the thread detail page.
        holder.videoLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                //视频帖子
                if (a.isHoldVideo() && CommonUtil.isNotEmpty(a.getVideoUrl())) {
                    ArrayList<OpenVideoEntity> videoEntities = new ArrayList<>();
                    OpenVideoEntity videoEntity = new OpenVideoEntity(a, 0, false);
                    videoEntities.add(videoEntity);
                    ListVideoPlayerStadard.firstOpenWithFullscreen(activity, videoEntities);
                } else {
                    gotoDetail(a.getTid(), a.getFid(), a.getCityname(), false);
                }
            }
        });
        holder.yeka_share_layout.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if (a.getStatus().equals("-2")) {
                    ToastShow.show(activity, "帖子正在审核中");
                } else {
                    isBidThread = CommonUtil.isBoard(a.getFid());
                    // Thread link built from the city's domain; fid 12 and tid 345 give
                    // "/forum-12-thread-345-1.html" after the domain.
                    String shareurl = "http://" + CommonUtil.getCityToDomin(activity, a.getCityname())
                            + "/forum-" + a.getFid() + "-thread-" + a.getTid() + "-1.html";
                    Share share = new Share(activity, a.getFid(), a.getTid(),
                            isBidThread, a.getCityname(), shareurl);
                    share.setThreadAutorInfo(a.getAuthor().getAvatar(), a.getAuthor().getUser_name(), a.getAuthor().getUid());
                    share.Share(a.getSubject(), a.getSummary(), shareImageUrl, 1, false, "0");
                }
            }
        });
        // Runs in three stages: plain share when pageType is 0, a toast for status -2, otherwise
        // the owner menu, which opens only when isMine is 1.
        holder.yeka_more_layout.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if (getPageType(HisPostProvider.this) == 0) {
                    ShareData params = new ShareData(a);
                    CommonUtil.doShare(v.getContext(), params);
                    return;
                }

                // Cleared here so a diary flag left from an earlier item cannot reach this item's
                // menu; the diary lookup below may set it again.
                mDairyType = false;

                if (a.getStatus().equals("-2")) {
                    ToastShow.show(activity, "帖子正在审核中");
                } else {
                    setStatistics("410315_" + a.getFid() + "_" + a.getTid());
                    if (getIsMine(HisPostProvider.this) == 1) {
                        boolean zhiding = a.getStick_time() > 0;
                        isBidThread = CommonUtil.isBoard(a.getFid());

                        String shareurl = "http://" + CommonUtil.getCityToDomin(activity, a.getCityname())
                                + "/forum-" + a.getFid() + "-thread-" + a.getTid() + "-1.html";
                        String shareType = "MyPublishPost_" + a.getCityname() + "_" + a.getFid() + "_" + a.getTid();
                        // For non-board posts the diary config is fetched first and doShare runs
                        // inside the callback, so mDairyType and mDiaryCategoryId are set before
                        // the menu is built; a null response still opens the menu with mDairyType
                        // false.
                        if(!isBidThread) {//取日记板块信息
                            new GetDairyInfoTask(a.getFid(), a.getTid(), a.getCityname(), o -> {
                                if (o != null) {
                                    GetDiaryBaseConfigResponseData data = (GetDiaryBaseConfigResponseData) o;
                                    if (data.getDiary_base_config() != null) {
                                        mDiaryCategoryId = data.getDiary_base_config().getDiary_category_id();
                                        mDairyType = true;
                                    }
                                }
                                doShare(a, shareurl, zhiding, shareImageUrl, shareType);
                            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }else {
                            doShare(a, shareurl, zhiding, shareImageUrl, shareType);
                        }
                    }

                }
            }
        });
        // A post that carries its own url opens in the web view; otherwise the row opens the
        // thread detail.
        holder.view.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                if (!TextUtils.isEmpty(a.getUrl())) {
                    WebviewLoadUtil.addWebviewLoadJS(activity, a.getUrl());
                } else {
                    gotoDetail(a.getTid(), a.getFid(), a.getCityname(), false);
                }
            }
        });
    }

    /**
     * Builds the owner menu; the lambda runs later on a menu choice and reads isBidThread and
     * mDairyType as they are at that moment, not when the menu was created.
     */
    private void doShare(UserPostData a, String shareurl, boolean zhiding, String picUrl, String shareType) {
        Share share = new Share(activity, shareurl, a.getFid(), a.getTid(), isBidThread, a.getCityname(), shareType,
                false, (d, which) -> {
                    // which 0 toggles sticking, 1 edits, 2 deletes, 3 toggles privacy, 100 adds to
                    // a gather and 101 removes from one; any other value is ignored.
                    switch (which) {
                        case 0:
                            // A stuck post (stick_time > 0) is offered unsticking with 0,
                            // otherwise sticking with 1.
                            if (zhiding) {
                                doStick(a, 0);
                            } else {
                                doStick(a, 1);
                            }
                            break;

                        case 1:
                            if (mDairyType) {
                                ToastShow.show(activity, R.string.diary_no_edit);
                            } else {
                                doEditThread(a, isBidThread);
                            }
                            break;

                        case 2:
                            // A second delete choice within 1000 ms is dropped, so at most one
                            // confirmation dialog opens for a quick double tap.
                            if (!DoubleUtils.isFastDoubleClick(1000)) {
                                doDelThread(a, isBidThread);
                            }
                            break;
                        case 3:
                            // Forum 164 refuses privacy changes with a toast.
                            if (a.getFid() == 164L) {
                                ToastShow.show(activity, R.string.love_no_private);
                            } else {
                                // The new value is the opposite of the current one: a public post
                                // (0) is sent 1 and a private one is sent 0.
                                if (a.getIs_private() == 0) {
                                    setStatistics("800005_private");
                                    doPrivateTask(a.getTid(), 1, isBidThread, a.getFid(), a.getCityname(), a);
                                } else {
                                    setStatistics("800005_public");
                                    doPrivateTask(a.getTid(), 0, isBidThread, a.getFid(), a.getCityname(), a);
                                }
                            }
                            break;
                        case 100:
                            addGatherThread(a);
                            break;
                        case 101:
                            delGatherThread(a);
                            break;
                    }
                });
        share.setThreadAutorInfo(a.getAuthor().getAvatar(), a.getAuthor().getUser_name(), a.getAuthor().getUid());
        // Returns before showing the menu if the activity is gone, since the diary callback can
        // arrive after the screen was closed.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
        share.NewShare(new DetailShare()
                .setmTitle(a.getSubject())
                .setmContent(a.getSummary())
                .setmImageUrl(picUrl)
                .setForum(1)
                .setRecent(false)
                .setNightMode(false)
                .setShowType("0")
                .setZhiDing(zhiding)
                .setItemType("hisPublish")
                .setAdm(false)
                .setDiaryType(mDairyType)
                .setUserAdmEntity(null)
                .setIsPrivate(a.getIs_private())
                .setCommentType(false)
                .setSearchType(type));
    }

    /**
     * isPrivate is the target value; only a Boolean true response updates the item and redraws,
     * and any other result is silent.
     */
    private void doPrivateTask(long tid, int isPrivate, boolean isBoard, long fid, String cityname, UserPostData a) {
        new PrivateThreadTask(tid, isPrivate, isBoard, cityname, fid, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object rzData) {
                if (rzData != null && (Boolean) rzData) {
                    ToastShow.show(activity, "设置成功");
                    a.setIs_private(isPrivate);
                    mAdapter.notifyDataSetChanged();
                }

            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Deletion is refused when the city does not allow it and the post has reached the reply
     * threshold or 1000 views; otherwise a confirmation dialog is shown.
     */
    private void doDelThread(UserPostData a, boolean board) {
        // The threshold is parsed from CommonUtil.getReplyNum(); if it is "50", a post with 60
        // replies is refused and one with 10 replies and 999 views is allowed. A non-numeric value
        // makes parseInt throw NumberFormatException.
        if (!CommonUtil.isAllowDelThread(a.getCityname())
                && (a.getReplies() >= Integer.parseInt(CommonUtil.getReplyNum()) || a.getViews() >= 1000)) {
            ToastShow.show(activity, R.string.thread_can_t_del);
        } else {
            String mContent = "";
            // Forum 164 gets its own warning text; all other posts share one message.
            if (a.getFid() == 164L) {
                mContent = "删除后你将退出爱情幸运号会员，将会影响看帖与报名活动，再次加入请联系客服哦~";
            } else {
                mContent = "删除后你将粉碎该帖，相关奖励将被回收哦～～";
            }
            new AlertDialog.Builder(activity).setTitle("确定删除该帖？")
                    .setMessage(mContent)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Board and forum posts use different tasks with different success tests:
                        // isSuccess() for boards, getError() == -1 for forums. Either one removes
                        // the item from the adapter list, redraws, and posts "threadDel" and
                        // "refreshThreadNum".
                        if (board) {
                            new DelBoardThreadTask(a.getFid(), a.getTid(), new TaskCallBack() {
                                @Override
                                public void onTaskDataCallback(Object rzData) {
                                    if (rzData != null && ((DelBoardThreadResponseData) rzData).isSuccess()) {
                                        if (mAdapter != null && mAdapter.getItems() != null) {
                                            mAdapter.getItems().remove(a);
                                            mAdapter.notifyDataSetChanged();
                                            //通知刷新某些信息
                                            EventBus.getDefault().post(new MessageEvent("threadDel"));
                                            EventBus.getDefault().post(new MessageEvent("refreshThreadNum"));
                                        }
                                        ToastShow.show(activity, "帖子已删除");
                                    }
                                }
                            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        } else {
                            new DelForumThreadTask(a.getFid(), a.getTid(), a.getCityname(), o -> {
                                if (o != null && ((DeleteManageThreadResponseData) o).getError() == -1) {
                                    if (mAdapter != null && mAdapter.getItems() != null) {
                                        mAdapter.getItems().remove(a);
                                        mAdapter.notifyDataSetChanged();
                                        //通知刷新某些信息
                                        EventBus.getDefault().post(new MessageEvent("threadDel"));
                                        EventBus.getDefault().post(new MessageEvent("refreshThreadNum"));
                                    }
                                    ToastShow.show(activity, "帖子已删除");
                                }
                            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                        }
                        // Recorded as soon as the user confirms, before the task's result is
                        // known.
                        setStatistics("400712");

                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        setStatistics("400713");
                        dialog.dismiss();
                    }).show();
        }

    }

    /**
     * With ispic false, the love-city check may open its own screen and return true, and then
     * nothing else happens; otherwise ThreadDetailActivity opens with a slide-in animation.
     */
    private void gotoDetail(long tid, long fid, String cityname, boolean ispic) {
        if (ispic || !ActivityStartTools.gotoLoveCityThread(activity, fid, tid, cityname)) {
            Intent intent = new Intent(activity, ThreadDetailActivity.class);
            intent.putExtra("tid", tid);
            intent.putExtra("fid", fid);
            intent.putExtra("cname", cityname);
            intent.putExtra("isPicType", ispic);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * stickparam 1 asks to stick and 0 asks to unstick; the task runs only after the user
     * confirms.
     */
    private void doStick(UserPostData a, int stickparam) {
        String mcontent;
        if (stickparam == 1) {
            mcontent = "确定将该帖子置顶？";
        } else {
            mcontent = "取消该帖子置顶？";
        }
        new AlertDialog.Builder(activity).setCancelable(true).setMessage(mcontent)
                .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> {
                    doStickTask(a.getTid(), stickparam);
                }).setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    /**
     * On a Boolean true result it shows a toast and posts "zhidingEvent" on the EventBus; the row
     * itself is not changed here.
     */
    private void doStickTask(long threadId, int stickparam) {
        setStatistics("410287");
        new StickMyThreadTask(threadId, stickparam, o -> {
            if (o != null && (Boolean) o) {
                if (stickparam == 1) {
                    ToastShow.show(activity, "置顶成功");
                } else {
                    ToastShow.show(activity, "取消成功");
                }
                EventBus.getDefault().post(new MessageEvent("zhidingEvent"));
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Lazy DAO creation; after a failure the field stays null, so the next call tries again and
     * callers must handle null.
     */
    private ThreadEditDraftDao getEditDao() {
        if (mThreadEditDraftDao == null) {
            try {
                mThreadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
        }
        return mThreadEditDraftDao;
    }

    /**
     * Returns the id of the first draft of the logged-in user that has this tid and isEdit 1, or 0
     * when there is none, the DAO is missing or the query throws; 0 means "no draft" to every
     * caller.
     */
    private long getThreadDraftData(long tid) {
        ThreadEditDraftDao mThreadEditDraftDao = getEditDao();
        if (mThreadEditDraftDao != null) {
            try {
                List<ThreadEditDraftData> dataD = mThreadEditDraftDao.queryAllByUid(LoginUser.getUserId());
                for (int i = 0; i < dataD.size(); i++) {
                    if (dataD.get(i).getTid() == tid && dataD.get(i).getIsEdit() == 1) {
                        long theDraftId = dataD.get(i).getId();
                        return theDraftId;
                    }
                }

            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
        }
        return 0;
    }

    /**
     * Continuing sets isNeedEdit so doChooseStructEdit sends theStrucDraftId; re-editing clears it
     * so draft id 0 is sent.
     */
    private void doEditStuectDraft(UserPostData a) {
        new AlertDialog.Builder(activity).setMessage("是否继续上一次内容编辑？")
                .setNegativeButton("是", (dialog, which) -> {
                    try {
                        isNeedEdit = true;
                        doChooseStructEdit(a);
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                })
                .setPositiveButton("重新编辑", (dialog, which) -> {
                    try {
                        isNeedEdit = false;
                        doChooseStructEdit(a);
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                }).show();
    }

    /**
     * Reads theStrucDraftId and strucAttachment, so doThreadEdit must have set them for this same
     * post first; attachments go as JSON, or "" when there are none.
     */
    private void doChooseStructEdit(UserPostData a) {
        Intent intent = new Intent();
        intent.setClass(activity, ModelPostActivity.class);
        intent.putExtra("tid", a.getTid());
        intent.putExtra("draftId", isNeedEdit ? theStrucDraftId : 0L);
        intent.putExtra("cityName", a.getCityname());
        if (strucAttachment != null && strucAttachment.size() > 0) {
            intent.putExtra("attachment", GsonUtil.getGson().toJson(strucAttachment));
        } else {
            intent.putExtra("attachment", "");
        }
        activity.startActivity(intent);
    }

    /**
     * Stores the item's pid in mAuthorPid before the fetch, because goToEditThread compares
     * against it once the edit view arrives.
     */
    private void doEditThread(UserPostData a, boolean isBidThread) {
        mAuthorPid = a.getPid();
        if (isBidThread) {
            new EditBoardThreadTask(a.getFid(), a.getTid(), a.getPid(), a.getCityname(), new TaskCallBack() {
                @Override
                public void onTaskDataCallback(Object rzData) {
                    GetBoardPostEditViewResponseData result = (GetBoardPostEditViewResponseData) rzData;
                    if (rzData != null) {
                        // Group id "60" blocks editing, and a post with htmlon set is refused;
                        // both checks come after the null check.
                        if ("60".equals(LoginUser.getGid())) {
                            ToastShow.show(activity, "无编辑帖子权限");
                            return;
                        }
                        if (result.getPost().htmlon) {
                            ToastShow.show(activity, "帖子样式太丰富，不支持编辑");
                        } else {
                            doBoardThreadEdit(result, a);
                        }
                    }
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            // Forum posts load their edit view with EditThreadTask and continue in doThreadEdit; a
            // null response ends silently.
            new EditThreadTask(a.getTid(), a.getPid(), a.getCityname(), o -> {
                if (o != null) {
                    GetPostEditViewResponseData result = (GetPostEditViewResponseData) o;
                    if ("60".equals(LoginUser.getGid())) {
                        ToastShow.show(activity, "无编辑帖子权限");
                        return;
                    }
                    if (result.getPost().htmlon) {
                        ToastShow.show(activity, "帖子样式太丰富，不支持编辑");
                    } else {
                        doThreadEdit(result, a);
                    }
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * Category 0 and diary posts go to the plain editor, category 4 goes to the structured editor
     * if its forum is a model forum, and everything else gets a toast.
     */
    private void doThreadEdit(GetPostEditViewResponseData result, UserPostData a) {
        // A saved draft for this tid triggers the continue-or-restart dialog; without one the
        // editor opens with draft id 0.
        if (result.getThread().getCategory() == 0 || mDairyType) {
            if (result.getPost() != null) {
                long theDraftId = getThreadDraftData(a.getTid());
                if (theDraftId != 0) {
                    doEditDraft(result, theDraftId, a.getPid(), a.getZcid());
                } else {
                    goToEditThread(result, 0, false, a.getPid(), a.getZcid());
                }
            }
        } else {
            // Category 4 is accepted only when a model entry for the post's city has a fid equal
            // to the post's fid; the first match handles it and returns.
            if (result.getThread().getCategory() == 4) {
                List<ModelInfoEntity> datas = PostModelHelper.getModelInfoByCityName(a.getCityname());
                if (datas != null && datas.size() > 0) {
                    for (int i = 0; i < datas.size(); i++) {
                        // Entries with an empty fid are skipped; a non-numeric fid makes
                        // Long.parseLong throw.
                        if (!TextUtils.isEmpty(datas.get(i).getFid()) && Long.parseLong(datas.get(i).getFid()) == a.getFid()) {
                            if (result.getPost() != null) {
                                theStrucDraftId = getThreadDraftData(a.getTid());
                                strucAttachment = result.getPost().getAttachment();
                            }
                            // If getPost() was null, theStrucDraftId still holds the value from an
                            // earlier edit.
                            if (theStrucDraftId != 0) {
                                doEditStuectDraft(a);
                            } else {
                                doChooseStructEdit(a);
                            }
                            return;
                        }
                    }
                    ToastShow.show(activity, "只能编辑普通帖子");
                } else {
                    ToastShow.show(activity, "只能编辑普通帖子");
                }
            } else {
                ToastShow.show(activity, "只能编辑普通帖子");
            }
        }
    }

    /**
     * Board posts are editable only in category 14; the pid passed on is "0".
     */
    private void doBoardThreadEdit(GetBoardPostEditViewResponseData result, UserPostData a) {
        if (result.getThread().getCategory() != 14) {
            ToastShow.show(activity, "只能编辑普通帖子");
        } else {
            long theDraftId = getThreadDraftData(a.getTid());
            if (theDraftId != 0) {
                doEditDraft(result, theDraftId, "0", "");
            } else {
                goToEditThread(result, 0, false, "0", a.getZcid());
            }
        }
    }


    /**
     * The negative button continues the saved draft and the positive one restarts editing with the
     * post data plus the draft id.
     */
    private void doEditDraft(final PostEditViewResponseData result, final long theDraftId, String pid, String zcid) {
        new AlertDialog.Builder(activity).setMessage("是否继续上一次内容编辑？")
                .setNegativeButton("是", (dialog, which) -> {
                    try {

                        // isPressEdit is cleared as it is used, so this route is taken once per
                        // set.
                        if (mDairyType && isPressEdit) {
                            isPressEdit = false;
                            goToEditThread(result, theDraftId, true, mAuthorPid, zcid);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("isEditThread", true);
                            intent.putExtra("draftId", theDraftId);
                            // A non-empty zcid opens the topic editor; otherwise NewPostActivity
                            // is used when SeedingPostUtils has data for this draft id, and
                            // PostActivity when it has none.
                            if(!TextUtils.isEmpty(zcid)){
                                intent.setClass(activity, TopicPostActivity.class);
                            }else {
                                PostThreadData data = SeedingPostUtils.getPostThreadDataByDraftId(theDraftId);
                                if (data != null) {
                                    intent.setClass(activity, NewPostActivity.class);
                                } else {
                                    intent.setClass(activity, PostActivity.class);
                                }
                            }
                            activity.startActivity(intent);
                        }

                    } catch (SecurityException e) {
                    }
                })
                .setPositiveButton("重新编辑", (dialog, which) -> {
                    try {
                        goToEditThread(result, theDraftId, false, pid, zcid);
                    } catch (SecurityException e) {
                    }
                }).show();
    }

    /**
     * Three targets: topic editor when zcid is set, NewPostActivity for non-diary posts, and
     * PostActivity with the full set of diary extras.
     */
    private void goToEditThread(PostEditViewResponseData result, long theDraftId, boolean pressEdit, String pid, String zcid) {
        if (!TextUtils.isEmpty(zcid)) {
            Intent intent = new Intent();
            intent.setClass(activity, TopicPostActivity.class);
            intent.putExtra("data", GsonUtil.getGson().toJson(result));
            intent.putExtra("draftId", theDraftId);
            intent.putExtra("isEditThread", pressEdit);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            // When htmlon is set only a toast is shown here, and no class is set on the intent.
            if (!mDairyType) {
                if (result.getPost().htmlon) {
                    ToastShow.show(activity, "帖子样式太丰富，不支持编辑");
                } else {
                    intent.setClass(activity, NewPostActivity.class);
                    intent.putExtra("editData", GsonUtil.getGson().toJson(result));
                    intent.putExtra("dominCity", result.getThread().getCity_name());
                    if (theDraftId != 0) {
                        intent.putExtra("draftId", theDraftId);
                    }
                }
            } else {
                // Board posts send the fid as "mBid" with isGroupThread true; forum posts send
                // "fid" with isGroupThread false.
                intent.setClass(activity, PostActivity.class);
                intent.putExtra("tid", result.getThread().getTid());
                if (!isBidThread) {
                    intent.putExtra("fid", result.getThread().getFid());
                    intent.putExtra("isGroupThread", false);
                } else {
                    if (result.getThread().getFid() != -1) {
                        intent.putExtra("mBid", result.getThread().getFid());
                        intent.putExtra("isGroupThread", true);
                    } else {
                        intent.putExtra("mBid", result.getThread().getFid());
                        intent.putExtra("isGroupThread", true);
                    }
                }
                if (theDraftId != 0) {
                    intent.putExtra("draftId", theDraftId);
                }
                List<EditAttachment> attachment = result.getPost().getAttachment();
                if (attachment != null && attachment.size() > 0) {
                    intent.putExtra("attachment", GsonUtil.getGson().toJson(attachment));
                }
                intent.putExtra("dominCity", result.getThread().getCity_name());
                intent.putExtra("title", result.getPost().getSubject());
                String tags;
                // Boards supply tags from getThread_tags and forums from getTags; the JSON is sent
                // as "editTopic" only for a diary edit with isPressEdit set.
                if (isBidThread) {
                    tags = GsonUtil.getGson().toJson(result.getThread().getThread_tags());
                } else {
                    tags = GsonUtil.getGson().toJson(result.getThread().getTags());
                }
                String editAt = GsonUtil.getGson().toJson(result.getPost().getRefer());
                if (mDairyType&&isPressEdit) {
                    intent.putExtra("editTopic", tags);
                }
                intent.putExtra("editAt", editAt);
                // A pid is sent as a String only when it is neither "0" nor the author pid,
                // otherwise as the long 0L; with mAuthorPid "100", pid "100" sends 0L and pid
                // "250" sends "250".
                if (pid != null && !pid.equals("0") && !pid.equals(mAuthorPid)) {
                    intent.putExtra("pid", pid);
                } else {
                    intent.putExtra("pid", 0L);
                }
                // Emoji in the message are converted with EmojiConverter.EMoji2String before being
                // sent as "content".
                intent.putExtra("content", EmojiConverter.EMoji2String(result.getPost().getMessage(), activity));
                intent.putExtra("extra", result.getThread().getExtra());
                intent.putExtra("share_bbcode_message", result.getPost().getShare_bbcode_message());
                if (mDairyType) {
                    intent.putExtra("categoryId", mDiaryCategoryId);
                    intent.putExtra("KEY_DIARY_POST_EXTEND_INFO", result.getPost().getDiary_post_extend_info());
                    intent.putExtra("isEditThread", pressEdit);
                }
                intent.setClass(activity, PostActivity.class);
                // The diary flag is added when isPressEdit is set or the pid equals the author
                // pid, and isPressEdit is cleared at the same time.
                if (mDairyType && (isPressEdit || pid.equals(mAuthorPid))) {
                    isPressEdit = false;
                    intent.putExtra("KEY_GOTO_DIARY_BEFORE", 1);
                }
            }
            activity.startActivity(intent);
        }
    }


    /**
     * Must be called before rows are used: the like counts, privacy updates and deletions all
     * redraw or change the list through this adapter.
     */
    public void setFreshAdapter(AppMultiTypeAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * Changes the item only while an adapter with a list is set; without one, nothing is changed
     * and nothing is redrawn.
     */
    private void addZanNum(UserPostData a) {
        if (mAdapter != null && mAdapter.getItems() != null) {
            a.setZan(true);
            int zanNum = a.getZanNum();
            a.setZanNum(zanNum += 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reverse of addZanNum with the same adapter condition; the count is not clamped, so 0 becomes
     * -1, which setData shows as the fixed label.
     */
    private void miniZanNum(UserPostData a) {
        if (mAdapter != null && mAdapter.getItems() != null) {
            a.setZan(false);
            int zanNum = a.getZanNum();
            a.setZanNum(zanNum -= 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns this so it can be chained with setPageType when the provider is built.
     */
    public HisPostProvider setAbmormalTagEnable(boolean enable) {
        this.abmormalThreadTagEnable = enable;
        return this;
    }

    /**
     * Static accessors and invoke helpers read, write or call private members of a given provider,
     * working on the same fields the click handlers use.
     */
    public static AppCompatActivity getActivity(HisPostProvider provider) {
        return provider.activity;
    }

    public static boolean isBidThread(HisPostProvider provider) {
        return provider.isBidThread;
    }

    public static int getIsMine(HisPostProvider provider) {
        return provider.isMine;
    }

    public HisPostProvider setPageType(int pageType) {
        this.pageType = pageType;
        return this;
    }

    public static int getPageType(HisPostProvider provider) {
        return provider.pageType;
    }

    public static void setBidThread(HisPostProvider provider, boolean bidThread) {
        provider.isBidThread = bidThread;
    }

    public static String getCityname(HisPostProvider provider) {
        return provider.mCityname;
    }

    public static void setCityname(HisPostProvider provider, String cityname) {
        provider.mCityname = cityname;
    }

    /**
     * Sets the diary state that doShare's menu and goToEditThread read; it stays until the next
     * more click resets mDairyType.
     */
    public static void setDairyType(HisPostProvider packages,boolean mDairyType) {
        packages.mDairyType = mDairyType;
    }

    public static void setDiaryCategoryId(HisPostProvider packages,int mDiaryCategoryId) {
        packages.mDiaryCategoryId = mDiaryCategoryId;
    }

    /**
     * Same adapter condition as addZanNum; without an adapter the call changes nothing.
     */
    public static void invokeAddZanNum(HisPostProvider packages,UserPostData a) {
        packages.addZanNum(a);
    }

    public static void invokeMiniZanNum(HisPostProvider packages,UserPostData a) {
        packages.miniZanNum(a);
    }

    public static void invokeDoBoardThreadEdit(HisPostProvider packages,GetBoardPostEditViewResponseData result, UserPostData a) {
        packages.doBoardThreadEdit(result, a);
    }


    public static void invokeGotoDetail(HisPostProvider packages,long tid, long fid, String cityName, boolean picType) {
        packages.gotoDetail(tid, fid, cityName, picType);
    }

    public static void invokeDoShare(HisPostProvider packages,UserPostData a, String shareurl, boolean zhiding, String picUrl, String shareType) {
        packages.doShare(a, shareurl, zhiding, picUrl, shareType);
    }

    /**
     * Opens the image viewer at position pos over the picture list, with the author's avatar, name
     * and uid taken from hisInfo.
     */
    private void goToImageDetail(int pos, ArrayList<String> picData, UserPostData data) {
        Intent intent = new Intent();
        intent.putExtra("position", pos);
        intent.putStringArrayListExtra("surl", picData);
        intent.putExtra("type", 1);
        intent.putExtra("type", 1);
        intent.putExtra("tid", data.getTid());
        intent.putExtra("fid", data.getFid());
        intent.putExtra("cityName", data.getCityname());
        intent.putExtra("threadAutorIco", hisInfo.getHisavatar());
        intent.putExtra("threadAutorName", hisInfo.getHisusername());
        if (hisInfo != null && hisInfo.getHisuid() != null) {
            intent.putExtra("threadAutorUid", Long.valueOf(hisInfo.getHisuid()));
        } else {
            intent.putExtra("threadAutorUid", 0);
        }
        intent.setClass(activity, ImageDetailsActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Starts the login screen in real-name mode with request code 110, so the host activity gets
     * the result in onActivityResult.
     */
    public void gotoRenzhen() {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("renzhen", "renzhen");
        intent.putExtra("fromAddress", "返回");
        activity.startActivityForResult(intent, 110);
    }

    /**
     * Skips work if the activity is already destroyed; Glide uses the application context, so the
     * load is not tied to the activity.
     */
    public void loadImage(String url, ImageView imageView) {
        if (activity.isDestroyed()) return;
        if (!TextUtils.isEmpty(url)) {
            Glide.with(activity.getApplicationContext()).load(url)
                    .placeholder(R.drawable.default_img_wide)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        } else {
            // An empty url clears the view, so a recycled row shows no earlier image.
            imageView.setImageBitmap(null);
        }
    }

    public void setGathers(Gathers gathers) {
        this.gathers = gathers;
    }

    /**
     * Opens GatherDialog with the post's current gather id; the chosen id is sent to the server,
     * and on success only the item's gatherId changes, with no redraw.
     */
    private void addGatherThread(UserPostData a) {
        CommonUtil.setStatistics("990018_%s", a.getTid());
        GatherDialog gatherDialog = GatherDialog.Companion.getInstance(a.getGatherId(),gathers);
        gatherDialog.setCallBack(gatherId -> {
            // The dialog result must contain "_", and the part before the first "_" is the gather
            // id; "42_x" gives "42", while a value without "_" is ignored.
            if(TextUtils.isEmpty(gatherId)||!gatherId.contains("_"))return;
            String id = gatherId.split("_")[0];
            // A post without a creation time cannot be added, because the request sends it as a
            // field.
            if(TextUtils.isEmpty(id)||TextUtils.isEmpty(a.getCreated_at())){
                ToastShow.show(activity,"加入失败");
                return;
            }
            // The request runs on the io scheduler, the result is handled on the main thread, and
            // the subscription is disposed when the activity reaches ON_DESTROY.
            RetrofitFactory.Companion.getInstance().getService(JavaApiService.class)
                    .addGatherThread(id,a.getTid(), a.getFid(),a.getCreated_at(), a.getCityname())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(response -> {
                if(response!=null&&response.getSuccess()){
                    ToastShow.show(activity,"已成功加入合集");
                    a.setGatherId(id);
                }
            }, error -> ToastShow.show(activity,"加入失败"));

        });
        gatherDialog.show(activity.getSupportFragmentManager(),"gather_dialog");
    }

    /**
     * Asks for confirmation first; on success the item's gatherId becomes "", and a failure is
     * only logged.
     */
    private void delGatherThread(UserPostData a) {
        CommonUtil.setStatistics("990019_%s", a.getTid());

        new android.app.AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_name))//设置对话框标题
                .setMessage("确认后帖子将移除此合集")//设置显示的内容
                .setNegativeButton("取消",null)
                .setPositiveButton("确认", (dialog, which) -> {
                    RetrofitFactory.Companion.getInstance().getService(JavaApiService.class)
                            .delGatherThread(a.getGatherId(),a.getTid(), a.getFid()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(response -> {
                        if(response!=null&&response.getSuccess()){
                            ToastShow.show(activity,"移除成功");
                            a.setGatherId("");
                        }
                    }, LoggerUtil::error);
                }).show();
    }

}

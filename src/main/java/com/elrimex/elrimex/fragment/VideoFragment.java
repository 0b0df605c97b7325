/*
 * Runs a full-screen, vertically paged video feed with comment "barrage" overlays, replies, likes,
 * follows and sharing. Lifecycle callbacks drive it: onCreateView builds the views once, onStart
 * applies the window styling and then consumes the launch arguments through dealOnStartArgument,
 * and onStop restores the window and saves the feed page in SpUtil. Feed pages come from
 * BoardThreadListTask, and each page change triggers a thread-view task whose replies fill
 * barragelist. A Timer then cycles those replies into a five-item on-screen list through
 * barrageHandler. Button clicks from the adapter arrive in onClick, and reply resumption and
 * barrage visibility arrive as EventBus events.
 */
package com.elrimex.elrimex.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DebugUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.NetworkReceiver;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAttentionResponseData;
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.communication.data.GetBoardThreadViewRequestData;
import com.elrimex.elrimex.communication.data.GetBoardThreadViewResponseData;
import com.elrimex.elrimex.communication.data.GetThreadViewRequestData;
import com.elrimex.elrimex.communication.data.GetThreadViewResponseData;
import com.elrimex.elrimex.communication.data.IsBlockEachResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.database.entity.BarrageEntity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.ZanAndShareData;
import com.elrimex.elrimex.model.eventbus.BarrageEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.ZanEvent;
import com.elrimex.elrimex.task.AddBoardPost;
import com.elrimex.elrimex.task.AddForumPost;
import com.elrimex.elrimex.task.BoardThreadListTask;
import com.elrimex.elrimex.task.CancleRateForAppTask;
import com.elrimex.elrimex.task.CheckNeedRenzhenTask;
import com.elrimex.elrimex.task.DoAttenTask;
import com.elrimex.elrimex.task.GetSecurityCheck;
import com.elrimex.elrimex.task.IsAttenTask;
import com.elrimex.elrimex.task.IsBlockEachTask;
import com.elrimex.elrimex.task.IsZanGetsTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.RateTask;
import com.elrimex.elrimex.task.RecordUserViewThreadTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.MyInputMethodRelativeLayout;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.video.CacheProxy;
import com.elrimex.elrimex.view.video.JZMediaManager;
import com.elrimex.elrimex.view.video.JZVideoPlayer;
import com.elrimex.elrimex.view.video.JZVideoPlayerStandard;
import com.elrimex.elrimex.view.videoplay.AdjusResizeBugWorkaround;
import com.elrimex.elrimex.view.videoplay.BarrageAdapter;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;
import com.elrimex.elrimex.view.videoplay.VideoRecyclerAdapter;
import com.elrimex.elrimex.view.videoplay.VideoRecyclerView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VideoFragment extends BaseFragment implements View.OnClickListener {
  /**
   * EventBus tag handed to GetSecurityCheck; a MessageEvent carrying exactly this text resumes a
   * pending reply through onMessageEvent.
   */
  public final String mReplyEventTag = "VideoFragmentReplyTag";
  /**
   * Static, so every instance shares the board id. It is loaded from the bundled config only while
   * it is 0 or less, and feed loading is skipped until it is positive.
   */
  public static long mVideoBid;
  /**
   * Inflated once and reused across view recreation; see onCreateView.
   */
  private View mRootView = null;

  private final int mPerPage = 10; //每页获取的视频个数
  /**
   * Static, so it survives across instances. It holds the next feed page to request, wraps back to
   * 1 after the last page, and is persisted by setVideoPage.
   */
  private static int mNextPage = 1;    //默认分页
  private int mTotalPage = 1;   //默认总页数
  private boolean isEditing;
  private LinearLayoutManager mLayoutManager;
  private VideoRecyclerAdapter mAdapter = null;
  private VideoRecyclerView mRecyclerView = null;
  private EditText mInputEditText;
  private ImageView mSubmitBtn;
  private ViewGroup mInputBar;
  private MyInputMethodRelativeLayout mContainer;
  private ReplyMessage mReplyMessage = null;
  private BoardThreadListTask getVideoDataTask = null;
  private CheckNeedRenzhenTask checkNeedRenzhenTask = null;
  /**
   * Set when the user reaches one of the items of the most recently loaded page; setVideoPage uses
   * it to decide whether that page counts as seen.
   */
  private boolean isVisiteLastPageVideo; //用户是否浏览了最后一页的视频
  private int mLastPageCount; //最后一页视频个数
  /**
   * Last height applied to the list and adapter, so updateScreenHeight only re-applies when the
   * content height really changes.
   */
  private int mViewHeight = 0; //主布局高度
  private View.OnLayoutChangeListener mContentLayoutListener;
  /**
   * Set in onPause when this fragment paused a running player, so onResume knows to restart it.
   */
  private boolean changePausetoPlay = false;

  /**
   * 弹幕列表
   */
  private ArrayList<BarrageEntity> barragelist = new ArrayList();
  /**
   * The at most five replies currently shown in the barrage list; addBDatas slides this window.
   */
  private ArrayList<BarrageEntity> currentList = new ArrayList();
  /**
   * User toggle, flipped by doBarrage; the barrage shows only when this and canShowBarrage are
   * both true.
   */
  private boolean showBarrage = true;
  /**
   * Cleared on every page change and set again by a BarrageEvent.
   */
  private boolean canShowBarrage = true;
  /**
   * Index in barragelist of the last reply pushed on screen; the handler advances it on each timer
   * tick.
   */
  private int num = 0;

  private LinearLayoutManager mLayoutManager1;
  private BarrageAdapter barrageAdapter;
  /**
   * True while the first-run guide overlay covers the feed; autoplay stays off until it is tapped
   * away.
   */
  private Boolean hasGuideImg = false;
  /**
   * Set from PARAM_ONLY_PLAY; when true no further feed pages are loaded and double-tap does not
   * like the video.
   */
  public boolean isOnlyShowVideo = false;
  /**
   * Cleared by a second tap within 500 ms, so the delayed tap handler then leaves play/pause
   * alone.
   */
  private boolean doPause = true;

  /**
   * Time of the last ACTION_DOWN, used to detect a double tap.
   */
  private long currentTime;
  public static String PARAM_FIRST_DATA = "first_video_data";
  public static String PARAM_ONLY_PLAY = "PARAM_ONLY_PLAY";

  /**
   * Original status bar color saved by setTranslucentStatus; 0 means nothing is saved.
   */
  public int savedStatusBarColor = 0;
  /**
   * Starts at the full-screen flags, which act as the "nothing saved" marker in
   * cancelTranslucentStatus.
   */
  public int savedSystemUiVisibility =
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
  public int savedSoftInputMode;
  /**
   * Display type saved in onResume and put back by onBack; -1 means nothing has been saved yet.
   */
  public int savedDisplayType = -1;

  private View mCloseView;
  private ProgressBar progress;
  /**
   * Author uids gathered from the first data and from each feed page, sent to IsAttenTask to learn
   * follow state.
   */
  private final ArrayList<Long> array = new ArrayList<>();
  /**
   * Adapter position of the current page, updated by the position listener and read by
   * getCurrentHolder.
   */
  private int position = 0;

  /**
   * Entity targeted by the latest like or follow; the task callbacks read it when they run.
   */
  public OpenVideoEntity currentEntity;//当前点击点赞的实体
  /**
   * Static, so at most one barrage timer runs across instances; startBarrageTask always cancels
   * the old one first.
   */
  public static Timer barrageTimer;
  public BarrageTask barrageTask;
  /**
   * The no-argument Handler binds to the looper of the thread that builds the fragment, so Timer
   * ticks end up on that thread. With more than five replies, each tick advances num and wraps it
   * to 0 after the last index. For example, with 8 replies and num at 4, ticks show indexes 5, 6
   * and 7, then 0. With five or fewer replies nothing new is added, because the initial list
   * already shows them all.
   */
  public Handler barrageHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      if (showBarrage) {
        if (canShowBarrage) {
          if (barragelist.size() > 5) {
            if (num == barragelist.size() - 1) {
              num = 0;
            } else {
              num++;
            }
            if (num < barragelist.size()) {
              addBDatas(barragelist.get(num));
            }
          }
        }
      }
    }
  };

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  /**
   * Clears any adapter data kept from an earlier attachment, so a reused instance does not show
   * stale videos before the new launch data arrives.
   */
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    if (mAdapter != null && mAdapter.getDatas() != null) mAdapter.getDatas().clear();
  }

  /**
   * Launch arguments (PARAM_FIRST_DATA, PARAM_ONLY_PLAY) are set by the caller through
   * setArguments; dealOnStartArgument reads them on the next onStart.
   */
  public static VideoFragment newInstance() {
    VideoFragment fragment = new VideoFragment();
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    // Views and listeners are built only on the first call; later calls return the cached tree.
    if (mRootView == null) {
      mRootView = inflater.inflate(R.layout.fragment_video, container, false);
      initView();
      // Loads the board id from config only when it is not yet known, since it is static and
      // shared.
      if (mVideoBid <= 0) getVideoBid();
    }
    //缓存的rootView需要判断是否已经被加过parent，
    // 如果有parent需要从parent删除，否则会发生这个rootview已经有parent的错误
    ViewGroup parent = (ViewGroup) mRootView.getParent();
    if (parent != null) parent.removeView(mRootView);

    return mRootView;
  }

  /**
   * 进入该页面的处理
   */
  private void dealOnStartArgument() {
    // Called from every onStart. With arguments present, it installs the passed first videos and
    // hands over the list player. It then clears the arguments, so later onStart calls take the
    // else branch and only resume playback. Autoplay and unmuting are held back while the guide
    // overlay is shown.
    updateScreenHeight();
    if (hasGuideImg) changePausetoPlay = false;
    // Full-screen playback loops each video.
    JZMediaManager.setLooping(true);

    if (getArguments() != null) {
      changePausetoPlay = false;
      mRecyclerView.setAutoStartVideo(false);
      // Detaches the list player from its old parent before release, so it can be re-parented
      // later without a "view already has a parent" error.
      if (b instanceof ThreadDetailActivity) {
        if (JZVideoPlayer.LIST_PLAYER != null && JZVideoPlayer.LIST_PLAYER.getParent() != null) {
          ((ViewGroup) JZVideoPlayer.LIST_PLAYER.getParent()).removeView(JZVideoPlayer.LIST_PLAYER);
        }
        JZVideoPlayer.releaseAllVideos();
      }
      if (!hasGuideImg) {
        // The guide is shown only on the very first entry, and only when a board feed exists.
        boolean isFirstVideo = SpUtil.get("ISFIRSTINTOVIDEOFULLSCREEN", true);
        if (isFirstVideo && mVideoBid > 0) addGuideImg();
      }

      @SuppressWarnings("unchecked") ArrayList<OpenVideoEntity> firstDataList =
              (ArrayList<OpenVideoEntity>) getArguments().getSerializable(PARAM_FIRST_DATA);
      isOnlyShowVideo = getArguments().getBoolean(PARAM_ONLY_PLAY, false);
      array.clear();
      // Clearing the arguments makes them single-use; a later onStart resumes instead of
      // re-seeding the list.
      setArguments(null);
      if (firstDataList != null && firstDataList.size() > 0) {
        if (firstDataList.get(0).getAuthor() != null) {
          array.add(firstDataList.get(0).getAuthor().getUid());
        }
        // Null entries are removed before the like lookup and the adapter see the list.
        firstDataList.removeAll(Collections.singleton(null));
        getFirstDatasZan(firstDataList);

        // When a list-page player exists, its playback is moved into the first full-screen item
        // instead of restarting the video.
        if (JZVideoPlayer.LIST_PLAYER != null) { //将列表页正在播放的播放器，接入到全屏页面中
          mAdapter.setFirstData(firstDataList);
          mRecyclerView.scrollToPosition(0);
          // Posted so the RecyclerView has laid out its first child before the player is looked
          // up.
          mRecyclerView.post(new Runnable() {
            @Override public void run() {
              JZVideoPlayerStandard player = getFirstVisiablePlayerStandard();
              if (player == null || JZVideoPlayer.LIST_PLAYER == null) return;
              // In state 0 or 1 with the guide showing, the list playback is released rather than
              // handed over.
              if ((player.currentState == 1 || player.currentState == 0) && hasGuideImg) {
                JZVideoPlayer.releaseAllVideos("list enter preparing", false, true);
              } else {
                player.playOnThisJzvd(JZVideoPlayer.LIST_PLAYER);
                if (hasGuideImg) {
                  // With the guide overlay up, the handed-over video is paused and its start
                  // button hidden until the overlay is dismissed.
                  player.pause();
                  player.startView.setVisibility(View.INVISIBLE);
                } else {
                  player.start();
                  JZMediaManager.setMute(false);
                  mRecyclerView.setAutoStartVideo(true);
                  player.getVideoEntity();
                }
              }
            }
          });
        } else {
          if (!hasGuideImg) {
            mRecyclerView.setAutoStartVideo(true);
            JZMediaManager.setMute(false);
          }
          mAdapter.setFirstData(firstDataList);
          mRecyclerView.scrollToPosition(0);
          if (!hasGuideImg) {
            mRecyclerView.post(new Runnable() {
              @Override
              public void run() {
                mRecyclerView.startFirstChildVideo(mLayoutManager, true);
              }
            });
          }
        }
        // Loads replies for the first video so its barrage is ready.
        getBarrageTask(firstDataList.get(0));
      } else {
        if (!hasGuideImg) mRecyclerView.setAutoStartVideo(true);
        JZMediaManager.setMute(false);
      }
      // Resumes the feed from the saved page rather than page 1.
      mNextPage = getVideoPage();
      startVideoDataTask();
    } else {
      if (!hasGuideImg) {
        JZMediaManager.setMute(false);
        mRecyclerView.setAutoStartVideo(true);

        // When returning without arguments, restarts the first visible player unless it is already
        // the current one.
        JZVideoPlayerStandard playerStandard = getFirstVisiablePlayerStandard();
        if (playerStandard != null && playerStandard != JZVideoPlayer.CURRENT_PLAYER) {
          playerStandard.release();
          playerStandard.onCompletion();
          playerStandard.start();
          changePausetoPlay = false;
        }
        mAdapter.notifyDataSetChanged();
        // Takes the saved page only if it is ahead of the in-memory page, so the feed never moves
        // backwards.
        int videoPage = getVideoPage();
        if (videoPage > mNextPage) {
          mNextPage = videoPage;
        }
      }
    }
  }

  /**
   * Reads "videoBid" from the bundled json.txt config. A missing key leaves mVideoBid at 0, which
   * turns feed loading off. A parse failure is only logged.
   */
  private void getVideoBid() {
    try {
      String json = CommonUtil.getConfigTxt(App.instance, "json.txt");
      if (CommonUtil.isEmpty(json)) return;
      JSONObject object = new JSONObject(json);
      if (object.has("videoBid")) {
        mVideoBid = Long.parseLong(object.getString("videoBid"));
      }
    } catch (Exception e) {
      LoggerUtil.error(e);
    }
  }

  /**
   * Fetches the liked state for the passed videos on an io thread and applies it on the main
   * thread. The result is matched to newDatas by index, so both lists keep the same order. The
   * subscription is auto-disposed with the fragment lifecycle, so no update lands after it ends.
   */
  private void getFirstDatasZan(ArrayList<OpenVideoEntity> datas) {
    final ArrayList<ZanAndShareData> list = new ArrayList<>();
    final ArrayList<OpenVideoEntity> newDatas = new ArrayList<>();
    for (OpenVideoEntity entity : datas) {
      ZanAndShareData data = new ZanAndShareData();
      data.setTidPid(entity.getTid_Pid());
      list.add(data);
      newDatas.add(entity);
    }
    // Nothing to look up for an empty list.
    if (list.isEmpty()) return;
    Observable.create(new ObservableOnSubscribe<ArrayList<ZanAndShareData>>() {
      @Override
      public void subscribe(ObservableEmitter<ArrayList<ZanAndShareData>> emitter) {
        IsZanGetsTask.addZanDatas(list);
        emitter.onNext(list);
        emitter.onComplete();
      }
    }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this)))
            .subscribe(new Consumer<ArrayList<ZanAndShareData>>() {
              @Override
              public void accept(ArrayList<ZanAndShareData> zanAndShareDataList) {
                for (int i = 0; i < newDatas.size() && i < zanAndShareDataList.size(); i++) {
                  ZanAndShareData zanAndShareData = zanAndShareDataList.get(i);
                  newDatas.get(i).setZan(zanAndShareData.isZan());
                }
                if (mAdapter != null && mRecyclerView != null) mAdapter.notifyDataSetChanged();
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) {
                LoggerUtil.error(throwable);
              }
            });
  }

  /**
   * Loads the next feed page, but only in feed mode with a known board. At most one request runs
   * at a time: a new task starts only when none exists or the last one has FINISHED.
   */
  private void startVideoDataTask() {
    if (!isOnlyShowVideo && mVideoBid > 0) {
      if (getVideoDataTask == null || (getVideoDataTask.getStatus() != AsyncTask.Status.RUNNING
              && getVideoDataTask.getStatus() != AsyncTask.Status.PENDING)) {
        TaskCallBack callBack = new TaskCallBack() {
          @Override
          public void onTaskDataCallback(Object o) {
            if (o != null) handleVideoResponseDatas(o);
          }
        };
        getVideoDataTask = new BoardThreadListTask(mVideoBid, mNextPage, mPerPage, "publish",
                callBack);
        // Failures stay silent here, and share counts are not requested for feed pages.
        getVideoDataTask.setShowExceptionMessage(false).setRequestShareCount(false);
        getVideoDataTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
      }
    }
  }

  /**
   * 处理视频列表数据
   */
  private void handleVideoResponseDatas(Object o) {
    // Turns a feed page into OpenVideoEntity items. When a thread's extra JSON is present, it
    // fills in the missing video URL, cover image and summary. Only valid entities are added to
    // the adapter, but every author uid is collected for the follow lookup. Afterwards the page
    // cursor advances and wraps.
    GetAlbumListResponseData responseData = (GetAlbumListResponseData) o;
    if (responseData.getReturnList() != null && responseData.getReturnList().size() > 0) {
      ArrayList<OpenVideoEntity> list = new ArrayList<>();
      for (AlbumInfo info : responseData.getReturnList()) {
        if (info.getThreadDetail() != null && CommonUtil.isNotEmpty(info.getThreadDetail().getExtra())) {
          try {
            JSONObject extra = new JSONObject(info.getThreadDetail().getExtra());
            if (CommonUtil.isEmpty(info.getVideoAddr()) && extra.has("videoUrl")) {
              info.setVideoAddr(extra.getString("videoUrl"));
            }
            if (CommonUtil.isEmpty(info.getVideoAddrPic()) && extra.has("imageUrls")) {
              //取第一张不为空的图片作为封面
              for (String imageUrl : extra.getString("imageUrls").split(",")) {
                if (CommonUtil.isNotEmpty(imageUrl)) {
                  info.setVideoAddrPic(imageUrl);
                  break;
                }
              }
            }
            // The summary replaces the content only when the post references its own thread.
            if (info.getRef_tid() == info.getTid() && extra.has("summary")
                    && CommonUtil.isNotEmpty(extra.getString("summary"))) {
              info.setContent(extra.getString("summary"));
            }
          } catch (Exception e) {
            LoggerUtil.error(e);
          }
        }
        // The second argument is passed as -1 here.
        OpenVideoEntity entity = new OpenVideoEntity(info, -1);
        if (info.getThreadDetail() != null) {
          entity.setTotalReplies(info.getThreadDetail().getReplies());
        }
        if (entity.isVaild()) {
          list.add(entity);
        }
        if (info.getAuthor() != null) {
          array.add(entity.getAuthor().getUid());
        }
      }
      // Remembers the size of the newest page so the position listener can tell when the user
      // enters it.
      mLastPageCount = list.size();
      isVisiteLastPageVideo = false;
      mAdapter.addDatas(list);
    }
    // The cursor moves forward even for an empty page, and wraps to 1 past the last page. For
    // example, with total_page 5, requesting page 5 leaves mNextPage at 6, which wraps to 1.
    mNextPage++;
    mTotalPage = responseData.getTotal_page();
    if (mNextPage > mTotalPage) {
      mNextPage = 1;
    }
    // Follow state is fetched only for a logged-in user.
    if (LoginUser.getUserId() != 0) {
      new IsAttenTask(array, new TaskCallBack<HashMap<String, Boolean>>() {
        @Override
        public void onTaskDataCallback(HashMap<String, Boolean> result) {
          if (result != null) {
            for (OpenVideoEntity entity : mAdapter.getDatas()) {
              if (entity.getAuthor() == null) continue;
              // The result map is keyed by uid as a string; a missing key counts as not followed.
              Boolean atten = result.get(String.valueOf(entity.getAuthor().getUid()));
              entity.setAtten(atten != null && atten);
            }
            mAdapter.notifyDataSetChanged();
          }
        }
      }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }
  }

  /**
   * 初始化视图
   */
  private void initView() {
    // Seeds the double-tap clock so the first tap is never taken as a double tap.
    currentTime = System.currentTimeMillis();
    mRecyclerView = mRootView.findViewById(R.id.recycler_view);
    mInputBar = mRootView.findViewById(R.id.input_bar);
    mInputEditText = mRootView.findViewById(R.id.input_text);
    mSubmitBtn = mRootView.findViewById(R.id.input_button);
    mContainer = mRootView.findViewById(R.id.container);
    mCloseView = mRootView.findViewById(R.id.close);
    progress = mRootView.findViewById(R.id.progress);

    // Registers mContainer with AdjusResizeBugWorkaround.assistGroupView.
    AdjusResizeBugWorkaround.assistGroupView(mContainer);

    int statusBarHeight = CommonUtil.getStatusBarHeight(b);
    // Pushes the close button below the status bar: its top padding is 6 dp plus the status bar
    // height, and its height is 36 dp plus the same amount.
    int container_top_blank = CommonUtil.dip2px(b, 6) + statusBarHeight;
    int btn_height = CommonUtil.dip2px(b, 36) + statusBarHeight;
    mCloseView.setPadding(mCloseView.getPaddingLeft(), container_top_blank,
            mCloseView.getPaddingRight(), mCloseView.getPaddingBottom());
    mCloseView.getLayoutParams().height = btn_height;

    mAdapter = new VideoRecyclerAdapter(b);
    mLayoutManager = new LinearLayoutManager(b);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setLoadNextPageListener(getLoadNextPageListener());
    mRecyclerView.setOnStartVideoListener(getOnStartVideoListener());
    mRecyclerView.setOnEdgeListener(getOnEdgeListener());
    mRecyclerView.setOnPositionChangeListener(getPositionChangeListener());
    mAdapter.setListener(this);
    // The adapter attaches this touch listener to its items, for tap-to-pause and
    // double-tap-to-like.
    mAdapter.setmOnTouchListener(listener);
    mAdapter.setShowBarrage(showBarrage);
    mContainer.setOnSizeChangedListenner(getOnSizeChangeListener());
    mInputEditText.addTextChangedListener(getTextChangeListener());
    mSubmitBtn.setOnClickListener(getSubmitClickListener());
    // An empty click listener makes the container clickable, so taps on it are consumed there.
    mContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });
    mCloseView.setOnClickListener(getCloseViewListener());
    // A tap on the input bar outside the field only hides the keyboard; the bar itself is hidden
    // by the size listener.
    mInputBar.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void doOnClick(View v) {
        hideInputBar();
      }
    });

    // Watches the activity content view, because a change to its bottom edge changes the space for
    // each full-screen page. The listener is removed in onDestroy.
    mContentLayoutListener =
            new View.OnLayoutChangeListener() {
              @Override
              public void onLayoutChange(View v, int left, int top, int right,
                                         int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom != oldBottom) {
                  updateScreenHeight();
                }
              }
            };
    b.findViewById(android.R.id.content).addOnLayoutChangeListener(mContentLayoutListener);
  }

  /**
   * Sizes the list and every page to the content view height. Zero heights (before layout) and
   * unchanged heights are ignored, so repeated layout passes cost nothing.
   */
  private void updateScreenHeight() {
    int viewHeight = b.findViewById(android.R.id.content).getHeight();
    //调整视频高度
    if (mRecyclerView != null && viewHeight > 0 && mViewHeight != viewHeight) {
      mRecyclerView.getLayoutParams().height = viewHeight;
      mRecyclerView.resetHeight(viewHeight);
      if (mAdapter != null) {
        mAdapter.resetScreenHeight(viewHeight);
      }
      mViewHeight = viewHeight;
    }
  }

  /**
   * 加载下一页
   */
  private VideoRecyclerView.LoadNextPageListener getLoadNextPageListener() {
    return new VideoRecyclerView.LoadNextPageListener() {
      @Override
      public void loadnextPage() {
        startVideoDataTask();
      }
    };
  }

  /**
   * Waits 100 ms after a video starts before recording the view and preloading the next video.
   */
  private VideoRecyclerView.OnStartVideoListener getOnStartVideoListener() {
    return new VideoRecyclerView.OnStartVideoListener() {
      @Override public void onStartVideo() {
        mRecyclerView.postDelayed(new Runnable() {
          @Override public void run() {
            preloadNext();
          }
        }, 100);
      }
    };
  }

  /**
   * Runs on each page change. It hides the barrage until a BarrageEvent shows it again, resets the
   * barrage icon, logs the swipe direction, loads replies for the new video and clears any
   * half-typed reply. A negative previous position skips the last-page check.
   */
  private VideoRecyclerView.OnItemPositionChangeListener getPositionChangeListener() {
    return new VideoRecyclerView.OnItemPositionChangeListener() {
      @Override
      public void onPositionChange(int per, int now) {
        position = now;
        canShowBarrage = false;
        VideoRecyclerAdapter.ViewHolder holder = getCurrentHolder();
        if (holder != null) {
          if (showBarrage) {
            holder.barrage.setImageResource(R.drawable.barrageicon);
          } else {
            holder.barrage.setImageResource(R.drawable.barrageicon_h);
          }
          holder.barrageList.setVisibility(View.GONE);
        }
        if (per > now) {
          setStatistics("401250_down");
        } else {
          setStatistics("401250_up");
        }
        OpenVideoEntity entity = mAdapter.getDatas().get(now);
        if (entity != null) {
          getBarrageTask(entity);
        }
        if (per < 0) return;
        // Flags the user as being inside the newest page. For example, with 20 items, a last page
        // of 10 and now = 10, 20 - 10 - 1 = 9 is below 10, so the flag is set.
        if (mAdapter != null && mAdapter.getItemCount() - now - 1 < mLastPageCount) {
          isVisiteLastPageVideo = true;
        }
        DebugUtil.debug("PositionChange per = " + per + "  now = " + now);

        mInputEditText.setText("");
      }
    };
  }

  /**
   * Picks one reply page that holds the newest replies, with a page size of 30 or 60. When the
   * newest replies straddle two 30-size pages, it sets flag, so that the previous page is fetched
   * too. Worked cases: 25 replies gives page 1 of 30; 90 gives page 3 of 30; 100 (100/30 = 3, odd)
   * gives page 2 of 60, covering 61 to 120; 75 (75/30 = 2, even) gives page 3 of 30 with flag, and
   * then page 2 is chained.
   */
  private void getBarrageTask(OpenVideoEntity entity) {
    if (entity.getTid() > 0) {
      int totleCount = entity.getTotalReplies();
      if (totleCount <= 30) {
        page = 1;
        perPage = 30;
        flag = false;
      } else if (totleCount % 30 == 0) {
        page = totleCount / 30;
        perPage = 30;
        flag = false;
      } else if ((totleCount / 30) % 2 == 1) {
        page = (totleCount / 60) + 1;
        perPage = 60;
        flag = false;
      } else {
        flag = true;
        page = (totleCount / 30) + 1;
        perPage = 30;
      }
      // Board threads and forum threads use different endpoints; a new request starts only when
      // the previous one is not RUNNING.
      if (CommonUtil.isBoard(entity.getFid())) {
        if (getBoardThreadViewTask == null) {
          getBoardThreadViewTask = new GetBoardThreadViewTask(entity.getFid(), entity.getTid(), page,
                  perPage, flag, 1);
          getBoardThreadViewTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else if (getBoardThreadViewTask.getStatus() != AsyncTask.Status.RUNNING) {
          getBoardThreadViewTask = new GetBoardThreadViewTask(entity.getFid(), entity.getTid(), page,
                  perPage, flag, 1);
          getBoardThreadViewTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
      } else {
        if (getThreadViewTask == null) {
          getThreadViewTask = new GetThreadViewTask(entity.getTid(), page, perPage, flag, 1,
                  entity.getCityName());

          getThreadViewTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else if (getThreadViewTask.getStatus() != AsyncTask.Status.RUNNING) {
          getThreadViewTask = new GetThreadViewTask(entity.getTid(), page, perPage, flag, 1,
                  entity.getCityName());

          getThreadViewTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
      }
    }
  }

  /**
   * 滑动到边缘监听
   */
  public VideoRecyclerView.onEdgeListener getOnEdgeListener() {
    return new VideoRecyclerView.onEdgeListener() {
      @Override
      public void onBottomEdge() {
      }

      @Override
      public void onTopEdge() {
        ToastShow.show(b, "当前是第一个视频，不支持下划哦");
      }
    };
  }

  /**
   * On Wi-Fi only, records the current thread as viewed for a logged-in user, then asks CacheProxy
   * to preload the next item's video URL. Nothing happens before layout, at the end of the list,
   * or when the next URL is empty.
   */
  private void preloadNext() {
    if (NetworkReceiver.sNetState != NetworkReceiver.NetState.WIFI) return;
    int position = mLayoutManager.findFirstVisibleItemPosition();
    if (position < 0) return;
    if (mAdapter.getDatas() == null || mAdapter.getDatas().size() <= position) return;

    OpenVideoEntity current = mAdapter.getDatas().get(position);
    if (current != null
            && current.getTid() > 0
            && LoginUser.getUserId() > 0) {
      new RecordUserViewThreadTask(current.getTid()).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }
    OpenVideoEntity next;
    int nextPosition = position + 1;
    if (mAdapter.getDatas().size() <= nextPosition) {
      next = null;
    } else {
      next = mAdapter.getDatas().get(nextPosition);
    }
    if (next == null) return;
    String url = next.getUrl();
    if (!CommonUtil.isNotEmpty(url)) return;
    CacheProxy.preload(url);
  }

  /**
   * Hides the soft keyboard; the size listener then hides the input bar and resets the editing
   * state.
   */
  private void hideInputBar() {
    InputMethodManager im = (InputMethodManager) b.getSystemService(Context.INPUT_METHOD_SERVICE);
    im.hideSoftInputFromWindow(mInputEditText.getWindowToken(), 0);
  }

  /**
   * 发送
   */
  private void startReplyTask() {
    if (mReplyMessage != null && mReplyMessage.sending) return;

    TaskCallBack callBack = new TaskCallBack() {
      @Override public void onTaskDataCallback(Object object) {
        try {
          if (object instanceof Boolean && (Boolean) object
                  && (mReplyMessage != null || mReplyMessage.message.equals(mInputEditText.getText()))) {
            mInputEditText.setText("");
            addBDatas(new BarrageEntity(LoginUser.getUserName(), mReplyMessage.message));
            // Inserting right after num and then advancing num means the reply just shown is not
            // repeated on the next tick. For example, with num at 4 and 8 replies, the reply goes
            // to index 5, num becomes 5, and the next tick shows the old index-5 reply, now at 6.
            if (num > barragelist.size() - 1) {
              barragelist.add(barragelist.size(),
                      new BarrageEntity(LoginUser.getUserName(), mReplyMessage.message));
            } else {
              barragelist.add(num + 1,
                      new BarrageEntity(LoginUser.getUserName(), mReplyMessage.message));
            }
            num++;
          }
          mReplyMessage = null;
        } catch (Exception e) {
          LoggerUtil.error(e);
        }
      }
    };

    if (CommonUtil.isBoard(mReplyMessage.entity.getFid())) {
      new AddBoardPost(b, mReplyMessage.message, mReplyMessage.entity, callBack).executeOnExecutor(
              App.LIMITED_TASK_EXECUTOR);
    } else {
      new AddForumPost(b, mReplyMessage.message, mReplyMessage.entity, callBack).executeOnExecutor(
              App.LIMITED_TASK_EXECUTOR);
    }

    // Set after the task is launched; until the callback runs, both submit and startReplyTask
    // return early.
    mReplyMessage.sending = true;
  }

  /**
   * 评论输入框改变监听
   */
  private TextWatcher getTextChangeListener() {
    return new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        int length = getStringBytes(mInputEditText.getText().toString());
        if (length >= 4) {
          mSubmitBtn.setImageResource(R.drawable.chat_post);
          mSubmitBtn.setClickable(true);
        } else {
          mSubmitBtn.setImageResource(R.drawable.chat_post1);
          mSubmitBtn.setClickable(false);
        }
      }
    };
  }

  /**
   * 发送
   */
  private OnSingleClickListener getSubmitClickListener() {
    // Validates the trimmed input and only then sends it. An empty input, or a measure outside 4
    // to 10000, shows an error dialog. The measure is the same rule as getStringBytes, so "abc"
    // (3) is rejected and "abcd" (4) passes. A valid reply is stored in mReplyMessage, and posting
    // starts once GetSecurityCheck reports true. A MessageEvent carrying mReplyEventTag can also
    // start it later.
    return new OnSingleClickListener() {
      @Override
      public void doOnClick(View v) {
        if (mReplyMessage != null && mReplyMessage.sending) return;
        setStatistics("401251_push");
        String input = mInputEditText.getText().toString().trim();
        int length = input.length();
        if (length <= 2) {
          length = 0;
          for (int m = 0; m < input.length(); m++) {
            if (String.valueOf(input.charAt(m)).getBytes().length >= 2) {
              length = length + 2;
            } else {
              length = length + 1;
            }
          }
        } else {
          length = input.getBytes().length;
        }

        if (TextUtils.isEmpty(input)) {
          AlertDialog builder = new AlertDialog.Builder(b).setTitle(R.string.app_name)
                  .setMessage(getResources().getText(R.string.err_comment_empty))
                  .setNegativeButton(getResources().getText(R.string.dialog_confirm),
                          new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                              dialog.dismiss();
                            }
                          }).show();
        } else if (length < 4 || length > 10000) {
          AlertDialog builder = new AlertDialog.Builder(b).setTitle(R.string.app_name)
                  .setMessage(getResources().getText(R.string.err_comment_size_error))
                  .setNegativeButton(getResources().getText(R.string.dialog_confirm),
                          new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                              dialog.dismiss();
                            }
                          }).show();
        } else {
          hideInputBar();
          // Targets the video on screen when send is pressed, not when typing began.
          OpenVideoEntity entity = mAdapter.getCurrentData();
          if (entity != null) {
            mReplyMessage = new ReplyMessage(entity, input);
            GetSecurityCheck.Type type = CommonUtil.isBoard(entity.getFid()) ? GetSecurityCheck.Type.Board : GetSecurityCheck.Type.Forum;
            new GetSecurityCheck(b, type, mReplyEventTag, new TaskCallBack() {
              @Override public void onTaskDataCallback(Object result) {
                if (result instanceof Boolean && (Boolean) result) {
                  startReplyTask();
                }
              }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
          }
        }
      }
    };
  }

  /**
   * 获取当前所在的View的ViewHolder
   */
  private VideoRecyclerAdapter.ViewHolder getCurrentHolder() {
    return (VideoRecyclerAdapter.ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(
            position);
  }

  /**
   * 关闭按钮监听
   */
  private View.OnClickListener getCloseViewListener() {
    // Hides the keyboard first, then waits 200 ms before going back, so the keyboard can close
    // before the screen goes.
    return new View.OnClickListener() {
      @Override public void onClick(View view) {
        hideInputBar();
        mCloseView.postDelayed(new Runnable() {
          @Override
          public void run() {
            ListVideoPlayerStadard.backPress(b);
          }
        }, 200);
        setStatistics("401254");
      }
    };
  }

  /**
   * Takes the player in the first attached child; each page fills the screen, so that is the page
   * on show. Returns null when nothing is laid out.
   */
  private JZVideoPlayerStandard getFirstVisiablePlayerStandard() {
    if (mLayoutManager != null && mLayoutManager.getChildCount() > 0) {
      View firstChild = mLayoutManager.getChildAt(0);
      return firstChild.findViewById(R.id.videoplayer);
    }
    return null;
  }

  /**
   * 软键盘显示隐藏监听
   */
  private MyInputMethodRelativeLayout.OnSizeChangedListenner getOnSizeChangeListener() {
    // Shows the input bar only when the keyboard opened through showInputBar (isEditing). Any
    // keyboard close hides the bar, restores list scrolling and restarts the player's progress
    // timer.
    return new MyInputMethodRelativeLayout.OnSizeChangedListenner() {
      @Override
      public void onSizeChange(boolean isshowKeyBoard, int oldH, int h) {

        DebugUtil.debug("isshowKeyBoard = " + isshowKeyBoard + "    oldH=" + oldH + "    h=" + h);

        if (isshowKeyBoard) {
          if (isEditing) {
            mInputBar.setVisibility(View.VISIBLE);
            // Turning off nested scrolling while typing keeps the keyboard from moving the list.
            mRecyclerView.setNestedScrollingEnabled(false);
            mInputEditText.requestFocus();
          }
        } else {
          isEditing = false;
          mInputEditText.clearFocus();
          mInputBar.setVisibility(View.GONE);
          mRecyclerView.setNestedScrollingEnabled(true);
          JZVideoPlayerStandard player = getFirstVisiablePlayerStandard();
          if (player != null) {
            player.startProgressTimer();
          }
        }
      }
    };
  }

  /**
   * Also opens the login screen when no user is logged in, so callers just return on false.
   */
  private boolean isLogin() {
    if (LoginUser.getUserId() != 0) {
      return true;
    }
    Intent intent = new Intent();
    intent.setClass(b, LoginActivity.class);
    intent.putExtra("flag", 1);
    startActivity(intent);
    return false;
  }

  /**
   * Toggles the keyboard open; isEditing lets the size listener know the bar should appear.
   */
  private void showInputBar() {
    InputMethodManager im = (InputMethodManager) b.getSystemService(Context.INPUT_METHOD_SERVICE);
    im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    isEditing = true;
  }

  /**
   * 加载引导
   */
  private void addGuideImg() {
    if (hasGuideImg) return;
    ImageView imageView = new ImageView(b);
    RelativeLayout.LayoutParams lp =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
    imageView.setBackgroundColor(0x80000000);
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    imageView.setImageResource(R.drawable.video_guide_updown);

    final int padding = (int) (CommonUtil.getScreen(b).s_width * 0.28);
    imageView.setPadding(padding, 0, padding, 0);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (view.getParent() != null) {
          ((ViewGroup) view.getParent()).removeView(view);
          hasGuideImg = false;
          SpUtil.editor().putBoolean("ISFIRSTINTOVIDEOFULLSCREEN", false).apply();
          mRecyclerView.setAutoStartVideo(true);
          JZMediaManager.setMute(false);
          JZVideoPlayerStandard player = getFirstVisiablePlayerStandard();
          if (player == null) return;
          player.start();
          player.getVideoEntity();
        }
      }
    });
    mContainer.addView(imageView, lp);
    hasGuideImg = true;
  }

  /**
   * 保存当前页数
   */
  private void setVideoPage() {
    int pageToSave = mNextPage;
    if (!isVisiteLastPageVideo) {
      pageToSave--;
      if (pageToSave < 1) pageToSave = mTotalPage;
    }
    SpUtil.editor().putInt("VIDEOPAGE", pageToSave).commit();
  }

  /**
   * 获取缓存的页数
   */
  private int getVideoPage() {
    // Falls back to the in-memory page when nothing has been saved.
    return SpUtil.get("VIDEOPAGE", mNextPage);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Posted so the focus is cleared after the restored view state has been applied.
    mInputEditText.post(new Runnable() {
      @Override public void run() {
        mInputEditText.clearFocus();
        hideInputBar();
      }
    });
    // Restarts only the player this fragment paused in onPause, and only while it is in state 5.
    if (changePausetoPlay) {
      JZVideoPlayerStandard videoPlayerStandard = getFirstVisiablePlayerStandard();
      if (videoPlayerStandard != null && videoPlayerStandard.currentState == 5) {
        videoPlayerStandard.start();
      }
    }
    // Forces display type 0 while this screen is shown; onBack puts the saved value back.
    savedDisplayType = JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE;
    JZVideoPlayer.setVideoImageDisplayType(0);

  }

  public void onBack() {
    if (savedDisplayType >= 0) JZVideoPlayer.setVideoImageDisplayType(savedDisplayType);
  }

  /**
   * EventBus is registered before the arguments are processed, so reply and barrage events are
   * received from the start.
   */
  @Override public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
    setTranslucentStatus();
    dealOnStartArgument();
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
    cancelTranslucentStatus();
    // Muting on stop keeps a player that is still alive from playing sound in the background.
    JZMediaManager.setMute(true);
    setVideoPage();
  }

  @Override public void onPause() {
    super.onPause();
    // Pauses only a full-screen player in state 3; list players and other states are left alone,
    // and changePausetoPlay records which case applied.
    JZVideoPlayer current = JZVideoPlayer.CURRENT_PLAYER;
    if (current == null || current instanceof ListVideoPlayerStadard
            || current.currentState != 3) {
      changePausetoPlay = false;
      return;
    }
    current.pause();
    changePausetoPlay = true;
  }

  @Override
  public void onDestroyView() {
    // New lists drop the old barrage data, and position goes back to the first item for the next
    // view.
    currentList = new ArrayList();
    barragelist = new ArrayList();
    if (barrageAdapter != null) {
      barrageAdapter.clearDatas();
    }
    position = 0;
    if (b instanceof ThreadDetailActivity) JZVideoPlayer.releaseAllVideos();
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (JZVideoPlayer.CURRENT_PLAYER == null) return;
    JZVideoPlayer current = JZVideoPlayer.CURRENT_PLAYER;
    // Releases the shared player when it is a list player or not in state 3, and only when its
    // context is b, so players of other screens are kept.
    if ((current instanceof ListVideoPlayerStadard
            || current.currentState != 3)
            && current.getContext() == b) {
      JZVideoPlayer.releaseAllVideos("onDetach", false);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the progress timer and the barrage timer, and removes the layout listener added in
    // initView, so none of them outlive the fragment.
    JZVideoPlayerStandard playerStandard = getFirstVisiablePlayerStandard();
    if (playerStandard != null) playerStandard.cancelProgressTimer();
    cancelBarrageTask();
    if (mContentLayoutListener != null) {
      b.findViewById(android.R.id.content).removeOnLayoutChangeListener(mContentLayoutListener);
      mContentLayoutListener = null;
    }
  }

  /**
   * Dispatches the adapter's item buttons; each button carries its OpenVideoEntity as the view
   * tag.
   */
  @Override public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.share) { //分享
      doShare(view);
    } else if (id == R.id.reply) {// 回复
      doReply(view);
    } else if (id == R.id.barrage) {
      doBarrage(view);
    } else if (id == R.id.follow) {//关注
      doFollow(view);
    } else if (id == R.id.zan) {
      doZan(view);
    } else if (id == R.id.detail) {
      doDetail(view);
    } else if (id == R.id.user_layout) {
      gotoUser(view);
    }
  }

  /**
   * Videos still being published are blocked. A video with a link opens through WebviewLoadUtil;
   * otherwise ThreadDetailActivity opens with tid, fid and cname.
   */
  private void doDetail(View view) {
    if (view.getTag() == null || !(view.getTag() instanceof OpenVideoEntity)) return;
    OpenVideoEntity entity = (OpenVideoEntity) view.getTag();
    setStatistics("401253");
    if (entity.isBeingAudited()) {
      ToastShow.show(b, "帖子正在发布中~");
      return;
    }
    if (!CommonUtil.isEmpty(entity.getLink())) {
      WebviewLoadUtil.addWebviewLoadJS(b, entity.getLink().trim());
    } else {
      Intent intent = new Intent();
      intent.setClass(b, ThreadDetailActivity.class);
      intent.putExtra("tid", entity.getTid());
      intent.putExtra("fid", entity.getFid());
      intent.putExtra("cname", entity.getCityName());
      b.startActivity(intent);
      b.overridePendingTransition(R.anim.push_left_in, R.anim.slide_stay_300);
    }
  }

  private void gotoUser(View view) {
    if (view.getTag() == null || !(view.getTag() instanceof OpenVideoEntity)) return;
    OpenVideoEntity entity = (OpenVideoEntity) view.getTag();
    HisHomeActivity.start(b, entity.getAuthor().uid, entity.getCityName());
  }

  /**
   * Toggles the barrage and keeps the icon, the adapter flag and the current page's barrage list
   * in step. The list becomes visible only if no page change is waiting for a BarrageEvent.
   */
  private void doBarrage(View view) {
    if (showBarrage) {
      setStatistics("401256_off");
      ((ImageView) view).setImageResource(R.drawable.barrageicon_h);
    } else {
      setStatistics("401256_on");
      ((ImageView) view).setImageResource(R.drawable.barrageicon);
    }
    showBarrage = !showBarrage;
    mAdapter.setShowBarrage(showBarrage);
    VideoRecyclerAdapter.ViewHolder holder = getCurrentHolder();
    if (holder != null) {
      if (showBarrage && canShowBarrage) {
        holder.barrageList.setVisibility(View.VISIBLE);
      } else {
        holder.barrageList.setVisibility(View.GONE);
      }
    }
  }

  /**
   * 弹幕列表
   */
  public class GetBoardThreadViewTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Loads one page of board-thread replies into barragelist. When flag is set, it chains a
     * second task for the previous page, with count 2, whose onPreExecute keeps the lists so both
     * pages add up. The last task in the chain builds the barrage list on the current page and
     * starts the timer.
     */
    private final long bid;
    private final long tid;
    private final int page;
    private final int perpage;
    private final boolean flag;
    private final int count;
    private GetBoardThreadViewResponseData data;

    public GetBoardThreadViewTask(long bid, long tid, int page, int perpage, boolean flag,
                                  int count) {
      this.bid = bid;
      this.tid = tid;
      this.page = page;
      this.perpage = perpage;
      this.flag = flag;
      this.count = count;
    }

    @Override
    public Boolean doInBackground(Void... params) {
      GetBoardThreadViewRequestData requestData = new GetBoardThreadViewRequestData();
      requestData.setBid(bid);
      requestData.setTid(tid);
      requestData.setPage(page);
      requestData.setPerPage(perpage);
      data = (GetBoardThreadViewResponseData) new ApiAccessor(b).execute(requestData);
      return data != null;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
      // A failed request or an empty post list leaves the barrage empty.
      if (!aBoolean || data.getPost_list() == null) return;
      int k = data.getPost_list().size();

      // Walks the page from its end and skips the thread's first post, any message containing the
      // listed markers, and any message whose converted emoji text contains "[ej=". The walk stops
      // once 30 replies are collected across the chain.
      for (int m = k - 1; m >= 0; m--) {
        if (!data.getPost_list().get(m).isIs_first()
                && !data.getPost_list().get(m).getMessage().contains("<dl class")
                && !data.getPost_list().get(m).getMessage().contains("http")
                && !EmojiConverter.EMoji2String(data.getPost_list().get(m).getMessage(),
                b).contains("[ej=") && !data.getPost_list().get(m).getMessage().contains("[/")) {
          BarrageEntity item = new BarrageEntity();
          item.setContent(data.getPost_list().get(m).getMessage());
          item.setUsername(data.getPost_list().get(m).getAuthor().getUser_name());
          barragelist.add(item);
          if (barragelist.size() == 30) {
            break;
          }
        }
      }
      // The chained task gets flag false, so the chain ends after the previous page. It reads the
      // outer perPage field, which is 30 in every flag case.
      if (flag) {
        getBoardThreadViewTask =
                new GetBoardThreadViewTask(bid, tid, page - 1, perPage, false, 2);
        getBoardThreadViewTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
      } else {
        VideoRecyclerAdapter.ViewHolder holder = getCurrentHolder();
        // Without a bound holder for the current page, the replies stay in barragelist but nothing
        // is shown and no timer starts.
        if (holder != null) {
          if (barragelist.size() > 5) {
            for (int m = 0; m < 5; m++) {
              currentList.add(barragelist.get(m));
            }
            // Shows the first five replies and points num at the last one shown, so the next tick
            // continues with index 5.
            num = 4;
          } else {
            // With five or fewer replies all are shown; an empty list sets num to -1.
            num = barragelist.size() - 1;
            currentList.addAll(barragelist);
          }
          mLayoutManager1 = new LinearLayoutManager(b);
          mLayoutManager1.setStackFromEnd(true); // 设置汽泡从底部向上弹
          holder.barrageList.setLayoutManager(mLayoutManager1);
          barrageAdapter = new BarrageAdapter(b);
          holder.barrageList.setAdapter(barrageAdapter);
          holder.barrageList.setItemAnimator(new DefaultItemAnimator());
          if (null != barrageAdapter) {
            barrageAdapter.setDatas(currentList);
          }
          startBarrageTask();
        }
      }
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      // Stops the ticks first, so the handler never reads lists that are being swapped.
      cancelBarrageTask();
      if (count != 2) {
        currentList = new ArrayList();
        barragelist = new ArrayList();
        if (null != barrageAdapter) {
          barrageAdapter.clearDatas();
        }
      }
    }
  }

  /**
   * Paging values computed by getBarrageTask and passed to the reply-view tasks.
   */
  private int perPage = 30;
  private int page = 1;
  private GetBoardThreadViewTask getBoardThreadViewTask;
  private GetThreadViewTask getThreadViewTask;
  private boolean flag = false;

  /**
   * Forum-thread version of GetBoardThreadViewTask: the request carries the city name instead of a
   * board id, and the filtering, chaining and barrage setup are the same.
   */
  public class GetThreadViewTask extends AsyncTask<Void, Void, Boolean> {
    private final long tid;
    private final int page;
    private final int perpage;
    private final boolean flag;
    private final int count;
    private GetThreadViewResponseData data;
    private final String cityName;

    public GetThreadViewTask(long tid, int page, int perpage, boolean flag, int count,
                             String cityName) {
      this.tid = tid;
      this.page = page;
      this.perpage = perpage;
      this.flag = flag;
      this.count = count;
      this.cityName = cityName;
    }

    @Override
    public Boolean doInBackground(Void... params) {
      GetThreadViewRequestData requestData = new GetThreadViewRequestData();
      requestData.setTid(tid);
      requestData.setPage(page);
      requestData.setPerPage(perpage);
      requestData.setDominCity(cityName);
      data = (GetThreadViewResponseData) new ApiAccessor(b).execute(requestData);
      return data != null;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
      // A failed request or an empty post list leaves the barrage empty.
      if (!aBoolean || data.getPost_list() == null) return;
      int k = data.getPost_list().size();

      for (int m = k - 1; m >= 0; m--) {
        if (!data.getPost_list().get(m).isIs_first()
                && !data.getPost_list().get(m).getMessage().contains("<dl class")
                && !data.getPost_list().get(m).getMessage().contains("http") && !EmojiConverter.EMoji2String(data.getPost_list().get(m).getMessage(),
                b).contains("[ej=") && !data.getPost_list().get(m).getMessage().contains("[/")) {
          BarrageEntity item = new BarrageEntity();
          item.setContent(data.getPost_list().get(m).getMessage());
          item.setUsername(data.getPost_list().get(m).getAuthor().getUser_name());
          barragelist.add(item);
          if (barragelist.size() == 30) {
            break;
          }
        }
      }
      if (flag) {
        // Chains the previous page with count 2, so the lists are kept and the replies add up.
        getThreadViewTask = new GetThreadViewTask(tid, page - 1, perPage, false, 2, cityName);
        getThreadViewTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
      } else {
        VideoRecyclerAdapter.ViewHolder holder = getCurrentHolder();
        if (holder != null) {
          // Seeds the visible window with at most five replies and leaves num at the last one
          // shown.
          if (barragelist.size() > 5) {
            for (int m = 0; m < 5; m++) {
              currentList.add(barragelist.get(m));
            }
            num = 4;
          } else {
            num = barragelist.size() - 1;
            currentList.addAll(barragelist);
          }
          mLayoutManager1 = new LinearLayoutManager(b);
          mLayoutManager1.setStackFromEnd(true); // 设置汽泡从底部向上弹
          holder.barrageList.setLayoutManager(mLayoutManager1);
          barrageAdapter = new BarrageAdapter(b);
          holder.barrageList.setAdapter(barrageAdapter);
          holder.barrageList.setItemAnimator(new DefaultItemAnimator());
          if (null != barrageAdapter) {
            barrageAdapter.setDatas(currentList);
          }
          startBarrageTask();
        }
      }
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      cancelBarrageTask();
      if (count != 2) {
        currentList = new ArrayList();
        barragelist = new ArrayList();
        if (null != barrageAdapter) {
          barrageAdapter.clearDatas();
        }
      }
    }
  }

  /**
   * Runs on the Timer's thread, so it only posts a message; the views are changed in
   * barrageHandler.
   */
  public class BarrageTask extends TimerTask {

    @Override
    public void run() {
      Message message = new Message();
      message.what = 1;
      barrageHandler.sendMessage(message);//发送消息通知ui进行更新
    }
  }

  /**
   * A user without a mobile number may first need verification. CheckNeedRenzhenTask decides
   * between gotoRenzhen and opening the input bar, and a second tap while the check is RUNNING is
   * ignored.
   */
  private void reply() {
    if (TextUtils.isEmpty(LoginUser.getMobile())) {
      if (checkNeedRenzhenTask != null &&
              checkNeedRenzhenTask.getStatus() == AsyncTask.Status.RUNNING) return;
      checkNeedRenzhenTask = new CheckNeedRenzhenTask(new TaskCallBack() {
        @Override public void onTaskDataCallback(Object object) {
          if (object instanceof Boolean && (Boolean) object) {
            gotoRenzhen();
          } else {
            showInputBar();
          }
          checkNeedRenzhenTask = null;
        }
      });
      checkNeedRenzhenTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    } else {
      showInputBar();
    }
  }

  /**
   * Before opening the reply input, checks for a block in either direction. A null response does
   * nothing, and a failed check falls back to reply(). The subscription ends on ON_DESTROY. The
   * statistic is recorded for every tap.
   */
  private void doReply(View v) {
    if (v.getTag() != null && v.getTag() instanceof OpenVideoEntity) {
      final OpenVideoEntity entity = (OpenVideoEntity) v.getTag();
      if (entity.isBeingAudited()) {
        ToastShow.show(b, "帖子正在发布中~");
        return;
      }
      if (isLogin()) {
        new IsBlockEachTask().getData(String.valueOf(entity.getAuthor().getUid()))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<IsBlockEachResponseData>autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(response -> {
                  if (response == null) return;
                  if (!TextUtils.isEmpty(response.getIblock_him_uid_str())) {
                    ToastShow.show(b, "对方已被你拉黑无法评论");
                  } else {
                    if (!TextUtils.isEmpty(response.getHe_block_me_uid_str())) {
                      ToastShow.show(b, "对方把您加入了黑名单，您无法进行评论");
                      return;
                    }
                    reply();
                  }
                }, error -> reply());
      }
    }
    setStatistics("401251_reply");
  }

  private void doShare(View view) {
    if (view.getTag() == null || !(view.getTag() instanceof OpenVideoEntity)) return;
    OpenVideoEntity entity = (OpenVideoEntity) view.getTag();
    // Shares only when some network is up; otherwise shows a toast.
    if (NetworkReceiver.sNetState != NetworkReceiver.NetState.NONE) {
      CommonUtil.judgeShareUrl(entity.getCategory());
      boolean isBoard = CommonUtil.isBoard(entity.getFid());
      Share share =
              new Share(b, entity.getFid(), entity.getTid(), isBoard, entity.getCityName(),
                      entity.getUrl(), progress);
      share.setThreadAutorInfo(entity.getAuthor().getAvatar(), entity.getAuthor().getUser_name(),
              entity.getAuthor().getUid(), entity.getImgUrl(),
              CommonUtil.isEmpty(entity.getThreadTitle()) ? entity.getSubject()
                      : entity.getThreadTitle());
      share.Share(entity.getSubject(), entity.getContent(), entity.getImgUrl(), 1, false, "0");
      setStatistics("401252");
    } else {
      ToastShow.show(b, "无法连接到网络,请检查网络配置");
    }
  }

  /**
   * Needs login, then MustDoRealNameTask: a success response sends the user to gotoRenzhen, and
   * any other result follows the author. After a successful follow, every loaded video by the same
   * author is marked followed.
   */
  private void doFollow(final View view) {
    if (isLogin()) {
      new MustDoRealNameTask(new TaskCallBack() {
        @Override public void onTaskDataCallback(Object rsp) {
          if (rsp != null && ((MustDoRealNameResponseData) rsp).isSuccess()) {
            gotoRenzhen();
          } else {
            currentEntity = (OpenVideoEntity) view.getTag();
            DoAttenTask task = new DoAttenTask(String.valueOf(currentEntity.getAuthor().getUid()),
                    AppContent.getCityName(), new TaskCallBack() {
              @Override public void onTaskDataCallback(Object object) {
                if (!((AddAttentionResponseData) object).getSuccess()) return;
                List<OpenVideoEntity> datas = mAdapter.getDatas();
                for (OpenVideoEntity data : datas) {
                  if (data.getAuthor().getUid() == currentEntity.getAuthor().getUid()) {
                    data.setAtten(true);
                  }
                }
                mAdapter.notifyDataSetChanged();
              }
            });
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
          }
        }
      }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }
  }

  /**
   * Likes or unlikes the tagged video, depending on its current state, after the login and
   * real-name checks. Code 1 from the server flips the state and broadcasts a ZanEvent. The icon
   * is changed in place only while the view's tag is still the same entity, because the view may
   * have been recycled for another video.
   */
  private void doZan(final View view) {
    if (!(view.getTag() instanceof OpenVideoEntity)) return;
    currentEntity = (OpenVideoEntity) view.getTag();
    if (currentEntity.getTid() <= 0) return;
    setStatistics("401332");

    if (isLogin()) {
      new MustDoRealNameTask(new TaskCallBack() {
        @Override public void onTaskDataCallback(Object rsp) {
          if (rsp != null && ((MustDoRealNameResponseData) rsp).isSuccess()) {
            gotoRenzhen();
          } else {
            if (!currentEntity.isZan()) {
              new RateTask(currentEntity.getFid(), currentEntity.getTid(),
                      currentEntity.getFirst_pid(), currentEntity.getCityName(),
                      new TaskCallBack() {
                        @Override public void onTaskDataCallback(Object rsp) {
                          if (rsp instanceof ThreadRateResponseData) {
                            ThreadRateResponseData data = (ThreadRateResponseData) rsp;
                            if (data.getCode() == 1) {
                              currentEntity.setZan(true);
                              if (view instanceof ImageView) {
                                if (view.getTag() == currentEntity) {
                                  ((ImageView) view).setImageResource(R.drawable.zanicon_h);
                                }
                              } else {
                                // Views that are not ImageView, such as the item root from a
                                // double tap, refresh through the adapter instead.
                                mAdapter.notifyDataSetChanged();
                              }

                              EventBus.getDefault()
                                      .post(new ZanEvent(currentEntity.getTid_Pid(),
                                              currentEntity.getTid(), true, -1));
                            }
                          }
                        }
                      }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
              new CancleRateForAppTask(currentEntity.getTid(), currentEntity.getFirst_pid(),
                      currentEntity.getCityName(), CommonUtil.isBoard(currentEntity.getFid()),
                      new TaskCallBack() {
                        @Override public void onTaskDataCallback(Object rsp) {
                          if (rsp instanceof CancleRateForAppResponseData) {
                            CancleRateForAppResponseData data = (CancleRateForAppResponseData) rsp;
                            if (data.getCode() == 1) {
                              currentEntity.setZan(false);
                              if (view.getTag() == currentEntity && view instanceof ImageView) {
                                ((ImageView) view).setImageResource(R.drawable.zanicon);
                              }
                              EventBus.getDefault()
                                      .post(new ZanEvent(currentEntity.getTid_Pid(),
                                              currentEntity.getTid(), false, -1));
                            }
                          }
                        }
                      }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
          }
        }
      }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // Only events carrying this fragment's reply tag resume the pending reply; the sending guard
    // in startReplyTask blocks duplicates.
    if (event == null || !mReplyEventTag.equals(event.getMessage())) return;
    startReplyTask();
  }

  /**
   * 接收评论
   */
  public void addBDatas(final BarrageEntity item) {
    if (item != null && getCurrentHolder() != null) {
      if (barrageAdapter == null) return;
      int n = currentList.size();
      if (n < 5) {
        currentList.add(item);
        barrageAdapter.notifyItemInserted(currentList.size() - 1);
      } else {
        currentList.remove(0);
        barrageAdapter.notifyItemRemoved(0);
        currentList.add(item);
        barrageAdapter.notifyItemInserted(currentList.size() - 1);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onBarrageEvent(BarrageEvent event) {
    // Allows the barrage again after a page change. The list becomes visible only if the event
    // asks for it and the user has not turned the barrage off.
    canShowBarrage = true;
    VideoRecyclerAdapter.ViewHolder holder = getCurrentHolder();
    if (holder != null) {
      if (event.isShow()) {
        if (showBarrage) {
          holder.barrageList.setVisibility(View.VISIBLE);
        } else {
          holder.barrageList.setVisibility(View.GONE);
        }
      } else {
        holder.barrageList.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Replaces any running timer; the first tick comes after 2 s, then one tick every 2 s.
   */
  public void startBarrageTask() {
    cancelBarrageTask();
    barrageTimer = new Timer();
    barrageTask = new BarrageTask();
    barrageTimer.schedule(barrageTask, 2000, 2000);
  }

  public void cancelBarrageTask() {
    if (barrageTimer != null) {
      barrageTimer.cancel();
      barrageTimer = null;
    }
    if (barrageTask != null) {
      barrageTask.cancel();
      barrageTask = null;
    }
  }

  /**
   * The reply waiting to be posted, with its target video; sending is set once the post task is
   * launched.
   */
  public class ReplyMessage {
    public OpenVideoEntity entity;
    public String message;
    public boolean sending;

    public ReplyMessage(OpenVideoEntity entity, String message) {
      this.entity = entity;
      this.message = message;
      this.sending = false;
    }
  }

  /**
   * Switches the window to keyboard-pan, always-hidden keyboard mode, full-screen layout flags and
   * a transparent status bar, saving each original value first. A value already equal to its
   * marker is not saved.
   */
  public void setTranslucentStatus() {
    Window window = b.getWindow();
    savedSoftInputMode = b.getWindow().getAttributes().softInputMode;
    window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    //保存原有的系统UI标志
    if (window.getDecorView().getSystemUiVisibility() != savedSystemUiVisibility) {
      savedSystemUiVisibility = window.getDecorView().getSystemUiVisibility();
      window.getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
    //保存原有的状态栏颜色
    if (window.getStatusBarColor() != savedStatusBarColor) {
      savedStatusBarColor = window.getStatusBarColor();
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }

  /**
   * Restores the saved keyboard mode, UI flags and status bar color, then resets the markers so a
   * later setTranslucentStatus saves fresh values. A saved color of 0 is treated as nothing to
   * restore.
   */
  public void cancelTranslucentStatus() {
    Window window = b.getWindow();
    window.setSoftInputMode(savedSoftInputMode);
    if (savedSystemUiVisibility
            != (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE)) {
      window.getDecorView().setSystemUiVisibility(savedSystemUiVisibility);
      savedSystemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    }
    if (savedStatusBarColor != 0) {
      window.setStatusBarColor(savedStatusBarColor);
      savedStatusBarColor = 0;
    }
  }

  /**
   * Reports whether the reply bar is open and can close the keyboard at the same time; the bar
   * itself hides through the size listener.
   */
  public boolean isInputBarShow(boolean shouldHideKeyBoard) {
    if (mInputBar.getVisibility() == View.VISIBLE) {
      if (shouldHideKeyBoard) hideInputBar();
      return true;
    }
    return false;
  }

  /**
   * Measures text for the length rules. For one or two characters, each counts 2 if it encodes to
   * two or more bytes, else 1. Longer text counts its encoded byte length. With the UTF-8 default,
   * "ab" gives 2, two CJK characters give 4, and "abcd" gives 4.
   */
  private int getStringBytes(String content) {
    if (content == null || content.length() == 0) return 0;
    int length;
    if (content.length() <= 2) {
      length = 0;
      for (int m = 0; m < content.length(); m++) {
        if (String.valueOf(content.charAt(m)).getBytes().length >= 2) {
          length = length + 2;
        } else {
          length = length + 1;
        }
      }
    } else {
      length = content.getBytes().length;
    }
    return length;
  }

  /**
   * A single tap toggles play and pause 500 ms after the finger lifts. A second ACTION_DOWN within
   * 500 ms clears doPause to cancel that toggle, floats a heart above the touch point and likes
   * the video if it is not liked yet. Every event is consumed.
   */
  private View.OnTouchListener listener = new View.OnTouchListener() {
    @Override
    public boolean onTouch(View v, final MotionEvent event) {
      final ViewGroup viewGroup = (ViewGroup) v;
      final VideoRecyclerAdapter.ViewHolder holder = getCurrentHolder();
      if (null == holder || holder.videoPlayer == null) return true;
      final JZVideoPlayerStandard videoPlayer = holder.videoPlayer;
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          doPause = true;
          long systemTime = System.currentTimeMillis();
          if (systemTime - currentTime > 500) {
            currentTime = systemTime;
          } else { //两次按下间隔不超过500ms视为双击，播放点赞动画
            doPause = false;
            if (isOnlyShowVideo) return true;
            currentTime = systemTime;

            final ImageView imageView = new ImageView(getContext());
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(300, 300);
            // The 300 px heart is centered on the touch x with its bottom edge at the touch y.
            lp.leftMargin = (int) event.getX() - 150;
            lp.topMargin = (int) event.getY() - 300;

            imageView.setImageDrawable(getResources().getDrawable(R.drawable.details_icon_like_pressed));
            imageView.setLayoutParams(lp);
            viewGroup.addView(imageView);

            AnimatorSet animatorSet = new AnimatorSet();
            // All parts start together and are staged by delay. Over the first 100 ms the heart
            // shrinks from 2x to 0.9x and fades in, and it tilts at once to a random angle. At 150
            // ms it settles to 1x. From 400 ms it rises 600 px over 800 ms, fades out over 300 ms
            // and grows to 3x over 700 ms.
            animatorSet.play(scale(imageView, "scaleX", 2.0f, 0.9f, 100, 0)).with(
                    scale(imageView, "scaleY", 2.0f, 0.9f, 100, 0)).with(
                    rotation(imageView, 0, 0, angle[new Random().nextInt(angle.length)])).with(
                    alpha(imageView, 0.0f, 1.0f, 100, 0)).with(
                    scale(imageView, "scaleX", 0.9f, 1.0f, 50, 50 * 3)).with(
                    scale(imageView, "scaleY", 0.9f, 1.0f, 50, 50 * 3)).with(
                    translationY(imageView, 0, -600, 800, 200 * 2))
                    .with(alpha(imageView, 1.0f, 0.0f, 300, 200 * 2))
                    .with(scale(imageView, "scaleX", 1.0f, 3.0f, 700, 200 * 2))
                    .with(scale(imageView, "scaleY", 1.0f, 3.0f, 700, 200 * 2));
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
              @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The heart removes itself from the item when the animation ends.
                viewGroup.removeViewInLayout(imageView);
              }
            });

            // Likes only an item that exists and is not already liked, so a double tap never
            // unlikes.
            if (mAdapter.getDatas().size() > position) {
              if (!mAdapter.getDatas().get(position).isZan()) doZan(v);
            }
          }
          break;
        case MotionEvent.ACTION_UP:
          // The tap decision is made 500 ms later, so a following tap can still clear doPause.
          // State 3 pauses; state 5 or 7 starts.
          new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                        if (doPause) {
                                          if (videoPlayer.currentState == 3) {
                                            videoPlayer.pause();
                                          } else if (videoPlayer.currentState == 5
                                                  || videoPlayer.currentState == 7) {
                                            videoPlayer.start();
                                          }
                                        }
                                      }
                                    }
                  , 500);
          break;
      }
      return true;
    }
  };

  /**
   * Builds a linear float animator for the named property with the given duration and start delay.
   */
  public static ObjectAnimator scale(View target, String propertyName, float start, float end,
                                     long duration, long delay) {
    ObjectAnimator scale = ObjectAnimator.ofFloat(target, propertyName, start, end);
    scale.setInterpolator(new LinearInterpolator());
    scale.setStartDelay(delay);
    scale.setDuration(duration);
    return scale;
  }

  /**
   * Animates rotation through the given values. The interpolator returns its input unchanged, so
   * progress is linear.
   */
  public static ObjectAnimator rotation(View target, long duration, long delay, float... values) {
    ObjectAnimator rotation = ObjectAnimator.ofFloat(target, "rotation", values);
    rotation.setDuration(duration);
    rotation.setStartDelay(delay);
    rotation.setInterpolator(new TimeInterpolator() {
      @Override
      public float getInterpolation(float input) {
        return input;
      }
    });
    return rotation;
  }

  public static ObjectAnimator alpha(View target, float start, float end, long duration,
                                     long delay) {
    ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", start, end);
    alpha.setInterpolator(new LinearInterpolator());
    alpha.setStartDelay(delay);
    alpha.setDuration(duration);
    return alpha;
  }

  public static ObjectAnimator translationY(View target, float start, float end, long duration,
                                            long delay) {
    ObjectAnimator translationY = ObjectAnimator.ofFloat(target, "translationY", start, end);
    translationY.setInterpolator(new LinearInterpolator());
    translationY.setStartDelay(delay);
    translationY.setDuration(duration);
    return translationY;
  }

  /**
   * Tilt angles in degrees; the double-tap heart picks one at random.
   */
  private float[] angle = new float[] { -30f, -20f, 0f, 20f, 30f };
}

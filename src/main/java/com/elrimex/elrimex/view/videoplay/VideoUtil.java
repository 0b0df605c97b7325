/*
 * Drives one shared inline video player inside a ListView or a RecyclerView with a
 * LinearLayoutManager. It auto-plays an item's video in place on Wi-Fi when the video area is
 * wholly visible, and stops and detaches the player when scrolling hides too much of it. Off Wi-Fi
 * it opens the video full screen instead. The lifecycle hooks and a network receiver re-check
 * playback, and player events drive cleanup, statistics and read records. Static control sizes are
 * computed once from the screen width and shared by all instances.
 */
package com.elrimex.elrimex.view.videoplay;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NetworkReceiver;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.fragment.VideoFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.task.ReadRecordTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.appcombo.VideoPlaceHolderView;
import com.elrimex.elrimex.view.video.JZVideoPlayer;

import java.util.List;

/**
 * Subclasses supply checkListVideoItem, which wifiStateCheckVideoExist calls when no player owned
 * by this instance can simply be resumed.
 */
public abstract class VideoUtil {


	//视频控件尺寸
	public static int sVideoWidth;
	/**
	 * These static sizes are filled once by the first constructor call and then shared by every
	 * instance and by getVideoLayoutSize.
	 */
	public static int sVideoHeight;
	public static int sPlayBtnHeight;
	public static int sScreenHeight;
	/**
	 * Three aspect-ratio (width/height) thresholds in rising order, used by getVideoLayoutSize
	 * with type 1; with a 990 px width they are about 0.85, 1.25 and 1.46.
	 */
	public static double[] sizeLevel;
	public static int sMaxVideoHeight;
	public static int sMinVideoWidth;

	private FragmentActivity mContext = null;

	private String sid;

	/**
	 * The single player view that play moves from one item container to another; its tag is this
	 * instance, which wifiStateCheckVideoExist checks before resuming it.
	 */
	public ListVideoPlayerStadard jcVideoPlayer = null;

	/**
	 * Pixels at the top of the list container that count as hidden; every visibility check
	 * subtracts it.
	 */
	private int topOffset = 0;
	/**
	 * 视频可见高度低于此值时停止播放
	 */
	public int minHeightToStop = 120;

	/**
	 * View id of the video container inside a list item; items whose container is a
	 * VideoPlaceHolderView use its inner container instead.
	 */
	private int mContainerId = -1;
	private int mImgId = -1;
	/**
	 * The non-Wi-Fi toast is shown at most once per instance.
	 */
	private boolean mFirstNonwifiTip = true;

	/**
	 * Chosen by boundListContainer; it selects ListView or RecyclerView calls throughout.
	 */
	private boolean isRecyclerView = true;

	/**
	 * When false, recordRead never starts a ReadRecordTask.
	 */
	private boolean recordReadState = false;

	private OpenVideoEntity lastOpenEntity = null;

	/**
	 * Whether the last play came from a tap; the full-screen event uses it so a tapped video is
	 * not counted twice in statistics.
	 */
	private boolean isClick = false;

	private static final String TAG = "VideoUtil";
	
	private boolean enable = true;

	/**
	 * 点击列表中的视频区域时，可见高度足够才播放
	 */
	public View.OnClickListener videoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A tap plays only when a list is bound and the tapped view carries an OpenVideoEntity
			// tag.
			if (mListContainer != null && jcVideoPlayer != null && v instanceof ViewGroup) {
				Object tag = v.getTag();
				if (tag != null && tag instanceof OpenVideoEntity) {
					View videoView = v;
					if (videoView instanceof VideoPlaceHolderView) {
						videoView = ((VideoPlaceHolderView) videoView).getInnerContainer();
					}
					int location[] = new int[2];
					int parentLocation[] = new int[2];
					videoView.getLocationOnScreen(location);
					mListContainer.getLocationOnScreen(parentLocation);
					// With a 900 px container and a 556 px default video height, the threshold is
					// 300 px; shorter containers use minHeightToStop.
					int minHeight = mListContainer.getHeight() > sVideoHeight ? mListContainer.getHeight() / 3 : minHeightToStop;
					// Visible height is the video bottom on screen minus the container top and
					// topOffset, e.g. 1000 + 556 - 300 - 0 = 1256 >= 300, so it plays.
					if (location[1] + videoView.getHeight() - parentLocation[1] - topOffset >= minHeight) {
						OpenVideoEntity entity = (OpenVideoEntity) tag;
						//ListView 的位置需要加上头部数量
						if (!isRecyclerView && mListView != null) {
							// The entity's position is changed in place to count the ListView
							// header rows, because onScrolled and isNeedStop compare it with
							// ListView positions.
							entity.setPrePosition(mListView.getHeaderViewsCount() + entity.getPrePosition());
						}
						play((ViewGroup) videoView, entity, true);
					}
				}
			}
		}
	};

	public VideoUtil(FragmentActivity activity, int containerId, int imgId) {
		super();
        // Must run before minHeightToStop is set below, since that reads sVideoHeight.
        initStaticSize(activity);

		mContext = activity;
		mContainerId = containerId;
		mImgId = imgId;

		minHeightToStop = sVideoHeight / 3;

		jcVideoPlayer = new ListVideoPlayerStadard(activity);
		jcVideoPlayer.setTag(this);
		jcVideoPlayer.setClickVideoToFullScreen(true);
		// Completion only detaches the player. Leaving the list removes and releases everything
		// and forgets the entity. Going full screen sends the statistic only for non-tap plays,
		// because play already sent it for taps.
		jcVideoPlayer.setCustomEventListener(new JZVideoPlayer.CustomEventListener() {
			@Override
			public void onEvent(JZVideoPlayer player, JZVideoPlayer.CustomEvent e) {
				switch (e) {
					case ONCOMPLETION:
						removeVideoView();
						break;
					case QUIT_FULLSCREEN_WHEN_PLAYING:
						resetListViewFirstImg();
						break;
					case REMOVVE_LIST_VIDEO:
						resetListViewFirstImg();
						JZVideoPlayer.releaseAllVideos();
						removeVideoView();
						lastOpenEntity = null;
						break;
					case HAS_OTHER_VIDEO_TO_START:
						wifiStateCheckVideoExist();
						break;
					case ChANGE_TO_FULLSCREEN_FROM_LIST:
						if (!isClick)
							sendClickCode(lastOpenEntity);
						recordRead();
						break;
				}
			}
		});
		// Assigned here although declared further down; the main looper lets the posted runnables
		// touch views.
		mHandler = new Handler(Looper.getMainLooper());
	}

	private ViewGroup mListContainer;
	private ListView mListView;
	private RecyclerView mRecyclerView;

	private NetworkReceiver mNetworkReceiver;

	/**
	 * The guard makes sizing happen once per process. Example: a screen 1080 px wide, with dip2px
	 * giving 90, yields width 990, height 990*9/16 = 556, button 185, max height 811 and min width
	 * 693.
	 */
	private void initStaticSize(Context context) {
		if (sVideoHeight > 0) {
			return;
		}

		final Screen screen = CommonUtil.getScreen(context);
		sScreenHeight = screen.s_height;
		sVideoWidth = screen.s_width - CommonUtil.dip2px(context, 30);
		sVideoHeight = sVideoWidth * 9 / 16;
		sPlayBtnHeight = sVideoHeight / 3;

		sMaxVideoHeight = (int) (sVideoWidth * 0.82);
		sMinVideoWidth = (int) (sVideoWidth * 0.7);
		sizeLevel = new double[3];
		sizeLevel[0] = (double) sMinVideoWidth / (double) sMaxVideoHeight;
		sizeLevel[1] = (double) sMinVideoWidth / (double) sVideoHeight;
		sizeLevel[2] = (double) sMaxVideoHeight / (double) sVideoHeight;
	}

	/**
	 * 根据视频宽高计算控件宽高，控件有最大最小控制
	 * @param vinfo 视频宽高
	 * @param type 1：按宽高比分级限制尺寸；其他：按默认高度等比缩放，宽度不超过默认宽度
	 * @return 控件宽高
     */
	public static int[] getVideoLayoutSize(int[] vinfo, int type){
		// Missing or non-positive sizes keep the default 990x556. With type 1, a 720x1280 video
		// (ratio 0.56 < 0.85) gets 693x811, and 1920x1080 (1.78) keeps width 990 with height 556.
		// With another type, 1080x1920 gives width 556*1080/1920 = 312 and height 556.
		int w = sVideoWidth;
		int h = sVideoHeight;
		if(vinfo!=null && vinfo[0]>0 && vinfo[1]>0) {
			if (type == 1) {
				if ((double) vinfo[0] / (double) vinfo[1] < sizeLevel[0]) {
					w = sMinVideoWidth;
					h = sMaxVideoHeight;
				} else if ((double) vinfo[0] / (double) vinfo[1] < sizeLevel[1]) {
					w = sMinVideoWidth;
					h = sMinVideoWidth * vinfo[1] / vinfo[0];
				} else if ((double) vinfo[0] / (double) vinfo[1] < sizeLevel[2]) {
					w = sVideoHeight * vinfo[0] / vinfo[1];
				} else {
					h = sVideoWidth * vinfo[1] / vinfo[0];
				}
			} else {
				int tWidth = sVideoHeight * vinfo[0] / vinfo[1];
				if (tWidth > sVideoWidth) {
					h = sVideoWidth * vinfo[1] / vinfo[0];
				} else {
					w = tWidth;
				}
			}
		}
		return new int[]{w,h};
	}

	private void recordRead() {
		// Needs both setRecordReadState(true) and a video opened by play.
		if (recordReadState && lastOpenEntity != null) {
			ReadRecordTask readRecordTask = new ReadRecordTask(lastOpenEntity.getTid());
			readRecordTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
		}
	}

	/**
	 * Returns true when back was consumed, either by the video fragment's input bar or by the
	 * player's own back handling; without the fragment, or on any exception (logged), it returns
	 * false.
	 */
	public static boolean onBackPressed(FragmentActivity activity) {
		try {
			Fragment videoFragment = activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.video_fragment_tag));
			if (videoFragment != null && videoFragment.isAdded()) {
				if (((VideoFragment) videoFragment).isInputBarShow(true)) {
					return true;
				}
				return ListVideoPlayerStadard.backPress(activity);
			}
		} catch (Exception e){
			LoggerUtil.error(e);
		}
		return false;
	}

	private void removeVideoView() {
		// Only detaches the view; playback is not released here.
		ViewGroup vp = (ViewGroup) jcVideoPlayer.getParent();
	    if (vp != null) {
			vp.removeView(jcVideoPlayer);
		}
	}

	/**
	 * Static teardown of whichever player is current, for callers that have no VideoUtil instance.
	 */
	public static void rmVideoView() {
		try {
			JZVideoPlayer.releaseAllVideos();
			if (JZVideoPlayer.CURRENT_PLAYER != null) {
				ViewGroup vp = (ViewGroup) (JZVideoPlayer.CURRENT_PLAYER.getParent());
				if (vp != null) {
					vp.removeView(JZVideoPlayer.CURRENT_PLAYER);
				}
			}
		} catch (Exception e){
			LoggerUtil.error(e);
		}
	}

	//listview退出全屏后，重新赋值第一帧图片
	private void resetListViewFirstImg() {
		// Only ListView items are restored; the delay of 5 ms posts the Glide load after the
		// current frame's work, and the URL is captured before posting.
		if (!isRecyclerView) {
			View view = null;
			if (jcVideoPlayer != null && CommonUtil.isNotEmpty(jcVideoPlayer.mFirstImg) && jcVideoPlayer.getParent() instanceof ViewGroup) {
				view = ((ViewGroup) jcVideoPlayer.getParent());
				if (view instanceof VideoPlaceHolderView) {
					view = ((VideoPlaceHolderView) view).getImageView();
				} else {
					view = view.findViewById(mImgId);
				}
			}
			if (view != null && view instanceof ImageView) {
				final ImageView iv = (ImageView) view;
				final String firstImg = jcVideoPlayer.mFirstImg;
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
						iv.setBackgroundResource(R.color.color_black);
						((RequestBuilder) ((RequestBuilder) Glide.with(App.instance)
								.load(firstImg)
								.error(R.drawable.video_firstimg_error_hold))
								.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(iv);
					}
				}, 5);
			}
		}
	}

	private final Handler mHandler;

	private void sendClickCode(OpenVideoEntity entity) {
		// Sent only after setPageName gave a non-empty sid; the key is filled with city name, sid,
		// fid and tid.
		if (entity != null && !TextUtils.isEmpty(sid)) {
			// 视频播放的统计
			CommonUtil.setStatistics("401204_%s_%s_%d_%d", StringUtil.getCityNameLocalDef(entity.getCityName()), sid, entity.getFid(), entity.getTid());
		}
	}

	public VideoUtil boundListContainer(ViewGroup viewGroup) {
		// A RecyclerView without a LinearLayoutManager is ignored, leaving mListContainer null so
		// scroll and auto-play handling do nothing.
		if (viewGroup != null && (viewGroup instanceof ListView || viewGroup instanceof RecyclerView)) {
			if (viewGroup instanceof RecyclerView) {
				RecyclerView recyclerView = (RecyclerView) viewGroup;
				if (recyclerView.getLayoutManager() == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
					return this;
				}
			}

			mListContainer = viewGroup;
			if (viewGroup instanceof ListView) {
				mListView = (ListView) viewGroup;
				isRecyclerView = false;
			} else {
				mRecyclerView = (RecyclerView) viewGroup;
				isRecyclerView = true;
			}
		}

		return this;
	}

	private boolean isNeedStop(LinearLayoutManager layoutManager, int firstItem, int lastItem) {
		// LIST_POSITION is the list position of the playing item, or negative when none plays.
		final int position = ListVideoPlayerStadard.LIST_POSITION;
		//不在屏幕内
		if (position != firstItem && position != lastItem) return false;

		// The child index is 0 for the first visible position, otherwise the last child, e.g.
		// first 4 and last 7 give index 3.
		int playingItem = position == firstItem ? 0 : lastItem - firstItem;
		View item = !isRecyclerView ? mListContainer.getChildAt(playingItem) : layoutManager.getChildAt(playingItem);
		// If the first child is fully under topOffset, the next child is measured instead.
		if (playingItem == 0 && item.getBottom() <= topOffset && lastItem > firstItem) {
			item = !isRecyclerView ? mListContainer.getChildAt(1) : layoutManager.getChildAt(1);
		}
		View currentVideo = item == null ? null : item.findViewById(mContainerId);
		if (currentVideo instanceof VideoPlaceHolderView) {
			currentVideo = ((VideoPlaceHolderView) currentVideo).getInnerContainer();
		}
		// No video view found means there is nothing to measure, so playback continues.
		if (currentVideo == null) return false;

		// A tall video, e.g. 900 px, stops when less than 300 px is visible; the default size uses
		// minHeightToStop.
		int minHeight = minHeightToStop;
		if (currentVideo.getHeight() > sVideoHeight) {
			//视频高度大于默认高度时，以其高度的 1/3 为阈值
			minHeight = currentVideo.getHeight() / 3;
		}
		if (position == firstItem) {
			// A zero height means the video is not laid out yet, so the item's bottom edge is used
			// instead.
			if (currentVideo.getHeight() > 0) {
				int location[] = new int[2];
				int parentLocation[] = new int[2];
				currentVideo.getLocationOnScreen(location);
				mListContainer.getLocationOnScreen(parentLocation);
				return (location[1] + currentVideo.getHeight() - parentLocation[1] - topOffset) < minHeight
						|| (sScreenHeight - location[1]) < minHeight;
			} else {
				return item.getBottom() < minHeight + topOffset;
			}
		}

		if (position == lastItem) {
			if (currentVideo.getHeight() > 0) {
				int location[] = new int[2];
				int parentLocation[] = new int[2];
				currentVideo.getLocationOnScreen(location);
				mListContainer.getLocationOnScreen(parentLocation);
				//视频顶部到屏幕底部距离
				if ((sScreenHeight - location[1]) < minHeight) {
					return true;
				}

				//父容器底部距离小于最小高度
				if ((parentLocation[1] + mListContainer.getHeight() - location[1]) < minHeight) {
					return true;
				}

				return (sScreenHeight - location[1]) < minHeight;
			} else {
				// Unmeasured video: compares the space left below the item's top inside the
				// container.
				return mListContainer.getHeight() - item.getTop() < minHeight;
			}

		}

		return false;
	}

	/**
	 * Called whenever playback should be re-evaluated and no owned player can be resumed.
	 */
	public abstract void checkListVideoItem();


	public void hasVideotoPlay(final List<OpenVideoEntity> videoList) {
		// Auto-play never interrupts a video already playing, and nothing happens while a
		// full-screen video shows.
		if (!enable || ListVideoPlayerStadard.LIST_POSITION >= 0 || videoList == null || videoList.isEmpty() || mListContainer == null) {
			return;
		}
		if (ListVideoPlayerStadard.isFullScreen(mContext)) {//视频全屏
			return;
		}

		int firstItem;
		LinearLayoutManager layoutManager = null;
		if (!isRecyclerView) {
			firstItem = mListView.getFirstVisiblePosition();
		} else {
			layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
			firstItem = layoutManager.findFirstVisibleItemPosition();
		}
		OpenVideoEntity playEntity = null;
		View currentVideo = null;
		for (OpenVideoEntity entity : videoList) {
			//如果刚播放完成就不要再播放了
			if (entity.getPrePosition() == jcVideoPlayer.lastCompletePosition) continue;

			// The entity's list position minus the first visible position gives the child index,
			// e.g. 7 - 5 = 2.
			View item = !isRecyclerView ? mListView.getChildAt(entity.getPrePosition() - firstItem) : layoutManager.getChildAt(entity.getPrePosition() - firstItem);
			currentVideo = item == null ? null : item.findViewById(mContainerId);
			if (currentVideo instanceof VideoPlaceHolderView) {
				currentVideo = ((VideoPlaceHolderView) currentVideo).getInnerContainer();
			}
			if (currentVideo == null || mListContainer == null) {
				continue;
			}

			int location[] = new int[2];
			int parentLocation[] = new int[2];
			currentVideo.getLocationInWindow(location);
			mListContainer.getLocationInWindow(parentLocation);
			//如果顶部，或者底部不在范围内，则过滤掉
			if (location[1] <= 0 || location[1] < parentLocation[1] || location[1] + currentVideo.getHeight() > sScreenHeight || (location[1] + currentVideo.getHeight() > parentLocation[1] + mListContainer.getHeight())) {
				continue;
			}

			playEntity = entity;
			break;
		}
		// If no entity qualified, playEntity stays null and play returns at once, even when
		// currentVideo is set.
		play((ViewGroup) currentVideo, playEntity, false);
	}

	/**
	 * 播放视频
	 *
	 * @param layout
	 * @param entity
	 * @param isClick 是否是手动点击播放
     */
	public void play(final ViewGroup layout, final OpenVideoEntity entity, boolean isClick) {
		// Auto-play skips the position that just finished; a tap may replay it.
		if (layout == null || entity == null
				|| entity.getPrePosition() < 0 || CommonUtil.isEmpty(entity.getUrl())
				//非手动点击时，不自动播放刚播放完成的位置
				|| (!isClick && jcVideoPlayer.lastCompletePosition == entity.getPrePosition())) {
			return;
		}
		this.isClick = isClick;
		// Any other video is released before this one starts, so only one plays at a time.
		if (ListVideoPlayerStadard.LIST_POSITION >= 0) {
			JZVideoPlayer.releaseAllVideos();
		}
		// The player must leave its previous container before addView, since a view may have only
		// one parent.
		removeVideoView();
		lastOpenEntity = entity;

		// VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER is used only when the layout has exactly the default
		// size. Any custom-sized layout uses VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP.
		if (layout.getHeight() == sVideoHeight && layout.getWidth() == sVideoWidth) {
			JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
		} else {
			JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
		}
		// On Wi-Fi the player is added to the item and started in place.
		if (NetworkReceiver.isWifiEnbale()) {//在wifi网络下列表中播放
			if (jcVideoPlayer.getLayoutParams() == null) {
				jcVideoPlayer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			layout.addView(jcVideoPlayer);
			jcVideoPlayer.setUp(entity);
			jcVideoPlayer.setPositionTag(entity.getPrePosition());
			//3：正在播放
			if (jcVideoPlayer.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {
				jcVideoPlayer.doStartClick();
			}
			View imgView = layout instanceof VideoPlaceHolderView ? ((VideoPlaceHolderView) layout).getImageView() : layout.findViewById(mImgId);
			if (imgView != null && imgView instanceof ImageView) {
				ImageView imageView = (ImageView) imgView;
				// Items taller than the default height crop the cover image; others fit it whole.
				imageView.setScaleType(layout.getHeight() > sVideoHeight ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
				imageView.setBackgroundResource(R.color.color_black);
				((RequestBuilder) ((RequestBuilder) Glide.with(App.instance)
						.load(entity.getImgUrl())
						.error(R.drawable.video_firstimg_error_hold))
						.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
						.into(imageView);
			}
		} else {//非wifi网络下全屏
			if (mFirstNonwifiTip) {
				ToastShow.show(mContext, mContext.getResources().getString(R.string.not_wifi_warm), Toast.LENGTH_LONG);
				mFirstNonwifiTip = false;
			}
			JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
			jcVideoPlayer.firstOpenWithFullscreen(mContext, entity);
			// Read records are sent here at once; on Wi-Fi they wait for the switch to full
			// screen.
			recordRead();
		}
		if(isClick) {
			sendClickCode(lastOpenEntity);
		}
	}

	public VideoUtil setPageName(String sid) {
		this.sid = sid;
		return this;
	}

	public void onDestory() {
		try {
			Fragment videoFragement = mContext.getSupportFragmentManager().findFragmentByTag(mContext.getString(R.string.video_fragment_tag));
			// Only a player that is not a list player is paused, and only while the video fragment
			// is added.
			if (videoFragement != null && videoFragement.isAdded()
					&& JZVideoPlayer.CURRENT_PLAYER != null
					&& !(JZVideoPlayer.CURRENT_PLAYER instanceof ListVideoPlayerStadard)) {
				JZVideoPlayer.CURRENT_PLAYER.pause();
			}
		} catch (Exception e){
			LoggerUtil.error(e);
		}
	}

	public void onScrolled() {
		if (enable && mListContainer != null) {
			int firstItem;
			int lastItem;
			LinearLayoutManager layoutManager = null;
			if (!isRecyclerView) {
				firstItem = mListView.getFirstVisiblePosition();
				lastItem = mListView.getLastVisiblePosition();
			} else {
				layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
				firstItem = layoutManager.findFirstVisibleItemPosition();
				lastItem = layoutManager.findLastVisibleItemPosition();
			}

		    // A playing item is stopped either when too little of it shows or when it left the
		    // visible range; the adapter is then refreshed so the item redraws its placeholder.
		    if (ListVideoPlayerStadard.LIST_POSITION >= 0) {
		    	if (isNeedStop(layoutManager, firstItem, lastItem)) {
					JZVideoPlayer.releaseAllVideos();
					removeVideoView();
					if (!isRecyclerView) {
						ListAdapter adapter = mListView.getAdapter();
						if (adapter != null && adapter instanceof BaseAdapter) {
							((BaseAdapter) adapter).notifyDataSetChanged();
						}
					} else {
						RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
						if (adapter != null) {
							// Only the stopped item is rebound when its position is still in
							// range; otherwise the whole list is refreshed.
							if (adapter.getItemCount() > ListVideoPlayerStadard.LIST_POSITION)
								adapter.notifyItemChanged(ListVideoPlayerStadard.LIST_POSITION);
							else
								adapter.notifyDataSetChanged();
						}
					}
				} else if (ListVideoPlayerStadard.LIST_POSITION < firstItem || ListVideoPlayerStadard.LIST_POSITION > lastItem) {
					JZVideoPlayer.releaseAllVideos();
					removeVideoView();
                    if (!isRecyclerView) {
                        ListAdapter adapter = mListView.getAdapter();
                        if (adapter != null && adapter instanceof BaseAdapter) {
                            ((BaseAdapter) adapter).notifyDataSetChanged();
                        }
                    } else {
                        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                        if (adapter != null) {
							if (adapter.getItemCount() > ListVideoPlayerStadard.LIST_POSITION)
								adapter.notifyItemChanged(ListVideoPlayerStadard.LIST_POSITION);
							else
								adapter.notifyDataSetChanged();
						}
                    }
				}
			}

			//如果在已经完成视频的位置不在前台显示范围内时，取消已完成记录
			if (jcVideoPlayer.lastCompletePosition > -1 && (jcVideoPlayer.lastCompletePosition > lastItem || jcVideoPlayer.lastCompletePosition < firstItem)) {
				jcVideoPlayer.lastCompletePosition = -1;
			}
		}
	}

	public void onPause() {
		if (mNetworkReceiver != null) {
			mContext.unregisterReceiver(mNetworkReceiver);
		}
		//3：正在播放，5：暂停
		if (JZVideoPlayer.CURRENT_PLAYER == null || !(JZVideoPlayer.CURRENT_PLAYER.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING
				|| JZVideoPlayer.CURRENT_PLAYER.currentState == JZVideoPlayer.CURRENT_STATE_PAUSE)) {
			removeVideoView();
			JZVideoPlayer.releaseAllVideos();
		} else if (JZVideoPlayer.CURRENT_PLAYER == JZVideoPlayer.LIST_PLAYER) {
			JZVideoPlayer.CURRENT_PLAYER.pause();
		}
	}

	public void onRefresh() {
		if (enable) {
			JZVideoPlayer.releaseAllVideos();
			removeVideoView();
			postDelayedWifiVideoCheck();
			if (jcVideoPlayer != null) jcVideoPlayer.lastCompletePosition = -1;
		}
	}

	public void onResume() {
		// The receiver is registered before the delayed check, so network changes are tracked
		// while the check is pending.
		registerNetworkReceiver();
		postDelayedWifiVideoCheck();
	}

	public void postDelayedWifiVideoCheck() {
		// Waits 100 ms before checking.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				wifiStateCheckVideoExist();
			}
		}, 100);
	}
	
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void registerNetworkReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		mNetworkReceiver = new NetworkReceiver();
		mContext.registerReceiver(mNetworkReceiver, intentFilter);
	}

	public void setTopOffset(int topOffset) {
		this.topOffset = topOffset;
	}

	public VideoUtil setRecordReadState(boolean recordReadState) {
		this.recordReadState = recordReadState;
		return this;
	}

	public void wifiStateCheckVideoExist() {
		if (enable && NetworkReceiver.isWifiEnbale()) {
			// Resumes only when the current player is the list player, created with this activity
			// and tagged with this instance; otherwise the subclass picks a video.
			if (JZVideoPlayer.CURRENT_PLAYER != null && JZVideoPlayer.LIST_PLAYER != null && JZVideoPlayer.CURRENT_PLAYER == JZVideoPlayer.LIST_PLAYER//之前的播放器相同
					&& JZVideoPlayer.CURRENT_PLAYER.getContext() == mContext//Context相同
					&& JZVideoPlayer.CURRENT_PLAYER.getTag() == this) {//VideoUtil相同
				JZVideoPlayer.CURRENT_PLAYER.start();
			} else {
				checkListVideoItem();
			}
		}
	}
}

/*
 * Plays list videos through a local caching proxy, muted and not looping in the list, and with
 * sound and looping in fullscreen. setUp rewrites remote URLs through CacheProxy and keeps the
 * unproxied URL in dataSourceOriginal. After an error, clearCurrentCache uses that URL to bind the
 * player to the direct source and delete the matching cache file. A click on the thumb or start
 * button first checks that a data source exists and, off Wi-Fi, asks for confirmation. Off Wi-Fi a
 * list player then plays by mounting a new fullscreen player through startFullscreen. Acceptance
 * of the Wi-Fi tip is a static flag in JZVideoPlayer, shared by every player.
 */
package com.elrimex.elrimex.view.videoplaysimple;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.jzvd.JZMediaIjkplayer;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUserActionStandard;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NetworkReceiver;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.video.CacheProxy;
import com.elrimex.elrimex.view.video.JZVideoPlayer;

import java.io.File;

/**
 * List video player that plays through the local cache proxy and is muted
 * outside fullscreen.
 */
public class SimpeListVideoStandard extends JZVideoPlayerStandard {

	/**
	 * Set by getProxyUrl. It is true only when the proxy returned a URL that no longer starts with
	 * http, meaning the video comes from a local cached file. clearCurrentCache then deletes that
	 * path directly.
	 */
	public boolean mCacheFile = false;
	/**
	 * The URL as given to setUp, before any proxy rewrite. clearCurrentCache compares against it
	 * and builds the cache file name from it, and startVideoWifi opens fullscreen with it.
	 */
	public String dataSourceOriginal;
	@Override
	public void updateStartImage() {
		// Outside fullscreen the start button uses this app's play icon, an error hides it, and the
		// replay text is always hidden.
		if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
			super.updateStartImage();
		} else {
			if (currentState == CURRENT_STATE_PLAYING) {
				startButton.setVisibility(View.VISIBLE);
				startButton
						.setImageResource(cn.jzvd.R.drawable.jz_click_pause_selector);
				replayTextView.setVisibility(View.INVISIBLE);
			} else if (currentState == CURRENT_STATE_ERROR) {
				startButton.setVisibility(View.INVISIBLE);
				replayTextView.setVisibility(View.INVISIBLE);
			} else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
				startButton.setVisibility(View.VISIBLE);
				startButton.setImageResource(R.drawable.videoplay);
				replayTextView.setVisibility(View.INVISIBLE);
			} else {
				startButton.setImageResource(R.drawable.videoplay);
				replayTextView.setVisibility(View.INVISIBLE);
			}
		}
	}

	public SimpeListVideoStandard(Context context) {
		super(context);
	}

	public SimpeListVideoStandard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Public callers always go through the cache proxy. Only clearCurrentCache binds a URL without
	 * it.
	 */
	public void setUp(String url, int screen) {
		setUp(url, screen, true);
	}

	/**
	 * The unproxied URL is stored before the rewrite so it is kept. currentScreen is read after
	 * super.setUp, which receives the screen value. Outside fullscreen the start button is given
	 * the fullscreen button size.
	 */
	private void setUp(String url, int screen, boolean cacheFile) {
		dataSourceOriginal = url;
		if (cacheFile) {
			url = getProxyUrl(url);
		}
		super.setUp(url, screen, "");
		if (currentScreen != SCREEN_WINDOW_FULLSCREEN) {
			float cornerSize = getResources()
					.getDimension(
							cn.jzvd.R.dimen.jz_start_button_w_h_fullscreen);
			changeStartButtonSize((int) cornerSize);
		}
	}

	private String getProxyUrl(String url) {
		// Reset first so a value from an earlier source does not carry over to one that is not
		// proxied.
		mCacheFile = false;
		if (url != null && url.trim().startsWith("http")
				&& !url.contains("127.0.0.1") && !url.contains(".m3u8")) {
			HttpProxyCacheServer proxy = CacheProxy.getProxy();
			if (proxy != null) {
				url = proxy.getProxyUrl(url);
			}
			mCacheFile = !url.startsWith("http");
		}
		return url;
	}

	/**
	 * Looping is set only on the ijkplayer backend. With another media interface, or before a
	 * player exists, nothing happens, and any exception is swallowed.
	 */
	public void setLooping(boolean looping) {
		try {
			if (JZMediaManager.instance().jzMediaInterface instanceof JZMediaIjkplayer) {
				if (((JZMediaIjkplayer) JZMediaManager.instance().jzMediaInterface).ijkMediaPlayer != null) {
					((JZMediaIjkplayer) JZMediaManager.instance().jzMediaInterface).ijkMediaPlayer
							.setLooping(looping);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Acts on the shared JZMediaManager instance, so it affects whichever player currently owns
	 * playback. Volume 0 on both channels mutes and 1 is full volume.
	 */
	public void setMute(boolean toMute) {
		if (toMute) {
			JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
		} else {
			JZMediaManager.instance().jzMediaInterface.setVolume(1, 1);
		}
	}

	@Override
	public void setAllControlsVisiblity(int topCon, int bottomCon,
			int startBtn, int loadingPro, int thumbImg, int bottomPro,
			int retryLayout) {
		super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro,
				thumbImg, bottomPro, retryLayout);
		// Runs after the parent so that outside fullscreen the bottom bar and bottom progress bar
		// stay hidden, whatever visibilities were passed in.
		if (currentScreen != SCREEN_WINDOW_FULLSCREEN) {
			bottomContainer.setVisibility(View.GONE);
			bottomProgressBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void startProgressTimer() {
		// Only the player that currently owns playback runs the progress timer, so list items that
		// are not playing never start one.
		if (JZVideoPlayerManager.getCurrentJzvd() == this) {
			super.startProgressTimer();
		}
	}

	@Override
	public void playOnThisJzvd() {
		// A newly bound player starts muted and not looping. onPrepared and startWindowFullscreen
		// change this for fullscreen.
		super.playOnThisJzvd();
		setMute(true);
		setLooping(false);
	}

	@Override
	public void onStatePrepared() {
		// Only a pending seek position is applied here, then reset to 0 so a later prepare starts
		// from the beginning.
		if (seekToInAdvance != 0) {
			JZMediaManager.seekTo(seekToInAdvance);
			seekToInAdvance = 0;
		}
	}

	@Override
	public void onPrepared() {
		super.onPrepared();
		// Only fullscreen is unmuted and loops.
		setMute(currentScreen != SCREEN_WINDOW_FULLSCREEN);
		setLooping(currentScreen == SCREEN_WINDOW_FULLSCREEN);
	}

	private boolean isWifiTipDialogShow() {
		return JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED;
	}

	private void setWifiTipDialogShow() {
		JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
	}

	@Override
	public void onClick(View v) {
		// No data source shows a toast. In state NORMAL a non-local source on a network without Wi-Fi
		// asks first, unless the tip was already accepted. Sources starting with "file" or "/"
		// count as local.
		if (v.getId() == cn.jzvd.R.id.thumb) {
			if (dataSourceObjects == null
					|| JZUtils.getCurrentFromDataSource(dataSourceObjects,
							currentUrlMapIndex) == null) {
				Toast.makeText(getContext(),
						getResources().getString(cn.jzvd.R.string.no_url),
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (currentState == CURRENT_STATE_NORMAL) {
				if (!JZUtils.getCurrentFromDataSource(dataSourceObjects,currentUrlMapIndex)
								.toString().startsWith("file")
						&& !JZUtils
								.getCurrentFromDataSource(dataSourceObjects,currentUrlMapIndex)
								.toString().startsWith("/")
						&& !NetworkReceiver.isWifiEnbale() && !isWifiTipDialogShow()) {
					showWifiDialog();
					return;
				}
				// In fullscreen the thumb plays in place. In the list, startVideoWifi chooses
				// between playing inline and opening a fullscreen player.
				if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
					onEvent(JZUserActionStandard.ON_CLICK_START_THUMB);
					startVideo();
				} else {
					startVideoWifi();
				}
			} else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
				// A completed fullscreen video toggles the controls on a thumb tap instead of
				// restarting.
				if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
					super.onClickUiToggle();
				} else {
					startVideoWifi();
				}
			}
		} else if (v.getId() == cn.jzvd.R.id.start) {
			if (dataSourceObjects == null
					|| JZUtils.getCurrentFromDataSource(dataSourceObjects,currentUrlMapIndex) == null) {
				Toast.makeText(getContext(),
						getResources().getString(cn.jzvd.R.string.no_url),
						Toast.LENGTH_SHORT).show();
				return;
			}

			// ERROR is grouped with NORMAL, so the start button also retries after a failure, with
			// the same Wi-Fi check.
			if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR) {
				if (!JZUtils.getCurrentFromDataSource(dataSourceObjects,currentUrlMapIndex)
								.toString().startsWith("file")
						&& !JZUtils
								.getCurrentFromDataSource(dataSourceObjects,currentUrlMapIndex)
								.toString().startsWith("/")
						&& !NetworkReceiver.isWifiEnbale() && !isWifiTipDialogShow()) {
					showWifiDialog();
					return;
				}
				if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
					onEvent(JZUserAction.ON_CLICK_START_ICON);
					startVideo();
				} else {
					startVideoWifi();
				}
			} else if (currentState == CURRENT_STATE_PLAYING) {
				// Pauses the shared media player first, then moves this view to the paused state
				// and UI.
				onEvent(JZUserAction.ON_CLICK_PAUSE);
				hashCode();
				JZMediaManager.pause();
				onStatePause();
			} else if (currentState == CURRENT_STATE_PAUSE) {
				// Resumes the shared media player, then moves this view back to the playing state.
				onEvent(JZUserAction.ON_CLICK_RESUME);
				JZMediaManager.start();
				onStatePlaying();
			} else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
				if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
					onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
					startVideo();
				} else {
					startVideoWifi();
				}
			}
		} else {
			super.onClick(v);
		}
	}

	/**
	 * On Wi-Fi the video plays in place. Otherwise a new fullscreen player is opened on the
	 * unproxied URL, and its setUp proxies that URL again.
	 */
	public void startVideoWifi() {
		if (NetworkReceiver.isWifiEnbale()) {
			startVideo();
		}else{
			startFullscreen(getContext(),dataSourceOriginal);
		}
	}

	public void startMode() {
		// Normal, paused, complete and error use the start button, preparing and playing use the
		// fullscreen button. Any other state does nothing.
		if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_AUTO_COMPLETE
				|| currentState == CURRENT_STATE_ERROR || currentState == CURRENT_STATE_PAUSE) {
			startButton.performClick();
		} else if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPARING) {
			fullscreenButton.performClick();
		}
	}

	@Override
	public void onError(int what, int extra) {
		super.onError(what, extra);
		// After the parent handles the error, this player is rebound to the direct URL and the
		// cache file is removed, so a retry does not reuse a bad cached copy.
		clearCurrentCache();
	}

	@Override
	public void startWindowFullscreen() {
		super.startWindowFullscreen();
		// Unmutes and turns on looping after the switch, as onPrepared does for fullscreen.
		setMute(false);
		setLooping(true);
	}

	/**
	 * Does nothing without an original URL. If the bound source differs from the original, meaning
	 * it was proxied, the player is set up again on the original without the proxy. Any exception
	 * is ignored.
	 */
	public void clearCurrentCache() {
		if (dataSourceOriginal == null || dataSourceOriginal == null) {
			return;
		}
		try {
			// Read before the rebind below, so currentUrl still holds the proxied form. A source
			// that is not a String leaves currentUrl null, which leads to a rebind with nothing
			// deleted.
			Object currentDataSource = JZUtils.getCurrentFromDataSource(
					dataSourceObjects, currentUrlMapIndex);
			String currentUrl = null;
			if (currentDataSource instanceof String) {
				currentUrl = (String) currentDataSource;
			}
			if (!dataSourceOriginal.equals(currentUrl)) {
				setUp(dataSourceOriginal, currentScreen, false);
			}
			if (currentUrl != null) {
				if (mCacheFile) {
					deleteFile(currentUrl.replace("file://", ""));
				} else {
					if (currentUrl.contains("127.0.0.1")) {
						// Md5FileNameGenerator gives the proxy's cache name for the original URL.
						// The proxy keeps a file that is still downloading under that name plus
						// ".download" in its cache directory.
						String fileExt = new Md5FileNameGenerator()
								.generate(dataSourceOriginal);
						deleteFile(CacheProxy.getProxyCachePath()
								+ File.separator + fileExt + ".download");
					}
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void dissmissControlView() {
		// In states NORMAL, AUTO_COMPLETE and ERROR the controls stay visible. Hiding runs in a posted
		// Runnable, and only fullscreen then shows the bottom progress bar.
		if (currentState != CURRENT_STATE_NORMAL
				&& currentState != CURRENT_STATE_ERROR
				&& currentState != CURRENT_STATE_AUTO_COMPLETE) {
			post(new Runnable() {
				@Override
				public void run() {
					bottomContainer.setVisibility(View.INVISIBLE);
					topContainer.setVisibility(View.INVISIBLE);
					startButton.setVisibility(View.INVISIBLE);
					if (clarityPopWindow != null) {
						clarityPopWindow.dismiss();
					}
					if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
						bottomProgressBar.setVisibility(View.VISIBLE);

					}
				}
			});
		}
	}

	@Override
	public void showWifiDialog() {
		// Confirming sets the shared flag, so later clicks on any player skip the dialog, then
		// starts playback as the click would have. Cancel dismisses the dialog and calls
		// clearFloatScreen. A back press only dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMessage(getResources().getString(
				cn.jzvd.R.string.tips_not_wifi));
		builder.setPositiveButton(getResources().getString(cn.jzvd.R.string.tips_not_wifi_confirm),
				(DialogInterface dialog, int which) -> {
						setWifiTipDialogShow();
						dialog.dismiss();
						//加载WIFI提示
						onEvent(JZUserActionStandard.ON_CLICK_START_WIFIDIALOG);
				if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
					startVideo();
				} else {
					startVideoWifi();
				}
			});
		builder.setNegativeButton(getResources().getString(cn.jzvd.R.string.tips_not_wifi_cancel),
				(DialogInterface dialog, int which) -> {
						dialog.dismiss();
						clearFloatScreen();
			});
		builder.setOnCancelListener((DialogInterface dialog) -> dialog.dismiss());
		builder.create().show();
	}

	/**
	 * Only a regular file is deleted. A missing path or a directory returns false. true means a
	 * delete was attempted.
	 */
	private static boolean deleteFile(String targetFile) {
		File file = new File(targetFile);
		// 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
		if (file.isFile() && file.exists()) {
			file.delete();
			return true;
		}
		return false;
	}

	@Override
	public void onClickUiToggle() {
		// Outside fullscreen a tap runs startMode instead of toggling the controls.
		if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
			super.onClickUiToggle();
		} else {
			startMode();
		}
	}

	/**
	 * Lets other code mark the Wi-Fi tip as accepted without showing the dialog. The flag is
	 * static, so this covers every player.
	 */
	public static void acknowledgeWifiTip(SimpeListVideoStandard videoStandard) {
		videoStandard.setWifiTipDialogShow();
	}
	
	public static void startFullscreen(Context context, String url) {
		// Releases all videos, then mounts a new player on the activity content view. setUp(url,
		// SCREEN_WINDOW_FULLSCREEN) proxies the URL again, and any exception is logged.
		cn.jzvd.JZVideoPlayer.hideSupportActionBar(context);
		JZUtils.setRequestedOrientation(context,
				cn.jzvd.JZVideoPlayer.FULLSCREEN_ORIENTATION);
		// The player is attached to the activity's content view, so it covers the whole window.
		ViewGroup vp = (ViewGroup) (JZUtils.scanForActivity(context))
				.findViewById(Window.ID_ANDROID_CONTENT);
		// Any earlier fullscreen player with the same id is removed, so only one is mounted.
		final View old = vp.findViewById(cn.jzvd.R.id.jz_fullscreen_id);
		if (old != null) {
			vp.removeView(old);
		}
		try {
			cn.jzvd.JZVideoPlayer.releaseAllVideos();

			SimpeListVideoStandard jzVideoPlayerStandard = new SimpeListVideoStandard(context);
			jzVideoPlayerStandard.setId(cn.jzvd.R.id.jz_fullscreen_id);
			vp.addView(jzVideoPlayerStandard, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			jzVideoPlayerStandard.setUp(url, SCREEN_WINDOW_FULLSCREEN);
			cn.jzvd.JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = System
					.currentTimeMillis();
			// The new player is in state NORMAL, so this click takes onClick's start path. Because
			// the screen is fullscreen, it either shows the Wi-Fi dialog or calls startVideo
			// directly and never reaches startVideoWifi again.
			jzVideoPlayerStandard.startButton.performClick();
		} catch (Exception e) {
			LoggerUtil.error(e);
		}
	}

}

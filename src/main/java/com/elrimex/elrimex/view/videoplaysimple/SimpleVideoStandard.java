/*
 * Video player that plays its URL directly, without a cache proxy. It stays muted and not looping
 * until it goes fullscreen, where it plays with sound and loops. A click on the thumb or start
 * button first checks that a data source exists. Off Wi-Fi it then shows a confirmation dialog
 * unless the tip was already accepted, and that acceptance is a static flag shared with every
 * other player. After that, playback always starts in place. init gives both progress bars this
 * app's drawable.
 */
package com.elrimex.elrimex.view.videoplaysimple;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jzvd.JZMediaIjkplayer;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUserActionStandard;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NetworkReceiver;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.video.JZVideoPlayer;

/**
 * Video player that is muted outside fullscreen and loops in fullscreen.
 */
public class SimpleVideoStandard extends JZVideoPlayerStandard {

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

	public SimpleVideoStandard(Context context) {
		super(context);
	}

	public SimpleVideoStandard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void init(Context context) {
		// The parent's init must run first so that both progress bars exist before they are
		// restyled.
		super.init(context);
		bottomProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.jz_bottom_progress));
		progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.jz_bottom_progress));
	}

	/**
	 * Looping is set only on the ijkplayer backend. With another media interface, or before a
	 * player exists, nothing happens, and exceptions are logged.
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
			LoggerUtil.error(e);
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
	public void startProgressTimer() {
		// Only the player that currently owns playback runs the progress timer.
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
		// No data source shows a toast. In state NORMAL a source not starting with "file" or "/" asks
		// first on a network without Wi-Fi, unless the tip was already accepted.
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
				// Whichever branch runs, playback starts in place, because startVideoWifi here
				// always calls startVideo.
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
	 * Starts in place on any network. Unlike the list player, it never opens a separate fullscreen
	 * player.
	 */
	public void startVideoWifi() {
		NetworkReceiver.isWifiEnbale();
		startVideo();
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
	public void startWindowFullscreen() {
		super.startWindowFullscreen();
		// Unmutes and turns on looping after the switch, as onPrepared does for fullscreen.
		setMute(false);
		setLooping(true);
	}

	@Override
	public void showWifiDialog() {
		// Confirming sets the shared flag, so later clicks on any player skip the dialog, then
		// starts playback in place. Cancel dismisses the dialog and calls clearFloatScreen. A back
		// press only dismisses it.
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

}

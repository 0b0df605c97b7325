/*
 * Shows the result of looking up a shortcode and lets the user open its URL, retry, or dismiss the
 * screen. The shortcode comes first from the launching intent's "data" extra and later from the
 * clipboard. Each load starts a LoadShortcodeTask, which fetches the shortcode data through
 * RequestSender and then downloads its picture, and schedules a ShortcodeTimeoutTask on the shared
 * timer for 3000 ms. Whichever of the two ends first drives the UI, and a timeout acts only while
 * its task is still the current loadTask. onStop and onResume use shouldReload to re-read the
 * clipboard after the app returns from the background.
 */
package com.elrimex.elrimex.activity;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.ShorturlRequestData;
import com.elrimex.elrimex.communication.data.ShorturlResponseData;
import com.elrimex.elrimex.view.ViewClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class CommandActivity extends BaseFragmentActivity {
	private ImageView imageView;
	private TextView contentText, buttonText, loadingText;
	private RelativeLayout cancelLayout, openLayout;
	private ClipboardManager legacyClipboard;
	private android.content.ClipboardManager clipboard;
	/**
	 * Most recently started load. ShortcodeTimeoutTask compares itself against this field, so a
	 * timeout belonging to an older load does nothing.
	 */
	private LoadShortcodeTask loadTask;
	/**
	 * Starts empty and is replaced only when a response carries a non-empty URL, so a response
	 * without one keeps the previous value.
	 */
	private String shortcode, openUrl = "";
	/**
	 * Written by doInBackground on a worker thread, shown by showResult, and recycled in
	 * onDestroy.
	 */
	private Bitmap qrBitmap;
	private Timer timer;
	/**
	 * onStop clears shouldReload only when the app has gone to the background, which makes the
	 * next onResume check the clipboard. loaded chooses the statistics code sent on cancel.
	 * canRetry is reset before each load and cleared when the server reports the code as unknown.
	 */
	private boolean shouldReload = true, loaded = false, canRetry = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_command);
		setStatistics("400760");
		bindViews();
		// Above API 11 the android.content clipboard is used, otherwise the android.text one.
		// readClipboard and showResult branch on the same test, so each reads only the field set
		// here.
		if (Build.VERSION.SDK_INT > 11) {
			clipboard = (android.content.ClipboardManager) this
					.getSystemService(this.CLIPBOARD_SERVICE);
		} else {
			legacyClipboard = (ClipboardManager) this
					.getSystemService(this.CLIPBOARD_SERVICE);
		}
		shortcode = this.getIntent().getStringExtra("data");
		setClickListeners();
		// The task must be assigned before the timeout task is built, because ShortcodeTimeoutTask
		// captures loadTask in its field initializer.
		loadTask = new LoadShortcodeTask(shortcode);
		timer.schedule(new ShortcodeTimeoutTask(), 3000);
		loadTask.execute();
	}

	/**
	 * Reports background when this app's process is listed with any importance other than
	 * foreground. It returns false if no process with the package name is listed.
	 */
	public boolean isBackground(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		for (RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				return appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	@Override
	public void onResume() {
		// shouldReload is still true on the first resume after onCreate, so the load started there
		// is not repeated. Only after onStop found the app in the background does this re-read the
		// clipboard.
		if (!shouldReload) {
			shouldReload = true;
			readClipboard();
			// A new load starts only for a 9-character text that CommonUtils2.isValidCommand
			// accepts. Otherwise shortcode may change, but the screen stays as it is.
			if (!StringUtils.isEmpty(shortcode) && shortcode.length() == 9) {
				if (CommonUtils2.isValidCommand(shortcode, application)) {
					loadTask = new LoadShortcodeTask(shortcode);
					timer.schedule(new ShortcodeTimeoutTask(), 3000);
					loadTask.execute();
				}
			}
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		// Checked before super.onStop. A process that is no longer foreground makes the next
		// onResume look at the clipboard again.
		if (isBackground(this)) {
			shouldReload = false;
		}
		super.onStop();
	}

	@Override
	public void onDestroy() {
		if (qrBitmap != null) {
			qrBitmap.recycle();
		}
		// Discards any pending ShortcodeTimeoutTask so it does not post to the handler after
		// destruction.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * On newer platforms only the first clip item is read, and empty text leaves shortcode
	 * unchanged. The legacy branch copies the text whenever hasText is true.
	 */
	private void readClipboard() {
		if (Build.VERSION.SDK_INT > 11) {
			if (clipboard.hasText()) {
				ClipData cd = clipboard.getPrimaryClip();
				ClipData.Item item = cd.getItemAt(0);
				if (!StringUtils.isEmpty(item.getText().toString())) {
					shortcode = item.getText().toString();
				}
			}
		} else {
			if (legacyClipboard.hasText()) {
				shortcode = legacyClipboard.getText().toString();
			}
		}
	}

	private void bindViews() {
		timer = new Timer();
		imageView = (ImageView) findViewById(R.id.img);
		contentText = (TextView) findViewById(R.id.text);
		buttonText = (TextView) findViewById(R.id.btn_right);
		loadingText = (TextView) findViewById(R.id.loading);
		cancelLayout = (RelativeLayout) findViewById(R.id.cancle);
		openLayout = (RelativeLayout) findViewById(R.id.open);
	}

	private void setClickListeners() {
		cancelLayout.setOnClickListener(new ViewClickListener() {

			@Override
			public void onViewClick(View view) {
				// Distinguishes a dismiss after a successful load from one before it.
				if (loaded) {
					setStatistics("400764");
				} else {
					setStatistics("400766");
				}
				if (loadTask != null) {
					loadTask.cancel(true);
				}
				BaseFragmentActivity.ResultCode.isHasKouLin = false;
				CommandActivity.this.finish();
			}
		});
		openLayout.setOnClickListener(new ViewClickListener() {

			@Override
			public void onViewClick(View view) {
				// The label is the only state telling the two modes apart. showLoadFailed sets the
				// retry label, while onPreExecute and showResult set the open label. openLayout is
				// disabled while a load runs, so this acts only after a load has ended.
				if (buttonText.getText().equals("重新加载")) {
					setStatistics("400765");
					// Re-reading first means a code copied since the last attempt is tried. If
					// there is no usable clipboard text, the previous shortcode is retried.
					readClipboard();
					loadTask = new LoadShortcodeTask(shortcode);
					timer.schedule(new ShortcodeTimeoutTask(), 3000);
					loadTask.execute();
				} else if (buttonText.getText().equals("立即打开")) {
					BaseFragmentActivity.ResultCode.isHasKouLin = false;
					setStatistics("400763");
					UrlOpener.open(CommandActivity.this, openUrl);
					// The activity finishes 1000 ms after the URL is opened, not immediately.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							CommandActivity.this.finish();
						}
					}, 1000);
				}
			}
		});
	}

	/**
	 * Loads one shortcode: onPreExecute shows the loading state, doInBackground fills response and
	 * qrBitmap, and showResult updates the screen. If a timeout cancels the task, onPostExecute is
	 * not called.
	 */
	public class LoadShortcodeTask extends AsyncTask<Void, Void, Boolean> {
		ShorturlRequestData request;
		ShorturlResponseData response;
		String shortcode;

		public LoadShortcodeTask(String shortcode) {
			this.shortcode = shortcode;
		}

		@Override
		protected void onPreExecute() {
			loaded = false;
			canRetry = true;
			loadingText.setVisibility(View.VISIBLE);
			loadingText.setText("口令加载中...");
			imageView.setVisibility(View.GONE);
			contentText.setVisibility(View.GONE);
			buttonText.setText("立即打开");
			openLayout.setBackgroundResource(R.drawable.kouling_2);
			openLayout.setEnabled(false);
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			request = new ShorturlRequestData();
			request.setShortcode(shortcode);
			RequestSender sender = new RequestSender(CommandActivity.this, true);
			response = (ShorturlResponseData) sender.send(request);
			// A null response falls through to false, which showResult treats as retryable.
			if (response != null) {
				// Only this exact error code and description together mark the code as unknown.
				// canRetry false makes showResult clear the clipboard and close instead of
				// offering a retry.
				if (response.getError() == 2180101
						&& response.getError_description().equals(
								"shorturl code not exist")) {
					canRetry = false;
					return false;
				}
				InputStream is = null;
				HttpURLConnection httpConn = null;
				try {
					// A missing or empty picture URL, or a reply other than 200, falls back to the
					// launcher icon and still counts as success. Only an IOException fails the
					// load here.
					if (response.getPic() != null && response.getPic().length() > 0) {
						URL url = new URL(response.getPic());
						httpConn = (HttpURLConnection) url
								.openConnection();
						httpConn.setRequestMethod("GET");
						// Each timeout is set just under the 3000 ms timer delay.
						httpConn.setConnectTimeout(2900);
						httpConn.setReadTimeout(2900);
						httpConn.connect();
						if (httpConn.getResponseCode() == 200) {
							is = httpConn.getInputStream();
							qrBitmap = BitmapFactory.decodeStream(is);
						} else {
							qrBitmap = BitmapFactory.decodeResource(CommandActivity.this.getResources(),
									R.drawable.ic_launcher);
						}
					} else {
						qrBitmap = BitmapFactory.decodeResource(CommandActivity.this.getResources(),
								R.drawable.ic_launcher);
					}
					return true;
				} catch (IOException e) {
					return false;
				} finally {
					// Runs on every path out of the try, including both returns.
					closeQuietly(is, null);
					if (httpConn != null) {
						httpConn.disconnect();
					}
				}
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			showResult(result);
		}

		protected void showResult(Boolean ok) {
			if (ok) {
				setStatistics("400761");
				loadingText.setVisibility(View.GONE);
				imageView.setVisibility(View.VISIBLE);
				contentText.setVisibility(View.VISIBLE);
				// Empty content leaves the text view unchanged.
				if (response.getContent() != null && response.getContent().length() > 0) {
					contentText.setText(response.getContent().toString());
				}
				openLayout.setBackgroundResource(R.drawable.kouling_1);
				imageView.setImageBitmap(qrBitmap);
				buttonText.setText("立即打开");
				openLayout.setEnabled(true);
				if (response.getUrl() != null && response.getUrl().length() > 0) {
					openUrl = response.getUrl().toString();
				}
				loaded = true;
				// Clearing the clipboard and the stored "Clipboard" entry means readClipboard
				// finds no 9-character code there afterwards, so onResume does not reload the same
				// code.
				if (Build.VERSION.SDK_INT > 11) {
					clipboard.setText("");
				} else {
					legacyClipboard.setText("");
				}
				SharedPreferences settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("Clipboard", "");
				editor.commit();
			} else {
				// canRetry false means the code is unknown, so the clipboard is cleared and the
				// screen closes without a retry button.
				if (canRetry) {
					setStatistics("400762");
					showLoadFailed();
				} else {
					if (Build.VERSION.SDK_INT > 11) {
						clipboard.setText("");
					} else {
						legacyClipboard.setText("");
					}
					SharedPreferences settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("Clipboard", "");
					editor.commit();
					CommandActivity.this.finish();
				}
			}
		}
	}

	/**
	 * Close failures are printed and swallowed. Either argument may be null; doInBackground passes
	 * null for the output stream.
	 */
	public static void closeQuietly(InputStream is, OutputStream os) {
		try {
			if (is != null) {
				is.close();
			}
			if (os != null) {
				os.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void showLoadFailed() {
		loadingText.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.GONE);
		contentText.setVisibility(View.GONE);
		loadingText.setText("口令加载失败!");
		openLayout.setBackgroundResource(R.drawable.kouling_1);
		buttonText.setText("重新加载");
		openLayout.setEnabled(true);
	}

	/**
	 * Created with the activity on the main thread, so messages sent from the timer thread are
	 * handled there. what 1 shows the failed state for a timed-out load. what 2, sent when the
	 * load already ended or was replaced, changes nothing.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				showLoadFailed();
				setStatistics("400762");
			} else if (msg.what == 2) {
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Captures loadTask when constructed, so it must be created after the task it guards.
	 */
	class ShortcodeTimeoutTask extends TimerTask {
		private final LoadShortcodeTask target = loadTask;

		public void run() {
			Message message = new Message();
			// Acts only when its task is still current and unfinished. A retry replaces loadTask,
			// which silences older timeouts. Cancelling after posting means onPostExecute will not
			// overwrite the failed state.
			if (target != null && target == loadTask
					&& !target.getStatus().equals(AsyncTask.Status.FINISHED)) {
				message.what = 1;
				handler.sendMessage(message);
				target.cancel(true);
			} else {
				message.what = 2;
				handler.sendMessage(message);
			}
		}
	}
}

package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ShareHelper;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData;
import com.elrimex.elrimex.view.ResizeLayout;
import com.elrimex.elrimex.view.ViewClickListener;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Novel preview and reading screen. Content is rendered in a WebView and driven through its script
 * functions getThreadView, setPattern, setPageMode and setFontSize.
 */
public class NovelDetailPreviewActivity extends BaseFragmentActivity {

	/**
	 * Set just before the catalog screen opens, as a copy of contentItems. It is static so that
	 * screen can read it without passing it through the intent.
	 */
	public static List<GetNovelContentListResponseData.NovelContent> novelContents = null;
	private ResizeLayout allLayout;
	private ImageView readButton;
	private ImageView bottomZanIcon;
	private ImageView shareButton;
	private ImageView addButton;
	private TextView commentButton;
	private View bottomBarBackground;
	private EditText commentEdit;
	private TextView sendButton;
	private RelativeLayout pictureButton;
	private ImageView expressionButton;
	private FrameLayout bottomFrameLayout;
	private GridView imageGrid;
	private RelativeLayout faceLayout;
	private ImageView filterIcon;
	private ImageView reportButton;
	private ImageView dayNightButton;
	private ImageView fontIcon;
	private ImageView modeButton;
	private WebView contentWebView;
	private TextView fontReduceText;
	private TextView fontAddText;
	private RelativeLayout bottomBar2;
	private TextView footerText1;
	private TextView footerText2;
	private SeekBar pageSeekBar;
	private LinearLayout bottomBar3;
	private LinearLayout titleMoreTabLayout;
	private View overlayView;
	private Button actionButton;
	private LinearLayout backLayout;
	private ImageView moreButton;
	int lastTouchY;
	private ImageView actionImage;
	final int contentType;
	private String fileUrl;
	private List<GetNovelContentListResponseData.NovelContent> contentItems;
	private long authorId;
	private long authorPid;
	private long forumId;
	private long threadId;
	private long anchorPid;
	private long lastFloor;
	private String imageUrl;
	private String author;
	private String coverUrl;
	private String content;
	private String cityName;
	/**
	 * One of "s", "m" or "l".
	 */
	private String fontSize;
	private int pageCount;
	private int bookmarkPage;
	/**
	 * One-based page within 1..pageCount.
	 */
	private int currentPage2;
	private int catalogPage;
	private boolean canShare;
	private boolean menuShowed;
	private boolean nightMode;
	private boolean pageMode;
	private boolean firstLoad;
	/**
	 * True while only the author's posts are shown; paging then passes authorId.
	 */
	private boolean anchorFlag;
	private boolean inputFocused;
	private boolean isRated;
	private boolean inBookrack;
	private boolean needsRefresh;
	private ResizeHandler resizeHandler;
	private String storageState;
	private List<String> imagePaths;
	@SuppressLint("HandlerLeak")
	Handler handler;

	class DelMyFavTask extends AsyncTask {

		private long threadId;

		@Override
		protected Object doInBackground(Object[] params) {
			// The thread id comes from the constructor, so the params array may be empty.
			return deleteFavorite((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onDelFavResult((Long) result);
		}

		public DelMyFavTask(long threadId, String cityName){

			this.threadId = threadId;

		}

		/**
		 * Any non-null response counts as success (1); null gives 0. The response body is not
		 * inspected.
		 */
		protected Long deleteFavorite(String... params) {
			DeMyFavThreadRequestData requestData = new DeMyFavThreadRequestData();
			requestData.setTids(String.valueOf(threadId));
			RequestSender requestSender = new RequestSender(
					NovelDetailPreviewActivity.this, false);
			if (requestSender.send(requestData) != null) {
				return 1L;
			} else {
				return 0L;
			}
		}

		/**
		 * Removes the local bookrack row only after the server request returned a response.
		 */
		protected void onDelFavResult(Long result) {
			if (result != 0) {
				delMyFavBookrackDB(threadId);
			}
		}
	}

	class ShareImageAdapter extends BaseAdapter {

		List<ShareItem> items;

		public ShareImageAdapter(List<ShareItem> items) {

			this.items = items;
		}

		@Override
		public int getCount() {

			return items.size();
		}

		@Override
		public Object getItem(int position) {

			return items.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reuses the recycled row when one is given.
			convertView = convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.share_img, null);

			ImageView iv_shareimage = (ImageView) convertView
					.findViewById(R.id.shareImage);

			iv_shareimage.setBackgroundResource(items.get(position)
					.getIconResId());

			return convertView;
		}

	}

	/**
	 * Wires every control on the screen. All view fields must be assigned before this runs.
	 */
	public void setListener() {
		readButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {

				// Each event is sent twice, once with the label "pass" and once with "eventLabel".
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_书籍详情页-阅读", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_书籍详情页-阅读", "eventLabel",1);

				setStatistics("600113");
				if (isLogin()) {
					// Adding to the bookrack happens only in author-only view. bookmarkPage takes
					// the current page, so the read screen opens where the user is now.
					if (anchorFlag && !inBookrack) {
						new AddBookrackTask(threadId, anchorPid, authorId, forumId, cityName, author, coverUrl).execute(new Long[0]);

						//更新书架显示为已加入的状态
						insertMyFavBookrackNovel(getInsertNovel(threadId, anchorPid, authorId, forumId, cityName, author, coverUrl, imageUrl, currentPage2));
						bookmarkPage = currentPage2;
						inBookrack = true;
						addButton.setImageResource(R.drawable.tiezi_bottom_add_h);
					}

					Intent intent = new Intent();
					intent.setClass(NovelDetailPreviewActivity.this, NovelThreadDetailWebActivity.class);
					intent.putExtra("tid", threadId);
					intent.putExtra("puid", authorId);
					intent.putExtra("fid", forumId);
					intent.putExtra("cname", cityName);
					// If the bookrack branch above did not run, this is whatever bookmarkPage
					// already held.
					intent.putExtra("page", bookmarkPage);
					startActivity(intent);
				}
			}
		});

		addButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Adding or removing needs a logged-in user in author-only view.
				if (isLogin() && anchorFlag) {
					if(!inBookrack) {
						setStatistics("600116");

						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_书籍详情页-加入书架", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_书籍详情页-加入书架", "eventLabel",1);

						// The flag, local bookrack row and icon change at once. The outcome of
						// AddBookrackTask is not waited for here.
						inBookrack = true;
						new AddBookrackTask(threadId, anchorPid, authorId, forumId, cityName, author, coverUrl).execute(new Long[0]);
						insertMyFavBookrackNovel(getInsertNovel(threadId, anchorPid, authorId, forumId, cityName, author, coverUrl, imageUrl, currentPage2));

						Toast toast = Toast.makeText(NovelDetailPreviewActivity.this, "成功加入书架", Toast.LENGTH_SHORT);
						toast.show();
						addButton.setImageResource(R.drawable.tiezi_bottom_add_h);
					} else {
						// The key is built with String.concat, which throws on a null argument, so
						// cityName must be non-null. For example, "hz", forum 12 and thread 345
						// give "600200_hz_12_345".
						setStatistics("600200_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));
						inBookrack = false;
						Toast toast = Toast.makeText(NovelDetailPreviewActivity.this, "成功移出书架", Toast.LENGTH_SHORT);
						toast.show();

						// The local row is removed before the server request. DelMyFavTask deletes
						// it again only when the request returns a response.
						delMyFavBookrackDB(threadId);
						new DelMyFavTask(threadId,cityName).execute(new String[]{});
						addButton.setImageResource(R.drawable.tiezi_bottom_add);
					}

				}
			}
		});

		allLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {

			@Override
			public void OnResize(int w, int h, int oldw, int oldh) {
				// 2 when the layout shrank (keyboard shown), otherwise 1
				int change = h < oldh ? 2 : 1;
				// A zero old width means the first layout pass, which is not reported. arg1 is 2
				// when the layout shrank and 1 otherwise.
				if(oldw != 0){
					Message msg = new Message();
					msg.what = 1;
					msg.arg1 = change;
					resizeHandler.sendMessage(msg);
				}
			}
		});


		backLayout.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				onBack();
			}
		});
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			  	StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-下拉列表", "pass", 1);
			  	StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-下拉列表", "eventLabel",1);

				// Closes any open footer panel before the menu toggles; actionButton uses the same
				// code 0 to close the page bar.
				showFooterLayout(0);
				if (!nightMode) {
					if (menuShowed) {
						moreButton.setImageResource(R.drawable.tiezi_more);
						bottomBar3.setVisibility(View.GONE);
						menuShowed = false;
					} else {
						moreButton.setImageResource(R.drawable.tiezi_more_h);
						bottomBar3.setVisibility(View.VISIBLE);
						menuShowed = true;
					}
				} else {
					if (menuShowed) {
						moreButton.setImageResource(R.drawable.night_tiezi_more);
						bottomBar3.setVisibility(View.GONE);
						menuShowed = false;

					} else {
						moreButton.setImageResource(R.drawable.night_tiezi_more_h);
						bottomBar3.setVisibility(View.VISIBLE);
						menuShowed = true;
					}
				}
			}
		});

		dayNightButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990600");
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-夜间模式", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-夜间模式", "eventLabel",1);
				if (nightMode) {
					nightMode = false;
				} else {
					nightMode = true;
				}
				// setDayOrNightUI gets true for day mode. The new mode is also stored in
				// mAppContent so it persists beyond this screen.
				setDayOrNightUI(!nightMode);
				needsRefresh = true;
				BaseFragmentActivity.ResultCode.mAppContent.setNightMode(nightMode);
				if (menuShowed) {
					if (!nightMode) {
						moreButton.setImageResource(R.drawable.tiezi_more);
					} else {
						moreButton.setImageResource(R.drawable.night_tiezi_more);
					}
					bottomBar3.setVisibility(View.GONE);
					menuShowed = false;
				}

				// The boolean reaches the page script as the quoted string 'true' or 'false'.
				contentWebView.loadUrl("javascript:setPattern('" + nightMode+ "')");
			}
		});

		modeButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				setStatistics("991300");
				// Switching mode is ignored while firstLoad is true. Page mode sends "press" and
				// hides the page button; scroll mode sends "scroll" and shows it.
				if (!firstLoad) {
					if (!nightMode) {
						if (pageMode) {
							pageMode = false;
							actionButton.setVisibility(View.VISIBLE);
							modeButton.setImageResource(R.drawable.tiezi_more_mode2);
						} else {
							pageMode = true;
							actionButton.setVisibility(View.GONE);
							modeButton.setImageResource(R.drawable.tiezi_more_mode1);
						}
					} else {
						if (pageMode) {
							pageMode = false;
							actionButton.setVisibility(View.VISIBLE);
							modeButton.setImageResource(R.drawable.night_tiezi_more_mode2);
						} else {
							pageMode = true;
							actionButton.setVisibility(View.GONE);
							modeButton.setImageResource(R.drawable.night_tiezi_more_mode1);
						}
					}
					BaseFragmentActivity.ResultCode.mAppContent.setPageMode(pageMode);

					if (menuShowed) {
						if (!nightMode) {
							moreButton.setImageResource(R.drawable.tiezi_more);
						} else {
							moreButton.setImageResource(R.drawable.night_tiezi_more);
						}
						bottomBar3.setVisibility(View.GONE);
						menuShowed = false;
					}

					String mode;
					if (pageMode) {
						mode = "press";
					} else {
						mode = "scroll";
					}
					contentWebView.loadUrl("javascript:setPageMode('" + mode + "')");
				}
			}
		});

		shareButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("600114");

				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-分享", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-分享", "eventLabel",1);
				if (menuShowed) {
					if (!nightMode) {
						moreButton.setImageResource(R.drawable.tiezi_more);
					} else {
						moreButton.setImageResource(R.drawable.night_tiezi_more);
					}
					bottomBar3.setVisibility(View.GONE);
					menuShowed = false;
				}
				// Sharing needs canShare and a network connection, checked in that order.
				if (canShare) {
					if (getOnline()) {

						new ShareHelper(NovelDetailPreviewActivity.this, forumId,
								threadId, false, cityName).share(coverUrl, content,
								author, 2, nightMode);

					} else {
						Toast.makeText(NovelDetailPreviewActivity.this, "无法连接到网络,请检查网络配置",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(NovelDetailPreviewActivity.this, "分享失败",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		filterIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990800_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));
				if (getOnline()) {
					if (menuShowed) {
						if (!nightMode) {
							moreButton.setImageResource(R.drawable.tiezi_more);
						} else {
							moreButton.setImageResource(R.drawable.night_tiezi_more);
						}
						bottomBar3.setVisibility(View.GONE);
						menuShowed = false;
					}
					// The icon is picked from anchorFlag before it flips below.
					if (!nightMode) {
						if (anchorFlag) {
							filterIcon.setImageResource(R.drawable.tiezi_more_louzu);
						} else {
							filterIcon.setImageResource(R.drawable.tiezi_more_quanbu);
						}
					} else {
						if (anchorFlag) {
							filterIcon.setImageResource(R.drawable.night_tiezi_more_louzu);
						} else {
							filterIcon.setImageResource(R.drawable.night_tiezi_more_quanbu);
						}
					}

					// Leaving author-only view resets to page 1 and sends author id 0. Entering it
					// needs a non-zero authorId; otherwise the flag and page stay unchanged.
					if (anchorFlag) {
						anchorFlag = false;
						currentPage2 = 1;
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-查看全部", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-查看全部", "eventLabel",1);
						try {
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2, 0, anchorPid)+")");
						} catch (JSONException e) {
							e.printStackTrace();
						}
                    } else {
						if (authorId != 0) {
							anchorFlag = true;
							currentPage2 = 1;
							try {
								contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2, authorId, anchorPid)+")");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					Toast.makeText(NovelDetailPreviewActivity.this, "无法连接到网络,请检查网络配置",Toast.LENGTH_SHORT).show();
				}
			}
		});

		fontIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990700");

				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-字号", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-字号", "eventLabel",1);

				if (menuShowed) {
					if (!nightMode) {
						moreButton.setImageResource(R.drawable.tiezi_more);
					} else {
						moreButton.setImageResource(R.drawable.night_tiezi_more);
					}
					bottomBar3.setVisibility(View.GONE);
					menuShowed = false;
				}
				if (!nightMode) {
					// The button that can't go further is greyed: reduce at "s", add at "l".
					// Values other than s/m/l leave the colours as they are.
					if ("s".equals(fontSize)) {
						fontReduceText.setTextColor(Color.GRAY);
						fontAddText.setTextColor(Color.BLACK);
					} else if ("m".equals(fontSize)) {
						fontReduceText.setTextColor(Color.BLACK);
						fontAddText.setTextColor(Color.BLACK);
					} else if ("l".equals(fontSize)) {
						fontReduceText.setTextColor(Color.BLACK);
						fontAddText.setTextColor(Color.GRAY);
					}
				} else {
					if ("s".equals(fontSize)) {
						fontReduceText.setTextColor(Color.GRAY);
						fontAddText.setTextColor(Color.WHITE);
					} else if ("m".equals(fontSize)) {
						fontReduceText.setTextColor(Color.WHITE);
						fontAddText.setTextColor(Color.WHITE);
					} else if ("l".equals(fontSize)) {
						fontReduceText.setTextColor(Color.WHITE);
						fontAddText.setTextColor(Color.GRAY);
					}
				}
				showFooterLayout(3);
			}
		});

		fontAddText.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {

				// Size steps s, m, l. At "l" only the toast shows. Any other value is stored and
				// sent to the page unchanged.
				if ("l".equals(fontSize)) {
					Toast toast = Toast.makeText(NovelDetailPreviewActivity.this, "已经最大了", Toast.LENGTH_SHORT);
					toast.show();
				} else {
					if (!nightMode) {
						if ("s".equals(fontSize)) {
							fontSize = "m";
							fontReduceText.setTextColor(Color.BLACK);
							fontAddText.setTextColor(Color.BLACK);
						} else if ("m".equals(fontSize)) {
							fontSize = "l";
							fontReduceText.setTextColor(Color.BLACK);
							fontAddText.setTextColor(Color.GRAY);
						}
					} else {
						if ("s".equals(fontSize)) {
							fontSize = "m";
							fontReduceText.setTextColor(Color.WHITE);
							fontAddText.setTextColor(Color.WHITE);
						} else if ("m".equals(fontSize)) {
							fontSize = "l";
							fontReduceText.setTextColor(Color.WHITE);
							fontAddText.setTextColor(Color.GRAY);
						}
					}
					if( "s".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-小", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-小", "eventLabel",1);
					} else if( "m".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-中", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-中", "eventLabel",1);
					} else if ("l".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-大", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-大", "eventLabel",1);
					}

					// Stored in mAppContent first, then applied to the page.
					BaseFragmentActivity.ResultCode.mAppContent.setFontSize(fontSize);
					contentWebView.loadUrl("javascript:setFontSize('" + fontSize
							+ "')");
				}
			}
		});

		fontReduceText.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				if ("s".equals(fontSize)) {
					Toast toast = Toast.makeText(NovelDetailPreviewActivity.this, "已经最小了", Toast.LENGTH_SHORT);
					toast.show();
				} else {
					if (!nightMode) {
						if ("m".equals(fontSize)) {
							fontSize = "s";
							fontReduceText.setTextColor(Color.GRAY);
							fontAddText.setTextColor(Color.BLACK);
						} else if ("l".equals(fontSize)) {
							fontSize = "m";
							fontReduceText.setTextColor(Color.BLACK);
							fontAddText.setTextColor(Color.BLACK);
						}
					} else {
						if ("m".equals(fontSize)) {
							fontSize = "s";
							fontReduceText.setTextColor(Color.GRAY);
							fontAddText.setTextColor(Color.WHITE);
						} else if ("l".equals(fontSize)) {
							fontSize = "m";
							fontReduceText.setTextColor(Color.WHITE);
							fontAddText.setTextColor(Color.WHITE);
						}
					}
					if( "s".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-小", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-小", "eventLabel",1);
					} else if( "m".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-中", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-中", "eventLabel",1);
					} else if ("l".equals(fontSize)) {
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-大", "pass", 1);
						StatService.onEvent(NovelDetailPreviewActivity.this,
								"APP5_小说内容页-字号-大", "eventLabel",1);
					}

					BaseFragmentActivity.ResultCode.mAppContent.setFontSize(fontSize);
					contentWebView.loadUrl("javascript:setFontSize('" + fontSize
							+ "')");
				}
			}
		});

		reportButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("400717");
				// Reporting needs a logged-in user and a non-zero authorPid; otherwise the click
				// only records statistics.
				if (isLogin()&&authorPid != 0) {
					// This reuses the activity's own launch intent, so every extra it carries also
					// goes to ReportActivity, with "pid" added or overwritten. It also changes the
					// object getIntent() returns for this screen.
					Intent intent = getIntent();
					intent.setClass(NovelDetailPreviewActivity.this, ReportActivity.class);
					intent.putExtra("pid", String.valueOf(authorPid));
					startActivity(intent);
				}
			}
		});
		bottomZanIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("600115");

				if (isLogin()&&authorPid != 0) {
					// Praise is allowed once, except that the author themself may praise again.
					// isRated is set before the task result is known.
					if (!isRated || authorId == BaseFragmentActivity.ResultCode.mAppContent.getUid()) {
						isRated = true;
						new PraiseTask(true).execute(new String[] { String.valueOf(authorPid) });

					} else {
						Toast.makeText(NovelDetailPreviewActivity.this, "已经点赞过了",Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		commentButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990200_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));

				showFooterLayout(2);
				commentEdit.requestFocus();
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);

			}
		});

		pictureButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// The else has no braces, so it covers only the next statement. The grid and face
				// panel lines below run in both cases; only making the bottom frame visible is
				// skipped while the input has focus.
				if (inputFocused) {
					commentEdit.clearFocus();
					((InputMethodManager)
							getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
				} else
					bottomFrameLayout.setVisibility(View.VISIBLE);
				imageGrid.setVisibility(View.VISIBLE);
				faceLayout.setVisibility(View.GONE);

				// storageState must be non-null. The image picker opens only when no images have
				// been chosen yet.
				if (!storageState.equals(Environment.MEDIA_MOUNTED))
					Toast.makeText(NovelDetailPreviewActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
				else {
					if (imagePaths.size() == 0)
						showUpImg();
				}
			}
		});

		expressionButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				if (inputFocused) {
					commentEdit.clearFocus();
					((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow( commentEdit.getWindowToken(), 0);
				} else
					bottomFrameLayout.setVisibility(View.VISIBLE);
				imageGrid.setVisibility(View.GONE);
				faceLayout.setVisibility(View.VISIBLE);
			}
		});

		sendButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990900_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));
				StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-回复", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说内容页-回复", "eventLabel",1);

				String msg = commentEdit.getText().toString().trim();
				// Length is counted in bytes of the default charset, not in characters. Under
				// UTF-8 one Chinese character is 3 bytes, so a single character fails and two (6
				// bytes) pass. Accepted range is 4 to 10000 bytes after trimming.
				int size = msg.getBytes().length;
				if (size < 4 || size > 10000) {
					new AlertDialog.Builder(NovelDetailPreviewActivity.this)
						.setTitle(R.string.app_name)
						.setMessage(getResources().getText(R.string.err_comment_size_error))
						.setNegativeButton(getResources().getText(R.string.dialog_confirm),new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
				} else {
					// With attached images the reply goes through the upload path; otherwise it
					// goes through CommentTask. lastFloor is cleared after either, so a reply
					// target applies to one send only.
					if (imagePaths.size() > 0) {
						initializeUploadData(threadId, lastFloor, msg,imagePaths);
						finishSendSet();
					} else
						new CommentTask(msg, lastFloor).execute(new String[] {});
					lastFloor = 0L;
				}
			}
		});
		commentEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the EditText still handle the touch itself.
				if (event.getAction() == MotionEvent.ACTION_UP)
					bottomFrameLayout.setVisibility(View.GONE);
				return false;
			}
		});
		commentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {

					// Puts the hint back when the field loses focus empty.
					if (commentEdit.getText().length() == 0)
						commentEdit.setHint(R.string.threaddetail_hint);

				}

			}
		});

		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				setStatistics("990300_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)));
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-跳页", "pass", 1);
				StatService.onEvent(NovelDetailPreviewActivity.this,
						"APP5_小说内容页-跳页", "eventLabel",1);

				// Tapping again while the page bar is open closes it.
				if (bottomBar2.getVisibility() == View.VISIBLE) {
					showFooterLayout(0);
				} else {
					// The seek bar is zero-based and pages are one-based. With 10 pages on page 3,
					// max is 9 and progress is 2.
					pageSeekBar.setMax(pageCount - 1);
					pageSeekBar.setProgress(currentPage2 - 1);
					showFooterLayout(4);
				}
			}
		});

		actionImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
			  	StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说查看目录", "pass", 1);
			  	StatService.onEvent(NovelDetailPreviewActivity.this, "APP5_小说查看目录", "eventLabel",1);

				Intent intent = new Intent();
				intent.setClass(NovelDetailPreviewActivity.this, NovelContentListActivity.class);
				// A fresh copy on each open, handed over through the static field. contentItems
				// must be non-null, because addAll rejects null. The result comes back under
				// request code 3.
				novelContents = new ArrayList<GetNovelContentListResponseData.NovelContent>();
				novelContents.addAll(contentItems);
				intent.putExtra("page", catalogPage);
				intent.putExtra("pid", String.valueOf(anchorPid));
				intent.putExtra("fid", forumId);
				intent.putExtra("tid", String.valueOf(threadId));
				startActivityForResult(intent, 3);
				overridePendingTransition(R.anim.slide_right_in,R.anim.slide_right_out);
			}
		});

		footerText1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Paging sends 0 in place of anchorPid, unlike the filter toggle. The author id is
				// sent only in author-only view.
				if (currentPage2 > 1) {
					currentPage2--;
					try {
						if(!anchorFlag)
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,0,0)+")");
						else
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,authorId,0)+")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					pageSeekBar.setProgress(currentPage2 - 1);
				} else if (currentPage2 == 1) {
					Toast.makeText(NovelDetailPreviewActivity.this, getResources().getString(R.string.threaddetail_firstpage),Toast.LENGTH_SHORT).show();
				}

			}
		});

		footerText2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops at pageCount. The toast shows only when the last page is already
				// displayed.
				if (currentPage2 < pageCount) {
					currentPage2++;
					try {
						if(!anchorFlag)
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,0,0)+")");
						else
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,authorId,0)+")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					pageSeekBar.setProgress(currentPage2 - 1);
				} else if (currentPage2 == pageCount) {
					Toast.makeText(NovelDetailPreviewActivity.this, getResources().getString(R.string.threaddetail_eddpage),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		pageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Holds progress + 1 from the last progress change. Programmatic setProgress calls
			// from the footer buttons also update it, so releasing the thumb on the page already
			// shown does not reload.
			int page = 1;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				if (currentPage2 != page) {
					currentPage2 = page;
					try {
						if(!anchorFlag)
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,0,0)+")");
						else
							contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2,authorId,0)+")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {

				// Also runs for programmatic progress changes, so the label stays in sync when
				// paging with the footer buttons.
				page = progress + 1;
				StringBuffer sb = new StringBuffer();
				// Shows "page/total". For example, progress 2 with max 9 gives "3/10".
				sb.append(page).append("/").append(seekBar.getMax() + 1);
				actionButton.setText(sb);
			}
		});

		// Tapping the overlay closes the more menu in either theme.
		overlayView.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				if (!nightMode) {
					moreButton.setImageResource(R.drawable.tiezi_more);
				} else {
					moreButton.setImageResource(R.drawable.night_tiezi_more);
				}
				bottomBar3.setVisibility(View.GONE);
				menuShowed = false;
			}
		});

		contentWebView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so the WebView's own long-press handling
				// does not run.
				return true;
			}
		});
	}

}

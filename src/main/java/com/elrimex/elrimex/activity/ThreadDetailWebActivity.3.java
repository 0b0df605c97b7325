package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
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
import com.elrimex.elrimex.common.SwipeBackActivity;
import com.elrimex.elrimex.common.SwipeBackLayout;
import com.elrimex.elrimex.common.ShareHelper;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData;
import com.elrimex.elrimex.view.ResizeLayout;
import com.elrimex.elrimex.view.ViewClickListener;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * 帖子详情页
 */
public class ThreadDetailWebActivity extends SwipeBackActivity {

	// 控件
	private TextView titleText;
	private TextView commentButton;
	private EditText replyEdit;// 回复框
	private TextView sendButton;// 发表按钮
	private ImageView likeButton;// 喜欢按钮
	private TextView footerTextLeft;// 上一页
	private TextView countText;// 下一页
	private SeekBar pageSeekBar;// 进度条
	private ImageView emojiImage;// 表情按钮
	private ImageView shareButton;// 分享按钮
	private Button jumpButton;// 跳页
	private ImageView fontImage;// 加号
	private ImageView moreDayNightIcon;// 夜间模式
	private ImageView fontSizeButton;// 字号按钮
	private ImageView downImage;// 翻页模式按钮
	private TextView floorNumberText;// 增大字体按钮
	private ImageView authorFilterButton;// 加号页面楼主按钮
	private ImageView collectIcon;// 加号页面收藏按钮
	private ImageView deleteButton;// 删除本贴按钮
	private ImageView adviceIcon;// 加号页面反馈按钮
	private ImageView emotionImage;// 举报按钮
	private ImageView adminButton;// 版主按钮
	private ImageView backImage;// 目录按钮
	private LinearLayout backLayout;// 返回layout
	private FrameLayout bottomFrameLayout;
	private LinearLayout bottomBarLayout;// 加号下拉菜单
	private RelativeLayout bottomLayout;// 图片按钮
	private RelativeLayout bottomBar2;
	private View menuMaskView;
	private RelativeLayout emojiLayout;
	private GridView imageGridView;
	private WebView webView;
	private ResizeLayout resizeLayout;
	public GestureDetector gestureDetector;
	final int MSG_CAN_REFRESH_OFF;

	private TextView decreaseFontButton;// 减小字体按钮
	private RelativeLayout authorLayout;

	// 相关数据
	private boolean canShare;// 是否可以分享
	private String bidPYName;// 与点击分享数据相关
	private String storageState;// 存储状态
	private String lockedState;
	private long forumId;// 论坛id
	private String cityName;
	private long threadId;// 帖子id
	private long replyToPid;
	private String threadTitle;// 帖子标题
	private String threadContent;// 帖子内容
	private String fontSize;// 字体大小
	// 标志位
	private int currentPage;// 当前页
	private int totalPages;// 总页数
	private int favoriteState;// 收藏状态
	private int catalogPage;// 选择目录的页码
	private boolean isCollected;// 翻页模式
	private boolean nightMode;// 夜间模式
	private boolean autoLoadImages;
	private boolean isLiked;// 点中加号
	private boolean faceShowing;
	private boolean isLoaded;// 判断是否是按了夜间模式的按钮
	// 判断按钮是否可用
	private boolean favoriting;// 收藏按钮状态
	private boolean liked;// 已点赞
	private boolean hasAnchor;// 点开楼主按钮
	// 楼主id
	private long authorId;
	private long authorPid;
	private long postId;
	private String replyCount;//回复数
	private List<String> imagePaths2;
	public static List<GetNovelContentListResponseData.NovelContent> catalogList = null;// 目录list
	private List<GetNovelContentListResponseData.NovelContent> catalogContents;
	// handler
	@SuppressLint("HandlerLeak")
	Handler handler2;

	private SwipeBackLayout swipeBackLayout;
	private MessageHandler resizeHandler;

	/**
	 * Mutable pair of boxed Integers. Either side may be null.
	 */
	class ValuePair {
		Integer first;
		Integer second;

		ValuePair(Integer first, Integer second) {
			this.first = first;
			this.second = second;
		}

		public Integer getSecond() {
			return second;
		}

		public void setSecond(Integer second) {
			this.second = second;
		}

		public Integer getFirst() {
			return first;
		}

		public void setFirst(Integer first) {
			this.first = first;
		}
	}

	/**
	 * 监听
	 */
	public void setListener() {
		resizeLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {

			@Override
			public void onResize(int w, int h, int oldw, int oldh) {
				// A shrinking height is read as the soft keyboard opening (state 2), and anything
				// else as closing (state 1).
				int keyboardState;
				if (h < oldh) {
					keyboardState = 2;
				} else {
					keyboardState = 1;
				}
				// An old width of 0 marks the first size report and is skipped, so only real
				// resizes reach resizeHandler as message 1.
				if (oldw != 0) {
					Message msg = new Message();
					msg.what = 1;
					msg.arg1 = keyboardState;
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
		fontImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-下拉列表", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-下拉列表", "eventLabel", 1);
				showFooterLayout(1);
				// isLiked tracks whether this drop-down menu is open, not a like. Every menu
				// action below closes it the same way: reset the icon, hide the bar, clear the
				// flag.
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				} else {
					fontImage.setImageResource(R.drawable.tiezi_more_h);
					bottomBarLayout.setVisibility(View.VISIBLE);
					isLiked = true;
				}
			}
		});
		moreDayNightIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990600");
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-夜间模式", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-夜间模式", "eventLabel", 1);
				if (nightMode) {
					nightMode = false;
				} else {
					nightMode = true;
				}
				// setDayOrNightUI takes the day flag, hence the negation. The mode is saved
				// app-wide before the page is told, and the page gets it as the string 'true' or
				// 'false'.
				setDayOrNightUI(!nightMode);
				BaseFragmentActivity.mApplication.mAppContent.setNightMode(nightMode);
				isLoaded = true;
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				}
				webView.loadUrl("javascript:setPattern('" + nightMode + "')");
			}
		});
		downImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("991300");
				// Page-mode taps are ignored while autoLoadImages is set. Here isCollected holds
				// the page mode: true is press mode and hides the jump button, false is scroll
				// mode and shows it.
				if (!autoLoadImages) {
					if (!nightMode) {
						if (isCollected) {
							isCollected = false;
							jumpButton.setVisibility(View.VISIBLE);
							downImage.setImageResource(R.drawable.tiezi_more_mode2);
						} else {
							isCollected = true;
							jumpButton.setVisibility(View.GONE);
							downImage.setImageResource(R.drawable.tiezi_more_mode1);
						}
					} else {
						if (isCollected) {
							isCollected = false;
							jumpButton.setVisibility(View.VISIBLE);
							downImage.setImageResource(R.drawable.night_tiezi_more_mode2);
						} else {
							isCollected = true;
							jumpButton.setVisibility(View.GONE);
							downImage.setImageResource(R.drawable.night_tiezi_more_mode1);
						}
					}
					BaseFragmentActivity.mApplication.mAppContent.setPressMode(isCollected);
					if (isLiked) {
						fontImage.setImageResource(R.drawable.tiezi_more);
						bottomBarLayout.setVisibility(View.GONE);
						isLiked = false;
					}
					String pageMode = "scroll";
					if (isCollected) {
						pageMode = "press";
					} else {
						pageMode = "scroll";
					}
					webView.loadUrl("javascript:setPageMode('" + pageMode + "')");
				}
			}
		});
		adviceIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Statistic keys join a code, cityName, forumId and threadId with underscores,
				// e.g. "991601_<city>_12_345". String.concat throws on a null cityName, so it must
				// be set first.
				setStatistics("991601_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				}
				if (isLogin()) {
					Intent intent = new Intent();
					intent.setClass(ThreadDetailWebActivity.this, KefuActivity.class);
					intent.putExtra("flag", 3);
					startActivity(intent);
				}
			}
		});
		emotionImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("400717");
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				}
				if (isLogin()) {
					// Nothing happens until authorPid is known. The launching intent is reused, so
					// its extras go along with the pid.
					if (0 != authorPid) {
						Intent intent = getIntent();
						intent.setClass(ThreadDetailWebActivity.this, ReportActivity.class);
						intent.putExtra("pid", String.valueOf(authorPid));
						startActivity(intent);
					}
				}
			}
		});
		authorFilterButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990800_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				if (isLogin()) {
					if (getOnline()) {
						if (isLiked) {
							fontImage.setImageResource(R.drawable.tiezi_more);
							bottomBarLayout.setVisibility(View.GONE);
							isLiked = false;
						}
						// The icon is picked from the state before the toggle below, so it shows
						// the mode the next tap will switch to.
						if (!nightMode) {
							if (hasAnchor) {
								authorFilterButton.setImageResource(R.drawable.tiezi_more_louzu);
							} else {
								authorFilterButton.setImageResource(R.drawable.tiezi_more_quanbu);
							}
						} else {
							if (hasAnchor) {
								authorFilterButton.setImageResource(R.drawable.night_tiezi_more_louzu);
							} else {
								authorFilterButton.setImageResource(R.drawable.night_tiezi_more_quanbu);
							}
						}
						if (hasAnchor) {
							hasAnchor = false;
							currentPage = 1;
							StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-查看全部", "pass", 1);
							StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-查看全部", "eventLabel", 1);
							try {
								webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, 0, postId, false) + ")");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else if (authorId != 0) {
							hasAnchor = true;
							currentPage = 1;
							try {
								webView.loadUrl(
										"javascript:getThreadView(" + setArguments(currentPage, authorId, postId) + ")");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					} else {
						Toast.makeText(ThreadDetailWebActivity.this, "无法连接到网络,请检查网络配置", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		shareButton.setOnClickListener(new ViewClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onViewClick(View v) {
				setStatistics("990500_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-分享", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-分享", "eventLabel", 1);
				if (isLogin()) {
					if (isLiked) {
						fontImage.setImageResource(R.drawable.tiezi_more);
						bottomBarLayout.setVisibility(View.GONE);
						isLiked = false;
					}
					// Sharing needs login, canShare and a connection. When canShare is false, the
					// failure toast shows even offline.
					if (canShare) {
						if (getOnline()) {
							ShareHelper shareHelper = new ShareHelper(ThreadDetailWebActivity.this, forumId, threadId, false,
									cityName);
							shareHelper.share(threadTitle, threadContent, bidPYName, 2, nightMode);
						} else {
							Toast.makeText(ThreadDetailWebActivity.this, "无法连接到网络,请检查网络配置", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(ThreadDetailWebActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		fontSizeButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990700");
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号", "eventLabel", 1);
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				}
				if (!nightMode) {
					// fontSize is one of "s", "m" or "l". The button at the limit is greyed:
					// decrease at "s", increase at "l". Any other value leaves both colours
					// unchanged.
					if ("s".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.GRAY);
						floorNumberText.setTextColor(Color.BLACK);
					} else if ("m".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.BLACK);
						floorNumberText.setTextColor(Color.BLACK);
					} else if ("l".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.BLACK);
						floorNumberText.setTextColor(Color.GRAY);
					}
				} else {
					if ("s".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.GRAY);
						floorNumberText.setTextColor(Color.WHITE);
					} else if ("m".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.WHITE);
						floorNumberText.setTextColor(Color.WHITE);
					} else if ("l".equals(fontSize)) {
						decreaseFontButton.setTextColor(Color.WHITE);
						floorNumberText.setTextColor(Color.GRAY);
					}
				}
				showFooterLayout(3);
			}
		});
		floorNumberText.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Steps one size up, s to m to l. At "l" it only shows a toast, and nothing is
				// saved or sent to the page.
				if ("l".equals(fontSize)) {
					Toast.makeText(ThreadDetailWebActivity.this, "已经最大了", Toast.LENGTH_SHORT).show();
					return;
				} else {
					if (!nightMode) {
						if ("s".equals(fontSize)) {
							fontSize = "m";
							decreaseFontButton.setTextColor(Color.BLACK);
							floorNumberText.setTextColor(Color.BLACK);
						} else if ("m".equals(fontSize)) {
							fontSize = "l";
							decreaseFontButton.setTextColor(Color.BLACK);
							floorNumberText.setTextColor(Color.GRAY);
						}
					} else {
						if ("s".equals(fontSize)) {
							fontSize = "m";
							decreaseFontButton.setTextColor(Color.WHITE);
							floorNumberText.setTextColor(Color.WHITE);
						} else if ("m".equals(fontSize)) {
							fontSize = "l";
							decreaseFontButton.setTextColor(Color.WHITE);
							floorNumberText.setTextColor(Color.GRAY);
						}
					}
					if ("s".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-小", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-小", "eventLabel", 1);
					} else if ("m".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-中", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-中", "eventLabel", 1);
					} else if ("l".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-大", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-大", "eventLabel", 1);
					}
					BaseFragmentActivity.mApplication.mAppContent.setFontSize(fontSize);
					webView.loadUrl("javascript:setFontSize('" + fontSize + "')");
				}
			}
		});
		decreaseFontButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				// Mirror of the larger-font handler. It steps l to m to s and stops at "s" with a
				// toast.
				if ("s".equals(fontSize)) {
					Toast.makeText(ThreadDetailWebActivity.this, "已经最小了", Toast.LENGTH_SHORT).show();
					return;
				} else {
					if (!nightMode) {
						if ("m".equals(fontSize)) {
							fontSize = "s";
							decreaseFontButton.setTextColor(Color.GRAY);
							floorNumberText.setTextColor(Color.BLACK);
						} else if ("l".equals(fontSize)) {
							fontSize = "m";
							decreaseFontButton.setTextColor(Color.BLACK);
							floorNumberText.setTextColor(Color.BLACK);
						}
					} else {
						if ("m".equals(fontSize)) {
							fontSize = "s";
							decreaseFontButton.setTextColor(Color.GRAY);
							floorNumberText.setTextColor(Color.WHITE);
						} else if ("l".equals(fontSize)) {
							fontSize = "m";
							decreaseFontButton.setTextColor(Color.WHITE);
							floorNumberText.setTextColor(Color.WHITE);
						}
					}
					if ("s".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-小", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-小", "eventLabel", 1);
					} else if ("m".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-中", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-中", "eventLabel", 1);
					} else if ("l".equals(fontSize)) {
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-大", "pass", 1);
						StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-字号-大", "eventLabel", 1);
					}
					BaseFragmentActivity.mApplication.mAppContent.setFontSize(fontSize);
					webView.loadUrl("javascript:setFontSize('" + fontSize + "')");
				}
			}
		});
		collectIcon.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				setStatistics("990400_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				if (isLogin()) {
					// favoriting blocks a second request while one is running. favoriteState 0
					// means not yet collected, so the tap adds. Any other value cancels. Offline
					// taps do nothing.
					if (getOnline() && !favoriting) {
						if (isLiked) {
							fontImage.setImageResource(R.drawable.tiezi_more);
							bottomBarLayout.setVisibility(View.GONE);
							isLiked = false;
						}
						if (0 == favoriteState) {// 点击收藏按钮
							new AddFavThreadTask().execute();
						} else {
							new CancelCollectTask().execute();
						}
					}
				} else {
					Toast.makeText(ThreadDetailWebActivity.this, "无法连接到网络,请检查网络配置", Toast.LENGTH_SHORT).show();
				}
			}
		});
		likeButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				setStatistics("990200_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				if (isLogin() && 0 != authorPid) {
					// A repeat like is refused only on other users' threads. When the viewer is
					// the author, the task runs on every tap. liked is set before the task
					// finishes, so on another user's thread a second tap in the meantime gets the
					// toast.
					if (liked && authorId != BaseFragmentActivity.mApplication.mAppContent.getUserId()) {
						Toast.makeText(ThreadDetailWebActivity.this,
								ThreadDetailWebActivity.this.getResources().getString(R.string.zan_finish), Toast.LENGTH_SHORT)
								.show();
					} else {
						liked = true;
						new LikeTask(true).execute(String.valueOf(authorPid));
					}
				}
			}
		});
		commentButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				setStatistics("990100_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				if (isLogin()) {
					showFooterLayout(2);
					replyEdit.requestFocus();
					replyEdit.setHint(R.string.threaddetail_hint);
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					// Edge size 0 turns the swipe-back gesture off while the reply bar is in use.
					swipeBackLayout.setEdgeSize(0);
				}
			}
		});
		bottomLayout.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				// With faceShowing, the keyboard is dismissed. Otherwise the panel frame is shown
				// directly. Either way the panel switches to the image grid.
				if (faceShowing) {
					replyEdit.clearFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
				}else {
					bottomFrameLayout.setVisibility(View.VISIBLE);
				}
				imageGridView.setVisibility(View.VISIBLE);
				emojiLayout.setVisibility(View.GONE);

				// Images need mounted external storage. The picker opens only when nothing is
				// chosen yet. With a selection, the grid just shows it.
				if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
					Toast.makeText(ThreadDetailWebActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
				} else if (imagePaths2.size() == 0) {
					showUpImg();// 添加图片
				}
				swipeBackLayout.setEdgeSize(0);
			}
		});
		emojiImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				if (faceShowing) {
					replyEdit.clearFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
				}else {
					bottomFrameLayout.setVisibility(View.VISIBLE);
				}
				imageGridView.setVisibility(View.GONE);
				emojiLayout.setVisibility(View.VISIBLE);
				swipeBackLayout.setEdgeSize(0);
			}
		});
		sendButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View arg0) {
				setStatistics("990900_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
						.concat(String.valueOf(threadId)));
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-回复", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-回复", "eventLabel", 1);

				// Counts the reply length in bytes. Text over two characters uses its full length
				// in the platform charset. One or two characters count 2 each when a character
				// encodes to two or more bytes, otherwise 1. Under UTF-8, "你好" counts 4 and
				// passes, "好" counts 2 and fails, and "abc" counts 3 and fails.
				String content = replyEdit.getText().toString().trim(); // 回复的内容
				int stringBytes = 0;
				if (content.length() > 2) {
					stringBytes = content.getBytes().length;
				} else {
					for (int i = 0; i < content.length(); i++) {
						String s = String.valueOf(content.charAt(i));
						byte[] t = s.getBytes();
						int x = t.length;
						if (x >= 2) {
							stringBytes += 2;
						} else {
							stringBytes += 1;
						}
					}
				}
				// The range 4 to 10000 is inclusive. The same lower bound of 4 decides the send
				// button's look in afterTextChanged below.
				if (stringBytes >= 4 && stringBytes <= 10000) {
					if (imagePaths2.size() > 0) {
						initializeUploadData(threadId, replyToPid,content, imagePaths2);
						finishSendSet();
					} else {
						new PublishPostTask(content,replyToPid).execute();
					}
					// Cleared after either path, so the next reply goes to the thread rather than
					// the last chosen post. Both calls above took the value as an argument before
					// it is cleared.
					replyToPid=0;
				} else {
					new AlertDialog.Builder(ThreadDetailWebActivity.this).setTitle(R.string.app_name).setMessage(
							getResources().getText(R.string.err_comment_size_error)).setNegativeButton(
							getResources().getText(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
				}
			}
		});
		replyEdit.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the reply box hides the emoji and image panel. Returning false leaves
				// the touch to the EditText for focus and cursor.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					bottomFrameLayout.setVisibility(View.GONE);
				}
				return false;
			}
		});
		replyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		replyEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (nightMode) {
					// Night mode keeps the filled background and only dims the text while the
					// reply is under 4 bytes.
					if (getStringBytes(replyEdit.getText().toString()) >= 4) {
						sendButton.setTextColor(Color.WHITE);
						sendButton.setBackgroundResource(R.drawable.tiezi_send_hastext);
					} else {
						sendButton.setTextColor(Color.parseColor("#30FFFFFF"));
						sendButton.setBackgroundResource(R.drawable.tiezi_send_hastext);
					}
				} else {
					if (getStringBytes(replyEdit.getText().toString()) >= 4) {
						sendButton.setTextColor(Color.WHITE);
						sendButton.setBackgroundResource(R.drawable.tiezi_send_hastext);
					} else {
						sendButton.setTextColor(Color.parseColor("#817F7F"));
						sendButton.setBackgroundResource(R.drawable.tiezi_send);
					}
				}
			}
		});
		jumpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-跳页", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-跳页", "eventLabel", 1);
				if (authorLayout.getVisibility() == View.VISIBLE) {
					showFooterLayout(1);
				} else {
					// The seek bar is 0-based. With 5 pages and page 3 open, max is 4 and progress
					// is 2, shown as "3/5". If authorLayout is open, the tap shows footer 1
					// instead.
					pageSeekBar.setMax(totalPages - 1);
					pageSeekBar.setProgress(currentPage - 1);
					showFooterLayout(4);
				}
			}
		});
		backImage.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说查看目录", "pass", 1);
				StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说查看目录", "eventLabel", 1);
				Intent intent = new Intent();
				intent.setClass(ThreadDetailWebActivity.this, NovelContentListActivity.class);
				// A fresh copy of catalogContents goes to the catalog screen through the static
				// catalogList, not the intent. The result returns with request code 3.
				catalogList = new ArrayList<GetNovelContentListResponseData.NovelContent>();
				catalogList.addAll(catalogContents);
				intent.putExtra("page", catalogPage);
				intent.putExtra("pid", String.valueOf(postId));
				intent.putExtra("fid", forumId);
				intent.putExtra("tid", String.valueOf(threadId));
				ThreadDetailWebActivity.this.startActivityForResult(intent, 3);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			}
		});
		// 版主
		adminButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				if (isLiked) {
					fontImage.setImageResource(R.drawable.tiezi_more);
					bottomBarLayout.setVisibility(View.GONE);
					isLiked = false;
				}
				if (isLogin()) {
					final Dialog dialogBuilder = new Dialog(ThreadDetailWebActivity.this, R.style.MyDialog);
					dialogBuilder.setContentView(R.layout.interest_thread_adm_dialog);
					dialogBuilder.getWindow().setGravity(Gravity.BOTTOM);// 设置在底部弹出
					dialogBuilder.setCancelable(true);
					dialogBuilder.setCanceledOnTouchOutside(true);
					TextView interest_cancel = (TextView) dialogBuilder.findViewById(R.id.interest_cancel);
					TextView move_backlist = (TextView) dialogBuilder.findViewById(R.id.move_backlist);// 加入黑名单
					boolean isShowAddBack = getIntent().getBooleanExtra("isShowAddBack", true);
					if (!isShowAddBack) {// 如果不显示,隐藏加入黑名单
						move_backlist.setVisibility(View.GONE);
					}
					TextView delete_thread = (TextView) dialogBuilder.findViewById(R.id.delete_thread);
					TextView move_top = (TextView) dialogBuilder.findViewById(R.id.move_top);
					delete_thread.setTextColor(Color.RED);
					move_backlist.setVisibility(View.GONE);
					move_top.setVisibility(View.GONE);
					interest_cancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogBuilder.dismiss();
						}
					});
					delete_thread.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							int count=0;
							// An empty lockedState means the thread details are not loaded yet.
							// Otherwise the first match wins: locked gives 1, more than 30 replies
							// gives 2, gold of 2 or less gives 3, else 4. A non-numeric replyCount
							// counts as 0.
							if ("".equals(lockedState)) {
								Toast.makeText(ThreadDetailWebActivity.this, "加载数据中，过会再次尝试", Toast.LENGTH_SHORT).show();
							} else if ("true".equals(lockedState)) {
								showDelThreadOrFloor(1);
							} else if((replyCount.matches("[0-9]+") ? Integer.parseInt(replyCount) : count)>30){
								showDelThreadOrFloor(2);
							}else if (getUserGoldForDB()<=2) {
								showDelThreadOrFloor(3);
							} else {
								showDelThreadOrFloor(4);
							}
							dialogBuilder.dismiss();
						}
					});
					dialogBuilder.show();
				}
			}
		});
		// 版主按钮下面的删除按钮
		deleteButton.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				int replyCountInt=0;
				setStatistics("400711");
				fontImage.setImageResource(R.drawable.tiezi_more);
				bottomBarLayout.setVisibility(View.GONE);
				isLiked = false;
				if (isLogin()) {
					if ("".equals(lockedState)) {
						Toast.makeText(ThreadDetailWebActivity.this, "加载数据中，过会再次尝试", Toast.LENGTH_SHORT).show();
						return;
					} else if ("true".equals(lockedState)) {
						showDelThreadOrFloor(1);
					}else if((replyCount.matches("[0-9]+") ? Integer.parseInt(replyCount) : replyCountInt)<=30&&forumId != 69L){
						if(getUserGoldForDB()<=2){
							showDelThreadOrFloor(3);
						}else{
							showDelThreadOrFloor(4);
						}
					}else{
						showDelThreadOrFloor(2);
					}
				}
			}
		});
		footerTextLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Page 1 is the floor. Going back passes postId 0 and keeps the author filter
				// while hasAnchor is set. The seek bar is moved to match, which also updates the
				// jump label.
				if (currentPage > 1) {
					currentPage--;
					// Page keys add the current page and the total, e.g.
					// "990302_<city>_12_345_2_5" for page 2 of 5.
					setStatistics("990302_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
							.concat(String.valueOf(threadId)).concat("_").concat(String.valueOf(currentPage)).concat("_")
							.concat(String.valueOf(totalPages)));
					try {
						if (!hasAnchor) {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, 0, 0, false) + ")");
						} else {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, authorId, 0) + ")");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					pageSeekBar.setProgress(currentPage - 1);
				} else if (currentPage == 1) {
					Toast.makeText(ThreadDetailWebActivity.this,
							ThreadDetailWebActivity.this.getResources().getString(R.string.threaddetail_firstpage), Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		countText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same as the previous-page handler, capped at totalPages.
				if (currentPage < totalPages) {
					currentPage++;
					setStatistics("990302_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
							.concat(String.valueOf(threadId)).concat("_").concat(String.valueOf(currentPage)).concat("_")
							.concat(String.valueOf(totalPages)));
					try {
						if (!hasAnchor) {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, 0, 0, false) + ")");
						} else {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, authorId, 0) + ")");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					pageSeekBar.setProgress(currentPage - 1);
				} else if (currentPage == totalPages) {
					Toast.makeText(ThreadDetailWebActivity.this, ThreadDetailWebActivity.this.getResources().getString(R.string.threaddetail_eddpage),
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		pageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// pageIndex is 1-based and follows every progress change, including setProgress calls
			// from the page buttons. It therefore matches currentPage, and a drag back to the open
			// page loads nothing.
			int pageIndex = 1;

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				if (currentPage != pageIndex) {
					currentPage = pageIndex;
					setStatistics("990301_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_")
							.concat(String.valueOf(threadId)).concat("_").concat(String.valueOf(currentPage)).concat("_")
							.concat(String.valueOf(totalPages)));
					try {
						if (!hasAnchor) {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, 0, 0, false) + ")");
						} else {
							webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, authorId, 0) + ")");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
			}

			@Override
			public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
				pageIndex = progress + 1;
				// Label is page over total. Progress 2 with max 4 shows "3/5".
				StringBuffer sb = new StringBuffer().append(pageIndex).append("/").append(arg0.getMax() + 1);
				jumpButton.setText(sb);
			}
		});
		// 菜单灰罩监听
		menuMaskView.setOnClickListener(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				fontImage.setImageResource(R.drawable.tiezi_more);
				bottomBarLayout.setVisibility(View.GONE);
				isLiked = false;
			}
		});
		// Consuming the long press keeps the WebView's default text selection and context menu
		// from appearing.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				return true;
			}
		});
	}

}

package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.SwipeBackActivity;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.database.dao.MyFavBookrackNovelDao;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.emoji.EmojiAdapter;
import com.elrimex.elrimex.view.VideoChromeClient;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadDetailWebActivity extends SwipeBackActivity {

    public static List<GetNovelContentListResponseData.NovelContent> catalogList = null;

    private RelativeLayout bottomBar;
    private Button jumpButton;
    private VideoChromeClient inputPanel;
    private RelativeLayout authorLayout;
    private WebView webView;
    private RelativeLayout bottomBar3;
    private ImageView backImage;
    private ImageView cameraButton;
    private ImageView emojiButton;
    private ImageView collectIcon2;
    private RelativeLayout bottomBar2;
    private ImageView deleteButton2;

    private boolean footerAutoShow;

    private boolean footerWasHidden;

    private TextView sendTextView;

    private FrameLayout bottomFrameLayout;

    private List<GetNovelContentListResponseData.NovelContent> catalogContents;

    private String storageState;

    private List<String> imagePaths2;

    private int emojiTabType;

    private List<String> emojiTextsFirst;

    private List<String> emojiNames;

    private List<String> emojiTextsThird;

    private int screenWidth;

    private int screenHeight;

    private static final int MAX_SHOW_COUNT = 2;

    private int favFlag;

    private boolean isPageLoading;

    private long loadTimeout;

    private boolean isCollected;

    private long lastClickTime;

    private long lastLoadTime;

    private boolean hasAnchor;

    private float density;

    private boolean canRefresh;

    private EditText replyEdit;
    private PostDraftDao draftDao;

    private long threadId;
    private long postId;
    private long forumId;
    private long authorId;
    private long replyToPid;
    private String cityName;
    private String bidPYName;
    private String threadTitle;

    public GestureDetector gestureDetector;

    int lastRawY;

    final int pickImageRequestCode;


    class IntegerPair {
        Integer first2, first;

        /**
         * The first constructor argument goes to first2 and the second to first.
         */
        IntegerPair(Integer text, Integer imgFlag) {
            this.first2 = text;
            this.first = imgFlag;
        }

        public Integer getFirst() {
            return first;
        }

        public void setFirst(Integer first) {
            this.first = first;
        }

        public Integer getFirst2() {
            return first2;
        }

        public void setFirst2(Integer first2) {
            this.first2 = first2;
        }
    }

    private int favoriteState;

    /**
     * canDel 1 or 2 only explains that deletion is refused. 3 adds a warning confirmation before
     * delDialog, and 4 goes straight to delDialog. Any other value does nothing.
     */
    private void showDelThreadOrFloor(int canDel) {
        if (canDel == 1 || canDel == 2) {
            new AlertDialog.Builder(ThreadDetailWebActivity.this)
                    .setMessage(getString(R.string.thread_can_t_del))
                    .setPositiveButton("我知道了",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setStatistics("400714");
                                    dialog.dismiss();
                                }

                            }).show();
        } else if (canDel == 3) {

            new AlertDialog.Builder(ThreadDetailWebActivity.this)
                    .setMessage("你马上要破产了，还要删帖吗？！")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setStatistics("400715");
                                    dialog.dismiss();
                                    delDialog();
                                }

                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    setStatistics("400716");
                }
            }).show();
        } else if (canDel == 4) {
            delDialog();
        }
    }

    /**
     * Measures the length in bytes of the default charset, except that strings of at most two
     * chars count each char as 2 if it encodes to two or more bytes and as 1 otherwise. Under
     * UTF-8, "中" gives 2 by the per-char rule, but "中文字" takes the whole-string path and gives 9.
     * Null or empty input gives 0.
     */
    private int getStringBytes(String content) {
        if (content == null || content.length() == 0) {
            return 0;
        } else {
            int len = 0;
            if (content.length() <= 2) {
                for (int i = 0; i < content.length(); i++) {
                    int tmp = String.valueOf(content.charAt(i)).getBytes().length;
                    if (tmp >= 2) {
                        len += 2;
                    } else {
                        len += 1;
                    }
                }
            } else {
                len = content.getBytes().length;
            }
            return len;
        }
    }

    private void delDialog() {
        new AlertDialog.Builder(ThreadDetailWebActivity.this)
                .setTitle("确定删除该帖？")
                .setMessage("删除后你将粉碎该帖，还要扣除金币和威望哦～")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setStatistics("400712");
                                // Deletion starts only from this confirm button; both buttons log
                                // a statistics code first.
                                new DeleteFloorTask().execute();
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setStatistics("400713");
            }
        }).show();
    }

    /**
     * Resets the composer after a send: clears the picked images and the reply target, empties the
     * text and hides the keyboard.
     */
    public void finishSendSet() {
        cameraParams.getImage_list().clear();
        imagePaths2.clear();
        imageAdapter.notifyDataSetChanged();
        replyToPid = 0;
        bottomFrameLayout.setVisibility(View.GONE);
        sendTextView.setVisibility(View.GONE);
        replyEdit.setText("");
        replyEdit.clearFocus();
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                replyEdit.getWindowToken(),
                0);
    }

    /**
     * Builds the bookrack row for this tid and the current user without saving it;
     * insertMyFavBookrackNovel saves it. Only the first matching row is kept and the rest are
     * deleted. If that row has a nonzero pid, its stored fields stay and only count moves to
     * countMax() + 1. If its pid is 0, the row is deleted and refilled from the arguments. Returns
     * null if the DAO throws before the object is created.
     */
    public MyFavBookrackNovel getInsertNovel(long tid, long pid, long uid, long fid, String cityName, String cover_url,
                                             String subject, String author_name) {
        MyFavBookrackNovel myNovel = null;
        try {
            MyFavBookrackNovelDao bookrackNovelDao = new MyFavBookrackNovelDao(getHelper());
            List<MyFavBookrackNovel> myFavBookrackNovels = new ArrayList<MyFavBookrackNovel>();
            Map<String, Object> where = new HashMap<String, Object>();
            where.put("tid", String.valueOf(tid));
            where.put("uid", AppGlobals.mAppContent.getUid());
            myFavBookrackNovels = bookrackNovelDao.queryForFieldValues(where);
            myNovel = new MyFavBookrackNovel();
            if (myFavBookrackNovels.size() > 0) {
                for (int i = 0; i < myFavBookrackNovels.size(); i++) {
                    if (i == 0) {
                        myNovel = myFavBookrackNovels.get(0);
                        if (myFavBookrackNovels.get(i).getPid() != 0) {
                            myNovel.setCount(bookrackNovelDao.countMax() + 1);
                            AppGlobals.mAppContent.setBookrackChanged(true);
                        } else {
                            bookrackNovelDao.delete(myFavBookrackNovels.get(i));
                            myNovel.setCount(bookrackNovelDao.countMax() + 1);
                            AppGlobals.mAppContent.setBookrackChanged(true);
                            myNovel.setPid(pid);
                            myNovel.setAuthor_name(author_name);
                            myNovel.setAuthor_id(uid);
                            myNovel.setCityname(cityName);
                            // An empty cover_url leaves the existing cover untouched instead of
                            // blanking it.
                            if (!("".equals(cover_url))) {
                                myNovel.setCover_url(cover_url);
                            }
                            myNovel.setFid(fid);
                            myNovel.setSubject(subject);
                            myNovel.setUid(AppGlobals.mAppContent.getUid());
                            myNovel.setTid(String.valueOf(tid));
                        }
                    } else {
                        bookrackNovelDao.delete(myFavBookrackNovels.get(i));
                    }
                }
            } else {
                myNovel.setCount(bookrackNovelDao.countMax() + 1);
                AppGlobals.mAppContent.setBookrackChanged(true);
                myNovel.setPid(pid);
                myNovel.setAuthor_name(author_name);
                myNovel.setAuthor_id(uid);
                myNovel.setCityname(cityName);
                if (!("".equals(cover_url))) {
                    myNovel.setCover_url(cover_url);
                }
                myNovel.setFid(fid);
                myNovel.setSubject(subject);
                myNovel.setUid(AppGlobals.mAppContent.getUid());
                myNovel.setTid(String.valueOf(tid));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return myNovel;
    }

    public void insertMyFavBookrackNovel(MyFavBookrackNovel myNovel) {
        if (myNovel != null) {
            try {
                MyFavBookrackNovelDao bookrackNovelDao = new MyFavBookrackNovelDao(getHelper());
                bookrackNovelDao.createOrUpdate(myNovel);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isWifi() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A Wi-Fi link that is still connecting already counts as Wi-Fi.
        if (wifiInfo.getState().equals(NetworkInfo.State.CONNECTED)
                || wifiInfo.getState().equals(NetworkInfo.State.CONNECTING)) {
            return true;
        }
        return false;
    }

    private void setMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    private CameraSdkParameterInfo cameraParams;

    @Override
    public void onBackPressed() {
        // onBack runs only when the input panel does not consume the back press.
        if (!inputPanel.handleBackPressed()) {
            onBack();
        }
    }

    private void initGesture(WebView view) {
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                showPageBtn();
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    float xStart = e1.getX();
                    float xEnd = e2.getX();
                    float yStart = e1.getY();

                    float yEnd = e2.getY();
                    float xDistance = xEnd - xStart;
                    float yDistance = Math.abs(yEnd - yStart);

                    // A right swipe counts as back only when horizontal speed exceeds 1000 px/s,
                    // vertical drift stays under 70 px and the finger moves more than 75 px to the
                    // right. Leftward flings never match because xDistance is signed.
                    if (Math.abs(velocityX) > 1000 && yDistance < 70 && xDistance > 75) {
                        onBack();
                        return false;
                    }

                }
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // density holds the y of the touch-down point, not a display density.
                density = e.getY();
                return false;
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            private int lastScrollY = 0;
            private int SCROLL_CHECK_MSG = -191188;

            @SuppressLint("HandlerLeak")
            Handler scrollHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == SCROLL_CHECK_MSG) {
                        // Polls every 5 ms after the finger lifts until scrollY stays the same
                        // between two checks, then treats the fling as finished.
                        if (lastScrollY == scrollView.getScrollY()) {//如果滚动距离相等，说明滚动停了
                            checkScrollState(scrollView);
                        } else {//如果滚动距离不相等，说明没停，继续发定时信息
                            scrollHandler.sendMessageDelayed(
                                    scrollHandler.obtainMessage(SCROLL_CHECK_MSG, scrollView), 5);
                            lastScrollY = scrollView.getScrollY();
                        }
                    }
                }
            };

            private void checkScrollState(Object object) {//滑动停止后的处理
                isToBottom();
                showPageBtn();
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventaction = event.getAction();
                int rawY = (int) event.getRawY();
                switch (eventaction) {
                    case MotionEvent.ACTION_MOVE:
                        // A lastRawY of 0 means no previous move in this gesture. UP and CANCEL
                        // reset it, so each gesture's first move gives a delta of 0.
                        if (lastRawY == 0) {
                            lastRawY = (int) event.getRawY();
                        }
                        int deltaY = rawY - lastRawY;
                        lastRawY = rawY;
                        if (deltaY < 0) {
                            fromNotify = true;
                        } else {
                            fromNotify = false;
                        }

                        if (!isToBottom()) {
                            // Moves of 7 px or less are ignored, so jitter doesn't toggle the
                            // bars. Upward moves hide the back/footer bar and show bottomBar2.
                            // Downward moves restore them.
                            if (deltaY < -7) {
                                backImage.setVisibility(View.GONE);
                                bottomBar3.setVisibility(View.GONE);
                                bottomBar2.setVisibility(View.VISIBLE);
                                showFooterLayout(0);
                                density = event.getY();
                            } else if (deltaY > 7 && (bottomBar.getVisibility() == View.GONE || bottomBar3.getVisibility() == View.GONE)) {
                                showFooterLayout(1);
                                bottomBar3.setVisibility(View.VISIBLE);
                                // The back image shows only when there is a catalog;
                                // catalogContents must be non-null here.
                                if (catalogContents.size() > 0) {
                                    backImage.setVisibility(View.VISIBLE);
                                } else {
                                    backImage.setVisibility(View.GONE);
                                }
                                bottomBar2.setVisibility(View.GONE);
                                density = event.getY();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP://离开屏幕时候的状态
                        lastRawY = 0;
                        // Polling starts only when the last move was upward (content scrolling
                        // down) and the bottom is not yet reached. This lets the end-of-scroll
                        // check catch a fling that coasts to the bottom.
                        if (fromNotify) {
                            if (!isToBottom()) {
                                scrollHandler.sendMessageDelayed(
                                        scrollHandler.obtainMessage(SCROLL_CHECK_MSG, v), 5);
                            }
                        }
                        // Returning true here keeps this lift from reaching the WebView and the
                        // gesture detector, so the touch that brought the footer back triggers
                        // nothing on the page.
                        if (footerWasHidden) { //消耗掉这次触屏事件
                            footerWasHidden = false;
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        lastRawY = 0;
                        break;
                }
                return gestureDetector.onTouchEvent(event);
            }

        });
    }

    boolean fromNotify;

    public boolean isToBottom() {
        try {
            // Treats the page as at the bottom when the unseen content below the viewport is at
            // most half a pixel, measured as content height times scale minus (view height +
            // scrollY). This also has side effects: it can set canRefresh and show bottomBar3.
            // Because touch moves call it, these run on every move while at the bottom. Any
            // exception is swallowed and counts as not at bottom.
            if (((webView.getContentHeight() * webView.getScale())
                    - (webView.getHeight() + webView.getScrollY())) <= 0.5) {
                if (!isCollected) {
                    if (!canRefresh) {
                        canRefresh = true;
                    }
                }
                if (footerAutoShow) {
                    bottomBar3.setVisibility(View.VISIBLE);
                    bottomBar2.setVisibility(View.GONE);
                    showFooterLayout(1);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showPageBtn() {
        float webcontent2 = webView.getContentHeight() * webView.getScale(); // 获取webview全部内容的高度
        float webnow = webView.getHeight() + webView.getScrollY();
        if (isCollected) {
            // For collected threads, the jump button and author layout hide once within 100 px of
            // the bottom or when the whole content fits the screen height, but not while a page is
            // loading. Uncollected threads always show the jump button.
            if (((webcontent2 - webnow <= 100) || (webcontent2 <= screenHeight)) && !isPageLoading) {
                if (jumpButton.getVisibility() == View.VISIBLE) {
                    jumpButton.setVisibility(View.GONE);
                }
                if (authorLayout.getVisibility() == View.VISIBLE) {
                    authorLayout.setVisibility(View.GONE);
                }
            } else {
                if (jumpButton.getVisibility() == View.GONE) {
                    jumpButton.setVisibility(View.VISIBLE);
                }
            }
            if (authorLayout.getVisibility() == View.VISIBLE) {
                isPageLoading = false;
            }
        } else {
            if (jumpButton.getVisibility() == View.GONE) {
                jumpButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void insertOrupdateDB(long pid) {
        try {
            HashMap<String, Object> where = new HashMap<String, Object>();
            where.put("Tid", String.valueOf(threadId));
            where.put("Flag", 3);
            PostDraft postDraft = new PostDraft();
            if ((draftDao.queryForFieldValues(where) != null) &&
                    (draftDao.queryForFieldValues(where).size() > 0)) {
                for (int i = 0; i < draftDao.queryForFieldValues(where).size(); i++) {
                    if (i == 0) {
                        postDraft = draftDao.queryForFieldValues(where).get(0);
                    } else {
                        draftDao.delete(draftDao.queryForFieldValues(where).get(i));
                    }
                }
            }
            postDraft.setCname(cityName);
            postDraft.setTid(String.valueOf(threadId));
            postDraft.setPid(String.valueOf(pid));
            postDraft.setFlag(3);
            // The pattern has two spaces between date and time; anything parsing the stored time
            // must match it.
            SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            String date = sdFormat.format(new Date());
            postDraft.setTime(date);
            draftDao.createOrUpdate(postDraft);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void deleteDB(String tid) {
        try {
            draftDao.delete(3, tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void favNovelThreads() {
        // In state 1, up to three flag-3 drafts are turned into favourite tasks. Drafts with a
        // null or empty pid are deleted instead. Tid and pid must parse as long. Every branch ends
        // by finishing the activity, except the dialog, which finishes only on a button press.
        if (favoriteState == 1) {
            List<PostDraft> postDrafts = new ArrayList<PostDraft>();
            try {
                postDrafts = draftDao.queryList_nofasong(3);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (postDrafts.size() > 0) {
                int n;
                if (postDrafts.size() >= 3) {
                    n = 3;
                } else {
                    n = postDrafts.size();
                }
                for (int j = 0; j < n; j++) {
                    // "".endsWith(x) is true only for an empty x, so this rejects empty pids.
                    if ((postDrafts.get(j).getPid() != null) &&
                        (!"".endsWith(postDrafts.get(j).getPid()))) {
                        new AddFavPostTask(Long.parseLong(postDrafts.get(j).getTid()),
                                Long.parseLong(postDrafts.get(j).getPid()), authorId, forumId, cityName, bidPYName, threadTitle)
                                .execute();
                    } else {
                        deleteDB(postDrafts.get(j).getTid());
                    }
                }
            }
            finish();
        } else if (favoriteState == 0 && favFlag != 1) {
            // lastClickTime is reused here as the milliseconds since the last page load. The
            // collect prompt appears only after a load has happened, loadTimeout has passed and an
            // anchor exists.
            lastClickTime = System.currentTimeMillis() - lastLoadTime;
            if ((lastLoadTime != 0) && (lastClickTime > loadTimeout) && hasAnchor) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ThreadDetailWebActivity.this)
                        .setTitle("加入收藏").setMessage("收藏后可以自动记录帖子阅读进度哦")
                        .setPositiveButton(R.string.dialog_confirm,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface paramAnonymousDialogInterface,
                                                        int paramAnonymousInt) {
                                        new AddFavPostTask(threadId, postId, authorId, forumId, cityName, bidPYName, threadTitle).execute();
                                        finish();
                                    }

                                })
                        .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteDB(String.valueOf(threadId));
                                finish();
                            }
                        });
                builder.show();
            } else {
                deleteDB(String.valueOf(threadId));
                finish();
            }
        } else {
            deleteDB(String.valueOf(threadId));
            finish();
        }
    }

    private boolean getOnline() {
        boolean bool = false;
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (conManager != null) {
            NetworkInfo info = conManager.getActiveNetworkInfo();
            // Checks isAvailable, not isConnected, so a network that is available but not yet
            // connected counts as online.
            if ((info != null) && (info.isAvailable())) {
                bool = true;
            }
        }
        return bool;
    }

    @Override
    protected void onDestroy() {
        // The static catalog list is cleared so it does not outlive this screen.
        catalogList = null;
        if (webView != null) {
            // The WebView is detached from its parent before destroy(), and destroy() comes last
            // because the view is unusable afterwards.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    private ImageGridAdapter imageAdapter;

    public void initFooterSendView() {
        storageState = Environment.getExternalStorageState();
        emojiTextsFirst = new ArrayList<String>();
        emojiTextsFirst.addAll(EmojiAdapter.getEmojiMap(0).keySet());

        emojiNames = new ArrayList<String>();
        emojiNames.addAll(EmojiAdapter.getEmojiMap(1).keySet());

        emojiTextsThird = new ArrayList<String>();
        emojiTextsThird.addAll(EmojiAdapter.getEmojiMap(2).keySet());
        emojiButton.setOnClickListener(new FaceTabClickListener());
        collectIcon2.setOnClickListener(new FaceTabClickListener());
        cameraButton.setOnClickListener(new FaceTabClickListener());
        deleteButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the char before the cursor is "]", the delete goes back to the nearest "["
                // before it. With "hi[smile]" and the cursor at 9, index is 2, so "[smile]" is
                // removed and the cursor goes to 2. Only selectionStart is used; a selected range
                // is not removed as a whole.
                int selectionStart = replyEdit.getSelectionStart();
                String sub2 = replyEdit.getText().toString();
                int index = -1;
                replyEdit.requestFocus();
                if (selectionStart > 0) {
                    sub2 = sub2.substring(selectionStart-1);
                    String sub = sub2.length()>0 ? sub2.substring(0,1): "";
                    if ("]".equals(sub)) {
                        sub2 = replyEdit.getText().toString();
                        sub2 = sub2.substring(0, selectionStart-1);
                        index = sub2.lastIndexOf("[");
                    }
                    // 删除整个表情标记，没有匹配的"["时只删除一个字符
                    if (index >= 0) {
                        replyEdit.getText().delete(index, selectionStart);
                        replyEdit.setSelection(index);
                    } else {
                        replyEdit.getText().delete(selectionStart-1, selectionStart);
                        replyEdit.setSelection(selectionStart-1);
                    }
                }
            }
        });
        // Face pages and the image grid are built only after the three emoji key lists are filled.
        initFacePage(emojiTabType);
        initImgsGridView();
    }
}

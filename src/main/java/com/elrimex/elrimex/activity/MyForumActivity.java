/*
 * Shows the user's joined forums and circles in a pull-to-refresh list, fetched page by page by
 * GetAllMyQuanTask and mirrored into a local table that is read back when a load leaves the list
 * empty. A header pull restarts at page 1 and replaces boardList. Reaching the list end appends
 * the next page behind a footer spinner, gated by loadmorefinish and totalCount. The mAllTask
 * field holds the current load, and a new load cancels a running one first. Row taps open the
 * matching thread list; long presses or edit-mode exit buttons confirm, then ExitMyBbsAsync or
 * ExitQuanTask leaves and drops the row.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.BbsForumResponseData;
import com.elrimex.elrimex.communication.data.DelBoardRequestData;
import com.elrimex.elrimex.communication.data.DelBoardResponseData;
import com.elrimex.elrimex.communication.data.DeleteMyAlbumRequestData;
import com.elrimex.elrimex.communication.data.DeleteMyAlbumResponseData;
import com.elrimex.elrimex.communication.data.GetFavBoardAndForumRequestData;
import com.elrimex.elrimex.communication.data.GetFavBoardAndForumResponseData;
import com.elrimex.elrimex.database.dao.MyBbsForumDao;
import com.elrimex.elrimex.database.dao.MyBbsQuanDao;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.database.dao.MyQuanDao;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.statisticssdk.core.LoadData;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MyForumActivity extends BaseFragmentActivity {

  /**
   * Rows per server page as the loader assumes them. It sets the last page number in
   * GetAllMyQuanTask, and halved to 10 it is the row count below which ExitQuanTask asks for a
   * refresh.
   */
  private static final int PAGE_SIZE = 20;

  private LayoutInflater mInflater;
  private TextView mBbs;
  private TextView mQuan;
  private TextView mRight;
  private RelativeLayout myNoForumLayout;
  private LinearLayout mLoadlayout;
  private OnlyHeadPullToRefreshView mPullListView;
  private ListView mListv;
  private List<BbsForumResponseData> forumList = new ArrayList<BbsForumResponseData>();
  private BbsListAdapter mAdpt = null;
  private ProgressBar progressBar;
  /**
   * Next page to request. A header load resets it to 1 and then increments it, so after the first
   * page it is 2. Each successful footer load adds one, and a failed load leaves it unchanged so
   * the retry asks for the same page.
   */
  private int page = 1;
  private ImageLoader mImageLoader;
  /**
   * Edit mode flag: 0 hides the per-row exit buttons, 1 shows them. The right title button flips
   * it and has the rows re-bound.
   */
  private int isShowExitb = 0;
  private MyBbsForumDao dao;
  /**
   * Taken from the launching intent in initView, with a default of 2. A value of 1 highlights the
   * left tab and makes the edit toggle notify mAdpt when it is set.
   */
  private int mode = 2;
  private ImageView myForumRefreshImage;
  private String mCount = "";
  private RelativeLayout mleftLayout;
  private LinearLayout lineLyt;
  private List<GetFavBoardAndForumResponseData> boardList = new ArrayList<GetFavBoardAndForumResponseData>();
  /**
   * Last raw response. It is written on the background thread in doInBackground and read in
   * onPostExecute to tell a failed footer load from one past the last page.
   */
  private GetFavBoardAndForumResponseData quanResponseData;
  private MyBbsQuanDao myBbsQuanDao;
  private MyQuanDao myQuanDao;
  private MyFidDao myFidDao;
  private QuanAdapter mQadpt = null;
  private AsyncTask task = null;
  private TextView mLeftTxt;
  /**
   * The one list load that cancelRunningLoad, the footer retry and the scroll listener cancel
   * before replacing it.
   */
  private GetAllMyQuanTask mAllTask;
  /**
   * Gate for scroll loading. It is false while a footer load is pending or has failed, and after
   * ExitQuanTask asks for a refresh. It turns true again when a load finishes with rows in the
   * list.
   */
  private boolean loadmorefinish = true;
  /**
   * Total rows reported by the server. Scroll loading runs only while it exceeds boardList.size().
   */
  private long totalCount = 0;
  private TextView textview;
  /**
   * Footer holding the retry text (textview) and the loading row (lineLyt). It sits in the list
   * only during a footer load or after one fails.
   */
  private View footer;
  private RelativeLayout reLyt;
  private ElrimexApplication elrimexApplication;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mybbs_layout);
    // Order matters here: the footer must exist before initValue adds it to the list, and initView
    // finds the views that initValue wires up.
    initFootView(LayoutInflater.from(this));
    elrimexApplication = (ElrimexApplication) getApplication();
    initView();
    initValue();
    setListener();
  }

  private void initView() {
    mode = getIntent().getIntExtra("mode", 2);
    mRight = (TextView) findViewById(R.id.right_layout);
    mBbs = (TextView) findViewById(R.id.bbs);
    mQuan = (TextView) findViewById(R.id.quan);
    mLeftTxt = (TextView) findViewById(R.id.mobile_left_text);
    mleftLayout = (RelativeLayout) findViewById(R.id.left_layout);
    if (mode == 1) {
      mBbs.setBackgroundResource(R.drawable.nav_tab_left_h);
      mQuan.setBackgroundResource(R.drawable.nav_tab_right);
      mBbs.setTextColor(getResources().getColor(R.color.color_white));
      mQuan.setTextColor(getResources().getColor(R.color.menu_no));
    } else {
      mBbs.setBackgroundResource(R.drawable.nav_tab_left);
      mQuan.setBackgroundResource(R.drawable.nav_tab_right_h);
      mBbs.setTextColor(getResources().getColor(R.color.menu_no));
      mQuan.setTextColor(getResources().getColor(R.color.color_white));
    }
    // A missing fromAddress shows as an empty back label rather than null.
    String from = getIntent().getStringExtra("fromAddress");
    if (from == null) {
      from = "";
    }
    mLeftTxt.setText(from);
    mleftLayout.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void doOnClick(View v) {
        finish();
      }
    });
    mRight.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void doOnClick(View v) {
        // Every tap reports the same statistics code, but the Baidu events are sent only when
        // leaving edit mode.
        statistics.content = "800401";
        LoadData.getInstance().statisticsDate(statistics, false);
        if (isShowExitb == 0) {
          isShowExitb = 1;
          mRight.setText("完成");
        } else {
          isShowExitb = 0;
          mRight.setText("编辑");
          StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-编辑", "pass", 1);
          StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-编辑", "eventLabel", 1);
        }
        // Flipping isShowExitb only shows once rows re-bind, so the visible adapter is notified.
        // mAdpt is used only in mode 1 when it is set; otherwise QuanAdapter is notified.
        if (mode == 1 && mAdpt != null) {
          mAdpt.notifyDataSetChanged();
        } else {
          mQadpt.notifyDataSetChanged();
        }
      }
    });
    mPullListView = (OnlyHeadPullToRefreshView) findViewById(R.id.pullrefreshView);
    mLoadlayout = (LinearLayout) findViewById(R.id.load_view);
    myForumRefreshImage = (ImageView) findViewById(R.id.my_forum_Refresh);
    myNoForumLayout = (RelativeLayout) findViewById(R.id.my_no_forum);
    mListv = (ListView) findViewById(R.id.list);
    progressBar = (ProgressBar) findViewById(R.id.progressBar1);
  }

  private void initValue() {

    mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mImageLoader =
        new ImageLoader(this, ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.OFF);
    // Each DAO is built once over the application's database helper. A SQLException is only
    // printed, which leaves that field null.
    if (dao == null) {
      try {
        dao = new MyBbsForumDao(mApplication.getDatabaseHelper());
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    if (myBbsQuanDao == null) {
      try {
        myBbsQuanDao = new MyBbsQuanDao(mApplication.getDatabaseHelper());
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    if (myQuanDao == null) {
      try {
        myQuanDao = new MyQuanDao(mApplication.getDatabaseHelper());
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    if (myFidDao == null) {
      try {
        myFidDao = new MyFidDao(mApplication.getDatabaseHelper());
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    mQadpt = new QuanAdapter(MyForumActivity.this, boardList);
    // Adding the footer before setAdapter makes ListView wrap the adapter in its header/footer
    // wrapper, which older Android releases require before footers can be added later. Removing it
    // right away keeps the footer hidden until a footer load adds it back.
    mListv.addFooterView(footer);
    mListv.setAdapter(mQadpt);
    mListv.removeFooterView(footer);
    // The first load is a header load of page 1, so its result replaces boardList and resets page.
    // The pull view is put into its refreshing state to match, and onPostExecute or
    // cancelRunningLoad closes that state.
    mAllTask = new GetAllMyQuanTask(true);
    mAllTask.execute(1);
    mPullListView.headerRefreshing();
    // Pulling the header reloads from page 1 and cancels any load still running.
    mPullListView.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener() {
      @Override
      public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
        reloadFromFirstPage();
      }
    });
    mListv.setOnScrollListener(new ScrollListener());
  }

  /** Cancels whatever load is running and restarts from page 1. */
  private void reloadFromFirstPage() {
    cancelRunningLoad();
    mAllTask = new GetAllMyQuanTask(true);
    mAllTask.execute(1);
  }

  /**
   * Cancels a running load. A header load has its pull animation closed. A footer load has its
   * footer removed and loadmorefinish set back to true, because its onPostExecute will not run.
   */
  private void cancelRunningLoad() {
    if (mAllTask != null && mAllTask.getStatus() == AsyncTask.Status.RUNNING) {
      if (mAllTask.headerOrFooter) {
        mPullListView.onHeaderRefreshComplete();
      } else {
        if (mListv.getFooterViewsCount() > 0) {
          mListv.removeFooterView(footer);
        }
        loadmorefinish = true;
      }
      mAllTask.cancel(true);
    }
  }

  /**
   * Builds the footer once. The load tasks add and remove this same view rather than inflating one
   * per load.
   */
  private void initFootView(LayoutInflater inflater) {
    footer = inflater.inflate(R.layout.footview, null);
    reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
    textview = (TextView) footer.findViewById(R.id.textView2);
    lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
    textview.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the retry text swaps it for the loading row and asks again for the current page,
        // which a failed load did not advance.
        textview.setVisibility(View.GONE);
        lineLyt.setVisibility(View.VISIBLE);
        // A running load is cancelled so its result cannot land in boardList after the retry.
        // Unlike cancelRunningLoad, this keeps the footer, which the retry still needs.
        if (mAllTask != null && mAllTask.getStatus() == AsyncTask.Status.RUNNING) {
          if (mAllTask.headerOrFooter) {
            mPullListView.onHeaderRefreshComplete();
          }
          mAllTask.cancel(true);
        }
        // loadFailTag stops onPreExecute from adding the footer a second time. It also leaves
        // loadmorefinish as it is, which is false after a failed footer load, so scrolling cannot
        // start another load during the retry.
        mAllTask = new GetAllMyQuanTask(false);
        mAllTask.loadFailTag = true;
        mAllTask.execute(page);
      }
    });
  }

  private void setListener() {
  }

  /**
   * Binds rows from forumList for forum entries: icon, post and member counts, title, and the
   * leave actions. getCount reads forumList directly.
   */
  private class BbsListAdapter extends ArrayAdapter<BbsForumResponseData> {

    public BbsListAdapter(Context context, List<BbsForumResponseData> objects) {
      super(context, 0, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // View-holder reuse: the findViewById lookups run once per inflated row, and the holder is
      // kept in the view's tag.
      if (convertView == null) {
        holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.mybbs_item, null);

        holder.postCount = (TextView) convertView.findViewById(R.id.post_count);
        holder.members = (TextView) convertView.findViewById(R.id.members);
        holder.todayThreads = (TextView) convertView.findViewById(R.id.day_thread_num);
        holder.todayThreadsTxt = (TextView) convertView.findViewById(R.id.day_thread_num_txt);
        holder.forumTitle = (TextView) convertView.findViewById(R.id.forumTitle);
        holder.forumCount = (TextView) convertView.findViewById(R.id.forumCount);
        holder.icon = (ImageView) convertView.findViewById(R.id.bbs_icon);
        holder.recTag = (TextView) convertView.findViewById(R.id.recTag);
        holder.desc = (TextView) convertView.findViewById(R.id.desc);
        holder.forumKind = (ImageView) convertView.findViewById(R.id.kind_icon);
        holder.exit = (TextView) convertView.findViewById(R.id.exit);
        holder.descLayout = (LinearLayout) convertView.findViewById(R.id.desc_layout);
        holder.memberLayout = (LinearLayout) convertView.findViewById(R.id.member_layout);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      holder.icon.setTag(position);
      if (forumList.get(position).getIcon() != null) {
        String fileName = FileUtil.getFileFullNameByUrl(forumList.get(position).getIcon());
        ImageLoaderHolder holder_img = new ImageLoaderHolder();
        holder_img.setPosition(position);
        holder_img.setImageUrl(forumList.get(position).getIcon());
        holder_img.setImageName(fileName);
        // The placeholder is set first so a recycled row does not keep showing the previous row's
        // icon while the new one loads. A null bitmap from the loader falls back to the same
        // placeholder.
        holder.icon.setImageResource(R.drawable.default_img);
        holder_img.setImageView(holder.icon);

        mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
          @Override
          public void onLoad(ImageView imageView, Bitmap bitmap) {
            if (bitmap != null) {
              imageView.setImageBitmap(bitmap);
            } else {
              imageView.setImageResource(R.drawable.default_img);
            }
          }
        }, 10);
      }
      // Category "2" entries get a wrap-content badge with a 4dp right margin and the notice
      // background. Integer.parseInt throws on a today count that is not numeric.
      if ("2".equals(forumList.get(position).getCategory())) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.forumCount.getLayoutParams();
        param.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        param.rightMargin = DensityUtil.dp2px(MyForumActivity.this, 4);
        holder.forumCount.setBackgroundResource(R.drawable.notice);
        if (Integer.parseInt(forumList.get(position).getToday_thread()) == 0) {
          holder.forumCount.setVisibility(View.GONE);
        } else {
          holder.forumCount.setVisibility(View.VISIBLE);
        }
      }
      holder.forumCount.setVisibility(View.GONE);
      // An empty total becomes "0". Any other value must parse as a long before changeNum shortens
      // it; for example, "12345" shows as "1.2万". The member count follows the same rule.
      if ("".equals(forumList.get(position).getTotal_thread())) {
        holder.postCount.setText("0");
      } else {
        holder.postCount.setText(changeNum(Long.parseLong(forumList.get(position).getTotal_thread())));
      }
      if ("".equals(forumList.get(position).getRss_count())) {
        holder.members.setText("0");
      } else {
        holder.members.setText(changeNum(Long.parseLong(forumList.get(position).getRss_count())));
      }
      holder.todayThreads.setVisibility(View.GONE);
      holder.todayThreadsTxt.setVisibility(View.GONE);
      holder.forumTitle.setText(forumList.get(position).getName());
      holder.descLayout.setVisibility(View.GONE);
      holder.memberLayout.setVisibility(View.VISIBLE);
      holder.forumKind.setVisibility(View.GONE);
      // Listeners are set again on every bind because each one captures this row's position, and
      // the view may be recycled for another row.
      convertView.setOnLongClickListener(new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
          StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除", "pass", 1);
          StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除", "eventLabel", 1);
          final String forumName = forumList.get(position).getName();
          final String fid = forumList.get(position).getFid();
          final String cityName = forumList.get(position).getCityname();

          // The positive button only cancels and the negative one confirms. Confirming leaves the
          // forum by fid and city name and sets the app-wide refresh flag through
          // setNeedRefreshSBS.
          new AlertDialog.Builder(MyForumActivity.this).setCancelable(true).setMessage("确定退出该论坛？")
              .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除确定", "pass", 1);
                  StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除确定", "eventLabel", 1);
                  new ExitMyBbsAsync(position).execute(fid, cityName);
                  mApplication.mAppContent.setNeedRefreshSBS(true);
                }
              }).show();
          return false;
        }
      });

      // Exit buttons appear only in edit mode.
      if (isShowExitb == 0) {
        holder.exit.setVisibility(View.GONE);
      } else {
        holder.exit.setVisibility(View.VISIBLE);
      }

      holder.exit.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除", "pass", 1);
          StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除", "eventLabel", 1);
          final String forumName = forumList.get(position).getName();
          final String fid = forumList.get(position).getFid();
          final String cityName = forumList.get(position).getCityname();

          new AlertDialog.Builder(MyForumActivity.this).setCancelable(true).setMessage("确定退出该论坛？")
              .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除确定", "pass", 1);
                  StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除确定", "eventLabel", 1);
                  new ExitMyBbsAsync(position).execute(fid, cityName);
                  mApplication.mAppContent.setNeedRefreshSBS(true);
                }
              }).show();
        }
      });
      convertView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {

          // The statistics code joins "980001", the trimmed city name and the fid parsed as a
          // long; for example, city "abc" with fid " 12" gives "980001_abc_12". A fid that is not
          // numeric throws NumberFormatException.
          statistics.content =
              "980001_" + forumList.get(position).getCityname().trim() + "_"
                  + Long.parseLong(forumList.get(position).getFid().trim());
          LoadData.getInstance().statisticsDate(statistics, false);
          Intent i = new Intent(MyForumActivity.this, ForumThreadsListActivity.class);
          i.putExtra("fromAddress", "返回");
          i.putExtra("fid", Long.parseLong(forumList.get(position).getFid().trim()));
          i.putExtra("cityName", forumList.get(position).getCityname());
          i.putExtra("forumName", forumList.get(position).getName());
          // isFav is 1 only when the fav field is exactly "true". Request code 100 routes the
          // result to onActivityResult.
          i.putExtra("isFav", forumList.get(position).getFav().equals("true") ? 1 : 0);

          startActivityForResult(i, 100);

        }
      });
      return convertView;
    }

    @Override
    public int getCount() {
      return forumList.size();
    }

    class ViewHolder {
      ImageView icon;
      TextView forumCount;
      TextView postCount;
      TextView members;
      TextView forumTitle;
      TextView todayThreads;
      TextView todayThreadsTxt;
      TextView desc;
      TextView exit;
      ImageView forumKind;
      TextView recTag;
      LinearLayout descLayout;
      LinearLayout memberLayout;
    }
  }

  /**
   * Deletes the saved row whose key is the city name, an underscore and the fid; for example, city
   * "abc" with fid "12" deletes "abc_12". A database error is only printed.
   */
  public void delFavForumAddDB(String fid, String cityname) {
    try {
      StringBuffer data = new StringBuffer();
      data.append(cityname);
      data.append("_");
      data.append(fid);
      myFidDao.delete(data.toString());
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  /**
   * Leaves a forum on the server from a background thread. On code 1 it drops the row at the
   * captured position from boardList.
   */
  private class ExitMyBbsAsync extends AsyncTask<String, Object, Long> {
    private int position;

    public ExitMyBbsAsync(int pos) {
      position = pos;
    }

    @Override
    protected Long doInBackground(String... params) {
      // params[0] is the fid and params[1] the city name, in the order the confirm handlers pass
      // them. A null response yields a null result, which onPostExecute ignores.
      ApiAccessor jsonAccessor = new ApiAccessor(MyForumActivity.this, false);
      DeleteMyAlbumRequestData deleteForumRequestData = new DeleteMyAlbumRequestData();
      deleteForumRequestData.setFid(params[0]);
      deleteForumRequestData.setCityName(params[1]);
      DeleteMyAlbumResponseData deleteForumResponseData =
          (DeleteMyAlbumResponseData) jsonAccessor.execute(deleteForumRequestData);
      if (deleteForumResponseData != null) {
        return deleteForumResponseData.getCode();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Long result) {
      super.onPostExecute(result);
      if (result != null) {
        // These response codes clear the stored user info and open LoginActivity with request code
        // 101. Nothing in onActivityResult acts on 101.
        if (result == 110 || result == 1000009 || result == 1000004 || result == 160432130) {
          mApplication.mAppContent.clearUserInfo();
          Intent intent = new Intent();
          intent.setClass(MyForumActivity.this, LoginActivity.class);
          startActivityForResult(intent, 101);
        } else if (result == 1 && position < boardList.size()) {
          Toast.makeText(MyForumActivity.this, "退出成功", Toast.LENGTH_LONG).show();
          boardList.remove(position);
          if (boardList.size() < 10) {
            mPullListView.headerRefreshing();
          } else {
            mQadpt.notifyDataSetChanged();
          }
        }

      }
    }
  }

  @Override
  public void onDestroy() {
    // Removes this activity from the application's activity list before the platform teardown
    // runs.
    mApplication.mActivityList.remove(this);
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 100 && resultCode == 1) {
      if (data.getIntExtra("isFav", -1) == 0) {

      }
    }

    // Request 100 comes from the thread list screens. When one returns isFav 0, the list reloads
    // from page 1 and the app-wide refresh flag is set. A null data intent, or a missing isFav
    // extra (default 1), leaves the list as it is.
    if (requestCode == 100 && data != null && data.getIntExtra("isFav", 1) == 0) {
      reloadFromFirstPage();
      mApplication.mAppContent.setNeedRefreshSBS(true);
    }
  }

  /**
   * Binds boardList rows, which mix forums (recom_type 1) and circles (recom_type 2, with
   * board_type 8 for business circles). Those fields choose the leave action and the screen a tap
   * opens.
   */
  private class QuanAdapter extends ArrayAdapter<GetFavBoardAndForumResponseData> {

    public QuanAdapter(Context context, List<GetFavBoardAndForumResponseData> objects) {
      super(context, 0, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      if (convertView == null) {
        holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.myquan_item, null);
        holder.postCount = (TextView) convertView.findViewById(R.id.post_count);
        holder.members = (TextView) convertView.findViewById(R.id.members);
        holder.forumTitle = (TextView) convertView.findViewById(R.id.forumTitle);
        holder.icon = (ImageView) convertView.findViewById(R.id.bbs_icon);
        holder.quanIcon = (ImageView) convertView.findViewById(R.id.quan_icon);
        holder.recTag = (TextView) convertView.findViewById(R.id.recTag);
        holder.exit = (TextView) convertView.findViewById(R.id.exit);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      holder.icon.setTag(position);
      // A cover ending in "/init.png" is replaced with an empty string in the row data itself, so
      // the change stays in boardList for later binds.
      if (boardList.get(position).getCover() != null && boardList.get(position).getCover().endsWith("/init.png")) {
        boardList.get(position).setCover("");
      }

      if (boardList.get(position).getCover() != null) {
        String fileName = FileUtil.getFileFullNameByUrl(boardList.get(position).getCover());
        ImageLoaderHolder holder_img = new ImageLoaderHolder();
        holder_img.setPosition(position);
        holder_img.setImageUrl(boardList.get(position).getCover());
        holder_img.setImageName(fileName);
        holder.icon.setImageResource(R.drawable.default_img);
        holder_img.setImageView(holder.icon);
        mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
          @Override
          public void onLoad(ImageView imageView, Bitmap bitmap) {
            if (bitmap != null) {
              imageView.setImageBitmap(bitmap);
            } else {
              imageView.setImageResource(R.drawable.default_img);
            }
          }
        }, 10);
      }
      // Counts pass through changeNum; for example, 25000 threads show as "2.5万" and 9999 as
      // "9999".
      holder.postCount.setText(String.valueOf(changeNum(boardList.get(position).getTotal_tid_num())));
      holder.members.setText(String.valueOf(changeNum(boardList.get(position).getSubscribe_num())));
      holder.forumTitle.setText(boardList.get(position).getName());

      // 1:我的论坛 2：我的兴趣圈
      if (boardList.get(position).getRecom_type() == 1) {
        // Forum rows leave through ExitMyBbsAsync, using the fid as a string and the city name,
        // with no ownership check.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
          public boolean onLongClick(View v) {
            StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除", "pass", 1);
            StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除", "eventLabel", 1);
            final String forumName = boardList.get(position).getName();
            final String fid = String.valueOf(boardList.get(position).getFid());
            final String cityName = boardList.get(position).getCity_name();
            new AlertDialog.Builder(MyForumActivity.this).setCancelable(true).setMessage("确定退出该论坛？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除确定", "pass", 1);
                    StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除确定", "eventLabel", 1);
                    new ExitMyBbsAsync(position).execute(fid, cityName);
                    mApplication.mAppContent.setNeedRefreshSBS(true);
                  }
                }).show();
            return false;
          }
        });
      } else if (boardList.get(position).getBoard_type() == 8) {
        // 注册商家圈长按事件，自己创建的商家圈不能删除
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
          public boolean onLongClick(View v) {

            // A business circle the current user created (its uid equals the user id) only gets a
            // notice. Any other business circle confirms and then leaves through ExitQuanTask by
            // bid.
            final long strBid = boardList.get(position).getBid();
            if (boardList.get(position).getUid() == mApplication.mAppContent.getUserId()) {
              new AlertDialog.Builder(MyForumActivity.this).setCancelable(true)
                  .setMessage("自己创建的商家圈不能删除")
                  .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                    }
                  }).show();
            } else {
              new AlertDialog.Builder(MyForumActivity.this).setCancelable(true).setMessage("确定退出该商家圈？")
                  .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                    }
                  }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      new ExitQuanTask(position).execute(strBid);
                      mApplication.mAppContent.setNeedRefreshSBS(true);
                    }
                  }).show();
            }

            return false;
          }
        });
      } else {
        // Other circles follow the same ownership rule as business circles, but also report Baidu
        // events on the long press and on confirm.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
          public boolean onLongClick(View v) {
            StatService.onEvent(MyForumActivity.this, "APP5_我加入的兴趣圈-删除", "pass", 1);
            StatService.onEvent(MyForumActivity.this, "APP5_我加入的兴趣圈-删除", "eventLabel", 1);
            final long strBid = boardList.get(position).getBid();
            if (boardList.get(position).getUid() == mApplication.mAppContent.getUserId()) {
              new AlertDialog.Builder(MyForumActivity.this).setCancelable(true)
                  .setMessage("自己创建的兴趣圈不能删除")
                  .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                    }
                  }).show();
            } else {
              new AlertDialog.Builder(MyForumActivity.this).setCancelable(true).setMessage("确定退出该兴趣圈？")
                  .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                    }
                  }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除确定", "pass", 1);
                      StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除确定", "eventLabel", 1);
                      new ExitQuanTask(position).execute(strBid);
                      mApplication.mAppContent.setNeedRefreshSBS(true);
                    }
                  }).show();
            }

            return false;
          }
        });
      }
      // The exit button is hidden outside edit mode and on rows the current user created, so the
      // exit handler below has no ownership check of its own.
      if (isShowExitb == 0 || boardList.get(position).getUid() == mApplication.mAppContent.getUserId()) {
        holder.exit.setVisibility(View.GONE);
      } else {
        holder.exit.setVisibility(View.VISIBLE);
      }
      // quanIcon is reset to hidden first because the view may be recycled from a row where it was
      // shown. It reappears only on circles the user created.
      holder.quanIcon.setVisibility(View.GONE);
      if (boardList.get(position).getRecom_type() == 2) {
        if (boardList.get(position).getUid() == mApplication.mAppContent.getUserId()) {
          holder.quanIcon.setVisibility(View.VISIBLE);
        } else {
          holder.quanIcon.setVisibility(View.GONE);
        }

      }
      // The exit button picks the leave call from the row type at tap time. Circles leave by bid
      // through ExitQuanTask; forums leave by fid and city name through ExitMyBbsAsync.
      holder.exit.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          if(boardList.get(position).getRecom_type() == 2) {
            if(boardList.get(position).getBoard_type()==8) {
              final long strBid = boardList.get(position).getBid();
              new AlertDialog.Builder(MyForumActivity.this).setCancelable(true).setMessage("确定退出该商家圈？")
                  .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                    }
                  }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      new ExitQuanTask(position).execute(strBid);
                      mApplication.mAppContent.setNeedRefreshSBS(true);
                    }
                  }).show();
            } else {
              final long strBid = boardList.get(position).getBid();
              new AlertDialog.Builder(MyForumActivity.this).setCancelable(true).setMessage("确定退出该兴趣圈？")
                  .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      dialog.dismiss();
                    }
                  }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      StatService.onEvent(MyForumActivity.this, "APP5_我加入的兴趣圈-删除确定", "pass", 1);
                      StatService.onEvent(MyForumActivity.this, "APP5_我加入的兴趣圈-删除确定", "eventLabel", 1);
                      new ExitQuanTask(position).execute(strBid);
                      mApplication.mAppContent.setNeedRefreshSBS(true);
                    }
                  }).show();
            }
          } else {
            StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除", "pass", 1);
            StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除", "eventLabel", 1);
            final String forumName = boardList.get(position).getName();
            final String fid = String.valueOf(boardList.get(position).getFid());
            final String cityName = boardList.get(position).getCity_name();
            new AlertDialog.Builder(MyForumActivity.this).setCancelable(true).setMessage("确定退出该论坛？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除确定", "pass", 1);
                    StatService.onEvent(MyForumActivity.this, "APP5_我加入的论坛-删除确定", "eventLabel", 1);
                    new ExitMyBbsAsync(position).execute(fid, cityName);
                    mApplication.mAppContent.setNeedRefreshSBS(true);
                  }
                }).show();

          }

        }
      });

      convertView.setOnClickListener(new OnSingleClickListener() {

        @Override
        public void doOnClick(View v) {
          // Same statistics code format as the forum adapter: "980001_", the trimmed city name,
          // "_", then the fid as returned.
          statistics.content =
              "980001_" + boardList.get(position).getCity_name().trim() + "_"
                  + boardList.get(position).getFid();
          LoadData.getInstance().statisticsDate(statistics, false);
          // Circles open their thread list by bid, and business circles (board_type 8) open in
          // their own screen. Forum fid 164 opens a web page instead of a native list, and other
          // forums open ForumThreadsListActivity. Each native screen uses request code 100.
          if (boardList.get(position).getRecom_type() == 2) {
            if(boardList.get(position).getBoard_type() == 8) {
              Intent i = new Intent(MyForumActivity.this, BusinessGroupThreadListActivity.class);
              i.putExtra("fromAddress", "返回");
              i.putExtra("bid", boardList.get(position).getBid());
              startActivityForResult(i, 100);
            } else {
              Intent i = new Intent(MyForumActivity.this, InterestGroupThreadListActivity.class);
              i.putExtra("fromAddress", "返回");
              i.putExtra("bid", boardList.get(position).getBid());
              startActivityForResult(i, 100);
            }
          } else if (boardList.get(position).getFid() == 164) {

            WebviewLoadUtil.addWebviewLoadJS(MyForumActivity.this,
                "http://www.forum.example/wap/love/list-164-1.html");
          } else {
            Intent i = new Intent(MyForumActivity.this, ForumThreadsListActivity.class);
            i.putExtra("fromAddress", "返回");
            i.putExtra("fid", boardList.get(position).getFid());
            i.putExtra("cityName", boardList.get(position).getCity_name());
            i.putExtra("forumName", boardList.get(position).getName());

            startActivityForResult(i, 100);
          }
        }
      });
      return convertView;
    }

    @Override
    public int getCount() {
      return boardList.size();
    }

    class ViewHolder {
      ImageView icon;
      TextView postCount;
      TextView members;
      TextView forumTitle;
      ImageView quanIcon;
      TextView recTag;
      TextView exit;
    }
  }

  /**
   * Leaves a circle by bid. doInBackground yields the response's success flag, or null when no
   * response came back.
   */
  private class ExitQuanTask extends AsyncTask<Long, Object, Boolean> {
    private int position;

    public ExitQuanTask(int pos) {
      position = pos;
    }

    @Override
    protected Boolean doInBackground(Long... params) {
      ApiAccessor jsonAccessor = new ApiAccessor(MyForumActivity.this, false);
      DelBoardRequestData delBoardRequestData = new DelBoardRequestData();
      delBoardRequestData.setBid(params[0]);
      DelBoardResponseData delBoardResponseData =
          (DelBoardResponseData) jsonAccessor.execute(delBoardRequestData);
      if (delBoardResponseData != null) {
        return delBoardResponseData.isSuccess();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Boolean result) {
      super.onPostExecute(result);
      // The null check runs first, so result is never unboxed while null. A removal that leaves
      // fewer than PAGE_SIZE / 2 = 10 rows puts the pull view into refreshing and blocks scroll
      // loading until a load finishes with rows.
      if (result != null && result == true && position < boardList.size()) {
        Toast.makeText(MyForumActivity.this, "退出成功", Toast.LENGTH_LONG).show();
        boardList.remove(position);
        if (boardList.size() < PAGE_SIZE / 2) {
          mPullListView.headerRefreshing();
          loadmorefinish = false;
        } else {
          mQadpt.notifyDataSetChanged();
        }
      }
    }
  }

  // 圈子加载列表
  @SuppressLint("SimpleDateFormat")
  private class GetAllMyQuanTask extends
      AsyncTask<Integer, Void, GetFavBoardAndForumResponseData> {
    /**
     * True for a header load, which fetches page 1 and replaces the list; false for a footer load,
     * which appends.
     */
    private boolean headerOrFooter;

    /**
     * Set on retry loads so onPreExecute does not add the footer again, since it is already in the
     * list.
     */
    public boolean loadFailTag = false;

    public GetAllMyQuanTask(boolean headerOrFooter) {
      this.headerOrFooter = headerOrFooter;
    }

    @Override
    protected void onPreExecute() {
      // A fresh footer load blocks further scroll loads and shows the footer with its loading row.
      if (!headerOrFooter && !loadFailTag) {
        loadmorefinish = false;
        textview.setVisibility(View.GONE);
        lineLyt.setVisibility(View.VISIBLE);
        mListv.addFooterView(footer);
      }
    }

    @Override
    protected GetFavBoardAndForumResponseData doInBackground(Integer... params) {
      GetFavBoardAndForumRequestData quanRequestData = new GetFavBoardAndForumRequestData();
      quanRequestData.setPage(params[0]);
      // 访问网络获取数据信息
      ApiAccessor accessor = new ApiAccessor(MyForumActivity.this);
      // The raw response is stored in quanResponseData before the page check, so the field stays
      // non-null even when this method returns null.
      quanResponseData =
          (GetFavBoardAndForumResponseData) accessor.execute(quanRequestData);
      if (quanResponseData != null) {
        // maxPage = ceil(total / 20): with 45 rows it is 3, so a request for page 4 returns null.
        // Page 1 is returned whatever the total is.
        Double maxPage = Math.ceil((double) quanResponseData.getTotal_count() / PAGE_SIZE);
        if (quanRequestData.getPage() > 1 && quanRequestData.getPage() > maxPage) {
          return null;
        }
        return quanResponseData;
      }
      return null;
    }

    @Override
    protected void onPostExecute(GetFavBoardAndForumResponseData getFavBoardAndForumResponseData) {
      // Both loading indicators are hidden whatever the outcome.
      mLoadlayout.setVisibility(View.GONE);
      progressBar.setVisibility(View.GONE);
      if (getFavBoardAndForumResponseData != null) {
        // A successful header load resets page and empties both boardList and the cached table
        // before the new rows go in, so the cache holds only rows from this refresh onward.
        if (headerOrFooter) {
          page = 1;
          boardList.clear();
          try {
            myBbsQuanDao.delete(myBbsQuanDao.queryForAll());
          } catch (SQLException e) {
            e.printStackTrace();
          }
        }

        // After a header load, page becomes 2; after a footer load for page n, it becomes n + 1.
        page++;
        totalCount = getFavBoardAndForumResponseData.getTotal_count();
        boardList.addAll(getFavBoardAndForumResponseData.getReturn_list());
      }
      // With rows present, the whole boardList is written back to the cache in one batch.
      // ORMLite's createOrUpdate updates rows whose id is already stored instead of adding them
      // twice.
      if (mQadpt != null && boardList.size() > 0) {
        mQadpt.notifyDataSetChanged();
        mLoadlayout.setVisibility(View.GONE);
        try {
          myBbsQuanDao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
              for (int i = 0; i < boardList.size(); i++) {
                myBbsQuanDao.createOrUpdate(boardList.get(i));
              }
              return null;
            }
          });
        } catch (SQLException e) {
          e.printStackTrace();
        }
      } else if (mQadpt != null && boardList.size() == 0) {
        try {
          MyBbsQuanDao myBbsQuanDao = new MyBbsQuanDao(mApplication.getDatabaseHelper());
          boardList.addAll(myBbsQuanDao.queryForAll());
          mQadpt.notifyDataSetChanged();
          mLoadlayout.setVisibility(View.GONE);
        } catch (SQLException e) {
          e.printStackTrace();
        }
      } else {
        // Reached only when mQadpt is null.
        mLoadlayout.setVisibility(View.VISIBLE);
      }
      // A non-empty list means any load in progress is finished. The footer is removed and scroll
      // loading is allowed again. A failed footer load instead keeps the footer with its retry text.
      if (!headerOrFooter && quanResponseData == null && mListv.getFooterViewsCount() > 0) {
        lineLyt.setVisibility(View.GONE);
        textview.setVisibility(View.VISIBLE);
      } else if (mQadpt.getCount() != 0) {
        if (mListv.getFooterViewsCount() > 0) {
          mListv.removeFooterView(footer);
        }
        loadmorefinish = true;
        if (headerOrFooter) {
          mPullListView.onHeaderRefreshComplete();
        }
      } else {
        // With nothing online or cached, the list is replaced by the empty view. Its refresh image
        // starts a new header load.
        if (headerOrFooter) {
          mPullListView.onHeaderRefreshComplete();
        }
        mPullListView.setVisibility(View.GONE);
        myForumRefreshImage.setVisibility(View.VISIBLE);
        myNoForumLayout.setVisibility(View.VISIBLE);
        myForumRefreshImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping the image hides the empty view, shows the loading layout again and requests
            // page 1 as a header load.
            mLoadlayout.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.VISIBLE);
            myForumRefreshImage.setVisibility(View.GONE);
            myNoForumLayout.setVisibility(View.GONE);
            mAllTask = new GetAllMyQuanTask(true);
            mAllTask.execute(1);
          }
        });
      }
    }
  }

  /**
   * Starts footer loads when the list is scrolled to its last item.
   */
  private final class ScrollListener implements AbsListView.OnScrollListener {

    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Fires when the last visible position is the final item, the server reports more rows than
      // are loaded, and no footer load is pending. For example, with totalCount 45 and 20 rows
      // loaded, page is 2, so page 2 is requested.
      int lastItemid = mListv.getLastVisiblePosition();
      if (((lastItemid + 1) == totalItemCount) && totalItemCount > 0 && totalCount > boardList.size()
          && loadmorefinish) {
        // Any running load is cancelled first, so the two loads never both finish into boardList.
        cancelRunningLoad();
        mAllTask = new GetAllMyQuanTask(false);
        // loadFailTag false lets onPreExecute add the footer and clear loadmorefinish, which stops
        // repeated scroll events from starting more loads.
        mAllTask.loadFailTag = false;
        mAllTask.execute(page);
      }
    }
  }

  /**
   * Shortens counts above 10000 to tenths of 万 (ten thousand) using DecimalFormat "0.0": 12345
   * gives "1.2万" and 98765 gives "9.9万". Exactly 10000 is not above the limit, so it stays
   * "10000".
   */
  public String changeNum(long num) {
    String ret;
    if (num > 10000) {
      double dTid = (double) num / 10000;
      DecimalFormat df = new DecimalFormat("0.0");
      ret = df.format(dTid) + "万";
    } else {
      ret = num + "";
    }
    return ret;
  }
}

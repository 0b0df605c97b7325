/*
 * Shows a list of photo posts with thumbnail grids, and can resend local draft posts. In own-photo
 * mode the list is an upload row, then unsent drafts from the database, then posts cached in the
 * database, then posts fetched from the server by a created_at cursor. In other-user mode it shows
 * only server posts. Posts are also flattened into one entry per image, which is handed through
 * the static commonPhotosList to the detail screen. A resend works in stages: the draft's image
 * paths are matched to temp files, each file is uploaded on a thread pool with one retry, and a
 * publish request then carries the returned image JSON. Handlers bring results back to the main
 * thread, where the draft and upload records are updated or deleted.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.BitmapTool;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.common.Setting;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyPhotoListRequestData;
import com.elrimex.elrimex.communication.data.GetMyPhotoListResponseData;
import com.elrimex.elrimex.communication.data.GetPhotoListResponseData;
import com.elrimex.elrimex.communication.data.GetPhotoListResponseData.PhotoResponseData;
import com.elrimex.elrimex.communication.data.MyPhotoList;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.communication.data.UploadImage;
import com.elrimex.elrimex.communication.data.UploadTakingImageRequestData;
import com.elrimex.elrimex.communication.data.UploadTakingImageResponseData;
import com.elrimex.elrimex.communication.data.WeCatchPublishThreadRequestData;
import com.elrimex.elrimex.communication.data.WeCatchPublishThreadResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.elrimex.database.dao.MyPhotoListDao;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.database.dao.UploadImageDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.statisticssdk.core.LoadData;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 我的照片页：显示草稿箱和照片列表，并可继续发送草稿
 */
public class MyPhotosActivity extends BaseUploadActivity implements
		PullToRefreshView.OnFooterRefreshListener {
	private static final String TAG = "MyPhotosActivity";
	private TitleBar titlebar;
	private ListView listv;
	private PullToRefreshView listViewMyPhotos;
	private FrameLayout body;
	/**
	 * Filled with a copy of commonMyPhotosList just before the detail screen starts, and cleared
	 * and nulled in onResume and onDestroy. Being static, it is shared by every instance of this
	 * activity.
	 */
	public static List<PhotoResponseData> commonPhotosList = null;
	private MyPhotosAdapter adapter;
	private ImageView photo_nodata;// 没有图片
	/**
	 * One entry per image of every post row, in display order; draft rows add nothing here. The
	 * tap handler turns a grid cell into an index of this list, and the detail screen gets that
	 * index.
	 */
	private List<PhotoResponseData> commonMyPhotosList = null;
	/**
	 * Rows behind MyPhotosAdapter, with drafts first and posts after them. A row whose getType()
	 * is 1 is handled as a local draft, and any other row as a post.
	 */
	private List<MyTypePhoto> myPhotosList = null;
	/**
	 * Image count of each post row, in the same order as the post rows. The tap handler adds these
	 * up to find where a post's images begin in commonMyPhotosList.
	 */
	private List<Integer> countPosition = null;
	private ProgressBar progressBar1;
	private ImageLoader mImageLoader = new ImageLoader(this);
	/**
	 * Read from the intent, defaulting to true. It decides whether the upload row, drafts,
	 * database caching and draft buttons are used.
	 */
	private boolean ismyPhoto = true;
	/**
	 * Cursor sent by GetMyPhotosTask. An empty string means no cursor. Otherwise it is the
	 * created_at of the first cached post, or of the last row when paging.
	 */
	private String time = "";
	private Display display;
	/**
	 * Path of the draft that isPostSendingDB found to be sending. The adapter hides the continue
	 * and delete buttons on the draft whose path matches it.
	 */
	private String sendPath = "";
	/**
	 * While true, the continue button only shows a toast, so a second resend cannot start.
	 */
	private boolean isPostSending = false;
	private int item_width;// 图片列表的每个图片的size
	private String pageSize = "10";
	private long fid;
	/**
	 * Separator that joins several local image paths into one draft path string. It is split in
	 * myPhotosUploadImgSend and the adapter, and pathPeplace joins the parts again.
	 */
	private String PHOTOTAG = "<_@19louPhoto_>";
	/**
	 * Holds the last result of postCountDB. If the query throws, the previous value is returned
	 * again.
	 */
	int count;
	PostDraftDao postdraftdao;
	List<PostDraft> postdraftlist;
	// Read before onCreate, where BaseFragmentActivity sets mApplication, so through App.instance.
	private DatabaseHelper mDatabaseHelper = App.instance
			.getDatabaseHelper();// 数据库
	MyPhotoListDao myphotodao;
	/**
	 * DAO for per-image upload records, keyed by temp file path. A stored JSON lets a resend skip
	 * images that were already uploaded.
	 */
	UploadImageDao uploadimagedao;
	List<UploadImage> uploadimagelist;
	// 判断CPU数量从而调用合适的变量进行线程的控制
	private int cpuNums = Runtime.getRuntime().availableProcessors();
	private int POOL_SIZE = 1;// 单个CPU线程池大小
	/**
	 * One upload worker per processor times POOL_SIZE; with four processors, four images upload at
	 * once and the rest wait in the pool queue.
	 */
	private final ExecutorService pool = Executors
			.newFixedThreadPool(cpuNums * POOL_SIZE);
	/**
	 * Written by worker threads through isImgUpEnd() and polled by the TakingUploadService loop.
	 * Making it volatile lets that loop see the workers' last write.
	 */
	private volatile boolean isImgUpEnd = false;
	/**
	 * Set by getOnline to "none", "2G", "3G" or "wifi". The upload code reads it to decide whether
	 * to compress and whether to test the speed.
	 */
	private String connected = "";// 网络类型
	private String domain = "";// 上传到特殊板块的域名
	private String content = "";
	private String fname = "";
	private boolean ishasAllImg = true;
	/**
	 * Result of testUpSpeed for the current send. When true, images are compressed as hard as on
	 * 2G.
	 */
	private boolean badwifi = false;
	/**
	 * One ImgState per image of the draft being sent, built by readfileNum. The index of an entry
	 * is the position passed to upload tasks and handler messages. It is cleared when the send
	 * result arrives.
	 */
	List<ImgState> list = new ArrayList<ImgState>();
	/**
	 * Local image paths of the draft being sent, in draft order, split from its path string.
	 */
	List<String> picPathList = new ArrayList<String>();
	@SuppressLint("HandlerLeak")
	Handler myHandlerInsertdb = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			if (msg.what == 4) {
				Log.e("msg.arg1", "msg.arg1:" + msg.arg1);
				insertOneImageDB(msg.arg1);
			}
		}
	};
	/**
	 * Receives the final result of TakingUploadService: 1 means published, 2 means the publish
	 * request failed, and 3 means images are missing or the network dropped. Whatever the value,
	 * it then clears list, broadcasts ACTION_UPLOAD_FINNISH with flag 2 and cancels notification
	 * 1.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {// 上传成功
				// Must run before list.clear(), because it walks list to find the upload records
				// and temp files to remove.
				deleteUpIamgeDB();// 删除上传成功的图片
				list.clear();
				ToastShow.Show(MyPhotosActivity.this, "上传成功，获得1分");
				// Finds the draft through pathPeplace, which reads picPathList rather than list,
				// so the clear just above does not affect it.
				deleteDB();// 删除数据库
			} else if (msg.what == 2) {
				ToastShow.Show(MyPhotosActivity.this, "上传出了点问题，再试试");
				// Puts the draft back to state 0 so its row offers continue and delete again.
				updataDB();
			} else if (msg.what == 3) {// 图片命令失败
				ToastShow.Show(MyPhotosActivity.this, "上传出了点问题，再试试");
				updataDB();
			}
			list.clear();
			Intent intent = new Intent();
			intent.setAction("ACTION_UPLOAD_FINNISH");
			intent.putExtra("flag", 2);
			intent.putExtra("msg", "接收动态注册广播成功！");
			sendBroadcast(intent);
			mApplication.mNotificationManager.cancel(1);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are looked up before initView, which uses them, and listeners are attached after
		// the adapter exists.
		setContentView(R.layout.myphotos_layout);
		findViewsById();
		initView();
		setOnClickListener();

	}

	/**
	 * 初始化控件
	 */
	private void findViewsById() {

		titlebar = (TitleBar) findViewById(R.id.title_bar);
		titlebar.setTitleText(
				getResources().getString(R.string.my_photos),
				getResources().getColor(R.color.color_white));
		titlebar.setOnBackClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View view) {
				// The back button returns RESULT_CANCELED to any caller waiting for a result.
				setResult(RESULT_CANCELED);
				finish();
			}
		}, "我的");
		
		// The right title button records a statistics event and opens the photo-taking screen,
		// tagged as coming from this page.
		titlebar.setRightButton(R.drawable.myphoto_right,
				new OnSingleClickListener() {

					@Override
					public void doOnClick(View arg0) {
						// 晒照片
						statistics.content = "801200";
						LoadData.getInstance().statisticsDate(statistics, false);
						Intent intent = new Intent(MyPhotosActivity.this,
								TakingPhotosActivity.class);
						intent.putExtra("fromAddress", "我的照片");
						startActivity(intent);
					}
				});
		photo_nodata = (ImageView) findViewById(R.id.photo_nodata);
		listv = (ListView) findViewById(R.id.list);
		listViewMyPhotos = (PullToRefreshView) findViewById(R.id.myPhotosListView);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
	}


	/**
	 * 初始化数据
	 */
	private void initView() {
		// 创建数据库
		try {
			myphotodao = new MyPhotoListDao(getHelper());
			postdraftdao = new PostDraftDao(getHelper());
			uploadimagedao = new UploadImageDao(getHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		display = this.getWindowManager().getDefaultDisplay();
		// Three square cells fit across the screen after 30dp of padding and gaps. For example, a
		// 1080 px screen at density 3 loses 90 px, giving cells of (1080 - 90) / 3 = 330 px.
		item_width = (display.getWidth() - DensityUtil.dp2px(this, 30)) / 3;// 左右10+间距10 * 2
		progressBar1.setVisibility(View.GONE);
		ismyPhoto = getIntent().getBooleanExtra("ismyPhoto", true);// 是否是我的照片
		// Only the footer pull is used: it loads older pages. New items come from the task started
		// here.
		listViewMyPhotos.setHeadExist(false);
		myPhotosList = new ArrayList<MyTypePhoto>();
		commonMyPhotosList = new ArrayList<PhotoResponseData>();
		countPosition = new ArrayList<Integer>();
		// The adapter keeps this same list object, so later add, remove and clear calls show up
		// after notifyDataSetChanged.
		adapter = new MyPhotosAdapter(myPhotosList);
		listv.setAdapter(adapter);
		if (ismyPhoto) {// 如果是我的照片就加入草稿箱或地址
			// Drafts are added first, so post rows begin at index postCountDB(). The head insert
			// in GetMyPhotosTask and the tap mapping both rely on that.
			myPhotosList.addAll(selectPostDraftDB());// 草稿箱
			isPostSending = isPostSendingDB();
			/* 添加数据库首次缓存数据处理逻辑 */
			List<MyTypePhoto> MyPhotosDBList = new ArrayList<MyTypePhoto>();
			MyPhotosDBList = selectMyPhotoDB();
			if (MyPhotosDBList != null && MyPhotosDBList.size() > 0) {
				myPhotosList.addAll(MyPhotosDBList);// 数据
				adapter.notifyDataSetChanged();
				listViewMyPhotos.onFooterRefreshComplete();
				// The newest cached post becomes the cursor. The header fetch then sends up value
				// 1, and its results go in above the cached rows.
				time = MyPhotosDBList.get(0).getCreated_at();
				new GetMyPhotosTask(true).execute();
			} else {
				// With no cache the cursor stays empty, so the task sends up value 2 with an empty
				// time.
				new GetMyPhotosTask(true).execute();
			}
		} else {
			new GetMyPhotosTask(true).execute();
		}

	}

	private void setOnClickListener() {
		listViewMyPhotos.setOnFooterRefreshListener(this);
	}

	/**
	 * The footer pull runs only when the last row is a post. For own photos it first takes the
	 * next ten cached rows after the last row's created_at, and asks the server only when the
	 * cache has none.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (myPhotosList.size() > 0
				&& myPhotosList.get(myPhotosList.size() - 1).getType() == 0) {// 判断数据且不为本地数据
			
			if (ismyPhoto) {
				/* 先从数据库缓存中取下一页 */
				List<MyTypePhoto> MyPhotosDBList = new ArrayList<MyTypePhoto>();
				MyPhotosDBList = selectMyPhotoNextTimeDB(myPhotosList.get(
						myPhotosList.size() - 1).getCreated_at());
				if (MyPhotosDBList != null && MyPhotosDBList.size() > 0) {
					myPhotosList.addAll(MyPhotosDBList);// 数据
					adapter.notifyDataSetChanged();
					listViewMyPhotos
							.setPosition(listv, adapter.getCount());
					listViewMyPhotos.onFooterRefreshComplete();
				} else {
					// The last row's created_at becomes the cursor, and a footer fetch (up value
					// 2) appends older server rows.
					time = myPhotosList.get(myPhotosList.size() - 1)
							.getCreated_at();
					new GetMyPhotosTask(false).execute();
				}
			} else {
				time = myPhotosList.get(myPhotosList.size() - 1).getCreated_at();
				new GetMyPhotosTask(false).execute();
			}
		} else {
			// A draft as the last row, or an empty list, ends the pull without loading.
			listViewMyPhotos.onFooterRefreshComplete();
		}
	}

	/**
	 * 判断是否含有正在发送的草稿
	 */
	private boolean isPostSendingDB() {
		boolean sending = false;
		try {
			postdraftlist = postdraftdao.queryList_caogao(1, 1);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (postdraftlist.size() == 1) {
			sendPath = postdraftlist.get(0).getPath();
			sending = true;
		} else {
			sendPath = "";
		}
		return sending;
	}

	/**
	 * 返回未发送的草稿箱数量
	 */
	private int postCountDB() {
		try {
			count = postdraftdao.queryList_nofasong(1).size();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * 查询数据库中所有的未发送的草稿箱数据
	 */
	private List<MyTypePhoto> selectPostDraftDB() {
		List<MyTypePhoto> myPhotosList = new ArrayList<MyTypePhoto>();
		try {
			postdraftlist = postdraftdao.queryList_nofasong(1);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (postdraftlist.size() > 0) {
			for (int i = 0; i < postdraftlist.size(); i++) {
				MyTypePhoto data = new MyTypePhoto();
				data.setCreated_at(postdraftlist.get(i).getTime());
				data.setDesc(postdraftlist.get(i).getContent());
				data.setPath(postdraftlist.get(i).getPath());
				data.setFid(postdraftlist.get(i).getFid());
				data.setFname(postdraftlist.get(i).getFname());
				data.setDomain(postdraftlist.get(i).getDomain());
				data.setType(postdraftlist.get(i).getFlag());
				myPhotosList.add(data);
			}
		}
		return myPhotosList;
	}

	/**
	 * 查询数据库中缓存的第一页照片数据
	 */
	private List<MyTypePhoto> selectMyPhotoDB() {
		List<MyTypePhoto> myPhotosList = new ArrayList<MyTypePhoto>();
		List<MyPhotoList> myphotolist = new ArrayList<MyPhotoList>();
		try {
			myphotolist = myphotodao.queryList(1L, 10L);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (myphotolist.size() > 0) {
			for (int i = 0; i < myphotolist.size(); i++) {
				MyTypePhoto data = new MyTypePhoto();
				data.setAvatar(myphotolist.get(i).getAvatar());
				data.setCreated_at(myphotolist.get(i).getCreatedtime());
				data.setDesc(myphotolist.get(i).getDesc());
				// Israte, tid and uid are parsed with parseInt/parseLong, so a non-numeric stored
				// string throws NumberFormatException. A null ratecount is skipped and the row
				// keeps its default.
				data.setIsRate(Integer.parseInt(myphotolist.get(i).getIsrate()));
				data.setSmall_picUrl(myphotolist.get(i).getSurl());
				data.setMiddle_picUrl(myphotolist.get(i).getMurl());
				data.setOrig_picHeight(myphotolist.get(i).getOrigHeight());
				data.setOrig_picwidth(myphotolist.get(i).getOrigwidth());
				data.setTid(Long.parseLong(myphotolist.get(i).getTid()));
				data.setUid(Long.parseLong(myphotolist.get(i).getUid()));
				data.setUserName(myphotolist.get(i).getUsername());
				data.setPid(myphotolist.get(i).getPid());
				data.setFid(myphotolist.get(i).getFid());
				if (myphotolist.get(i).getRatecount() != null) {
					data.setRateCount(Integer.parseInt(myphotolist.get(i)
							.getRatecount()));
				}
				myPhotosList.add(data);
			}
			// The start index is size() minus size(), which is 0, so every row read in this call
			// is flattened.
			for (int i = myPhotosList.size() - myphotolist.size(); i < myPhotosList
					.size(); i++) {
				// Small URLs, middle URLs, widths and heights are comma lists that line up by
				// index. A row with small URLs "a,b" and widths "640,480" gives two entries, one
				// 640 wide and one 480 wide. The small list sets the count.
				String[] surl = myPhotosList.get(i).getSmall_picUrl()
						.split(",");
				int count = surl.length;
				countPosition.add(count);
				String[] murl = myPhotosList.get(i).getMiddle_picUrl()
						.split(",");
				String[] w = myPhotosList.get(i).getOrig_picwidth().split(",");
				String[] h = myPhotosList.get(i).getOrig_picHeight()
						.split(",");
				for (int j = 0; j < surl.length; j++) {
					PhotoResponseData data = new GetPhotoListResponseData().new PhotoResponseData();
					data.setAvatar(myPhotosList.get(i).getAvatar());
					data.setCreated_at(myPhotosList.get(i).getCreated_at());
					data.setDesc(myPhotosList.get(i).getDesc());
					data.setIsRate(myPhotosList.get(i).getIsRate());
					data.setMiddle_picUrl(murl[j]);
					if (h[j] != null)
						data.setPicHeight(Integer.parseInt(h[j]));
					if (w[j] != null)
						data.setPicwidth(Integer.parseInt(w[j]));
					data.setSmall_picUrl(surl[j]);
					data.setTid(myPhotosList.get(i).getTid());
					data.setUid(myPhotosList.get(i).getUid());
					data.setUserName(myPhotosList.get(i).getUserName());
					data.setPid(myPhotosList.get(i).getPid());
					data.setFid(myPhotosList.get(i).getFid());
					data.setRateCount(myPhotosList.get(i).getRateCount());
					commonMyPhotosList.add(data);
				}
			}
		}
		return myPhotosList;
	}

	/**
	 * 查询数据库中指定时间之后缓存的下一页照片数据
	 */
	private List<MyTypePhoto> selectMyPhotoNextTimeDB(String lastTime) {
		List<MyTypePhoto> myPhotosList = new ArrayList<MyTypePhoto>();
		List<MyPhotoList> myphotolist = new ArrayList<MyPhotoList>();
		try {
			myphotolist = myphotodao.queryList(lastTime, 10L);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if (myphotolist.size() > 0) {
			for (int i = 0; i < myphotolist.size(); i++) {
				MyTypePhoto data = new MyTypePhoto();
				data.setAvatar(myphotolist.get(i).getAvatar());
				data.setCreated_at(myphotolist.get(i).getCreatedtime());
				data.setDesc(myphotolist.get(i).getDesc());
				data.setIsRate(Integer.parseInt(myphotolist.get(i).getIsrate()));
				data.setSmall_picUrl(myphotolist.get(i).getSurl());
				data.setMiddle_picUrl(myphotolist.get(i).getMurl());
				data.setOrig_picHeight(myphotolist.get(i).getOrigHeight());
				data.setOrig_picwidth(myphotolist.get(i).getOrigwidth());
				data.setTid(Long.parseLong(myphotolist.get(i).getTid()));
				data.setUid(Long.parseLong(myphotolist.get(i).getUid()));
				data.setUserName(myphotolist.get(i).getUsername());
				data.setPid(myphotolist.get(i).getPid());
				data.setFid(myphotolist.get(i).getFid());
				if (myphotolist.get(i).getRatecount() != null) {
					data.setRateCount(Integer.parseInt(myphotolist.get(i)
							.getRatecount()));
				}
				myPhotosList.add(data);
			}
			for (int i = myPhotosList.size() - myphotolist.size(); i < myPhotosList
					.size(); i++) {
				String[] surl = myPhotosList.get(i).getSmall_picUrl()
						.split(",");
				int count = surl.length;
				countPosition.add(count);
				String[] murl = myPhotosList.get(i).getMiddle_picUrl()
						.split(",");
				String[] w = myPhotosList.get(i).getOrig_picwidth().split(",");
				String[] h = myPhotosList.get(i).getOrig_picHeight()
						.split(",");
				for (int j = 0; j < surl.length; j++) {
					PhotoResponseData data = new GetPhotoListResponseData().new PhotoResponseData();
					data.setAvatar(myPhotosList.get(i).getAvatar());
					data.setCreated_at(myPhotosList.get(i).getCreated_at());
					data.setDesc(myPhotosList.get(i).getDesc());
					data.setIsRate(myPhotosList.get(i).getIsRate());
					data.setMiddle_picUrl(murl[j]);
					if (h[j] != null)
						data.setPicHeight(Integer.parseInt(h[j]));
					if (w[j] != null)
						data.setPicwidth(Integer.parseInt(w[j]));
					data.setSmall_picUrl(surl[j]);
					data.setTid(myPhotosList.get(i).getTid());
					data.setUid(myPhotosList.get(i).getUid());
					data.setUserName(myPhotosList.get(i).getUserName());
					data.setPid(myPhotosList.get(i).getPid());
					data.setFid(myPhotosList.get(i).getFid());
					data.setRateCount(myPhotosList.get(i).getRateCount());
					commonMyPhotosList.add(data);
				}
			}
		}
		return myPhotosList;
	}

	/**
	 * 缓存最新数据到数据库
	 * 
	 * @param myPhotoResponseData
	 */
	private void insertDB(List<MyTypePhoto> myPhotoResponseData) {
		for (int i = 0; i < myPhotoResponseData.size(); i++) {
			MyPhotoList myphotolist = new MyPhotoList();
			myphotolist.setAvatar(myPhotoResponseData.get(i).getAvatar());
			myphotolist.setCreatedtime(myPhotoResponseData.get(i)
					.getCreated_at());
			myphotolist.setDesc(myPhotoResponseData.get(i).getDesc());
			myphotolist.setIsrate(String.valueOf(myPhotoResponseData.get(i)
					.getIsRate()));
			myphotolist.setMurl(myPhotoResponseData.get(i).getMiddle_picUrl());
			myphotolist.setOrigHeight(myPhotoResponseData.get(i)
					.getOrig_picHeight());
			myphotolist.setOrigwidth(myPhotoResponseData.get(i)
					.getOrig_picwidth());
			myphotolist.setRatecount(String.valueOf(myPhotoResponseData.get(i)
					.getRateCount()));
			myphotolist.setSurl(myPhotoResponseData.get(i).getSmall_picUrl());
			myphotolist.setTid(String.valueOf(myPhotoResponseData.get(i)
					.getTid()));
			myphotolist.setUid(String.valueOf(myPhotoResponseData.get(i)
					.getUid()));
			myphotolist.setUsername(myPhotoResponseData.get(i).getUserName());
			myphotolist.setPid(myPhotoResponseData.get(i).getPid());
			myphotolist.setFid(myPhotoResponseData.get(i).getFid());
			try {
				// createIfNotExists adds the row only when no row with the same id is stored.
				myphotodao.createIfNotExists(myphotolist);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != 1)
			return;
		switch (resultCode) {
		case RESULT_OK:
			Log.e("MyPhotosActivity", "回调刷新");
			myPhotosList.clear();
			// Cleared first because selectMyPhotoDB appends to both lists. Stale entries would
			// move every tap index.
			countPosition.clear();
			commonMyPhotosList.clear();
			myPhotosList.addAll(selectPostDraftDB());// 草稿箱
			isPostSending = isPostSendingDB();
			/* 添加数据库首次缓存数据处理逻辑 */
			List<MyTypePhoto> MyPhotosDBList = new ArrayList<MyTypePhoto>();
			MyPhotosDBList = selectMyPhotoDB();
			if (MyPhotosDBList != null && MyPhotosDBList.size() > 0) {

				myPhotosList.addAll(MyPhotosDBList);// 数据
			}
			if (myPhotosList != null && myPhotosList.size() > 0) {
				photo_nodata.setVisibility(View.GONE);
			} else {
				photo_nodata.setVisibility(View.VISIBLE);
				if (ismyPhoto)
					photo_nodata.setImageResource(R.drawable.myphoto_nodata);
				else
					photo_nodata.setImageResource(R.drawable.hisphoto_nodata);
			}
			adapter.notifyDataSetChanged();
			listViewMyPhotos.onFooterRefreshComplete();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {

		mImageLoader.setESystime();
		if (commonPhotosList != null && commonPhotosList.size() > 0) {
			commonPhotosList.clear();
			commonPhotosList = null;
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		if (commonPhotosList != null && commonPhotosList.size() > 0) {
			commonPhotosList.clear();
			commonPhotosList = null;
		}
		super.onDestroy();
	}

	@Override
	public void onLoadData(int what, boolean success, Intent intent) {
		if (what == 2 && ismyPhoto) {
			Log.e("MyPhotosActivity", "重载");
			myPhotosList.clear();
			countPosition.clear();
			commonMyPhotosList.clear();
			myPhotosList.addAll(selectPostDraftDB());// 草稿箱
			isPostSending = isPostSendingDB();
			/* 添加数据库首次缓存数据处理逻辑 */
			List<MyTypePhoto> MyPhotosDBList = new ArrayList<MyTypePhoto>();
			MyPhotosDBList = selectMyPhotoDB();
			if (MyPhotosDBList != null && MyPhotosDBList.size() > 0) {
				// 如果数据库有数据
				myPhotosList.addAll(MyPhotosDBList);// 数据
				listViewMyPhotos.onFooterRefreshComplete();
				time = MyPhotosDBList.get(0).getCreated_at();
				new GetMyPhotosTask(true).execute();
			} else {
				time = "";
				new GetMyPhotosTask(true).execute();
			}
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * 我的照片内晒照
	 */
	public void myPhotosUploadImgSend(String fid, String domain, String path,
			String content, String fname) {
		picPathList.clear();
		this.domain = domain;
		this.fid = Long.parseLong(fid);
		this.content = content;
		String[] file = path.split(PHOTOTAG);
		for (int i = 0; i < file.length; i++) {
			picPathList.add(file[i]);
		}
		this.fname = fname;
		UploadImgTaking();
	}

	/**
	 * 普通图片专辑上传
	 */
	public void UploadImgTaking() {
		getOnline();
		if (connected.equals("none")) {/* 无网络 */
			updataDB();
		} else { /* 有网络 */
			setNotification();

			// 读取文件列表
			readfileNum();
			Thread mThread = new Thread(new TakingUploadService());
			mThread.start();
		}
	}

	/**
	 * 读文件
	 */
	public void readfileNum() {// 入口
		// 读该文件夹下的文件
		String IMAGE_TEMP_PATH = Setting.POST_PHOTO_TEMP;
		File f = new File(IMAGE_TEMP_PATH);
		File[] files = f.listFiles();
		Arrays.sort(files);
		for (int i = 0; i < files.length; i++) {
			ImgState imgState = new ImgState();
			File file = files[i];
			for (int z = 0; z < picPathList.size(); z++) {
				if (picPathList.get(z).equals(file.getPath())) {
					try {
						uploadimagelist = uploadimagedao.queryList_path(file
								.getPath());
					} catch (SQLException e) {
						e.printStackTrace();
					}
					// For an image file, a stored non-empty JSON from an earlier upload is reused
					// and the entry is marked not uploading, so no new upload starts for it.
					if (getImageFile(file.getPath())) {
						Log.e("path", "Postion:" + z + "file.getPath()"
								+ file.getPath());
						if (uploadimagelist != null
								&& uploadimagelist.size() > 0) {
							if (uploadimagelist.get(0).getImagejson() != null
									&& !""
											.equals(uploadimagelist.get(0)
													.getImagejson())) {
								Log.e("已上传成功image", "Postion:" + z + "---json:"
										+ uploadimagelist.get(0).getImagejson());
								imgState.setImageJson(uploadimagelist.get(0)
										.getImagejson());
								imgState.setUploading(false);

							}
						}
						imgState.setPicTempFile(file);
					} else {
						// A file without an image extension has its stored records deleted, and
						// its entry is still added with no file and no JSON.
						if (uploadimagelist != null) {
							for (int j = 0; j < uploadimagelist.size(); j++) {
								try {
									uploadimagedao.delete(uploadimagelist
											.get(j));
								} catch (SQLException e) {
									e.printStackTrace();
								}
							}
						}
					}
					list.add(imgState);
				}
			}
		}
	}

	public void hasAllImg() {
		ishasAllImg = true;
		for (int j = 0; j < list.size(); j++) {
			if (list.get(j).getImageJson() == null
					|| "".equals(list.get(j).getImageJson())) {
				ishasAllImg = false;
			}
		}
	}

	public synchronized void isImgUpEnd() {
		int count = 0;
		for (int j = 0; j < list.size(); j++) {
			if (!list.get(j).isUploading) {
				count++;
			}
		}
		if (count == list.size()) {
			isImgUpEnd = true;
		} else {
			isImgUpEnd = false;
		}

	}

	/**
	 * Upload state of one image: the JSON returned by the upload request, whether an upload is
	 * still running, and the temp file that is sent.
	 */
	class ImgState {
		private String imageJson;
		private boolean isUploading;
		private File picTempFile;

		public String getImageJson() {
			return imageJson;
		}

		public void setImageJson(String imageJson) {
			this.imageJson = imageJson;
		}

		public boolean isUploading() {
			return isUploading;
		}

		public void setUploading(boolean isUploading) {
			this.isUploading = isUploading;
		}

		public File getPicTempFile() {
			return picTempFile;
		}

		public void setPicTempFile(File picTempFile) {
			this.picTempFile = picTempFile;
		}
	}

	/**
	 * Joins picPathList with PHOTOTAG, the reverse of the split in myPhotosUploadImgSend, giving
	 * the path string by which the draft is stored. For ["a", "b"] it returns "a", the separator,
	 * then "b"; an empty list gives "".
	 */
	private String pathPeplace() {
		String path = "";
		for (int i = 0; i < picPathList.size(); i++) {
			if (i == 0) {
				path = picPathList.get(0);
			} else {
				path = path + PHOTOTAG + picPathList.get(i);
			}
		}
		return path;
	}

	/**
	 * Sets state 0 on every draft stored under the joined path. The continue button sets state 1
	 * before a send, so this returns a failed draft to the resendable state.
	 */
	private void updataDB() {
		try {
			postdraftlist = postdraftdao.queryList(pathPeplace());
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		for (int i = 0; i < postdraftlist.size(); i++) {
			postdraftlist.get(i).setState(0);
			try {
				postdraftdao.update(postdraftlist.get(i));
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * After a successful publish, deletes every draft stored under the joined path, so the row is
	 * gone on the next reload.
	 */
	private void deleteDB() {
		try {
			postdraftlist = postdraftdao.queryList(pathPeplace());
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
		for (int i = 0; i < postdraftlist.size(); i++) {
			try {
				postdraftdao.delete(postdraftlist.get(i));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Thumbnail grid of one row. surl holds that row's image paths or URLs, and pposition is the
	 * row's index in myPhotosList, not its adapter position.
	 */
	public class GridViewAdapter extends BaseAdapter {
		private Context context;
		private String[] surl;
		private int pposition;

		public GridViewAdapter(Context context, String[] surl, int position) {
			this.context = context;
			this.surl = surl;
			this.pposition = position;
		}

		@Override
		public int getCount() {
			return surl.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.myphotos_image, parent, false);
				viewHolder.image = (ImageView) convertView
						.findViewById(R.id.photo);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final int mposition = position;
			// The image is bound only when this position equals the parent's current child count,
			// that is, when the cell is the next one being appended. Other calls hand back the
			// view without changing its image.
			if (parent.getChildCount() == position) {
				if (ismyPhoto) {
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(item_width,
							item_width);
					viewHolder.image.setLayoutParams(layoutParams);
					if (myPhotosList.get(pposition).getType() == 1) {// 本地
						// For a draft, the file name after the small-image marker names a copy in
						// SMALL_PICTURE_TEMP. That copy is decoded when it exists; otherwise a
						// scaled bitmap is loaded from the original path.
						String path = surl[position];
						String[] pathArry = path.split("/");
						int number = pathArry.length - 1;
						String imageName = pathArry[number];
						String imageRealName = (imageName.split("_19louSmall_"))[1];
						File temFile = new File(Setting.SMALL_PICTURE_TEMP
								+ "/" + imageRealName);
						if (temFile.exists()) {
							viewHolder.image.setImageBitmap(BitmapFactory
									.decodeFile(temFile.getPath()));// 绑定图片
						} else {
							Bitmap bm = BitmapTool.loadScaleBitmap(path);
							viewHolder.image.setImageBitmap(bm);
						}
					} else {
						ImageLoaderHolder holder_img = new ImageLoaderHolder();
						String url = surl[position];
						// Puts "thumb_" in front of the last URL segment, so ".../p/abc.jpg"
						// becomes ".../p/thumb_abc.jpg". String.replace changes every place that
						// segment's text appears in the URL.
						String[] urlb = url.split("/");// 获得每张图片的url
						url = url.replace(urlb[urlb.length - 1], "thumb_"
								+ urlb[urlb.length - 1]);

						String fileName = FileUtil.getFileFullNameByUrl(url);
						holder_img.setImageUrl(url);
						holder_img.setImageName(fileName);
						holder_img.setImageView(viewHolder.image);
						holder_img.setPosition(position);
						// Own photos use POST_PHOTO_PATH as the cache folder, while other users'
						// photos use the loader's default overload. Loading is asynchronous, and
						// the listener sets the bitmap only when one arrived.
						mImageLoader.loadImage(holder_img, Setting.POST_PHOTO_PATH,
								new ImageLoader.OnLoadListener() {

									@Override
									public void onLoad(ImageView imageView,
											Bitmap bitmap) {
										if (bitmap != null) {
											imageView.setImageBitmap(bitmap);
										}
									}
								});
					}
				} else {
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(item_width,
							item_width);
					viewHolder.image.setLayoutParams(layoutParams);

					ImageLoaderHolder holder_img = new ImageLoaderHolder();
					String url = surl[position];
					String[] urlb = url.split("/");// 获得每张图片的url
					url = url.replace(urlb[urlb.length - 1], "thumb_"
							+ urlb[urlb.length - 1]);

					String fileName = FileUtil.getFileFullNameByUrl(url);
					holder_img.setImageUrl(url);
					holder_img.setImageName(fileName);
					holder_img.setImageView(viewHolder.image);
					holder_img.setPosition(position);
					mImageLoader.loadImage(holder_img,
							new ImageLoader.OnLoadListener() {

								@Override
								public void onLoad(ImageView imageView,
										Bitmap bitmap) {
									if (bitmap != null) {
										imageView.setImageBitmap(bitmap);
									}
								}
							});
				}
			}
			viewHolder.image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Draft cells do nothing on tap. A post cell opens the detail screen at the
					// flattened index of this image, and the shared list is copied into the static
					// field only just before the screen starts.
					if (myPhotosList.get(pposition).getType() != 1) {
						int draftCount = postCountDB();
						// Maps the tapped cell to its index in commonMyPhotosList. Skip the draftCount
						// draft rows, then add up the image counts of the posts before this one.
						// Example: countPosition [3,2,4], one draft, pposition 3 gives nposition
						// 2. The posts before it hold 3+2=5 images, so the second cell (mposition
						// 1) maps to 6.
						int nposition = pposition - draftCount;
						if (nposition == 0) {
							nposition = mposition;
						} else {
							int count = 0;
							for (int i = 0; i < nposition; i++) {
								int number = countPosition.get(i);
								count = count + number;
							}
							nposition = mposition + count;
						}
						if (commonMyPhotosList != null
								&& commonMyPhotosList.size() > 0) {
							Intent intent = new Intent(MyPhotosActivity.this,
									WeCatchPhotoDetail.class);
							intent.putExtra("position", nposition);
							// Passes the total image count and the current cursor along, so the
							// detail screen can page with the same time value.
							intent.putExtra("Counts", commonMyPhotosList.size());
							intent.putExtra("fromTag", 2);
							intent.putExtra("mDomain", "www.forum.example");
							intent.putExtra("ismyPhoto", ismyPhoto);
							intent.putExtra("time", time);
							intent.putExtra("tUid", getIntent().getLongExtra(
									"tUid", 0));
							commonPhotosList = new ArrayList<PhotoResponseData>();
							commonPhotosList.addAll(commonMyPhotosList);
							MyPhotosActivity.this.startActivity(intent);
						}
					}
				}
			});
			return convertView;
		}

		class ViewHolder {
			public ImageView image;
		}
	}

	/**
	 * In own-photo mode, position 0 is the upload row and row i is myPhotosList index i - 1. In
	 * other-user mode the positions equal list indexes.
	 */
	public class MyPhotosAdapter extends BaseAdapter {

		List<MyTypePhoto> myPhotosList;

		public MyPhotosAdapter(List<MyTypePhoto> myPhotosList) {
			this.myPhotosList = myPhotosList;
		}

		@Override
		public int getCount() {
			if (ismyPhoto)
				return myPhotosList.size() + 1;
			else
				return myPhotosList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			final int mposition = position;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.myphotos_item, parent, false);
				viewHolder.upphoto = (ImageView) convertView
						.findViewById(R.id.upphoto);
				viewHolder.time_layout = (RelativeLayout) convertView
						.findViewById(R.id.time_layout);
				viewHolder.time_one = (TextView) convertView
						.findViewById(R.id.time_one);
				viewHolder.time_two = (TextView) convertView
						.findViewById(R.id.time_two);
				viewHolder.photo_describe = (TextView) convertView
						.findViewById(R.id.photo_describe);
				viewHolder.myphotos_list = (GridView) convertView
						.findViewById(R.id.myphotos_list);
				viewHolder.continue_delete_layout = (LinearLayout) convertView
						.findViewById(R.id.continue_delete_layout);
				// The holder is tagged before its remaining fields are filled. It is the same
				// object either way, so reused views still get every field.
				convertView.setTag(viewHolder);
				viewHolder.continue_btn = (Button) convertView
						.findViewById(R.id.continue_btn);
				viewHolder.delete_btn = (Button) convertView
						.findViewById(R.id.delete_btn);
				viewHolder.year_separator = (LinearLayout) convertView
						.findViewById(R.id.year_separator);
				viewHolder.new_year = (TextView) convertView
						.findViewById(R.id.newyear);
				viewHolder.old_year = (TextView) convertView
						.findViewById(R.id.oldyear);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			if (ismyPhoto) {
				// The upload row hides the grid, the draft buttons and the year separator, and
				// shows "today" with an empty month.
				if (position == 0) {// 添加按钮
					viewHolder.upphoto.setVisibility(View.VISIBLE);
					viewHolder.time_layout.setVisibility(View.VISIBLE);
					viewHolder.myphotos_list.setVisibility(View.GONE);
					viewHolder.continue_delete_layout.setVisibility(View.GONE);
					viewHolder.year_separator.setVisibility(View.GONE);
					viewHolder.time_one.setText("今天");
					viewHolder.time_two.setText("");
					viewHolder.photo_describe.setVisibility(View.GONE);

					viewHolder.upphoto.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// 百度统计
							StatService.onEvent(MyPhotosActivity.this,
									"我的照片上传按钮", "pass", 1);
							Intent intent = new Intent(MyPhotosActivity.this,
									TakingPhotosUploadActivity.class);
							intent.putExtra("taking_flag", 0);
							intent.putExtra("domain", "www.forum.example");
							// Request code 1 is the only code that onActivityResult acts on.
							startActivityForResult(intent, 1);
						}
					});
				} else {
					viewHolder.photo_describe.setVisibility(View.VISIBLE);
					final View view = viewHolder.continue_delete_layout;
					viewHolder.myphotos_list.setVisibility(View.VISIBLE);
					viewHolder.upphoto.setVisibility(View.GONE);
					if (myPhotosList.get(position - 1).getType() == 1) {// 本地
						// Hides continue and delete only on the draft that sendPath marks as
						// sending. Other drafts keep both buttons.
						if (sendPath.equals(myPhotosList.get(position - 1)
								.getPath())) {
							viewHolder.continue_delete_layout
									.setVisibility(View.GONE);
						} else {
							viewHolder.continue_delete_layout
									.setVisibility(View.VISIBLE);
						}
						viewHolder.time_layout.setVisibility(View.GONE);
						viewHolder.year_separator.setVisibility(View.GONE);
						viewHolder.photo_describe.setText(myPhotosList.get(
								position - 1).getDesc());
						String url = myPhotosList.get(position - 1).getPath();
						String[] surl = url.split(PHOTOTAG);
						LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.myphotos_list
								.getLayoutParams();
						// Number of grid rows is the image count divided by three, rounded up: 7
						// images need 3 rows and 6 need 2.
						int row3 = 0;
						if (surl.length % 3 != 0)
							row3 = surl.length / 3 + 1;
						else
							row3 = surl.length / 3;
						viewHolder.continue_btn
								.setOnClickListener(new OnSingleClickListener() {

									@Override
									public void doOnClick(View arg0) {
										// Only one draft may be sending at a time.
										if (isPostSending) {
											Toast.makeText(
													getApplicationContext(),
													getText(R.string.my_photos_stopsend),
													Toast.LENGTH_SHORT).show();
										} else {
											// The row fades out over 300 ms. The draft update and
											// the send run in onAnimationEnd, and the animation
											// only starts when online, so an offline tap changes
											// nothing.
											Animation myAnimation_Translate = new AlphaAnimation(
													(float) 1.0, (float) 0.0);
											myAnimation_Translate
													.setAnimationListener(new Animation.AnimationListener() {
														@Override
														public void onAnimationStart(
																Animation animation) {
														}

														@Override
														public void onAnimationRepeat(
																Animation animation) {
														}

														@Override
														public void onAnimationEnd(
																Animation animation) {
															view.clearAnimation();
															try {
																// Looks up the drafts stored under this row's path
																// with flag 1. Each is copied field by field into a
																// new PostDraft with state 1 and passed to update.
																// updataDB later puts state 0 back if the send
																// fails.
																List<PostDraft> postdraftlistresoult = postdraftdao
																		.queryList(
																				myPhotosList
																						.get(mposition - 1)
																						.getPath(),
																				1);

																for (int i = 0; i < postdraftlistresoult
																		.size(); i++) {
																	PostDraft postDraft = new PostDraft();
																	postDraft
																			.setState(1);
																	postDraft
																			.setCity(postdraftlistresoult
																					.get(i)
																					.getCity());
																	postDraft
																			.setCname(postdraftlistresoult
																					.get(i)
																					.getCname());
																	postDraft
																			.setContent(postdraftlistresoult
																					.get(i)
																					.getContent());
																	postDraft
																			.setDomain(postdraftlistresoult
																					.get(i)
																					.getDomain());
																	postDraft
																			.setFid(postdraftlistresoult
																					.get(i)
																					.getFid());
																	postDraft
																			.setFlag(postdraftlistresoult
																					.get(i)
																					.getFlag());
																	postDraft
																			.setFname(postdraftlistresoult
																					.get(i)
																					.getFname());
																	postDraft
																			.setPage(postdraftlistresoult
																					.get(i)
																					.getPage());
																	postDraft
																			.setPath(postdraftlistresoult
																					.get(i)
																					.getPath());
																	postDraft
																			.setPid(postdraftlistresoult
																					.get(i)
																					.getPid());
																	postDraft
																			.setProvince(postdraftlistresoult
																					.get(i)
																					.getProvince());
																	postDraft
																			.setSubject(postdraftlistresoult
																					.get(i)
																					.getSubject());
																	postDraft
																			.setTid(postdraftlistresoult
																					.get(i)
																					.getTid());
																	postDraft
																			.setTime(postdraftlistresoult
																					.get(i)
																					.getTime());
																	postdraftdao
																			.update(postDraft);
																}
															} catch (SQLException e) {
																e.printStackTrace();
															}
															// 判断是否有草稿箱在发送
															isPostSending = isPostSendingDB();
															adapter.notifyDataSetChanged();
															// mposition was captured when the row was bound, so
															// this sends the draft that was at index mposition -
															// 1 then.
															myPhotosUploadImgSend(
																	myPhotosList
																			.get(mposition - 1)
																			.getFid(),
																	myPhotosList
																			.get(mposition - 1)
																			.getDomain(),
																	myPhotosList
																			.get(mposition - 1)
																			.getPath(),
																	myPhotosList
																			.get(mposition - 1)
																			.getDesc(),
																	myPhotosList
																			.get(mposition - 1)
																			.getFname());

														}
													});
											myAnimation_Translate
													.setDuration(300);
											// Network state is read again at tap time, because it
											// may have changed since the row was bound.
											getOnline();
											if (!connected
													.equals("none")) {
												view.startAnimation(myAnimation_Translate);
											} else {
												Toast.makeText(
														getApplicationContext(),
														getText(R.string.err_network),
														Toast.LENGTH_SHORT)
														.show();
											}

										}
									}
								});
						// The whole row slides, not only the button bar.
						final View viewdelete = convertView;
						viewHolder.delete_btn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								new AlertDialog.Builder(MyPhotosActivity.this)
										.setCancelable(true)
										.setTitle(R.string.app_name)
										.setMessage(
												"确定要丢弃你可爱的图片吗？")
										.setPositiveButton(R.string.dialog_confirm,
												new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												// Slides the row right by the screen width over 300
												// ms. The database delete and the row removal wait
												// for the animation to end.
												Animation myAnimation_Translate = new TranslateAnimation(
														Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
														display.getWidth(), Animation.ABSOLUTE, 0.0f,
														Animation.ABSOLUTE, 0.0f); // 平移动画
												myAnimation_Translate.setAnimationListener(new Animation.AnimationListener() {
													@Override
													public void onAnimationStart(Animation animation) {
														Log.e("MyPhotosActivity", "动画开始");
													}

													@Override
													public void onAnimationRepeat(Animation animation) {
													}

													@Override
													public void onAnimationEnd(Animation animation) {
														view.clearAnimation();
														Log.e("MyPhotosActivity", "动画结束");
														try {
															// Deletes the stored drafts by path and flag 1, then
															// removes the row. Later rows move up one place.
															// countPosition needs no change, because it counts
															// posts only.
															postdraftdao.delete(
																	myPhotosList.get(mposition - 1).getPath(),
																	1);
														} catch (SQLException e1) {
															e1.printStackTrace();
														}
														myPhotosList.remove(mposition-1);
														adapter.notifyDataSetChanged();
													}
												});
												myAnimation_Translate.setDuration(300);
												viewdelete.startAnimation(myAnimation_Translate);
											}
										}).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										}).show();
							}
						});

						// The grid gets an explicit height of rows times (cell + 8dp), so it shows
						// every row. A 330 px cell with 8dp = 24 px and 2 rows gives 708 px.
						layoutParams.height = (item_width + DensityUtil.dp2px(
								MyPhotosActivity.this, 8)) * row3;
						viewHolder.myphotos_list.setLayoutParams(layoutParams);
						viewHolder.myphotos_list
								.setAdapter(new GridViewAdapter(
										getApplicationContext(), surl,
										position - 1));
					} else {
						viewHolder.continue_delete_layout
								.setVisibility(View.GONE);

						// Index 0 compares its date with today's; every other post compares with
						// the row above it. The header with day and month shows only when the date
						// differs from that reference.
						if (position - 1 == 0) {// 第一个显示顶部items
							SimpleDateFormat sDateFormat = new SimpleDateFormat(
									"yyyy-MM-dd");
							String nowDate = sDateFormat
									.format(new Date());
							// created_at is cut at the first whitespace, and the date part is
							// expected as year, month and day joined by "-". That gives the three
							// fields used below.
							String newdate = ((myPhotosList.get(position - 1)
									.getCreated_at().split("\\s")))[0];
							if (nowDate.equals(newdate)) {
								viewHolder.time_layout.setVisibility(View.GONE);
								viewHolder.year_separator
										.setVisibility(View.GONE);
							} else {
								viewHolder.time_layout
										.setVisibility(View.VISIBLE);
								String[] ymd = newdate.split("-");
								String[] oldymd = nowDate.split("-");
								viewHolder.time_one.setText(ymd[2]);
								viewHolder.time_two.setText(ymd[1] + "月");
								// The year separator shows only when the years differ. new_year
								// gets the reference (newer) year and old_year gets this row's
								// year.
								if (oldymd[0].equals(ymd[0])) {
									viewHolder.year_separator
											.setVisibility(View.GONE);
								} else {
									viewHolder.new_year.setText(oldymd[0]);
									viewHolder.old_year.setText(ymd[0]);
									viewHolder.year_separator
											.setVisibility(View.VISIBLE);
								}
							}
						} else {
							String oldDate = (myPhotosList.get(position - 2)
									.getCreated_at().split("\\s"))[0];
							String newdate = (myPhotosList.get(position - 1)
									.getCreated_at().split("\\s"))[0];
							if (newdate.equals(oldDate)) {
								viewHolder.time_layout.setVisibility(View.GONE);
								viewHolder.year_separator
										.setVisibility(View.GONE);
							} else {
								viewHolder.time_layout
										.setVisibility(View.VISIBLE);
								String[] ymd = newdate.split("-");
								String[] oldymd = oldDate.split("-");
								viewHolder.time_one.setText(ymd[2]); // 天
								viewHolder.time_two.setText(ymd[1] + "月"); // 月
								if (oldymd[0].equals(ymd[0])) {
									viewHolder.year_separator
											.setVisibility(View.GONE);
								} else {
									viewHolder.new_year.setText(oldymd[0]);
									viewHolder.old_year.setText(ymd[0]);
									viewHolder.year_separator
											.setVisibility(View.VISIBLE);
								}
							}
						}
						viewHolder.photo_describe.setText(myPhotosList.get(
								position - 1).getDesc());
						String[] surl = myPhotosList.get(position - 1)
								.getSmall_picUrl().split(",");
						LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.myphotos_list
								.getLayoutParams();
						int row3 = 0;
						if (surl.length % 3 != 0)
							row3 = surl.length / 3 + 1;
						else
							row3 = surl.length / 3;
						layoutParams.height = (item_width + DensityUtil.dp2px(
								MyPhotosActivity.this, 8)) * row3;
						viewHolder.myphotos_list.setLayoutParams(layoutParams);
						viewHolder.myphotos_list
								.setAdapter(new GridViewAdapter(
										getApplicationContext(), surl,
										position - 1));
					}
				}
			} else {
				viewHolder.photo_describe.setVisibility(View.VISIBLE);
				viewHolder.upphoto.setVisibility(View.GONE);
				viewHolder.continue_delete_layout.setVisibility(View.GONE);
				// In other-user mode the first row always shows its day and month. Later rows
				// follow the same rule of comparing with the row above.
				if (position == 0) {// 第一个显示顶部items
					viewHolder.time_layout.setVisibility(View.VISIBLE);
					viewHolder.year_separator.setVisibility(View.GONE);
					String oldDate = (myPhotosList.get(0).getCreated_at()
							.split("\\s"))[0];
					String[] ymd = oldDate.split("-");
					viewHolder.time_one.setText(ymd[2]);
					viewHolder.time_two.setText(ymd[1] + "月");

				} else {
					String oldDate = (myPhotosList.get(position - 1)
							.getCreated_at().split("\\s"))[0];
					String newdate = (myPhotosList.get(position).getCreated_at()
							.split("\\s"))[0];
					if (newdate.equals(oldDate)) {
						viewHolder.time_layout.setVisibility(View.GONE);
						viewHolder.year_separator.setVisibility(View.GONE);
					} else {
						viewHolder.time_layout.setVisibility(View.VISIBLE);
						String[] ymd = newdate.split("-");
						String[] oldymd = oldDate.split("-");
						viewHolder.time_one.setText(ymd[2]);
						viewHolder.time_two.setText(ymd[1] + "月");
						if (oldymd[0].equals(ymd[0])) {
							viewHolder.year_separator.setVisibility(View.GONE);
						} else {
							viewHolder.new_year.setText(oldymd[0]);
							viewHolder.old_year.setText(ymd[0]);
							viewHolder.year_separator
									.setVisibility(View.VISIBLE);
						}
					}
				}
				viewHolder.photo_describe.setText(myPhotosList.get(position)
						.getDesc());
				String[] surl = myPhotosList.get(position).getSmall_picUrl()
						.split(",");

				// Same grid sizing as for drafts, but with the post's small URLs. The
				// GridViewAdapter index is the position itself, because this mode has no upload
				// row.
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.myphotos_list
						.getLayoutParams();
				int row3 = 0;
				if (surl.length % 3 != 0)
					row3 = surl.length / 3 + 1;
				else
					row3 = surl.length / 3;
				layoutParams.height = (item_width + DensityUtil.dp2px(
						MyPhotosActivity.this, 8)) * row3;
				viewHolder.myphotos_list.setLayoutParams(layoutParams);
				viewHolder.myphotos_list.setAdapter(new GridViewAdapter(
						getApplicationContext(), surl, position));
			}
			return convertView;
		}

		class ViewHolder {
			public Button continue_btn;
			public Button delete_btn;
			public LinearLayout continue_delete_layout;
			public LinearLayout year_separator;
			public GridView myphotos_list;
			public ImageView upphoto;
			public RelativeLayout time_layout;
			public TextView time_one; // 天
			public TextView time_two; // 月
			public TextView photo_describe;
			public TextView new_year;
			public TextView old_year;
		}
	}

	/**
	 * Fetches one page from the server on a background thread. headerOrFooter true puts the
	 * results above the posts already shown; false appends them. doInBackground builds the rows,
	 * the per-post counts and the flattened images, and onPostExecute merges them into the shared
	 * lists on the main thread.
	 */
	private class GetMyPhotosTask extends
			AsyncTask<Boolean, Void, List<MyTypePhoto>> {

		private boolean headerOrFooter;
		private List<Integer> newCounts = new ArrayList<Integer>();
		private List<PhotoResponseData> newPhotos = new ArrayList<PhotoResponseData>();

		public GetMyPhotosTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected List<MyTypePhoto> doInBackground(Boolean... params) {
			ApiAccessor jsonAccessor = new ApiAccessor(MyPhotosActivity.this,
					1);
			GetMyPhotoListRequestData photoList = new GetMyPhotoListRequestData();

			Log.e(TAG, "time:" + time);
			// The header fetch sends up value 1 only when a cursor exists. A footer fetch, or a
			// header fetch with an empty cursor, sends up value 2.
			if (headerOrFooter) {
				if ("".equals(time)) {
					photoList.setUp(2);// 默认拉下面的
				} else {
					photoList.setUp(1);
				}
			} else {
				photoList.setUp(2);
			}
			// For another user, the target uid comes from the tUid extra, defaulting to 0.
			if (!ismyPhoto) {
				photoList.settUid(getIntent().getLongExtra("tUid", 0));
			}
			photoList.setTime(time);
			GetMyPhotoListResponseData responseData = null;
			responseData = (GetMyPhotoListResponseData) jsonAccessor
					.execute(photoList);
			List<MyTypePhoto> list = null;
			if (responseData != null) {
				list = new ArrayList<MyTypePhoto>();
				for (int i = 0; i < responseData.getReturnList().size(); i++) {
					// Leaves out the item whose created_at equals the cursor, since that post is
					// already in the list.
					if (!time.equals(responseData.getReturnList().get(i)
							.getCreated_at())) {
						MyTypePhoto data = new MyTypePhoto();
						data.setAvatar(responseData.getReturnList().get(i)
								.getAvatar());
						data.setCreated_at(responseData.getReturnList().get(i)
								.getCreated_at());
						data.setDesc(responseData.getReturnList().get(i)
								.getDesc());
						data.setIsRate(responseData.getReturnList().get(i)
								.getIsRate());
						data.setSmall_picUrl(responseData.getReturnList()
								.get(i).getPhoto_url());
						// Both small and middle URLs come from photo_url, so the grid and the
						// detail screen use the same image list.
						data.setMiddle_picUrl(responseData.getReturnList()
								.get(i).getPhoto_url());
						data.setOrig_picHeight(responseData.getReturnList()
								.get(i).getOrig_picHeight());
						data.setOrig_picwidth(responseData.getReturnList()
								.get(i).getOrig_picwidth());
						data.setTid(responseData.getReturnList().get(i)
								.getTid());
						data.setUid(responseData.getReturnList().get(i)
								.getUid());
						data.setUserName(responseData.getReturnList().get(i)
								.getUserName());
						data.setPid(responseData.getReturnList().get(i)
								.getPid());
						data.setFid(responseData.getReturnList().get(i)
								.getFid());
						data.setRateCount(responseData.getReturnList().get(i)
								.getRateCount());
						list.add(data);
					}
				}
				// The loop runs backwards and inserts at index 0, so the result keeps the response
				// order. Posts A with 2 images and B with 1 give counts [2, 1] and images [A1, A2,
				// B1].
				if (headerOrFooter) {
					for (int i = list.size() - 1; i >= 0; i--) {
						String[] surl = list.get(i).getSmall_picUrl()
								.split(",");
						int count = surl.length;
						newCounts.add(0, count);
						String[] murl = list.get(i).getMiddle_picUrl()
								.split(",");
						String[] w = list.get(i).getOrig_picwidth().split(",");
						String[] h = list.get(i).getOrig_picHeight()
								.split(",");
						for (int j = surl.length - 1; j >= 0; j--) {
							PhotoResponseData data = new GetPhotoListResponseData().new PhotoResponseData();
							data.setAvatar(list.get(i).getAvatar());
							data.setCreated_at(list.get(i).getCreated_at());
							data.setDesc(list.get(i).getDesc());
							data.setIsRate(list.get(i).getIsRate());
							data.setMiddle_picUrl(murl[j]);
							if (h[j] != null)
								data.setPicHeight(Integer.parseInt(h[j]));
							if (w[j] != null)
								data.setPicwidth(Integer.parseInt(w[j]));
							data.setSmall_picUrl(surl[j]);
							data.setTid(list.get(i).getTid());
							data.setUid(list.get(i).getUid());
							data.setUserName(list.get(i).getUserName());
							data.setPid(list.get(i).getPid());
							data.setFid(list.get(i).getFid());
							data.setRateCount(list.get(i).getRateCount());
							newPhotos.add(0, data);
						}
					}
				} else {
					for (int i = 0; i < list.size(); i++) {
						String[] surl = list.get(i).getSmall_picUrl()
								.split(",");
						int count = surl.length;
						newCounts.add(count);
						String[] murl = list.get(i).getMiddle_picUrl()
								.split(",");
						String[] w = list.get(i).getOrig_picwidth().split(",");
						String[] h = list.get(i).getOrig_picHeight()
								.split(",");
						for (int j = 0; j < surl.length; j++) {
							PhotoResponseData data = new GetPhotoListResponseData().new PhotoResponseData();
							data.setAvatar(list.get(i).getAvatar());
							data.setCreated_at(list.get(i).getCreated_at());
							data.setDesc(list.get(i).getDesc());
							data.setIsRate(list.get(i).getIsRate());
							data.setMiddle_picUrl(murl[j]);
							if (h[j] != null)
								data.setPicHeight(Integer.parseInt(h[j]));
							if (w[j] != null)
								data.setPicwidth(Integer.parseInt(w[j]));
							data.setSmall_picUrl(surl[j]);
							data.setTid(list.get(i).getTid());
							data.setUid(list.get(i).getUid());
							data.setUserName(list.get(i).getUserName());
							data.setPid(list.get(i).getPid());
							data.setFid(list.get(i).getFid());
							data.setRateCount(list.get(i).getRateCount());
							newPhotos.add(data);
						}
					}
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(List<MyTypePhoto> result) {
			if (result != null) {
				if (headerOrFooter) {
					// The header batch goes in front of both lists, matching the rows placed ahead
					// of the older posts below. The footer batch is appended.
					countPosition.addAll(0, newCounts);
					commonMyPhotosList.addAll(0, newPhotos);
				} else {
					countPosition.addAll(newCounts);
					commonMyPhotosList.addAll(newPhotos);
				}
				if (ismyPhoto) {
					/* 添加数据库处理 缓存最新数据 */
					insertDB(result);
					if (headerOrFooter) {// 下拉
						// Inserting backwards at the draft count keeps the drafts on top and the
						// new posts in response order below them.
						int draftCount = postCountDB();// 草稿箱
						for (int i = result.size() - 1; i >= 0; i--) {
							myPhotosList.add(draftCount, result.get(i));
						}
					} else {
						myPhotosList.addAll(result);
					}
				} else {
					myPhotosList.addAll(result);
				}
				adapter.notifyDataSetChanged();
			}
			// The empty image shows only when there are no rows at all, drafts included, and its
			// picture depends on the mode.
			if (myPhotosList != null && myPhotosList.size() > 0) {
				photo_nodata.setVisibility(View.GONE);
			} else {
				photo_nodata.setVisibility(View.VISIBLE);
				if (ismyPhoto)
					photo_nodata.setImageResource(R.drawable.myphoto_nodata);
				else
					photo_nodata.setImageResource(R.drawable.hisphoto_nodata);
			}
			listViewMyPhotos.onFooterRefreshComplete();
			// Only a footer fetch repositions the list, to the new end.
			if (!headerOrFooter) {
				listViewMyPhotos.setPosition(listv, adapter.getCount());
			}
		}
	}

	/**
	 * Uploads one image on the pool. count is the attempt number: a failed first attempt sends
	 * attempt 2 to the pool and keeps the entry marked uploading, and a failed second attempt
	 * marks it done with null JSON. Success stores the JSON and asks the main thread to record it.
	 * Every run ends by recomputing isImgUpEnd.
	 */
	class TakingUploadImgTask implements Runnable {

		private int position;
		private File file;
		private String domain = "";
		private int count;

		public TakingUploadImgTask(int position, File file, String domain,
				int count) {
			super();
			this.file = file;
			this.domain = domain;
			this.position = position;
			this.count = count;
		}

		@Override
		public void run() {

			ApiAccessor jsonAccessor = new ApiAccessor(MyPhotosActivity.this,
					1);
			UploadTakingImageResponseData responseData = null;
			// 只有2G/3G或者差wifi时压缩
			if (connected.equals("3G") || connected.equals("2G") || badwifi) {
				// The compressed file is the entry's temp file, which is the same file this task
				// was built with. It is rewritten in place before the upload.
				imageZoom(list.get(position).getPicTempFile().getPath());
			}
			UploadTakingImageRequestData uploadRequestData = new UploadTakingImageRequestData();
			uploadRequestData.setFile(file);
			uploadRequestData.setDomain(domain);
			responseData = (UploadTakingImageResponseData) jsonAccessor
					.execute(uploadRequestData);
			if (responseData == null) {
				if (count == 1) {
					pool.execute(new TakingUploadImgTask(position,
							list.get(position).getPicTempFile(), domain, 2));
				} else {
					list.get(position).setUploading(false);
					list.get(position).setImageJson(null);
				}
			} else {
				String imageJson = responseData.getReturnList();
				list.get(position).setUploading(false);
				list.get(position).setImageJson(imageJson);
				Message msg = new Message();
				msg.what = 4;
				msg.arg1 = position;
				// Sends the index, not the JSON. insertOneImageDB reads the JSON back from list on
				// the main thread.
				myHandlerInsertdb.sendMessage(msg);
			}
			isImgUpEnd();
		}
	}

	/**
	 * Runs the whole send on its own thread: it marks pending images, tests wifi speed if any are
	 * pending, sends every pending image to the pool, waits for all of them, and then publishes.
	 * The result reaches the main thread through myHandler.
	 */
	class TakingUploadService implements Runnable {

		@Override
		public void run() {

			// 标记尚未上传成功的图片为上传中
			for (int j = 0; j < list.size(); j++) {
				// Only entries with null JSON are uploaded. Entries that readfileNum filled from
				// stored records are skipped.
				if (list.get(j).getImageJson() == null) {
					list.get(j).setUploading(true);
				}
			}
			isImgUpEnd();
			// The speed test runs only on wifi and only when some image still needs uploading. Its
			// result decides whether the workers compress.
			if ("wifi".equals(connected) && !isImgUpEnd) {
				badwifi = testUpSpeed();
			}
			for (int j = 0; j < list.size(); j++) {
				if (list.get(j).getImageJson() == null) {
					pool.execute(new TakingUploadImgTask(j, list.get(j)
							.getPicTempFile(), domain, 1));
				}
			}
			Message msg = new Message();
			// Loops until a worker's isImgUpEnd() call sees no entry uploading. With nothing
			// pending, the flag is already true from the call above.
			while (!isImgUpEnd) {
			}
			;

			// 执行上传后命令
			getOnline();
			// Network state is read again after the uploads. Losing it here reports result 3 and
			// does not publish.
			if (connected.equals("none")) {
				Message msg3 = myHandler.obtainMessage();
				msg3.what = 3;
				myHandler.sendMessage(msg3);
			} else {

				ApiAccessor jsonAccessor = new ApiAccessor(
						MyPhotosActivity.this, 1);
				WeCatchPublishThreadRequestData requestData = new WeCatchPublishThreadRequestData();
				requestData.setContent(content);
				requestData.setFid((fid));
				requestData.setFname(fname);
				requestData.setDomain(domain);
				// Image JSON goes to file_1 to file_9 in list order, so a draft of up to nine
				// images fills one field per image. With ten or more images no file field is set.
				switch (list.size()) {
				case 1:
					requestData.setFile_1(list.get(0).getImageJson());
					break;
				case 2:
					requestData.setFile_1(list.get(0).getImageJson());
					requestData.setFile_2(list.get(1).getImageJson());
					break;
				case 3:
					requestData.setFile_1(list.get(0).getImageJson());
					requestData.setFile_2(list.get(1).getImageJson());
					requestData.setFile_3(list.get(2).getImageJson());
					;
					break;
				case 4:
					requestData.setFile_1(list.get(0).getImageJson());
					requestData.setFile_2(list.get(1).getImageJson());
					requestData.setFile_3(list.get(2).getImageJson());
					requestData.setFile_4(list.get(3).getImageJson());
					break;
				case 5:
					requestData.setFile_1(list.get(0).getImageJson());
					requestData.setFile_2(list.get(1).getImageJson());
					requestData.setFile_3(list.get(2).getImageJson());
					requestData.setFile_4(list.get(3).getImageJson());
					requestData.setFile_5(list.get(4).getImageJson());
					;
					break;
				case 6:
					requestData.setFile_1(list.get(0).getImageJson());
					requestData.setFile_2(list.get(1).getImageJson());
					requestData.setFile_3(list.get(2).getImageJson());
					requestData.setFile_4(list.get(3).getImageJson());
					requestData.setFile_5(list.get(4).getImageJson());
					requestData.setFile_6(list.get(5).getImageJson());
					break;
				case 7:
					requestData.setFile_1(list.get(0).getImageJson());
					requestData.setFile_2(list.get(1).getImageJson());
					requestData.setFile_3(list.get(2).getImageJson());
					requestData.setFile_4(list.get(3).getImageJson());
					requestData.setFile_5(list.get(4).getImageJson());
					requestData.setFile_6(list.get(5).getImageJson());
					requestData.setFile_7(list.get(6).getImageJson());
					break;
				case 8:
					requestData.setFile_1(list.get(0).getImageJson());
					requestData.setFile_2(list.get(1).getImageJson());
					requestData.setFile_3(list.get(2).getImageJson());
					requestData.setFile_4(list.get(3).getImageJson());
					requestData.setFile_5(list.get(4).getImageJson());
					requestData.setFile_6(list.get(5).getImageJson());
					requestData.setFile_7(list.get(6).getImageJson());
					requestData.setFile_8(list.get(7).getImageJson());
					break;
				case 9:
					requestData.setFile_1(list.get(0).getImageJson());
					requestData.setFile_2(list.get(1).getImageJson());
					requestData.setFile_3(list.get(2).getImageJson());
					requestData.setFile_4(list.get(3).getImageJson());
					requestData.setFile_5(list.get(4).getImageJson());
					requestData.setFile_6(list.get(5).getImageJson());
					requestData.setFile_7(list.get(6).getImageJson());
					requestData.setFile_8(list.get(7).getImageJson());
					requestData.setFile_9(list.get(8).getImageJson());
					break;
				}
				hasAllImg();
				// Publishes only when every image has JSON. Otherwise result 3 comes back without
				// a request, and the handler returns the draft to state 0.
				if (ishasAllImg) {
					WeCatchPublishThreadResponseData sendCommentResponseData = (WeCatchPublishThreadResponseData) jsonAccessor
							.execute(requestData);
					if (sendCommentResponseData != null) {
						msg.what = 1;
						myHandler.sendMessage(msg);
					} else {
						msg.what = 2;
						myHandler.sendMessage(msg);
					}
				} else {
					msg.what = 3;
					myHandler.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * 从assets复制文件到指定路径，返回复制的字节数
	 */
	public int copyFile(String oldname, String newname) {
		int byteread = 0;
		int bytesum = 0;
		InputStream inStream = null;
		OutputStream fs = null;
		try {
			inStream = getAssets().open(oldname);
			fs = new BufferedOutputStream(new FileOutputStream(
					newname));
			byte[] buffer = new byte[8192];
			while ((byteread = inStream.read(buffer)) != -1) {
				bytesum += byteread;
				fs.write(buffer, 0, byteread);
			}
			Log.e("bytesum", "bytesum" + bytesum);
			inStream.close();
			fs.close();
		} catch (Exception e) {
			bytesum = 0;
		} finally {
			try {
				if (fs != null)
					fs.close();
			} catch (Exception e) {
			}
			try {
				if (inStream != null)
					inStream.close();
			} catch (Exception e) {
			}
		}
		return bytesum;
	}

	/**
	 * 测试上传图片速度(当wifi时)，网速差时返回true
	 */
	private boolean testUpSpeed() {
		String testname = "testup.jpg";
		String path = Setting.PICTURE_TEMP + "/" + testname;
		File file = new File(path);
		int filesize = 0;
		if (!file.exists()) {
			filesize = copyFile(testname, path);
		} else {
			filesize = (int) file.length();
		}
		Log.e("fileSize", "fileSize" + filesize);
		boolean badwifi = false;
		// Timing runs only when the file exists, is not empty and matches the size just copied or
		// read. Otherwise false is returned and wifi counts as good.
		if (file.exists() && filesize == (int) file.length() && filesize != 0) {
			long startCon = System.currentTimeMillis();
			Log.e("startCon", "startCon" + startCon);
			long connectionLantency = 0;
			ApiAccessor jsonAccessor = new ApiAccessor(MyPhotosActivity.this,
					1);
			UploadTakingImageResponseData responseData = null;
			UploadTakingImageRequestData uploadRequestData = new UploadTakingImageRequestData();
			uploadRequestData.setFile(file);
			responseData = (UploadTakingImageResponseData) jsonAccessor
					.execute(uploadRequestData);
			if (responseData != null) {
				connectionLantency = System.currentTimeMillis() - startCon;
				Log.e("connectionLatency", "connectionLatency"
						+ connectionLantency / 1000.0);
			}
			if (connectionLantency == 0) {
				Log.e("上传图片测量网速", "网络极差上传失败");
				badwifi = true;
			} else {
				float speed = filesize / connectionLantency;
				Log.e("上传图片测量网速", speed + "kb/s");
				if (speed <= 10) {
					badwifi = true;
				} else {
					badwifi = false;
				}
			}
		}
		return badwifi;
	}

	/**
	 * Runs on the main thread from message 4. The index must lie within list and its JSON must be
	 * non-empty. Records stored under the file path get the JSON when it differs; with no record,
	 * one is created. readfileNum uses these records to skip the upload on a later resend.
	 */
	public void insertOneImageDB(int position) {
		if (list != null && list.size() > position
				&& list.get(position).getImageJson() != null
				&& !"".equals(list.get(position).getImageJson())) {
			try {
				uploadimagelist = uploadimagedao.queryList_path(list
						.get(position).getPicTempFile().getPath());
			} catch (SQLException e) {
				e.printStackTrace();
			}
			if (uploadimagelist != null && uploadimagelist.size() > 0) {
				for (int j = 0; j < uploadimagelist.size(); j++) {
					if (!uploadimagelist.get(j).getImagejson()
							.equals(list.get(position).getImageJson())) {
						uploadimagelist.get(j).setImagejson(
								list.get(position).getImageJson());
						try {
							uploadimagedao.update(uploadimagelist.get(j));
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				UploadImage uploadimage1 = new UploadImage();
				uploadimage1.setImagejson(list.get(position).getImageJson());
				uploadimage1.setPath(list.get(position).getPicTempFile()
						.getPath());
				try {
					uploadimagedao.createIfNotExists(uploadimage1);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * After a successful publish, removes the upload records and deletes the temp file of every
	 * image in list, so a later send cannot reuse them.
	 */
	public void deleteUpIamgeDB() {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				try {
					uploadimagelist = uploadimagedao.queryList_path(list.get(i)
							.getPicTempFile().getPath());
				} catch (SQLException e) {
					e.printStackTrace();
				}
				for (int j = 0; j < uploadimagelist.size(); j++) {
					try {
						uploadimagedao.delete(uploadimagelist.get(j));
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				list.get(i).getPicTempFile().delete();
			}
		}
	}

	/**
	 * 对要上传的图片进行改造
	 */
	private void imageZoom(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;// 只会解析图片边界
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;

		Bitmap bim = BitmapFactory.decodeFile(path, options);
		File file2 = new File(path);
		if (connected.equals("2G") || badwifi) {
			if (file2.length() > 50 * 1024) {
				file2.delete();
				try {
					FileOutputStream out = new FileOutputStream(file2);
					bim.compress(Bitmap.CompressFormat.JPEG, 30, out);
					out.close();
				} catch (Exception e) {
				}
			}
		} else if (connected.equals("3G")) {
			if (file2.length() > 100 * 1024) {
				file2.delete();
				try {
					FileOutputStream out = new FileOutputStream(file2);
					bim.compress(Bitmap.CompressFormat.JPEG, 80, out);
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Takes the text after the last dot, in lower case, as the extension, so "dir/a.JPG" gives
	 * "jpg" and returns true. A name without a dot uses the whole string and so matches none of
	 * the listed extensions.
	 */
	private boolean getImageFile(String fName) {
		boolean re;

		/* 取得扩展名 */
		String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
				.toLowerCase();

		/* 按扩展名判断是否为图片 */
		if (end.equals("jpg") || end.equals("gif") || end.equals("png")
				|| end.equals("jpeg") || end.equals("bmp")) {
			re = true;
		} else {
			re = false;
		}
		return re;
	}

	/**
	 * 获取网络类型 有网络（2G/3G/wifi） 没有网络（none）
	 */
	private void getOnline() {
		ConnectivityManager connectivityManager;
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		if (connectivityManager != null) {
			// 没网时返回null
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info == null || !info.isAvailable()) {
				connected = "none";
			} else {
				NetworkInfo infoMobile = null;
				NetworkInfo.State mobile = null;
				infoMobile = connectivityManager
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

				NetworkInfo infoWifi = connectivityManager
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (infoMobile != null) {
					mobile = infoMobile.getState();
				}
				NetworkInfo.State wifi = infoWifi != null ? infoWifi.getState() : NetworkInfo.State.DISCONNECTED;
				if (mobile != null
						&& (mobile.equals(NetworkInfo.State.CONNECTED) || mobile
								.equals(NetworkInfo.State.CONNECTING))) {
					connected = "2G";
				} else {
					if (wifi.equals(NetworkInfo.State.CONNECTED)
							|| wifi.equals(NetworkInfo.State.CONNECTING)) {
						connected = "wifi";
					} else {
						connected = "3G";
					}
				}
			}
		}
		// Mobile results are narrowed by radio type: GPRS, EDGE and CDMA mean "2G", and the UMTS,
		// HSPA and EVDO families mean "3G". Any other type, such as LTE, keeps the first guess, so
		// a connected mobile network stays "2G".
		if (connected.equals("2G") || connected.equals("3G")) {
			switch (tm.getNetworkType()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
				connected = "2G";
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				connected = "3G";
				break;
			default:
				break;
			}
		}
	}

}

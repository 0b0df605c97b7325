/*
 * Lets the user gather up to nine photos, from the camera or a picker, with a description, then
 * upload them and either publish a new forum thread or reply to an existing one. Picked photos are
 * held as two index-aligned lists: thumbnails that feed the grid adapter, and the matching file
 * paths. On upload, readfileNum builds one ImgState per picked file found in the upload folder.
 * TakingUploadService then queues a pool task for each unsent photo, waits until no state is still
 * uploading, and sends the post with the returned attachment ids. Ids are stored in a local
 * database so later attempts reuse them, and main-thread handlers report the outcome by toast and
 * broadcast.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.BitmapTool;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.Setting;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetTakingRecommendThreadListResponseData;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.communication.data.PublishThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishThreadResponseData;
import com.elrimex.elrimex.communication.data.UploadImage;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.communication.data.WeCatchPublishPostRequestData;
import com.elrimex.elrimex.communication.data.WeCatchPublishPostResponseData;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.database.dao.UploadImageDao;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.ResizeRelativeLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MobileForumPostActivity extends BaseUploadActivity{
	 /*************** Fields ******************/
	private Dialog dialog;
	/**
	 * Grid adapter; it reads BitmapList directly, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	private ImageAdapter imageAdapter;
	/**
	 * Request code for the camera intent; PHOTOZOOM below is the request code for the picker
	 * screen.
	 */
	private static final int PHOTOHRAPH = 11;// 拍照
	private static final int PHOTOZOOM = 22; // 从相册选择
	/**
	 * Thumbnails shown in the grid, kept index-aligned with picPathList: every add site appends to
	 * both lists, and every reset clears both.
	 */
	private List<Bitmap> BitmapList = new ArrayList<Bitmap>();
	/**
	 * Full-size paths of the chosen photos, in grid order; readfileNum matches upload files
	 * against these, and pathPeplace joins them for the draft.
	 */
	private List<String> picPathList = new ArrayList<String>();
	/**
	 * Latest batch of paths handed in by the intent or a picker result; setBitmap appends these to
	 * the two lists above.
	 */
	private List<String> pathList = new ArrayList<String>();
	
	private List<GetTakingRecommendThreadListResponseData.StageListResponseData> StageList = new ArrayList<GetTakingRecommendThreadListResponseData.StageListResponseData>();
	private List<CharSequence> listS = new ArrayList<CharSequence>();// 版块
	
	/**
	 * String form of the target forum id; stageList fills it from the "fid" extra, so it holds
	 * "-1" when that extra is absent.
	 */
	private String setfid = "";
	/**
	 * Base prefix ending in "." so the folder appended to it is hidden; initView points it at the
	 * external storage root when storage is mounted.
	 */
	private String sdPath = "/mnt/sdcard/." ;
	private Uri mImageCaptureUri;
	/**
	 * Output file of the pending camera capture; it is saved across recreation so onActivityResult
	 * can still find it.
	 */
	private File picFile;
	/**
	 * Domain sent with every request; it falls back to the application's current city name when
	 * the intent gives none.
	 */
	private String getDomain = "";
	private String forumName = "";
	/**
	 * External storage state captured once in initView and checked again before the picker dialog
	 * opens.
	 */
	private String status = "";
	/**
	 * Soft-referenced bitmaps keyed by path; releaseImage recycles and drops an entry.
	 */
	private HashMap<String, SoftReference<Bitmap>> mImageCache = new HashMap<String, SoftReference<Bitmap>>();
	
	/*************** Views ******************/
	private TextView title_back;
	private LinearLayout title_left_btn_layout;
	private TextView title_upload;
	private EditText image_describe;
	private GridView gridView;
	
	/************ Used for manage softkeyboard Views ********************/
	private TextView takingphotos_upline;
	private TextView takingphotos_downline;
	private TextView takingphotos_uploadto_downline;
	/**
	 * Root layout that reports its size changes; a large shrink or growth toggles the photo grid
	 * (see InputHandler).
	 */
	private ResizeRelativeLayout window;
	/**
	 * Y position of the last gesture reference point on the description field; the scroll handler
	 * measures movement from it.
	 */
	private float oldY=0;
	private int midu=0;
	/**
	 * Runs on the main thread and shows or hides the grid when the resize listener posts
	 * MSG_RESIZE.
	 */
	private InputHandler mHandler = new InputHandler();
	/*************** Views ******************/
	
	/*********** Used for sending pictures **********/
	private int cpuNums=Runtime.getRuntime().availableProcessors();
	private int POOL_SIZE = 1; 
	/**
	 * Upload pool with one thread per available processor, since POOL_SIZE is 1; a retry task is
	 * queued on the same pool.
	 */
	private final ExecutorService pool = Executors.newFixedThreadPool(cpuNums * POOL_SIZE);
	/**
	 * One upload state per photo to send, shared by the service thread, the pool tasks and the
	 * main-thread handlers; its order decides the file slots in the reply request.
	 */
	List<ImgState> list = new ArrayList<ImgState>();
	/**
	 * Volatile because TakingUploadService polls it in a loop while the pool threads update it
	 * through isImgUpEnd().
	 */
	private volatile boolean isImgUpEnd=false;
	/**
	 * Network class set by getOnline: "none", "2G", "3G" or "wifi"; it drives both the upload
	 * gating and the recompression level.
	 */
	private String connected="";
	/**
	 * Base path passed to the send methods; readfileNum appends the package name and "/tmp/uphoto"
	 * to it to find the files to upload.
	 */
	private String SDPATH="";
	private String content="";
	private long tid;
	private long fid;
	private String fname="";
	private String subject="";
	/**
	 * True when the wifi speed test judged the link slow; upload tasks then recompress photos as
	 * on 2G.
	 */
	private boolean badwifi=false;
	private int upflag;//1为跟帖 ，2为发表新贴
	/**
	 * Result of hasAllImg: false when any upload state still lacks an id, which blocks the final
	 * publish request.
	 */
	private boolean ishasAllImg=true;
	UploadImageDao uploadimagedao;
	PostDraftDao postdraftdao;
	/*********** Used for sending pictures**********/
	private static final int MSG_RESIZE = 1;
	/**
	 * Values put in msg.arg1 for MSG_RESIZE: BIGGER shows the grid again and SMALLER hides it.
	 */
	private static final int BIGGER = 1;
	private static final int SMALLER = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.mobile_forum_post_layout);
		// Restores the camera output path when the activity is recreated while the camera is open;
		// without it, onActivityResult would read a null picFile.
		if(savedInstanceState != null && savedInstanceState.getString("picFile") != null){
			picFile = new File(savedInstanceState.getString("picFile"));
		}
		
		initView();
		setListeners();
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only a pending capture path is saved; the thumbnail and path lists are not kept in the
		// bundle.
		if(picFile != null){
			outState.putString("picFile", picFile.getPath());
		}
	}
	
	public void initView(){
		try {
			// A SQLException here is only printed, which leaves the DAO fields null for the later
			// upload code.
			uploadimagedao=new UploadImageDao(getHelper());
			postdraftdao=new PostDraftDao(getHelper());
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		// Captured once; the picker is only opened while this equals MEDIA_MOUNTED.
		status = Environment.getExternalStorageState();
		
		//******** 在SD卡上创建相关文件夹*****//
		File file = new File(Setting.POST_PHOTO_TEMP);
		// Creates the folders for camera output and thumbnails before either can be written.
		if (!file.exists())
			file.mkdirs();
		
		File sdfile = new File(Setting.SMALL_PICTURE_TEMP);
		if (!sdfile.exists())
			sdfile.mkdirs();
		
		// When storage is mounted, e.g. with a root of "/storage/emulated/0", sdPath becomes
		// "/storage/emulated/0/.", the prefix that the upload folder path is built on.
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			// 获取根目录
			sdPath = Environment.getExternalStorageDirectory().getPath() + "/." ;
		}
		window = (ResizeRelativeLayout)findViewById(R.id.mobile_forum_post);
		getDomain = getIntent().getStringExtra("domain");
		if (getDomain == null || getDomain.length() == 0){
			getDomain = ((ElrimexApplication)getApplication()).mAppContent.getCityName();
		}
		// A missing "fid" extra yields -1; stageList reads the same extra again.
		fid = getIntent().getLongExtra("fid",-1);
		forumName = getIntent().getStringExtra("forumName");
		title_back = (TextView)findViewById(R.id.title_back);
		title_left_btn_layout = (LinearLayout)findViewById(R.id.title_left_btn_layout);
		title_upload = (TextView)findViewById(R.id.title_upload);
		gridView = (GridView)findViewById(R.id.takingphotos_gridView);
		
		// ****获取传递过来的照片路径*****//
		pathList = getIntent().getStringArrayListExtra("postPath");
		
		image_describe = (EditText)findViewById(R.id.image_describe);
		imageAdapter = new ImageAdapter(this);
		gridView.setAdapter(imageAdapter);
		
		takingphotos_upline = (TextView)findViewById(R.id.takingphotos_upline);
		takingphotos_downline = (TextView)findViewById(R.id.takingphotos_downline);
		takingphotos_uploadto_downline = (TextView)findViewById(R.id.takingphotos_uploadto_downline);

		// Must run after image_describe is found, because it attaches a touch listener to it.
		initGesture();
		// **********判断是我随手拍选择照片还是选择新贴上传照片********/
		if(getIntent().getIntExtra("taking_flag", 0) == 0 )
		{
			takingphotos_uploadto_downline.setVisibility(View.VISIBLE);
			stageList();
			if (status.equals(Environment.MEDIA_MOUNTED)){
				showUpImg();
			}else{
				Toast.makeText(MobileForumPostActivity.this ,
						"请插入SD卡", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			takingphotos_uploadto_downline.setVisibility(View.GONE);
			if (status.equals(Environment.MEDIA_MOUNTED)){
				showUpImg();// ******** 在postActivity中选择照片*****//
			}else{
				Toast.makeText(MobileForumPostActivity.this ,
						"请插入SD卡", Toast.LENGTH_SHORT).show();
			}
		}

		// The listener compares heights in pixels. For example, going from 1800 to 1000 shrinks by
		// 800, which is more than 144, so the grid is hidden; growing back by 800, more than 200,
		// shows it again. Changes inside those thresholds post nothing.
		window.setOnResizeListener(new ResizeRelativeLayout.OnResizeListener() {
			@Override
			public void OnResize(int w, int h, int oldw, int oldh) {
				int change = BIGGER;
				if (oldh - h > 144) {
					change = SMALLER;
					Message msg = new Message();
					msg.what = MSG_RESIZE;
					msg.arg1 = change;
					mHandler.sendMessage(msg);
				} else if (h - oldh > 200) {
					change = BIGGER;
					Message msg = new Message();
					msg.what = MSG_RESIZE;
					msg.arg1 = change;
					mHandler.sendMessage(msg);
				}
			}
		});
	
	}
	
	public void setListeners(){
		// Leaves at once with RESULT_OK when there are no photos and the trimmed description is
		// empty; otherwise asks for confirmation. Both paths return RESULT_OK, and the negative
		// button only closes the dialog.
		title_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(picPathList.size()<=0&&image_describe.getText().toString().trim().equals("")){
					setResult(RESULT_OK);
					finish();
				}else{
					new AlertDialog.Builder(MobileForumPostActivity.this)
					.setMessage("确定要取消上传吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							setResult(RESULT_OK);
							finish();
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int whichButton) {
							
						}
					})
						.show();
				}
			}
		});
		
		// Same exit rule as title_back, wired to the wider left title area.
		title_left_btn_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(picPathList.size()<=0&&image_describe.getText().toString().trim().equals("")){
					setResult(RESULT_OK);
					finish();
				}else{
					new AlertDialog.Builder(MobileForumPostActivity.this)
					.setMessage("确定要取消上传吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							setResult(RESULT_OK);
							finish();
						}


					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int whichButton) {
							
						}
					})
						.show();
				}
			}
		});
		
		// The single-click listener base class guards the handler that starts the upload. The
		// upload then goes on in the background after the activity finishes.
		title_upload.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				// Refreshes connected; "none" stops here with a toast, before any draft or upload
				// is made.
				getOnline();
				if(!connected.equals("none")){
					if(picPathList.size()>0){	
						// An empty domain ends the click silently, without a toast.
						if(getDomain != null && getDomain.length() > 0){
							
							if(getIntent().getIntExtra("taking_flag", 0) == 0){
								
								// Trace of the subject: a 25-character description is cut to its
								// first 19 characters, while one of exactly 20 is kept whole. An
								// empty description sends forumName as both content and subject.
								if (setfid != null && setfid.length() > 0) {
									String subject = new String();
									if(image_describe.getText().toString().trim().length() >20){
										subject = image_describe.getText().toString().trim().substring(0, 19);
									}else{
										subject = image_describe.getText().toString().trim();
									}
									// The draft is written before the upload starts, using the
									// description as both content and fname.
									insertDB(Long.parseLong(setfid), getDomain, image_describe.getText().toString().trim(), image_describe.getText().toString().trim());
									if (image_describe.getText().toString().trim() != null && !image_describe.getText().toString().trim().equals("")) {
										suishoupaiUploadImgSend(Long.parseLong(setfid), getDomain, sdPath, image_describe.getText().toString().trim(), subject);
									}else{
										suishoupaiUploadImgSend(Long.parseLong(setfid), getDomain, sdPath, forumName, forumName);
									}
									finish();
								}
								
							}
							else
							{
								// Reply mode needs a non-empty "tid" string extra that parses as a
								// long; without it the screen closes and nothing is sent.
								if (getIntent().getStringExtra("tid") != null && getIntent().getStringExtra("tid").length() >0) {
									suishoupaiUploadImgPost(Long.parseLong(getIntent().getStringExtra("tid")),getDomain,sdPath,image_describe.getText().toString().trim());
									
								}
								finish();
							}
							
						}
					}else{
						Toast.makeText(MobileForumPostActivity.this ,
								"请先选择照片再上传！", Toast.LENGTH_SHORT).show();
					}
					
				}else{
					Toast.makeText(MobileForumPostActivity.this, "请检查网络情况～", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	//********** 进入 imageView Dialog显示界面********//
	private void showUpImg() {
		// Bottom-sheet-like chooser with two entries: camera capture and picking from the image
		// list screen. Either choice dismisses the dialog.
		dialog = new Dialog(MobileForumPostActivity.this ,R.style.Dialog_loading);
		dialog.setCancelable(true);
		View view = LayoutInflater.from(this).inflate(R.layout.post_dialog_layout, null);
		((TextView)view.findViewById(R.id.title)).setText("操作");
		TextView item1Text = (TextView)view.findViewById(R.id.item1Text);
		item1Text.setText("拍照");
		item1Text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				//********** 传递路径参数调相机**********//
					Date d = new Date();
					// The current millisecond time names the capture file, e.g.
					// "1400000000000.jpg" inside POST_PHOTO_TEMP.
					long longtime = d.getTime();
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					picFile = new File(Setting.POST_PHOTO_TEMP ,String.valueOf(longtime) + ".jpg");
					mImageCaptureUri = Uri.fromFile(picFile);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
					startActivityForResult(intent, PHOTOHRAPH);
					dialog.dismiss();
			}
		});
		TextView item2Text = (TextView)view.findViewById(R.id.item2Text);
		item2Text.setText("照片");
		item2Text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				 Intent intent = new Intent();
				 // Sends the number of photos already chosen and flag 3 to the picker screen; the
				 // result comes back under PHOTOZOOM.
				 intent.putExtra("picPathList", picPathList.size());
				 intent.putExtra("flag", 3);
				 intent.setClass(MobileForumPostActivity.this, ImageListView.class);
				 startActivityForResult(intent, PHOTOZOOM);
				 dialog.dismiss();
			}
		});
		
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	
	}
	
	/**
	 * Grid adapter over BitmapList with an extra trailing "add" cell while fewer than nine
	 * thumbnails exist.
	 */
	public class ImageAdapter extends BaseAdapter {
		private LayoutInflater lif;

		public ImageAdapter(Context c) {
			lif = LayoutInflater.from(c);
		}

		@Override
		public int getCount() {
			// For example, 3 thumbnails give 4 cells, the last being the add cell; at 9 thumbnails
			// the grid has exactly 9 cells and no add cell.
			return BitmapList.size()<9? BitmapList.size()+1 : BitmapList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null for the add cell, whose position equals the thumbnail count.
			return position == BitmapList.size()? null : BitmapList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final int mPosition = position;
			if (convertView == null) {
				convertView = lif.inflate(R.layout.takingphotos_image_item,
						null);
			}
			ImageView imgView = (ImageView) convertView
				.findViewById(R.id.image);

			// **** 动态设置图片控件大小****/
			int w = getWindow().getWindowManager().getDefaultDisplay()
					.getWidth();
			RelativeLayout.LayoutParams params01 = (RelativeLayout.LayoutParams) imgView
					.getLayoutParams();
			RelativeLayout.LayoutParams paramsGridView = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
			// Four columns share the screen width minus both side margins and five 9dp gaps. For
			// example, with a 720px width, 20px margins and 18px gaps: (720 - 40 - 90) / 4 =
			// 147px. Only the height is set here.
			params01.height = (w - paramsGridView.leftMargin*2 - DensityUtil.dp2px(MobileForumPostActivity.this,9)*5)/4;
			imgView.setLayoutParams(params01);
			// **** 动态设置图片控件大小****/
			if (mPosition == BitmapList.size()) {

				imgView.setBackgroundResource(R.drawable.suishoupai_upload_addphoto_c);

			} else {
				Bitmap bitmap = BitmapList.get(position);
				imgView.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}

			imgView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The add cell opens the source dialog; any thumbnail opens the full-screen
					// pager at its position with request code 2, whose results 3 and 4 are handled
					// in onActivityResult.
					if (mPosition < 9 && mPosition == BitmapList.size()) {
						if (status.equals(Environment.MEDIA_MOUNTED)) {
							showUpImg();
						} else {
							Toast.makeText(MobileForumPostActivity.this,
									"请插入SD卡", Toast.LENGTH_SHORT).show();
						}
					} else { // 点击picture直接显示大图
						Intent intent = new Intent(MobileForumPostActivity.this, ViewPagerActivity.class);
						intent.putStringArrayListExtra("postPath", (ArrayList<String>) picPathList);
						intent.putExtra("position", mPosition);
						startActivityForResult(intent, 2);
					}
				}
			});
			return convertView;
		}
	}

	/**
	 * Appends every path in pathList to the grid. The thumbnail file name is the part after
	 * "_19louSmall_" in the image name. For example, "/x/1400_19louSmall_1400.jpg" gives
	 * "1400.jpg" in SMALL_PICTURE_TEMP, the name dealPic writes. If that thumbnail is missing, a
	 * scaled copy of the full image is decoded instead.
	 */
	public void setBitmap(){
		
		for (int i = 0; i < pathList.size(); i++) {
			
			String[]  pathArry;
			pathArry = pathList.get(i).split("/");
			int number = pathArry.length-1;
			String imageName = pathArry[number];
			int index = imageName.indexOf("_19louSmall_");
			imageName.substring(0,index);
			String tag ="_19louSmall_";
			int tagLength = tag.length();
			String imageRealName = imageName.substring(index+tagLength,imageName.length());
			
			File temFile = new File(Setting.SMALL_PICTURE_TEMP+"/"+imageRealName);
			
			if(temFile.exists()){
				BitmapList.add(BitmapFactory.decodeFile(temFile.getPath()));
				picPathList.add(pathList.get(i));
			}else{
				Bitmap bm = BitmapTool.loadScaleBitmap(pathList.get(i));
				BitmapList.add(bm);
				picPathList.add(pathList.get(i));
			}
			
			imageAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Re-reads the forum id from the intent and stores its string form; the log line prints the
	 * value held before this read.
	 */
	public void stageList(){
	
		Log.e("fid", ""+fid);
		fid = getIntent().getLongExtra("fid",-1);
		setfid = String.valueOf(fid);
	}
	
	// 点击输入框上下以外的区域时隐藏键盘
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch-down above or below the description's on-screen bounds, the field loses
		// focus and the keyboard is hidden. The event is still dispatched normally, so the touched
		// view gets it too.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			Rect rect = new Rect();
			image_describe.getGlobalVisibleRect(rect);
			if (ev.getY() < rect.top || ev.getY() > rect.bottom) {
				image_describe.clearFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(image_describe.getWindowToken(), 0);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/******************以下发表新贴随手拍字段*******************/	
	public void suishoupaiUploadImgPost(long tid, String domain, String SDPATH,String content) {
		upflag=1;
		this.getDomain=domain;
		this.tid=tid;
		this.content=content;
		this.SDPATH=SDPATH;
		UploadImgTaking();
			
	}
	/**
	 * New-thread path (upflag 2). It stores the forum id, content and subject in fields for the
	 * background publish request.
	 */
	public void suishoupaiUploadImgSend(long fid,String domain,String SDPATH,String content,String subject){
		upflag=2;
		this.getDomain=domain;
		this.fid=fid;
		this.content=content;
		this.SDPATH=SDPATH;
		this.subject=subject;	
		UploadImgTaking();
	}
	
	/**
	 * Order matters: readfileNum fills list before the service thread starts reading it. With no
	 * network, nothing at all happens here.
	 */
	public void UploadImgTaking(){
		getOnline();
		if(!connected.equals("none")){
			ToastShow.Show(this, "开始上传图片");
			setNotification();
			readfileNum();
			new Thread(new TakingUploadService()).start();
		}
	}
	
	public void readfileNum(){
		// The folder scanned is SDPATH + package name + "/tmp/uphoto"; only files whose full path
		// equals an entry in picPathList are used.
		final String IMAGE_TEMP_PATH = SDPATH + getPackageName() + "/tmp/uphoto";
		File f=new File(IMAGE_TEMP_PATH);
		File[] files = f.listFiles();
		// Sorting by file name fixes the order of list, which the reply request maps onto file
		// slots 1 to 9.
		Arrays.sort(files);
		for (int i = 0; i < files.length; i++) {
			ImgState imgState=new ImgState();
			File file = files[i];
			
			for(int z=0;z<picPathList.size();z++){
				
				// For each match, a stored upload record for the same path lets the photo reuse
				// its earlier id and be marked as not uploading. A file without an image extension
				// gets its records deleted and is still added, with no temp file set.
				if(picPathList.get(z).equals(file.getPath())){
					List<UploadImage> uploadimagelist=new ArrayList<UploadImage>();
					
					try {
						uploadimagelist=uploadimagedao.queryList_path(file.getPath());
					} catch (java.sql.SQLException e1) {
						e1.printStackTrace();
					}
					
					if (getImageFile(file.getPath())) {
						Log.e("path", "Postion:" + z + "file.getPath()"
								+ file.getPath());

						if (uploadimagelist != null && uploadimagelist.size() > 0) {
							
							if (uploadimagelist.get(0).getImagejson() != null 
									&& !"".equals(uploadimagelist.get(0).getImagejson())) {

								Log.e("已上传成功image", "Postion:" + z+ "---json:"
										+ uploadimagelist.get(0).getImagejson());
								imgState
									.setImageJson(uploadimagelist.get(0).getImagejson());
								imgState.setUploading(false);
							} 
						}
						imgState.setPicTempFile(file);	
					}else{//遍历出所有非图片数据，删除相应数据库信息
						
						if (uploadimagelist != null) {
							for (int j = 0; j < uploadimagelist.size(); j++) {
								try {
									uploadimagedao.delete(uploadimagelist.get(j));
								} catch (java.sql.SQLException e) {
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
	
	
	/**
	 * Recomputed on each call. For example, ids ["a", null, "c"] give false, and ["a", "b"] give
	 * true; an empty list also gives true.
	 */
	public void hasAllImg() {
		ishasAllImg = true;
		for (int j = 0; j < list.size(); j++) {
			if ((list.get(j).imageJson == null || "".equals(list.get(j).imageJson))) {
				ishasAllImg = false;
			}
		}
	}
	/**
	 * Determine if you have uploaded the list of all pictures
	 */
	public synchronized void isImgUpEnd() {
		int count=0;
		for (int j = 0; j < list.size(); j++) {
			if (list.get(j).isUploading == false) {
				count++;
			}
		}
		if(count ==list.size()){
			isImgUpEnd=true;
		}else{
			isImgUpEnd=false;
		}
	}
	
	/**
	 * Copies an asset to a file path through an 8 KB buffer and returns the byte count; any
	 * exception yields 0, which testUpSpeed treats as no test file.
	 */
	public int copyFile(String oldPath, String newPath) {
		int bytesum=0;
		try { 
			InputStream inStream = getAssets().open(oldPath); //读入原文件 
			OutputStream fs = new BufferedOutputStream(
                    new FileOutputStream(newPath));
			byte[] buffer = new byte[8192]; 
			int byteread = 0; 
			while ( (byteread = inStream.read(buffer)) != -1) { 
				bytesum += byteread; //字节数 文件大小 
				fs.write(buffer, 0, byteread); 
			} 
			Log.e("bytesum", "bytesum"+bytesum);
			inStream.close(); 
			fs.close();
		}
		catch (Exception e) { 
			bytesum=0;
		} 
		return bytesum;
	}
	/**
	 * Times one upload of the bundled "testup.jpg", copied once into PICTURE_TEMP. The local flag
	 * is only returned; the caller stores it in the field. Bytes per millisecond is roughly KB/s.
	 * For example, 60000 bytes in 3000 ms gives 20, which is above 10, so the link is not slow. A
	 * null response leaves the latency at 0 and marks the link as slow.
	 */
	private boolean testUpSpeed() {// 测试网速
		boolean badwifi=false;
		String testName="testup.jpg";
		String filePath1=Setting.PICTURE_TEMP+"/"+testName;
		
		File file=new File(filePath1);
		int fileSize;
		if(!file.exists()){
			fileSize=copyFile(testName, filePath1);
		}else{
			fileSize=(int) file.length();
		}

		Log.e("fileSize", "fileSize"+fileSize);
		// The test only runs when the file exists, is non-empty and its size matches what was
		// copied; otherwise the method returns false.
		if (file.exists()&&fileSize==(int)file.length()&&fileSize!=0) {
			long startCon= System.currentTimeMillis();
			long connectionLatency = 0;
			float speed=0;
			Log.e("startCon", "startCon"+startCon);
			
			ApiAccessor jsonAccessor = new ApiAccessor(this,1);
			UploadImageRequestData uploadRequestData = new UploadImageRequestData();
			uploadRequestData.setFile(file);
			UploadImageResponseData responseData = (UploadImageResponseData) jsonAccessor.execute(uploadRequestData);
			
			
			if (responseData != null ) {
				connectionLatency = System.currentTimeMillis() - startCon;
				Log.e("connectionLatency", "connectionLatency"+connectionLatency/1000.0);
			}				
			if(connectionLatency==0){
				Log.e("上传图片测量网速", "网络极差上传失败");
				badwifi=true;
			}else{
				speed = (long) (fileSize/connectionLatency);
				Log.e("上传图片测量网速", speed + "kb/s");
				if(speed>10){
					badwifi=false;
				}else{
					badwifi=true;
				}
			}
			
		}
		return badwifi;
	}
	
	/**
	 * Background coordinator: it marks the pending photos, optionally tests wifi speed, queues the
	 * uploads, waits for them to finish, then sends the post and reports through myHandler.
	 */
	class TakingUploadService implements Runnable{

		@Override
		public void run() {
			int j ;
			// Marks every photo without an id as uploading before the check below, so isImgUpEnd
			// is only true when every photo already has an id.
			for (j = 0; j < list.size(); j++) {
				if (list.get(j).getImageJson() == null
						) {
					list.get(j).setUploading(true);
				}
			}
			isImgUpEnd();
			
				// The speed test runs only on wifi and only when something is still to be sent;
				// cellular links are classed by getOnline instead.
				if ("wifi".equals(connected) && isImgUpEnd==false) {//只判断wifi情况
					badwifi=testUpSpeed();
				}
			
			for (j = 0; j < list.size(); j++) {
				if (list.get(j).getImageJson() == null) {
					pool.execute(new TakingUploadImgTask(j, list.get(j).getPicTempFile(),getDomain,1));
				}
			}// 向线程池加任务

			Message msg = new Message();

			// Spins until the last upload task leaves no state marked uploading; the volatile
			// field makes the pool's writes visible here.
			while (!isImgUpEnd) {
			}
			
			// Network is checked again after the uploads; losing it now posts what 3, the failure
			// toast.
			getOnline();
			if ("none".equals(connected)) {
				Message msg3 = myHandler.obtainMessage();
				msg3.what = 3;
				myHandler.sendMessage(msg3);
			} else {
				if (upflag == 1) {
					ApiAccessor jsonAccessor = new ApiAccessor(MobileForumPostActivity.this,1);
					WeCatchPublishPostRequestData requestData = new WeCatchPublishPostRequestData();
					requestData.setContent(content);
					requestData.setTid(tid);
					requestData.setDomain(getDomain);
					
					// Fills file slots 1 to n from list order; a list of size 0 or more than 9
					// sets no slot.
					switch(list.size()){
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
					
					// Publishing needs an id for every photo; a photo that failed both attempts
					// ends with a null id, so what 3 is posted instead.
					hasAllImg();
					if (ishasAllImg){
						WeCatchPublishPostResponseData sendCommentResponseData = (WeCatchPublishPostResponseData) jsonAccessor
								.execute(requestData);
						if (sendCommentResponseData != null ) {
							msg.what = 1;
							myHandler.sendMessage(msg);
						} else {
							msg.what = 2;
							myHandler.sendMessage(msg);
						}
					}else{
						msg.what = 3;
						myHandler.sendMessage(msg);
					}
				
				} else if (upflag == 2) {
					// New-thread request through an accessor given "gbk" as its encoding argument.
					// All ids go in one list, in list order.
					ApiAccessor jsonAccessor = new ApiAccessor(MobileForumPostActivity.this,1,"gbk");
					PublishThreadRequestData requestData = new PublishThreadRequestData();
					requestData.setContent(content);
					requestData.setFid(fid);
					requestData.setSubject(subject);
					requestData.setDominCity(getDomain);
					ArrayList<String> pushFileAid=new ArrayList<String>();
					for(int i=0;i<list.size();i++){
						pushFileAid.add(list.get(i).getImageJson());
					}
					requestData.setFile(pushFileAid);
					
					hasAllImg();
					if (ishasAllImg!=false){
						PublishThreadResponseData sendCommentResponseData = (PublishThreadResponseData) jsonAccessor
								.execute(requestData);
						if (sendCommentResponseData != null ) {
							msg.what = 1;
							myHandler.sendMessage(msg);
						} else {
							msg.what = 2;
							myHandler.sendMessage(msg);
						}
					}else{
						msg.what = 3;
						myHandler.sendMessage(msg);
					}
				}
			}
		}
	}
	
	/**
	 * Uploads one photo. count 1 is the first try, and a failed first try queues itself again with
	 * count 2. A failed second try gives up, clearing the uploading mark with a null id so the
	 * wait in the service can end.
	 */
	class TakingUploadImgTask implements Runnable {
		private File file;
		private String domain = "";
		private int position;
		private int count;
		public TakingUploadImgTask(int position, File file, String domain ,int count) {
			this.file = file;
			this.domain = domain;
			this.position=position;
			this.count=count;
		}

		public void run() {

			ApiAccessor jsonAccessor = new ApiAccessor(MobileForumPostActivity.this,1);
		
				// On 2G, 3G or a slow wifi the file is recompressed in place by imageZoom before
				// being sent.
				if (connected.equals("3G")||connected.equals("2G")||badwifi) {
						imageZoom(list.get(position).getPicTempFile().getPath());
					}
				
				UploadImageRequestData uploadRequestData = new UploadImageRequestData();
				uploadRequestData.setFile(file);
				uploadRequestData.setDominCity(getDomain);
				UploadImageResponseData responseData = (UploadImageResponseData) jsonAccessor
						.execute(uploadRequestData);
				
				if (responseData ==null) {
					if(count==1){
						pool.execute(new TakingUploadImgTask(position, list.get(position).getPicTempFile(),domain,2));
					}else{
						list.get(position).setUploading(false);
						list.get(position).setImageJson(null);
					}
					
					
				} else {
					
					// The id returned by the server is stored and then passed to the main thread
					// for saving, so a later attempt can skip this photo.
					String imageJson = responseData.getFile().getAid();
						list.get(position).setUploading(false);
						list.get(position).setImageJson(imageJson);
						Message msg = new Message();
						msg.what = 4;
						msg.arg1=position;
						myHandlerInsertdb.sendMessage(msg);
				
				}
				
			
			// Called after both outcomes, so the last task to finish is the one that releases the
			// service loop.
			isImgUpEnd();
		}
	}

	/**
	 * Service Image upload screen
	 */
	Handler myHandlerInsertdb = new Handler() {
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {

			if (msg.what == 4) {
				Log.e("msg.arg1", "msg.arg1:"+msg.arg1);
				insertOneImageDB(msg.arg1);
			}

		}
	};
	/**
	 * Reports the publish outcome: 1 means sent, 2 means the server gave no response, and 3 means
	 * a missing id or no network. On success, stored ids and temp files are removed and list is
	 * cleared. Reply mode broadcasts "ACTION_UPLOAD_FINNISH" with flag 1 only on success.
	 * New-thread mode broadcasts after any outcome, with flag 1 when started with
	 * "isEasyCatchActivity" and flag 2 otherwise. Notification 1 is cancelled in every case.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			if(upflag==1){
				if (msg.what == 1) {
					deleteUpIamgeDB();
					list.clear();
					ToastShow.Show(MobileForumPostActivity.this, "上传成功，获得"+1+"分");
					Log.e("MainActivity", "发送自定义动态注册广播消息");
					Intent intent = new Intent();
					intent.setAction("ACTION_UPLOAD_FINNISH");
					intent.putExtra("flag", 1);
					intent.putExtra("msg", "接收动态注册广播成功！");
					sendBroadcast(intent);
					
				} else if (msg.what == 2) {
					ToastShow.Show(MobileForumPostActivity.this, "上传出了点问题，再试试");
				} else if (msg.what == 3) {
					ToastShow.Show(MobileForumPostActivity.this, "上传出了点问题，再试试");
				}
			}else if(upflag==2){
				if (msg.what == 1) {
					deleteUpIamgeDB();
					list.clear();
					ToastShow.Show(MobileForumPostActivity.this, "上传成功，获得"+1+"分");
					Log.e("MainActivity", "发送自定义动态注册广播消息");
					
				} else if (msg.what == 2) {
					ToastShow.Show(MobileForumPostActivity.this, "上传出了点问题，再试试");
				} else if (msg.what == 3) {
					ToastShow.Show(MobileForumPostActivity.this, "上传出了点问题，再试试");
				}
				Intent intent = new Intent();
				intent.setAction("ACTION_UPLOAD_FINNISH");
				if(getIntent().getBooleanExtra("isEasyCatchActivity", false)){
					intent.putExtra("flag", 1);
				}else{
					intent.putExtra("flag", 2);
				}
				intent.putExtra("msg", "接收动态注册广播成功！");
				sendBroadcast(intent);
			}
			MobileForumPostActivity.this.mApplication.getNotificationManager().cancel(1);
		}
	};
	
	
	/**
	 * Saves the id of one uploaded photo keyed by its file path. Existing records whose stored id
	 * differs are updated; if none exist, a new record is created.
	 */
	public void insertOneImageDB(int position){
		
				if (list != null && list.size()>position) {
					if(list.get(position).getImageJson() != null 
							&& !"".equals(list.get(position).getImageJson())){
						List<UploadImage> uploadimagelist=new ArrayList<UploadImage>();
						
						try {
							uploadimagelist=uploadimagedao.queryList_path(list.get(position).getPicTempFile().getPath());
						} catch (java.sql.SQLException e1) {
							e1.printStackTrace();
						}
						if(uploadimagelist!=null&&uploadimagelist.size()>0){
							for(int j=0;j<uploadimagelist.size();j++){
								if(!uploadimagelist.get(j).getImagejson().equals(list.get(position).getImageJson())){
									uploadimagelist.get(j).setImagejson(list.get(position).getImageJson());
									try {
										uploadimagedao.update(uploadimagelist.get(j));
									} catch (java.sql.SQLException e) {
										e.printStackTrace();
									}
								}
							}
						}else{
							UploadImage upload=new UploadImage();
							upload.setImagejson(list.get(position).getImageJson());
							upload.setPath(list.get(position).getPicTempFile().getPath());
							
							try {
								uploadimagedao.createIfNotExists(upload);
							} catch (java.sql.SQLException e) {
								e.printStackTrace();
							}
						}
					}
				}
	}
		
	/**
	 * Run after a successful publish: it deletes every stored record for each photo's path, then
	 * deletes the temp file itself.
	 */
	public void deleteUpIamgeDB(){	
		
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					List<UploadImage> uploadimagelist=new ArrayList<UploadImage>();
					try {
						uploadimagelist=uploadimagedao.queryList_path(list.get(i).getPicTempFile().getPath());
					} catch (java.sql.SQLException e1) {
						e1.printStackTrace();
					}
					for(int j=0;j<uploadimagelist.size();j++){
						try {
							uploadimagedao.delete(uploadimagelist.get(j));
						} catch (java.sql.SQLException e) {
							e.printStackTrace();
						}
					}
					list.get(i).getPicTempFile().delete();
				}
			}
	}
	
	/**
	 * Upload state of one photo: the temp file, the server id (null until uploaded) and whether a
	 * task is still working on it.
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
		public void setPicTempFile(File picTempFile2) {
			this.picTempFile = picTempFile2;
		}
	}
	
	/******************以上发表新贴随手拍字段*******************/
	private String pathPeplace() {
		String path = "";
		for (int i = 0; i < picPathList.size(); i++) {
			if (i == 0) {
				path = picPathList.get(0);
			} else {
				path = path + "<_@19louPhoto_>" + picPathList.get(i);
			}
		}
		return path;
	}
	/**
	 * Stores a draft of the new thread with flag 1 and state 1, the joined photo paths, and the
	 * current local time as "yyyy-MM-dd  HH:mm:ss".
	 */
	private void insertDB(long fid,String domain,String content,String fname) {
		PostDraft postdraft = new PostDraft();
		postdraft.setContent(content);
		postdraft.setFid(String.valueOf(fid));
		postdraft.setDomain(domain);
		postdraft.setFlag(1);
		postdraft.setFname(fname);
		postdraft.setPath(pathPeplace());
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd  HH:mm:ss");
		postdraft.setTime(sDateFormat.format(new Date()));
		postdraft.setState(1);

		try {
			postdraftdao.createIfNotExists(postdraft);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Re-encodes the photo in place when it is too large for the link. On 2G or a slow wifi, a
	 * file over 51200 bytes becomes JPEG quality 30. On 3G, a file over 102400 bytes becomes
	 * quality 80. The 2G branch is tested first, so a slow wifi flagged while connected reads "3G"
	 * still gets quality 30.
	 */
	private void imageZoom(String path){
		
	    BitmapFactory.Options options=new BitmapFactory.Options();

	    options.inJustDecodeBounds = true;

	    BitmapFactory.decodeFile(path, options); // 此时只读取尺寸，返回为空
	    options.inJustDecodeBounds = false;
	    options.inSampleSize = 1;
	    Bitmap bim = BitmapFactory.decodeFile(path, options);
	    File file2 = new File(path);
	    
		if(connected.equals("2G")||badwifi==true){
		    
			if(file2.length()>(1024*50)){
				file2.delete();
		        try {
		            FileOutputStream out = new FileOutputStream(file2);
		            bim.compress(Bitmap.CompressFormat.JPEG, 30, out);
					out.close();
				} catch (Exception e) {
				}
			}
		}else if(connected.equals("3G")){
			if(file2.length()>(1024*100)){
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
	 * Classifies the link. No active network gives "none". A connected or connecting mobile
	 * network gives "2G", then wifi gives "wifi", and any other active network gives "3G". Mobile
	 * results are then refined by radio type: GPRS, EDGE and CDMA give "2G", and the UMTS, HSPA
	 * and EVDO types give "3G". Other radio types keep the first guess. With no
	 * ConnectivityManager, the previous value is kept.
	 */
	private void getOnline() {
		ConnectivityManager connectivityManager = (ConnectivityManager)
		this.getSystemService(Context.CONNECTIVITY_SERVICE);
 
		TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

		NetworkInfo info = null;
		if (connectivityManager != null) {
			info = connectivityManager.getActiveNetworkInfo();
			if (info == null || !info.isAvailable()) {
				connected = "none";
			} else {
				NetworkInfo networkinfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo.State mobile = null;
				if (networkinfo != null) {
					mobile = networkinfo.getState();
				}				
				NetworkInfo.State wifi = NetworkInfo.State.DISCONNECTED;
				NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (wifiInfo != null) {
					wifi = wifiInfo.getState();
				}
				if (mobile != null
						&& (mobile.equals(NetworkInfo.State.CONNECTED) || mobile
				.equals(NetworkInfo.State.CONNECTING))) {
					connected = "2G";
				} else if (wifi.equals(NetworkInfo.State.CONNECTED)
						|| wifi.equals(NetworkInfo.State.CONNECTING)) {
					connected = "wifi";
				} else {
					connected = "3G";
				}	
			}
		}
		if (connected.equals("2G")||connected.equals("3G")) {//2G网 判断下是不是2G

			if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_GPRS
					|| tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_EDGE
					|| tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_CDMA) {
				connected = "2G";
			} else if (tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS
					|| tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA
					|| tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA
					|| tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA
					|| tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP
					|| tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0
					|| tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A
					|| tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B) {
				connected = "3G";
			}
		}
	}
	
	/**
	 * Checks the text after the last dot, lower-cased. For example, "a.JPG" gives "jpg", which
	 * passes; a name without a dot is compared as a whole.
	 */
	private boolean getImageFile(String fName) {
		boolean re;
		String end = fName.substring(fName.lastIndexOf(".") + 1,
				fName.length()).toLowerCase();
		if (end.equals("jpg") || end.equals("gif") || end.equals("png")
				|| end.equals("jpeg") || end.equals("bmp")) {
			re = true;
		} else {
			re = false;
		}
		return re;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Request 1 with result 1 appends the returned "builder" text to the description and moves
		// the cursor to its end.
		if(requestCode == 1 && resultCode == 1){
			if (data!= null && data.getStringExtra("builder") != null && data.getStringExtra("builder").length() > 0)
			{
				image_describe.append(data.getStringExtra("builder"));
				image_describe.setSelection(image_describe.length());
			}
		}
		
		// Maps the EXIF orientation of the capture to a rotation: 6 gives 90, 8 gives 270 and 3
		// gives 180. Any other value, or a file without EXIF, gives 0.
		if ((requestCode == PHOTOHRAPH )&& resultCode != RESULT_CANCELED) {

			ExifInterface exif = null;
			try {
				exif = new ExifInterface(picFile.getPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		
			if (exif != null && exif.getAttribute(ExifInterface.TAG_ORIENTATION) != null) {

				if (exif.getAttribute(ExifInterface.TAG_ORIENTATION)
						.equalsIgnoreCase("6")) {
					dealPic(picFile.getPath(), "90");
				} else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION)
						.equalsIgnoreCase("8")) {

					dealPic(picFile.getPath(), "270");
				} else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION)
						.equalsIgnoreCase("3")) {
					
					dealPic(picFile.getPath(), "180");
				} else {
					dealPic(picFile.getPath(), "0");
				}
			} else {
				dealPic(picFile.getPath(), "0");
			}

		}
		// Picker results add to the current photos. Pager result 3 replaces both lists with the
		// returned paths, and pager result 4 clears everything.
		if (data != null) {
			// **** 通过startActivityForResult获取选择照片页回传回来的数据****//
			if (requestCode == PHOTOZOOM && data != null && data.getStringArrayListExtra("postPath") != null && data.getStringArrayListExtra("postPath").size() > 0)
			{

				pathList = data.getStringArrayListExtra("postPath");
				setBitmap();
			}

			// **** 通过startActivityForResult获取点击picture获取大图传递过来的数据****//
			if (requestCode == 2 && resultCode == 3 && data != null && data.getStringArrayListExtra("postPath") != null && data.getStringArrayListExtra("postPath").size() > 0)
			{
				BitmapList.clear();
				picPathList.clear();
				pathList = data.getStringArrayListExtra("postPath");

				for (int i = 0; i < pathList.size(); i++) {
					String path = pathList.get(i);
					String[]  pathArry = path.split("/");
					int number = pathArry.length-1;
					String imageName = pathArry[number];
					int index = imageName.indexOf("_19louSmall_");
					imageName.substring(0,index);
					String tag ="_19louSmall_";
					int tagLength = tag.length();
					String imageRealName = imageName.substring(index+tagLength,imageName.length());
					File smallTemFile = new File(Setting.SMALL_PICTURE_TEMP+"/"+imageRealName);
					if(smallTemFile.exists()){
						BitmapList.add(BitmapFactory.decodeFile(smallTemFile.getPath()));
						picPathList.add(pathList.get(i));
					}else{
						Bitmap bm = BitmapTool.loadScaleBitmap(pathList.get(i));
						BitmapList.add(bm);
						picPathList.add(pathList.get(i));
					}
					imageAdapter.notifyDataSetChanged();
				}
			}

			// **** 当点击点击picture获取大图结果码为4时则需要清空数据****//
			if (requestCode == 2 && resultCode == 4)
			{
				BitmapList.clear();
				picPathList.clear();
				imageAdapter.notifyDataSetChanged();
			}
		}
		
	}
	
	/**
	 * Turns a camera capture into the two files the grid uses. It decodes with a sample size that
	 * keeps the long side near 780 or the short side near 640. It rotates and scales through
	 * handleHeight, then writes "<t>_19louSmall_<t>.jpg" and a "<t>.jpg" thumbnail, where t is the
	 * current millisecond time.
	 */
	private void dealPic(String filePath,String orientation){
		int angle=0;
		if (orientation != null && !"".equals(orientation)) {

			angle = Integer.parseInt(orientation);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(filePath, options); // 此时只读取尺寸，返回为空
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		// The first pass only read the bounds. For example, a 3264x2448 capture at angle 0 is
		// wider than tall and at least 640 wide, so the sample size is floor(3264 / 640) = 5.
		if (angle == 90 ) {

			if (options.outWidth > options.outHeight) {
				if (options.outWidth >= 780) {
					options.inSampleSize = (int) Math
							.floor((double) options.outWidth
									/ 780.0);
				}
			} else {
				if (options.outHeight >= 640) {

					options.inSampleSize = (int) Math
							.floor((double) options.outHeight
									/ 640.0);
				}

			}

		} else {

			if (options.outHeight > options.outWidth) {
				if (options.outHeight >= 780) {

					options.inSampleSize = (int) Math
							.floor((double) options.outHeight
									/ 780.0);
				}
			} else {

				if (options.outWidth >= 640) {
					options.inSampleSize = (int) Math
							.floor((double) options.outWidth
									/ 640.0);
				}
			}
		}
		int inSampleSize = options.inSampleSize;

		Bitmap bim = BitmapFactory.decodeFile(filePath, options);
		bim = handleHeight(bim, angle);

		Date d = new Date();
		long longtime = d.getTime();
		// The "_19louSmall_" part lets setBitmap and the pager result derive the thumbnail name
		// "<t>.jpg" from the full-image path.
		File file2 = new File(Setting.POST_PHOTO_TEMP ,String.valueOf(longtime) + "_19louSmall_" + String.valueOf(longtime) + ".jpg");

		try {

			FileOutputStream out = new FileOutputStream(file2);
			if (inSampleSize == 1) {
				bim.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} else {
				bim.compress(Bitmap.CompressFormat.JPEG, 100, out);
			}
			out.close();
			// The original camera file is deleted only after the processed copy is written; if
			// writing fails, the method returns before any path is recorded.
			File oirFile = new File(picFile.getPath());
			oirFile.delete();
			picPathList.add(Setting.POST_PHOTO_TEMP + "/" + String.valueOf(longtime) + "_19louSmall_" + String.valueOf(longtime) + ".jpg");
		} catch (Exception e) {
			return;
		}

			// The thumbnail bitmap is both saved to SMALL_PICTURE_TEMP and added to BitmapList,
			// which keeps it aligned with the path added above.
			Bitmap bm = BitmapTool.relizeBitmap(Setting.POST_PHOTO_TEMP
					+ "/" + String.valueOf(longtime) + "_19louSmall_"
					+ String.valueOf(longtime) + ".jpg");
			File smallPic = new File(Setting.SMALL_PICTURE_TEMP + "/"
					+ String.valueOf(longtime) + ".jpg");
			try {
				FileOutputStream out = new FileOutputStream(smallPic);
				if (inSampleSize == 1) {

					bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
				} else {
					bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
				}
				out.close();
				BitmapList.add(bm);
			} catch (Exception e) {
			}
		
		imageAdapter.notifyDataSetChanged();
		releaseImage(Setting.POST_PHOTO_TEMP
				+ "/" + String.valueOf(longtime) + "_19louSmall_"
				+ String.valueOf(longtime) + ".jpg");
	}
	
	public void releaseImage(String path) {
		if (mImageCache.containsKey(path)) {
			SoftReference<Bitmap> reference = mImageCache.get(path);
			Bitmap bitmap = reference.get();
			if (bitmap != null) {
				bitmap.recycle();
			}
			mImageCache.remove(path);
		}
	}
	
	/**
	 * Rotates by the given angle and scales the longer side down to a limit. At 90 degrees,
	 * landscape input is limited to 780 px wide and portrait input to 640 px high; at other
	 * angles, portrait input is limited to 780 px high and landscape input to 640 px wide. For
	 * example, a 1000x1000 image at angle 0 passes both tests and ends with the later scale,
	 * 640/1000 = 0.64.
	 */
	private Bitmap handleHeight(Bitmap bim, int angle) {

		int height = bim.getHeight();
		int width = bim.getWidth();
		Bitmap post_image;
		if (angle == 90) {
			{// 横
				// For example, a 1632x1224 image at angle 90: it is wider than tall and wider than
				// 780, so the scale is 780/1632 ≈ 0.478 and the result is about 585x780 after
				// rotation.
				if ((width >= height && width > 780)
						|| height >= width
						&& height > 640) {

					Matrix matrix = new Matrix();
					float scale = 1;
					// 横
					if (width >= height
							&& width > 780) {
						scale = 780.0f
								/ ((float) width);
					}
					// 竖
					if (height >= width
							&& height > 640) {
						scale = 640.0f
								/ ((float) height);
					}

					// 3、旋转
					matrix.setRotate(angle);
					// 4、缩放
					matrix.postScale(scale, scale);
					post_image = Bitmap.createBitmap(bim, 0, 0, width, height,
							matrix, true);

					post_image.getHeight();
					post_image.getWidth();
				} else {

					// Images within the limits are only rotated; an angle of 0 yields an unscaled
					// copy.
					Matrix matrix = new Matrix();

					// 3、旋转
					matrix.setRotate(angle);

					post_image = Bitmap.createBitmap(bim, 0, 0, width, height,
							matrix, true);
				}

			}
		} else {// 竖 跟上面反着

			{

				// For example, 816x612 at angle 0 is wider than tall and wider than 640, so the
				// scale is 640/816 ≈ 0.784 and the result is 640x480.
				if ((height >= width && height > 780)
						|| width >= height
						&& width > 640) {

					Matrix matrix = new Matrix();
					float scale = 1;
					// 竖
					if (height >= width
							&& height > 780) {
						scale = 780.0f
								/ ((float) height);
					}
					// 横
					if (width >= height
							&& width > 640) {
						scale = 640.0f
								/ ((float) width);
					}

					// 4、缩放
					matrix.setRotate(angle);
					matrix.postScale(scale, scale);
					post_image = Bitmap.createBitmap(bim, 0, 0, width, height,
							matrix, true);

					post_image.getHeight();
					post_image.getWidth();
				} else {

					Matrix matrix = new Matrix();
					matrix.setRotate(angle);

					post_image = Bitmap.createBitmap(bim, 0, 0, width, height,
							matrix, true);
				}
			}
		}
		return post_image;
	}

	/**
	 * Toggles the photo grid and its divider lines when the root layout shrinks or grows, as
	 * posted by the resize listener in initView.
	 */
	class InputHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case MSG_RESIZE:
				if (msg.arg1 == BIGGER)
				{
					gridView.setVisibility(View.VISIBLE);
					takingphotos_upline.setVisibility(View.VISIBLE);
					takingphotos_downline.setVisibility(View.VISIBLE);

				}
				else if (msg.arg1 == SMALLER)
				{
					gridView.setVisibility(View.GONE);
					takingphotos_upline.setVisibility(View.GONE);
					takingphotos_downline.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	public void onLoadData(int what, boolean success, Intent intent) {
	}
	
	// ////////////在输入框上向下滑动时隐藏键盘//////////////////////

	private void initGesture()
	{

		// Hides the keyboard when a drag on the description moves down more than 50 px from the
		// reference point. An upward move of that size only moves the reference point. Every
		// callback returns false, so the text field still scrolls and selects normally.
		final GestureDetector detectora = new GestureDetector(
				new GestureDetector.OnGestureListener()
				{

					@Override
					public boolean onSingleTapUp(MotionEvent e)
					{
						return false;
					}

					@Override
					public void onShowPress(MotionEvent e)
					{

						
					}

					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY)
					{


						if (e1 == null || e2 == null)
							return false;
						// midu is only ever 0 in this class, so the reference point becomes the
						// current touch position.
						float diff = oldY - e2.getY();
						if (Math.abs(diff) > 50)
						{
							if (diff > 0)
							{
								oldY = e2.getY() + midu;
							}
							else
							{

								if (diff < 0)
								{
									image_describe.clearFocus();
									InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(
											image_describe.getWindowToken(), 0);

								}

								oldY = e2.getY() - midu;
							}
						}
						return false;
					}

					@Override
					public void onLongPress(MotionEvent e)
					{
					}

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
							float velocityY)
					{
						return false;
					}

					@Override
					public boolean onDown(MotionEvent e)
					{
						oldY = e.getY();

						return false;
					}
				});

		image_describe.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				detectora.onTouchEvent(event);
				return false;
			}
		});

	}
	/**
	 * Back uses the same exit rule as the title buttons and always consumes the key; any other key
	 * returns false without passing to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    boolean opr = false;  
	    switch (keyCode) {
	    case KeyEvent.KEYCODE_BACK:
	    	if(picPathList.size()<=0&&image_describe.getText().toString().trim().equals("")){
				setResult(RESULT_OK);
				finish();
			}else{
				new AlertDialog.Builder(MobileForumPostActivity.this)
				.setMessage("确定要取消上传吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						setResult(RESULT_OK);
						finish();
						
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int whichButton) {
						
					}
				})
					.show();
			}
	    	opr = true;
	        break;  
	    default:  
	        opr = false;  
	    }  
	    return opr;  
	}  
}

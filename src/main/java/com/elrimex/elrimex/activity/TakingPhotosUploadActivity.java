/*
 * Lets the user shoot or pick photos, shows them in a grid, and publishes them with a description.
 * With taking_flag 0 they go out as a new thread in a chosen stage; otherwise they go out as a
 * reply post to the tid extra. Camera shots are rotated by their EXIF tag and downscaled by
 * dealPic and handleHeight into a compressed copy plus a thumbnail, while picker and viewer
 * results arrive as path lists in onActivityResult. On upload, readfileNum fills the shared
 * ImgState list, and TakingUploadService on its own thread sends each image through the fixed
 * pool, waits for isImgUpEnd, then publishes the returned image JSON strings. Results return to
 * the UI thread through myHandlerInsertdb, which stores each image's JSON, and myHandler, which
 * shows toasts, updates PostDraft rows and broadcasts completion.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.BitmapTool;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.Setting;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetTakingRecommendThreadListResponseData;
import com.elrimex.elrimex.communication.data.GetTakingRecommendThreadListResponseData.StageListResponseData;
import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.communication.data.UploadImage;
import com.elrimex.elrimex.communication.data.UploadTakingImageRequestData;
import com.elrimex.elrimex.communication.data.UploadTakingImageResponseData;
import com.elrimex.elrimex.communication.data.WeCatchPublishPostRequestData;
import com.elrimex.elrimex.communication.data.WeCatchPublishPostResponseData;
import com.elrimex.elrimex.communication.data.WeCatchPublishThreadRequestData;
import com.elrimex.elrimex.communication.data.WeCatchPublishThreadResponseData;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.database.dao.UploadImageDao;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.ResizeRelativeLayout;
import com.elrimex.elrimex.view.ResizeRelativeLayout.OnResizeListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * getHelper() supplies the database helper for both DAOs and setNotification() starts the
 * notification that myHandler later cancels as id 1; neither is defined here, so both come through
 * BaseUploadActivity.
 */
public class TakingPhotosUploadActivity extends BaseUploadActivity {

	private GridView gridView;
	private ImageAdapter imageAdapter;
	/**
	 * Thumbnails in grid order, kept parallel to picPathList so index i in both lists is the same
	 * photo; ImageAdapter sizes and draws the grid from this list alone.
	 */
	private List<Bitmap> BitmapList = new ArrayList<Bitmap>();
	/**
	 * BIGGER and SMALLER travel as msg.arg1 to InputHandler, where 1 shows the grid and its
	 * divider lines and 2 hides them.
	 */
	private static final int BIGGER = 1;
	private static final int SMALLER = 2;
	private Uri mImageCaptureUri;
	/**
	 * Target file handed to the camera app; it is written to the saved state so onActivityResult
	 * can still find the shot if the activity is recreated while the camera is in front.
	 */
	private File picFile;
	private static final String IMAGE_UNSPECIFIED = "image/*";
	/**
	 * Request codes for the camera and the picker; onActivityResult also handles the literal codes
	 * 1 and 2, and 2 is the code ImageAdapter uses to open ViewPagerActivity.
	 */
	private static final int PHOTOHRAPH = 11;
	private static final int PHOTOZOOM = 22;
	/**
	 * Full paths of the compressed images chosen for upload; readfileNum matches temp-directory
	 * files against it, and pathPeplace joins it into the key for draft rows.
	 */
	private List<String> picPathList = new ArrayList<String>();
	/**
	 * Path list as last received from a picker or viewer result, which is then copied into
	 * BitmapList and picPathList.
	 */
	private List<String> pathList = new ArrayList<String>();
	/**
	 * StageList and listS are filled in the same loop, so the index of a dialog item in listS is
	 * also the StageList index whose fid gets chosen.
	 */
	private List<StageListResponseData> StageList = new ArrayList<StageListResponseData>();
	private List<CharSequence> listS = new ArrayList<CharSequence>();
	private ResizeRelativeLayout window;
	private TextView title_back;
	private LinearLayout title_left_btn_layout;
	private TextView title_upload;
	private RelativeLayout takingphotos_uploadto;
	private EditText image_describe;
	/**
	 * Stage fid kept as text; the upload button skips the upload when it is empty and otherwise
	 * passes it through Long.parseLong.
	 */
	private String setfid = "";
	/**
	 * Prefix that readfileNum completes with the package name and "/tmp/uphoto", so the upload
	 * directory sits under a dot-named, hidden folder of external storage.
	 */
	private String sdPath = "/mnt/sdcard/.";
	private TextView takingphotos_upline;
	private TextView takingphotos_downline;
	private TextView takingphotos_uploadto_upline;
	private TextView takingphotos_uploadto_downline;
	private TextView text_upload;
	private Dialog dialog;
	private String getDomain = "";
	private long tid;
	private long fid;
	private String status = "";
	private HashMap<String, SoftReference<Bitmap>> mImageCache = new HashMap<String, SoftReference<Bitmap>>();
	/**
	 * Vertical baseline for the scroll gesture on the description box; onDown resets it and
	 * onScroll moves it after each 50-pixel step.
	 */
	private float oldY = 0;
	private static final int MSG_RESIZE = 1;
	/**
	 * Offset added to or taken from the new baseline in onScroll; it stays 0 in this class, so the
	 * baseline moves exactly to the finger.
	 */
	private int midu = 0;
	private InputHandler mHandler = new InputHandler();
	/**
	 * Created as a field on the main thread, so handleMessage runs on the UI thread; the resize
	 * listener posts to it rather than changing visibility inside the layout callback.
	 */
	class InputHandler extends Handler {
		 @Override
		 public void handleMessage(Message msg) {   
		     switch (msg.what) {
		     case MSG_RESIZE:
		    	 if(msg.arg1 == 1){
		    		 gridView.setVisibility(View.VISIBLE);
		    		 takingphotos_upline.setVisibility(View.VISIBLE);
		    		 takingphotos_downline.setVisibility(View.VISIBLE);
		    	 }else if(msg.arg1 == 2){
		    		 gridView.setVisibility(View.GONE);
		    		 takingphotos_upline.setVisibility(View.GONE);
		    		 takingphotos_downline.setVisibility(View.GONE);
		    	 }
		        break;	
		     }   
		     super.handleMessage(msg);   
		 }  
	}
	/**
	 * The pool gets one thread per available processor, so on a four-core device up to four images
	 * upload at once.
	 */
	private int cpuNums = Runtime.getRuntime().availableProcessors();
	private int POOL_SIZE = 1; // 单个CPU线程池大小   
	private final ExecutorService pool = Executors.newFixedThreadPool(cpuNums * POOL_SIZE);
	/**
	 * Written only by the synchronized isImgUpEnd() method, which shares its name;
	 * TakingUploadService loops until it turns true before shutting the pool down and publishing.
	 */
	private boolean isImgUpEnd = false; //是否已上传完毕所有图片
	/**
	 * One of "none", "2G", "3G" or "wifi" as set by getOnline; it selects the imageZoom
	 * compression level and whether the Wi-Fi speed probe runs.
	 */
	private String connected = "";
	private String SDPATH = "";
	private String domain = "";
	private String content = "";
	private String fname = "";
	/**
	 * Result of testUpSpeed; when true, a Wi-Fi connection is compressed like 2G in imageZoom.
	 */
	private boolean badwifi = false;
	/**
	 * Recomputed by hasAllImg just before publishing; false means at least one image has no server
	 * JSON, and the publish request is then not sent.
	 */
	private boolean ishasAllImg = true;  //是否所有图片都上传啦
	/**
	 * Upload record for one image: imageJson stays null until the server answers, isUploading is
	 * what isImgUpEnd counts, and picTempFile is the file sent and later deleted.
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
	 * Filled by readfileNum in sorted file-name order; the position in this list is the index
	 * passed to upload tasks and handler messages, and pool threads write its entries while the
	 * service thread reads them.
	 */
	List<ImgState> list = new ArrayList<ImgState>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.takingphotos_upload_layout);
		// Restored before initView so that a camera result delivered after recreation still has
		// the file path that dealPic needs.
		if(savedInstanceState != null && savedInstanceState.getString("picFile") != null){
			picFile = new File(savedInstanceState.getString("picFile"));
		}
		initView();
		setListeners();
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(picFile != null){
			outState.putString("picFile", picFile.getPath());
		}
	}
	UploadImageDao uploadimagedao;
	PostDraftDao postdraftdao;
	/**
	 * 1 means reply to an existing tid, 2 means new thread in fid; the service picks its request
	 * type from it and myHandler picks its follow-up from it.
	 */
	private int upflag;
	/**
	 * Views must be bound before stageList runs, because stageList writes the default stage label
	 * into text_upload; the photo-source dialog opens as soon as the screen is built.
	 */
	public void initView() { 
		try {
			uploadimagedao = new UploadImageDao(getHelper());
			postdraftdao = new PostDraftDao(getHelper());
		} catch (SQLException e2) {
			e2.printStackTrace();
		}
		// External storage state is read once here, and later checks such as the grid's add tile
		// reuse this snapshot instead of asking again.
		status = android.os.Environment.getExternalStorageState();
		File file = new File(Setting.POST_PHOTO_TEMP);
        if (!file.exists())
           file.mkdirs();
        File sdfile1 = new File(Setting.SMALL_PICTURE_TEMP);
        if (!sdfile1.exists())
        	sdfile1.mkdirs();
       // Uses the real external storage root when it is mounted and keeps the fixed default prefix
       // otherwise.
       if(android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())){  
        	sdPath = android.os.Environment.getExternalStorageDirectory().getPath()+"/.";     	
       }
		window = (ResizeRelativeLayout)findViewById(R.id.takingphoto_layout);
		getDomain = getIntent().getStringExtra("domain");
       title_back = (TextView)findViewById(R.id.title_back);
       title_left_btn_layout = (LinearLayout)findViewById(R.id.title_left_btn_layout);
       title_upload = (TextView)findViewById(R.id.title_upload);
       gridView = (GridView) findViewById(R.id.takingphotos_gridView);
       pathList = getIntent().getStringArrayListExtra("postPath");
       image_describe = (EditText)findViewById(R.id.image_describe);
       takingphotos_uploadto = (RelativeLayout)findViewById(R.id.takingphotos_uploadto);
       text_upload = (TextView)findViewById(R.id.text_upload);
       imageAdapter = new ImageAdapter(TakingPhotosUploadActivity.this);
       gridView.setAdapter(imageAdapter);
       takingphotos_upline = (TextView)findViewById(R.id.takingphotos_upline);
       takingphotos_downline = (TextView)findViewById(R.id.takingphotos_downline);
       takingphotos_uploadto_upline = (TextView)findViewById(R.id.takingphotos_uploadto_upline);
       takingphotos_uploadto_downline = (TextView)findViewById(R.id.takingphotos_uploadto_downline);
       initGesture();
       // New-thread mode shows the stage chooser and loads the stages; reply mode hides the
       // chooser, and both modes then open the photo dialog or warn that no SD card is mounted.
       if(getIntent().getIntExtra("taking_flag",0) == 0){
           takingphotos_uploadto.setVisibility(View.VISIBLE);
           takingphotos_uploadto_upline.setVisibility(View.VISIBLE);
           takingphotos_uploadto_downline.setVisibility(View.VISIBLE);
           stageList();
       	if(status.equals(android.os.Environment.MEDIA_MOUNTED))
       		showUpImg();
       	else
       		Toast.makeText(TakingPhotosUploadActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
       }else{
           takingphotos_uploadto.setVisibility(View.GONE);
           takingphotos_uploadto_upline.setVisibility(View.GONE);
           takingphotos_uploadto_downline.setVisibility(View.GONE);
       	if(status.equals(android.os.Environment.MEDIA_MOUNTED))
       		showUpImg();
       	else
       		Toast.makeText(TakingPhotosUploadActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
       }
       //此用于解决当软键盘出现时，遮盖输入框问题
       window.setOnResizeListener(new OnResizeListener(){
			@Override
			public void OnResize(int w, int h, int oldw, int oldh) {
				int change = BIGGER;	
				// A drop in height of more than 144 px is taken as the soft keyboard opening and a
				// rise of more than 200 px as it closing; for example, oldh 1200 and h 700 hides
				// the grid, while a 100 px change in either direction does nothing.
				if(oldh - h > 144){ 
					change = SMALLER;
					Message msg = new Message();   
					msg.what = MSG_RESIZE;   
					msg.arg1 = change;
					mHandler.sendMessage(msg);   
				}else if(h - oldh > 200){
					change = BIGGER;
					Message msg = new Message();   
					msg.what = MSG_RESIZE;   
					msg.arg1 = change;
					mHandler.sendMessage(msg);  
				}
			}
        });
	}
	public void setListeners() {
		// The back label and the left title area open the same confirmation, and confirming
		// returns RESULT_OK and finishes without uploading.
		title_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(TakingPhotosUploadActivity.this).setMessage("确定要取消上传吗？").setPositiveButton
		    	("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						TakingPhotosUploadActivity.this.setResult(RESULT_OK);
						TakingPhotosUploadActivity.this.finish();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
			}
        });
		title_left_btn_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(TakingPhotosUploadActivity.this).setMessage("确定要取消上传吗？").setPositiveButton
		    	("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						TakingPhotosUploadActivity.this.setResult(RESULT_OK);
						TakingPhotosUploadActivity.this.finish();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).show();
			}
        });
		// Uploading needs at least one photo, a non-empty domain extra and, in new-thread mode, a
		// stage fid or, in reply mode, a tid extra; if either id is missing the screen still
		// finishes with nothing sent.
		title_upload.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				if(picPathList.size()>0){
			  		// Saves the chosen stage label in app-wide state so that stageList can
			  		// preselect the same stage the next time this screen opens.
			  		BaseFragmentActivity.mApplication.mAppContent.setSuishoupai_upload_text(text_upload.getText().toString());   			
			        if(getDomain != null && getDomain.length() >0){
						if(getIntent().getIntExtra("taking_flag",0) == 0){
							if(setfid != null && setfid.length() >0){
								// Existing rows returned by queryList_caogao(1, 1) are set to
								// state 0 first, so the draft inserted next is the one carrying
								// state 1.
								clearStateDB();
								insertDB(Long.parseLong(setfid),getDomain,image_describe.getText().toString().trim(),text_upload.getText().toString().trim()); 
								// The upload runs on threads owned by this activity instance and
								// keeps running after finish() below; its handler messages still
								// arrive on the main looper.
								suishoupaiUploadImgSend(Long.parseLong(setfid),getDomain, sdPath ,image_describe.getText().toString().trim(),text_upload.getText().toString().trim());
								// When launched as the main entry, the user is sent on to
								// MyPhotosActivity; otherwise the caller just receives RESULT_OK.
								if(getIntent().getBooleanExtra("isMain", false)){
									Intent intent = new Intent(TakingPhotosUploadActivity.this,MyPhotosActivity.class);
									startActivity(intent);
								}else{
									Intent intent = new Intent();
									setResult(RESULT_OK, intent);
								}
							}
						}else{
							if(getIntent().getStringExtra("tid") != null && getIntent().getStringExtra("tid").length() >0){
								suishoupaiUploadImgPost(Long.parseLong(getIntent().getStringExtra("tid")),getDomain, sdPath, image_describe.getText().toString().trim());						  
							}
						}
			        }
				    TakingPhotosUploadActivity.this.finish();
				}else{
					Toast.makeText(TakingPhotosUploadActivity.this, "请先选择照片再上传！", Toast.LENGTH_SHORT).show(); 
				}
			}
        });
		// The dialog only opens once stages are loaded; choosing item i copies its name into the
		// label and takes StageList[i]'s fid.
		takingphotos_uploadto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listS !=null && listS.size()>0){
					final CharSequence[] items = listS.toArray(new CharSequence[listS.size()]);
					new AlertDialog.Builder(TakingPhotosUploadActivity.this)
					   .setTitle("选择人生阶段")
					   .setItems(items, new DialogInterface.OnClickListener() {
					       public void onClick(DialogInterface dialog, int item) {
					    	   if(items[item]!=null){
					    		   text_upload.setText(items[item]);
					    		   setfid = StageList.get(item).getFid();
					    	   }
					       }
					   }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
							}
						}).show();
				}
			}
        });
	}	

    /**
     * Bottom-anchored dialog with camera, picker and cancel buttons; each button dismisses it
     * after acting.
     */
    private void showUpImg() {   
        dialog = new Dialog(TakingPhotosUploadActivity.this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(true);
      	View view = getLayoutInflater().inflate(R.layout.share_dialog_upavatar, null);
		 TextView upimg_title = (TextView) view.findViewById(R.id.upimg_title);
		 upimg_title.setText("照片选择");
         dialog.setContentView(view);
         Window window = dialog.getWindow();
         window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
         window.setGravity(Gravity.BOTTOM);
    
         //拍照
         View takephoto = dialog.findViewById(R.id.button1);
         takephoto.setOnClickListener(new OnClickListener(){
             @Override
             public void onClick(View v) {
                 //用于保存调用相机拍照后所生成的文件 
 			    Date d = new Date(); 
 			    long longtime = d.getTime(); 
 				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
 		        // The file name is the current time in milliseconds, and passing it as
 		        // EXTRA_OUTPUT makes the camera write the full-size shot there, where
 		        // onActivityResult reads it through picFile.
 		        picFile = new File(Setting.POST_PHOTO_TEMP, String.valueOf(longtime) + ".jpg"); 
 		        mImageCaptureUri = Uri.fromFile(picFile); 
 		        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri); 
 		        startActivityForResult(intent,PHOTOHRAPH);  
                 dialog.dismiss();
             }
         }); 

         //从相册中选择
         View choosefromphoto = dialog.findViewById(R.id.button2);
         choosefromphoto.setOnClickListener(new OnClickListener(){
             @Override
             public void onClick(View v) {         		
                 Intent intent = new Intent();
                 // The picker receives how many photos are already selected under the key
                 // "picPathList", along with flag 3.
                 intent.putExtra("picPathList", picPathList.size());
                 intent.putExtra("flag", 3);
                 intent.setClass(TakingPhotosUploadActivity.this, ImageListView.class);
                 startActivityForResult(intent, PHOTOZOOM);
                 dialog.dismiss();
             }
         }); 

         //取消
         View cancel = dialog.findViewById(R.id.button3);
         cancel.setOnClickListener(new OnClickListener(){
             @Override
             public void onClick(View v) {
            	 dialog.dismiss();
             }
         }); 

         dialog.show();
    }  
    //本方法用于从拍照和从图库已有照片ViewPage返回的图片字符型路径，处理，转为Bitmap并显示
	public void setBitmap(){
		for(int i=0;i<pathList.size();i++){
			String[] pathArry = pathList.get(i).split("/");
			int number = pathArry.length-1;
			String imageName = pathArry[number];
		    // For a name like "1500_marker_1500.jpg", imageRealName becomes "1500.jpg", the
		    // thumbnail file dealPic saved under SMALL_PICTURE_TEMP.
		    int index = imageName.indexOf("_19louSmall_");
		    String picName = imageName.substring(0, index);
			String tag = "_19louSmall_";
			int tagLength = tag.length();
			String imageRealName = imageName.substring(index+tagLength, imageName.length());
			File temFile = new File(Setting.SMALL_PICTURE_TEMP+"/"+imageRealName);
			// Reuses the saved thumbnail when it exists and otherwise builds a scaled bitmap from
			// the full image; either way both parallel lists grow by one, and nothing is cleared
			// first.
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
	 * Builds the stage list from a cached string: the string is split on the name delimiter, each
	 * part containing the fid delimiter is split into name and fid, and parts without it (such as
	 * an empty leading piece) are skipped. A non-empty cache with no name delimiter leaves
	 * StageList empty, and an empty cache falls back to six built-in pairs.
	 */
	public void stageList(){
	   if(BaseFragmentActivity.mApplication.mAppContent.getSuishoupai_stageList() != null && BaseFragmentActivity.mApplication.mAppContent.getSuishoupai_stageList().length() >0){
			if(BaseFragmentActivity.mApplication.mAppContent.getSuishoupai_stageList().indexOf("<@19lou_name>")!=-1){
				String[] arrBbStrings = BaseFragmentActivity.mApplication.mAppContent.getSuishoupai_stageList().split("<@19lou_name>");
				for(int i=0;i<arrBbStrings.length;i++){
					if(arrBbStrings[i].indexOf("<@19lou_fid>")!=-1){
						String[] nameAndFid = arrBbStrings[i].split("<@19lou_fid>");
						GetTakingRecommendThreadListResponseData getcate = new GetTakingRecommendThreadListResponseData();
				        StageListResponseData stage = getcate.new StageListResponseData();
				        stage.setStagename(nameAndFid[0]);
				        stage.setFid(nameAndFid[1]);
				        StageList.add(stage);
					}
				}
			}
		}else{
			String[] fids = new String[]{"464787","464789","464790","2248","2276","464782"};
			String[] stagenames = new String[]{"自拍","结婚","宝宝","秀家","美食","随拍"};
			for(int i=0;i<stagenames.length;i++){
				GetTakingRecommendThreadListResponseData getcate = new GetTakingRecommendThreadListResponseData();
		        StageListResponseData stage = getcate.new StageListResponseData();
		        stage.setStagename(stagenames[i]);
		        stage.setFid(fids[i]);
		        StageList.add(stage);
			}
		}
		// Precedence for the initial stage: the fixed default label and fid (the sixth built-in
		// pair), then a stage whose name equals the label saved at the last upload, then the fid
		// and stagename intent extras when both are non-empty.
		if(StageList != null && StageList.size()>0){
			text_upload.setText("随拍");
			setfid = "464782";
			for(int i=0;i<StageList.size();i++){
				listS.add(StageList.get(i).getStagename());
				if(BaseFragmentActivity.mApplication.mAppContent.getSuishoupai_upload_text().equals(StageList.get(i).getStagename())){
					text_upload.setText(StageList.get(i).getStagename());
					setfid = StageList.get(i).getFid();
				}
			} 
		}
		if(getIntent().getStringExtra("fid") != null && getIntent().getStringExtra("fid").length() >0 && getIntent().getStringExtra("stagename") != null && getIntent().getStringExtra("stagename").length() >0){
				text_upload.setText(getIntent().getStringExtra("stagename"));
				setfid = getIntent().getStringExtra("fid");
		}
	}
	
	/**
	 * Any press above or below the description box clears its focus and hides the keyboard; only
	 * the vertical span is compared, so touches beside the box at the same height keep the
	 * keyboard. The event is still dispatched normally.
	 */
	@Override   
	public boolean dispatchTouchEvent(MotionEvent ev) {   
	    if (ev.getAction() == MotionEvent.ACTION_DOWN) {   
	        Rect rect = new Rect();   
	        image_describe.getGlobalVisibleRect(rect);   
	        if (ev.getY() < rect.top || ev.getY() > rect.bottom) {   
	            image_describe.clearFocus();   
	            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);   
	            imm.hideSoftInputFromWindow(image_describe.getWindowToken(),0);   
	        }   
	    }   
	    return super.dispatchTouchEvent(ev); 
	}   
	
	/**
	 * Required by the base class; this screen takes no action on loaded data.
	 */
	@Override
	public void onLoadData(int what, boolean success, Intent intent) {
		
	}
	
	/**
	 * Arguments are copied into fields because TakingUploadService reads them on another thread;
	 * upflag 1 makes the service send a reply post to tid.
	 */
	public void suishoupaiUploadImgPost(long tid,String domain,String SDPATH,String content){
		upflag = 1;
		this.domain = domain;
		this.tid = tid;
		this.content = content;
		this.SDPATH = SDPATH;
		UploadImgTaking();
	}
	
	/**
	 * Same as the reply path, but upflag 2 makes the service create a thread in fid with the stage
	 * name fname.
	 */
	public void suishoupaiUploadImgSend(long fid,String domain,String SDPATH,String content,String fname){
		upflag = 2;
		this.domain = domain;
		this.fid = fid;
		this.content = content;
		this.SDPATH = SDPATH;
		this.fname = fname;
		UploadImgTaking();
	}

	/**
	 * With no network, nothing is uploaded and updataDB sets this selection's draft rows to state
	 * 0. Otherwise readfileNum must fill list before the service thread starts, because the
	 * service iterates over list straight away.
	 */
	public void UploadImgTaking(){
		getOnline();
		if(!connected.equals("none")){
			ToastShow.Show(TakingPhotosUploadActivity.this, "开始上传图片");
			//启动通知栏
			setNotification();
            //先读文件信息，取文件几总信息
			readfileNum();
            new Thread(new TakingUploadService()).start();
		}else{
			updataDB();
		}
	}

	/**
	 * Creates one ImgState for each file in the upload directory whose path equals a selected
	 * path; duplicated selected paths give one entry per match.
	 */
	public void readfileNum(){
		String  IMAGE_TEMP_PATH = SDPATH + getPackageName() + "/tmp/uphoto";
		File f = new File(IMAGE_TEMP_PATH);
	    File[] files = f.listFiles();
	    // Sorting by path fixes the order of list, and that order decides which image fills
	    // file_1, file_2 and so on in the publish request.
	    Arrays.sort(files);
	    for(int i=0;i<files.length;i++){
	    	ImgState imgState = new ImgState();
	        File file = files[i];
	        for(int z=0;z<picPathList.size();z++){
	        	if(picPathList.get(z).equals(file.getPath())){
					List<UploadImage> uploadimagelist = new ArrayList<UploadImage>();
					try {
						uploadimagelist = uploadimagedao.queryList_path(file.getPath());
					} catch (SQLException e1) {
						e1.printStackTrace();
					}
	        		if(getImageFile(file.getPath())){
	    		    	Log.e("path", "Postion:"+z+"file.getPath()"+file.getPath());
	    				// A stored, non-empty JSON from an earlier attempt is reused, so
	    				// TakingUploadService skips re-uploading that image.
	    				if(uploadimagelist != null && uploadimagelist.size() > 0 && uploadimagelist.get(0).getImagejson()!= null && !"".equals(uploadimagelist.get(0).getImagejson())){
	    			    	Log.e("已上传成功image", "Postion:"+z+"---json:"+uploadimagelist.get(0).getImagejson());
	    					imgState.setImageJson(uploadimagelist.get(0).getImagejson());
	    					imgState.setUploading(false);
	    				}
	    				imgState.setPicTempFile(file);
	        		}else{
						// Files without an image extension have their stored rows deleted, and
						// their ImgState is still appended with no file and no JSON.
						if(uploadimagelist != null){
							for(int j=0;j<uploadimagelist.size();j++){
								try {
									uploadimagedao.delete(uploadimagelist.get(j));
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
	/**
	 * Any entry with a null or empty JSON makes the result false; an empty list leaves it true.
	 */
	public void hasAllImg(){
		ishasAllImg = true;
		for(int j=0;j<list.size();j++){
			if(list.get(j).imageJson == null ||"".equals(list.get(j).imageJson)){
				ishasAllImg = false;
			} 
		}
	}
	/**
	 * Synchronized because pool workers call it as each upload ends. It sets the flag to true when
	 * no entry is still uploading, which holds at once for an empty list (0 == 0).
	 */
	public synchronized void isImgUpEnd(){
		int count = 0;
		for(int j=0;j<list.size();j++){
			if(!list.get(j).isUploading){
				count++;
			}
		}
		if(count==list.size()){
			isImgUpEnd = true;
		}else{
			isImgUpEnd = false;
		}
	}
	/**
	 * Copies an asset to a file in 8 KB chunks and returns the number of bytes written; any
	 * exception makes it return 0.
	 */
	public int copyFile(String from, String to){
		int bytesum = 0;
		int byteread = 0;
		try {
			InputStream inStream = getAssets().open(from);
			OutputStream outStream = new BufferedOutputStream( new FileOutputStream(to));
			byte[] buffer = new byte[4096 * 2];
			while ((byteread = inStream.read(buffer)) != -1) {
				bytesum += byteread;
				outStream.write(buffer, 0, byteread);
			}
			Log.e("bytesum", "bytesum"+bytesum);
			inStream.close();
			outStream.close();
		}catch (Exception e){
			bytesum=0;
		}
		return bytesum;
	}
	/**
	 * Uploads the bundled "testup.jpg" probe and returns true when the link should be treated as
	 * slow. A missing response leaves the latency at 0 and counts as slow, while a probe file that
	 * cannot be prepared returns false, so Wi-Fi is then treated as good.
	 */
	private boolean testUpSpeed(){
		String testname = "testup.jpg";
		float speed = 0;
		String path = Setting.PICTURE_TEMP +"/"+ testname;
		File file = new File(path);
		int fileSize = 0;
		if(!file.exists()){
			fileSize = copyFile(testname,path);
		}else{
			fileSize = (int) file.length();
		}
		Log.e("fileSize", "fileSize"+fileSize);
		// Requiring the copied size to equal the file length and be non-zero keeps a failed or
		// partial copy from being timed.
		if(file.exists() && fileSize == (int) file.length()  && fileSize != 0){
			long startCon = System.currentTimeMillis();
			Log.e("startCon", "startCon"+startCon);
			ApiAccessor jsonAccessor = new ApiAccessor(this, 1);
			UploadTakingImageRequestData uploadRequestData = new UploadTakingImageRequestData();
			uploadRequestData.setFile(file);
			UploadTakingImageResponseData responseData = (UploadTakingImageResponseData) jsonAccessor.execute(uploadRequestData);
			long connectionLatency = 0;
			if(responseData != null){
				connectionLatency = System.currentTimeMillis()-startCon;
				Log.e("connectionLatency", "connectionLatency"+connectionLatency/1000.0);
			}
			if(connectionLatency == 0){
				Log.e("上传图片测量网速", "网络极差上传失败");
				return true;
			}
			// Whole bytes divided by whole milliseconds is roughly KB/s; for example, 50000 bytes
			// in 2000 ms gives 25 (fast), while 50000 bytes in 6000 ms gives 8, which is 10 or
			// less and so counts as slow.
			speed = (float) (fileSize/connectionLatency);
			Log.e("上传图片测量网速", speed+"kb/s");
			return speed <= 10;
		}else{
			return false;
		}
	}
	//仅供读路径中图片数目、大小时使用
	private boolean getImageFile(String fName) {
	    // Compares the text after the last dot with five image extensions, ignoring case, so
	    // "a.JPG" passes; a name with no dot is compared as a whole and normally fails.
	    boolean re = false;
	    String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length())
	            .toLowerCase();
	    if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp") ) {
	        re = true;
	    }
	    return re;
	}
	/**
	 * Runs on the UI thread from myHandlerInsertdb and stores the image's server JSON under its
	 * file path, so that readfileNum can reuse it if the publish is retried. The size check
	 * ignores a position left over after myHandler clears list.
	 */
	public void insertOneImageDB(int position){
		if(list != null && list.size()>position && list.get(position).getImageJson() != null && !"".equals(list.get(position).getImageJson())){					
			List<UploadImage> uploadimagelist = new ArrayList<UploadImage>();
				try {
					uploadimagelist = uploadimagedao.queryList_path(list.get(position).getPicTempFile().getPath());
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				// Existing rows for the path are updated only where their JSON differs; with no
				// row, a new one is created.
				if(uploadimagelist != null && uploadimagelist.size() >0){
					for(int j=0;j<uploadimagelist.size();j++){
						if(!uploadimagelist.get(j).getImagejson().equals(list.get(position).getImageJson())){
							uploadimagelist.get(j).setImagejson(list.get(position).getImageJson());
							try {
								uploadimagedao.update(uploadimagelist.get(j));
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
					}
				}else{
			    	  UploadImage upload = new UploadImage();
			    	  upload.setImagejson(list.get(position).getImageJson());
			    	  upload.setPath(list.get(position).getPicTempFile().getPath());
			    	  try {
			    		  uploadimagedao.createIfNotExists(upload);
			    	  }catch (SQLException e) {
			    		  e.printStackTrace();
			    	  }
				}
		}
	}
	/**
	 * Called only after a successful publish: removes every stored JSON row for the uploaded
	 * files, then deletes the temp files themselves.
	 */
	public void deleteUpIamgeDB(){
		if(list != null){
			for(int i=0;i<list.size();i++){
				List<UploadImage> uploadimagelist = new ArrayList<UploadImage>();
				try {
					uploadimagelist = uploadimagedao.queryList_path(list.get(i).getPicTempFile().getPath());
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				for(int j=0;j<uploadimagelist.size();j++){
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
	 * Joins the selected paths with the photo delimiter, so [a, b, c] becomes "a" + D + "b" + D +
	 * "c" and an empty selection gives "". updataDB and deleteDB find the draft by this string, so
	 * they match only while picPathList holds the same paths in the same order as when insertDB
	 * ran.
	 */
	private String pathPeplace(){  
		String path ="";
		for(int i=0;i<picPathList.size();i++){
			if(i == 0){
				path = picPathList.get(0);
			}else{
				path = path +"<_@19louPhoto_>"+picPathList.get(i);
			}
		}
		return path;
	}  

	/**
	 * Saves a draft row holding the content, fid, domain, stage name, joined paths and local time,
	 * with flag 1 and state 1.
	 */
	private void insertDB(long fid,String domain,String content,String fname) {
    	  PostDraft postdraft = new PostDraft();
    	  postdraft.setContent(content);
    	  postdraft.setFid(String.valueOf(fid));
    	  postdraft.setDomain(domain);
    	  postdraft.setFlag(1);
		  postdraft.setFname(fname);
		  postdraft.setPath(pathPeplace());
		  SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
		  postdraft.setTime(sDateFormat.format(new Date()));
		  postdraft.setState(1);
    	  try {
    		  postdraftdao.createIfNotExists(postdraft);
    	  } catch (SQLException e) {
    		  e.printStackTrace();
    	  }
    }
	
	/**
	 * Resets to state 0 every row that queryList_caogao(1, 1) returns.
	 */
	private void clearStateDB() {
		List<PostDraft> postdraftlist = new ArrayList<PostDraft>();
		try {
			postdraftlist = postdraftdao.queryList_caogao(1,1);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		for(int j=0;j<postdraftlist.size();j++){
			postdraftlist.get(j).setState(0);
			try {
				postdraftdao.update(postdraftlist.get(j));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Sets state 0 on the drafts for the current selection; it is used when no network is
	 * available at start and when publishing fails.
	 */
	private void updataDB() {
		List<PostDraft> postdraftlist = new ArrayList<PostDraft>();
		try {
			postdraftlist = postdraftdao.queryList(pathPeplace());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		for(int j=0;j<postdraftlist.size();j++){
			postdraftlist.get(j).setState(0);
			try {
				postdraftdao.update(postdraftlist.get(j));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
    }
	
	/**
	 * Removes the drafts for the current selection once the thread has been published.
	 */
	private void deleteDB() {
		List<PostDraft> postdraftlist = null;
		try {
			postdraftlist = postdraftdao.queryList(pathPeplace());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		for(int j=0;j<postdraftlist.size();j++){
			postdraftlist.get(j).setState(0);
			try {
				postdraftdao.delete(postdraftlist.get(j));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
    }
    /**
     * Recompresses a temp image in place, on a pool thread, before it is sent over a slow link: on
     * 2G or slow Wi-Fi, files over 50 KB are rewritten at JPEG quality 30; on 3G, files over 100
     * KB at quality 80; on good Wi-Fi nothing changes.
     */
    private void imageZoom(String path) {  	  
    	BitmapFactory.Options options = new BitmapFactory.Options();   
    	// The first decode only reads the bounds and returns no bitmap; the second decodes the
    	// full image at sample size 1.
    	options.inJustDecodeBounds = true;   
    	Bitmap bim = BitmapFactory.decodeFile(path, options); 
    	options.inJustDecodeBounds = false;   
    	options.inSampleSize = 1;    	 
        bim = BitmapFactory.decodeFile(path, options); 
		File file2 = new File(path);
		if(connected.equals("2G") || badwifi){
			if(file2.length() > 50*1024){
				// The file is deleted before it is rewritten, and write errors are ignored, so a
				// failed compression leaves no file at that path.
				file2.delete();
		      try {
		    	FileOutputStream out = new FileOutputStream(file2);
		    	bim.compress(CompressFormat.JPEG, 30, out); 
		    	out.close();
		      } catch (Exception e) {
		      }
			}
		}else if(connected.equals("3G")){
			if(file2.length() > 100*1024){
				file2.delete(); 
			    try {
			    	FileOutputStream out = new FileOutputStream(file2);
			    	bim.compress(CompressFormat.JPEG, 80, out); 
			    	out.close();
			    }catch (Exception e){
			    }  
			}
		}
       
    }
	
	//获取网络状态
	private void getOnline(){
	  	// Sets connected; if the connectivity service is unavailable, the previous value is kept.
	  	ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	  	TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	   	if(connectivityManager != null){
	 		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
	 		if(info != null && info.isAvailable()){
	 			// Index 0 is the mobile network and index 1 is Wi-Fi; mobile is checked first, so
	 			// when both are up the link is classed as mobile.
	 			NetworkInfo networkinfo = connectivityManager.getNetworkInfo(0);
	 			NetworkInfo.State mobileState = null;
	 			if (networkinfo != null) {
	 				mobileState = networkinfo.getState();
	 			}
	 			NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(1).getState();
	 			// A mobile link starts as "2G", and an active network that is neither mobile nor
	 			// Wi-Fi starts as "3G"; the telephony check below then refines either value.
	 			if (mobileState != null && (mobileState.equals(State.CONNECTED) ||
	 						mobileState.equals(State.CONNECTING))) {
	 				connected = "2G";
	 	        } else if (wifiState.equals(State.CONNECTED) ||
	 	            		wifiState.equals(State.CONNECTING)) {
	 				connected = "wifi";
	 			}else{
	 				connected = "3G";	
	 		   }
	 		}else{
	 			connected = "none";
	 		}
		}
		if(connected.equals("2G") || connected.equals("3G")){
			// GPRS, CDMA and EDGE give "2G", and the UMTS, HSPA and EVDO families give "3G"; any
			// other radio type keeps the value chosen above.
			if( tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_GPRS || 
					tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_CDMA || 
					tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_EDGE  ){
	  		   	   connected = "2G";
	  		}else if(tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS || 
	  				tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA || 
	  				tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA || 
	  				tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA || 
	  				tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP || 
	  				tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0 || 
	  				tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A || 
	  				tm.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B  ){
	  				connected = "3G";
	  		}
	   }	   
	}
   
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Request 1 with result 1 appends the returned "builder" text to the description and moves
    	// the cursor to the end.
    	if (requestCode ==1 && resultCode ==1 && data !=null) {
        	if (data.getStringExtra("builder") != null && data.getStringExtra("builder").length() > 0) {
        		image_describe.append(data.getStringExtra("builder"));
        		image_describe.setSelection(image_describe.length());
        	}
    	}
        // Any result other than cancel is processed. EXIF orientation 6 turns into a 90° rotation,
        // 8 into 270° and 3 into 180°, while a missing or unreadable tag means no rotation.
        if (requestCode == PHOTOHRAPH && resultCode != RESULT_CANCELED){  
	    	ExifInterface exif = null;
	        try {
	        	exif = new ExifInterface(picFile.getPath());
			} catch (IOException e1) {
				e1.printStackTrace();
			}
	        if(exif != null){
				if("6".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))){
					dealPic(picFile.getPath(),"90");
				}else if("8".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))){
					dealPic(picFile.getPath(),"270");
				}else if("3".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))){
					dealPic(picFile.getPath(),"180");
				}else{
					dealPic(picFile.getPath(),"0");
				}
	        }else{
	        	dealPic(picFile.getPath(),"0");
	        }
        	// The guide overlay appears after a photo is added for as long as the app-wide
        	// first-show flag stays set.
        	if(BaseFragmentActivity.mApplication.mAppContent.isFirstShowDelete){
                showDerectPic(1);
        	}
        }
        
  	    if(data != null){
  			// Picker results are added to the existing selection through setBitmap.
  			if(requestCode == PHOTOZOOM && data != null && data.getStringArrayListExtra("postPath") != null && data.getStringArrayListExtra("postPath").size() >0){
  				pathList = data.getStringArrayListExtra("postPath");
  	    		setBitmap();
  	    	    //用来判断\指引弹出
  	    	    if(BaseFragmentActivity.mApplication.mAppContent.isFirstShowDelete){
  	                showDerectPic(1);
  	        	}
  			}
  	 	// Result 3 from the viewer replaces the whole selection with the returned paths, which is
  	 	// how removals made in the viewer take effect; it uses the same thumbnail lookup as
  	 	// setBitmap.
  	 	if(requestCode == 2 && resultCode == 3 && data != null && data.getStringArrayListExtra("postPath") != null && data.getStringArrayListExtra("postPath").size() >0){
				BitmapList.clear();
				picPathList.clear();
				pathList = data.getStringArrayListExtra("postPath");
		    	for(int i=0;i<pathList.size();i++){
		    		String path = pathList.get(i);
		    		String[] pathArry = path.split("/");
		    		int number = pathArry.length-1;
		    		String imageName = pathArry[number];
		    		int index = imageName.indexOf("_19louSmall_");
		    		String picName = imageName.substring(0, index);
		    		String tag = "_19louSmall_";
		    		int tagLength = tag.length();
		    		String imageRealName = imageName.substring(index+tagLength, imageName.length());
					File smallTemFile = new File(Setting.SMALL_PICTURE_TEMP+"/"+imageRealName);
					if(smallTemFile.exists()){
						BitmapList.add(BitmapFactory.decodeFile(smallTemFile.getPath()));
						picPathList.add(pathList.get(i));
					}else{
						Bitmap bm1 = BitmapTool.loadScaleBitmap(pathList.get(i));
						BitmapList.add(bm1);
						picPathList.add(pathList.get(i));
					}
	                imageAdapter.notifyDataSetChanged();
		    	}
  			}
            // Result 4 from the viewer empties the selection.
            if(requestCode == 2 && resultCode == 4){
			    BitmapList.clear();
			    picPathList.clear();
                imageAdapter.notifyDataSetChanged();
            }
  	    }
    }	 
    /**
     * Decodes the camera shot at a reduced size, rotates and caps it, saves it as the upload copy,
     * deletes the original, then writes a thumbnail and adds it to the grid. For 90° the limits
     * swap (780 across, 640 down) because the image will turn; 0, 180 and 270 use 780 down and 640
     * across.
     */
    private void dealPic(String filePath,String orientation){
    	int angle = 0;
		if(orientation != null && !"".equals(orientation)){
			angle = Integer.parseInt(orientation);
		}
    	BitmapFactory.Options options = new BitmapFactory.Options();   
    	options.inJustDecodeBounds = true;    
        BitmapFactory.decodeFile(filePath,options); 
    	options.inJustDecodeBounds = false;   
    	options.inSampleSize = 1;
        // Example at angle 0: a 3264x2448 shot is landscape, so the sample size is floor(3264/640)
        // = 5; BitmapFactory rounds this down to a power of two, 4, and decodes at 816x612, which
        // handleHeight then scales to 640x480.
        if(angle == 90){
	        if(options.outWidth > options.outHeight){
	        	if(options.outWidth >= 780){
		            options.inSampleSize = (int)Math.floor(options.outWidth/ 780.0);
	        	}
	        }else {
	           if(options.outHeight >= 640){
	        	   options.inSampleSize = (int)Math.floor(options.outHeight/ 640.0);
	           }
	        }
        }else{
    	   if(options.outHeight > options.outWidth){
    		   if(options.outHeight >= 780){
	              options.inSampleSize = (int)Math.floor(options.outHeight/ 780.0);
    		   } 
    	   }else{
    		   if(options.outWidth >= 640){
	        	   options.inSampleSize = (int)Math.floor(options.outWidth/ 640.0);
    		   }
    	   }
        }
       
    	int inSampleSize =  options.inSampleSize;
        Bitmap bim = BitmapFactory.decodeFile(filePath,options);  
        bim = handleHeight(bim,angle);
        //照原始图片压缩存到缓存文件夹，并对压缩图片进行缩小后交给GridView显示
        Date d = new Date(); 
        long longtime = d.getTime(); 
        //用于保存压缩好后的文件   
	    File file2 = new File(Setting.POST_PHOTO_TEMP, String.valueOf(longtime) +"_19louSmall_"+ String.valueOf(longtime) + ".jpg"); 
	    FileOutputStream out = null;
	   try { 
		    //从原始文件中生成压缩文件   
		    out = new FileOutputStream(file2);
		    if(inSampleSize == 1){
		    	bim.compress(CompressFormat.JPEG, 100, out); 
		    }else{
		    	bim.compress(CompressFormat.JPEG, 100, out); 
		    }
	    	out.close();
    	    // The camera original is removed only after the compressed copy has been written and
    	    // closed; if the write fails, the original stays, a toast is shown and no path is
    	    // added.
    	    File originalFile = new File(picFile.getPath());
    	    originalFile.delete();
            picPathList.add(Setting.POST_PHOTO_TEMP+"/"+String.valueOf(longtime) +"_19louSmall_"+ String.valueOf(longtime) + ".jpg");
	   }catch (Exception e){
		   if(out != null){
			   try {
				   out.close();
			   } catch (IOException e2) {
			   }
		   }
		   Toast.makeText(TakingPhotosUploadActivity.this, "照片保存失败", Toast.LENGTH_SHORT).show();
		   return;
	   } 
	   // The thumbnail is made from the saved upload copy and stored under SMALL_PICTURE_TEMP as
	   // "<millis>.jpg", the name that setBitmap derives from the upload copy's name.
	   Bitmap bm = BitmapTool.relizeBitmap(Setting.POST_PHOTO_TEMP+"/"+ String.valueOf(longtime) +"_19louSmall_"+String.valueOf(longtime) + ".jpg");

       File smallPic = new File(Setting.SMALL_PICTURE_TEMP,String.valueOf(longtime)+".jpg"); 
	   try { 
		    //生成缩略图文件   
			FileOutputStream out1 = new FileOutputStream(smallPic);
	    	// Quality 100 is used when the shot was decoded at full size and 90 when it was
	    	// subsampled; if this write fails, the path has already been added but no bitmap joins
	    	// the grid.
	    	if(inSampleSize == 1){
			    bm.compress(CompressFormat.JPEG, 100, out1); 
			}else{
				bm.compress(CompressFormat.JPEG, 90, out1); 
			}
			out1.close(); 
           BitmapList.add(bm);
	   }catch (Exception e){
		   
	   } 
       imageAdapter.notifyDataSetChanged();
       //清空图片缓存
       releaseImage(Setting.POST_PHOTO_TEMP+"/"+String.valueOf(longtime) +"_19louSmall_"+ String.valueOf(longtime) + ".jpg");
    }
	
	/**
	 * If the path is cached, recycles its bitmap while the soft reference still holds it and drops
	 * the entry; an unknown path does nothing.
	 */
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
	 * Grid over BitmapList; while fewer than nine photos are shown, a trailing add tile is
	 * appended.
	 */
	public class ImageAdapter extends BaseAdapter {
		private LayoutInflater lif ;
		
		public ImageAdapter(Context c) {
			this.lif = LayoutInflater.from(c);
		}
		/**
		 * For example, three photos give four cells with the add tile at index 3, while nine
		 * photos give nine cells and no add tile.
		 */
		public int getCount() {
			if(BitmapList.size() < 9 ){
				return BitmapList.size()+1;
			} else{
				return BitmapList.size();
			}
		}

		public Object getItem(int position) {
			if(position == BitmapList.size())
				return null;
			return BitmapList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, final ViewGroup parent) {
			final int mPosition = position;
			if(convertView == null) {
				convertView = this.lif.inflate(R.layout.takingphotos_image_item, null);
			}
			ImageView imgView = (ImageView) convertView.findViewById(R.id.image);	
			int w = getWindow().getWindowManager().getDefaultDisplay().getWidth();
			RelativeLayout.LayoutParams params01 = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
			RelativeLayout.LayoutParams paramsGridView = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
			// Four square-ish cells across: height = (screen width − 2 × grid left margin − 5 ×
			// 9dp) / 4, so a 1080 px screen with a 30 px margin and 9dp = 27 px gives (1080 − 60 −
			// 135) / 4 = 221 px.
			params01.height=(w - paramsGridView.leftMargin*2 - DensityUtil.dp2px(TakingPhotosUploadActivity.this, 9)*5)/4;
			imgView.setLayoutParams(params01);
			if(mPosition == BitmapList.size()){
				imgView.setBackgroundResource(R.drawable.suishoupai_upload_addphoto_c);
			}else{
				Bitmap bitmap=BitmapList.get(position);	        	 
				imgView.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}

			imgView.setOnClickListener(new OnClickListener() {     
				public void onClick(View v) { 
					// Tapping the add tile reopens the photo dialog; tapping a photo opens the
					// viewer at that index with request code 2, which onActivityResult handles.
					if(mPosition<9 && mPosition == BitmapList.size()){
						if(status.equals(android.os.Environment.MEDIA_MOUNTED))
							showUpImg();
						else
							Toast.makeText(TakingPhotosUploadActivity.this, "请插入SD卡", Toast.LENGTH_SHORT).show();
					}else{
			        	Intent intent = new Intent(TakingPhotosUploadActivity.this, ViewPagerActivity.class);			        	 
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
	 * Lays a full-screen guide over the root layout and removes it on any tap. Only in new-thread
	 * mode is the first-show flag cleared, so in reply mode the guide shows after every added
	 * photo.
	 */
	private void showDerectPic(final int picNumb) {

    	Rect frame = new Rect();
    	getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
  	
     	WindowManager.LayoutParams params = new WindowManager.LayoutParams();
     	params.width = WindowManager.LayoutParams.FILL_PARENT;
     	params.height = WindowManager.LayoutParams.FILL_PARENT;
     	params.gravity = Gravity.CENTER_HORIZONTAL; 
     	int h = getWindowManager().getDefaultDisplay().getHeight();
     	int w = getWindowManager().getDefaultDisplay().getWidth();
     	final RelativeLayout relativeLayout = new RelativeLayout(this);
     	window.addView(relativeLayout, params);
     	RelativeLayout.LayoutParams paramsimage = new RelativeLayout.LayoutParams(
                 RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams paramsimage1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
     	
         ImageView imageView = new ImageView(this);
     	 imageView.setBackgroundResource(R.drawable.wecatch_show_delete);
     	 imageView.setScaleType(ScaleType.FIT_XY);
         // The guide image sits at 22% of the screen height from the top and 9% of the width from
         // the left.
         paramsimage1.topMargin = (int) (h*0.22);
         paramsimage1.leftMargin =(int) (w*0.09);
     	 imageView.setLayoutParams(paramsimage1);
         relativeLayout.addView(imageView);
         
         if(getIntent().getIntExtra("taking_flag",0) == 0){
        	 RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) gridView.getLayoutParams();  	    
           	 BaseFragmentActivity.mApplication.mAppContent.setIsFirstShowDelete(false);
             // The pointer image moves down by 85dp for each full row of four photos, so five
             // photos give 300 + 1 × 85 = 385dp from the top.
             paramsimage.topMargin = DensityUtil.dp2px(TakingPhotosUploadActivity.this, 300)
            		 + picPathList.size() / 4 * DensityUtil.dp2px(TakingPhotosUploadActivity.this, 85);
             paramsimage.rightMargin = DensityUtil.dp2px(TakingPhotosUploadActivity.this,15);
             paramsimage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
             ImageView imageView1 = new ImageView(this);
        	 imageView1.setBackgroundResource(R.drawable.shuishoupai_yindao);
        	 imageView1.setScaleType(ScaleType.CENTER_INSIDE);
             imageView1.setLayoutParams(paramsimage);
             relativeLayout.addView(imageView1);
         }
         relativeLayout.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				window.removeView(relativeLayout);
 			}
         });
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
			    new AlertDialog.Builder(this).setMessage("确定要取消上传吗？").setPositiveButton
		    	("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						TakingPhotosUploadActivity.this.setResult(RESULT_OK);
						TakingPhotosUploadActivity.this.finish(); 
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
				    }
				}).show();
			    // Back is consumed and shows the cancel confirmation; every other key returns
			    // false without reaching the base handler.
			    return true;
			default:
				return false;
		}		
	}
    
	/**
	 * Rotates the decoded bitmap by angle and, when a side exceeds its limit, scales it in the
	 * same matrix pass. When both conditions hold, as for a square, the second scale wins.
	 */
	private Bitmap handleHeight(Bitmap bim,int angle){
		int height = bim.getHeight();
		int width = bim.getWidth();
		Bitmap post_image;
		// Example at 90°: 816x612 is wide and over 780, so the scale is 780/816 and the rotated
		// result is about 585x780.
		if(angle == 90){
			if((width >= height && width>780) ||
					(height >= width && height>640)){    	
		    	Matrix matrix = new Matrix();		    	
		    	float scale = 0;
				if(width >= height && width>780){
					scale =  780.0F/width;
				}
				if(height >= width && height>640){
					scale =  640.0F/height;
				}
		    	matrix.setRotate(angle);
		    	matrix.postScale(scale, scale);
		    	post_image =Bitmap.createBitmap(bim, 0, 0, width,height, matrix, true);
		    	int bheight = post_image.getHeight();
		    	int bwidth = post_image.getWidth(); 
			}else{
				Matrix matrix = new Matrix();
		    	matrix.setRotate(angle);
		    	post_image =Bitmap.createBitmap(bim, 0, 0, width,height, matrix, true);
			}
		}else{
			// Without an axis swap, a portrait image's height is capped at 780 and a landscape image's
			// width at 640. For example, 612x816 becomes about 585x780.
			if((height >= width && height>780) ||
					(width >= height && width>640)){
				// A square 800x800 meets both tests; the second scale, 640/800, overrides the
				// first and gives 640x640.
				Matrix matrix = new Matrix();
				float scale = 0;
				if(height >= width && height>780){
					scale =  780.0F/height;
				}
				if(width >= height && width>640){
					scale =  640.0F/width;
				}
				matrix.setRotate(angle);
				matrix.postScale(scale, scale);
				post_image =Bitmap.createBitmap(bim, 0, 0, width,height, matrix, true);	
				int bheight = post_image.getHeight();
				int bwidth = post_image.getWidth(); 
			}else{
				Matrix matrix = new Matrix(); 
				matrix.setRotate(angle);
				post_image =Bitmap.createBitmap(bim, 0, 0, width,height, matrix, true);
			}
		}

		return post_image;
	}
	/**
	 * 初始化手势操作，来滑动输入框后隐藏键盘
	 */
	private void initGesture(){
		// The detector only sees touches on the description box, through the touch listener set
		// below.
		final GestureDetector detector; 
		detector = new GestureDetector(new OnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				oldY = e.getY();
				return false;
			}
			@Override
			public void onLongPress(MotionEvent e) {
			}
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				return false;
			}
			
			@Override
			public void onShowPress(MotionEvent e) {
			}
			
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}
			
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (e1 != null && e2 != null) {
					// diff is negative when the finger has moved down; a downward move of more
					// than 50 px (for example oldY 400 to 460) hides the keyboard, while an upward
					// move only resets the baseline.
					float diff = oldY - e2.getY();
					if (Math.abs(diff) > 50) {
						if (diff > 0) {
							oldY = e2.getY() + midu;
						} else if (diff < 0) {
							image_describe.clearFocus();
							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);   
							imm.hideSoftInputFromWindow(image_describe.getWindowToken(), 0);
							oldY = e2.getY() - midu;
						}
					}
				}
				return false;
			}
		});
		image_describe.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {  
				detector.onTouchEvent(event);  
				// Returning false lets the EditText handle the touch itself as well, so typing and
				// cursor placement still work.
				return false;   
			}   
		});
	}
	
	/**
	 * Uploads one image; count is the attempt number, so a first failure is requeued once and a
	 * second failure leaves the entry without JSON.
	 */
	class TakingUploadImgTask implements Runnable {
		private int position;
		private File file;
		private String domain = "";
		private int count;
		public TakingUploadImgTask(int position,File file,String domain,int count){
			this.file = file;
			this.domain = domain;
			this.position = position;
			this.count = count;
		}

		@Override
		public void run() {
			ApiAccessor jsonAccessor = new ApiAccessor(TakingPhotosUploadActivity.this, 1);
			// Compression happens here on the pool thread, using connected and badwifi as they
			// were set before the tasks were queued.
			if(connected.equals("3G") || connected.equals("2G") || badwifi){
				imageZoom(list.get(position).getPicTempFile().getPath());
			} 
			UploadTakingImageRequestData uploadRequestData = new UploadTakingImageRequestData();
			uploadRequestData.setFile(file);
			uploadRequestData.setDomain(domain);
			UploadTakingImageResponseData responseData = (UploadTakingImageResponseData)jsonAccessor.execute(uploadRequestData);
			if(responseData == null){
				// The task is requeued while the entry is still marked as uploading, so isImgUpEnd
				// stays false, the service has not yet shut the pool down, and the pool accepts
				// the retry.
				if(count == 1){
					pool.execute(new TakingUploadImgTask(position,list.get(position).getPicTempFile(),domain,2));
				}else{
				    list.get(position).setUploading(false);
				    list.get(position).setImageJson(null);
				}
			}else{
				String imageJson = responseData.getReturnList();
			    list.get(position).setUploading(false);
			    list.get(position).setImageJson(imageJson);
			    // The JSON is stored in the database on the UI thread through message 4, with the
			    // list position carried in arg1.
			    Message msg = new Message();
			    msg.what = 4; 
			    msg.arg1 = position;
			    myHandlerInsertdb.sendMessage(msg);
			}
			isImgUpEnd();
		}

	}
	/**
	 * Created on the main thread, so insertOneImageDB runs on the UI thread one message at a time.
	 */
	@SuppressLint("HandlerLeak")
	Handler myHandlerInsertdb = new Handler() {  
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {  								
			// 将上传结果保存到数据库
			if(msg.what==4)   {    
				Log.e("msg.arg1", "msg.arg1:"+msg.arg1);
				insertOneImageDB(msg.arg1);
			}
		}
	};
    
	/**
	 * Runs the whole upload and then publishes once. It marks pending entries, probes Wi-Fi speed
	 * only if something is pending, queues the uploads, waits for all of them, rechecks the
	 * network, and sends the reply or thread request with up to nine JSON values, then reports to
	 * myHandler with 1 (sent), 2 (no response) or 3 (offline or an image missing).
	 */
	class TakingUploadService implements Runnable {

		@Override
		public void run() {
			for(int j=0;j<list.size();j++){
				if(list.get(j).getImageJson()==null){
					list.get(j).setUploading(true);
				}
			}
			// Entries that already have JSON are not marked, so when every image was uploaded
			// earlier the flag is true at once and the speed probe and uploads are skipped.
			isImgUpEnd();
		    if("wifi".equals(connected) && !isImgUpEnd){
		    	badwifi = testUpSpeed();
		    }
			for(int j=0;j<list.size();j++){
				if(list.get(j).getImageJson() == null){
					pool.execute(new TakingUploadImgTask(j, list.get(j).getPicTempFile(),domain,1));
				}
			}

			Message msg = new Message();
			while(!isImgUpEnd){
				 
			}
			// Reached only once no entry is still uploading, so no retry task can be submitted
			// after shutdown.
			pool.shutdown();
		    getOnline();
			if("none".equals(connected)){
				Message msg3 = myHandler.obtainMessage();
				msg3.what = 3;
				myHandler.sendMessage(msg3);	
			}else{
				if(upflag == 1){
					ApiAccessor jsonAccessor = new ApiAccessor(TakingPhotosUploadActivity.this, 1);
					WeCatchPublishPostRequestData requestData = new WeCatchPublishPostRequestData();
					requestData.setContent(content);
					requestData.setTid(tid);
					requestData.setDomain(domain);
					// JSON value i goes into file_(i+1) in list order; with more than nine
					// entries, the default case leaves every file slot unset.
					switch(list.size()){
					case 1:{
						requestData.setFile_1(list.get(0).getImageJson());
					}
					break;
					case 2:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
					}
					break;
					case 3:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
					}
					break;
					case 4:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
					}
					break;
					case 5:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
						requestData.setFile_5(list.get(4).getImageJson());
					}
					break;
					case 6:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
						requestData.setFile_5(list.get(4).getImageJson());
						requestData.setFile_6(list.get(5).getImageJson());
					}
					break;
					case 7:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
						requestData.setFile_5(list.get(4).getImageJson());
						requestData.setFile_6(list.get(5).getImageJson());
						requestData.setFile_7(list.get(6).getImageJson());
					}
					break;
					case 8:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
						requestData.setFile_5(list.get(4).getImageJson());
						requestData.setFile_6(list.get(5).getImageJson());
						requestData.setFile_7(list.get(6).getImageJson());
						requestData.setFile_8(list.get(7).getImageJson());
					}
					break;
					case 9:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
						requestData.setFile_5(list.get(4).getImageJson());
						requestData.setFile_6(list.get(5).getImageJson());
						requestData.setFile_7(list.get(6).getImageJson());
						requestData.setFile_8(list.get(7).getImageJson());
						requestData.setFile_9(list.get(8).getImageJson());
					}
					default:
					break;
					}
		            // The request is sent only when every image has JSON; otherwise message 3
		            // reports failure without any call.
		            hasAllImg();
					if(ishasAllImg){
						WeCatchPublishPostResponseData sendCommentResponseData = (WeCatchPublishPostResponseData)jsonAccessor.execute(requestData);
						if(sendCommentResponseData != null){
							msg.what = 1;
							myHandler.sendMessage(msg);	
						}else{
							msg.what = 2;
							myHandler.sendMessage(msg);	
						}
					}else{
						msg.what = 3;
						myHandler.sendMessage(msg);	
					}
				}else if(upflag == 2){
					ApiAccessor jsonAccessor = new ApiAccessor(TakingPhotosUploadActivity.this, 1);
					WeCatchPublishThreadRequestData requestData = new WeCatchPublishThreadRequestData();
					requestData.setContent(content);
					requestData.setFid(fid);
					requestData.setFname(fname);
					requestData.setDomain(domain);
					// Same mapping as the reply request, filling the new-thread request's file
					// slots from list in order.
					switch(list.size()){
					case 1:{
						requestData.setFile_1(list.get(0).getImageJson());
					}
					break;
					case 2:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
					}
					break;
					case 3:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
					}
					break;
					case 4:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
					}
					break;
					case 5:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
						requestData.setFile_5(list.get(4).getImageJson());
					}
					break;
					case 6:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
						requestData.setFile_5(list.get(4).getImageJson());
						requestData.setFile_6(list.get(5).getImageJson());
					}
					break;
					case 7:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
						requestData.setFile_5(list.get(4).getImageJson());
						requestData.setFile_6(list.get(5).getImageJson());
						requestData.setFile_7(list.get(6).getImageJson());
					}
					break;
					case 8:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
						requestData.setFile_5(list.get(4).getImageJson());
						requestData.setFile_6(list.get(5).getImageJson());
						requestData.setFile_7(list.get(6).getImageJson());
						requestData.setFile_8(list.get(7).getImageJson());
					}
					break;
					case 9:{
						requestData.setFile_1(list.get(0).getImageJson());
						requestData.setFile_2(list.get(1).getImageJson());
						requestData.setFile_3(list.get(2).getImageJson());
						requestData.setFile_4(list.get(3).getImageJson());
						requestData.setFile_5(list.get(4).getImageJson());
						requestData.setFile_6(list.get(5).getImageJson());
						requestData.setFile_7(list.get(6).getImageJson());
						requestData.setFile_8(list.get(7).getImageJson());
						requestData.setFile_9(list.get(8).getImageJson());
					}
					default:
					break;
					}
		            hasAllImg();
					if(ishasAllImg){
						WeCatchPublishThreadResponseData sendCommentResponseData = (WeCatchPublishThreadResponseData)jsonAccessor.execute(requestData);
						if(sendCommentResponseData != null){
							msg.what = 1;
							myHandler.sendMessage(msg);	
						}else{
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
	 * Created on the main thread, so it can show toasts and send broadcasts. Success deletes the
	 * stored rows and temp files and clears list; in new-thread mode it also removes the draft,
	 * and on failure sets it back to state 0.
	 */
	Handler myHandler = new Handler() {  
        public void handleMessage(Message msg) {   		
            // In reply mode the completion broadcast is sent only on success, always with flag 1.
            if(upflag == 1){
            	if(msg.what==1){   
             	   deleteUpIamgeDB();
             	   list.clear();
	    			ToastShow.Show(TakingPhotosUploadActivity.this, "上传成功，获得1分");
	    			Log.e("MainActivity", "发送自定义动态注册广播消息");
						Intent intent = new Intent();
						intent.setAction("ACTION_UPLOAD_FINNISH");
						intent.putExtra("flag", 1);
						intent.putExtra("msg", "接收动态注册广播成功！");
						sendBroadcast(intent);
	            }				
				else if(msg.what==2){
					ToastShow.Show(TakingPhotosUploadActivity.this, "上传出了点问题，再试试");
                }else if(msg.what==3){
					ToastShow.Show(TakingPhotosUploadActivity.this, "上传出了点问题，再试试");

            	} 
            }else if(upflag == 2){
            	if(msg.what==1){   
             	   deleteUpIamgeDB();
             	   list.clear();
	    			ToastShow.Show(TakingPhotosUploadActivity.this, "上传成功，获得1分");
	    			deleteDB();
	    			Log.e("MainActivity", "发送自定义动态注册广播消息");
						
	            }				
				else if(msg.what==2){
					ToastShow.Show(TakingPhotosUploadActivity.this, "上传出了点问题，再试试");
					updataDB();
                }else if(msg.what==3){
					ToastShow.Show(TakingPhotosUploadActivity.this, "上传出了点问题，再试试");
					updataDB();
            	}
				// In new-thread mode the broadcast is sent whatever the outcome, with flag 1 when
				// the screen was opened from the easy-catch screen and 2 otherwise.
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
            // Cancelling notification 1 runs for every message either mode handles.
            BaseFragmentActivity.mApplication.getNotificationManager().cancel(1);
        }  
    };

}

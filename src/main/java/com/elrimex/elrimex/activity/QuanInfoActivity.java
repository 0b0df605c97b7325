/*
 * Shows a board's details (cover, name, intro, category, location, announcement) fetched by the id
 * in the launching intent, and lets a user with admin rights edit them. On create, LoadBoardTask
 * fills the views and sets two matching sets of fields: the original* baseline and the edit*
 * working copy. loadPermissions decides isAdmin and, for admins, attaches row listeners that open
 * editor screens; their results come back through onActivityResult under request codes 106–110,
 * and a changed value starts SaveBoardTask. A cover change runs as a chain: picker, then camera or
 * gallery, then crop, then UploadPhotoTask, then UpdateAvatarTask, then SaveBoardTask. Leaving
 * compares baseline and working copy to decide whether to ask first, and returns RESULT_OK if
 * anything was saved.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.circle.ui.CircleTypeActivity;
import com.elrimex.elrimex.circle.ui.LocationActivity;
import com.elrimex.elrimex.common.BitmapSaver;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.ContentCodec;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.data.EditBoardRequestData;
import com.elrimex.elrimex.communication.data.EditBoardResponseData;
import com.elrimex.elrimex.communication.data.GetBoardByBidRequestData;
import com.elrimex.elrimex.communication.data.GetBoardByBidResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserAvatarRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserAvatarResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoResponseData;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.task.BoardPermTask;
import com.elrimex.elrimex.model.CircleType;
import com.elrimex.elrimex.model.LocationData;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.statisticssdk.core.LoadData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

public class QuanInfoActivity extends BaseFragmentActivity {
	private TitleBar titleBar;
	private RelativeLayout avatarLayout,introLayout,categoryLayout,locationLayout,adLayout;
	private RoundedImageView avatarImage;
	private ImageView avatarArrow,introArrow,categoryArrow,locationArrow,adArrow;
	private TextView nameText,introText,categoryText,locationText,adText;
	/**
	 * Board id from the "quanBid" extra, 0 if absent; the load, save and permission requests all
	 * use it.
	 */
	private long quanBid;
	/**
	 * Written on the background thread by requestBoard; the category and address fallbacks in
	 * onActivityResult and the row listeners read it later.
	 */
	private GetBoardByBidResponseData boardData;
	private ProgressDialog loadingDialog;
	private ElrimexApplication app;
	/**
	 * Last save response, written in saveBoardInBackground and read on the UI thread by
	 * applySavedBoard and by its confirm dialog's click handler.
	 */
	private EditBoardResponseData editResponse;
	/**
	 * From the "qType" extra; the value 2 keeps the location arrow hidden and makes the location
	 * row ignore clicks.
	 */
	private int quanType;
	
	private static final int MODE_NONE = 0;
    /**
     * MODE_CAMERA, MODE_GALLERY and MODE_CROP double as request codes in onActivityResult, so they
     * must stay distinct from the editor codes 106–110.
     */
    private static final int MODE_CAMERA = 1;
    private static final int MODE_GALLERY = 2;
    private static final int MODE_CROP = 3;
    private static final String IMAGE_MIME_TYPE = "image/*";
    
	private Dialog pickerDialog;
	private File cameraTempFile,smallTempFile;
	public DisplayImageOptions displayOptions;
	/**
	 * original* hold the last values confirmed by the server and edit* hold pending ones;
	 * newCoverUrl pairs with originalCoverUrl, and uploadedAid carries the uploaded file's id into
	 * UpdateAvatarTask. The back check compares six of these pairs; the name pair is not among
	 * them.
	 */
	private String originalCoverUrl = "",originalName = "",originalIntro = "",originalCategory = "",originalAddress = "",
			originalMemberNum = "",originalAd = "",editName = "",editIntro = "",editCategory = "",editAddress = "",editMemberNum = "",
			editAd = "",draftName = "",draftIntro = "",newCoverUrl = "",uploadedAid = "";
	private int spareCount1 = 0,spareCount2 = 0,spareCount3 = 0;
	/**
	 * Shared by UploadPhotoTask and SaveBoardTask; each onPreExecute replaces the reference with a
	 * new dialog.
	 */
	private ProgressDialog savingDialog = null;
	/**
	 * avatarChanged and infoChanged only ever become true, and either one makes leaving return
	 * RESULT_OK. isAdmin is set only by the permission callback and is never cleared.
	 */
	private boolean avatarChanged = false,infoChanged = false,isAdmin = false;
	private GetBoardPermResponseData permData;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quan_info_layout);
		app = ElrimexApplication.getInstance();
		// Options must exist before loadBoard, because applyBoard calls loadImage with them;
		// initViews must also run first, since applyBoard writes into the views it looks up.
		initDisplayOptions();
		initViews();
		loadBoard();
	}

	private void initDisplayOptions()
	{
		// The logo shows while loading, on failure and for an empty URI; RGB_565 uses 2 bytes per
		// pixel instead of 4.
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.showImageOnFail(R.drawable.logo)
		.showImageOnLoading(R.drawable.logo)
		.showImageForEmptyUri(R.drawable.logo)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.resetViewBeforeLoading(false)
		.build();
	}
	
	private void initViews() {
		quanType = getIntent().getIntExtra("qType", 0);
		quanBid = getIntent().getLongExtra("quanBid", 0);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleText(getResources().getString(R.string.title_detail),getResources().getColor(R.color.title_base_txt));
		titleBar.setLeftButton(new ViewClickListener() {
			@Override
			public void onClick(View view) {
				// Non-admins cannot edit, so they leave at once.
				if(isAdmin){
					// All compared pairs equal means nothing is pending, so no confirmation is
					// needed.
					if(originalAd.equals(editAd)&&originalCategory.equals(editCategory)&&originalIntro
							.equals(editIntro)&&originalAddress.equals(editAddress)
							&&originalMemberNum.equals(editMemberNum)&&originalCoverUrl.equals(newCoverUrl))
					{
						// RESULT_OK tells the caller that a save or avatar update succeeded during
						// this visit.
						if (avatarChanged || infoChanged) {
							setResult(Activity.RESULT_OK);
							finish();
						} else {
							finish();
						}
					}else{
						// Pending edits: the positive button leaves without saving, the negative
						// one only closes the dialog.
						new AlertDialog.Builder(QuanInfoActivity.this).setMessage("确定要放弃保存吗")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                	int which) {
                                	finish();
                                }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                	int which) {
                                	dialog.dismiss();
                                }
                        }).show();
					}
				}else{
					finish();
				}
			}
		}, "返回");
		// Permissions are only requested with a non-empty token and a nonzero uid; onResume
		// repeats the check, so with a login the request also runs again on first display.
		if(!"".equals(AppGlobals.mAppContent.getToken()) && AppGlobals.mAppContent.getUid() != 0){
			loadPermissions();
		}
		avatarArrow = (ImageView) findViewById(R.id.avatar_arrow);
		introArrow = (ImageView) findViewById(R.id.intro_arrow);
		categoryArrow = (ImageView) findViewById(R.id.fenlei_arrow);
		locationArrow = (ImageView) findViewById(R.id.loca_arrow);
		adArrow = (ImageView) findViewById(R.id.ad_arrow);
		// Arrows stay hidden until the permission callback confirms admin rights.
		avatarArrow.setVisibility(View.GONE);
		introArrow.setVisibility(View.GONE);
		categoryArrow.setVisibility(View.GONE);
		locationArrow.setVisibility(View.GONE);
		adArrow.setVisibility(View.GONE);

		nameText = (TextView) findViewById(R.id.quan_name);
		introText = (TextView) findViewById(R.id.intro_content);
		categoryText = (TextView) findViewById(R.id.fenlei_name);
		locationText = (TextView) findViewById(R.id.location_name);
		adText = (TextView) findViewById(R.id.ad_content);
		avatarImage = (RoundedImageView) findViewById(R.id.avatar);
		// These rows get click listeners only in the permission callback, so for non-admins they
		// do nothing.
		avatarLayout = (RelativeLayout) findViewById(R.id.avatar_layout);
		introLayout = (RelativeLayout) findViewById(R.id.intro_layout);
		categoryLayout = (RelativeLayout) findViewById(R.id.fenlei_layout);
		locationLayout = (RelativeLayout) findViewById(R.id.location_layout);
		adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
	}

	private void loadBoard() {
		// quanBid is passed as the task parameter, but requestBoard reads the field directly.
		new LoadBoardTask().execute(quanBid);
	}

	/**
	 * 更换圈子头像
	 */
	private void showAvatarPicker() {
		showPhotoPicker(this, "更换头像", "拍照", "从手机相册选择");
	}
	
	public void showPhotoPicker(Context context, String title, String item1, String item2) {
		// Both items dismiss the dialog after starting their activity; tapping outside or back
		// also cancels it.
		final Dialog dialog = new Dialog(context, R.style.Dialog_loading);
		dialog.setCancelable(true);
		View view = LayoutInflater.from(context).inflate(R.layout.post_dialog_layout, null);
		TextView tVTitle = (TextView) view.findViewById(R.id.title);
		tVTitle.setText(title);

		final TextView tV_item1 = (TextView) view.findViewById(R.id.item1Text);
		tV_item1.setText(item1);
		tV_item1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				// A fixed file name is reused; deleting an earlier file first makes the camera
				// write a fresh image.
				cameraTempFile = new File(AppPaths.tempDir, "tmp_photoupload.jpg");
				if (cameraTempFile != null && cameraTempFile.exists()) {
					cameraTempFile.delete();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// With EXTRA_OUTPUT the camera saves the full image to this file instead of
				// returning it in the result intent, which is why onActivityResult reads the file
				// for MODE_CAMERA.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraTempFile));
				startActivityForResult(intent, MODE_CAMERA);
				dialog.dismiss();
			}
		});

		final TextView tV_item2 = (TextView) view.findViewById(R.id.item2Text);
		tV_item2.setText(item2);
		tV_item2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The picked image's content URI comes back as data.getData() and goes to
				// startCrop.
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_MIME_TYPE);
				startActivityForResult(intent, MODE_GALLERY);
				dialog.dismiss();
			}
		});

		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 106 is the intro editor; a save starts only when the new text differs from the baseline.
		if(requestCode == 106 && resultCode == Activity.RESULT_OK){
			introText.setText(data.getStringExtra("quanIntro"));
			editIntro = data.getStringExtra("quanIntro");
			if (!editIntro.equals(originalIntro)) {
				infoChanged = true;
				new SaveBoardTask().execute();
			}
		}
		// 107 is the announcement editor, handled the same way as the intro.
		if(requestCode == 107 && resultCode == Activity.RESULT_OK){
			adText.setText(data.getStringExtra("ad"));
			editAd = data.getStringExtra("ad");
			if (!editAd.equals(originalAd)) {
				infoChanged = true;
				new SaveBoardTask().execute();
			}
		}
		if(requestCode == 108 && resultCode == Activity.RESULT_OK){
			editMemberNum = data.getStringExtra("memberNum");
			// A member number change is saved only for admins.
			if (isAdmin && !editMemberNum.equals(originalMemberNum)) {
				infoChanged = true;
				new SaveBoardTask().execute();
			}
		}
		if (requestCode == 109
				&& resultCode == Activity.RESULT_OK) {
			CircleType circleType = (CircleType) data
					.getSerializableExtra("FROM_TYPE");
			// A null type name falls back to the category of the loaded board.
			if(circleType.getTypeName() != null){
				categoryText.setText(circleType.getTypeName());
				editCategory = circleType.getTypeName();
			}else{
				categoryText.setText(boardData.getBoard().getCategory().getName());
				editCategory = boardData.getBoard().getCategory().getName();
			}
			if (!editCategory.equals(originalCategory)) {
				infoChanged = true;
				new SaveBoardTask().execute();
			}
		}
		if (requestCode == 110
				&& resultCode == Activity.RESULT_OK) {
			LocationData location = (LocationData) data
					.getSerializableExtra("FROM_LOCATION");
			// A null location changes nothing. A latitude of exactly 0 counts as no location: the
			// row is blanked and a single space is stored as the address that gets sent.
			if(location != null){
				if(location.getLat() == 0){
					locationText.setText("");
					editAddress = " ";
				}else{
					locationText.setText(location.getName());
					editAddress = location.getName();
				}
				if (!editAddress.equals(originalAddress)) {
					infoChanged = true;
					new SaveBoardTask().execute();
				}
			}
		}
		// Cancelled pickers and crops stop here; the editor branches above check RESULT_OK
		// themselves.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		// Handled before the null check on data, because the image is in cameraTempFile and the
		// camera's result intent may be null.
		if (requestCode == MODE_CAMERA) {
			startCrop(Uri.fromFile(cameraTempFile), MODE_CAMERA);
		}
		if (data != null) {
			if (requestCode == MODE_GALLERY) {
				startCrop(data.getData(), MODE_GALLERY);
			}
			if (requestCode == MODE_CROP) {
				// With "return-data" set in startCrop, the cropped bitmap arrives in the "data"
				// extra; it is written to a second temp file for upload and also wrapped as a
				// drawable to show once the upload succeeds.
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					Bitmap photo = (Bitmap) bundle.getParcelable("data");
					BitmapDrawable drawable = new BitmapDrawable(photo);
					smallTempFile = new File(AppPaths.tempDir, "tmp_photoupload_small.jpg");
					if (smallTempFile != null && smallTempFile.exists()) {
						smallTempFile.delete();
					}
					BitmapSaver.saveToFile(photo, smallTempFile);
					new QuanInfoActivity.UploadPhotoTask(drawable).execute(smallTempFile);
				}
			}
		}
	}
	
	/**
	 * Uploads the cropped file and returns 1 on success or null on failure; success starts
	 * UpdateAvatarTask with the returned aid.
	 */
	private class UploadPhotoTask extends AsyncTask<File, Void, Long> {

		private BitmapDrawable drawable;
			
		public UploadPhotoTask(BitmapDrawable drawable){
			this.drawable = drawable;
		}
		@Override
		protected Long doInBackground(File... params) {
			return uploadPhotoInBackground(params);
		}

		@Override
		protected void onPostExecute(Long result) {
			onPhotoUploaded(result);
		}

		@Override
		protected void onPreExecute() {
			savingDialog = new ProgressDialog(QuanInfoActivity.this, R.style.LoadingDialog);
			savingDialog.setTitle(R.string.app_name);
			savingDialog.setMessage(getText(R.string.my_update_photo));
			savingDialog.show();
		}

		protected Long uploadPhotoInBackground(File... params) {
			UpdateUserInfoRequestData data = new UpdateUserInfoRequestData();
			data.setFile(params[0]);
			data.setFileType("thread"); // 这边是thread 不是album fuck
			UpdateUserInfoResponseData response = (UpdateUserInfoResponseData) new RequestSender(QuanInfoActivity.this,
					1).send(data);
			Long result;
			// Code 1 is success: the file id and original URL are kept, and any file that the old
			// cover URL maps to in the image cache directory is deleted.
			if (response != null && response.getCode() == 1l) {
				uploadedAid = response.getFile().getAid();
				newCoverUrl = response.getFile().getOrig_url();
				if (originalCoverUrl != null && originalCoverUrl.length() > 0) {
					File file = new File(AppPaths.imageCacheDir, UrlUtils.urlToFileName(originalCoverUrl));
                    file.delete();
				}
				result = response.getCode();
			} else {
				result = null;
			}
			return result;
		}

		protected void onPhotoUploaded(Long result) {

			savingDialog.dismiss();
			// The cropped image is shown right away, before the board itself is updated.
			if (result != null && result == 1l) {
				avatarImage.setImageDrawable(drawable);
				new UpdateAvatarTask().execute(uploadedAid);
			}
		}
	}

	 /**
     * 裁剪图片方法实现
     * 
     * @param uri
     */
    private void startCrop(Uri uri, int mode) {
        // Crop settings: a 1:1 aspect, 100×100 output, and the bitmap returned inline, which
        // onActivityResult reads under MODE_CROP.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, MODE_CROP);
    }
    
    private void loadPermissions(){
		new BoardPermTask(quanBid,new ResultCallback(){

			@Override
			public void onResult(Object result) {

				// Admin rights need both isAdmin() and isForward() on the response; a null result
				// leaves isAdmin as it was.
				if(result != null && ((GetBoardPermResponseData) result).isAdmin()
						&& ((GetBoardPermResponseData) result).isForward()){
					isAdmin = true;
				}
				if(isAdmin){
					avatarArrow.setVisibility(View.VISIBLE);
					introArrow.setVisibility(View.VISIBLE);
					categoryArrow.setVisibility(View.VISIBLE);
					// quanType 2 leaves the location arrow hidden.
					if(quanType != 2)
					{
						locationArrow.setVisibility(View.VISIBLE);
					}
					adArrow.setVisibility(View.VISIBLE);
					avatarLayout.setOnClickListener(new OnClickListener(){

						@Override
						public void onClick(View v) {
							// Each row logs an event with content "code_bid" before acting; with
							// bid 42 this one becomes "770074_42".
							statisticsData.content = "770074" +"_"+quanBid;
	                	    LoadData.getInstance().statisticsDate(QuanInfoActivity.this.statisticsData,false);
							StatService.onEvent(QuanInfoActivity.this, "APP5_更换头像", "pass",1);
							StatService.onEvent(QuanInfoActivity.this, "APP5_更换头像", "eventLabel", 1);
							showAvatarPicker();
						}
						
					});
					introLayout.setOnClickListener(new OnClickListener(){

						@Override
						public void onClick(View v) {
							statisticsData.content = "770075" +"_"+quanBid;
	                	    LoadData.getInstance().statisticsDate(QuanInfoActivity.this.statisticsData,false);
							Intent intent = new Intent();
							// The editor gets the intro as currently displayed and returns its
							// result under 106.
							intent.putExtra("intro", introText.getText().toString());
							intent.setClass(QuanInfoActivity.this, EditQuanIntroActivity.class);
							startActivityForResult(intent, 106);
						}
						
					});
					categoryLayout.setOnClickListener(new OnClickListener(){

						@Override
						public void onClick(View v) {
							statisticsData.content = "770076" +"_"+quanBid;
	                	    LoadData.getInstance().statisticsDate(QuanInfoActivity.this.statisticsData,false);
							Intent intent = new Intent();
							// The category screen gets the pending category if there is one,
							// otherwise the loaded board's category; the result returns under 109.
							if(editCategory != null && !"".equals(editCategory)){
								intent.putExtra("d_type", editCategory);
							}else{
								intent.putExtra("d_type", boardData.getBoard().getCategory().getName());
							}
							intent.setClass(QuanInfoActivity.this, CircleTypeActivity.class);
							startActivityForResult(intent,
									109);
						}
						
					});
					locationLayout.setOnClickListener(new OnClickListener(){

						@Override
						public void onClick(View v) {
							if(quanType != 2){
								statisticsData.content = "770077" +"_"+quanBid;
	                		    LoadData.getInstance().statisticsDate(QuanInfoActivity.this.statisticsData,false);
								Intent intent = new Intent();
								// The pending address is passed if non-empty, otherwise the loaded
								// board's address; the result returns under 110.
								if(editAddress != null && !"".equals(editAddress)){
									intent.putExtra("location_add", editAddress);
								}else{
									intent.putExtra("location_add", boardData.getBoard().getAddress());
								}
								intent.setClass(QuanInfoActivity.this, LocationActivity.class);
								startActivityForResult(intent,
										110);
							}
						}
						
					});
					adLayout.setOnClickListener(new OnClickListener(){

						@Override
						public void onClick(View v) {
							statisticsData.content = "770078" +"_"+quanBid;
	                	    LoadData.getInstance().statisticsDate(QuanInfoActivity.this.statisticsData,false);
							Intent intent = new Intent();
							// The announcement editor gets the displayed text and returns under
							// 107.
							intent.putExtra("adIntro", adText.getText().toString());
							intent.setClass(QuanInfoActivity.this, EditAdActivity.class);
							startActivityForResult(intent, 107);
						}
						
					});
				}
			}
    	}).execute();
    }
    
    //保存已经编辑
	private class SaveBoardTask extends AsyncTask<Integer, Void, Long> {

		/**
		 * Runs after every accepted edit and after an avatar update; it sends all edit* values
		 * together, not just the one that changed.
		 */
		@Override
		protected Long doInBackground(Integer... params) {
			return saveBoardInBackground(params);
		}

		@Override
		protected void onPostExecute(Long result) {
			applySavedBoard(result);
		}

		@Override
		protected void onPreExecute() {
			savingDialog = new ProgressDialog(QuanInfoActivity.this,
					R.style.LoadingDialog);
			savingDialog.setTitle(R.string.app_name);
			savingDialog.setMessage(getResources().getString(
					R.string.info_saving));
			savingDialog.show();
		}

		protected Long saveBoardInBackground(Integer... params) {
			EditBoardRequestData data = new EditBoardRequestData();
			data.setBid(quanBid);
			data.setAddress(editAddress);
			data.setCategory(editCategory);
			// Intro and announcement go through ContentCodec.encodeContent, and the sender is
			// built with "gbk"; the other fields go in as stored.
			data.setDescription(ContentCodec.encodeContent(editIntro, QuanInfoActivity.this));
			data.setAnnouncement(ContentCodec.encodeContent(editAd, QuanInfoActivity.this));
			data.setName(editName);
			data.setCover(newCoverUrl);
			RequestSender sender = new RequestSender(QuanInfoActivity.this,
					1, "gbk");
			editResponse = (EditBoardResponseData) sender.send(data);
			// Returns 1 only for a response with code 1; a missing response or any other code
			// gives null.
			return editResponse != null && editResponse.getCode() == 1 ? editResponse
					.getCode() : null;
		}

		protected void applySavedBoard(Long result) {

			// Any exception while applying the response is printed and swallowed, after the saving
			// dialog has been dismissed.
			try {
				savingDialog.dismiss();
				if (result != null && result == 1) {
					// The server's board becomes the new baseline: edit* and original* are set to
					// the same values, so the back check then sees nothing pending. The name
					// baseline copies editName, which no response changes.
					editAd = editResponse.getBoard().getAnnouncement();
					editCategory = editResponse.getBoard().getCategory().getName();
					editIntro = editResponse.getBoard().getDescription();
					editAddress = editResponse.getBoard().getAddress();
					editMemberNum = String.valueOf(editResponse.getBoard().getSubscribe_num());
					newCoverUrl = editResponse.getBoard().getCover();
					originalName = editName;
					originalIntro = editIntro;
					originalCategory = editCategory;
					originalAddress = editAddress;
					originalMemberNum = editMemberNum;
					originalAd = editAd;
					originalCoverUrl = newCoverUrl;

					/* 弹出dialog */
					Dialog dialog = new AlertDialog.Builder(
							QuanInfoActivity.this)
							.setCancelable(true)
							.setMessage(R.string.update_info_succeed)
							.setPositiveButton(
									R.string.dialog_confirm,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The views refresh only when the user confirms the
											// success dialog.
											loadImage(editResponse.getBoard().getCover(), 0, avatarImage, R.drawable.logo);
											nameText.setText(editResponse.getBoard().getName());
											introText.setText(editResponse.getBoard().getDescription());
											categoryText.setText(editResponse.getBoard().getCategory().getName());
											String add = editResponse.getBoard().getAddress();
											// The address shown is cut at the "#address#" marker;
											// "Park St#address#xyz" displays as "Park St", while
											// the stored address keeps the full string.
											if(add.contains("#address#")){
												add = add.substring(0, add.indexOf("#address#"));
											}
											locationText.setText(add);
											adText.setText(editResponse.getBoard().getAnnouncement());
											dialog.dismiss();
										}
									}).create();
					dialog.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		// Removes this activity from the shared AppGlobals.mActivityList before normal teardown.
		AppGlobals.mActivityList.remove(this);
		super.onDestroy();
	}

	private class LoadBoardTask extends AsyncTask<Long, Void, GetBoardByBidResponseData> {

		@Override
		protected GetBoardByBidResponseData doInBackground(Long... params) {
			return requestBoard(params);
		}

		@Override
		protected void onPostExecute(GetBoardByBidResponseData result) {
			applyBoard(result);
		}

		@Override
		protected void onPreExecute() {
			loadingDialog = new ProgressDialog(QuanInfoActivity.this,
					R.style.LoadingDialog);
			loadingDialog.setTitle(R.string.app_name);
			loadingDialog.setMessage(getText(R.string.mobile_loading));
			loadingDialog.show();
		}

		protected GetBoardByBidResponseData requestBoard(Long... params) {
			GetBoardByBidRequestData data = new GetBoardByBidRequestData();
			data.setBid(quanBid);
			RequestSender sender = new RequestSender(QuanInfoActivity.this,
					true);
			// The response goes into boardData as well as being returned, and applyBoard reads
			// boardData.
			boardData = (GetBoardByBidResponseData) sender.send(data);
			return boardData != null ? boardData : null;
		}

		protected void applyBoard(GetBoardByBidResponseData result) {
			loadingDialog.dismiss();
			// On success the views are filled and both snapshots are set to the same server
			// values, so no edit is pending; on null only the loading dialog closes.
			if (result != null) {
				loadImage(boardData.getBoard().getCover(), 0, avatarImage, R.drawable.logo);
				originalCoverUrl = boardData.getBoard().getCover();
				nameText.setText(boardData.getBoard().getName());
				introText.setText(boardData.getBoard().getDescription());
				categoryText.setText(boardData.getBoard().getCategory().getName());
				String add = boardData.getBoard().getAddress();
				if(add.contains("#address#")){
					add = add.substring(0, add.indexOf("#address#"));
				}
				locationText.setText(add);
				adText.setText(boardData.getBoard().getAnnouncement());
				originalName = boardData.getBoard().getName();
				originalIntro = boardData.getBoard().getDescription();
				originalCategory = boardData.getBoard().getCategory().getName();
				// The baseline address keeps any "#address#" suffix; only the displayed text is
				// cut.
				originalAddress = boardData.getBoard().getAddress();
				originalAd = boardData.getBoard().getAnnouncement();
				originalMemberNum = String.valueOf(boardData.getBoard().getSubscribe_num());
				originalCoverUrl = boardData.getBoard().getCover();
				editName = originalName;
				editIntro = originalIntro;
				editCategory = originalCategory;
				editAddress = originalAddress;
				editMemberNum = originalMemberNum;
				editAd = originalAd;
				newCoverUrl = originalCoverUrl;
			}
		}
	}

	/**
	 * Points the board at the uploaded file's aid; any non-null response counts as success, and
	 * its code is not checked.
	 */
	public class UpdateAvatarTask extends AsyncTask<String, Void, Boolean> {

		private UpdateUserAvatarResponseData response;
		private ProgressDialog progressDialog;

		@Override
		protected Boolean doInBackground(String... params) {
			return uploadAvatar(params);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			onAvatarUploaded(result);
		}

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(QuanInfoActivity.this,
					R.style.LoadingDialog);
			progressDialog.setTitle(R.string.app_name);
			progressDialog.setMessage(getText(R.string.avatar_loading));
			progressDialog.show();
		}

		protected Boolean uploadAvatar(String... params) {
			UpdateUserAvatarRequestData data = new UpdateUserAvatarRequestData();
			RequestSender sender = new RequestSender(
					QuanInfoActivity.this, 1);
			data.setAid(params[0]);
			response = (UpdateUserAvatarResponseData) sender
					.send(data);
			return response != null ? true : false;
		}

		protected void onAvatarUploaded(Boolean result) {
			progressDialog.dismiss();
			// On success SaveBoardTask runs to store newCoverUrl as the cover; on failure an error
			// dialog is shown and nothing else changes.
			if (result) {
				avatarChanged = true;
				new SaveBoardTask().execute();
			} else {
				Dialog dialog = new AlertDialog.Builder(
						QuanInfoActivity.this)
						.setCancelable(true)
						.setTitle(R.string.app_name)
						.setMessage(
								getResources().getText(
										R.string.my_update_fail))
						.setPositiveButton(R.string.dialog_confirm,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create();
				dialog.show();
			}
		}

	}
	
    @Override
    public void onBackPressed() {
    	// Same decision as the title bar's back button; the two copies need to be changed
    	// together.
    	if(isAdmin){
    		if(originalAd.equals(editAd)&&originalCategory.equals(editCategory)&&originalIntro
    				.equals(editIntro)&&originalAddress.equals(editAddress)
    				&&originalMemberNum.equals(editMemberNum)&&originalCoverUrl.equals(newCoverUrl))
    		{
    			if (avatarChanged || infoChanged) {
					setResult(Activity.RESULT_OK);
					finish();
				} else {
					finish();
				}
    		}else{
    			// the activity stays open until the user answers the dialog
    			new AlertDialog.Builder(QuanInfoActivity.this).setMessage("确定要放弃保存吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                        	int which) {
                        	finish();
                        }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                        	int which) {
                        	dialog.dismiss();
                        }
                }).show();
    		}
    	}else{
              finish();
    	}
   }
    
    @Override
    public void onResume() {
    	// Rechecks permissions on every resume, including after returning from an editor; for
    	// admins this attaches the row listeners again.
    	if (!"".equals(AppGlobals.mAppContent.getToken()) && AppGlobals.mAppContent.getUid() != 0){
    		loadPermissions();
    	}
        super.onResume();
    }
    /**
     * 加载图片
     */
    public void loadImage(String image_url,int can_scroll,ImageView icon_image,int id) {
      // A null or empty URL skips loading and leaves the current image in place; can_scroll and id
      // do not affect the result.
      if (!TextUtils.isEmpty(image_url)) {
      imageLoader.displayImage(image_url, icon_image, displayOptions);
      }
  }
    
}

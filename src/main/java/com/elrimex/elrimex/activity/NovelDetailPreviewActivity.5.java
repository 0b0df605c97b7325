package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.EmojiAdapter;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.BitmapUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.UploadImage;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.UploadImageDao;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;

/**
 * Screen holding a comment box with a face panel and attached images. Images are taken or picked,
 * shrunk, saved to disk, and tracked in the database while they upload.
 */
public class NovelDetailPreviewActivity extends BaseFragmentActivity {

	final int maxCount;

	private Dialog actionDialog;
	private ImageGridAdapter imageAdapter;

	private List<Bitmap> imageBitmaps;
	private List<String> imagePaths;
	private boolean hasAllImg;
	
	private String cityName;
	private String defaultImageSource;
	private Uri cameraUri;
	private File cacheFile;
	private HashMap<String, SoftReference<Bitmap>> bitmapCache;

	private String networkType;

	private String extraData;

	// 表情相关
	private List<String> faceCodes;
	// 表情相关 end
	private int currentPage2;
	private long authorId;
	private long novelId;
	private long chapterId;
	private long anchorPid;
	private boolean anchorFlag;
	private EditText commentEdit; //回复内容
	private TextView previewText; //预览
	private WebView contentWebView;
	private TextView imageCountText;
	private boolean needsRefresh;
	private int currentPage;

	private boolean allUploaded;

	@SuppressLint("HandlerLeak")
	Handler handler;
	private List<UploadItem> uploadItems;

	public void showUpImg(){
		createPath();
		actionDialog = new Dialog(this,R.style.Dialog_loading);
		actionDialog.setCancelable(true);
		View view = LayoutInflater.from(this).inflate(R.layout.post_dialog_layout, null);
		((TextView) view.findViewById(R.id.title)).setText("操作");

		TextView item1Btn = (TextView)view.findViewById(R.id.item1Text);
		item1Btn.setText("拍照");
		item1Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long imgTime = new Date().getTime();
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				cacheFile = new File(defaultImageSource, imgTime + ".jpg");
				cameraUri = Uri.fromFile(cacheFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
				// cacheFile and cameraUri must stay set until onActivityResult, which reads the
				// photo back from cacheFile.
				startActivityForResult(intent, 1);     
				actionDialog.dismiss();
			}
		});

		TextView item2Btn = (TextView)view.findViewById(R.id.item2Text);
		item2Btn.setText("照片");
		item2Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Passes the number of images already chosen, not the paths.
				intent.putExtra("picPathList", imagePaths.size());
				intent.putExtra("flag", 2);
				intent.setClass(NovelDetailPreviewActivity.this, ImageListView.class);
				startActivityForResult(intent, 2);
				actionDialog.dismiss();
			}
		});
		actionDialog.setContentView(view);
		Window dialogWindow = actionDialog.getWindow();
		dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogWindow.setGravity(Gravity.CENTER);
		actionDialog.setCancelable(true);
		actionDialog.setCanceledOnTouchOutside(true);
		actionDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imgData) {
		super.onActivityResult(requestCode, resultCode, imgData);
		// Request codes: 1 camera, 2 image picker, 3 anchor post, 9 refresh. Every result other
		// than a cancel is handled.
		if (resultCode != RESULT_CANCELED)
		{
			if (requestCode == 1)
			{
				ExifInterface exif = null;
				try {
					exif = new ExifInterface(cacheFile.getPath());
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(exif != null){
					if("6".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))){//照片旋转90度
						dealPic(cacheFile.getPath(),"90");
					}else if("8".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))){//照片旋转180度
						dealPic(cacheFile.getPath(),"180");
					}else if("3".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))){//照片旋转270度
						dealPic(cacheFile.getPath(),"270");
					}else {//不旋转
						dealPic(cacheFile.getPath(),"0");
					}
				}else{
					// If the EXIF data cannot be read, the photo is kept unrotated.
					dealPic(cacheFile.getPath(),"0");
				}
				imageCountText.setVisibility(View.VISIBLE);
				imageCountText.setText(String.valueOf(imagePaths.size()));
				
			} else if (requestCode == 2) {
				if(null != imgData && null != imgData.getStringArrayListExtra("postPath") && imgData.getStringArrayListExtra("postPath").size() > 0){
					List<String> tempList = new ArrayList<String>();
					tempList = imgData.getStringArrayListExtra("postPath");
					String[] tempImg;
					File bigPic;
					for (int i = 0; i < tempList.size(); i++) {
						tempImg = tempList.get(i).split("/");
						String tempName = tempImg[tempImg.length-1];
						// Skips the 12-character marker "_19louSmall_" to get the name of the
						// larger copy, e.g. "fromCamera_19louSmall_123.jpg" gives "123.jpg", the
						// name dealPic writes into THUMBNAIL_DIR.
						String smallPicName = tempName.substring(tempName.indexOf("_19louSmall_") + 12, tempName.length());
						bigPic = new File(AppPaths.THUMBNAIL_DIR + "/" + smallPicName);
						if(bigPic.exists()){
							imageBitmaps.add(BitmapFactory.decodeFile(bigPic.getPath()));
							imagePaths.add(tempList.get(i));
						}else{
							Bitmap mBitmap = BitmapUtil.loadBitmap(tempList.get(i));
							imageBitmaps.add(mBitmap);
							imagePaths.add(tempList.get(i));
						}
						imageAdapter.notifyDataSetChanged();
					}
					imageCountText.setVisibility(View.VISIBLE);
					imageCountText.setText(String.valueOf(imagePaths.size()));
				}
			}else if (requestCode == 3) {
				// A pid of 0 means no post was returned; the anchor also needs a non-zero author.
				if(null != imgData && imgData.getLongExtra("pid", 0) != 0
						&& authorId != 0){
					anchorFlag = true;
					anchorPid = imgData.getLongExtra("pid", 0);
					try {
						contentWebView.loadUrl("javascript:getThreadView("+setArguments(currentPage2, authorId, anchorPid)+")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}else if(requestCode == 9){
				needsRefresh = true;
			}
		}
	}

	private void dealPic(String path,String rotateByExif) {
		int degree = 0;
		if(rotateByExif != null && !"".equals(rotateByExif))
			degree = Integer.parseInt(rotateByExif);

		final BitmapFactory.Options opt = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		opt.inJustDecodeBounds = false;
		opt.inSampleSize = 1;
		// Picks a coarse sample size from the same limits handleHeight applies. Floor keeps the
		// decoded image at or above the limit, e.g. height 3264 / 780 = 4.18 gives 4 and a decoded
		// height of 816, which handleHeight then scales to exactly 780.
		if(degree == 90){
			if(opt.outWidth > opt.outHeight){
				if(opt.outWidth >= 780){
					opt.inSampleSize = (int) Math.floor(opt.outWidth / 780.0);
				}
			}else{
				if(opt.outHeight >= 640){
					opt.inSampleSize = (int) Math.floor(opt.outHeight / 640.0);
				}
			}
		}else{
			if(opt.outHeight > opt.outWidth){
				if(opt.outHeight >= 780){
					opt.inSampleSize = (int) Math.floor(opt.outHeight / 780.0);
				}
			}else{
				if(opt.outWidth >= 640){
					opt.inSampleSize = (int) Math.floor(opt.outWidth / 640.0);
				}
			}
		}
		// Kept because the larger copy is written at quality 90 when the decode was downsampled
		// and at 100 otherwise.
		int factor = opt.inSampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
		// Brings the decoded bitmap down to the exact size limit.
		bitmap = handleHeight(bitmap, degree);
		long imgName = new Date().getTime();
		File postPic = new File(defaultImageSource, "fromCamera_19louSmall_" + imgName + ".jpg");
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(postPic);
			if(factor == 1){
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			}else{
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			}
			fos.close();
			// The camera's original file is deleted and the path recorded only if writing the
			// reduced copy did not throw.
			new File(cacheFile.getPath()).delete();
			imagePaths.add(defaultImageSource + "/fromCamera_19louSmall_" + imgName + ".jpg");
		}catch (Exception e) {
		}
		Bitmap mBitmap = BitmapUtil.loadBitmap(defaultImageSource + "/fromCamera_19louSmall_" + imgName + ".jpg");
		File bigPic = new File(AppPaths.THUMBNAIL_DIR + "/" + imgName + ".jpg");
		FileOutputStream bigFos;
		try {
			bigFos = new FileOutputStream(bigPic);
			if(factor == 1){
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bigFos);
			}else{
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bigFos);
			}
			bigFos.close();
			// The bitmap joins imageBitmaps only if writing the larger copy did not throw.
			imageBitmaps.add(mBitmap);
		}catch (Exception e) {
		}
		imageAdapter.notifyDataSetChanged();
		// Drops any cached bitmap for the new file so a stale one is not shown.
		releaseImage(defaultImageSource + "/fromCamera_19louSmall_" + imgName + ".jpg");
	}

	public void releaseImage(String filePath){
		// Recycles the bitmap only if the soft reference has not been cleared. The entry is
		// removed either way, so the bitmap must not be drawn afterwards.
		if(bitmapCache.containsKey(filePath)){
			Bitmap bitmap = bitmapCache.get(filePath).get();
			if(bitmap != null){
				bitmap.recycle();
			}
			bitmapCache.remove(filePath);
		}
	}


	private Bitmap handleHeight(Bitmap tem, int degree){
		float scaleWidth,scaleHeight;
		scaleWidth = scaleHeight = 0;
		int oldHeight = tem.getHeight();
		int oldWidth = tem.getWidth();
		Bitmap bitmap;
		// A 90-degree image is checked on its sides before rotation, so afterwards a portrait
		// result is at most 780 high and a landscape one at most 640 wide, the same as the
		// unrotated branch.
		if(degree == 90 ){
			if((oldWidth >= oldHeight && oldWidth > 780)
					|| (oldHeight >= oldWidth && oldHeight > 640 )){
				// 取得想要缩放的matrix参数
				Matrix matrix = new Matrix();
				if(oldWidth >= oldHeight && oldWidth > 780){
					scaleWidth = (780.0F / oldWidth);
				}
				if(oldHeight >= oldWidth && oldHeight > 640){
					scaleWidth = (640.0F / oldHeight);
				}
				scaleHeight = scaleWidth;
				matrix.setRotate(degree);

				// 得到新的图片
				matrix.postScale(scaleWidth, scaleHeight);
				bitmap = Bitmap.createBitmap(tem, 0, 0, oldWidth, oldHeight, matrix,
						true);
				oldHeight = bitmap.getHeight();
				oldWidth = bitmap.getWidth();
			}else{
				Matrix matrix = new Matrix();
				matrix.setRotate(degree);
				bitmap = Bitmap.createBitmap(tem, 0, 0, oldWidth, oldHeight, matrix, true);
			}
		}else{
			if((oldHeight >= oldWidth && oldHeight > 780)
					|| (oldWidth >= oldHeight && oldWidth > 640 )){
				// 取得想要缩放的matrix参数
				Matrix matrix = new Matrix();
				// For a square image both conditions hold and the later 640 rule wins, e.g.
				// 1000x1000 scales by 0.64 to 640x640.
				if(oldHeight >= oldWidth && oldHeight > 780){
					scaleWidth = (780.0F / oldHeight);
				}
				if(oldWidth >= oldHeight && oldWidth > 640){
					scaleWidth = (640.0F / oldWidth);
				}
				scaleHeight = scaleWidth;
				// 得到新的图片
				matrix.postScale(scaleWidth, scaleHeight);
				bitmap = Bitmap.createBitmap(tem, 0, 0, oldWidth, oldHeight, matrix, true);
				oldHeight = bitmap.getHeight();
				oldWidth = bitmap.getWidth();
			}else{
				bitmap = Bitmap.createBitmap(tem, 0, 0, oldWidth, oldHeight, new Matrix(), true);
			}
		}
		return bitmap;
	}

	/**
	 * Both folders must exist before dealPic writes into THUMBNAIL_DIR.
	 */
	private void createPath() {
		File file = new File(AppPaths.IMAGE_DIR);
		File fileSmall = new File(AppPaths.THUMBNAIL_DIR);
		if (!file.exists()) {
			file.mkdirs();
		}
		if(!fileSmall.exists()){
			fileSmall.mkdirs();
		}
	}

	/**
	 * Upload state of one picked image: its local file and, once known, its server path.
	 */
	class UploadItem{
		private boolean uploaded; //上传成功与否
		private File file;//文件路径
		private String path;//上传成功获得到的图片服务器路径

		public boolean getLoaded() {
			return uploaded;
		}
		public void setUploaded(boolean loaded) {
			this.uploaded = loaded;
		}
		public File getFile() {
			return file;
		}
		public void setFile(File file) {
			this.file = file;
		}
		public String getPath2() {
			return path;
		}
		public void setPath(String path) {
			this.path = path;
		}
	}

	public void initializeUploadData(long novelId, long chapterId, String extraData, List<String> pendingPaths) {
		this.novelId = novelId;
		this.chapterId = chapterId;
		this.extraData = extraData;
		this.pendingPaths = pendingPaths;
		UploadImg();
	}
	
	/**
	 * Rebuilds uploadItems from pendingPaths and uploads on a background thread. With no network
	 * the handler gets message 3 instead.
	 */
	public void UploadImg() {
			uploadItems.clear();
			getOnlineType();
			if(!"none".equals(networkType)){
				setNotification();
				readfileNum();
				new Thread(new UploadWorker()).start();
			}else{
				Message msg = handler.obtainMessage();
				msg.what = 3;
				handler.sendMessage(msg);
			}
	}

	
	public void readfileNum(){
		UploadItem uploadItem;
		
		for (int i = 0; i < pendingPaths.size(); i++) {	
			uploadItem = new UploadItem();
			try {
				UploadImageDao uploadImageDao = new UploadImageDao(getHelper());
				List<UploadImage> list = uploadImageDao.queryList_path(pendingPaths.get(i));
				// A server path saved in the database is reused for a file that still exists, but
				// the item is still marked not uploaded. Rows for files that no longer exist are
				// deleted.
				if(getImageFile(pendingPaths.get(i))){
					if(list != null && list.size() > 0
							&& list.get(0).getImagejson() != null 
							&& !"".equals(list.get(0).getImagejson())){
						uploadItem.setPath(list.get(0).getImagejson());
						uploadItem.setUploaded(false);
					}
					uploadItem.setFile(new File(pendingPaths.get(i)));
				}else{
					if(list != null){
						for (int j = 0; j < list.size(); j++) {
							uploadImageDao.delete(list.get(j));
						}
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// One item is added per pending path at the same index, even when the file is missing
			// and the item has no file, so uploadItems stays aligned with pendingPaths.
			uploadItems.add(i, uploadItem);
		}
	}

	//是否所有图片都已有服务器路径
	public void hasAllImg(){
		// Stays true for an empty list.
		hasAllImg = true;
		for (int i = 0; i < uploadItems.size(); i++) {
			if(uploadItems.get(i).path == null || "".equals(uploadItems.get(i).path) ){
				hasAllImg = false;
			}
		}
	}
	
	//判断是否全部上传完毕
	public void isImgUpEnd(){
		int a = 0;
		for (int j = 0; j < uploadItems.size(); j++) {	
			if(!uploadItems.get(j).uploaded){
				a++;
			}
		}
		if(a == uploadItems.size()){
			allUploaded = true;
		}else{
			allUploaded =false;
		}
	}
	
	
	//测试网络速度
	 private boolean testUpSpeed(){
		 	String filePath = AppPaths.TEMP_DIR + "/testup.jpg"; 
		 	File file = new File(filePath);
		 	int length;
		 	if(!file.exists()){
		 		length = copyFile("testup.jpg",filePath);
		 	}else{
		 		length = (int) file.length();
		 	}
		 	boolean b;
		 	// The probe file must exist and have a non-zero length matching the copied or existing
		 	// size before it is sent.
		 	if(file.exists() && (length == (int) file.length()) && length != 0){
		 		RequestSender sender = new RequestSender(this, 1);
		 		UploadImageRequestData requestData = new UploadImageRequestData();
		 		requestData.setDominCity(cityName);
		 		requestData.setFile(file);
		 		long l2 = System.currentTimeMillis();
		 		long l;
		 		UploadImageResponseData responseData = (UploadImageResponseData) sender.send(requestData);
		 		if(responseData !=null){
		 			l = System.currentTimeMillis() - l2;
		 		}else{
		 			l = 0;
		 		}
		 		if(l == 0){
		 			b=true;
		 		}else{
		 			// Integer bytes per millisecond: 50000 bytes in 6000 ms gives 8, so the
		 			// connection counts as slow. A failed upload sets the time to 0 and also
		 			// returns true.
		 			b=length / l <= 10.0F;//单位是字节/毫秒
		 		}
		 	}else{
		 		b=false;
		 	}
		 	return b;
	 }

	//向数据库插入一资源的数据
	public void insertOneImageDB(int i){
		// Does nothing if i is out of range or the item has no server path. Otherwise every row
		// for the file with a different server path is updated, or a new row is created.
		if(uploadItems != null){
			if(uploadItems.size() > i){
				if(uploadItems.get(i).getPath2() != null && !"".equals(uploadItems.get(i).getPath2())){
					try {
						UploadImageDao uploadImageDao = new UploadImageDao(getHelper());
						List<UploadImage> list = uploadImageDao.queryList_path(uploadItems.get(i).getFile().getPath());
						
						if(list != null && list.size() > 0){
							for (int j = 0; j < list.size(); j++) {
								if(!list.get(j).getImagejson().equals(uploadItems.get(i).getPath2())){
								list.get(j).setImagejson(uploadItems.get(i).getPath2());
								uploadImageDao.update(list.get(j));
								}
							}
						}else{
							UploadImage upLoadImage = new UploadImage();
							upLoadImage.setImagejson(uploadItems.get(i).getPath2() );
							upLoadImage.setPath(uploadItems.get(i).getFile().getPath());
							uploadImageDao.createIfNotExists(upLoadImage);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	//删除所有上传的资源
	public void deleteUpIamgeDB(){
		// Removes both the database rows and the local file for every item.
		if(uploadItems != null){
			for (int i = 0; i < uploadItems.size(); i++) {
				try {
					UploadImageDao uploadImageDao = new UploadImageDao(getHelper());
					List<UploadImage> list = uploadImageDao.queryList_path(uploadItems.get(i).getFile().getPath());
					for (int j = 0; j < list.size(); j++) {
						uploadImageDao.delete(list.get(j));
					}
					uploadItems.get(i).getFile().delete();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	class ShareImageAdapter extends BaseAdapter{
		List<ShareItem> items;


		public ShareImageAdapter(List<ShareItem> list){
			items = list;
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

			// Reuses the recycled row view and only resets its icon.
			if(convertView == null){
				convertView =getLayoutInflater().inflate(R.layout.share_img, null);
			}
			ImageView shareImg = ((ImageView)convertView.findViewById(R.id.shareImage));
			shareImg.setBackgroundResource((int)items.get(position).getIconResId());
			return convertView;
		}
	}

	class ShareItem{
		Integer iconResId;
		Integer index;
		ShareItem(Integer index, Integer iconResId){
			this.index = index;
			this.iconResId = iconResId;
		}
		public Integer getIconResId() {
			return iconResId;
		}
		public void setIconResId(Integer iconResId) {
			this.iconResId = iconResId;
		}
		public Integer getIndex() {
			return index;
		}
		public void setIndex(Integer index) {
			this.index = index;
		}
	}

	// 表情面板的一页，点击插入对应的表情
	private GridView getGridView(int i) {
		GridView gv = new GridView(this);
		gv.setNumColumns(4);
		gv.setSelector(new ColorDrawable(Color.TRANSPARENT));

		gv.setBackgroundColor(Color.TRANSPARENT);
		gv.setCacheColorHint(0);

		gv.setHorizontalSpacing(1);
		gv.setVerticalSpacing(1);
		gv.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		gv.setGravity(Gravity.CENTER);
		gv.setAdapter(new EmojiAdapter(this, i));

		gv.setOnTouchListener(forbidenScroll());
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The whole face code is removed only when the text from one character before the
				// cursor to the end is exactly "]". It then deletes back to the last '[' anywhere
				// in the text; otherwise one character is removed.
				if (position == 7) {
					int selectionStart = commentEdit.getSelectionStart();
					String body = commentEdit.getText().toString();
					if (selectionStart > 0) {
						String tempStr = body.substring(selectionStart - 1);
						if ("]".equals(tempStr)) {
							int tempInt = body.lastIndexOf("[");
							commentEdit.getText().delete(tempInt,
									selectionStart);
						} else {
							commentEdit.getText().delete(selectionStart - 1,
									selectionStart);
						}
					}
					return;
				} else {
					// Each page shows 7 faces plus the delete key at position 7, so page 2,
					// position 3 is face 17. The face map's value order and faceCodes must list
					// faces in the same order.
					int startPosition = (currentPage * 7) + position;
					Bitmap bitmap = null;
					bitmap = BitmapFactory.decodeResource(
							NovelDetailPreviewActivity.this.getResources(),
							(Integer) EmojiAdapter.getFaceMap().values()
							.toArray()[startPosition]);
					if (bitmap != null) {
						int rawHeigh = bitmap.getHeight();
						int rawWidth = bitmap.getWidth();
						int newHeight = DensityUtil.dipToPx(
								NovelDetailPreviewActivity.this, 35);
						int newWidth = DensityUtil.dipToPx(
								NovelDetailPreviewActivity.this, 35);
						// 计算缩放因子
						float heightScale = ((float) newHeight) / rawHeigh;
						float widthScale = ((float) newWidth) / rawWidth;
						// 新建立矩阵
						Matrix matrix = new Matrix();
						matrix.postScale(heightScale, widthScale);
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, rawWidth,
								rawHeigh, matrix, true);
						ImageSpan imageSpan = new ImageSpan(
								NovelDetailPreviewActivity.this, bitmap);

						String emojiStr = faceCodes.get(startPosition);
						SpannableString spannableString = new SpannableString(
								emojiStr);
						// The image covers the code from '[' through ']', and the result is
						// appended at the end of the text, not at the cursor.
						spannableString.setSpan(imageSpan,
								emojiStr.indexOf('['),
								emojiStr.indexOf(']') + 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						commentEdit.append(spannableString);
					} else {
						String temp_str = commentEdit.getText().toString();
						int selectionStart = commentEdit.getSelectionStart();
						StringBuilder sb = new StringBuilder(temp_str);
						sb.insert(selectionStart, faceCodes.get(startPosition));
						commentEdit.setText(sb.toString());
						commentEdit.setSelection(selectionStart
								+ faceCodes.get(startPosition).length());
					}
				}
			}
		});
		return gv;
	}
	
	// 防止乱pageview禁止滑动
	private View.OnTouchListener forbidenScroll() {
		// Swallows move events so the face grid does not scroll; taps and other events still go
		// through.
		return new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					return true;
				}
				return false;
			}
		};
	}

	private List<String> pendingPaths;

}

package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.EmojiAdapter;
import com.elrimex.elrimex.adapter.FacePage;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FaceGridConfig;
import com.elrimex.elrimex.common.SwipeBackActivity;
import com.elrimex.elrimex.common.UrlOpener;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.FileState;
import com.elrimex.elrimex.communication.data.UploadImage;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.UploadImageDao;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadDetailWebActivity extends SwipeBackActivity {
	private TextView replyTipText;
	private String postContent;
	private TextView replyCountText;
	private String cityName;
	private String  appDmParams;
	private long postId;
	private int currentPage;
	private long authorId;
	private String replyCount;
	private int favoriteState;
	private EditText replyEdit;
	private WebView webView;
	private boolean nightMode;
	private boolean autoLoadImages;
	private boolean hasAnchor;
	private boolean isPaused;
	private boolean isLoaded;
	private ImageView collectIcon;
	private ImageView authorFilterButton;
	private int currentFacePage;
	private LinearLayout faceDotLayout;
	private ImageView[] dotViews;
	private ViewPager facePager;
	private GridView imageGridView;
	private List<String> imagePaths2;
	private ImageGridAdapter imageAdapter;
	private int emojiTabType;
	private CameraSdkParameterInfo cameraParams;
	private FacePage facePageAdapterOne, facePageAdapterTwo, facePageAdapterThree;
	private List<String> emojiTextsFirst;
	private List<String> emojiNames;
	private List<String> emojiTextsThird;
	private boolean allUploadsEnded;// 是否全部文件上传完成
	private List<FileState> fileStates;
	private String onlineType;
	private long lastUploadTime;
	private long lastSendTime;
	final int MSG_CAN_REFRESH_OFF;
	private boolean allImgReturned;
	private List<String> failedImages;
	
	@SuppressLint("HandlerLeak")
	Handler handler2;
	
	private void initImgsGridView() {
		imageAdapter = new ImageGridAdapter(this);
		imageGridView.setAdapter(imageAdapter);
	}

	/**
	 * Keeps one FacePage per category and only swaps the pager adapter when it is already built;
	 * any value other than 0 or 1 is the third category. The dots and page listener are rebuilt
	 * only when a new adapter is created.
	 */
	private void initFacePage(final int wFacePage) {
		if (wFacePage == 0) {
			if (null != facePageAdapterOne) {
				// getAdapter() is non-null here because a cached adapter is always set on the
				// pager when it is created.
				if (facePager.getAdapter().equals(facePageAdapterOne)) {
					return;
				} else {
					facePager.setAdapter(facePageAdapterOne);
					return;
				}
			}
		} else if (wFacePage == 1) {
			if (null != facePageAdapterTwo) {
				if (!facePager.getAdapter().equals(facePageAdapterTwo)) {
					facePager.setAdapter(facePageAdapterTwo);
					return;
				} else {
					return;
				}
			}
		} else {
			if (null != facePageAdapterThree) {
				if (!facePager.getAdapter().equals(facePageAdapterThree)) {
					facePager.setAdapter(facePageAdapterThree);
					return;
				} else {
					return;
				}
			}
		}
		// 每个表情分类固定两页
		List<View> facePageAdapter = new ArrayList<View>();
		for (int i = 0; i < 2; i++) {
			GridView view = getGridView(i, wFacePage);
			facePageAdapter.add(view);
		}

		if (wFacePage == 0) {
			facePageAdapterOne = new FacePage(facePageAdapter, facePager);
			facePager.setAdapter(facePageAdapterOne);
		} else if (wFacePage == 1) {
			facePageAdapterTwo = new FacePage(facePageAdapter, facePager);
			facePager.setAdapter(facePageAdapterTwo);
		} else {
			facePageAdapterThree = new FacePage(facePageAdapter, facePager);
			facePager.setAdapter(facePageAdapterThree);
		}

		// 底部圆点
		dotViews = null;
		faceDotLayout.removeAllViews();
		// Dot count is fixed at two to match the two pages per category; the first dot starts
		// highlighted.
		dotViews = new ImageView[2];
		for (int i = 0; i < 2; i++) {
			dotViews[i] = null;
		}
		for (int i = 0; i < 2; i++) {
			ImageView dot = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					DensityUtil.dpToPx(this, 7.0F), DensityUtil.dpToPx(this, 7.0F));
			params.setMargins(DensityUtil.dpToPx(this, 5.0F), 0,
					DensityUtil.dpToPx(this, 5.0F), 0);
			dot.setLayoutParams(params);
			dotViews[i] = dot;
			if (i == 0) {
				dotViews[i].setBackgroundResource(R.drawable.tiezi_tab_bottom_dot);
			} else {
				dotViews[i]
						.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot_gray);
			}
			faceDotLayout.addView(dotViews[i]);
		}

		facePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				// Read by the grid click handler to turn a grid position into an emoji index.
				currentFacePage = arg0;
				for (int j = 0; j < dotViews.length; j++) {
					dotViews[arg0]
							.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot);
					if (arg0 != j) {
						dotViews[j]
								.setBackgroundResource(R.drawable.tiezi_tab_bottom_dot_gray);
					}
				}
			}
		});
	}

	private GridView getGridView(final int i, final int page) {
		GridView gv = new GridView(this);
		gv.setNumColumns(FaceGridConfig.getColumnCount(page));
		gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gv.setBackgroundColor(Color.TRANSPARENT);
		gv.setCacheColorHint(Color.TRANSPARENT);
		gv.setHorizontalSpacing(1);
		gv.setVerticalSpacing(1);
		gv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		gv.setGravity(Gravity.CENTER);
		gv.setAdapter(new EmojiAdapter(this, i, page));
		gv.setOnTouchListener(forbidenScroll());
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				int index = replyEdit.getSelectionStart();// get cursor
				replyEdit.setSelection(index);// set cursor
				replyEdit.requestFocus();
				// Flat index into the emoji category: page times page size plus grid position,
				// e.g. page 1 with 20 per page and position 3 gives 23. The map's value order and
				// the matching text list must line up with this index.
				int iCurrent = currentFacePage * FaceGridConfig.getPageSize(page) + position;
				Bitmap tabBitmap = BitmapFactory.decodeResource(getResources(),
						((Integer) EmojiAdapter.getEmojiMap(emojiTabType).values().toArray()[iCurrent]).intValue());
				if (tabBitmap != null) {
					int bitmap_w = tabBitmap.getHeight();
					int bitmap_h = tabBitmap.getHeight();
					int newWidth = DensityUtil.dpToPx(ThreadDetailWebActivity.this, 35f);
					int newHeight = DensityUtil.dpToPx(ThreadDetailWebActivity.this, 35f);
					Matrix localMatrix = new Matrix();
					// Scales the emoji to a 35dp square; e.g. a 70px source at density 2 (35dp =
					// 70px) keeps scale 1.0.
					localMatrix.postScale((float) newWidth / bitmap_w, (float) newHeight / bitmap_h);
					Bitmap resizeBitmap = Bitmap.createBitmap(tabBitmap, 0, 0, bitmap_h, bitmap_w, localMatrix, true);
					ImageSpan imageSpan = new ImageSpan(ThreadDetailWebActivity.this, resizeBitmap);
					String str = null;
					switch (emojiTabType) {
					case 0:
						str = emojiTextsFirst.get(iCurrent);
						break;
					case 1:
						str = emojiNames.get(iCurrent);
						break;
					case 2:
						str = emojiTextsThird.get(iCurrent);
						break;
					default:
						break;
					}
					// str stays null unless emojiTabType is 0, 1 or 2.
					SpannableString spannableString = new SpannableString(str);
					// The span runs from the first '[' to the first ']' inclusive, so every emoji
					// text must contain both brackets in that order.
					spannableString.setSpan(imageSpan, str.indexOf('['), str.indexOf(']') + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					replyEdit.getText().insert(index, spannableString);
				} else {
					// Fallback when the resource cannot be decoded: the emoji text is inserted as
					// plain characters and the cursor moves past it.
					String str = replyEdit.getText().toString();
					int tempSelectStartTemp = replyEdit.getSelectionStart();
					StringBuilder sb = new StringBuilder(str);
					switch (emojiTabType) {
					case 0:
						sb.insert(tempSelectStartTemp, emojiTextsFirst.get(iCurrent));// 将表情符号添加到当前光标的位置
						replyEdit.setText(sb.toString());
						replyEdit.setSelection(tempSelectStartTemp + emojiTextsFirst.get(iCurrent).length());
						break;
					case 1:
						sb.insert(tempSelectStartTemp, emojiNames.get(iCurrent));// 将表情符号添加到当前光标的位置
						replyEdit.setText(sb.toString());
						replyEdit.setSelection(tempSelectStartTemp + emojiNames.get(iCurrent).length());
						break;
					case 2:
						sb.insert(tempSelectStartTemp, emojiTextsThird.get(iCurrent));// 将表情符号添加到当前光标的位置
						replyEdit.setText(sb.toString());
						replyEdit.setSelection(tempSelectStartTemp + emojiTextsThird.get(iCurrent).length());
						break;
					default:
						break;
					}
				}
			}
		});
		return gv;
	}

	// 拖动表情栏时拦截滑动事件
	private View.OnTouchListener forbidenScroll() {
		return new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_MOVE is consumed, so the grid does not scroll; down and up events
				// pass through and item clicks still fire.
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					return true;
				}
				return false;
			}
		};
	}

	public void showUpImg() {
		createPath();
		Intent intent = new Intent(ThreadDetailWebActivity.this, PhotoPickActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("extra_camerasdk_parameter", cameraParams);
		intent.putExtras(bundle);
		// Request code 200 is handled in onActivityResult, where the returned parameters replace
		// the picked image list.
		startActivityForResult(intent, 200);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result is ignored for every request code.
		if (resultCode != RESULT_CANCELED) {
			// A login result reloads the page; otherwise the favourite icon changes only when the
			// returned state differs, with 1 meaning favourited.
			if (requestCode == 12) { // 收藏
				if (data != null) {
					boolean flag = data.getBooleanExtra("isLogin", false);
					if (flag) {
						isPaused = true; 
						autoLoadImages = true;
						UrlOpener.reload(this,webView);
					} else {
						int favState = data.getIntExtra("threadIsFav", 0);
						if (favState != favoriteState) {
							favoriteState = favState;
							if (favoriteState == 1) {
				 				collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
				 			} else {
				 				collectIcon.setImageResource(R.drawable.tiezi_collect);
				 			}
						}
					}
				}
			}
			if (requestCode == 3) {
				// Needs a non-zero pid and authorId; the thread view is redrawn through JavaScript
				// anchored at that pid.
				if (data != null && data.getLongExtra("pid", 0l) != 0 && authorId != 0) {
					hasAnchor = true;
					postId = data.getLongExtra("pid", 0l);
					try {
						webView.loadUrl("javascript:getThreadView(" + setArguments(currentPage, authorId, postId) + ")");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					authorFilterButton.setImageResource(R.drawable.tiezi_more_quanbu);
				}
			} else if (requestCode == 10) {
				// Reloads only when the image setting is non-zero.
				if (AppGlobals.mAppContent.getImageSetting() != 0) {
					isPaused = true;
					autoLoadImages = true;
					UrlOpener.reload(this,webView);
				}
			} else if (requestCode == 9) {
				isLoaded = true;
				nightMode = AppGlobals.mAppContent.isNightMode();
				// setDayOrNightUI takes the inverse of nightMode; the page receives it as the
				// quoted string 'true' or 'false'.
				setDayOrNightUI(!nightMode);
				webView.loadUrl("javascript:setPattern('" + nightMode + "')");
			} else if (requestCode == 200) { // 添加上传的图片
				if (data != null) {
					if (data.getExtras() != null) {
						Bundle bundle = data.getExtras();
						if (bundle != null) {
							// imagePaths2 is rebuilt to mirror the image list of the returned
							// parameters.
							cameraParams = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
							if (cameraParams != null) {
								ArrayList<String> img_list = cameraParams.getImage_list();
								if (img_list != null) {
									imagePaths2.clear();
									for (int i = 0; i < img_list.size(); i++) {
										imagePaths2.add(img_list.get(i));
									}
									imageAdapter.notifyDataSetChanged();
									setImgNub();
								}
							}
						}
					}
				}
			} else if (requestCode == 8) { // 更改图片
				// Result 3 replaces the images with the edited list, keeping cameraParams' list in
				// step with imagePaths2; cameraParams must already be set from request 200.
				if (resultCode == 3 && data != null && null != data.getStringArrayListExtra("postPath")
						&& data.getStringArrayListExtra("postPath").size() > 0) {
					imagePaths2.clear();
					ArrayList<String> img_list = cameraParams.getImage_list();
					img_list.clear();
					ArrayList<String> str = data.getStringArrayListExtra("postPath");
					for (int i = 0; i < str.size(); i++) {
						imagePaths2.add(str.get(i));
						img_list.add(str.get(i));
					}
					imageAdapter.notifyDataSetChanged();
					setImgNub();
				}
				// Result 4 empties both the adapter list and cameraParams' list.
				if (resultCode == 4) { // 清空所有的图片
					imagePaths2.clear();
					cameraParams.getImage_list().clear();
					imageAdapter.notifyDataSetChanged();
					setImgNub();
				}
			} else if (requestCode == 200) {
				if (resultCode == 4 && data != null && data.hasExtra("GoBackDoJs")) {
					String jsargs = data.getStringExtra("GoBackDoJs");
					JSONObject json;
					try {
						json = new JSONObject(jsargs);
						String fun_name = "";
						if(json.has("method"))
							fun_name = json.getString("method");
						
						String arg_str = "";
						if(json.has("data"))
							arg_str = json.getString("data");
						
						if (fun_name.length() > 0 && arg_str.length() > 0) {
							webView.loadUrl("javascript:" + fun_name + "('" + arg_str + "')");
						} else if (fun_name.length() > 0 && arg_str.length() == 0) {
							webView.loadUrl("javascript:" + fun_name + "()");
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	/**
	 * Makes sure the photo and upload folders exist before the picker opens.
	 */
	private void createPath() {
		File nicFile = new File(AppPaths.photoDir);
		File voiceFile = new File(AppPaths.uploadDir);
		if (!nicFile.exists()) {
			nicFile.mkdirs();
		}
		if (!voiceFile.exists()) {
			voiceFile.mkdirs();
		}
	}
	
	/**
	 * Stores the retry data before UploadImg reads failedImages.
	 */
	public void initializeUploadData(final long lastUploadTime, final long lastSendTime, 
			final String postContent, final List<String> failedImages) {
		this.lastUploadTime = lastUploadTime;
		this.lastSendTime = lastSendTime;
		this.postContent = postContent;
		this.failedImages = failedImages;
		UploadImg();
	}
	
	/**
	 * 上传图片
	 */
	public void UploadImg() {
		// Cleared so each run rebuilds its states from failedImages only.
		fileStates.clear();
		getOnlineType();
		// With no connection, handler2 gets message 3 and no upload thread starts.
		if (!"none".equals(onlineType)) {
			setNotification();
			readfileNum();
			new Thread(new PublishPostRunnable()).start();
		} else {
			Message msg = handler2.obtainMessage();
			msg.what = 3;
			handler2.sendMessage(msg);
		}
	}
	
	/**
	 * One FileState per failed path, in the same order, so index i in fileStates matches
	 * failedImages. failedImages must be non-null.
	 */
	public void readfileNum() {
		for (int i = 0; i < failedImages.size(); i++) {
			FileState fileState = new FileState();
			fileState.setOriPath(failedImages.get(i));
			fileStates.add(i, fileState);
		}
	}
	
	public void hasAllImg() {
		// True only when every entry has a non-empty return JSON; an empty list gives true.
		allImgReturned = true;
		for (int i = 0; i < fileStates.size(); i++) {
			FileState fileState = fileStates.get(i);
			if (fileState.getReturnJson() == null || "".equals(fileState.getReturnJson())) {
				allImgReturned = false;
			}
		}
	}
	
	/**
	 * True when no entry is still uploading; an empty list gives true.
	 */
	public void isImgUpEnd() { // 所有图片是否上传完成并赋值全局变量，
		int m = 0;
		for (int i = 0; i < fileStates.size(); i++) {
			if ((fileStates.get(i).isUploading() == false)) {
				m++;
			}
		}
		if (m == fileStates.size()) {
			allUploadsEnded = true;
		} else {
			allUploadsEnded = false;
		}
	}
	
	/**
	 * Returns true when the upload is slow or could not be timed. The test file is copied from
	 * assets once and reused.
	 */
	private boolean testUpSpeed() {
		String filePath = AppPaths.cacheDir + "/testup.jpg";
		File speedTestFile = new File(filePath);
		int copyLength = 0;
		if (!speedTestFile.exists()) {
			copyLength = this.copyFile("testup.jpg", filePath);
		} else {
			copyLength = (int) speedTestFile.length();
		}
		// The copy counts only when non-empty and its byte count equals the file size.
		if (speedTestFile.exists() && copyLength == (int) speedTestFile.length() && copyLength != 0) {
			// 执行test up image
			RequestSender sender = new RequestSender(this, 1);
			UploadImageRequestData requestData = new UploadImageRequestData();
			requestData.setDominCity(cityName);
			requestData.setFile(speedTestFile);
	
			long tempUpTime = 0;
			long mobNetTime = 0;
	
			tempUpTime = System.currentTimeMillis();
			// 执行上传图片
			UploadImageResponseData responseData = (UploadImageResponseData) sender.send(requestData);
			if (responseData != null) {
				tempUpTime = System.currentTimeMillis() - tempUpTime;// 现在的上传耗时
				mobNetTime = tempUpTime;
			}
			// Zero means no response or under one millisecond, and is treated as slow.
			if (mobNetTime == 0) {
				return true;
			} else if (copyLength / mobNetTime <= 10.0F) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * 上传图片上传过的，写入数据库
	 */
	public void insertOneImageDB(int i) {
		// Needs a valid index, a non-empty return JSON and a middle picture path.
		if (fileStates != null && fileStates.size() > i) {
			if (fileStates.get(i).getReturnJson() != null && fileStates.get(i).getMiddlePic() != null && fileStates.get(i).getMiddlePic().getPath() != null && !"".equals(fileStates.get(i).getReturnJson())) {
				try {
					UploadImageDao usDao = new UploadImageDao(getHelper());
					List<UploadImage> usList = usDao.queryList_path(fileStates.get(i).getMiddlePic().getPath());
					// Existing rows for the path get the new JSON only when it differs; otherwise
					// one row is created. Stored rows need a non-null JSON.
					if (usList != null && usList.size() > 0) {
						for (int j = 0; j < usList.size(); j++) {
							if (!usList.get(j).getImagejson().equals(fileStates.get(i).getReturnJson())) {
								usList.get(j).setImagejson(fileStates.get(i).getReturnJson());
								usDao.update(usList.get(j));
							}
						}
					} else {
						// 在数据库中创建一条图片记录
						UploadImage image = new UploadImage();
						image.setImagejson(fileStates.get(i).getReturnJson());
						image.setPath(fileStates.get(i).getMiddlePic().getPath());
						usDao.createIfNotExists(image);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 删除上传图片数据库图片
	 */
	public void deleteUpIamgeDB() {
		// Removes every row for each entry's middle picture and then the file; each entry needs a
		// middle picture. An SQLException skips the rest of that entry only.
		if (fileStates != null) {
			for (int i = 0; i < fileStates.size(); i++) {
				try {
					UploadImageDao usDao = new UploadImageDao(getHelper());
					List<UploadImage> usList = usDao.queryList_path(fileStates.get(i).getMiddlePic().getPath());
					for (int j = 0; j < usList.size(); j++) {
						usDao.delete(usList.get(j));
					}
					fileStates.get(i).getMiddlePic().delete();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void setThreadReviewAddOne() {
		try { // 累加回复数
			// Empty count becomes 1, otherwise it is increased by one; a non-numeric count is left
			// as it was. Nothing happens when the count or its view is null.
			if (replyCount != null) {
				if (replyCountText != null) {
					if ("".equals(replyCount)) {
						replyCount = "1";
					} else {
						replyCount = String.valueOf(Integer.parseInt(replyCount) + 1);
					}
					if ("".equals(replyCount) || "0".equals(replyCount)) {
						replyCountText.setText("");
					} else {
						replyCountText.setText("共" + replyCount + "条评论");
					}
				}
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * Returns the bytes copied, or 0 on any failure, which testUpSpeed treats as no test file.
	 */
	public int copyFile(String assetFileName, String copiedFilePath) {
		int length = 0;
		try {
			InputStream myInput;
			AssetManager assets = this.getAssets();
			myInput = assets.open(assetFileName);
			OutputStream myOutput = new BufferedOutputStream(new FileOutputStream(copiedFilePath));
			byte[] buffer = new byte[8192];
			int lenghtTemp = 0;
			while ((lenghtTemp = myInput.read(buffer)) != -1) {
				length += lenghtTemp;
				myOutput.write(buffer, 0, lenghtTemp);
			}
			myInput.close();
			myOutput.close();
		} catch (Exception e) {
			length = 0;
		}
		return length;
	}

}

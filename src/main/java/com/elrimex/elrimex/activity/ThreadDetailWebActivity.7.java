package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.FacePage;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.ContentCodec;
import com.elrimex.elrimex.common.SwipeBackActivity;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.AddMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.AddMyFavThreadResponseData;
import com.elrimex.elrimex.communication.data.FileState;
import com.elrimex.elrimex.communication.data.GetThreadRateListRequestData;
import com.elrimex.elrimex.communication.data.GetThreadRateListResponseData;
import com.elrimex.elrimex.communication.data.PublishPostRequestData;
import com.elrimex.elrimex.communication.data.PublishPostResponseData;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.util.ImageCompressor;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreadDetailWebActivity extends SwipeBackActivity {

	private String cityName;
	private long threadId;
	private long forumId;
	private long authorPid;
	final int firstRemovePageIndex;
	private int favoriteState;
	
	private boolean nightMode;
	
	private ImageView collectIcon;
	private ImageView collectIcon2;
	private FrameLayout bottomFrameLayout;
	
	private TextView titleView;
	private ImageView emojiButton;
	private ImageView cameraButton;

	private FacePage facePageAdapterOne;
	private FacePage facePageAdapterTwo;
	private FacePage facePageAdapterThree;
	private int emojiTabType;
	
	private List<String> imagePaths2;
	private List<FileState> fileStates;
	private String storageState;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	private final ExecutorService imageExecutor;
	
	private boolean allUploadsEnded;
	private boolean allImgReturned;

	private long lastUploadTime;
	private long lastSendTime;
	private String onlineType;
	private String postContent;
	
	private WebView webView;	
	private boolean favoriting;
	private int currentFacePage;
	private boolean faceShowing;
	private boolean faceAnimating;
	private ImageView[] dotViews;
        
	public GestureDetector gestureDetector;

	@SuppressLint("HandlerLeak")
	Handler imageHandler;

	@SuppressLint("HandlerLeak")
	Handler handler2;
	
	/**
	 * 消息处理
	 */
	@SuppressLint("HandlerLeak")
	class MessageHandler extends Handler {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			default:
				break;
			case 1:	
				// arg1 1 hides the face panel and arg1 2 shows it. While a hide animation is
				// running, the bottom bar stays visible and faceAnimating is cleared on another
				// thread after 300 ms.
				switch (msg.arg1) {
				case 1:
					faceShowing = false;
					if(faceAnimating){
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									Thread.sleep(300);
									faceAnimating = false;
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}).start();
						bottomFrameLayout.setVisibility(View.VISIBLE);
					}else{
						bottomFrameLayout.setVisibility(View.GONE);
					}
					break;
				case 2:
					faceShowing = true;
					bottomFrameLayout.setVisibility(View.GONE);
					break;
				default:
					break;
				}
				break;
			}
			super.handleMessage(msg);
		}
	}
	

	
	/**
	 * 收藏帖子
	 */
	private class AddFavThreadTask extends AsyncTask<Long, Void, Boolean> {
		
		@Override
		protected Boolean doInBackground(Long... params) {
			return addFavorite(params);
		}

		@Override
		protected void onPostExecute(Boolean collected) {
			onFavoriteResult(collected);
		}

		@Override
		protected void onPreExecute() {
			// favoriting stays true until onFavoriteResult runs, whatever the result.
			favoriting = true;
			super.onPreExecute();
		}
		
		protected Boolean addFavorite(Long... params) {
		    AddMyFavThreadRequestData collectRequest = new AddMyFavThreadRequestData();
		    collectRequest.setDominCity(cityName);
		    collectRequest.setTid(threadId);
		    AddMyFavThreadResponseData collectResponse = (AddMyFavThreadResponseData) new RequestSender(ThreadDetailWebActivity.this).send(collectRequest);
		    // Any non-null response counts as success; a null response means the request failed.
		    return collectResponse != null ? true : false;
		}
		
		protected void onFavoriteResult(Boolean flag) {
			favoriting = false;
		    // On failure nothing is shown and favoriteState keeps its old value.
		    if (flag) {
		    	Toast.makeText(ThreadDetailWebActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
		    	favoriteState = 1;
		    	if(!nightMode)
		    		collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
		    	else
		    		collectIcon.setImageResource(R.drawable.tiezi_collecte_h);
		    }
		}
		
	}
	

	/**
	 * 获取评分
	 */
	private class GetRateListTask extends AsyncTask<Long, Void, String> {
		
		@Override
		protected String doInBackground(Long... params) {
			return fetchRateList(params);
		}

		@Override
		protected void onPostExecute(String rateListJson) {
			showRates(rateListJson);
		}
		
		protected String fetchRateList(Long... params) {
			String rateListJson = null;
		    GetThreadRateListRequestData rateRequest = new GetThreadRateListRequestData();
		    rateRequest.setTid(threadId);
		    rateRequest.setPids(authorPid);
		    rateRequest.setFid(forumId);
		    GetThreadRateListResponseData rateResponse = (GetThreadRateListResponseData) new RequestSender(ThreadDetailWebActivity.this).send(rateRequest);
		    if (rateResponse != null) {
		    	rateListJson = rateResponse.getRate_list();
		    }
		    return rateListJson;
		}
		
		protected void showRates(String rateListJson) {
			// Null, empty and "{}" payloads are skipped, so no script call is made.
			if(rateListJson != null && !"".equals(rateListJson) && !"{}".equals(rateListJson)){
				try {
					// Rates are keyed by the author's pid as a string, e.g. {"42":{...}} yields
					// the inner object for pid 42. A missing key throws JSONException, which is
					// caught and printed.
					String rateListForOnePid = new JSONObject(rateListJson).getString(String.valueOf(authorPid));
					JSONObject json = new JSONObject(rateListForOnePid);
					if(webView != null){
						// The object's JSON text is placed straight into the script call as an
						// object literal.
						webView.loadUrl("javascript:showZan("+json+")");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
		    }
		}
		
	}
	
	/**
	 * 收藏帖子楼层
	 */
	private class AddFavPostTask extends AsyncTask<Long, Void, Long> {

		/**
		 * These fields shadow the activity's threadId, forumId and cityName, so this task uses the
		 * values given to its constructor.
		 */
		private long threadId;
		private long postId;
		private long forumId;
		private long authorId;
		private String cityName;
		private String pageTitle;
		private String extra;

		@Override
		protected Long doInBackground(Long... params) {
			return addFavoritePost(params);
		}

		@Override
		protected void onPostExecute(Long favId) {
			onFavoritePostDone(favId);
		}
		
		public AddFavPostTask(long tid, long pid, long fid, long authorId, String cityName, String pageTitle, String extra) {
			super();
			this.threadId = tid;
			this.postId = pid;
			this.forumId = fid;
			this.authorId = authorId;
			this.cityName = cityName;
			this.pageTitle = pageTitle;
			this.extra = extra;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		protected Long addFavoritePost(Long... params) {
		    AddMyFavThreadRequestData collectPostRequest = new AddMyFavThreadRequestData();
		    collectPostRequest.setDominCity(cityName);
		    collectPostRequest.setTid(threadId);
		    collectPostRequest.setPid(postId);
		    AddMyFavThreadResponseData collectPostResponse = (AddMyFavThreadResponseData) new RequestSender(ThreadDetailWebActivity.this).send(collectPostRequest);
		    return collectPostResponse != null ? 1L : 0L;
		}
		
		protected void onFavoritePostDone(Long status) {
		    // Only a successful request, status 1, removes the local entry keyed by this task's
		    // thread id.
		    if (status.longValue() != 0) {
				deleteDB(String.valueOf(threadId));
		    }
		}

	}
	
	private class FaceTabClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			// Keeps the previous tab so a real tab change can be told apart from a repeat click.
			int tempType = emojiTabType;
			// Every tab click resets the page dots so that the first one is highlighted.
			for(int i = 0; dotViews != null && i < dotViews.length; i++){
				if(i == 0){
					dotViews[i].setBackgroundResource(R.drawable.tiezi_tab_bottom_dot);
				}else{
					dotViews[i].setBackgroundResource(R.drawable.tiezi_tab_bottom_dot_gray);
				}
			}
			// faceOnePiece selects type 1, face1199 type 0 and faceEmoji type 2; any other view
			// keeps the current type.
			if (v.getId() == R.id.faceOnePiece) {
				emojiTabType = 1;
				emojiButton.setBackgroundResource(R.drawable.face_select_h);
				collectIcon2.setBackgroundResource(R.drawable.face_select);
				cameraButton.setBackgroundResource(R.drawable.face_select);
			} else if (v.getId() == R.id.face1199) {
				emojiTabType = 0;
				emojiButton.setBackgroundResource(R.drawable.face_select);
				collectIcon2.setBackgroundResource(R.drawable.face_select_h);
				cameraButton.setBackgroundResource(R.drawable.face_select);
			} else if (v.getId() == R.id.faceEmoji) {
				emojiTabType = 2;
				emojiButton.setBackgroundResource(R.drawable.face_select);
				collectIcon2.setBackgroundResource(R.drawable.face_select);
				cameraButton.setBackgroundResource(R.drawable.face_select_h);
			}
			Statistics statistics = new Statistics();
			statistics.content = "400600";
			LoadData.getInstance().statisticsDate(statistics, false);
			// While the panel is showing, the keyboard is hidden and pages are built only if none
			// exist yet. Otherwise pages are rebuilt from page 0 only when the tab actually
			// changed.
			if(faceShowing){
				InputMethodManager inputManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				if(facePageAdapterOne == null && facePageAdapterTwo == null && facePageAdapterThree== null )
					initFacePage(emojiTabType);
			} else if(emojiTabType != tempType){
				currentFacePage = 0;
				initFacePage(emojiTabType);
			}
		}
		
	}
	
	/**
	 * 上传图片
	 */
	class UploadImageRunnable implements Runnable{
		private int index;
		private String oriPath;
		private int isRetry;
		
		public UploadImageRunnable(int index, String oriPath, int isRetry) {
			super();
			this.index = index;
			this.oriPath = oriPath;
			this.isRetry = isRetry;
		}

		@Override
		public void run() {
			RequestSender imageSender = new RequestSender(ThreadDetailWebActivity.this, 1);
			
			int degree = CommonUtils2.readRotation(oriPath);
			String imageSuffix = UrlUtils.getFileSuffix(oriPath);
			long timeStamp = new Date().getTime();
			// The compressed copy is named after the current millisecond plus the source file's
			// suffix, inside AppPaths.imageDir.
			File compressedFile = new File(AppPaths.imageDir, timeStamp + imageSuffix);
			
			try {
				ImageCompressor.compress(ThreadDetailWebActivity.this,
						oriPath, compressedFile.getPath(), 1280, 50,
						degree);
				// If compression throws, middlePic is left unchanged, and when it is null the
				// original file is uploaded below.
				fileStates.get(index).setMiddlePic(compressedFile);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			UploadImageRequestData pushImgRequestData = new UploadImageRequestData();
			// A forum id of 0 is left out of the upload request.
			if(forumId != 0){
				pushImgRequestData.setFid(String.valueOf(forumId));
			}
			pushImgRequestData.setDominCity(cityName);
			if(fileStates.get(index).getMiddlePic() != null){
				pushImgRequestData.setFile(fileStates.get(index).getMiddlePic());
			} else {
				File largeImgfile = new File(oriPath);
				pushImgRequestData.setFile(largeImgfile);
			} 
			UploadImageResponseData pushImgResponseData = (UploadImageResponseData) imageSender.send(pushImgRequestData);
			if(pushImgResponseData == null){
				// isRetry 1 marks a first attempt, which queues exactly one retry from the
				// original path with isRetry 2. A failed retry leaves the slot not uploading with
				// a null aid.
				if(isRetry == 1){
					imageExecutor.execute(new UploadImageRunnable(index, fileStates.get(index).getOriPath(), 2));
				} else {
					fileStates.get(index).setUploading(false);
					fileStates.get(index).setReturnJson(null);
				}
				
			} else {
				fileStates.get(index).setUploading(false);
				fileStates.get(index).setReturnJson(pushImgResponseData.getFile().getAid());
				Message message = new Message();
				// Code 4 with arg1 set to the slot index reports a successful upload for that
				// slot.
				message.what = 4;
				message.arg1 = index;
				imageHandler.sendMessage(message);
			}
			// Runs after every attempt, including one that has just queued its retry.
			isImgUpEnd();
		}
	}
	
	class PublishPostRunnable implements Runnable{

		@Override
		public void run() {
			
			// Every slot without an aid is flagged as uploading before any upload is queued. Slots
			// that already hold an aid are not sent again.
			for(int i = 0; i<fileStates.size(); i++){
	            if(fileStates.get(i).getReturnJson() == null){
	            	fileStates.get(i).setUploading(true);
	            }
	        }	
			isImgUpEnd();
			for(int i = 0; i<fileStates.size(); i++){
	            if(fileStates.get(i).getReturnJson() == null){
	            	imageExecutor.execute(new UploadImageRunnable(i, fileStates.get(i).getOriPath(), 1));
	            }
	        }	
			
			Message message = new Message();
			// This loop blocks until allUploadsEnded is set, so this runnable must never run on
			// the main thread.
			while(!allUploadsEnded){}
			getOnlineType();
			
			if("none".equals(onlineType)){
				Message message2 = handler2.obtainMessage();
				message2.what = 3;
				handler2.sendMessage(message2);
			}else {
				RequestSender sender = new RequestSender(
						ThreadDetailWebActivity.this,
						1, "gbk");
				PublishPostRequestData publishReplyRequest = new PublishPostRequestData();

				publishReplyRequest.setReturnAllData(true);
				publishReplyRequest.setCityName(cityName);
				// From here on postContent holds the encoded text rather than what the user typed.
				postContent = ContentCodec.encode(postContent,
						ThreadDetailWebActivity.this);			
				publishReplyRequest.setMessage(postContent);

				publishReplyRequest.setTid(lastUploadTime);
				// The quote id is sent only when lastSendTime is nonzero.
				if (lastSendTime != 0) {
					publishReplyRequest.setQuotePid(lastSendTime);
				}

				List<String> aids = new ArrayList<String>();
				// One entry per slot, in slot order; a slot whose upload failed contributes null.
				for (int i = 0; i < fileStates.size(); i++) {
					aids.add(fileStates.get(i).getReturnJson());
				}
				publishReplyRequest.setFile(aids);
				
				hasAllImg();
				// The post is sent only when hasAllImg has set allImgReturned. Otherwise the
				// handler gets code 3, the same code as the offline case.
				if(allImgReturned){
					PublishPostResponseData publishReplyResponse = (PublishPostResponseData) sender
							.send(publishReplyRequest);
					if (publishReplyResponse != null) {
						// handler2 codes: 1 means the post was sent and obj carries the response
						// JSON, 2 means the request returned null, 3 means offline or images were
						// missing.
						message.what = 1;
						message.obj = toJsonString(publishReplyResponse);
						handler2.sendMessage(message);
					} else {
						message.what = 2;
						handler2.sendMessage(message);
					}
				}else{
					message.what = 3;
					handler2.sendMessage(message);
				}
			}
		}
	}
	
	
	public class ImageGridAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public ImageGridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// With fewer than 9 images the grid shows one extra cell for the add button; 3 images
			// give 4 cells, and 9 images give exactly 9 cells with no add cell.
			if(imagePaths2.size() < 9){
				return imagePaths2.size() + 1;
			}else{
				return imagePaths2.size();
			}
		}

		@Override
		public Object getItem(int position) {
			// Items are identified purely by their position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.image_item, null);
			}
			ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
			ImageView deleteImageView = (ImageView) convertView.findViewById(R.id.delete_myForum);
			deleteImageView.setVisibility(View.GONE);
			// Position 0 is the add cell only while there are fewer than 9 images. In that case
			// every image sits one position later, which is why the last branch reads position-1.
			if(position == 0 && imagePaths2.size()<9){
				imageView.setImageResource(R.drawable.post_add_bg);
				OnClickListener addPicListener = new OnClickListener() {
					public void onClick(View v) {
						Statistics statistics = new Statistics();
						statistics.content = "400400";						
						LoadData.getInstance().statisticsDate(statistics, false);
						// The picker opens only when external storage is mounted; otherwise the
						// click does nothing.
						if (storageState.equals(Environment.MEDIA_MOUNTED)) {
							showUpImg();
						}
					}
				};
				imageView.setOnClickListener(addPicListener);
			}else if(imagePaths2.size()==9){
				imageLoader.displayImage("file://" + imagePaths2.get(position), imageView, displayOptions);
				imageView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						goToPhotoDetail(position);
					}
				});
			}else{
				imageLoader.displayImage("file://" + imagePaths2.get(position-1), imageView, displayOptions);
				imageView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						goToPhotoDetail(position-1);
					}
				});
			}
			
			return convertView;
		}
	}
}

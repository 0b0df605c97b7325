/*
 * Shows a two-column waterfall of top-ranked threads, each card showing the thread's first picture
 * with like, reply and picture counts. On creation it fetches a comma-separated list of top thread
 * ids for fid and dateId, stores them in tidArray and count, and then refreshes. The refresh asks
 * the server for the first picture of up to ten of those threads and fills threadFirstPicList,
 * which WaterfallAdapter draws. A tap on a like area first asks the server whether the post was
 * already rated, through GetIsRatedTask, and only then may send a rating request in a second
 * background task. Both tasks share mTid, mAuthorPid, isRate and error as fields, and
 * threadFirstPicList itself is changed only in onPreExecute or onPostExecute, on the main thread.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.MobilePhotoTopActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetThreadsFirstPicRequestData;
import com.elrimex.elrimex.communication.data.GetThreadsFirstPicResponseData;
import com.elrimex.elrimex.communication.data.GetThreadsFirstPicResponseData.ThreadFirstPicResponseData;
import com.elrimex.elrimex.communication.data.GetTopTidsRequestData;
import com.elrimex.elrimex.communication.data.GetTopTidsResponseData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedRequestData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.view.AbMultiColumnListView;
import com.elrimex.elrimex.view.AbOnListViewListener;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MobliePhotoFragment extends Fragment implements AbOnListViewListener {
	
	/**
	 * The attaching activity, cast to MobilePhotoTopActivity in onAttach. It is the context for
	 * requests, intents, toasts and the image loader.
	 */
	private Activity moblieActivity;
	/**
	 * Kept across onCreateView calls, so a second call reuses the layout already inflated instead
	 * of inflating a new one.
	 */
	private View view;
	
	private AbMultiColumnListView waterfall_ListView;
	private ImageView easycatch_noimg_my;
	private AbOnListViewListener mListViewListener;
	public boolean isAll = true;
	public List<ThreadFirstPicResponseData> threadFirstPicList = null;
	/**
	 * fid and dateId are sent in the top-ids request. cityName is sent with the rate and is-rated
	 * requests and with the reply intent.
	 */
	public int fid = 0;
	public int dateId = 0;
	public String cityName = "hangzhou";
	/**
	 * Default id list. It is replaced and split only when the top-ids request succeeds, so
	 * tidArray stays null until then.
	 */
	private String tidString = "7301376893230665,11791411023315571,32061411017213293,11621411014335414,12061411013224820";
	private GetTopTidsResponseData getTopTidsResponse = new GetTopTidsResponseData();
	private String[] tidArray;
	private ImageLoader mImageLoader;
	/**
	 * Width in pixels of one column, set from the display width in onCreateView and again in
	 * InitLayout.
	 */
	private int imgwidth = 0;
	private Display display;
	private WaterfallAdapter adapter;
	private final int DISPLAY_COLUMNS = 2;
	
	private ElrimexApplication mApplication;
	/**
	 * mTid and mAuthorPid are set by the like tap on the main thread and read by the
	 * request-building code on background threads.
	 */
	private long mTid = -1;
	/**
	 * Result of the last is-rated check. False means the server reported this post as not yet
	 * rated.
	 */
	private boolean isRate = true;
	private long mAuthorPid = 0;
	/**
	 * Comma-separated ids of the current page, rebuilt by each LoadThisPageTask.
	 */
	private String pageTids = "";
	
	/**
	 * Number of ids from the last successful top-ids request. While it is 0, onLoadMore only stops
	 * its indicator.
	 */
	private int count = 0;
	/**
	 * Set to 1 by the GetPinfenTask method on a background thread, then read and reset to 0 by the
	 * like tap's onPostExecute.
	 */
	private int error = 0;
	/**
	 * URLs whose fade-in has already played. The synchronized list serializes adds and lookups
	 * that come from different threads. It is cleared on a full refresh, so pictures fade in
	 * again.
	 */
	List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Attaching to any other activity type makes this cast throw ClassCastException.
		moblieActivity=(MobilePhotoTopActivity)activity;
		mApplication = (ElrimexApplication)activity.getApplication();
		mImageLoader = new ImageLoader(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The loader is created again on every view creation, replacing the one built in onAttach.
		mImageLoader = new ImageLoader(moblieActivity);
		if (view==null)
		    view = inflater.inflate(R.layout.moblie_photo_fragment, null);
		easycatch_noimg_my = (ImageView) view.findViewById(R.id.easycatch_noimg_my1);
		waterfall_ListView = (AbMultiColumnListView) view.findViewById(R.id.waterfall_ListView1);
		display = getActivity().getWindowManager().getDefaultDisplay();
		// Two columns with 18 px of spacing taken off: on a 1080 px wide display, (1080 - 18) / 2
		// = 531.
		imgwidth = (display.getWidth() - 18)/2;
		
		threadFirstPicList = new ArrayList<ThreadFirstPicResponseData>();
		// The task's onPostExecute runs on the main thread after this method returns. By then
		// InitLayout has set the adapter and listener that listViewOnRefresh relies on.
		new LoadThisPageTidsTask(true).execute();
        InitLayout();
        setOnClickListener();
    
		return view;
	}
	
	private void InitLayout() {
		display = moblieActivity.getWindowManager().getDefaultDisplay();
		// Both pull directions are enabled here. LoadThisPageTask turns both off after any
		// non-empty page.
		waterfall_ListView.setPullLoadEnable(true);
		waterfall_ListView.setPullRefreshEnable(true);
		waterfall_ListView.setAbOnListViewListener(this);
		imgwidth = (display.getWidth() - 18)/ 2;
		// The adapter holds the same list object as threadFirstPicList, so clearing or adding to
		// the fragment's list shows up after notifyDataSetChanged.
		adapter = new WaterfallAdapter(threadFirstPicList, moblieActivity);
		waterfall_ListView.setAdapter(adapter);
	}
	
	private void setOnClickListener() {}
	
	/**
	 * Fades the image from transparent to opaque over durtion milliseconds, slowing toward the
	 * end.
	 */
	public void imageAnimate(ImageView img,int durtion){
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(durtion);
		anim.setInterpolator(new DecelerateInterpolator());
		img.startAnimation(anim);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		mImageLoader.setESystime();
		super.onResume();
	}
	
	/**
	 * Full refresh: it shows the header, forgets which images have faded in, and reloads the first
	 * page.
	 */
	public void listViewOnRefresh(){
		waterfall_ListView.showLoadHeader();
		displayedImages.clear();
		onRefresh();
	}
	
	@Override
	public void onRefresh(){
		// Passing true makes the task clear the list before the request and replace it with the
		// result.
		new LoadThisPageTask(true).execute();
	}
	
	@Override
	public void onLoadMore(){
		// A count of 0 means no ids were loaded, so there is nothing more to fetch.
		if (count==0) {
			waterfall_ListView.stopLoadMore(false);
		} else {
			new LoadThisPageTask(false).execute();
		}
	}
	
	@Override
	public void onback(){}
	
	/**
	 * Sets error to 1 on a null response. The caller must read error and reset it. The like tap
	 * runs it off the main thread, so the toast is shown on the main thread.
	 */
	private void GetPinfenTask(){
		ThreadRateRequestData requestData = new ThreadRateRequestData();
		requestData.setCityName(cityName);
		requestData.setPid(String.valueOf(mAuthorPid));
		requestData.setTid(mTid);
		
		ApiAccessor accessor = new ApiAccessor(moblieActivity);
		ThreadRateResponseData responseData = (ThreadRateResponseData)accessor.execute(requestData);
		if (responseData != null) {
			moblieActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastShow.Show(moblieActivity,"点赞成功");
				}
			});
		} else {
			error = 1;
		}
	}
	
	/**
	 * isRate is reset to true first, and stays true when mAuthorPid is 0, the response is null,
	 * the map is empty, or the JSON cannot be read. The map is keyed by the pid as a string.
	 */
	public void GetIsRated() {
		isRate = true;
		if(mAuthorPid != 0){
			ApiAccessor jsonAccessor = new ApiAccessor(moblieActivity);
			ThreadIsRatedRequestData requestData = new ThreadIsRatedRequestData();
			requestData.setCityName(cityName);
			requestData.setTid(mTid);
			requestData.setPids(String.valueOf(mAuthorPid));
			
			// The request runs on the calling thread, which waits until ApiAccessor returns.
			ThreadIsRatedResponseData responseData = (ThreadIsRatedResponseData)jsonAccessor.execute(requestData);
			if(responseData != null){
				// The map is turned into JSON text and parsed back so the pid can be looked up
				// with JSONObject.getBoolean.
				String isRated = new JSONObject(responseData.getIs_rated_map()).toString();
				if(!"".equals(isRated)){
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(isRated);
						isRate = jsonObject.getBoolean(String.valueOf(mAuthorPid));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	

	public class WaterfallAdapter extends BaseAdapter {
		List<ThreadFirstPicResponseData> list;
		Context context;

		/**
		 * Caches a row's child views and is stored as the row view's tag, so a recycled row skips
		 * findViewById.
		 */
		private class Holder {
			public ImageView ivIcon;
			public TextView picNum;
			public RelativeLayout zan_layout;
			public ImageView zan;
			public RelativeLayout reply_layout;
			public TextView zan_text;
			public TextView reply_text;
			public ImageView hisHome;
			public RelativeLayout avaterBg;
			public TextView huizhang;
			
		}

		public WaterfallAdapter(List<ThreadFirstPicResponseData> list, Context context) {
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			// A null list counts as empty.
			return list != null ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			Holder holder;
			final int mposition = position;
			// A row is inflated only when no recycled view is passed in. Otherwise its holder
			// comes from the tag.
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(R.layout.mobile_photo_item, null);
				holder.ivIcon = (ImageView) convertView.findViewById(R.id.icon1);
				holder.hisHome = (ImageView) convertView.findViewById(R.id.mobile_img_avatar);
				holder.avaterBg = (RelativeLayout) convertView.findViewById(R.id.touxiang_bg);
				holder.huizhang = (TextView) convertView.findViewById(R.id.huizhang);
				holder.picNum = (TextView) convertView.findViewById(R.id.picNub2);
				holder.zan_layout = (RelativeLayout) convertView.findViewById(R.id.zan_layout);
				holder.zan = (ImageView) convertView.findViewById(R.id.zan);
				holder.zan_text  = (TextView) convertView.findViewById(R.id.zan_text);
				holder.reply_layout = (RelativeLayout) convertView.findViewById(R.id.reply_layout);
				holder.reply_text  = (TextView) convertView.findViewById(R.id.commit);
				
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			
			// The card keeps the picture's aspect ratio at column width. With imgwidth 531, width
			// 800 and height 1200, the height is 531 * 1200 / 800 = 796. A zero width or height
			// gives a square card.
			int height = list.get(mposition).getHight();
			int width = list.get(mposition).getWidth();
			int newheight = 0;
			if(width == 0|| height == 0){
				newheight = imgwidth;
			}else{
				newheight = imgwidth * height / width;
			}
			// The height is capped at twice the column width. With imgwidth 531 and a 800 x 3000
			// picture, 1991 becomes 1062.
			if(newheight > imgwidth * 2){
				newheight = imgwidth * 2;
			}
			
			// The picture fills the column width at the computed height.
			RelativeLayout.LayoutParams li = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, newheight);
			holder.ivIcon.setLayoutParams(li);
			// The placeholder colour covers the picture of a recycled row until the loader
			// delivers the new bitmap.
			holder.ivIcon.setImageResource(R.color.waterfall_default);
			holder.ivIcon.setTag(position);
			
			ImageLoaderHolder holder_img = new ImageLoaderHolder();
			String URL = list.get(position).getPicUrl();
			String fileName = FileUtil.getFileFullNameByUrl(URL);
			mImageLoader.setESystime();
			holder_img.setPosition(position);
			holder_img.setImageUrl(list.get(position).getPicUrl());
			holder_img.setImageName(fileName);
			holder_img.setImageView(holder.ivIcon);
			// A null bitmap leaves the placeholder. Otherwise the fade plays only the first time a
			// given getUrl value is shown, then that URL is recorded.
			mImageLoader.loadImage(holder_img,new ImageLoader.OnLoadListener() {
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
						boolean isFirstDisplay = false;
						if(list != null && list.size() > 0){
							if(!displayedImages.contains(list.get(position).getUrl())){
								isFirstDisplay = true;
							}else{
								isFirstDisplay = false;
							}
						}
						if(isFirstDisplay){
							imageAnimate(imageView,500);
							displayedImages.add(list.get(position).getUrl());
						}
					}
				}
			});
			
			// The avatar starts as the default image and is replaced without a fade when it loads.
			URL = list.get(mposition).getAvatar();
			fileName = FileUtil.getFileFullNameByUrl(URL);
			holder.hisHome.setImageResource(R.drawable.default_img);
			holder_img = new ImageLoaderHolder();
			mImageLoader.setESystime();
			holder.hisHome.setTag(position);
			holder_img.setImageUrl(list.get(mposition).getAvatar());
			holder_img.setImageName(fileName);
			holder_img.setImageView(holder.hisHome);
			holder_img.setPosition(position);
			mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});
			
			// For a liked row, the count comes from the second rateInfo entry, and 1 is added
			// while the row is not yet marked rated. With a count of 5 and isRated false, it shows
			// 6. With fewer than two entries, it shows 1. The row is then marked rated.
			if(list.get(position).isIsclick()){
				holder.zan.setImageResource(R.drawable.zan);
				if(list.get(position).getRateInfo() == null || list.get(position).getRateInfo().size() < 2){
					holder.zan_text.setText("1");
				}else{
					if(list.get(position).isRated()){
						holder.zan_text.setText(String.valueOf(list.get(position).getRateInfo().get(1).getCount()));
					}else{
						holder.zan_text.setText(String.valueOf(list.get(position).getRateInfo().get(1).getCount()+1));
					}
				}
				list.get(position).setRated(true);
			}else{
				// For a row that is not liked, the count comes from the second rateInfo entry.
				// With fewer than two entries, a text label is shown instead.
				holder.zan.setImageResource(R.drawable.mobile_forum_unzan);
				if(list.get(position).getRateInfo() == null || list.get(position).getRateInfo().size() < 2)
					holder.zan_text.setText("赞");
				else
					holder.zan_text.setText(String.valueOf(list.get(position).getRateInfo().get(1).getCount()));
			}
			
			// Zero replies shows a label instead of the number.
			if(list.get(position).getReplies() == 0){
				holder.reply_text.setText("评论");
			}else{
				holder.reply_text.setText(String.valueOf(list.get(position).getReplies()));
			}
			
			// The picture-count badge appears only when the thread has more than one picture.
			if(list.get(mposition).getPicNum() > 1){
				holder.picNum.setVisibility(View.VISIBLE);
				holder.picNum.setText(String.valueOf(list.get(mposition).getPicNum()));
			}else{
				holder.picNum.setVisibility(View.GONE);
			}
			
			// The first three positions get rank badges 1 to 3. Positions 1 and 2 use the same
			// second-place drawables. Every other row hides the badge.
			if(position == 0){
				holder.avaterBg.setBackgroundResource(R.drawable.touxiang_winner);
				holder.huizhang.setVisibility(View.VISIBLE);
				holder.huizhang.setBackgroundResource(R.drawable.huizhang_winner);
				holder.huizhang.setText("1");
			}else if(position == 1){
				holder.avaterBg.setBackgroundResource(R.drawable.touxiang_second);
				holder.huizhang.setVisibility(View.VISIBLE);
				holder.huizhang.setBackgroundResource(R.drawable.huizhang_second);
				holder.huizhang.setText("2");
			}else if(position == 2){
				holder.avaterBg.setBackgroundResource(R.drawable.touxiang_second);
				holder.huizhang.setVisibility(View.VISIBLE);
				holder.huizhang.setBackgroundResource(R.drawable.huizhang_second);
				holder.huizhang.setText("3");
			}else{
				holder.avaterBg.setBackgroundResource(R.drawable.touxiang_normal);
				holder.huizhang.setVisibility(View.GONE);
			}
			
			holder.ivIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// tid and fid are stored as strings and parsed here, so a non-numeric value
					// throws NumberFormatException. The detail screen is started with request code
					// 1.
					Intent intent = new Intent(moblieActivity, ThreadDetailActivity.class);
					intent.putExtra("tid", Long.parseLong(list.get(position).getTid()));
					intent.putExtra("fid", Long.parseLong(list.get(position).getFid()));
					intent.putExtra("isFromPhotoList", true);
					intent.putExtra("cname", "hangzhou");
					startActivityForResult(intent,1);
				}
			});
			
			holder.zan_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					
					// The user counts as logged out when the token is empty and the user id is 0.
					// Each tap handler then opens the login screen with flag 1 instead.
					if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0) {
						Intent intent = new Intent(moblieActivity, OtherWayLoginActivity.class);
						intent.putExtra("flag", 1);
						MobliePhotoFragment.this.startActivity(intent);
						moblieActivity.overridePendingTransition(R.anim.myhome_in, 0);
					} else {
						// Both ids are set before the task starts because its background request
						// reads them from the fields.
						mTid = Long.parseLong(list.get(mposition).getTid());
						mAuthorPid = Long.parseLong(list.get(position).getPid());
						
						// GetIsRatedTask refreshes isRate from the server off the main thread,
						// starting from true as GetIsRated does, and the rest runs once it has
						// answered. The rate request below is sent only when the server reports
						// this post as not yet rated.
						isRate = true;
						new GetIsRatedTask() {
							@Override
							protected void onPostExecute(ThreadIsRatedResponseData result) {
								super.onPostExecute(result);
						
								// A row already liked locally only gets a toast, and no request is
								// sent.
								if (list.get(position).isIsclick()) {
									Toast.makeText(moblieActivity, "你已经赞过了", Toast.LENGTH_SHORT).show();
								} else {
									// The row is marked liked before the rate request returns, so
									// a second tap meanwhile takes the branch above.
									list.get(mposition).setIsclick(true);
									if (!isRate) {
										// The rating request also runs off the main thread; its result is
										// applied to the row afterwards.
										new AsyncTask<Void, Void, Void>() {
											@Override
											protected Void doInBackground(Void... params) {
												GetPinfenTask();
												return null;
											}
											@Override
											protected void onPostExecute(Void result) {
												// A failed request undoes the like and marks the row
												// rated. A successful one keeps the like and copies
												// isRate. error goes back to 0 so the next tap
												// starts clean.
												if(error == 1){
													list.get(mposition).setIsclick(false);
													list.get(position).setRated(true);
												}else{
													list.get(mposition).setIsclick(true);
													list.get(position).setRated(isRate);
												}
												error = 0;
												adapter.notifyDataSetChanged();
											}
										}.execute();
									} else {
										Toast.makeText(moblieActivity, "你已经赞过了", Toast.LENGTH_SHORT).show();
									}
									// Whatever the branches above set, the row's rated flag ends up equal
									// to isRate before the list is redrawn here. A rate request that
									// fails later undoes the like and redraws the row.
									boolean tempRate = isRate;
									list.get(position).setRated(tempRate);
									adapter.notifyDataSetChanged();
								}
							}
						}.execute();
					}
				}
			});
			
			// A reply tap passes the same login check, then opens the detail screen in reply mode
			// with the current reply count and cityName.
			holder.reply_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0) {
						Intent intent = new Intent(moblieActivity, OtherWayLoginActivity.class);
						intent.putExtra("flag", 1);
						MobliePhotoFragment.this.startActivity(intent);
						moblieActivity.overridePendingTransition(R.anim.myhome_in, 0);
					} else {
						Intent intent = new Intent(moblieActivity, ThreadDetailActivity.class);
						intent.putExtra("tid", Long.parseLong(list.get(position).getTid()));
						intent.putExtra("fid", Long.parseLong(list.get(position).getFid()));
						intent.putExtra("replies", list.get(mposition).getReplies());
						intent.putExtra("isReply", true);
						intent.putExtra("isFromPhotoList", true);
						intent.putExtra("cname",cityName);
						Log.e("-------ctiyName", "" + cityName);
						startActivityForResult(intent,1);
					}
				}
			});
			
			// An avatar tap opens the author's home screen with the row's uid after the same login
			// check.
			holder.hisHome.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if ("".equals(mApplication.mAppContent.getToken()) && mApplication.mAppContent.getUserId() == 0) {
						Intent intent = new Intent(moblieActivity, OtherWayLoginActivity.class);
						intent.putExtra("flag", 1);
						MobliePhotoFragment.this.startActivity(intent);
						moblieActivity.overridePendingTransition(R.anim.myhome_in, 0);
					} else {
						Intent intent = new Intent(moblieActivity, HisHomeActivity.class);
						intent.putExtra("hisUid", list.get(mposition).getUid());
						MobliePhotoFragment.this.startActivity(intent);
						moblieActivity.overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
					}
				}
			});
			
			return convertView;
		}

	}
	
	/**
	 * Runs the is-rated request on a background thread and applies the answer to isRate on the
	 * main thread. Subclasses must call super.onPostExecute first to read the updated value.
	 */
	private class GetIsRatedTask extends AsyncTask<Integer, Void, ThreadIsRatedResponseData>{

		@Override
		protected ThreadIsRatedResponseData doInBackground(Integer... params) {
			// With no author pid, no request is made and null is returned, so isRate keeps its
			// earlier value.
			if(mAuthorPid != 0){
				ApiAccessor jsonAccessor = new ApiAccessor(moblieActivity);
				ThreadIsRatedRequestData requestData = new ThreadIsRatedRequestData();
				requestData.setCityName(cityName);
				requestData.setTid(mTid);
				requestData.setPids(String.valueOf(mAuthorPid));
				
				ThreadIsRatedResponseData responseData = (ThreadIsRatedResponseData)jsonAccessor.execute(requestData);
				return responseData;
			}else{
				return null;
			}
		}

		@Override
		protected void onPostExecute(ThreadIsRatedResponseData result) {
			super.onPostExecute(result);
			if(result != null){
				String isRated = new JSONObject(result.getIs_rated_map()).toString();
				if(!"".equals(isRated)){
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(isRated);
						isRate = jsonObject.getBoolean(String.valueOf(mAuthorPid));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
	}
	
	/**
	 * Sends a rating for mTid, taking an optional pid from the first parameter, and shows a toast
	 * when the response is not null.
	 */
	private class GetPinfenTask extends AsyncTask<String, Void, ThreadRateResponseData> {
		boolean isPinfenAuthor = false;

		public GetPinfenTask(boolean isPinfenAuthor) {
			this.isPinfenAuthor = isPinfenAuthor;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ThreadRateResponseData doInBackground(String... params) {
			ThreadRateRequestData requestData = new ThreadRateRequestData();
			requestData.setCityName(cityName);
			// The pid is set only when a first parameter is given and it is not empty.
			if (params != null && params.length > 0) {
				if (!"".equals(params[0])) {
					requestData.setPid(params[0]);
				}
			}
			requestData.setTid(mTid);

			ApiAccessor accessor = new ApiAccessor(moblieActivity);
			ThreadRateResponseData responseData = (ThreadRateResponseData) accessor.execute(requestData);
			return responseData == null ? null : responseData;
		}

		@Override
		protected void onPostExecute(ThreadRateResponseData result) {
			if (result != null) {
					ToastShow.Show(moblieActivity, "点赞成功");
			}
		}
	}
	
	/**
	 * Loads the list of top thread ids for fid and dateId, then starts a full refresh whether or
	 * not the request succeeded.
	 */
	private class LoadThisPageTidsTask extends AsyncTask<Integer, Void, Boolean> {
		private boolean headerOrFooter;
		
		public LoadThisPageTidsTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		@Override
		protected void onPreExecute() {
			if (headerOrFooter) {}
		}

		@Override
		protected Boolean doInBackground(Integer... arg0) {
			ApiAccessor jsonAccessor = new ApiAccessor(moblieActivity, 1);
			GetTopTidsRequestData getTopTidsRequest = new GetTopTidsRequestData();
			getTopTidsRequest.setFid(fid);
			getTopTidsRequest.setDateId(dateId);
			// The response is stored in the field so onPostExecute can read it. It is null when
			// the request failed.
			getTopTidsResponse = (GetTopTidsResponseData) jsonAccessor.execute(getTopTidsRequest);

			return getTopTidsResponse == null ? false : true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				// The ids come from week_recommen_thread and are split on commas. count becomes
				// the number of ids.
				tidString = getTopTidsResponse.getWeek_recommen_thread().getTids();
				tidArray = tidString.split(",");
				count = tidArray.length;
			}
			// This also runs on failure, so the refresh uses the earlier tidArray, which is still
			// null if no load has succeeded yet.
			listViewOnRefresh();
		}
	}
	
	/**
	 * Fetches first-picture data for the current page's ids and turns each valid entry into a
	 * card. A header load replaces the list, and any other load appends to it.
	 */
	private class LoadThisPageTask extends AsyncTask<Integer, Void, List<ThreadFirstPicResponseData>>  {
		private boolean headerOrFooter;
		
		public LoadThisPageTask(boolean headerOrFooter) {
			this.headerOrFooter = headerOrFooter;
		}

		@Override
		protected void onPreExecute() {
			 // A header load empties the list at once, so the old cards disappear while the
			 // request runs.
			 if (headerOrFooter) {
			        if (threadFirstPicList != null) {
			        	threadFirstPicList.clear();
			        	adapter.notifyDataSetChanged();
			        }
			 }
		}

		@Override
		protected List<ThreadFirstPicResponseData> doInBackground(Integer... params) {
			// join at most the first 10 tids into a comma-separated list
			pageTids = "";
			if (tidArray != null) {
				// With 14 ids, only the first 10 are joined. With 3 ids, all 3 are joined.
				if (tidArray.length > 10) {
					for (int i = 0; i < 10; i++) {
						if (i == 0) {
							pageTids += tidArray[i];
						} else {
							pageTids += ","+ tidArray[i];
						}
					}
				} else {
					for (int i = 0; i < tidArray.length; i++) {
						if (i == 0) {
							pageTids += tidArray[i];
						} else {
							pageTids += ","+tidArray[i];
						}
					}
				}
			}
	    	
			ApiAccessor jsonAccessor = new ApiAccessor(moblieActivity, 1);
			GetThreadsFirstPicRequestData firstPic = new GetThreadsFirstPicRequestData();
			firstPic.setTids(pageTids);
			firstPic.setDominCity("hangzhou");
			firstPic.setSimple(false);
			// The ids are looked up in pic_map in this order, so the cards follow the order of the
			// id list.
			String[]pageTidArray = pageTids.split(",");
			
			GetThreadsFirstPicResponseData responseData = (GetThreadsFirstPicResponseData)jsonAccessor.execute(firstPic);
			List<ThreadFirstPicResponseData> tempList = null;
			if (responseData != null) {
				tempList = new ArrayList<ThreadFirstPicResponseData>();
				try {
					// If the whole pic_map cannot be parsed, the catches below leave tempList
					// empty but not null.
					JSONObject json = new JSONObject(responseData.getPic_map());
					String temp = new String();
					String PicUrl = new String();
					// Each page tid is looked up in pic_map. A missing key makes json.get throw,
					// and that tid is skipped while the loop goes on with the rest.
					for (int i = 0; i < pageTidArray.length; i++) {
						try {
						ThreadFirstPicResponseData reData = new GetThreadsFirstPicResponseData()
								.new ThreadFirstPicResponseData();
						temp = json.get(pageTidArray[i]).toString();
						DataParser.parseJSONObject(new JSONObject(temp),
								reData);

						// Only entries with a non-empty extra and status 0 become cards.
						if (reData.getExtra()!=null&&!"".equals(reData.getExtra())&&reData.getStatus() == 0) {
							String extra = new String();
							extra = reData.getExtra();
							String pictures = new String();
							int height = 0;
							int widht = 0;
							
							JSONObject extraJsonObject = new JSONObject(extra);
							// extra holds a comma-separated imageUrls string and picNum, and only
							// the first URL is used. A missing key throws, and the inner catch
							// skips that entry.
							pictures = extraJsonObject.getString("imageUrls");
							int picNum = extraJsonObject.getInt("picNum");
							String imgUrl = pictures.split(",")[0];
							
							StringUtil su = new StringUtil();
							// getPictureSize gives the width and the height, in that order.
							// When it returns null, both stay 0 and getView falls back
							// to a square row.
							int[] data = su.getPictureSize(imgUrl);
							if (data != null) {
								widht = data[0];
								height = data[1];
							}
							
							// Swaps one fixed URL prefix for another. A URL without that prefix
							// passes through unchanged.
							PicUrl = imgUrl.replace("http://att2.images.example/hangzhou/", "http://att3.images.example/m300x/hangzhou/");
							Log.e("pic1", PicUrl + "");
							reData.setPicUrl(PicUrl);
							reData.setPicNum(picNum);
							reData.setHight(height);
							reData.setWidth(widht);
							
							tempList.add(reData);
						}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The result is null only when the request returned null. Otherwise it is a list,
			// which may be empty.
			return tempList == null ? null : tempList;
		}
		
		@Override
		protected void onPostExecute(List<ThreadFirstPicResponseData> result) {
			if (result != null) {
				// The no-image placeholder is hidden for any non-null result, including an empty
				// one.
				easycatch_noimg_my.setVisibility(View.GONE);
				// Only a non-empty result replaces or extends the list. After that, pull-to-refresh
				// and load-more are both switched off. The indicators are stopped on every outcome.
				if(result.size()>0){
					if (headerOrFooter) {
						threadFirstPicList.clear();
					}
					threadFirstPicList.addAll(result);
					waterfall_ListView.showLoadHeader();
					adapter.notifyDataSetChanged();
					waterfall_ListView.stopLoadHeader();
					waterfall_ListView.stopRefresh();
					waterfall_ListView.stopLoadMore(false);
					waterfall_ListView.setPullLoadEnable(false);
					waterfall_ListView.setPullRefreshEnable(false);
				}
			}
			// On an empty or null result, only the indicators are stopped and the list is left as
			// it is. After a header load, onPreExecute has already emptied the list, so the screen
			// stays empty.
			if (result == null || result.size() == 0) {
				waterfall_ListView.stopLoadHeader();
				waterfall_ListView.stopRefresh();
				waterfall_ListView.stopLoadMore(false);
			}
		}

	}

}

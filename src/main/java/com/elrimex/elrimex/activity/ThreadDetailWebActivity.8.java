package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ContentCodec;
import com.elrimex.elrimex.common.SwipeBackActivity;
import com.elrimex.elrimex.common.ToastHelper;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.DelForumThreadRequestData;
import com.elrimex.elrimex.communication.data.DelForumThreadResponseData;
import com.elrimex.elrimex.communication.data.GetNovelContentListRequestData;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData;
import com.elrimex.elrimex.communication.data.PublishPostRequestData;
import com.elrimex.elrimex.communication.data.PublishPostResponseData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedRequestData;
import com.elrimex.elrimex.communication.data.ThreadIsRatedResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.model.RateInfoData;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description:帖子详情
 */
public class ThreadDetailWebActivity extends SwipeBackActivity {
	private int totalPages;
	private int currentPage;
	private long threadId;
	private int favoriteState;
	private boolean nightMode;
	private boolean hasAnchor;
	private boolean isPageLoading;
	private boolean autoLoadImages;
	private boolean isFromPhotoList;
	private boolean canShare;
	private boolean footerAutoShow;

	private String threadContent;
	private String threadTitle;
	private String lastDataJson;
	private long authorId;
	private long authorPid;
	private String authorName;
	private long forumId;
	private String bidPYName;
	private String replyCount;
	private long postId;
	private int favFlag;
	private String lockedState;
	private String cityName;
	
	private ImageView backImage;
	private TextView footerView;
	private ImageView likeButton;
	private WebView webView;

	private String sortType;
	private boolean liked;
	private String sendResultJson;
	private List<GetNovelContentListResponseData.NovelContent> catalogContents;
	private int catalogPage;
	private TextView sendButton;
	private long lastClickTime;
	public static List<GetNovelContentListResponseData.NovelContent> catalogList = null;
	
	final int MSG_OPEN_GROUP;
	final int MSG_CAN_REFRESH_OFF;
		/**
	 * 主题点赞任务类
	 */
	private class LikeTask extends AsyncTask<String, Void, ThreadRateResponseData> {
		/**
		 * true rates the whole thread and updates the like button; false rates a single floor and
		 * marks it in the page through changeZan.
		 */
		boolean isZan = false;
        String lastPid = "";
		public LikeTask(boolean isZan) {
			this.isZan = isZan;
		}

		@Override
		protected void onPreExecute() {
			StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-评分", "pass",1);
			StatService.onEvent(ThreadDetailWebActivity.this, "APP5_小说内容页-评分", "eventLabel",1);
			super.onPreExecute();
		}

		@Override
		protected ThreadRateResponseData doInBackground(String... params) {
			return submitZan(params);
		}

		@Override
		protected void onPostExecute(ThreadRateResponseData result) {
			onZanResult(result);
		}

		protected ThreadRateResponseData submitZan(String... params) {
            lastPid = params[0];
			ThreadRateRequestData mdata = new ThreadRateRequestData();
			mdata.setCityName(cityName);
			// An empty first argument sends the request without a pid, which is the thread-level
			// rating.
			if(params!=null&&params.length>0&&!"".equals(params[0]))
			{
			mdata.setPid(params[0]);
			}
			mdata.setTid(threadId);
			RequestSender sender = new RequestSender(ThreadDetailWebActivity.this);
			ThreadRateResponseData data = (ThreadRateResponseData)sender
					.sendRequest(mdata);
			return data == null ? null : data;
		}

		protected void onZanResult(ThreadRateResponseData data) {
			if (data != null) {
				ToastHelper
						.show(ThreadDetailWebActivity.this,getResources()
								.getString(R.string.zan_success));
				if(isZan)
				{
					// Only the entry under key 0 is read for the count.
					HashMap<Integer, RateInfoData> rateInfos=data.getRate_info();
					if(rateInfos!=null&&rateInfos.get(0)!=null)
					{	
						sortType = rateInfos.get(0).getCount();
					}
					if (nightMode) {
						likeButton.setImageResource(R.drawable.tiezi_shuru_liked_n);
					} else {
						likeButton.setImageResource(R.drawable.tiezi_score_zan_selector);
					}
				}
				else
				{
					webView.loadUrl("javascript:changeZan('"+lastPid+"')");
				}
			}
			else
			{
				// A failed request clears the local liked flag so the user can try again.
				liked = false;
			}
		}
	}

	/**
	 * 加载小说内容列表任务类
	 *
	 */
	private class LoadNovelContentTask extends
			AsyncTask<Integer, Void, List<GetNovelContentListResponseData.NovelContent>> {

		@Override
		protected List<GetNovelContentListResponseData.NovelContent> doInBackground(
				Integer... params) {
			return loadNovelContents(params);
		}

		@Override
		protected void onPostExecute(List<GetNovelContentListResponseData.NovelContent> result) {
			onNovelContentsLoaded(result);
		}

		protected List<GetNovelContentListResponseData.NovelContent> loadNovelContents(
				Integer... params) {
			RequestSender sender = new RequestSender(ThreadDetailWebActivity.this);
			GetNovelContentListRequestData mdata = new GetNovelContentListRequestData();
			mdata.setTid(String.valueOf(threadId));
			mdata.setPid(String.valueOf(postId));
			mdata.setFid(forumId);
			GetNovelContentListResponseData data = (GetNovelContentListResponseData) sender
					.sendRequest(mdata);
			List<GetNovelContentListResponseData.NovelContent> result = null;
			if (data != null) {
                // catalogPage is written here on the background thread, before onPostExecute runs.
                catalogPage = data.getPage();
                result = data.getFloor_list();
			}
			return result;
		}

		protected void onNovelContentsLoaded(List<GetNovelContentListResponseData.NovelContent> result) {

			super.onPostExecute(result);

			// A null result leaves the back image as it was; otherwise it is shown only while the
			// catalogue holds at least one entry.
			if (result != null) {
				// Results are appended, so repeated loads grow the list rather than replacing it.
				catalogContents.addAll(result);
                if (catalogContents.size() > 0) {
                    backImage.setVisibility(View.VISIBLE);
                } else {
                    backImage.setVisibility(View.GONE);
                }
			}
		}
	}

	/**
	 * 主题点赞状态类
	 *
	 */
	private class IsRatedTask extends
			AsyncTask<Integer, Void, ThreadIsRatedResponseData> {
		@Override
		protected ThreadIsRatedResponseData doInBackground(Integer... params) {
			return loadRateState(params);
		}

		@Override
		protected void onPostExecute(ThreadIsRatedResponseData data) {
			onRateStateLoaded(data);
		}

		protected ThreadIsRatedResponseData loadRateState(Integer... params) {
            // authorPid stays 0 until dataReturn has parsed it from the page, so no request is
            // sent before then.
            if (authorPid == 0) {
                return null;
            }
			RequestSender sender = new RequestSender(ThreadDetailWebActivity.this);
			ThreadIsRatedRequestData mdata = new ThreadIsRatedRequestData();
			mdata.setCityName(cityName);
			mdata.setTid(threadId);
			mdata.setPids(String.valueOf(authorPid));
			ThreadIsRatedResponseData data = (ThreadIsRatedResponseData) sender
					.sendRequest(mdata);
            if (data == null) {
                return null;
            }
			return data;
		}

		protected void onRateStateLoaded(ThreadIsRatedResponseData data) {

			super.onPostExecute(data);

			if (data != null) {
                HashMap<String, Boolean> is_rated_map = data.getIs_rated_map();
                if (is_rated_map != null) {
                    // A pid missing from the map counts as not liked.
                    Boolean isRated = is_rated_map.get(String.valueOf(authorPid));
                    liked = isRated == null ? false : isRated;

                    if (nightMode) {
                        if (liked) {
                            likeButton.setImageResource(R.drawable.tiezi_shuru_liked_n);
                        } else {
                            likeButton.setImageResource(R.drawable.night_tiezi_score_normal);
                        }
                    } else {
                        if (liked) {
                            likeButton
                                    .setImageResource(R.drawable.tiezi_score_zan_selector);
                        } else {
                            likeButton.setImageResource(R.drawable.tiezi_score_normal);
                        }
                    }
                    RateInfoData ratebean = data.getRate_info() == null ? null : data
                            .getRate_info().get(0);
                    if (ratebean != null) {
                        // sortType keeps its previous value when the server sends no count.
                        if (ratebean.getCount() != null) {
                            sortType = ratebean.getCount();
                        }
                    }
                }
			}
		}
	}
		/**
	 * 发表回帖任务类
	 *
	 */
	private class PublishPostTask extends
			AsyncTask<String, Void, PublishPostResponseData> {

		private String messageText;
		private long quotePid;
		ProgressDialog progressDialog;

		public PublishPostTask(String messageText, long quotePid) {
			this.messageText = messageText;
			this.quotePid = quotePid;
		}

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(ThreadDetailWebActivity.this,
					getText(R.string.app_name),
					getText(R.string.dialog_sending));
			sendButton.setClickable(false);
		}

		@Override
		protected PublishPostResponseData doInBackground(String... params) {
			return sendPost(params);
		}

		@Override
		protected void onPostExecute(PublishPostResponseData result) {
			onPostSent(result);
		}

		protected PublishPostResponseData sendPost(String... params) {
			PublishPostRequestData request = new PublishPostRequestData();
			// Required because the successful reply's data is turned into JSON and passed to
			// LastPageLoadMore.
			request.setReturnAllData(true);// 回复成功后返回所有内容.
            request.setCityName(cityName);
			// The text is encoded before sending and the field keeps the encoded form afterwards.
			messageText = ContentCodec.encodeContent(messageText,ThreadDetailWebActivity.this);
			request.setMessage(messageText);
			request.setTid(threadId);
			// A quotePid of 0 means a plain reply with no quoted floor.
			if (this.quotePid != 0) {
				request.setQuotePid(this.quotePid);
			}
			// The request is sent with the gbk charset.
			RequestSender sender = new RequestSender(ThreadDetailWebActivity.this,
					1,"gbk");
			PublishPostResponseData result = (PublishPostResponseData) sender
					.sendRequest(request);
			return (result == null) ? null : result;
		}

		protected void onPostSent(PublishPostResponseData result) {
			// The dialog is dismissed on both success and failure.
			progressDialog.dismiss();
			if (result != null) {
				if(hasAnchor)
				{
				}
				sendResultJson = toJsonString(result);
                LastPageLoadMore(sendResultJson);
				ToastHelper.show(ThreadDetailWebActivity.this, "回帖成功,威望+1");
				setThreadReviewAddOne();
				finishSendSet();
			}

			// Re-enabled in every outcome, matching the disable in onPreExecute.
			sendButton.setClickable(true);
		}
	}
	/**
	 * 删除帖子
	 *
	 */
	private class DeleteFloorTask extends AsyncTask<String, Void, Boolean> {
		String deletePids;
		@Override
		protected Boolean doInBackground(String... params) {
			return deleteFloor(params);
		}

		@Override
		protected void onPostExecute(Boolean isdeleteSuss) {
			onFloorDeleted(isdeleteSuss);
		}

		protected Boolean deleteFloor(String... params) {
			DelForumThreadRequestData mdata;
			// With a pid argument only those floors are removed from the page; with no argument
			// the whole thread is deleted and the activity closes.
			if(params.length > 0) {
				mdata = new DelForumThreadRequestData(this.deletePids);
				this.deletePids = params[0];
				mdata.setPids(this.deletePids);
			}
			else {
				mdata = new DelForumThreadRequestData();
			}
			mdata.setDominCity(cityName);
			mdata.setFid(forumId);
			mdata.setTid(threadId);
			RequestSender sender = new RequestSender(ThreadDetailWebActivity.this, false);
			DelForumThreadResponseData data = (DelForumThreadResponseData)sender
					.sendRequest(mdata);
			// Any non-null response counts as a successful delete.
			return data == null ? Boolean.FALSE : Boolean.TRUE;
		}

		protected void onFloorDeleted(Boolean isdeleteSuss) {
			if(isdeleteSuss) {
				if(this.deletePids != null && this.deletePids.length() > 0) {
					try {
						// A count that is not all digits is treated as 1, so "12" becomes "11" and
						// an unreadable value becomes "0"; a parse failure leaves replyCount
						// unchanged.
						replyCount = String.valueOf((replyCount.matches("[0-9]+") ? Integer.parseInt(replyCount) : 1) - 1);
					} catch(Exception e) {}
					if(webView!=null)
					{
						webView.loadUrl("javascript:delectLou('"+this.deletePids+"')");
					}
				}
				else {
					Toast.makeText(ThreadDetailWebActivity.this, "帖子已删除", Toast.LENGTH_SHORT).show();
					ThreadDetailWebActivity.this.setResult(RESULT_OK);
					ThreadDetailWebActivity.this.finish();
				}
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler;

	public class JavascriptBridge {
		Context context;

		JavascriptBridge(Context context) {
			this.context = context;
		}

		/**
		 * Not annotated, so page script cannot call it.
		 */
		public void onStatusChanged(String status) {
		}

		@JavascriptInterface
		public void showFooterJumpPage() {
			Message msg = new Message();
			msg.what = 11;
			handler.sendMessage(msg);
		}
		
		@JavascriptInterface
		public void isLoadFinish() {
			handler.post(new Runnable() {
				@Override
				public void run() {
					Message msg = new Message();
					msg.what = 9;
					handler.sendMessage(msg);
				}
			});
		}
		
		@JavascriptInterface
		public void pageJump() {
				// Set on the bridge thread before the page-jump message is queued.
				isPageLoading = true;
				handler.post(new Runnable() {
					@Override
					public void run() {
						Message msg = new Message();
						msg.what = 4;
						handler.sendMessage(msg);
					}
				});
		}
		
		@JavascriptInterface
		public void showToast(String toast) {
			Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
		}

		@JavascriptInterface
		public void disableSwipeBack() {
			setSwipeBackEnable(false);
		}

		@JavascriptInterface
        public void getRateListDate() {
			
            // The rate list is only fetched for threads opened from the photo list once the
            // author's pid is known.
            if (isFromPhotoList && authorPid != 0) {

               new GetRateListTask().execute(new Long[0]);
            }
		}
						
		@JavascriptInterface
		 public void dataReturn(String data) {
			if(data!=null&&data.length()>0)
			{
				try {
					JSONObject dataJsonObject = new JSONObject(data);
				totalPages = dataJsonObject.getInt("countPage");
			
				currentPage = dataJsonObject.getInt("page");
				// The footer auto-shows only when the page reports its last page and sends the
				// same payload twice in a row, e.g. page 5 of 5 reported twice; any change in the
				// JSON resets it.
				if (currentPage != 0 && totalPages != 0 && currentPage == totalPages && lastDataJson.equals(data)) {
					footerAutoShow = true;
				} else {
					footerAutoShow = false;
				}
				lastDataJson = data;
				if(authorId==0)
				{
					authorId = dataJsonObject.getLong("puid");
				}
				// Each of these fields is taken from the page only while it is still exactly "",
				// so the first value received wins and later pages never overwrite it; a null
				// field is never filled here.
				if("".equals(threadTitle))
				{
					threadTitle = dataJsonObject.getString("title");
				}
				if("".equals(threadContent))
				{
					threadContent = dataJsonObject.getString("content");
				}
                // -1 means the favourite state is still unknown; once set to 0 or 1 it is never
                // re-read from later payloads.
                if(favoriteState == -1){
					if(dataJsonObject.getBoolean("isfav"))
					{
						favoriteState = 1;
						favFlag = 1;
					}
					else
					{
						favoriteState = 0;
					}
				}
				
				if("".equals(bidPYName))
				{
					bidPYName = dataJsonObject.getString("url");
				}
			
				if(authorPid==0)
				{
					authorPid = Long.parseLong(dataJsonObject.getString("authorPid"));
				}
				// The anchor post id is taken from every payload while an anchor is requested,
				// unlike the first-wins fields above.
				if(hasAnchor&&!"".equals(dataJsonObject.getString("anchorPid")))
				{
					postId = Long.parseLong(dataJsonObject.getString("anchorPid"));
				}
				
				if("".equals(authorName))
				{
					authorName = dataJsonObject.getString("authorName");
				}
				if("".equals(replyCount))
				{
					replyCount = dataJsonObject.getString("replies");
				}
				
				if("".equals(lockedState))
				{
					lockedState = dataJsonObject.getString("islocked");
				}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// These steps run even if a key was missing and the JSON parse stopped part way,
				// so sharing is enabled after any non-empty payload.
				canShare = true;
				if(lastClickTime == 0) {
					lastClickTime = System.currentTimeMillis();
				}
				// One-shot: the flag is cleared before posting, so message 1, which carries
				// favoriteState in arg1, is sent once per activity.
				if (autoLoadImages) {
					autoLoadImages = false;
					handler.post(new Runnable() {
						@Override
						public void run() {
							Message msg = new Message();
							msg.what = 1;
							msg.arg1 = favoriteState;
							handler.sendMessage(msg);
						}
					});
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						Message msg = new Message();
						msg.what = 2;
						handler.sendMessage(msg);
					}
				});
				// The jump message is sent only for an anchored open with a known post id; it
				// carries the current page and that pid.
				if (postId != 0 && hasAnchor) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Message msg = new Message();
							Bundle b = new Bundle();
							b.putInt("page", currentPage);
							b.putLong("pid", postId);
							msg.what = 3;
							msg.setData(b);
							handler.sendMessage(msg);
						}
					});
				}
			}
		 }

		@JavascriptInterface
		public void recommendReply(String json) {
			/**
			 * 内容页 引用回复
			 * @Param json.pid 回复ID
			 * @Param json.name 被引用的用户名
			 */
			if (isLogin() && json != null && json.length() > 0) {
				try {
					JSONObject object = new JSONObject(json);
					final String pid = object.getString("pid");
					final String name = object.getString("name");
					// Statistic key layout: city "hz", forum 5, thread 100 and pid 7 give
					// "991200_hz_5_100_7".
					setStatistics("991200_".concat(cityName).concat("_").concat(String.valueOf(forumId)).concat("_").concat(String.valueOf(threadId)).concat("_").concat(pid));
					StatService.onEvent(ThreadDetailWebActivity.this, "引用回复", "pass", 1);
					handler.post(new Runnable() {
						@Override
						public void run() {
							Message msg = new Message();
							msg.what = 5;
							Bundle bundle = new Bundle();
							bundle.putString("pid", pid);
							bundle.putString("name", name);
							msg.setData(bundle);
							handler.sendMessage(msg);
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Holds two integers; the adapter below uses only first, as a drawable resource id.
	 */
	class IntegerPair {
		Integer first2;
		Integer first;

		IntegerPair(Integer first2, Integer first) {
			this.first2 = first2;
			this.first = first;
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

	class ShareImageAdapter extends BaseAdapter {

		List<IntegerPair> items;

		public ShareImageAdapter(List<IntegerPair> items) {
			this.items = items;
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
			// Recycled rows are reused as they are; only the background image is set again.
			if (convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.share_img, null);
			final ImageView img = (ImageView) convertView.findViewById(R.id.shareImage);
			int res = items.get(position).getFirst();
			img.setBackgroundResource(res);
		
			return convertView;
		}
	}
}

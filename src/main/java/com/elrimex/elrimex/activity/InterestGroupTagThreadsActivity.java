/*
 * Shows a pull-to-refresh list of threads for the tag passed in the "tagName" extra, fetching
 * pages with GetAlbumThreadByTagRequestData through RequestSender on AsyncTasks. onCreate starts a
 * refresh LoadThreadsTask; when it finishes, the page is appended to albums, page advances, and a
 * PrefetchTask fetches the next page into prefetchedAlbums. Scrolling to the bottom starts an
 * append LoadThreadsTask that uses the prefetched page when one is held and otherwise requests it.
 * The tasks, scroll listener, footer retry and pull-to-refresh callback all share page, hasMore,
 * totalCount, response, loadTask and the footer view. Row clicks mark a thread read and open its
 * detail, and row buttons open the author's page, share, comment, zan or show images.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.BaseItemAdapter;
import com.elrimex.elrimex.circle.base.ui.BbsThreadListBaseActivity;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.common.CommonUtils;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetAlbumThreadByTagRequestData;
import com.elrimex.elrimex.communication.data.GetAlbumThreadByTagResponseData;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.view.PullHeaderTransformer;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Implements OnRefreshListener so that the pull-to-refresh header calls onRefreshStarted.
 */
public class InterestGroupTagThreadsActivity extends BbsThreadListBaseActivity implements OnRefreshListener{

	private TitleBar titleBar;
	private ThreadAdapter threadAdapter;
	private PullToRefreshLayout pullToRefreshLayout;
	private ListView listView;
	private RelativeLayout footRelativeLayout;
	private TextView loadMoreText;
	private LinearLayout loadingLayout;
	private View footView;
	/**
	 * Next page to request: starts at 1, is set back to 1 by a refresh and goes up by one after
	 * each successful load.
	 */
	private int page = 1;
	private String orderBy = "1";
	/**
	 * Gates onScroll: cleared while an append is in flight so repeated scroll callbacks start no
	 * further tasks, and set again on success, on a cancel from onScroll and on refresh.
	 */
	private boolean hasMore = true;
	/**
	 * Shared by LoadThreadsTask and PrefetchTask, so it holds whichever response was written last.
	 */
	private GetAlbumThreadByTagResponseData response;
	/**
	 * Server total from the last load, or albums.size() once a prefetch comes back empty, which
	 * makes the onScroll check totalCount > albums.size() fail and stops loading more.
	 */
	private long totalCount = 0;
	/**
	 * Backs the adapter; newAlbums holds the page being added and prefetchedAlbums the next page
	 * fetched ahead.
	 */
	private List<AlbumInfo> albums = new ArrayList<AlbumInfo>();
	private List<AlbumInfo> newAlbums = new ArrayList<AlbumInfo>();
	private List<AlbumInfo> prefetchedAlbums = new ArrayList<AlbumInfo>();
	/**
	 * Passed to the zan check and as the "cname" extra of every thread detail.
	 */
	private String cityName="hangzhou";
	
	private String tagName = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.interest_tag_threads_layout, null);
		// The footer is built first because the list setup below and the scroll and retry paths
		// all use it.
		initFootView(inflater);
        setContentView(view);
		findViews();
		initEmptyHook();
		initTitleBar();
		PullHeaderTransformer headerTransformer = new PullHeaderTransformer();
		headerTransformer.setTextColor(getResources().getColor(R.color.title_base_txt));
		headerTransformer.setProgressBarColor(getResources().getColor(R.color.title_base_txt));
		headerTransformer.setHeaderHeight(DensityUtil.dip2px(InterestGroupTagThreadsActivity.this, 44));
		Options options = Options.create().headerTransformer(headerTransformer).build(); 
		ActionBarPullToRefresh
		.from(this)
        .options(options)
		.allChildrenArePullable()
        .listener(this)
        .setup(pullToRefreshLayout);
		
		headerTransformer.setBackgroundColor(0xffffffff);
		
		listView.setOnScrollListener(new LoadMoreScrollListener());
		threadAdapter = new ThreadAdapter(this, albums);
		threadAdapter.setViewClickListener(buttonClickListener);
		// Adding the footer before setAdapter makes the ListView wrap the adapter so footers can
		// be added and removed later; it is removed at once so it only appears during appends.
		listView.addFooterView(footView);
		listView.setAdapter(threadAdapter);
		listView.removeFooterView(footView);
		listView.setOnItemClickListener(itemClickListener);
		
		// Shows the spinner and starts the first page; this task is not stored in loadTask, so the
		// scroll, retry and refresh paths do not see or cancel it.
		pullToRefreshLayout.setRefreshing(true);
		new LoadThreadsTask(true, false).execute(page,1);
    }

    /**
     * Dispatches row button clicks by view id, reading the AlbumInfo from the view's tag, with the
     * avatar using the R.id.tag_first key; any other id opens the image detail.
     */
    private ViewClickListener buttonClickListener = new ViewClickListener() {

        @Override
        public void onViewClick(View v) {
            switch (v.getId()) {
                case R.id.username_textview:
                case R.id.created_time:
                openUserHome((AlbumInfo) v.getTag());
                    break;
                case R.id.mobile_forumlist_img_avatar:
                openUserHome((AlbumInfo) v.getTag(R.id.tag_first));
                    break;

                case R.id.yeka_share_layout:
                    shareThread((AlbumInfo) v.getTag());
                    break;
                case R.id.yeka_comment_layout:
                    commentThread((AlbumInfo) v.getTag());
                    break;
                case R.id.yeka_zan_layout:
                    zanAfterRealNameCheck(v, cityName);
                    break;
                default:
                    openImageDetail(v);
                    break;
            }

        }
    };

    /**
     * Opens the author's home page only when checkLogin(-1) passes, sending the author uid as
     * "hisUid".
     */
    private void openUserHome(AlbumInfo img) {
        if (checkLogin(-1)) {
            Intent in = new Intent(InterestGroupTagThreadsActivity.this,
                    HisHomeActivity.class);
            in.putExtra("hisUid", img.getAuthor().getUid());
            startActivity(in);
            overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
        }
    }

    /**
     * Builds the share link: source 10 uses go_to_url; otherwise ref_tid and fid are used, and if
     * either is zero they fall back to the board id and tid, e.g. ref_tid 0, fid 5, board 7, tid
     * 99 gives fid 7, tid 99. If one is still zero nothing is shared.
     */
    private void shareThread(AlbumInfo img) {
        if (img != null) {
            String wurl = new String();
            if (10 == img.getSource()) {
                wurl = img.getGo_to_url();
            } else {
                long tid = img.getRef_tid();
                long fid = img.getFid();
                if (fid == 0 || tid == 0) {
                    if (img.getBoard() != null)
                        fid = img.getBoard().getBid();
                    tid = img.getTid();
                }
                if (fid == 0 || tid == 0)
                    return;

                wurl = CommonUtils2.getThreadUrl(img.getCity_name(), fid, tid);
            }
            WebOpenJavaScriptInterface m = new WebOpenJavaScriptInterface(this);
            m.share(img.getSubject(), wurl, img.getThreadDetail().getSummary(), img.getFirst_pic_url());
        }
    }

    /**
     * Marks the thread read so the adapter redraws its text in the read colour before the detail
     * opens, and only after a login check.
     */
    private void commentThread(AlbumInfo img) {
        if (img != null && checkLogin(-1)) {
            img.getThreadDetail().setIsread(true);
            threadAdapter.notifyDataSetChanged();
            openThreadDetail(img);
        }

    }

	private void findViews() {
		pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.interest_pullToRefreshLayout);
		listView = (ListView) findViewById(R.id.list1);
		titleBar = (TitleBar) findViewById(R.id.interest_tiltle);
	}
	
	private void initEmptyHook() {
	}
	
	/**
	 * Without the extra, tagName is null, the title reads "#null" and requests carry a null tag.
	 */
	private void initTitleBar() {
		tagName = getIntent().getStringExtra("tagName");
		titleBar.setTitleText("#" + tagName);
		titleBar.setLeftButton(new ViewClickListener() {
			@Override
			public void onViewClick(View v) {
				InterestGroupTagThreadsActivity.this.finish();
			}
		}, "返回");
	}
	
	private void initFootView(LayoutInflater inflater) {
		footView = inflater.inflate(R.layout.footview, null);
		footRelativeLayout = (RelativeLayout)footView.findViewById(R.id.reLyt);
		loadMoreText = (TextView)footView.findViewById(R.id.textView2);
		loadingLayout = (LinearLayout)footView.findViewById(R.id.lineLyt);
		// Retry click on the footer: any running task is cancelled, ending the refresh spinner
		// first if it was a refresh, since a cancelled task never reaches onPostExecute. The new
		// task is marked as a retry so it does not add the already attached footer again.
		loadMoreText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadMoreText.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                
                if (loadTask != null
                        && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    if (loadTask.isRefresh) {
                        pullToRefreshLayout.setRefreshComplete();
                    }
                    loadTask.cancel(true);
                }
                loadTask = new LoadThreadsTask(false,true);
                loadTask.execute(page);
			}
		});
	}

	
	private final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
            // Fires when the last visible position is the last item (the footer included), the
            // list is not empty, the server reported more rows than are held and no append is
            // pending; e.g. totalCount 45 with 20 albums loads more.
            if (listView.getLastVisiblePosition() + 1 == totalItemCount
                    && totalItemCount > 0 && totalCount > albums.size() && hasMore) {
                // A running refresh is left to finish, since it has reset page to 1. A running
                // append is cancelled first and gets its footer removed and hasMore restored,
                // because its onPostExecute will not run after cancel.
                if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    if (loadTask.isRefresh) {
                        return;
                    } else {
                        if (listView.getFooterViewsCount() > 0) {
                            listView.removeFooterView(footView);
                        }
                        hasMore = true;
                    }
                    loadTask.cancel(true);
                }
                // Not a retry, so onPreExecute attaches the footer and clears hasMore before the
                // request runs.
                loadTask = new LoadThreadsTask(false, false);
                loadTask.execute(page);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            
        }
	}
	
	/**
	 * Latest task started by scroll, retry or refresh, kept so the next one can cancel it.
	 */
	private LoadThreadsTask loadTask;
	Handler handler = new Handler();

	/**
	 * Opens the web detail when the thread has a non-empty city name and isNovelFids accepts its
	 * fid, passing subject and author uid. Otherwise the native detail opens with the reply count.
	 * Both send ref_tid as "tid" and use request code 1.
	 */
	private void openThreadDetail(AlbumInfo info) {
		if (info != null) {

			if (info.getThreadDetail().getCityname() != null
					&& !"".equals(info.getThreadDetail().getCityname())
					&& isNovelFids(info.getFid(), info.getThreadDetail()
					.getCityname())) {
				Intent intent = new Intent();
				intent.putExtra("tid", info.getRef_tid());
				intent.putExtra("fid", info.getFid());
				intent.putExtra("subject", info.getSubject());
				intent.putExtra("puid", info.getAuthor().getUid());
				intent.putExtra("cname",cityName);
				intent.setClass(InterestGroupTagThreadsActivity.this,
						ThreadDetailWebActivity.class);
				startActivityForResult(intent, 1);
			} else {
				Intent intent = new Intent(InterestGroupTagThreadsActivity.this,
						ThreadDetailActivity.class);
				intent.putExtra("tid", info.getRef_tid());
				intent.putExtra("fid", info.getFid());
				intent.putExtra("replies", info.getThreadDetail().getReplies());
				intent.putExtra("cname",cityName);
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		}
	}
	
	/**
	 * getAdapter returns the ListView's adapter, which may wrap threadAdapter, so a footer
	 * position yields null and is ignored.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        public void onItemClick(AdapterView<?> parent, View v,
                int pos, long id)
        {
            AlbumInfo info=(AlbumInfo)parent.getAdapter().getItem(pos);
            if (info == null)
                return;

            info.getThreadDetail().setIsread(true);
            threadAdapter.notifyDataSetChanged();
            openThreadDetail(info);
        }
    };
	
	/**
	 * One page load: a refresh resets the page and replaces the list, while an append adds the
	 * prefetched page if one is held, else requests it.
	 */
	private class LoadThreadsTask extends AsyncTask<Integer, Integer, Long> {
		private boolean isRefresh;
		private boolean hasCachedThreads;
		private boolean isRetry;
		public LoadThreadsTask(boolean isRefresh ,boolean isRetry) {
			this.isRefresh = isRefresh;
			this.isRetry = isRetry;
		}
		
		@Override
		protected void onPreExecute() {
			// page is reset here, but doInBackground sends params[0], so refresh callers pass 1
			// themselves.
			if (isRefresh) {
				page = 1;
			} else {
				// A fresh append shows the footer spinner and clears hasMore; a retry has already
				// switched the footer to its spinner.
				if (!isRetry) {
					hasMore = false;
                    loadMoreText.setVisibility(View.GONE);
					loadingLayout.setVisibility(View.VISIBLE);
					listView.addFooterView(footView);
				}
			}
			// Whether a prefetched page exists is decided on the UI thread before the background
			// step starts.
			if (prefetchedAlbums == null || prefetchedAlbums.size() == 0) {
				hasCachedThreads = false;
			} else {
				hasCachedThreads = true;
			}
		}

		@Override
		protected Long doInBackground(Integer... params) {
			// A refresh always goes to the network; an append only does when nothing was
			// prefetched. A null result means the request failed, and the cached path returns the
			// prefetched count without sending a request.
			if (isRefresh || !hasCachedThreads) {
				GetAlbumThreadByTagRequestData request = new GetAlbumThreadByTagRequestData();
				request.setOrderBy(orderBy);
				request.setPage(params[0]);
				request.setTaginput(tagName);

				RequestSender sender = new RequestSender(
						InterestGroupTagThreadsActivity.this);
				response = (GetAlbumThreadByTagResponseData) sender.sendRequest(request);
				return response != null ? Long.valueOf(response.getReturnList().size()) : null;
			} else {
				return (long) prefetchedAlbums.size();
			}
		}

		@Override
		protected void onPostExecute(Long result) {

			if (result != null) {
				// In the cached path no request was sent, so this total comes from the prefetch's
				// response.
				totalCount = response.getTotal_count();
				// A refresh drops every loaded thread and takes the new page from the response.
				if (isRefresh) {
					if (isRefresh)
						albums.clear();
					newAlbums.clear();
					newAlbums.addAll(response.getReturnList());
				} else {
					// A finished append removes the footer and lets scrolling load again.
					if (listView.getFooterViewsCount() > 0) {
						listView.removeFooterView(footView);
					}
					hasMore = true;
					// Takes the page from the response when nothing was prefetched, otherwise from
					// the prefetched list.
					if (!hasCachedThreads) {
						if (isRefresh)
							albums.clear();
						newAlbums.clear();
						newAlbums.addAll(response.getReturnList());
					} else {
						newAlbums.clear();
						newAlbums.addAll(prefetchedAlbums);
					}
				}

				// Image fields are filled in before the items reach the adapter so rows can lay
				// out their pictures.
				parseThreadImages(newAlbums);
				albums.addAll(newAlbums);
				threadAdapter.notifyDataSetChanged();
				
				// After a refresh page becomes 2 and the prefetch asks for page 2; the next append
				// uses that page, page becomes 3 and page 3 is prefetched.
				if(isRefresh){
					page = 1;
				}
				page++;
				// The prefetch request reads the page field, not these parameters.
				new PrefetchTask().execute(page,0);
			} else {
				// A failed append keeps the footer attached and shows the retry text; a failed
				// refresh leaves the list as it was.
				if (!isRefresh) {
                    loadMoreText.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
				}
			}
			// Ends the pull spinner after both success and failure.
			pullToRefreshLayout.setRefreshComplete();
		}

	}

	/**
	 * Fills content, picture count, picture list and single-image size from each thread's "extra"
	 * JSON. "summary" replaces the content when present. "imageUrls" is trimmed and split on
	 * commas, so "a.jpg, b.jpg" gives "a.jpg" and " b.jpg". When it yields nothing, the thread's
	 * images JSON array is used unless it is "[]". Each URL is passed through getImageUrl with
	 * "m320x". An exception skips the rest of that thread only, keeping fields already set.
	 */
	private void parseThreadImages(List<AlbumInfo> list) {
		if (list == null || list.isEmpty())
			return;
		CommonUtils utils = new CommonUtils();
		for (AlbumInfo threadInfo : list) {
			if (threadInfo.getThreadDetail() == null
					|| CommonUtils2.isEmpty(threadInfo.getThreadDetail().getExtra()))
				continue;
			try {
				JSONObject jobject = new JSONObject(threadInfo.getThreadDetail().getExtra());
				//摘要
				if (jobject.has("summary") && CommonUtils2.isNotEmpty(jobject.getString("summary"))) {
					threadInfo.setContent(jobject.getString("summary"));
				}
				//大图
				String imageUrls = "";
				String[] imageUrlArray=null;

				if (jobject.has("imageUrls"))
					imageUrls = jobject.getString("imageUrls").trim();
				if (CommonUtils2.isNotEmpty(imageUrls))
					imageUrlArray = imageUrls.split(",");


				//缩略图
				if (imageUrlArray == null
					&& CommonUtils2.isNotEmpty(threadInfo.getImages())
					&& !"[]".equals(threadInfo.getImages())) {
						JSONArray imgsArray = new JSONArray(threadInfo.getImages());
						String[] piclist = new String[imgsArray.length()];
					for (int i = 0; i < imgsArray.length(); i++) {
						piclist[i] = imgsArray.getString(i);
					}
					imageUrlArray=piclist;
				}

			if (imageUrlArray != null && imageUrlArray.length != 0) {
				threadInfo.getThreadDetail().setPicNum(imageUrlArray.length);
				ArrayList<String> picUrls = new ArrayList<String>();
				for (int i = 0; i < imageUrlArray.length; i++) {
					String url = CommonUtils2.getImageUrl(imageUrlArray[i], threadInfo.getCity_name(),"m320x");
					picUrls.add(url);
				}
				// Width and height are only read when there is exactly one picture.
				if (picUrls.size() == 1) {
					// index 1 holds the width, index 2 the height
					String[] strings = CommonUtils.parseImageSize(picUrls.get(0));
					if (strings != null && strings.length >= 3
							&& CommonUtils2.isNumber(strings[2])
							&& CommonUtils2.isNumber(strings[1])) {
						threadInfo.getThreadDetail().setHight(Integer.valueOf(strings[2]));
						threadInfo.getThreadDetail().setWidth(Integer.valueOf(strings[1]));
					}
				}
				threadInfo.getThreadDetail().setPicList(picUrls);
			}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Fetches the next page ahead into prefetchedAlbums. An empty or failed response sets
	 * totalCount to albums.size(), which stops scroll loading; a non-empty one fills the cache and
	 * returns the requested page.
	 */
	private class PrefetchTask extends AsyncTask<Integer, Integer, Integer> {
		
		@Override
		protected Integer doInBackground(Integer... params) {
			// The cache is cleared on the background thread before the request, so it stays empty
			// if the request fails.
			prefetchedAlbums.clear();
			GetAlbumThreadByTagRequestData request = new GetAlbumThreadByTagRequestData();
			request.setOrderBy(orderBy);
			request.setPage(page);
			request.setTaginput(tagName);
			request.setSimple(false);

			RequestSender sender = new RequestSender(InterestGroupTagThreadsActivity.this);
			response = (GetAlbumThreadByTagResponseData) sender.sendRequest(request);
			
			if (response == null || response.getReturnList() == null 
					|| response.getReturnList().size() == 0) {
				totalCount = albums.size();
				return null;
			} else {
				prefetchedAlbums.addAll(response.getReturnList());
				return params[0];
			}

		}

		@Override
		protected void onPostExecute(Integer result) {
			onPrefetchFinished(result);
		}
		
		private void onPrefetchFinished(Integer nextPage) {
			if (nextPage != null) {
				if (InterestGroupTagThreadsActivity.this.page != nextPage) {
					return;
				}
			}
		}
	}

	@Override
	public void onRefreshStarted(View view) {
		// A running append is cancelled so that its page does not land after the refresh, and the
		// footer goes so that its retry cannot cancel the refresh.
		if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			loadTask.cancel(true);
		}
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footView);
		}
		// Scrolling is re-enabled and the refresh asks for page 1 explicitly, since doInBackground
		// sends params[0].
		hasMore = true;
		loadTask = new LoadThreadsTask(true,false);
		loadTask.execute(1);
	}

	/**
	 * List adapter for the tag's threads, reusing row views through a ViewHolder stored in each
	 * view's tag.
	 */
	@SuppressLint("ResourceAsColor")
	public class ThreadAdapter extends BaseItemAdapter<AlbumInfo> {

		public ThreadAdapter(Activity ctx, List<AlbumInfo> items) {
			super(ctx);
			setItems(items);
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			View v = null;
			if (convertView == null) {
				holder = new ViewHolder();
				v = InterestGroupTagThreadsActivity.this.getLayoutInflater().inflate(
                        R.layout.interest_thread_item1, parent, false);

				bindViewHolder(holder, v);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				v = convertView;
			}

			AlbumInfo info = (AlbumInfo) getItem(position);
			ArrayList<String> urls = info.getThreadDetail().getPicList();

			// The picture bundle is only built when the thread has pictures; otherwise bindImages
			// gets null.
			Bundle bi = null;
			if (urls != null && urls.size() > 0) {
				bi = new Bundle();
				bi.putStringArrayList("surl", urls);
				bi.putString("cityName", info.getCity_name());
				bi.putString("title", info.getSubject());
				bi.putString("content", info.getContent());
				bi.putLong("fid", info.getFid());
				bi.putLong("tid", info.getRef_tid());
				bi.putString("pid", String.valueOf(info.getThreadDetail().getFirst_pid()));
			}

			bindAuthor(holder,info.getAuthor().getAvatar(), info.getAuthor().getUser_name(),info.getCreated_at(),position,info);// 头像，用户名
			bindSubject(holder,info.getSubject(), info.getContent());
			bindTags(holder,info.getThread_tags());// tag标签
			bindAddress(holder,info.getAddress());// 地址
			bindActions(holder,info.getThreadDetail().getReplies(),info.getZanCount(),info.isZan(),info,v);// 回复数
			bindImages(holder,bi,info.getThreadDetail().getWidth(),info.getThreadDetail().getHight());// 图片

			// Both branches set the colour so a recycled row does not keep the read state of its
			// previous thread.
			if(albums.get(position).getThreadDetail().isIsread()){
				holder.subjectText.setTextColor(InterestGroupTagThreadsActivity.this.getResources().getColor(R.color.color_hit));
				holder.contentText.setTextColor(InterestGroupTagThreadsActivity.this.getResources().getColor(R.color.color_hit));
			}else{
				holder.subjectText.setTextColor(InterestGroupTagThreadsActivity.this.getResources().getColor(R.color.mobile_subject));
				holder.contentText.setTextColor(InterestGroupTagThreadsActivity.this.getResources().getColor(R.color.mobile_subject));
			}
			
			return v;
		}

		/**
		 * Adds the zan, score, comment and share views to the holder fields filled by the base
		 * adapter.
		 */
		@Override
		protected void bindViewHolder(ViewHolder holder, View v) {
			super.bindViewHolder(holder, v);

			holder.zanImage = (ImageView) v.findViewById(R.id.yeka_zan);
			holder.zanText = (TextView) v.findViewById(R.id.yeka_zan_text);
			holder.zanLayout = (LinearLayout) v.findViewById(R.id.yeka_zan_layout);
			holder.scoreText = (TextView) v.findViewById(R.id.thread_score);
			holder.commentLayout = (LinearLayout) v.findViewById(R.id.yeka_comment_layout);
			holder.shareLayout = (LinearLayout) v.findViewById(R.id.yeka_share_layout);
		}
	}
	
	/**
	 * Results from the detail screens opened with request code 1 are only passed to the base
	 * class.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}

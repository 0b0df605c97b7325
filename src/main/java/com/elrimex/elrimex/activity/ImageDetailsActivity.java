/*
 * Shows a thread's pictures full screen in a swipeable pager with a page counter. It reads image
 * URLs and thread details from the launching intent into mAttachments. When a thread id is given,
 * it fetches the thread's other pictures and appends them. Once the user reaches the last two
 * pictures, it may load recommended picture threads, which the pager shows as one extra final page
 * holding a two-column grid. mPosition is the current index shared by the counter, save, share and
 * long-press code. onCreate must bind views before initView and build the dialog before
 * setOnClickListener, because both later steps use those views.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.hugo.android.scanner.decode.BitmapDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.zxing.client.result.ResultParser;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.Attachments;
import com.elrimex.elrimex.communication.data.DeMyFavThreadRequestData;
import com.elrimex.elrimex.communication.data.DelFavThreadsRequestData;
import com.elrimex.elrimex.communication.data.FavThreadRequestData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.eventbus.NoticeEvent;
import com.elrimex.elrimex.task.GetPicDescribeTask;
import com.elrimex.elrimex.task.GetPictrueThreadTask;
import com.elrimex.elrimex.task.RecordUserViewThreadTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.HackyViewPager;
import com.elrimex.elrimex.view.OnSingleClickListener;
import uk.co.senab.photoview.PhotoView;
import com.elrimex.elrimex.view.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailsActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {
	
	private HackyViewPager viewPager;
	private TextView pageText, savePic, qrcode, cancle;
	public Dialog mDialog;
	public Screen screen;
	private RelativeLayout all;
	
	private ViewPagerAdapter adapter;
	private int mPosition;
	/**
	 * Pager pages 0 to size-1 map one-to-one onto this list; it only grows, by appends in initView
	 * and getAllPic.
	 */
	private final List<Attachments> mAttachments = new ArrayList<Attachments>();
	private ImageView mUploadBtn;
	private View mTopLayout;
	private long mTid;
	private long mFid;
	private com.google.zxing.Result mResult;
	private String[] writeUrl;
	private List<String> writeUrlList;
	
	/**
	 * Stays null until the recommendation task answers; a non-empty list adds the extra last pager
	 * page.
	 */
	private List<ThreadNormalData> mPictrueThreads = null;

	
	/**
	 * Chooses which favourite request type the add and delete tasks send; it is set only when fid
	 * is non-zero, type is not 1 and teenage mode is off.
	 */
	private boolean isBidThread = false;
	private String mCityName = "";
	private String mPid = "0";
	private int threadIsFav = 0;  	//是否已收藏 1：是
	private ImageView imgFavThread;
	private ImageView imgShareThread;
	private String mTitle = "";		//分享标题
	private String mContent = "";	//分享内容
	private String mImageUrl = ""; 	//分享图片
	private String mUrl;
	private int type = 0;
	private boolean isWeb = false;
	private boolean isShowTuijian = true; // 是否要 显示站点推荐的图片帖
	private boolean isLouCircleType = false;
	private int category = 0;
	/**
	 * Never reset to null once assigned, so recommendations are requested at most once per
	 * activity instance.
	 */
	private GetPictrueThreadTask getPictrueThreadTask= null;
	private final int loadThreadPosition = 2;
	
	private String threadAutorIco = "";
	private String threadAutorName = "";
	private long threadAutorUid;
	private String threadTitle = "";
	/**
	 * Set when the login screen returns cancelled; onBackEven then adds the "isLogin" extra to the
	 * result.
	 */
	private boolean isUpdateView = false;
	
	public boolean pageScrollPending = false;
	
	/**
	 * Runs only when no request was made yet, the current page is one of the last two pictures,
	 * and recommendations are allowed. With 5 attachments, 5 - 2 = 3, so only mPosition 3 or
	 * higher gets past the second check.
	 */
	private void GetPictrueThreads() {
		if (getPictrueThreadTask != null) {
			return;
		}
		if (mPosition < mAttachments.size() - 2) {
			return;
		}
		if (!isShowTuijian) {
			return;
		}
		getPictrueThreadTask = new GetPictrueThreadTask(mFid, mCityName, new TaskCallBack<ArrayList<ThreadNormalData>>() {

			@Override
			public void onTaskDataCallback(ArrayList<ThreadNormalData> tasks) {
				// The callback may deliver null; hasRecommendPictrue treats that as having no
				// extra page, and notifyDataSetChanged rebuilds every page because getItemPosition
				// returns POSITION_NONE.
				mPictrueThreads = tasks;
				adapter.notifyDataSetChanged();
			}
		});
		getPictrueThreadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
	}
	
	/**
	 * Null or empty input is returned unchanged. For either of the two attachment hosts checked,
	 * the URL is rewritten by CommonUtil.imgToAtt2 and "/middle_" is cut to "/". Any exception is
	 * swallowed, and src is returned as far as it was rewritten.
	 */
	private String changeImgSize(String src) {
		try {
			if (!CommonUtil.isEmpty(src)) {
				if (src.contains("att2.citysbs.com/") ||	 src.contains("att3.citysbs.com/")) {
					src = CommonUtil.imgToAtt2(src);
					src = src.replace("/middle_", "/");
				}
			}
		} catch (Exception e) {
		}

		return src;
	}
	
	/**
	 * The bounds check makes a long press a no-op when mPosition is past the list, as on the
	 * recommendation page. mResult is kept for the QR option's click handler, and the dialog opens
	 * whether or not a code was found.
	 */
	private void doLongClick() {
		if (mAttachments.size() > mPosition && !isDestroyed()) {
			Glide.with(this).asBitmap().load(mAttachments.get(mPosition).getUrl()).into(new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
					if (resource == null) {
						return;
					}
					BitmapDecoder decoder = new BitmapDecoder(ImageDetailsActivity.this);
					mResult = decoder.getRawResult(resource);
					if(mResult != null){
						qrcode.setVisibility(View.VISIBLE);
						mDialog.show();
					}else{
						//弹出自定义对话框，保存图片到相册
						qrcode.setVisibility(View.GONE);
						mDialog.show();
					}
				}
			});
		}
	}
	
	private void findViewsById() {
		pageText = (TextView) findViewById(R.id.image_details_page_text);
		viewPager = (HackyViewPager) findViewById(R.id.image_details_view_pager);
		mUploadBtn = (ImageView) findViewById(R.id.image_details_upload_btn);
		mTopLayout = findViewById(R.id.top_layout);
		imgFavThread = (ImageView) findViewById(R.id.img_fav_thread);
		imgShareThread = (ImageView) findViewById(R.id.img_share_thread);
		all = (RelativeLayout) findViewById(R.id.all);

	}
	/**
	 * Fetches the thread's full picture list and merges it into mAttachments, then separately
	 * records the view for logged-in users.
	 */
	private void getAllPic() {
		GetPicDescribeTask task = new GetPicDescribeTask(CommonUtil.isBoard(mFid), mTid, mCityName, new TaskCallBack<List<Attachments>>() {
			@Override
			public void onTaskDataCallback(List<Attachments> tasks) {
				if (tasks != null && !tasks.isEmpty()) {
					// Drops fetched entries that duplicate a picture already shown. For existing
					// ".../middle_a.jpg" the name becomes "a.jpg", so a fetched ".../a.jpg" is
					// removed and ".../b.jpg" is kept. Null, URL-less and non-image entries are
					// removed in the same pass, and the scan stops once nothing is left.
					for (Attachments cur : mAttachments) {
						if (tasks.isEmpty()) {
							break;
						}
						String name = FileUtil.getFileFullNameByUrl(cur.getUrl());
						if (name != null) {
							name = name.replace("middle_", "");
						}
						if (name != null) {
							for (Iterator<Attachments> it = tasks.iterator(); it.hasNext();) {
								Attachments hasImg = it.next();
								if (hasImg == null || hasImg.getUrl() == null
										|| hasImg.getUrl().contains(name) || !hasImg.isImage()) {
									it.remove();
								}
							}
						}
					}
					mAttachments.addAll(tasks);
					adapter.notifyDataSetChanged();
					// The counter total changes after the append, so it is redrawn, and the
					// recommendation check runs again because the "last two" threshold moved.
					setPositionAndCount();
					GetPictrueThreads();
				} else {
					GetPictrueThreads();
				}
			}
		});
		task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
		if (LoginUser.getUserId() > 0) {
			RecordUserViewThreadTask recordTask = new RecordUserViewThreadTask(mTid);
			recordTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
		}
	}

	/**
	 * Builds writeUrlList, the domains whose QR links may open in the in-app web view, from the
	 * comma-separated "writeUrl" preference. An empty preference leaves the list empty.
	 */
	private void initData() {
		writeUrlList = new ArrayList<String>();
		String writeUrlStr = preferences.getString("writeUrl", "");
		
		if(!"".equals(writeUrlStr)){	
			// Each comma-separated item loses a leading "." and its last character, so
			// ".a.com/,b.org/" becomes "a.com" and "b.org". A lone item without a leading dot is
			// stored unchanged.
			if (writeUrlStr.contains(",")) {
				writeUrl = writeUrlStr.split(",");
				for (int i = 0; i < writeUrl.length; i++) {
					if(writeUrl[i].startsWith(".")){
						writeUrlList.add(writeUrl[i].substring(1, writeUrl[i].length()-1));
					}else{
						writeUrlList.add(writeUrl[i].substring(0, writeUrl[i].length()-1));
					}
				}
			} else {
				if(writeUrlStr.startsWith(".")){
					writeUrlList.add(writeUrlStr.substring(1, writeUrlStr.length()-1));
				}else{
					writeUrlList.add(writeUrlStr);
				}
			}
		}
	}
	
	/**
	 * Builds the bottom sheet used on long press, as wide as the screen. Its three text views must
	 * exist before setOnClickListener attaches handlers to them.
	 */
	private void initDialog() {
		screen =  CommonUtil.getScreen(this);
		mDialog = new Dialog(this, R.style.MyDialog);
		mDialog.setContentView(R.layout.long_click_dialog);
		Window window = mDialog.getWindow();
		window.setLayout(screen.s_width, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		savePic = (TextView) mDialog.findViewById(R.id.save_picture);
		qrcode = (TextView) mDialog.findViewById(R.id.qr_code);
		cancle = (TextView) mDialog.findViewById(R.id.cancel);
	}

	/**
	 * Reads every intent extra, fills mAttachments and sets up the pager. The "surl" list extra
	 * wins; otherwise the bundle's "surl" and "describe" arrays are paired by index, and isWeb is
	 * set, which skips getAllPic.
	 */
	private void initView() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			mPosition = bundle.getInt("position");
		}
		mTid = this.getIntent().getLongExtra("tid", 0);
		mFid = this.getIntent().getLongExtra("fid", 0);
		mPid = this.getIntent().getStringExtra("pid");
		mUrl = this.getIntent().getStringExtra("url");
		isShowTuijian = this.getIntent().getBooleanExtra("isShowTuijian", true);
		category = this.getIntent().getIntExtra("category", 0);
		mTitle = this.getIntent().getStringExtra("title");
		mContent = this.getIntent().getStringExtra("content");
		mImageUrl = this.getIntent().getStringExtra("imageUrl");
		threadIsFav = this.getIntent().getIntExtra("threadIsFav", 0);
		type = this.getIntent().getIntExtra("type", 0);
		threadAutorIco= this.getIntent().getStringExtra("threadAutorIco");
		threadAutorName= this.getIntent().getStringExtra("threadAutorName");
		threadAutorUid = this.getIntent().getLongExtra("threadAutorUid", 0);
		threadTitle = this.getIntent().getStringExtra("threadTitle");
		isLouCircleType = this.getIntent().getBooleanExtra("isLouCircleType", false);
		setFavUI();
		// Favourite and share buttons are hidden when fid is 0, type is 1 or teenage mode is on.
		if(mFid != 0 && type != 1 && !TeenageSetting.isOpen()){
			isBidThread = CommonUtil.isBoard(mFid);
		}else{
			imgFavThread.setVisibility(View.GONE);
			imgShareThread.setVisibility(View.GONE);
		}
		mCityName = this.getIntent().getStringExtra("cityName");
		ArrayList<String> surl = this.getIntent().getStringArrayListExtra("surl");
		if(surl != null && !surl.isEmpty()){
			for(String url : surl){
				mAttachments.add(new Attachments(changeImgSize(url)));
			}
		}else{
			String[] surlS = bundle.getStringArray("surl");
			String[] descs = bundle.getStringArray("describe");
			if (surlS != null) {
				for (int i = 0; i < surlS.length; ++i) {
					Attachments attachments = new Attachments(changeImgSize(surlS[i]));
					if (descs != null && descs.length > i) {
						attachments.setDesc(descs[i]);
					}
					mAttachments.add(attachments);
				}
				isWeb = true;
			}
		}
		// With no pictures the adapter stays null, which is why the page listeners check it.
		if(!mAttachments.isEmpty()){
			adapter = new ViewPagerAdapter(this);
			viewPager.setAdapter(adapter);
			// The listener is attached after setCurrentItem, so the initial page fires no
			// onPageSelected; the counter is drawn directly instead.
			viewPager.setCurrentItem(mPosition);
			viewPager.setOnPageChangeListener(this);
			viewPager.setEnabled(false);
			setPositionAndCount();
			if(mTid != 0 && !isWeb){
				getAllPic();
			}
		}
	}

	/**
	 * Returns true when a user id is present. Otherwise it starts LoginActivity with request code
	 * 10, which onActivityResult matches, and returns false.
	 */
	private boolean isLogin() {
		if (LoginUser.getUserId() != 0) {
			return true;
		}
		// 打开登录窗口
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		intent.putExtra("flag", 1);
		startActivityForResult(intent, 10);
		return false;
	}
	/**
	 * Closes with RESULT_OK, returning the current favourite state and, only after a cancelled
	 * login, the "isLogin" flag.
	 */
	private void onBackEven() {
		Intent mIntent = new Intent();
		if(isUpdateView)
			mIntent.putExtra("isLogin", true);
		mIntent.putExtra("threadIsFav", threadIsFav);
		setResult(RESULT_OK, mIntent);
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}  
	/**
	 * Grid adapter over mPictrueThreads; it reports zero items while that list is null.
	 */
	public class PictrueThreadAdapter extends RecyclerView.Adapter<PictrueThreadAdapter.ViewHolder> {
		public Activity context;
		public PictrueThreadAdapter(Activity context) {
			super();
			this.context = context;
		}

		@Override
		public int getItemCount() {
			if (mPictrueThreads == null) {
				return 0;
			}
			return mPictrueThreads.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			private final ImageView img;
			private final TextView content;

			public ViewHolder(View itemView) {
				super(itemView);
				this.img = itemView.findViewById(R.id.img);
				this.content = itemView.findViewById(R.id.content);
			}
		}

		@Override
		public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
			ThreadNormalData threadNormalData = mPictrueThreads.get(position);
			holder.itemView.setTag(threadNormalData);
			// The subject is shown when present; otherwise the thread content is shown.
			String content = CommonUtil.isEmpty(threadNormalData.getSubject()) ? threadNormalData.getContent() : threadNormalData.getSubject();
			holder.content.setText(content);

			// Only the first image of each thread is used; null is passed when there is none, and
			// default_img covers that case and load errors.
			String img = (threadNormalData.getImgList() == null || threadNormalData.getImgList().isEmpty()) ? null : threadNormalData.getImgList().get(0);
			if (!context.isDestroyed()) {
				Glide.with(context).load(img).error(R.drawable.default_img).placeholder(R.drawable.default_img).into(holder.img);
			}
		}

		@NonNull
		@Override
		public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(context).inflate(R.layout.recommend_pictrue_thread_item, parent, false);
			ViewHolder holder = new ViewHolder(view);
			// Three cells share the screen width after 45dp of margins. On a 1080px screen at
			// density 3, that is (1080 - 135) / 3 = 315px tall.
			holder.img.getLayoutParams().height = (CommonUtil.getScreen(context).s_width - CommonUtil.dp2px(context, 10+15+10+10)) / 3;
			holder.itemView.setOnClickListener(itemClickListener);
			return holder;
		}

		/**
		 * Relies on onBindViewHolder tagging each row with its thread. Threads with a URL open
		 * through the web-view helper; others open ThreadDetailActivity.
		 */
		public OnSingleClickListener itemClickListener = new OnSingleClickListener() {
			@Override
			public void doOnClick(View view) {
				if (!(view.getTag() instanceof ThreadNormalData)) {
					return;
				}
				ThreadNormalData data = (ThreadNormalData)view.getTag();
				if (!CommonUtil.isEmpty(data.getUrl())) {
					WebviewLoadUtil.addWebviewLoadJS(context, data.getUrl().trim());
				} else {
					Intent intent = new Intent();
					intent.setClass(context, ThreadDetailActivity.class);
					intent.putExtra("tid", data.getTid());
					intent.putExtra("fid", data.getFid());
					intent.putExtra("cname", data.getCityname());
					intent.putExtra("pid", data.getPid());
					intent.putExtra("isLouCircleType", isLouCircleType);
					context.startActivity(intent);
					context.overridePendingTransition(R.anim.push_left_in, R.anim.slide_stay_300);
				}
			}
		};
	}
	/**
	 * In the two-column grid, even positions (left column) get the full space on the left and half
	 * on the right, and odd positions the reverse. With space 45 that gives 45/22 and 22/45, so
	 * the middle gap is 44px after integer division.
	 */
	public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		private final int space;

		public SpaceItemDecoration(int space) {
			this.space = space;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			if (parent.getChildLayoutPosition(view) % 2 == 0) {
				outRect.left = space; // item 左侧间距
				outRect.right = space/2; // item 右侧间距
			} else {
				outRect.left = space/2; // item 左侧间距
				outRect.right = space;
			}
		}
	}
	/**
	 * Image pages are tagged 0 and the recommendation page 1. destroyItem pools removed image
	 * views in recycledViews and parks the single recommendation view in recommendPictrueView for
	 * reuse.
	 */
	public class ViewPagerAdapter extends PagerAdapter {

		private final LinkedList<View> recycledViews = new LinkedList<>();
		private final Activity context;
		private View recommendPictrueView;


		public ViewPagerAdapter(Activity context) {
			this.context = context;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View view = (View) object;
			container.removeView(view);
			if ((int)view.getTag() == 1) {
				recommendPictrueView = view;
			}else if ((int)view.getTag() == 0) {
				recycledViews.add(view);
			}
		}
		
		@Override
		public int getCount() {
			// With 5 pictures and recommendations loaded this is 6, and index 5 is the
			// recommendation page.
			return mAttachments.size() + (hasRecommendPictrue() ? 1 : 0);
		}

		@Override
		public int getItemPosition(Object object) {
			// Makes notifyDataSetChanged recreate every page, so appended pictures and the new
			// final page appear.
			return POSITION_NONE;
		}

		public boolean hasRecommendPictrue() {
			return mPictrueThreads != null && mPictrueThreads.size() > 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			if (hasRecommendPictrue() && position == getCount() - 1) {
				View convertView = recommendPictrueView;
				// A parked view is reused and the field cleared while it is attached; destroyItem
				// sets it again on removal.
				if (recommendPictrueView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.recommend_pictrue_thread_layout, null);
					convertView.setTag(1);
					TitleBar titleBar = convertView.findViewById(R.id.title_bar);
					titleBar.setBackground(R.color.transparent);
					titleBar.setUnderLineGone();
					titleBar.setTitleText("图片推荐", getResources().getColor(R.color.color_white));
					titleBar.setOnBackClickListener(new OnSingleClickListener() {
						@Override
						public void doOnClick(View v) {
							// Leaves through finish alone, so no result from onBackEven is set on
							// this path.
							finish();
						}
					});
					RecyclerView recyclerView = convertView.findViewById(R.id.recycler_view);
					RecyclerView.LayoutManager layoutManager = new GridLayoutManager(ImageDetailsActivity.this, 2);
					recyclerView.setLayoutManager(layoutManager);
					RecyclerView.Adapter adapter = new PictrueThreadAdapter(context);
					recyclerView.setAdapter(adapter);
					recyclerView.addItemDecoration(new SpaceItemDecoration(CommonUtil.dip2px(ImageDetailsActivity.this, 15)));
				} else {
					recommendPictrueView = null;
				}
				container.addView(convertView);
				return convertView;
			} else {
				ViewHolder viewHolder;
				// Tap and long-press listeners are attached only to freshly inflated views; pooled
				// views keep theirs, and only the holder wrapper is new.
				if (recycledViews.isEmpty()) {
					View convertView = LayoutInflater.from(ImageDetailsActivity.this).inflate(R.layout.image_details_item, null);
					convertView.setTag(0);
					viewHolder = new ViewHolder(convertView);
					viewHolder.imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

						@Override
						public void onViewTap(View arg0, float arg1, float arg2) {
							// A single tap closes the viewer the same way as the back key.
							onBackEven();
						}
					});
					// 长按显示对话框
					viewHolder.imageView.setOnLongClickListener(new View.OnLongClickListener() {

						@Override
						public boolean onLongClick(View arg0) {
							doLongClick();
							return true;
						}
					});
				} else {
					viewHolder = new ViewHolder(recycledViews.getFirst());
					recycledViews.removeFirst();
				}
				final Attachments attach = mAttachments.get(position);
				viewHolder.describe.setText(attach.getDesc());
				viewHolder.describe.setVisibility(CommonUtil.isEmpty(attach.getDesc()) ? View.GONE : View.VISIBLE);
				if (!context.isDestroyed()) {
					// DiskCacheStrategy.RESOURCE caches the decoded image rather than the
					// downloaded source.
					Glide.with(context).load(attach.getUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(viewHolder.imageView);
				}
				container.addView(viewHolder.itemView);
				return viewHolder.itemView;
			}
		}
	}

	/**
	 * Wraps an inflated image page; it holds the zoomable photo view and its optional caption.
	 */
	public class ViewHolder{
		private final PhotoView imageView;
		private final View itemView;
		private final TextView describe;

		public ViewHolder(View itemView) {
			super();
			this.itemView = itemView;
			this.imageView = itemView.findViewById(R.id.image);
			this.describe = itemView.findViewById(R.id.describe);
		}
	}

	/**
	 *
	 * 取消帖子的收藏
	 */
	public class DelThreadTask extends AsyncTask<Long, Void, Boolean> {

		@Override
		public Boolean doInBackground(Long... params) {
			// Chooses the request type by isBidThread and counts any non-null response as success.
			// It reads mTid rather than the task parameters.
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(ImageDetailsActivity.this);
			if (isBidThread) {
				DelFavThreadsRequestData requestData = new DelFavThreadsRequestData();
				requestData.setTids((String.valueOf(mTid)));
				IResponseData responseData = accessor.execute(requestData);
				return responseData != null;
			} else {
				DeMyFavThreadRequestData requestData = new DeMyFavThreadRequestData();
				requestData.setDominCity(mCityName);				
				requestData.setTids((String.valueOf(mTid)));
				IResponseData responseData = accessor.execute(requestData);
				return responseData != null;
			}
		}

		@Override
		public void onPostExecute(Boolean result) {
			// Cleared before the result check, so a failed request also re-enables the favourite
			// button.
			isFavTasking = false;
			if (result) {
				ToastShow.show(ImageDetailsActivity.this, "取消收藏成功");
				threadIsFav = 0;
				setFavUI();
			}
		}

		@Override
		public void onPreExecute() {
			// Set on the main thread before the background work starts, so a second tap during the
			// request is ignored by the click handler.
			isFavTasking = true;
			super.onPreExecute();
		}

	}
	/**
	 * True while an add or delete favourite task is running; the favourite click handler returns
	 * early while it is set.
	 */
	private boolean isFavTasking = false;

	/**
	 *
	 * 加入帖子的收藏
	 */
	public class AddThreadTask extends AsyncTask<Long, Void, Boolean> {

		@Override
		public Boolean doInBackground(Long... params) {
			Accessor<IRequestData, IResponseData> accessor = new ApiAccessor(ImageDetailsActivity.this);
			// The board branch sends tids as a string, while the other branch sends the tid as a
			// number along with the city.
			if (isBidThread) {
				FavThreadRequestData requestData = new FavThreadRequestData();
				requestData.setTids(String.valueOf(mTid));
				IResponseData responseData = accessor.execute(requestData);
				return responseData != null;
			} else {
				AddMyFavThreadRequestData requestData = new AddMyFavThreadRequestData();
				requestData.setDominCity(mCityName);
				requestData.setTid(mTid);
				IResponseData responseData = accessor.execute(requestData);
				return responseData != null;
			}
		}

		@Override
		public void onPostExecute(Boolean result) {
			isFavTasking = false;
			if (result) {
				ToastShow.show(ImageDetailsActivity.this, "收藏成功");
				threadIsFav = 1;
				setFavUI();
			}
		}

		@Override
		public void onPreExecute() {
			isFavTasking = true;
			super.onPreExecute();
		}
	}

	private void saveImg() {
		// Saves only the picture at mPosition, and returns early when that index has no entry or
		// URL, as on the recommendation page.
		if (mAttachments.size() <= mPosition || mAttachments.get(mPosition) == null || CommonUtil.isEmpty(mAttachments.get(mPosition).getUrl())) {
			return;
		}
		// Loads through the application context so the save does not depend on this activity's
		// lifecycle. A GIF is written as its raw bytes and a bitmap as a bitmap; any other
		// drawable type is ignored. The toast shows only when a saved file Uri comes back.
		Glide.with(getApplicationContext()).load(mAttachments.get(mPosition).getUrl()).into(new SimpleTarget<Drawable>() {
			@Override
			public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
				if (resource != null) {
					Uri filePath;
					if (resource instanceof GifDrawable) {
						filePath = ImgUtils.saveGifToPublic(ByteBufferUtil.toBytes(((GifDrawable)resource).getBuffer()));
						if (filePath == null) {
							return;
						}
					} else if (resource instanceof BitmapDrawable){
						filePath = ImgUtils.saveImgToPublic(((BitmapDrawable) resource).getBitmap());
						if (filePath == null) {
							return;
						}
					} else {
						return;
					}
					ToastShow.show(ImageDetailsActivity.this,  "保存成功");
				}
			}
		});
	}
	
	private void setFavUI() {
		// Does nothing until findViewsById has bound the button. Favourite state 0 shows the plain
		// icon; any other value shows the red one.
		if(imgFavThread == null){
			return;
		}
		if (threadIsFav == 0) {
			imgFavThread.setImageResource(R.drawable.datu_collection);
		} else {
			imgFavThread.setImageResource(R.drawable.datu_collection_red);
		}
	}
	
	private void setOnClickListener() {
		all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackEven();
			}
		});
		
		savePic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The dialog is dismissed at once, and the save runs later, only if storage
				// permission is granted.
				PermissionUtil.getPermissionWithExplain(ImageDetailsActivity.this, PermissionUtil.INSTANCE.getStorage(), (isPermission) -> {
					if (isPermission) {
						saveImg();
					}
					return null;
				});
				mDialog.dismiss();
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setStatistics("401221");
				mDialog.dismiss();
			}
		});
		qrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setStatistics("401220");
				mDialog.dismiss();
				// Opens the decoded text in the in-app web view only if its host matches a
				// whitelisted domain. The loop index reaches the list size only when none matched,
				// including an empty list, and then UnknownLinkActivity is shown.
				String resultUrl = ResultParser.parseResult(mResult).toString();
				int i = 0;
				for (; i < writeUrlList.size(); i++) {
					if(isHostInDomain(resultUrl, writeUrlList.get(i))){
						WebviewLoadUtil.addWebviewLoadJS(ImageDetailsActivity.this, resultUrl);
						break;
					}
				}
				if(i == writeUrlList.size()){
					Intent intent = new Intent(ImageDetailsActivity.this,UnknownLinkActivity.class);
					startActivity(intent);
				}
			}
		});
		imgFavThread.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				setStatistics("400918");
				// Requires login, ignores taps while a favourite task runs, and toggles between
				// adding and removing based on threadIsFav.
				if (isLogin()) {
					if (isFavTasking) {
						return;
					}
					if (threadIsFav == 0) {
						AddThreadTask threadTask = new AddThreadTask();
						threadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
					} else {
						DelThreadTask delThreadTask = new DelThreadTask();
						delThreadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
					}
				}
			}
		});
		imgShareThread.setOnClickListener(new OnSingleClickListener() {
			
			@Override
			public void doOnClick(View arg0) {
				CommonUtil.setStatistics("770045_%s_%s_%s", StringUtil.getCityNameLocalDef(mCityName), mFid, mTid);
				String board = String.valueOf(mFid);
				String url = mUrl;
				if(mPid==null|| "".equals(mPid)){
					mPid = "0";
				}
				// Without a passed URL, one is built from the city domain. A fid of 9 or more
				// digits, such as 123456789, uses the board path; shorter ones use the wap path.
				if(CommonUtil.isEmpty(mUrl)){
					if(board.length()>=9){
						url = String.format("https://%s/board/redirect/post?fid=%s&tid=%s&picView=true&pid=%s", CommonUtil.getCityToDomin(ImageDetailsActivity.this, mCityName),mFid,mTid,mPid);
					}else{
						url = String.format("https://%s/wap/redirect/post?fid=%s&tid=%s&picView=true&pid=%s", CommonUtil.getCityToDomin(ImageDetailsActivity.this, mCityName),mFid,mTid,mPid);
					}
				}
				CommonUtil.judgeShareUrl(category);
				String img = mImageUrl;
				// The picture currently shown replaces the passed share image when mPosition is
				// within the list.
				if (!mAttachments.isEmpty() && mPosition < mAttachments.size()) {
					img = mAttachments.get(mPosition).getUrl();
				}
				Share share = new Share(ImageDetailsActivity.this, mFid, mTid, CommonUtil.isBoard(mFid), mCityName);
				if (mFid > 0 && mTid > 0) {
					share.setSharePageType(String.format(Locale.getDefault(), "default_%s_%d_%d", StringUtil.getCityNameLocalDef(mCityName), mFid, mTid));
				}
				share.setCanDownPic(true);
				if (!TextUtils.isEmpty(threadTitle)) {
					share.setThreadAutorInfo(threadAutorIco, threadAutorName, threadAutorUid, img, threadTitle);
				} else {
					share.setThreadAutorInfo(threadAutorIco, threadAutorName, threadAutorUid);
				}
				share.Shareforum(url,mTitle, mContent,img,0,"","");
			}
		});
		// 上传按钮点击事件
		mUploadBtn.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				PermissionUtil.getPermissionWithExplain(ImageDetailsActivity.this, PermissionUtil.INSTANCE.getStorage(), (isPermission) -> {
					if (isPermission) {
						saveImg();
					}
					return null;
				});
			}
		});
	}
	/**
	 * Matches a URL's host to a domain or any of its subdomains, ignoring case and leading dots.
	 * Host "m.a.com" with domain ".a.com" gives "a.com" and matches through ".a.com"; "xa.com"
	 * does not, because a dot boundary is required.
	 */
	private boolean isHostInDomain(String url, String domain) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(domain)) {
			return false;
		}
		String host = Uri.parse(url.trim()).getHost();
		if (TextUtils.isEmpty(host)) {
			return false;
		}
		host = host.toLowerCase(Locale.US);
		String d = domain.trim().toLowerCase(Locale.US);
		while (d.startsWith(".")) {
			d = d.substring(1);
		}
		if (d.isEmpty()) {
			return false;
		}
		return host.equals(d) || host.endsWith("." + d);
	}
	/**
	 * 设置当前页和总页数
	 */
	private void setPositionAndCount() {
		// For mPosition 2 of 7 pictures the text is "3/7", and the span shrinks "/7" to 12sp.
		final String content = (mPosition + 1) + "/" + mAttachments.size();
		SpannableString ss = new SpannableString(content);
		AbsoluteSizeSpan changeSize = new AbsoluteSizeSpan(DensityUtil.sp2px(this, 12));
		ss.setSpan(changeSize, content.indexOf("/"), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		pageText.setText(ss);
	}
	@Override
	public void onBackPressed() {
		onBackEven();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_details_layout);
		// Registration is paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		findViewsById();
		initView();
		initData();
		initDialog();
		setOnClickListener();		
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressLint("AutoDispose")
	public void onDownloadImgEvent(NoticeEvent.DownloadImgEvent event) {
		PermissionUtil.getPermissionWithExplain(this, PermissionUtil.INSTANCE.getStorage(), (isPermission) -> {
			if (isPermission) {
				saveImg();
			}
			return null;
		});
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		if (pageScrollPending) {
			pageScrollPending = false;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Hides the top bar and upload button on the recommendation page, or once a swipe from the
		// last picture is more than 10% toward it. With count 6 that is position 4 at offset above
		// 0.1, or position 5.
		if (adapter != null && adapter.hasRecommendPictrue()
				&& (position == adapter.getCount() - 2 && positionOffset > 0.1 || position == adapter.getCount() - 1)) {
			mTopLayout.setVisibility(View.GONE);
			mUploadBtn.setVisibility(View.GONE);
		} else {
			mTopLayout.setVisibility(View.VISIBLE);
			mUploadBtn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// mPosition must be updated first because GetPictrueThreads reads it. On the
		// recommendation page it equals the picture count, and the counter keeps the last
		// picture's value.
		mPosition = position;
		GetPictrueThreads();
		if (adapter != null && adapter.hasRecommendPictrue() && position == adapter.getCount() - 1) {
			return;
		}
		setPositionAndCount();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 10 comes from isLogin; a cancelled login marks the result to be reported on
		// close.
		if (requestCode == 10 && resultCode == RESULT_CANCELED) {
			isUpdateView = true;
		}
	}
}

/*
 * Feeds a list view of board posts in three row kinds: pinned posts as one-line titles, full post
 * cards, and one inserted block of up to two hot circles. setList counts the pinned posts at the
 * head of the list into mTopNum. getCount then decides how many pinned rows show (two while
 * collapsed, when there are three or more) and whether the circle row fits. It stores that count
 * in showTopNum, which getItemViewType and getItem read, so getCount must run before either.
 * getItem maps rows back to mList indices around the hidden pinned posts and the inserted row;
 * getView binds each kind and sends taps to the one listener from setOnClickListener.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own mList and overrides count, item and view lookup, so the rows shown do not match
 * the raw list one to one.
 */
public class CustListAdpter extends ArrayListAdapter<GetAlbumListResponseData.AlbumInfo>{
	/** The posts shown, pinned ones first; getCount and getItem map positions onto it. */
	private List<GetAlbumListResponseData.AlbumInfo> mList;
	/**
	 * Options for the universal image loader used for post pictures: cached in memory and on disk.
	 */
	private DisplayImageOptions options;
	/** Width the subject text is laid out at, and the height of one subject line. */
	private int itemWidth;
	private double subjectHeight;
	private final String TAG = "CustListAdpter";
	/**
	 * One listener shared by every tappable view in all three row kinds; it tells targets apart by
	 * view, id and tag.
	 */
	View.OnClickListener onClickListener;
	/**
	 * Together with board owner and post author, this flag decides whether the admin button shows
	 * on each post card.
	 */
	boolean isFuAdmin;
	/**
	 * Board whose uid is compared with the current user; it is dereferenced while binding post
	 * cards, so setBoard must come first.
	 */
	GetAlbumListResponseData.Board board_info;
	/**
	 * Whether all pinned posts are listed; the more/collapse control on pinned rows flips it.
	 */
	private boolean isTopOpen = false;
	private GroupHolder groupHolder = null;
	/**
	 * The hot-circle row is inflated once and this same view is returned for every bind of that
	 * row, whatever convertView is passed.
	 */
	private View groupView = null;
	/**
	 * Circles for the inserted block; only the first two are shown, and a null or empty list
	 * removes the row altogether.
	 */
	private List<CircleBBsItemResponseData> hotCircleList;
    
	/**
	 * Side of one square grid picture: screen width less 32dp, split in three; a 1080px screen at
	 * density 3 gives (1080 - 96) / 3 = 328px.
	 */
	private int imgWidth;// 图片宽度
	private int imgMargin;
	/**
	 * Top gap given only to the first pinned row.
	 */
	private int marginTopHeight;
	/**
	 * Pinned rows actually listed, rewritten on every getCount: mTopNum, or 2 while collapsed with
	 * three or more pinned.
	 */
	private int showTopNum;// 显示的置顶贴个数
	/**
	 * Number of pinned posts at the head of mList, set by setList.
	 */
	private int mTopNum;// 置顶贴个数
	
	ElrimexApplication mApplication;
	/**
	 * Loader for avatars and circle covers; post pictures use the universal image loader instead.
	 */
	ImageLoader mImageLoader;
	
	/**
	 * Takes screen width and density from the activity, so sizes are fixed for the adapter's life
	 * and not updated on rotation.
	 */
	public CustListAdpter(Activity context) {
		super(context);
		// The subject spans the row less 16dp on each side; one line of its 14sp text sets the
		// line height used to count subject lines.
		itemWidth = CommonUtil.getScreen(context).s_width - DensityUtil.dp2px(context, 16 + 16);
		subjectHeight = CommonUtil.measureTextViewHeight(context, itemWidth, 14, 0);
		mList = new ArrayList<GetAlbumListResponseData.AlbumInfo>();
		this.imgMargin = DensityUtil.dp2px(context, 6);
		this.marginTopHeight = DensityUtil.dp2px(context, 8);
		this.imgWidth = (CommonUtil.getScreen(context).s_width - DensityUtil.dp2px(context, 32)) / 3;
		mApplication = ElrimexApplication.getInstance();
		// Built with the flags as passed: asynchronous loading on, auto recycling off, cache type
		// off.
		mImageLoader = new ImageLoader(context,
				ImageLoader.Asynchronism.ON,
				ImageLoader.AutoRecycled.OFF,
				ImageCache.CacheType.OFF);
		options = new DisplayImageOptions.Builder().cacheInMemory()
                .cacheOnDisc().build();
	}
	
	/**
	 * Must be set before rows are bound, since each bind hands this reference to the views it
	 * creates.
	 */
	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	
	public void setIsFuAdmin(boolean isFuAdmin) {
		this.isFuAdmin = isFuAdmin;
	}
	
	public void setBoard(GetAlbumListResponseData.Board board_info) {
		this.board_info = board_info;
	}
	
	/**
	 * 热门圈子列表
	 * @param hotCircleList
	 */
	public void setHotCircleList(List<CircleBBsItemResponseData> hotCircleList) {
		this.hotCircleList = hotCircleList;
	}
	
	/**
	 * Keeps the list by reference. Counting stops at the first post whose stick value is empty or
	 * not above zero, so pinned posts further down are treated as normal ones. A stick string that
	 * is neither empty nor numeric makes parseLong throw. With a null or empty list, mTopNum keeps
	 * its old value.
	 */
	@Override
	public void setList(List<GetAlbumListResponseData.AlbumInfo> list) {
		this.mList = list;
		//置顶处理
		if (list != null && list.size() > 0) {
			this.mTopNum = 0;
			for(int i=0; i<list.size(); i++) {
				if (!"".equals(list.get(i).getStick()) && Long.parseLong(list.get(i).getStick()) > 0) {
					mTopNum++;
				} else {
					break;
				}
			}
		}
		notifyDataSetChanged();
	}


	/**
	 * Views of one post card, looked up once per inflated row and stored in its tag so recycled
	 * rows skip findViewById.
	 */
	static class ViewHolder {
		public TextView threadSubject;// 帖子标题
		public RelativeLayout threadMessage;// 楼主信息面板
		public ImageView threadUserAvater;// 用户头像
		public TextView threadUserName;
		public TextView threadContent;// 帖子内容
		public View threadPrivider;
		public TextView threadShare;// 分享
		public TextView threadReply;// 回复
		public LinearLayout threadShareLayout;// 分享点击区域
		public LinearLayout threadScoreLayout;// 赞
		public ImageView threadZan;// 赞
		public TextView threadZanText;// 赞数目
		public LinearLayout threadReplyLayout;// 评论点击区域
		public TextView threadNum;// 帖子数
		public TextView threadScore;// 成员数
		public TextView threadCreatTime;// 创建时间
		public ImageView adminBtn;// 管理员删除标志
		public RelativeLayout adminBtnRel;// 管理员按钮背景
		public LinearLayout threadphotoGridLinear;
		public LinearLayout threadLinear1;
		public LinearLayout threadLinear2;
		public LinearLayout threadLinear3;
		public RelativeLayout threadTag;// 标签的整体布局
		public LinearLayout threadTagsLinear;//标签整体
		public RelativeLayout threadLocation;// 地址
		public TextView threadLocationText;// 地址文本
		public ImageView threadTopHot;// 热帖置顶
		//群组
		public ImageView interestAvator;// 群头像
		public TextView interestName;// 群组名称
		public TextView interestGonggao;// 公告
		public TextView interestThreadNum;// 帖子数目
		public TextView interestChengyuanNum;// 成员数目
		public ImageView img_rightbar;//最右边按钮
		
		public TextView title_rec;//推荐标签
		//无图
		public TextView threadTagText;// 标签列表文本
		
	}
	
	/**
	 * Views of the hot-circle row: two circle entries, the container they sit in and the more
	 * link.
	 */
	class GroupHolder{
		private GroupItemHolder[] groups;
		private LinearLayout linearLayout;
		private View moreLayout;
	}
	
	/**
	 * One circle entry: its whole view, icon, name, counts, subscribed marks and bottom divider.
	 */
	class GroupItemHolder{
		public View allView;
		public ImageView right_icon,right_add_img,img_circle_hot_bbs;
		public TextView right_name;
		public TextView right_num;
		public TextView right_add_tx;
		public TextView right_bottom_line;
	}
	
	/**
	 * Views of one pinned row: title, the more/collapse control and the divider above it.
	 */
	class TopViewHolder{
		private LinearLayout contentLayout;
		private TextView more;
		private ImageView moreImg;
		private TextView title;
		private LinearLayout moreLayout;
		private View line;
	}

	// 置顶帖、普通帖、热门圈子三种布局
	@Override
	public int getViewTypeCount() {
	   // Type 0 is a pinned title, 1 a post card, 2 the hot-circle block; getItemViewType must
	   // stay within 0 to 2.
	   return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// Rows before showTopNum are pinned; the row after six post cards, at showTopNum + 6, is
		// the circle block when circles exist; any other row is a card. With two pinned rows
		// shown, the block sits at position 8.
		return position < showTopNum ? 0 : (position == 6 + showTopNum && hotCircleList != null && hotCircleList.size() > 0) ? 2 : 1;
	}
	
	@Override
	public int getCount() {
		// Collapsing applies only with three or more pinned posts; one or two are always all
		// listed.
		if (!isTopOpen && mTopNum >= 3) {
			showTopNum = 2;
		} else {
			showTopNum = mTopNum;
		}
		int count ;
		if (mList == null) {
			count = 0;
		} else {
			// Collapsed, the mTopNum - 2 hidden pinned posts drop out: 10 posts with 4 pinned give
			// 10 - 4 + 2 = 8 rows.
			if (!isTopOpen && mTopNum >= 3) {
				count = mList.size() - mTopNum + 2;
			} else {
				count = mList.size();
			}
		}
		
		// The block row is added only when more than six cards follow the pinned rows, so at least
		// one card comes after it. 12 posts with 4 pinned, collapsed, give 10 rows; 10 - 2 = 8 >
		// 6, so 11.
		if (hotCircleList != null && hotCircleList.size() > 0 && (count - showTopNum) > 6) {
			count +=1;
		}
		return count;
	}
	/**
	 * Undoes the hidden pinned posts and the inserted block. The block's own row gets null, and
	 * getView asks for an item only on rows of type 0 or 1.
	 */
	@Override
	public GetAlbumListResponseData.AlbumInfo getItem(int position) {
		GetAlbumListResponseData.AlbumInfo item = null;
		if (!isTopOpen && mTopNum >= 3) {
			// Collapsed, rows 0 and 1 are the first two pinned posts.
			if (position < 2) {//0或1
				item = mList.get(position);
			} else if (position >= 8) {
				if ((hotCircleList == null || hotCircleList.size() == 0)) {
					item = mList.get(mTopNum + position - 2);//没有热门圈子，相差2个
				} else if (position > 8) {
					item = mList.get(mTopNum + position - 3);//相差3个
				}
			} else {//2到7中间
				// Rows 2 to 7 skip the hidden pinned posts: with 4 pinned, row 2 reads index 4,
				// the first unpinned post.
				item = mList.get(mTopNum + position - 2);//相差2个
			}
		} else {
			// Not collapsed, nothing is hidden. Rows map straight to indices up to the block at
			// showTopNum + 6, and later rows read one index back: with one pinned, row 8 reads
			// index 7.
			if ((hotCircleList == null || hotCircleList.size() == 0) || position < showTopNum + 6) {//在前面没有该标签位，都是普通的item
				item = mList.get(position);
			} else if(position > showTopNum + 6) {
				item = mList.get(position - 1);//相差1个
			}
		}
		return item;
	}
	/**
	 * Branches on the row type. The block reuses its cached view, while pinned rows and cards
	 * recycle convertView only when its tag is the matching holder.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 2) {
			// Built on the first bind only, with that call's parent used for inflation.
			if (groupView == null) {
				groupHolder = new GroupHolder();
				groupView = mContext.getLayoutInflater().inflate(R.layout.insert_hot_group_layout, parent, false);
				groupHolder.moreLayout = groupView.findViewById(R.id.more_layout);
				groupHolder.linearLayout = (LinearLayout)groupView.findViewById(R.id.linear_layout);
				groupHolder.groups = new GroupItemHolder[2];
				// Always two entry slots, each 61dp high, added to the container once.
				for (int i=0; i<2; i++) {
					GroupItemHolder itemHolder = new GroupItemHolder();
					View view = mContext.getLayoutInflater().inflate(R.layout.interestgroup_right_item, null);
					itemHolder.allView = view;
					itemHolder.right_icon = (ImageView) view.findViewById(R.id.right_icon);
					itemHolder.right_name = (TextView) view.findViewById(R.id.right_name);
					itemHolder.right_num = (TextView) view.findViewById(R.id.right_num);
					itemHolder.right_add_img = (ImageView) view.findViewById(R.id.right_add_img);
					itemHolder.img_circle_hot_bbs = (ImageView) view.findViewById(R.id.img_circle_hot_bbs);
					itemHolder.right_add_tx = (TextView) view.findViewById(R.id.right_add_tx);
					itemHolder.right_bottom_line = (TextView) view.findViewById(R.id.right_bottom_line);
					view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dp2px(mContext, 61)));
					groupHolder.linearLayout.addView(view);
					groupHolder.groups[i] = itemHolder;
				}
			}
			// Both entries and the more link are hidden first, so a shorter or emptied circle list
			// leaves no stale entry showing.
			groupHolder.groups[0].allView.setVisibility(View.GONE);
			groupHolder.groups[1].allView.setVisibility(View.GONE);
			groupHolder.moreLayout.setVisibility(View.GONE);
			
			if (hotCircleList != null && hotCircleList.size() > 0) {
				groupHolder.moreLayout.setVisibility(View.VISIBLE);
				groupHolder.moreLayout.setOnClickListener(onClickListener);
				for (int i=0; i<hotCircleList.size() && i < 2; i++) {
					CircleBBsItemResponseData entity = hotCircleList.get(i);
					if (entity != null) {
						GroupItemHolder holder = groupHolder.groups[i];
						holder.allView.setVisibility(View.VISIBLE);
						holder.right_icon.setImageResource(R.drawable.default_load_img);
						// Covers ending in /init.png keep the default icon and are not loaded.
						if (CommonUtil.isNotEmpty(entity.getCover()) && !entity.getCover().endsWith("/init.png")) {
							// The 120x120 URL is the one loaded, and its file name becomes the
							// loader's image name.
							String url = to120X120Pic(entity.getCover());
							ImageLoaderHolder holder_img = new ImageLoaderHolder();
							String fileName = FileUtil.getFileFullNameByUrl(url);
				            holder_img.setPosition(position);
			                holder_img.setImageUrl(url);
			                holder_img.setImageName(fileName);
			                holder_img.setImageView(holder.right_icon);
			                
			                mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {

								@Override
								public void onLoad(ImageView imageView, Bitmap bitmap) {
									if (bitmap != null) {
										imageView.setImageBitmap(bitmap);
									}
								}
			                });
						}
						// Hides the divider under the last entry shown: entry 0 when there is one
						// circle, entry 1 when there are two or more.
						if (i == Math.min(hotCircleList.size(), 2) - 1) {
							holder.right_bottom_line.setVisibility(View.GONE);
						} else {
							holder.right_bottom_line.setVisibility(View.VISIBLE);
						}
						holder.img_circle_hot_bbs.setVisibility(View.GONE);
						holder.right_name.setText(entity.getName());
						
						// Both counts pass through CommonUtil.getMillon before being joined into
						// the posts and members text.
						String nums = "帖子:".concat(CommonUtil.getMillon(entity.getTotal_tid_num())).concat("   ").concat("成员:").concat(CommonUtil.getMillon(entity.getSubscribe_num()));
						holder.right_num.setText(nums);
						
						// Subscribed circles show the text mark; others show the add icon.
						if (entity.isSubscribe()) {
							holder.right_add_tx.setVisibility(View.VISIBLE);
							holder.right_add_img.setVisibility(View.GONE);
						} else {
							holder.right_add_tx.setVisibility(View.GONE);
							holder.right_add_img.setVisibility(View.VISIBLE);
						}
						
						TextView right_add_tx = holder.right_add_tx;
						ImageView right_add_img = holder.right_add_img;
						TextView right_num = holder.right_num;
						
						// tag_first holds the circle and tag_second its slot index; the shared
						// listener reads them from both the entry and its add icon.
						holder.allView.setTag(R.id.tag_first, entity);
						holder.allView.setTag(R.id.tag_second, new Integer(i));

						holder.right_add_img.setTag(R.id.tag_first, entity);
						holder.right_add_img.setTag(R.id.tag_second, new Integer(i));
						holder.right_add_img.setOnClickListener(onClickListener);
						
						holder.allView.setOnClickListener(onClickListener);
					}
				}
			}
			
	        convertView = groupView;
		} else {
			final GetAlbumListResponseData.AlbumInfo entity = getItem(position);
			if (getItemViewType(position) == 0) {
				final TopViewHolder topViewHolder;
				// A view is reused only when its tag is a TopViewHolder; anything else is inflated
				// afresh.
				if (convertView != null && (convertView.getTag() instanceof TopViewHolder)) {
					topViewHolder = (TopViewHolder) convertView.getTag();
				} else {
					topViewHolder = new TopViewHolder();
					convertView = mContext.getLayoutInflater().inflate(R.layout.interest_topview_item, null);
					topViewHolder.more = (TextView)convertView.findViewById(R.id.more);
					topViewHolder.moreImg = (ImageView) convertView.findViewById(R.id.more_img);
					topViewHolder.line = convertView.findViewById(R.id.line);
					topViewHolder.title = (TextView) convertView.findViewById(R.id.title);
					topViewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
					topViewHolder.moreLayout = (LinearLayout) convertView.findViewById(R.id.top_more_layout);
					convertView.setTag(topViewHolder);
				}
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topViewHolder.contentLayout.getLayoutParams();
				// Only the first pinned row gets the 8dp top gap and no divider above it.
				if (position == 0) {
					params.topMargin = marginTopHeight;
					topViewHolder.line.setVisibility(View.GONE);
				} else {
					params.topMargin = 0;
					topViewHolder.line.setVisibility(View.VISIBLE);
				}
				topViewHolder.contentLayout.setLayoutParams(params);
				
				topViewHolder.title.setText(getItem(position).getSubject());
				// When open, the collapse control shows under the last pinned post, and only if
				// there are more than two. When collapsed, the more control shows under row 1, the
				// second of the two shown.
				if (isTopOpen) {
					topViewHolder.more.setText("收起");
					topViewHolder.moreImg.setImageResource(R.drawable.quanzi_up);
					if (mTopNum > 2 && position == mTopNum - 1) {
						topViewHolder.moreLayout.setVisibility(View.VISIBLE);
					} else {
						topViewHolder.moreLayout.setVisibility(View.GONE);
					}
				} else {
					topViewHolder.more.setText("更多");
					topViewHolder.moreImg.setImageResource(R.drawable.quanzi_more1);
					if (position == 1 & mTopNum > 2) {
						topViewHolder.moreLayout.setVisibility(View.VISIBLE);
					} else {
						topViewHolder.moreLayout.setVisibility(View.GONE);
					}
				}
				// Opening logs a statistics event. Each click flips isTopOpen and refreshes, so
				// getCount recomputes showTopNum and the row count, and getItem remaps every row.
				topViewHolder.moreLayout.setOnClickListener(new OnSingleClickListener(){

					@Override
					public void doOnClick(View v) {
						if (!isTopOpen) {
							Statistics statistics = new Statistics();
							statistics.content = "400823";
							LoadData.getInstance().statisticsDate(statistics, false);
						}
						isTopOpen = !isTopOpen ? true : false;
						notifyDataSetChanged();
					}
				});
			} else {
				final ViewHolder holder;
				// A view is reused only when its tag is a ViewHolder, so a pinned row's view is
				// never bound as a card.
				if (convertView != null && (convertView.getTag() instanceof ViewHolder)) {
					holder = (ViewHolder)convertView.getTag();
				} else {
					holder = new ViewHolder();
					convertView = mContext.getLayoutInflater().inflate(R.layout.interest_thread_item1, parent, false);
					holder.threadSubject = (TextView) convertView
							.findViewById(R.id.moblielist_subject);
					holder.threadMessage = (RelativeLayout) convertView
							.findViewById(R.id.relative_message);
					holder.threadUserAvater = (ImageView) convertView
							.findViewById(R.id.mobile_forumlist_img_avatar);
					holder.threadUserName = (TextView) convertView
							.findViewById(R.id.username_textview);
					holder.threadContent = (TextView) convertView
							.findViewById(R.id.thread_content);
					holder.threadPrivider = (LinearLayout) convertView
							.findViewById(R.id.linearlayout_content);
					holder.threadShare = (TextView) convertView
							.findViewById(R.id.thread_share);
					holder.threadReply = (TextView) convertView
							.findViewById(R.id.thread_score);
					holder.threadShareLayout = (LinearLayout) convertView
							.findViewById(R.id.yeka_share_layout);
					holder.threadScoreLayout = (LinearLayout) convertView
							.findViewById(R.id.yeka_zan_layout);
					holder.threadZan = (ImageView) convertView
							.findViewById(R.id.yeka_zan);
					holder.threadZanText = (TextView) convertView
							.findViewById(R.id.yeka_zan_text);
					holder.threadReplyLayout = (LinearLayout) convertView
							.findViewById(R.id.yeka_comment_layout);
					holder.threadCreatTime = (TextView) convertView
							.findViewById(R.id.created_time);
					holder.threadphotoGridLinear = (LinearLayout) convertView
							.findViewById(R.id.gridview_linear);
					holder.threadTag = (RelativeLayout) convertView
							.findViewById(R.id.thread_tag_relative);
					holder.adminBtn = (ImageView) convertView
							.findViewById(R.id.admin_btn);
					holder.adminBtnRel = (RelativeLayout) convertView
							.findViewById(R.id.admin_btn_relative);
					holder.threadTagsLinear = (LinearLayout) convertView
							.findViewById(R.id.tags_linear);
					holder.threadLocation = (RelativeLayout) convertView
							.findViewById(R.id.thread_location_relative);
					holder.threadLocationText = (TextView) convertView
							.findViewById(R.id.thread_loaction);
					holder.threadTopHot = (ImageView) convertView
							.findViewById(R.id.thread_top);
					holder.threadLinear1 = (LinearLayout) convertView
							.findViewById(R.id.linear1);
					holder.threadLinear2 = (LinearLayout) convertView
							.findViewById(R.id.linear2);
					holder.threadLinear3 = (LinearLayout) convertView
							.findViewById(R.id.linear3);
					convertView.setTag(holder);
				}

				/* 绘制图片 */
				// 1.清除图片
				// 2.设置显示图片
				holder.threadUserAvater.setImageResource(R.drawable.default_new);
				String imgUrl;// 图片路径
				String imgFileName;// 图片名称
				// Source 10 takes author and time from the item itself; any other source takes
				// them from its thread detail. A bare avatar path gets the host's m prefix when it
				// contains gif, and the s prefix otherwise. The prefixed URL is written back into
				// the post and skipped when already present, so binding the same post again never
				// prefixes twice.
				if (10 != entity.getSource()) {// 普通帖子
					imgUrl = entity.getThreadDetail().getAuthor().getAvatar();
					if (CommonUtil.isNotEmpty(imgUrl)) {
						if (imgUrl.contains("gif")) {
							if (!entity.getThreadDetail().getAuthor().getAvatar()
									.startsWith("http://avatar2.media.example/m")) {
								entity.getThreadDetail().getAuthor().setAvatar(
										"http://avatar2.media.example/m" + imgUrl);
							}
						} else {
							if (!entity.getThreadDetail().getAuthor().getAvatar()
									.startsWith("http://avatar2.media.example/s")) {
								entity.getThreadDetail().getAuthor().setAvatar(
										"http://avatar2.media.example/s" + imgUrl);
							}
						}
						imgFileName = FileUtil
								.getFileFullNameByUrl(entity.getThreadDetail()
										.getAuthor().getAvatar());
						loadHeadImage(imgFileName,entity.getThreadDetail().getAuthor().getAvatar(), position,holder.threadUserAvater);
					}
					holder.threadUserName.setText(entity.getThreadDetail().getAuthor().getUser_name());
					holder.threadCreatTime.setText(DateTool.getTimeBefroe(entity.getThreadDetail().getCreated_at()));
				} else {//热帖
					imgUrl = entity.getAuthor().getAvatar();
					if (imgUrl != null && imgUrl.length() > 0) {
						if (imgUrl.contains("gif")) {
							if (!entity.getAuthor().getAvatar()
									.startsWith("http://avatar2.media.example/m")) {
								entity.getAuthor().setAvatar(
										"http://avatar2.media.example/m" + imgUrl);
							}
						} else {
							if (!entity.getAuthor().getAvatar()
									.startsWith("http://avatar2.media.example/s")) {
								entity.getAuthor().setAvatar(
										"http://avatar2.media.example/s" + imgUrl);
							}
						}
						imgFileName = FileUtil
								.getFileFullNameByUrl(entity.getAuthor().getAvatar());
						loadHeadImage(imgFileName,entity.getAuthor().getAvatar(), position,holder.threadUserAvater);
					}
					holder.threadUserName.setText(entity.getAuthor().getUser_name());
					holder.threadCreatTime.setText(DateTool.getTimeBefroe(entity.getCreated_at()));
				}
				// The avatar carries the row position as its plain tag and the post under
				// tag_first for the listener.
				holder.threadUserAvater.setTag(Integer.valueOf(position));
				holder.threadUserAvater.setTag(R.id.tag_first, entity);

				holder.threadSubject.setText(entity.getSubject().trim());

				/* 标签 */
				if (entity.getThread_tags() != null
						&& entity.getThread_tags().size() != 0) {
					// Tag views are rebuilt on every bind. Each gets id index + 1 and its tag name
					// as tag, so the listener knows which tag was tapped.
					holder.threadTagsLinear.removeAllViews();
					for (int i = 0; i < entity.getThread_tags().size(); i++) {
						final int k = i;
						TextView tv1 = new TextView(mContext);
						tv1.setText(((GetAlbumListResponseData.AlbumInfo.ThreadTag) entity.getThread_tags().get(k)).getName());
						tv1.setTextSize(13F);
						tv1.setPadding(8, 0, 8, 0);
						tv1.setTextColor(mContext.getResources().getColor(R.color.time_color));

						tv1.setId(i + 1);
						tv1.setTag(((GetAlbumListResponseData.AlbumInfo.ThreadTag) entity.getThread_tags().get(k)).getName());
						tv1.setOnClickListener(onClickListener);
						holder.threadTagsLinear.addView(tv1);
					}
					holder.threadTag.setVisibility(View.VISIBLE);// 有标签显示标签面板
				} else {
					holder.threadTag.setVisibility(View.GONE);
				}
				// The location panel shows only for a non-null, non-empty address.
				if (!"".equals(entity.getAddress()) && entity.getAddress() != null) {
					holder.threadLocationText.setText(entity.getAddress());
					holder.threadLocation.setVisibility(View.VISIBLE);
				} else {
					holder.threadLocation.setVisibility(View.GONE);
				}
				// The admin control shows for the board owner, when isFuAdmin is set, or for the
				// post's author. The author uid is parsed as a long, so a non-numeric uid throws.
				if ((mApplication.mAppContent.getUserId() == board_info.getUid())
						|| isFuAdmin
						|| (mApplication.mAppContent.getUserId() == Long
								.parseLong(entity.getAuthor().getUid()))) {
					holder.adminBtnRel.setVisibility(View.VISIBLE);
				} else {
					holder.adminBtnRel.setVisibility(View.GONE);
				}
				// All three picture rows are emptied on each bind, because a recycled row still
				// holds the previous post's pictures.
				if ((entity.getThreadDetail().getPicList() != null &&
						entity.getThreadDetail().getPicList().size() > 0)) {
					holder.threadphotoGridLinear.setVisibility(View.VISIBLE);
					holder.threadLinear1.removeAllViews();
					holder.threadLinear2.removeAllViews();
					holder.threadLinear3.removeAllViews();
					holder.threadLinear2.setVisibility(View.GONE);
					holder.threadLinear3.setVisibility(View.GONE);
					
					// A single picture keeps the post's width-to-height ratio: the shorter side is
					// 100dp and the longer is capped at 150dp. At density 1, a 300x600 picture
					// starts at width 100 and height 100 * 600 / 300 = 200. That is over 150, so
					// the height becomes 150 and the width 300 * 150 / 600 = 75.
					if (entity.getThreadDetail().getPicList().size() == 1) {// 单张图片按宽高比例显示
						ImageView imageView = new ImageView(mContext);
						imageView.setFocusable(false);
						holder.threadLinear1.addView(imageView);
						LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
						if (entity.getThreadDetail().getWidth() < entity.getThreadDetail().getHight()) {
							linearParams.width = CommonUtil.dip2px(mContext, 100);
							if (entity.getThreadDetail().getWidth() > 0)
								linearParams.height = linearParams.width
										* entity.getThreadDetail().getHight()
										/ entity.getThreadDetail().getWidth();
							if (linearParams.height > CommonUtil.dip2px(
									mContext, 150)) {
								linearParams.height = CommonUtil.dip2px(
										mContext, 150);
								linearParams.width = entity.getThreadDetail()
										.getWidth() * linearParams.height
										/ entity.getThreadDetail().getHight();
							}
						} else {
							linearParams.height = CommonUtil.dip2px(mContext, 100);
							if (entity.getThreadDetail().getHight() > 0) {
								linearParams.width = linearParams.height
										* entity.getThreadDetail().getWidth()
										/ entity.getThreadDetail().getHight();
							}
							if (linearParams.width > CommonUtil.dip2px(
									mContext, 150)) {
								linearParams.width = CommonUtil.dip2px(
										mContext, 150);
								linearParams.height = entity.getThreadDetail().getHight() * linearParams.width
										/ entity.getThreadDetail().getWidth();
							}
						}
						linearParams.setMargins(0, 0,imgMargin, 0);
						imageView.setLayoutParams(linearParams);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView.setImageResource(R.drawable.default_load_img);
						imageView.setTag(entity);
						// Picture views take ids from 16 upward (the single picture is 16), so the
						// listener can tell which one was tapped.
						imageView.setId(16);
						
						this.loadImage((String) entity.getThreadDetail().getPicList().get(0), imageView);
						imageView.setOnClickListener(onClickListener);
					} else if (entity.getThreadDetail().getPicList().size() == 4) {
						holder.threadLinear2.setVisibility(View.VISIBLE);
						
						for (int i = 0; i < 4; i++) {
							final int j = i;
							ImageView imageView = new ImageView(mContext);
							imageView.setFocusable(false);
							imageView.setId(j + 16);
							imageView.setTag(entity);
							if (i == 0 || i == 1) {
								holder.threadLinear1.addView(imageView);
							} else {
								holder.threadLinear2.addView(imageView);
							}
							// addView has already given the image LinearLayout params, which is
							// why this cast and edit must come after it.
							LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
							linearParams.width = imgWidth;
							linearParams.height = imgWidth;
							linearParams.setMargins(0, 0,imgMargin, 0);
							imageView.setLayoutParams(linearParams);
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageView.setImageResource(R.drawable.default_load_img);
							
							this.loadImage((String) entity.getThreadDetail().getPicList().get(i), imageView);
							imageView.setOnClickListener(onClickListener);
						}
					} else {
						// Any other count fills rows of three in order; every picture past the
						// sixth goes into the third row.
						for (int i = 0; i < entity.getThreadDetail().getPicList().size(); i++) {
							ImageView imageView = new ImageView(mContext);
							imageView.setFocusable(false);
							imageView.setId(i + 16);
							imageView.setTag(entity);
							if (holder.threadLinear1.getChildCount() < 3) {
								holder.threadLinear1.addView(imageView);
							} else {
								if (holder.threadLinear2.getChildCount() < 3) {
									holder.threadLinear2.setVisibility(View.VISIBLE);
									holder.threadLinear2.addView(imageView);
								} else {
									holder.threadLinear3.setVisibility(View.VISIBLE);
									holder.threadLinear3.addView(imageView);
								}
							}
							LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
							linearParams.width =imgWidth;
							linearParams.height = imgWidth;
							linearParams.setMargins(0, 0,imgMargin, 0);
							imageView.setLayoutParams(linearParams);
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageView.setImageResource(R.drawable.default_load_img);
							
							this.loadImage((String) entity.getThreadDetail().getPicList().get(i), imageView);
							imageView.setOnClickListener(onClickListener);
						}
					}
				} else {
					holder.threadphotoGridLinear.setVisibility(View.GONE);
				}

				// Content is made visible again, since a recycled row may have hidden it.
				holder.threadContent.setVisibility(View.VISIBLE);

				// When the content is empty, the subject text is shown in its place.
				final String content = entity.getContent();
				if (CommonUtil.isNotEmpty(content)) {
					holder.threadContent.setText(content);
				} else {
					holder.threadContent.setText(entity.getSubject());
				}

				holder.threadSubject.setVisibility(View.VISIBLE);
				// The subject is hidden when the content already starts with it, when the
				// subject is empty, or when the content is empty and falls back to the subject.
				if ((content != null && content.startsWith(entity.getSubject())) || CommonUtil.isEmpty(entity.getSubject()) || !CommonUtil.isNotEmpty(content)) {// 内容以标题开头时隐藏标题
					holder.threadSubject.setVisibility(View.GONE);
				}
				
				// Subject lines are its measured height over one line's height, rounded up.
				// Subject plus content stay within five lines: 2.3 lines counts as 3, leaving the
				// content 5 - 3 = 2 lines, and a subject of five lines or more hides the content.
				int subLines = 0;
				if (holder.threadSubject.getVisibility() == View.VISIBLE) {
					subLines = (int) Math.ceil((CommonUtil.measureTextViewHeight(mContext, holder.threadSubject, itemWidth) / subjectHeight));
				}

				if (subLines >= 5) {
					holder.threadContent.setVisibility(View.GONE);
				} else {
					holder.threadContent.setMaxLines(5 - subLines);
				}

				// 如果回帖数为0，显示 回帖，
				if (entity.getThreadDetail().getReplies() == 0) {
					holder.threadReply.setText("回帖");
				} else {
					holder.threadReply.setText(String.valueOf(entity.getThreadDetail().getReplies()));
				}
				// An empty like count shows the label instead of a number; the icon reflects
				// isZan.
				if ("".equals(entity.getZanCount())) {
					holder.threadZanText.setText("赞");
				} else {
					holder.threadZanText.setText(entity.getZanCount());
				}
				if (entity.isZan()) {
					holder.threadZan.setImageResource(R.drawable.interest_zan_h);
				} else {
					holder.threadZan.setImageResource(R.drawable.tiezi_like);
				}
				// Each tappable view is tagged with the post, which the shared listener reads to
				// know what was acted on.
				holder.adminBtn.setTag(entity);
				holder.adminBtn.setOnClickListener(onClickListener);
				holder.adminBtnRel.setTag(entity);
				holder.adminBtnRel.setOnClickListener(onClickListener);

				holder.threadUserAvater.setOnClickListener(onClickListener);
				holder.threadUserName.setTag(entity);
				holder.threadUserName.setOnClickListener(onClickListener);

				holder.threadReplyLayout.setTag(entity);
				holder.threadReplyLayout.setOnClickListener(onClickListener);

				holder.threadShareLayout.setTag(entity);
				holder.threadShareLayout.setOnClickListener(onClickListener);

				holder.threadZan.setTag(entity);
				// The like area is tagged with the whole row instead of the post, so its handler
				// can reach the row's like icon, which carries the post.
				holder.threadScoreLayout.setTag(convertView);
				holder.threadScoreLayout.setOnClickListener(onClickListener);
			}
		}
		
		return convertView;
	}
	
	/**
	 * Swaps the full-size image host in the URL for the 120x120 path on the other host. replaceAll
	 * reads its first argument as a regex, so the dots match any character.
	 */
	private String to120X120Pic(String picUrl){
		return picUrl.replaceAll("att2.media.example", "att3.media.example/120x120");
	}
	
	/**
	 * Loads an avatar through the adapter's own ImageLoader, keyed by URL and file name. It calls
	 * setESystime on the loader before each load, tags the view with the row position, and sets
	 * the bitmap on arrival only when it is non-null.
	 */
	private void loadHeadImage(String fileName, String imgUrl, int position, ImageView imageView) {
		ImageLoaderHolder holder_img = new ImageLoaderHolder();
		holder_img.setPosition(position);
		mImageLoader.setESystime();
		imageView.setTag(Integer.valueOf(position));
		holder_img.setImageUrl(imgUrl);
		holder_img.setImageName(fileName);
		holder_img.setImageView(imageView);

		mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
			@Override
			public void onLoad(ImageView imageView, Bitmap bitmap) {
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		});
	}
	
	/**
	 * Post pictures go through the universal image loader singleton with the memory and disk cache
	 * options from the constructor; that singleton must be initialised before this runs.
	 */
	private void loadImage(String url,ImageView imageView) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance()
			.displayImage(url,  imageView, options);
	}

}

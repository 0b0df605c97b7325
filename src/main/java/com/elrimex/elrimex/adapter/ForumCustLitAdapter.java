/*
 * Adapts a list of forum posts for a ListView, with three row kinds: pinned posts at the head of
 * the list, ordinary posts, and one inserted row recommending up to two hot circles. The caller
 * supplies the posts through setList and the pinned count through setTopNum. When there are more
 * than two pinned posts, only the first two show until the user expands them, and getCount and
 * getItem shift positions to skip the hidden ones. The circle row sits six posts after the last
 * shown pinned row, so each post position past it maps one slot back in the list. getCount stores
 * the number of pinned rows shown in showTopNum, and getItemViewType reads it, so the count must
 * be asked for before view types.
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
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.util.DateTool;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumCustLitAdapter extends ArrayListAdapter<GetForumPostListResponseData.ForumPostListResponseData> {
	/** The posts shown, pinned ones first; getCount and getItem map positions onto it. */
	private List<GetForumPostListResponseData.ForumPostListResponseData> mList;
	/**
	 * Universal Image Loader options for post pictures, with memory and disc caching, built once
	 * in the constructor.
	 */
	private DisplayImageOptions options;
	/** Width the subject text is laid out at, and the height of one subject line. */
	private int itemWidth;
	private double subjectHeight;

    private List<CircleBBsItemResponseData> hotCircleList;
    GetForumPostListResponseData.ThreadListFromFidResponseData forum_info;
    /**
     * Recomputed on every getCount call from mTopNum and isTopOpen.
     */
    private int showTopNum; //标识页面显示置顶帖的数量
	/**
	 * Whether the pinned section is expanded; flipped only by the more/collapse row's click
	 * listener.
	 */
	private boolean isTopOpen = false;
    /**
     * The circle row is built once and then kept in these two fields, so at most one such view
     * exists per adapter.
     */
    private GroupHolder groupHolder = null;
    private View groupView = null;
    /**
     * Right margin after each grid picture, and the extra top margin given to the first pinned
     * row.
     */
    private int imgMargin;
    private int marginTopHeight;
    /**
     * Side of one square grid picture: a third of the screen width less 16dp on each side.
     */
    private int imgWidth;
    View.OnClickListener onClickListener;
    /**
     * Total number of pinned posts at the head of mList, as passed to setTopNum.
     */
    private int mTopNum;
    ImageLoader mImageLoader;
    ElrimexApplication mApplication;
	
    public ForumCustLitAdapter(Activity context) {
		super(context);
		// The subject spans the row less 16dp on each side; one line of its 14sp text sets the
		// line height used to count subject lines.
		itemWidth = CommonUtil.getScreen(context).s_width - DensityUtil.dp2px(context, 16 + 16);
		subjectHeight = CommonUtil.measureTextViewHeight(context, itemWidth, 14, 0);
		imgMargin = DensityUtil.dp2px(context, 6);
	    marginTopHeight = DensityUtil.dp2px(context, 8);
	    // Same content width as itemWidth, split into three cells for the picture grid.
	    imgWidth = (CommonUtil.getScreen(context).s_width - DensityUtil.dp2px(context, 16 + 16)) / 3;
	    
	    mApplication = ElrimexApplication.getInstance();
	    
	    
	    // The app's own loader is used for avatars and circle covers; post pictures go through the
	    // Universal Image Loader with the options below.
	    mImageLoader = new ImageLoader(context,
              ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.OFF,
              ImageCache.CacheType.OFF);
	    
	    options = new DisplayImageOptions.Builder()
		.cacheInMemory()
		.cacheOnDisc()
			.build();
	}
    
    /**
     * One shared listener receives clicks from every clickable child the rows create; it tells
     * them apart by the view and its tags.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

    public void setForumInfo(GetForumPostListResponseData.ThreadListFromFidResponseData forum_info) {
        this.forum_info = forum_info;
    }

    /**
     * Like setTopNum, this does not refresh the list, so set it before setList or refresh
     * afterwards.
     */
    public void setHotCircleList(List<CircleBBsItemResponseData> hotCircleList) {
        this.hotCircleList = hotCircleList;
    }
    
    @Override
	public void setList(List<GetForumPostListResponseData.ForumPostListResponseData> list) {
		this.mList = list;
		this.notifyDataSetChanged();
	}
    
	public void setTopNum(int topNum) {
		mTopNum = topNum;
	}

	@Override
	public int getViewTypeCount() {
		// Type 0 is a pinned row, 1 an ordinary post and 2 the hot circle row.
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Relies on showTopNum having been set by getCount. Example: with 4 pinned posts
		// collapsed, showTopNum is 2, so positions 0 and 1 are pinned, 2 to 7 are posts and 8 is
		// the circle row.
		int type = 1;
		if (position < showTopNum){
			type = 0;
		}else {
			if (position == showTopNum + 6 && null != hotCircleList && hotCircleList.size() > 0) {
				type = 2;
			}
		}
		return type;
	}
    
	
	@Override
	public int getCount() {
		// With fewer than three pinned posts, or when expanded, every pinned post shows; otherwise
		// only the first two do.
		if (isTopOpen || mTopNum < 3) {
			showTopNum = mTopNum;
		}else {
			showTopNum = 2;
		}
		
		int count = 0;
		if (mList == null) {
			count = 0;
		}else {
			if (isTopOpen || mTopNum < 3) {
				count = mList.size();
			}else {
				// Drops the hidden pinned posts. Example: 20 posts with 4 pinned, collapsed, gives
				// 20 - 4 + 2 = 18 rows.
				count = mList.size() - mTopNum +2;
			}
		}
		
		// The circle row is added only when more than six posts follow the pinned rows, so its
		// slot at showTopNum + 6 always has a post after it.
		if (null != hotCircleList && hotCircleList.size() >0 && count - showTopNum > 6) {
			count ++;
		}
	
	    return count;
	}

	@Override
	public GetForumPostListResponseData.ForumPostListResponseData getItem(int position) {
		// Returns null for the circle row's position, since that row has no post.
		GetForumPostListResponseData.ForumPostListResponseData info = null;
		if (isTopOpen || mTopNum < 3) {
			if (null != hotCircleList && hotCircleList.size() != 0) {
				// Past the circle row at showTopNum + 6, each position is one higher than its
				// index in mList.
				if (position >= showTopNum + 6){
					if (position > showTopNum + 6) {
						info =  mList.get(position - 1);
					}
				}else {
					info = mList.get(position);
				}
			}
			else {
				info = mList.get(position);
			}
		}else {
			// Collapsed: positions 0 and 1 are the first two pinned posts, and later positions
			// skip the mTopNum - 2 hidden ones.
			if (position < 2) {
				info = mList.get(position);
			} else {
				// Position 8 is showTopNum + 6 when two pinned rows show, that is, the circle row.
				// Example with 4 pinned: position 2 maps to index 4, position 7 to index 9, and
				// position 9 to 4 + 9 - 3 = 10.
				if (position >= 8 && null != hotCircleList && hotCircleList.size() != 0) {
					if (position > 8) {
						info = mList.get(mTopNum + position - 2 - 1);
					}
				} else {
					info = mList.get(mTopNum + position - 2);
				}
			}
		}
		return info;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// The circle row ignores convertView and always returns the single cached view, so both
		// slots and the more link are reset and refilled on each call.
		if (getItemViewType(position) == 2) {

			if (null == groupView) {
				groupHolder = new GroupHolder();
				groupView = mContext.getLayoutInflater().inflate(R.layout.insert_hot_group_layout, parent, false);
				groupHolder.moreLayout = groupView.findViewById(R.id.more_layout);
				groupHolder.linearLayout = (LinearLayout) groupView.findViewById(R.id.linear_layout);
				groupHolder.groups = new GroupItemHolder[2];
				// Exactly two slots are built; only the first two circles are ever shown.
				for (int i = 0; i < 2; i++) {
					GroupItemHolder group = new GroupItemHolder();
					View view = mContext.getLayoutInflater().inflate(R.layout.interestgroup_right_item, null);
					group.allView = view;
					group.right_icon = (ImageView) view.findViewById(R.id.right_icon);
					group.right_name = (TextView) view.findViewById(R.id.right_name);
					group.right_num = (TextView) view.findViewById(R.id.right_num);
					group.right_add_img = (ImageView) view.findViewById(R.id.right_add_img);
					//圈子 icon
					group.img_circle_hot_bbs = (ImageView) view.findViewById(R.id.img_circle_hot_bbs);
					group.right_add_tx = (TextView) view.findViewById(R.id.right_add_tx);
					group.right_bottom_line = (TextView) view.findViewById(R.id.right_bottom_line);
					// Each slot gets a fixed height of 61dp inside the vertical container.
					view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dp2px(mContext, 61)));
					groupHolder.linearLayout.addView(view);
					groupHolder.groups[i] = group;
				}
			}

			// Hidden first, so a slot with no circle, or with a null entry, stays hidden.
			groupHolder.groups[0].allView.setVisibility(View.GONE);
			groupHolder.groups[1].allView.setVisibility(View.GONE);
			groupHolder.moreLayout.setVisibility(View.GONE);

			if (null != hotCircleList && hotCircleList.size() > 0) {
				groupHolder.moreLayout.setVisibility(View.VISIBLE);
				groupHolder.moreLayout.setOnClickListener(onClickListener);

				for (int i = 0; i < hotCircleList.size() && i < 2; i++) {
					final CircleBBsItemResponseData entity = hotCircleList.get(i);
					if (entity != null) {
						GroupItemHolder holder = groupHolder.groups[i];
						holder.allView.setVisibility(View.VISIBLE);
						// Placeholder first; covers that are empty or end in "/init.png" keep it.
						holder.right_icon.setImageResource(R.drawable.default_load_img);
						if (CommonUtil.isNotEmpty(entity.getCover()) && !entity.getCover().endsWith("/init.png")) {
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
									if (null != bitmap) {
										imageView.setImageBitmap(bitmap);
									}
								}
							});
						}
						// The divider is hidden only on the last slot shown.
						if (i == Math.min(hotCircleList.size(), 2) - 1) {
							holder.right_bottom_line.setVisibility(View.GONE);
						} else {
							holder.right_bottom_line.setVisibility(View.VISIBLE);
						}
						holder.img_circle_hot_bbs.setVisibility(View.GONE);
						holder.right_name.setText(entity.getName());
						// Shows the post and member counts, each formatted through getMillon.
						String nums = "帖子:" + CommonUtil.getMillon(entity.getTotal_tid_num()) + "   " + "成员:" + CommonUtil.getMillon(entity.getSubscribe_num());
						holder.right_num.setText(nums);

						if (entity.isSubscribe()) {
							holder.right_add_tx.setVisibility(View.VISIBLE);
							holder.right_add_img.setVisibility(View.GONE);
						} else {
							holder.right_add_tx.setVisibility(View.GONE);
							holder.right_add_img.setVisibility(View.VISIBLE);
						}
						ImageView imagebottom = holder.right_add_img;
						TextView view = holder.right_add_tx;
						TextView tv = holder.right_num;
						// The circle and its slot index, 0 or 1, travel as tags so the shared
						// click listener can tell which circle was tapped.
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
			final GetForumPostListResponseData.ForumPostListResponseData entity = getItem(position);


			if (getItemViewType(position) == 0) {
				TopViewHolder holder;
				// A recycled view is reused only if it carries this holder type; otherwise a new
				// row is inflated and tagged.
				if (convertView != null && convertView.getTag() instanceof TopViewHolder) {
					holder = (TopViewHolder) convertView.getTag();
				} else {
					holder = new TopViewHolder();
					convertView = mContext.getLayoutInflater().inflate(R.layout.interest_topview_item, null);
					holder.more = (TextView) convertView.findViewById(R.id.more);
					holder.moreImg = (ImageView) convertView.findViewById(R.id.more_img);
					holder.title = (TextView) convertView.findViewById(R.id.title);
					holder.line = convertView.findViewById(R.id.line);
					holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
					holder.moreLayout = (LinearLayout) convertView.findViewById(R.id.top_more_layout);
					convertView.setTag(holder);
				}
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
				// Only the first pinned row gets the extra top margin and no separator line above
				// it.
				if (position == 0) {
					params.topMargin = marginTopHeight;
					holder.line.setVisibility(View.GONE);
				} else {
					params.topMargin = 0;
					holder.line.setVisibility(View.VISIBLE);
				}
				holder.contentLayout.setLayoutParams(params);
				// Pinned rows show only the post's subject.
				holder.title.setText(getItem(position).getSubject());
				// Expanded: the collapse control sits on the last pinned row, position mTopNum -
				// 1. Collapsed: the more control sits on the second row, and only when there are
				// hidden pinned posts.
				if (isTopOpen) {
					holder.more.setText("收起");
					holder.moreImg.setImageResource(R.drawable.quanzi_up);
					if (mTopNum > 2 && position == mTopNum - 1) {
						holder.moreLayout.setVisibility(View.VISIBLE);
					} else {
						holder.moreLayout.setVisibility(View.GONE);
					}
				} else {
					holder.more.setText("更多");
					holder.moreImg.setImageResource(R.drawable.quanzi_more1);
					if (position == 1 & mTopNum > 2) {
						holder.moreLayout.setVisibility(View.VISIBLE);
					} else {
						holder.moreLayout.setVisibility(View.GONE);
					}
				}
				// A new listener is set on every bind, so it always reads the current isTopOpen.
				holder.moreLayout.setOnClickListener(new OnSingleClickListener() {
					@Override
					public void doOnClick(View paramView) {
						// A statistics event is recorded only when expanding, not when collapsing.
						if (!isTopOpen) {
							Statistics statistics = new Statistics();
							statistics.content = "400823";
							LoadData.getInstance().statisticsDate(statistics, false);
						}
						isTopOpen = !isTopOpen;
						// Refreshing makes getCount recompute showTopNum and the row count, which
						// shows or hides the extra pinned posts and moves the circle row.
						notifyDataSetChanged();
					}
				});
			} else {
				ViewHolder holder = null;
				if (convertView != null && convertView.getTag() instanceof ViewHolder) {
					holder = (ViewHolder) convertView.getTag();
				} else {
					holder = new ViewHolder();
					convertView = mContext.getLayoutInflater().inflate(R.layout.interest_thread_item1, parent, false);
					holder.threadSubject = (TextView) convertView.findViewById(R.id.moblielist_subject);
					holder.threadMessage = (RelativeLayout) convertView.findViewById(R.id.relative_message);
					holder.threadUserAvater = (ImageView) convertView.findViewById(R.id.mobile_forumlist_img_avatar);
					holder.threadUserName = (TextView) convertView.findViewById(R.id.username_textview);
					holder.threadContent = (TextView) convertView.findViewById(R.id.thread_content);
					holder.threadPrivider = convertView.findViewById(R.id.linearlayout_content);//分割线
					holder.threadShare = (TextView) convertView.findViewById(R.id.thread_share);//分享
					holder.threadReply = (TextView) convertView.findViewById(R.id.thread_score);//回帖
					holder.threadShareLayout = (LinearLayout) convertView.findViewById(R.id.yeka_share_layout);// share
					holder.threadScoreLayout = (LinearLayout) convertView.findViewById(R.id.yeka_zan_layout);// score
					holder.threadZan = (ImageView) convertView.findViewById(R.id.yeka_zan);//zan img
					holder.threadZanText = (TextView) convertView.findViewById(R.id.yeka_zan_text);//zan text
					holder.threadReplyLayout = (LinearLayout) convertView.findViewById(R.id.yeka_comment_layout);// 回复评论
					holder.threadCreatTime = (TextView) convertView.findViewById(R.id.created_time);
					holder.threadphotoGridLinear = (LinearLayout) convertView.findViewById(R.id.gridview_linear);
					holder.threadTag = (RelativeLayout) convertView.findViewById(R.id.thread_tag_relative);
					holder.adminBtn = (ImageView) convertView.findViewById(R.id.admin_btn);
					holder.adminBtnRel = (RelativeLayout) convertView.findViewById(R.id.admin_btn_relative);
					holder.threadTagsLinear = (LinearLayout) convertView.findViewById(R.id.tags_linear);
					holder.threadLocation = (RelativeLayout) convertView.findViewById(R.id.thread_location_relative);
					holder.threadLocationText = (TextView) convertView.findViewById(R.id.thread_loaction);
					holder.threadTopHot = (ImageView) convertView.findViewById(R.id.thread_top);
					holder.threadLinear1 = (LinearLayout) convertView.findViewById(R.id.linear1);
					holder.threadLinear2 = (LinearLayout) convertView.findViewById(R.id.linear2);
					holder.threadLinear3 = (LinearLayout) convertView.findViewById(R.id.linear3);
					convertView.setTag(holder);
				}
				// Reset to the default avatar before loading, so a recycled row does not show the
				// previous post's avatar while the new one loads.
				holder.threadUserAvater.setImageResource(R.drawable.default_new);
				if (entity.getAuthor().getAvatar() != null && entity.getAuthor().getAvatar().length() > 0) {
					String fileName = FileUtil.getFileFullNameByUrl(entity.getAuthor().getAvatar());
					loadHeadImage(fileName, entity.getAuthor().getAvatar(), position, holder.threadUserAvater);
				}

				// Overwritten with the same position at the end of getView; the post itself is
				// kept under tag_first.
				holder.threadUserAvater.setTag(position);
				holder.threadUserAvater.setTag(R.id.tag_first, entity);
				holder.threadUserName.setText(entity.getAuthor().getUser_name());


				//话题不显示
				holder.threadTag.setVisibility(View.GONE);
				holder.threadLocation.setVisibility(View.GONE);
				holder.adminBtnRel.setVisibility(View.GONE);
				if(entity.getAuthor().getUid().equals(mApplication.mAppContent.getUserId() + "")) {
					holder.adminBtnRel.setVisibility(View.VISIBLE);
				}
				holder.threadTopHot.setVisibility(View.GONE);

				// A null picture list counts as no pictures and hides the grid.
				int length = entity.getPicList() == null ? 0 : entity.getPicList().size();
				if (length > 0) {
					holder.threadphotoGridLinear.setVisibility(View.VISIBLE);
					// Recycled rows still hold the previous post's image views, so all three rows
					// are cleared and the second and third hidden before refilling.
					holder.threadLinear1.removeAllViews();
					holder.threadLinear2.removeAllViews();
					holder.threadLinear3.removeAllViews();
					holder.threadLinear2.setVisibility(View.GONE);
					holder.threadLinear3.setVisibility(View.GONE);
					if (entity.getPicList().size() == 1) {
						ImageView imageView = new ImageView(mContext);
						imageView.setFocusable(false);
						holder.threadLinear1.addView(imageView);
						LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						// A single picture keeps its aspect ratio: portrait pictures start at
						// 100dp wide, others at 100dp high, and the long side is capped at 150dp.
						// Example: 300x900 gives width 100dp and height 300dp, so height drops to
						// 150dp and width becomes 300 * 150dp / 900 = 50dp.
						if (entity.getWidth() < entity.getHight()) {
							linearParams.width = CommonUtil.dip2px(mContext, 100);
							// A zero width or height leaves the scaled side at WRAP_CONTENT.
							if (entity.getWidth() > 0) {
								linearParams.height = linearParams.width * entity.getHight() / entity.getWidth();
							}
							if (linearParams.height > CommonUtil.dp2px(mContext, 150)) {
								linearParams.height = CommonUtil.dip2px(mContext, 150);
								linearParams.width = entity.getWidth() * linearParams.height / entity.getHight();
							}
						} else {
							linearParams.height = CommonUtil.dip2px(mContext, 100);
							if (entity.getHight() > 0) {
								linearParams.width = linearParams.height * entity.getWidth() / entity.getHight();
							}
							if (linearParams.width > CommonUtil.dip2px(mContext, 150)) {
								linearParams.width = CommonUtil.dip2px(mContext, 150);
								linearParams.height = entity.getHight() * linearParams.width / entity.getWidth();
							}
						}

						imageView.setLayoutParams(linearParams);
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView.setImageResource(R.drawable.default_load_img);
						String fileName = FileUtil.getFileFullNameByUrl(entity.getPicList().get(0));
						imageView.setTag(position);
						// Each picture view's id is 17 plus its picture index, next to the row
						// position in its tag.
						imageView.setId(17);
						loadImage(fileName, entity.getPicList().get(0),position, imageView);
						imageView.setOnClickListener(onClickListener);
					} else if (length == 4) {
						holder.threadLinear2.setVisibility(View.VISIBLE);
						// Four pictures form a 2x2 grid, two per row.
						for (int j = 0; j < 4; j++) {
							ImageView imageView = new ImageView(mContext);
							imageView.setFocusable(false);
							if (j == 0 || j == 1) {
								// Added before getLayoutParams below, so the LinearLayout has
								// given the view default LayoutParams that can be cast and edited.
								holder.threadLinear1.addView(imageView);
							} else {
								holder.threadLinear2.addView(imageView);
							}
							LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
							linearParams.width = imgWidth;
							linearParams.height = imgWidth;
							linearParams.setMargins(0, 0, imgMargin, 0);
							imageView.setLayoutParams(linearParams);
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageView.setImageResource(R.drawable.default_load_img);
							String fileName = FileUtil.getFileFullNameByUrl(entity.getPicList().get(j));
							imageView.setTag(position);
							imageView.setId(j + 17);
							loadImage(fileName, entity.getPicList().get(j),position, imageView);
							imageView.setOnClickListener(onClickListener);
						}
					} else {
						// Other counts fill rows three at a time; every picture past the sixth
						// goes into the third row, which has no cap.
						for (int j = 0; j < entity.getPicList().size(); j++) {
							ImageView imageView = new ImageView(mContext);
							imageView.setFocusable(false);
							if (holder.threadLinear1.getChildCount() < 3) {
								holder.threadLinear1.addView(imageView);
							} else if (holder.threadLinear2.getChildCount() < 3) {
								holder.threadLinear2.setVisibility(View.VISIBLE);
								holder.threadLinear2.addView(imageView);
							} else {
								holder.threadLinear3.setVisibility(View.VISIBLE);
								holder.threadLinear3.addView(imageView);
							}
							LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
							linearParams.width = imgWidth;
							linearParams.height = imgWidth;
							linearParams.setMargins(0, 0, imgMargin, 0);
							imageView.setLayoutParams(linearParams);
							imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
							imageView.setImageResource(R.drawable.default_load_img);
							String fileName = FileUtil.getFileFullNameByUrl(entity.getPicList().get(j));
							imageView.setTag(position);
							imageView.setId(j + 17);
							loadImage(fileName, entity.getPicList().get(j),position, imageView);
							imageView.setOnClickListener(onClickListener);
						}
					}
				} else {
					holder.threadphotoGridLinear.setVisibility(View.GONE);
				}

				// Both start hidden each bind and are shown only when there is text for them.
				holder.threadSubject.setVisibility(View.GONE);
				holder.threadContent.setVisibility(View.GONE);
				try {
					String subject = entity.getFirst_Post().getSubject().trim();
					if (CommonUtil.isNotEmpty(subject)) {
						holder.threadSubject.setVisibility(View.VISIBLE);
						holder.threadSubject.setText(subject);
					}
					// The summary comes from the "summary" field of the post's extra JSON. A
					// missing field throws JSONException, which leaves the summary hidden.
					if (CommonUtil.isNotEmpty(entity.getExtra())) {
						JSONObject json = new JSONObject(entity.getExtra());
						String summary = json.getString("summary");
						if (CommonUtil.isNotEmpty(summary)) {
							holder.threadContent.setVisibility(View.VISIBLE);
							holder.threadContent.setText(summary);
							// When the summary already begins with the subject, the subject is
							// hidden to avoid showing it twice.
							if (summary.startsWith(subject)) {
								holder.threadSubject.setVisibility(View.GONE);
							}
						} else {
							holder.threadContent.setVisibility(View.GONE);
						}
					} else {
						holder.threadContent.setVisibility(View.GONE);
					}
					int subjectLines = 0;
					if (holder.threadSubject.getVisibility() == View.VISIBLE) {
						// Lines used by the subject = measured height at itemWidth divided by one
						// line's height, rounded up. Example: 2.3 lines counts as 3.
						subjectLines = (int) Math.ceil(CommonUtil.measureTextViewHeight(mContext, holder.threadSubject, itemWidth) / subjectHeight);
					}
					if (holder.threadContent.getVisibility() == View.VISIBLE) {
						// Subject and summary share five lines in total. Example: a 3-line subject
						// leaves the summary at most 2 lines, and a subject of 5 or more lines
						// hides the summary.
						if (subjectLines >= 5) {
							holder.threadContent.setVisibility(View.GONE);
						} else {
							holder.threadContent.setMaxLines(5 - subjectLines);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// With no replies the label text is shown instead of 0.
				if (entity.getReplies() == 0) {
					holder.threadReply.setText("回帖");
				} else {
					holder.threadReply.setText(String.valueOf(entity.getReplies()));
				}
				// An empty like count shows the label text instead.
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
				holder.adminBtnRel.setTag(entity);
				holder.adminBtnRel.setOnClickListener(onClickListener);
				holder.adminBtn.setTag(entity);
				holder.adminBtn.setOnClickListener(onClickListener);
				holder.threadTag.setTag(entity);
				holder.threadTag.setOnClickListener(onClickListener);
				holder.threadCreatTime.setText(DateTool.getTimeBefroe(entity.getCreatedAt()));
				holder.threadCreatTime.setTag(entity);
				holder.threadCreatTime.setOnClickListener(onClickListener);
				holder.threadUserAvater.setTag(position);
				holder.threadUserAvater.setOnClickListener(onClickListener);
				holder.threadUserName.setTag(entity);
				holder.threadUserName.setOnClickListener(onClickListener);
				holder.threadReplyLayout.setTag(entity);
				holder.threadReplyLayout.setOnClickListener(onClickListener);
				holder.threadShareLayout.setTag(entity);
				holder.threadShareLayout.setOnClickListener(onClickListener);
				holder.threadZan.setTag(entity);
				// The score layout carries the whole row view, not the post, so the listener can
				// reach views inside the row.
				holder.threadScoreLayout.setTag(convertView);
				holder.threadScoreLayout.setOnClickListener(onClickListener);
			}
		}
		return convertView;
	}

	/**
	 * 将图片链接转换为120x120缩略图的地址
	 */
	private String to120X120Pic(String picUrl) {
		// replaceAll treats the first argument as a regular expression and rewrites every match
		// into the thumbnail address.
		return picUrl.replaceAll("att2.citysbs.com", "att3.citysbs.com/120x120");
	}
    
    /**
     * Views of the single circle row: the slot container, its two slots and the more link.
     */
    class GroupHolder {
    	private LinearLayout linearLayout;
    	private GroupItemHolder[] groups;
    	private View moreLayout;
    }
    
    /**
     * Child views of one circle slot; allView is the whole slot and is hidden when it has no
     * circle.
     */
    class GroupItemHolder {
    	public View allView;
        public ImageView right_icon;
        public TextView right_name;
        public TextView right_num;
        public ImageView right_add_img;
        public ImageView img_circle_hot_bbs;
        public TextView right_add_tx;
        public TextView right_bottom_line;
    }
   
	/**
	 * Child views of a pinned row; stored as the row's tag so a recycled row skips findViewById.
	 */
	class TopViewHolder {
		private TextView title;
		private TextView more;
		private ImageView moreImg;
		private View line;
		private LinearLayout contentLayout;
		private LinearLayout moreLayout;
	}
	
	/**
	 * Child views of an ordinary post row, stored as its tag; getView fills only the fields it
	 * looked up.
	 */
	static class ViewHolder {
		 public TextView title_rec;
	     public ImageView img_rightbar;
		 public ImageView interestAvator;
	     public TextView interestName;
	     public TextView interestChengyuanNum;
	     public TextView interestThreadNum;
	     public TextView interestGonggao;
	     public RelativeLayout threadMessage;
	     public TextView threadSubject;
	     public ImageView threadUserAvater;
	     public TextView threadContent;
	     public ImageView threadTopHot;
	     public TextView threadUserName;
	     public TextView threadTagText;
	     public LinearLayout threadLinear1;
	     public LinearLayout threadLinear2;
	     public LinearLayout threadLinear3;
	     public TextView threadLocationText;
	     public TextView threadShare;
	     public TextView threadScore;
	     public TextView threadReply;
		 public LinearLayout threadReplyLayout;
		 public LinearLayout threadShareLayout;
		 public LinearLayout threadScoreLayout;
	     public ImageView threadZan;
	     public TextView threadZanText;
		 public View threadPrivider;
	     public TextView threadCreatTime;
		 public LinearLayout threadphotoGridLinear;
		 public LinearLayout threadTagsLinear;
		 public RelativeLayout threadTag;
	     public RelativeLayout threadLocation;
	     public ImageView adminBtn;
	     public RelativeLayout adminBtnRel;
	}
	
	/**
	 * Shows the default avatar, then loads through the app's own loader. The callback replaces the
	 * image only when a bitmap arrives, so a failed load keeps the default.
	 */
	private void loadHeadImage(String fileName, String imgUrl, int position, ImageView interestAvator) {
		ImageLoaderHolder holder_img = new ImageLoaderHolder();
		holder_img.setPosition(position);
		mImageLoader.setESystime();
		interestAvator.setImageResource(R.drawable.default_new);
		holder_img.setImageUrl(imgUrl);
		holder_img.setImageName(fileName);
		holder_img.setImageView(interestAvator);
		mImageLoader.loadImage(holder_img, new ImageLoader.OnLoadListener() {
			
			@Override
			public void onLoad(ImageView imageView, Bitmap bitmap) {
				if (null != bitmap) {
					imageView.setImageBitmap(bitmap);
				}
			}
		});
	}
	
    /**
     * Post pictures go through the Universal Image Loader singleton with the caching options built
     * in the constructor.
     */
    private void loadImage(String fileName, String url,int position,ImageView imageView){
    	com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
    }
    
    
}

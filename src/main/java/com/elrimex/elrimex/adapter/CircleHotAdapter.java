/*
 * Supplies list rows for circles, filling each row's name, a hot badge, post and member counts, a
 * join-state icon and a cover image from a CircleBBsItemResponseData item. The constructor sets
 * the mode. A tag of 1 selects the second row layout, which shows a divider line instead of the
 * join-state icon, and isType cuts the detail text down to the member count alone. Covers load
 * through an asynchronous ImageLoader whose callback puts the bitmap into the row's icon once it
 * arrives.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageCache;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

import java.text.DecimalFormat;

public class CircleHotAdapter extends ArrayListAdapter<CircleBBsItemResponseData> {

	private ImageLoader mImageLoader = null;
	/**
	 * A value of 1 picks the second layout and the divider handling. Any other value, including
	 * the default 0 left by the other two constructors, picks the join-state layout.
	 */
	private int viewTag = 0;
	boolean isType = false;
	
	public CircleHotAdapter(Activity context) {
		super(context);
		// Configured for asynchronous loading, with automatic recycling and the image cache both
		// switched off.
		mImageLoader = new ImageLoader(context, ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.OFF);
	}
	
	public CircleHotAdapter(Activity context, int tag) {
		super(context);
		mImageLoader = new ImageLoader(context, ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.OFF);
		viewTag = tag;
	}
	
	public CircleHotAdapter(Activity context,boolean isType){
		super(context);
		mImageLoader = new ImageLoader(context, ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.OFF);
		this.isType = isType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CircleBBsItemResponseData circle=(CircleBBsItemResponseData)getItem(position);
		// A fresh holder is used only when inflating; for recycled views the one stored in the tag
		// at inflation replaces it. Views are still looked up again on every bind below.
		ViewHolder  viewHolder= new ViewHolder();
		if (convertView == null) {
			if (viewTag != 1) {
				convertView = mContext.getLayoutInflater().inflate(
						R.layout.circle_hot_items_view, null);
			} else {
				convertView = mContext.getLayoutInflater().inflate(
						R.layout.circle_hot_items_view2, null);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.img_circle_icon = (ImageView) convertView
				.findViewById(R.id.img_circle_icon);
		viewHolder.img_circle_hot_bbs = (ImageView) convertView
				.findViewById(R.id.img_circle_hot_bbs);
		viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		viewHolder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
		// Resets the icon to the placeholder first, so a recycled row never shows the previous
		// item's cover before or instead of this item's cover.
		viewHolder.img_circle_icon.setImageResource(R.drawable.default_new);
		if (viewTag == 1) {
			viewHolder.bottomeLine = convertView.findViewById(R.id.bottomeLine);
		}
		
		viewHolder.img_circle_join_in = (ImageButton) convertView
				.findViewById(R.id.img_circle_join_in);
		// Stores the row position on the join button as its tag, so a click on it can be matched
		// back to its item.
		viewHolder.img_circle_join_in.setTag(position);
		viewHolder.img_circle_hot_bbs.setVisibility(View.GONE);
		// The hot badge shows only when the bid is the string "0". It is hidden first so a
		// recycled row drops a badge left over from an earlier item.
		if ("0".equals(circle.getBid())) {
			viewHolder.img_circle_hot_bbs.setVisibility(View.VISIBLE);
		}
		viewHolder.tv_name.setText(circle.getName());
		
		String tid = circle.getTotal_tid_num() + "";
		// Counts above 10000 are shown in units of 万 with one decimal: 25000 becomes 2.5 and then
		// "2.5万". Exactly 10000 stays as "10000".
		if (circle.getTotal_tid_num() > 10000) {
			DecimalFormat df;
			double dTid = circle.getTotal_tid_num() / 10000.0;
			df = new DecimalFormat("0.0");
			tid = df.format(dTid) + "万";
		}
		
		String subscribe_num = circle.getSubscribe_num() + "";
		if (circle
				.getSubscribe_num() > 10000) {
			DecimalFormat df;
			double dSubNum = circle
					.getSubscribe_num() / 10000.0;
			df = new DecimalFormat("0.0");
			subscribe_num = df.format(dSubNum) + "万";
		}
		
		StringBuilder  sb = new StringBuilder();
		sb.append(" 帖子:").append(tid);
		sb.append("     成员:").append(subscribe_num);
		if(isType){
			viewHolder.tv_detail.setText("成员:"+subscribe_num);
	
		}else{
			viewHolder.tv_detail.setText(sb.toString());
		}
		
		if (viewTag != 1) {
			if (circle.isSubscribe()) {
				viewHolder.img_circle_join_in
						.setImageResource(R.drawable.circle_bbs_joined);
			} else {
				viewHolder.img_circle_join_in
						.setImageResource(R.drawable.home_join);
			}
		} else {
			// With a single item in the adapter the divider is hidden; otherwise every row shows
			// it.
			if (getCount() == 1) {
				viewHolder.bottomeLine.setVisibility(View.GONE);
			} else {
				viewHolder.bottomeLine.setVisibility(View.VISIBLE);
			}
		}
		// Covers that are empty or end in "/init.png" are not loaded, which leaves the placeholder
		// set above.
		if(CommonUtil.isNotEmpty(circle.getCover())&&!circle.getCover().endsWith("/init.png")){
			ImageLoaderHolder imageLoaderHolder = new ImageLoaderHolder();
			String imgName = FileUtil.getFileFullNameByUrl(circle.getCover());
			imageLoaderHolder.setImageUrl(circle.getCover());
			imageLoaderHolder.setImageName(imgName);
			imageLoaderHolder.setImageView(viewHolder.img_circle_icon);
			imageLoaderHolder.setPosition(position);
			mImageLoader.loadImage(imageLoaderHolder,
					new ImageLoader.OnLoadListener() {
						@Override
						public void onLoad(ImageView view, Bitmap bitmap) {
							// A null bitmap leaves the placeholder in place.
							if (bitmap != null) {
								view.setImageBitmap(bitmap);
							}
						}
					});
		}
		
		return convertView;
	}

	/**
	 * Keeps the row's views on the row view's tag.
	 */
	static class ViewHolder {
		ImageView img_circle_icon;
		ImageView img_circle_hot_bbs;
		TextView tv_name;
		TextView tv_detail;
		ImageButton img_circle_join_in;
		TextView tv_circle_joined;
		View bottomeLine;
	}
}

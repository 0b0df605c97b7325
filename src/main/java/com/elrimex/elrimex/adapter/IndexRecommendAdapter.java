/*
 * Binds each circle item to a recommendation row with its name, an optional badge image, a detail
 * line of counts, a divider and a cover image fetched asynchronously through ImageLoader. Counts
 * above 10000 are shortened to units of 万. The isType flag, fixed at construction, decides whether
 * the detail line shows both counts or only the member count. getView keeps a ViewHolder in each
 * inflated row's tag and refills every field on each call, so a recycled row keeps nothing from an
 * earlier position.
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

public class IndexRecommendAdapter extends ArrayListAdapter<CircleBBsItemResponseData> {
	private ImageLoader mImageLoader = null;
	/**
	 * When true, getView writes only the subscribe count to tv_detail; the single-argument
	 * constructor leaves it false.
	 */
	boolean isType = false;

	public IndexRecommendAdapter(Activity context) {
		super(context);
		mImageLoader = new ImageLoader(context, ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.OFF);
	}

	public IndexRecommendAdapter(Activity context, boolean isType) {
		super(context);
		mImageLoader = new ImageLoader(context, ImageLoader.Asynchronism.ON, ImageLoader.AutoRecycled.OFF, ImageCache.CacheType.OFF);
		this.isType = isType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CircleBBsItemResponseData circle = (CircleBBsItemResponseData) getItem(position);
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = mContext.getLayoutInflater().inflate(R.layout.index_rec_item, null);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.img_circle_icon = (ImageView) convertView.findViewById(R.id.img_circle_icon);
		viewHolder.img_circle_hot_bbs = (ImageView) convertView.findViewById(R.id.img_circle_hot_bbs);
		viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		viewHolder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
		viewHolder.bottomeLine = convertView.findViewById(R.id.bottomeLine);
		viewHolder.img_circle_join_in = (ImageButton) convertView.findViewById(R.id.img_circle_join_in);
		// The row position is stored on the join button's tag, so the button carries the index of
		// the item it belongs to.
		viewHolder.img_circle_join_in.setTag(Integer.valueOf(position));
		// The badge is hidden first and shown only when getBid() is "0"; the reset matters because
		// a recycled row may still show it for another item, and calling equals on the literal
		// also copes with a null bid.
		viewHolder.img_circle_hot_bbs.setVisibility(View.GONE);
		if ("0".equals(circle.getBid())) {
			viewHolder.img_circle_hot_bbs.setVisibility(View.VISIBLE);
		}
		viewHolder.tv_name.setText(circle.getName());
		String tid = "" + circle.getTotal_tid_num();
		// Only counts strictly above 10000 are divided by 10000 and printed with one decimal plus
		// 万, e.g. 12345 becomes 1.2345 and then "1.2万", while exactly 10000 stays "10000".
		if(circle.getTotal_tid_num()>10000){
			double dTid = circle.getTotal_tid_num()/10000.0;
			DecimalFormat df = new DecimalFormat("0.0");
			tid = df.format(dTid)+"万";
		}
		String subscribe_num = "" + circle.getSubscribe_num();
		if(circle.getSubscribe_num()>10000){
			double dSubNum = circle.getSubscribe_num()/10000.0;
			DecimalFormat df = new DecimalFormat("0.0");
			subscribe_num = df.format(dSubNum)+"万";
		}

		StringBuilder sb = new StringBuilder();
		sb.append(" 帖子:").append(tid);
		sb.append("     成员:").append(subscribe_num);
		// sb is built on every call but only used when isType is false.
		if(isType){
			viewHolder.tv_detail.setText("成员:" + subscribe_num);
		}else{
		viewHolder.tv_detail.setText(sb.toString());
		}
		viewHolder.bottomeLine.setVisibility(View.VISIBLE);
		// When the adapter holds a single item, its row shows no divider.
		if (this.getCount() == 1) {
			viewHolder.bottomeLine.setVisibility(View.GONE);
		}
		if (CommonUtil.isNotEmpty(circle.getCover())) {
			ImageLoaderHolder imageLoaderHolder = new ImageLoaderHolder();
			String imgName = FileUtil.getFileFullNameByUrl(circle.getCover());
			imageLoaderHolder.setImageUrl(circle.getCover());
			imageLoaderHolder.setImageName(imgName);
			imageLoaderHolder.setImageView(viewHolder.img_circle_icon);
			imageLoaderHolder.setPosition(position);
			// The placeholder colour goes in before the async load so a recycled row never shows
			// the previous item's cover; the listener replaces it only with a non-null bitmap, so
			// a failed load leaves the placeholder.
			viewHolder.img_circle_icon.setImageResource(R.color.color_imgbackground);
			mImageLoader.loadImage(imageLoaderHolder, new ImageLoader.OnLoadListener() {
				@Override
				public void onLoad(ImageView imageView, Bitmap bitmap) {
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});
		}
		return convertView;
	}
	static class ViewHolder {
		ImageView img_circle_icon;
		ImageView img_circle_hot_bbs;
		TextView tv_name;
		TextView tv_detail;
		View bottomeLine;
		TextView tv_circle_joined;
		ImageButton img_circle_join_in;
	}
}
